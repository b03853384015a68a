package yv

/**
 * 同 confide.ConfidePay
 */
typealias ConfidePayInfo = confide.ConfidePay
