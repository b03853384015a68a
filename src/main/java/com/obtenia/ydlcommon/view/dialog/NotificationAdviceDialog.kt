/*
 * Shows a notification-advice dialog that cannot be cancelled by back press or outside tap. It
 * picks an illustration by device ROM (OPPO or vivo) and loads it into the image view with Glide.
 * The close button dismisses the dialog, and the setting button opens notification settings
 * through NotificationSettingsUtils.
 */
package com.obtenia.ydlcommon.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.RomUtils
import com.bumptech.glide.Glide
import com.obtenia.ydlcommon.R
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.databinding.DiaNotificationAdviceBinding
import com.obtenia.ydlcommon.utils.NotificationSettingsUtils

/**
 * 建议开通通知弹窗
 */
class NotificationAdviceDialog : BaseDialogFragmentWithViewBinding<DiaNotificationAdviceBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DiaNotificationAdviceBinding {
         return DiaNotificationAdviceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside taps do not dismiss the dialog, so it closes
        // through the close button.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On ROMs other than OPPO and vivo, imgRes stays 0 and no ROM-specific illustration is
        // chosen.
        var imgRes = 0
        when {
            RomUtils.isOppo() -> {
                imgRes = R.drawable.ic_notification_oppo
            }
            RomUtils.isVivo() -> {
                imgRes = R.drawable.ic_notification_vivo
            }
            else -> {

            }
        }
        Glide.with(this).load(imgRes).into(binding.ivImage)
        binding.ivClose.setOnClickListener {
            // Allowing state loss lets the dismiss go through even after the host's instance state
            // has been saved.
            dismissAllowingStateLoss()
        }
        binding.tvSetting.setOnClickListener {
            // The dialog stays open here, so it is still showing when the user returns from
            // settings.
            NotificationSettingsUtils.openNotificationSetting(requireContext())
        }
    }

}
