/*
 * Shows a bottom dialog of fixed 414 dp height that displays text supplied at creation, with a
 * button that closes it. newInstance stores the text in the arguments bundle, which survives
 * recreation, and onViewCreated reads it back into the text view.
 */
package com.welreno.dynamic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.welreno.dynamic.databinding.DynamicDialogIntroductionBinding
import ext.dp2px

/**
 * Introduction Dialog
 */
class IntroductionDialog : BaseDialogFragmentWithViewBinding<DynamicDialogIntroductionBinding>() {


    companion object {
        /**
         * @param content String
         * @return IntroductionDialog
         */
        fun newInstance(content: String): IntroductionDialog {
            // The "content" key must match the one read in onViewCreated.
            val bundle = Bundle().apply {
                putString("content", content)
            }

            return IntroductionDialog().apply {
                arguments = bundle
            }
        }


    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DynamicDialogIntroductionBinding {
        return DynamicDialogIntroductionBinding.inflate(LayoutInflater.from(context))
    }


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return 414.dp2px()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // A missing argument, as when the dialog is constructed directly instead of through
        // newInstance, yields an empty text.
        val content = arguments?.getString("content") ?: ""
        binding.ibClose.setOnClickListener {
            dismiss()
        }

        binding.tvIntroduction.text = content
    }


}
