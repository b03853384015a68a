/*
 * Holds what a conversation knows of the other side: user type, name, convert type and service
 * settings. Subclasses supply what the more button and the expert and confidant avatar taps do.
 */
package imcache

/**
 * 一个会话的信息：对方的用户类型与资料、会话种类（1、3 专家，2 倾诉者）与服务设置；点击标题栏“更多”和对方头像时做的事由打开会话的一方写
 */
abstract class UserSessionInfo(var convertType: Int = 0, var settings: Settings = Settings()) {

    var userType: Int = 0

    /** 对方的资料 */
    var info: Info = Info()

    abstract fun onMoreButtonClicked()

    abstract fun onExpertAvatarClicked()

    abstract fun onConfidantAvatarClicked()

    class Info {
        var name: String? = null
    }

    class Settings {
        @JvmField
        var consultService: Boolean = false
        @JvmField
        var listenService: Boolean = false
        @JvmField
        var listenerId: String? = null
        @JvmField
        var doctorId: String? = null
    }
}
