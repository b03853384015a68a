/*
 * Enumerates the states of a call's lifecycle, from dialing through ringing, connection and
 * hang-up, each paired with a string status code and a Chinese description.
 */
package com.obtenia.trtc.bean

enum class TRTCCallStatus(val statusCode: String, val description: String) {
    CALLING_START("10", "开始拨打"),
    CALLING_SEND_MESSAGE_SUCCESS("20", "拨打方发送腾讯信令成功"),
    CALLING_SEND_MESSAGE_FAILED("20", "拨打方发送腾讯信令失败"),
    CALLEE_ENTER_PAGE("30", "被叫唤起通话页面"),
    CALLING_CANCEL("32", "主叫取消呼叫"),
    CALLEE_REFUSE("33", "被叫拒绝"),
    CALLING_TIMEOUT("34", "呼叫超时未接听"),
    CALL_CONNECTED("40", "通话已接通"),
    CALL_TIME_UP("50", "通话时间用完"),
    CALLER_HUNG_UP("51", "主叫挂断"),
    CALLEE_HUNG_UP("52", "被叫挂断"),
    CALL_CUSTOM("99", "呼叫自定义事件"),
    /**
     * Unlike the two-digit codes above, this code is a negative number held as a string.
     */
    CALLEE_ACCEPT("-1124", "被叫接听")
}
