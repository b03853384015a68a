package conference

/**
 * 视频会议分享信息
 */
class ConferenceShareInfo {
    var title: String? = null
    var content: String? = null
    var url: String? = null
}
