/*
 * Body of ConferenceApi.getConferenceShareInfo's response; serviceDetailUrl defaults to empty and
 * appointmentServiceTime to 0.
 */
package conference

/**
 * 视频会议分享信息：服务开始时间、预约时长（分钟）、咨询师、详情页与小程序路径
 */
class ConferenceShareInfo {
    var serviceStartTimeFmt: String? = null
    var appointmentServiceTime: Int = 0
    var servicerName: String? = null
    var serviceDetailUrl: String = ""
    var mpPath: String? = null
    var mpOriginalId: String? = null
}
