/*
 * Holds one shared listener. It is null until set, so callers must check for null.
 */
package sessionkit

import sessionlistener.SessionEventListener

/**
 * 聊天界面的事件监听，由 SessionHelper 在初始化时设置
 */
object SessionKit {

    @JvmStatic
    var sessionListener: SessionEventListener? = null
}
