/*
 * A bottom sheet for acting on another user, given the user id, their current block state and a
 * listener through the constructor. Report opens ToReportDialog for that uid. The block button
 * calls block or unBlock on CommunityViewModel, and each successful response updates blockState
 * from the returned data, fires the listener and relabels the button.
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
import com.welreno.dynamic.databinding.DynamicDialogPersonalHomeMoreBinding
import com.welreno.dynamic.viewmodel.CommunityViewModel
import entity.ClickState

/**
 * These constructor values are not saved in arguments, which is why a recreated instance dismisses
 * itself below.
 */
class DynamicMoreDialog(var blockState: Boolean = false,val uid:Int = 0,val listener:()->Unit = {}) : BaseDialogFragmentWithViewBinding<DynamicDialogPersonalHomeMoreBinding>() {

    private val mCommunityViewModel: CommunityViewModel by viewModels { BaseViewModel.provideViewModel(CommunityViewModel(this@DynamicMoreDialog)) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated instance has no user or listener from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        if (blockState){
            binding.tvBlock.text = "取消拉黑"
        }else{
            binding.tvBlock.text = "拉黑"
        }
        binding.tvReport.setOnClickListener {
            // Hosting it in childFragmentManager ties the report dialog to this sheet's lifetime.
            ToReportDialog().newInstance(uid, ToReportDialog.REPORT_5_USER).showNow(
                childFragmentManager,
                "reportdialog"
            )
        }
        binding.tvBlock.setOnClickListener {
            if (blockState){
                // The current blockState is passed inside ClickState, and the request chosen
                // follows the local flag, which only changes on a successful response.
                mCommunityViewModel.unBlock(uid, ClickState(0, true, blockState, false, false, false))
            }else{
                mCommunityViewModel.block(uid, ClickState(0, true, blockState, false, false, false))
            }
        }
        mCommunityViewModel.whetherSuccess.observe(this){
            if (it?.status == ApiRequestStatus.SUCCESS) {
                // A response without data or blockState resets the state to false, giving the
                // block label.
                blockState = it.data?.blockState?:false
                // The listener runs on every successful response, before the label is changed.
                listener.invoke()
                if (blockState){

                    binding.tvBlock.text = "取消拉黑"
                }else{
                    binding.tvBlock.text = "拉黑"
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DynamicDialogPersonalHomeMoreBinding {
        // The inflater and container passed in are ignored and the view is inflated from this
        // dialog's context without a parent.
        return DynamicDialogPersonalHomeMoreBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
