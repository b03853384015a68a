/*
 * Shows a popup that loads the image URL given at construction into its picture view with Glide,
 * and closes when either the picture or the close button is tapped.
 */
package com.obtenia.confide.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obtenia.confide.databinding.ConfideDialogBannerBinding
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding

/**
 * imageUrl is a constructor argument rather than a fragment argument, so the system cannot pass it
 * to a recreated instance; it defaults to empty.
 */
class ConfideBannerDialog(
        private val imageUrl: String = "") : BaseDialogFragmentWithViewBinding<ConfideDialogBannerBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ConfideDialogBannerBinding {
        // Inflates with the fragment's own layoutInflater and passes neither the inflater nor the
        // container parameter.
        return ConfideDialogBannerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two click handlers
        // below dismiss it.
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no image from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        Glide.with(this).load(imageUrl).into(binding.ivPic)
        binding.ivPic.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.ibClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
