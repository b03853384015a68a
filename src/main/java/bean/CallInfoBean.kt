package bean

/**
 * 通过云信自定义通知补发的通话消息：callType 1 发起，2 回复，3 取消，4 结束
 */
class CallInfoBean {
    var data: String? = null
    var callType: String? = null
}
