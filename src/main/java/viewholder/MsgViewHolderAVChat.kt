/*
 * Shows a NIM audio or video call record. The icon follows the call type, and the text gives the
 * duration as minutes and seconds or a no-answer string.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment
import com.welreno.im.R
import com.welreno.im.databinding.ImNimMessageItemAvchatBinding

/**
 * 音视频通话记录：通话种类的图标与“通话时长 mm:ss”或“未接通”
 */
class MsgViewHolderAVChat : MsgViewHolderBase() {
    private lateinit var b: ImNimMessageItemAvchatBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimMessageItemAvchatBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as AVChatAttachment
        // Any call type other than VIDEO gets the audio icon.
        b.messageItemAvchatTypeImg.setImageResource(if (attachment.type == AVChatType.VIDEO) R.drawable.im_action_video else R.drawable.im_action_audio)
        val seconds = attachment.duration
        // seconds / 60 and seconds % 60 fill the format string, so 125 seconds gives 2 and 5. A
        // duration of zero or less shows the no-answer text instead.
        b.messageItemAvchatState.text = if (seconds > 0) context.getString(R.string.im_avchat_duration, seconds / 60, seconds % 60)
        else context.getString(R.string.im_avchat_no_answer)
    }
}
