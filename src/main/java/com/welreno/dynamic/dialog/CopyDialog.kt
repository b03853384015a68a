/*
 * A bottom sheet with only copy and cancel actions, built through newInstance, which stores the
 * text in the arguments bundle for onViewCreated to read back. Copying shows a toast, puts the
 * text on the clipboard and closes the sheet. Cancel just closes it.
 */
package com.welreno.dynamic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.welreno.dynamic.databinding.DialogCopyCommentBinding
import clipboard.ClipboardUtils
import toast.ToastUtil3

class CopyDialog : BaseDialogFragmentWithViewBinding<DialogCopyCommentBinding>() {
    companion object {
        fun newInstance(content: String): CopyDialog {
            val args = Bundle()
            args.putString("content", content)
            val fragment = CopyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or key give an empty string, which is still copied on tap.
        val content= arguments?.getString("content") ?: ""
        binding.tvCopy.setOnClickListener {
            ToastUtil3.show("复制成功")
            ClipboardUtils.copy(context!!, content)
            dismiss()
        }
        
        binding.tvCancel.setOnClickListener { dismiss() }
        
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCopyCommentBinding {
        return DialogCopyCommentBinding.inflate(inflater, container, false)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    /**
     * Nothing in this dialog reads mBlock; it is a plain settable property, not kept in arguments.
     */
    var mBlock: DeleteCallback? = null

    interface DeleteCallback {
        fun canDelete():Boolean
        fun onDelete()

    }
}
