/*
 * Each callback gets the context and the NIM message whose avatar or receipt was tapped, so the
 * handler can act on that message.
 */
package sessionlistener

import android.content.Context
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 聊天界面里点头像、长按头像、点已读回执时的回调
 */
interface SessionEventListener {
    fun onAvatarClicked(context: Context, message: IMMessage)

    fun onAvatarLongClicked(context: Context, message: IMMessage)

    fun onAckMsgClicked(context: Context, message: IMMessage)
}
