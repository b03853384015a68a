/*
 * Callback contract for in-channel audio routing and video events. RtcEventCallback extends it
 * with empty defaults. A class that implements EventApi directly must define all twelve methods.
 */
package rtcevent

/**
 * 声网频道内音视频事件（路由、视频首帧、发布/订阅状态）
 */
interface EventApi {
    fun onAudioRouteChanged(state: Int)
    fun onUserMuteVideo(elapsed: Int, success: Boolean)
    fun onFirstLocalVideoFrame(connectionId: Int, totalDemuxCount: Int, contentInspectResult: Int)
    fun onFirstRemoteVideoDecoded(connectionId: Int, receivedBytes: Int, sentBytes: Int, role: Int)
    fun onFirstRemoteVideoFrame(connectionId: Int, currUploadSpeed: Int, currDownloadSpeed: Int, activeSuppliers: Int)
    fun onUserEnableVideo(connectionId: Int, isPreloadSuccess: Boolean)
    /**
     * source and the url of onVideoSubscribeStateChanged are the only nullable parameters, so
     * implementers must check both.
     */
    fun onVideoPublishStateChanged(source: String?, connectionId: Int, elapsed: Int, errorCode: Int)
    fun onUserEnableLocalVideo(connectionId: Int, isOpenSuccess: Boolean)
    fun onVideoSizeChanged(connectionId: Int, maxDurationMs: Int, currentDurationMs: Int, playDurationMs: Int)
    fun onLocalVideoStateChanged(connectionId: Int, newPlayPos: Int)
    fun onVideoSubscribeStateChanged(url: String?, width: Int, height: Int, length: Int, connection_id: Int)
    fun onRemoteVideoStateChanged(connectionId: Int, state: Int, elapsed: Int, player_state: Int)
}
