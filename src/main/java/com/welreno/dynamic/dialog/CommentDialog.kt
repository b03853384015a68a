/*
 * A bottom sheet for one piece of content, opened through newInstance2, whose bundle carries the
 * text, id and target type read back in onViewCreated. It offers copy, cancel, and a custom action
 * that deletes or reports depending on the caller-supplied mBlock. The custom action first passes
 * through the user service's login check. A delete goes to CommentViewModel.deleteComment, and the
 * mDeleteLiveData observer finishes the flow by hiding progress, notifying mBlock on success and
 * closing the sheet.
 */
package com.welreno.dynamic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.view.YDLDefaultProgressBar
import com.welreno.dynamic.databinding.DialogCommentBinding
import com.welreno.dynamic.viewmodel.CommentViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import clipboard.ClipboardUtils
import ext.orDefault
import com.welreno.ydlcommon.utils.ViewUtils
import login.LoginCallback
import dialog.CommonDialog
import toast.ToastUtil3

class CommentDialog : BaseDialogFragmentWithViewBinding<DialogCommentBinding>() {
    companion object {
        /**
         * All three values travel in the arguments bundle, so they survive fragment recreation,
         * unlike mBlock.
         */
        fun newInstance2(content: String,contentId:Int,targetType:Int): CommentDialog {
            val args = Bundle()
            args.putString("content", content)
            args.putInt("contentId", contentId)
            args.putInt("targetType", targetType)
            val fragment = CommentDialog()
            fragment.arguments = args
            return fragment
        }
    }
    private val mViewModel: CommentViewModel by viewModels { BaseViewModel.provideViewModel(CommentViewModel(this@CommentDialog)) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val content= arguments?.getString("content") ?: ""
        val contentId = arguments?.getInt("contentId").orDefault()
        val targetType = arguments?.getInt("targetType").orDefault()
        binding.tvCopy.setOnClickListener {
            ToastUtil3.show("复制成功")
            ClipboardUtils.copy(context!!, content)
            dismiss()
        }
        val userService = ServiceLocator.get(IUserService::class.java)
        
        // The label is fixed once here from mBlock, so a null mBlock always shows the report
        // label.
        binding.tvCustom.text = (if (mBlock?.canDelete()==true) "删除" else "举报")

        binding.tvCustom.setOnClickListener {
           // A false return ends the tap; onSuccess only refreshes the label, so after logging in
           // the user taps again to act.
           if( !userService.loginByOneKeyLoginCallBack(requireContext(),true,object : LoginCallback{
                override fun onCancel() {
                    
                }

                override fun onSuccess() {
                    binding.tvCustom.text = (if (mBlock?.canDelete()==true) "删除" else "举报")
                }
            })){return@setOnClickListener}
            if (mBlock?.canDelete()==true) {
                CommonDialog(requireContext())
                        .setTitle("确定删除内容吗?")
                        .setMessage("删除后不可恢复")
                        .setNegativeButton("取消") {}
                        .setPositiveButton("确定") {
                            // The progress bar shown here is closed by the mDeleteLiveData
                            // observer, whatever status comes back.
                            YDLDefaultProgressBar.showProgress(childFragmentManager,2)
                            mViewModel.deleteComment(contentId)
                            ViewUtils.hideKeyboard(dialog?.window?.decorView)
                        }.show()

            } else {
                // Showing the report dialog on parentFragmentManager keeps it alive after this
                // sheet dismisses on the next line.
                ToReportDialog().newInstance(contentId,targetType)
                        .showNow(parentFragmentManager, "reportdialog")
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        mViewModel.mDeleteLiveData.observe(viewLifecycleOwner) {
            YDLDefaultProgressBar.dismissCurrent()
            // A null emission leaves the sheet open, while any non-null status, success or not,
            // reaches dismiss below.
            if (it == null) return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    mBlock?.onDelete()
                    ToastUtil3.show("已删除")
                }
                else -> {
                }
            }
            dismiss()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommentBinding {
        return DialogCommentBinding.inflate(inflater, container, false)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    /**
     * This callback is set by the caller after construction and is not restored on recreation, so
     * it is null there and the report path is taken.
     */
    var mBlock: DeleteCallback? = null

    interface DeleteCallback {
        fun canDelete():Boolean
        fun onDelete()

    }
}
