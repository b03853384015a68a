package callsettings

/**
 * 通话设置：是否处于通话中，以及频道模式（通信模式或直播模式）
 */
object CallSettings {

    @Volatile
    private var inCall = false

    /** 默认使用通信模式 */
    var communicationProfile = true

    fun setInCall(inCall: Boolean) {
        this.inCall = inCall
    }

    fun isInCall(): Boolean = inCall

    fun isCommunicationProfile(): Boolean = communicationProfile
}
