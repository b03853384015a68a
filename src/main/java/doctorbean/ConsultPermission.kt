/*
 * Holds a single field, consultStatus, which is 0 until it is set.
 */
package doctorbean

/**
 * 能否向咨询师预约：consultStatus 为预约按钮的状态
 */
class ConsultPermission {
    var consultStatus: Int = 0
}
