/*
 * Body of ConferenceApi.getConferenceDuration's response; 0 until set.
 */
package conference

/**
 * 视频会议时长（秒）
 */
class ConferenceDuration {
    var duration: Long = 0
}
