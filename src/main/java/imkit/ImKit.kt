/*
 * Maps custom message attachment classes to the view holder classes that draw them, keeps a
 * customization per session, and opens sessions. Registration has to happen before viewHolderOf is
 * asked, since an unregistered type yields null. startSession stores the customization and the
 * session info under the account before it starts P2PMessageActivity.
 */
package imkit

import android.content.Context
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welreno.im.session.P2PMessageActivity
import com.welreno.nimbase.api.model.session.SessionCustomization
import imcache.UserCache
import imcache.UserSessionInfo
import viewholder.MsgViewHolderBase

/**
 * 聊天界面的入口：各种自定义消息附件由哪个 ViewHolder 显示，以及打开会话
 */
object ImKit {

    /**
     * Keyed by the exact attachment class, and registering a class again replaces its view holder.
     */
    private val viewHolders = LinkedHashMap<Class<out MsgAttachment>, Class<out MsgViewHolderBase>>()
    private var tipViewHolder: Class<out MsgViewHolderBase>? = null
    private val customizations = HashMap<String, SessionCustomization>()

    @JvmStatic
    fun registerViewHolder(attach: Class<out MsgAttachment>, viewHolder: Class<out MsgViewHolderBase>) {
        viewHolders[attach] = viewHolder
    }

    @JvmStatic
    fun registerTipViewHolder(viewHolder: Class<out MsgViewHolderBase>) {
        tipViewHolder = viewHolder
    }

    /**
     * 显示这条消息的 ViewHolder：提示消息用提示的；附件按自身类型找，找不到时按其父类找；都没有时为 null
     */
    @JvmStatic
    fun viewHolderOf(message: IMMessage): Class<out MsgViewHolderBase>? {
        // Tip messages always get the tip holder, which is null until registerTipViewHolder has
        // been called.
        if (message.msgType == com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.tip) return tipViewHolder
        var type: Class<*>? = message.attachment?.javaClass
        while (type != null) {
            // Walks up the class chain. If B extends A and only A is registered, B misses and A's
            // holder is returned. A message without an attachment gives null.
            viewHolders[type]?.let { return it }
            type = type.superclass
        }
        return null
    }

    /**
     * 会话打开时带上的定制（“更多”面板、标题栏按钮），没有时为 null
     */
    @JvmStatic
    fun customizationOf(sessionId: String): SessionCustomization? = customizations[sessionId]

    /**
     * 打开会话：会话信息放进 UserCache 供聊天界面与头像点击取用。单聊界面是 P2PMessageActivity；群聊界面不在本应用里
     */
    @JvmStatic
    fun startSession(context: Context, account: String, sessionType: SessionTypeEnum, customization: SessionCustomization?,
                     anchor: IMMessage?, sessionInfo: UserSessionInfo?) {
        // A null customization removes the earlier one for this account, so a session opened
        // without one does not keep the last session's.
        if (customization != null) customizations[account] = customization else customizations.remove(account)
        // A null session info leaves any earlier entry for this account in UserCache.
        if (sessionInfo != null) UserCache.putSessionInfo(account, sessionInfo)
        // For other session types the data is still stored, but no screen opens.
        if (sessionType == SessionTypeEnum.P2P) {
            P2PMessageActivity.start(context, account)
        }
    }
}
