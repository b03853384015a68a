package yv

/**
 * 同 confide.ConfidePayListener
 */
typealias PayCallback = confide.ConfidePayListener
