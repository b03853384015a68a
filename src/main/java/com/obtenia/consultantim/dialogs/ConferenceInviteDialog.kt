/*
 * Shows a bottom-anchored dialog with a booked consultation's start time, duration and servicer
 * name, taken from the ConferenceShareInfo given to the constructor, and lets the user share an
 * invitation. When the share button is tapped, the cover preview layout is drawn into a bitmap,
 * which is passed to ShareUtils.shareSmallWeixin together with the detail URL, mpPath and
 * mpOriginalId. The dialog closes as soon as the share call returns, without waiting for its
 * listener. The listener only reacts to errors and cancellations, with a toast for each.
 */
package com.obtenia.consultantim.dialogs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obtenia.audioim.databinding.AudioimDialogConferenceInviteBinding
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding

import conference.ConferenceShareInfo

/**
 * The share info exists only in this constructor field, not in fragment arguments, so it is
 * present only on an instance built directly by its caller.
 */
class ConferenceInviteDialog(private var conferenceShareInfo: ConferenceShareInfo = ConferenceShareInfo()) : BaseDialogFragmentWithViewBinding<AudioimDialogConferenceInviteBinding>() {
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): AudioimDialogConferenceInviteBinding {
        // The supplied inflater and container are ignored; a new inflater is taken from the
        // fragment's context and the layout is inflated without a parent.
        return AudioimDialogConferenceInviteBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseDialogFragmentWithViewBinding>.onViewCreated(view, savedInstanceState)
        // A recreated instance has no conference info from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        binding.tvTimeContent.text = conferenceShareInfo.serviceStartTimeFmt
        // The duration gets a minutes suffix appended to the raw number, so appointmentServiceTime
        // 50 is shown as "50分钟".
        binding.tvDurationContent.text = "${conferenceShareInfo.appointmentServiceTime}分钟"
        binding.tvDoctorContent.text = conferenceShareInfo.servicerName

        binding.aibWeixin.setOnClickListener {
            // The cover bitmap is captured at tap time, after the preview layout has been
            // measured, so it reflects what is currently drawn on screen.
            ShareUtils.shareSmallWeixin(
                requireActivity(),
                "邀请您加入咨询室",
                conferenceShareInfo.serviceDetailUrl,
                "邀请您加入咨询室",
                getShareCoverBitmap(binding.clShareCoverPreview),
                conferenceShareInfo.mpPath,
                conferenceShareInfo.mpOriginalId,
                object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA?) {
                    }

                    // onStart and onResult are left empty; a successful share shows no message.
                    override fun onResult(share_media: SHARE_MEDIA?) {

                    }

                    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                        // This toast and the cancel toast below go through ToastUtils and touch no
                        // views of this dialog, so they can still appear after it has been
                        // dismissed.
                        ToastUtils.showShort("邀请失败")
                    }

                    override fun onCancel(share_media: SHARE_MEDIA?) {
                        ToastUtils.showShort("邀请取消")
                    }

                }
            )
            // The dialog is dismissed right after the share call returns, while any share UI may
            // still be open.
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Renders the view's current state into a new ARGB_8888 bitmap of the same pixel size, so a
     * 300x240 view gives a 300x240 bitmap at 4 bytes per pixel. The view must already be laid out,
     * because createBitmap rejects a width or height of zero.
     */
    private fun getShareCoverBitmap(view: View):Bitmap{
        val bitmap = Bitmap.createBitmap(view.width,view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
