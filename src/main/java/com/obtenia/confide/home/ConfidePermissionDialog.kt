/*
 * A non-cancelable dialog that obtains microphone access before a call. If RECORD_AUDIO is already
 * granted when the dialog is created, it reports true and dismisses without prompting. Otherwise
 * the open button requests the MICROPHONE group and reports true on grant. Denial or the close
 * button goes through reject, which may first show a follow-up dialog from IAudioImService before
 * reporting false. Each display and click is tracked under a part built from listenerUid.
 */
package com.obtenia.confide.home

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.PermissionUtils
import com.obtenia.audioim.api.IAudioImService
import com.obtenia.confide.R
import com.obtenia.confide.databinding.DialogConfidePermissionBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.modular.ServiceLocator

/**
 * listenerUid is used only in tracking strings; when it is null, the template produces
 * "dial_phone_null".
 */
class ConfidePermissionDialog(private var listenerUid: String? = null) : DialogFragment() {

    private lateinit var binding: DialogConfidePermissionBinding

    /**
     * When true, reject opens the audio IM service's reject dialog and reports false only from
     * that dialog's callback.
     */
    var mIsShowPhoneDialog = false

    /**
     * Must be assigned before the fragment's onCreate runs, or the already-granted result is
     * dropped; it receives true for a grant and false for a rejection.
     */
    var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            callback?.invoke(true)
            dismissAllowingStateLoss()
        }
        // This display event is still sent when the dialog has just dismissed itself above.
        EventTracker.onEvent("advs_ae", hashMapOf(
                "part" to "dial_phone_$listenerUid",
                "position" to "popup_window",
                "element" to "",
                "name" to "语音权限开启弹窗"
        ))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is created without being attached, and the fragment adds it to the dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confide_permission, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setCancelable(false)

        // For example, a 1080 px wide screen gives a dialog 864 px wide, with its height wrapping
        // the content.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()  // 这里设置了 dialog 的初始宽度为原 屏幕宽度的 80%

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Swaps the window's default background for transparent so that only the layout's own
        // drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closing counts as a rejection before the click is tracked.
        binding.ivClose.setOnClickListener {
            reject()
            EventTracker.onEvent("advs_click", hashMapOf(
                    "part" to "dial_phone_$listenerUid",
                    "position" to "popup_window",
                    "element" to "close",
                    "name" to "语音权限开启弹窗"
            ))
        }
        binding.tvBtn.setOnClickListener {
            // The result arrives later through FullCallback, so the open event below is sent as
            // soon as the request starts.
            PermissionUtils.permission("MICROPHONE")
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: MutableList<String>) {
                            callback?.invoke(true)
                            dismissAllowingStateLoss()
                        }

                        // Permanent and ordinary denials are handled alike.
                        override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                            reject()
                        }
                    }).request()
            EventTracker.onEvent("advs_click", hashMapOf(
                    "part" to "dial_phone_$listenerUid",
                    "position" to "popup_window",
                    "element" to "open",
                    "name" to "语音权限开启弹窗"
            ))
        }
    }

    private fun reject() {
        // Dismisses before reporting, so the caller gets the result after this dialog is already
        // closing.
        dismissAllowingStateLoss()
        if (mIsShowPhoneDialog) {
            ServiceLocator.provide(IAudioImService::class.java).openPermissionRejectDialog(activity) {
                callback?.invoke(false)
            }
        } else {
            callback?.invoke(false)
        }
    }
}
