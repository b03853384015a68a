/*
 * A bottom-anchored sharing dialog built through createInstance, which packs a ShareData and a
 * share type into the arguments bundle. onViewCreated reads them back under the same keys and
 * wires the buttons. Cancel closes the dialog. The WeChat button acts only when the type is
 * MINI_PROGRAM. It then passes the ShareData fields to ShareUtils.shareSmailWeixin, with empty
 * strings in place of nulls, and the listener dismisses the dialog on a result.
 */
package com.obtenia.ydlcommon.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.bean.ShareData
import com.obtenia.ydlcommon.databinding.DialogShareCommonBinding
import lj.NumberUtils
import toast.ToastUtil3

/**
 * 通用分享弹窗
 */
class ShareCommonDialog : BaseDialogFragmentWithViewBinding<DialogShareCommonBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The as? cast yields null if the argument is absent or not a ShareData, and each field
        // then falls back to an empty string below.
        val shareData = arguments?.getSerializable("shareData") as? ShareData
        // Bundle.getInt returns 0 for a missing key, and 0 equals MINI_PROGRAM.
        val shareType = NumberUtils.orDefault(arguments?.getInt("type"))

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        //微信
        binding.dtWx.setOnClickListener {
            // For any other type value, tapping WeChat does nothing.
            if (shareType == MINI_PROGRAM) {  //对于小程序的分享，使用umShare进行分享
                ShareUtils.shareSmailWeixin(requireActivity(),shareData?.title ?: "",shareData?.url
                    ?: "",shareData?.desc ?: "",shareData?.cover ?: "",shareData?.minProgramPath ?: "",shareData?.minProgramId ?: "",object:UMShareListener{
                    override fun onStart(platform: SHARE_MEDIA?) {

                    }

                    override fun onResult(platform: SHARE_MEDIA?) {
                        // The dialog closes only on a result; errors and cancels leave it open.
                        dismiss()
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                        // A null throwable turns into the text "null" here, so no toast is shown.
                        if (t.toString().contains("2008")){//没有安装应用
                            ToastUtil3.show("未安装微信,请先安装微信")
                        }
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {

                    }

                })
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogShareCommonBinding {
        return DialogShareCommonBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        /**
         * Used both as the default type in createInstance and as the value a missing "type" key
         * reads back as.
         */
        private const val MINI_PROGRAM = 0x00

        fun createInstance(
            shareData: ShareData,
            type: Int = MINI_PROGRAM
        ): ShareCommonDialog {
            // These keys must match the ones read in onViewCreated.
            val args = Bundle()
            args.putSerializable("shareData", shareData)
            args.putInt("type", type)
            val dialog = ShareCommonDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
