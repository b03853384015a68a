/*
 * Bottom-anchored dialog showing an AI chat user's avatar, name, remaining chat minutes and a task
 * list that always ends with a purchase row added locally. Data comes from the constructor's
 * AiAboutUserInfo, or later from updateData, which rebuilds the same mData list and hands it to
 * the adapter. A click on the purchase row opens the purchase web page and closes the dialog. A
 * click on an uncompleted task passes that task's share payload to the DialogListener, and every
 * dismissal is reported to the listener as well.
 */
package com.welreno.dynamic.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.dynamic.adapter.AIShareTaskAdapter
import com.welreno.dynamic.bean.ActionContentJsonObj
import com.welreno.dynamic.bean.AiAboutUserInfo
import com.welreno.dynamic.bean.AiChatTask
import com.welreno.dynamic.databinding.DialogAiTaskBinding

import java.util.ArrayList

import config.UrlConfig

class AiTaskDialog(var mAiUserInfo: AiAboutUserInfo = AiAboutUserInfo()) : BaseDialogFragmentWithViewBinding<DialogAiTaskBinding>() {
    /**
     * Backing list for the adapter; onViewCreated and updateData both clear and refill it, always
     * with the purchase row last.
     */
    private var mData: java.util.ArrayList<AiChatTask> = ArrayList()
    private var aiShareTaskAdapter: AIShareTaskAdapter? = null
    /**
     * Set by the host after construction; while null, shares and dismissals go unreported.
     */
    var mListener: DialogListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every way the dialog closes, including the close icon and the purchase click.
        mListener?.onDismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no user info or listener from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        Glide.with(requireActivity()).load(mAiUserInfo?.user?.avatar).into(binding!!.ivIcon)
        binding.tvName.text = mAiUserInfo?.user?.nickName
        binding.tvSurplus.text = "剩余聊天时长 " + mAiUserInfo?.allCanChatTime + "分钟"
        mData.clear()
        mAiUserInfo?.taskList?.let {
            if (it.isNotEmpty()) mData.addAll(it)
        }
        // Trailing entry whose button opens the purchase page
        val record = AiChatTask(null, null, false, null, "陪伴你没有拘束的深度沟通", null, "购买时长", "去购买")
        mData.add(record)
        aiShareTaskAdapter = AIShareTaskAdapter(mData)
        binding.rvAiTask.adapter = aiShareTaskAdapter
        aiShareTaskAdapter?.setOnItemClickListener { adapter, view, position ->
            val tag = aiShareTaskAdapter?.data?.get(position)?.taskBtnText
            if (tag == "去购买") {
                // Opens the purchase page under the configured H5 base URL, logs a go_buy click,
                // then closes the dialog.
                NewH5Activity.start(requireActivity(), H5Params(UrlConfig.ydl_h5_url + "ydl-h5-ssr/listen/aiOrder/buy", null))
                EventTracker.onEvent(
                    "common_click",
                    hashMapOf("part" to "ai_chat", "position" to "foot_popup_layer", "element" to "go_buy")
                )
                dismiss()
            } else {
                // Completed tasks ignore clicks; only a pending task forwards its share payload
                // and logs a share click.
                if (!mData[position].completeStatusFlag) {
                    mListener?.onShare(mData[position].actionContentJsonObj)
                    EventTracker.onEvent(
                        "common_click",
                        hashMapOf("part" to "ai_chat", "position" to "foot_popup_layer", "element" to "share")
                    )
                }
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiTaskBinding {
        return DialogAiTaskBinding.inflate(inflater)
    }

    override fun getGravity(): Int = Gravity.BOTTOM
    /**
     * A null taskList only replaces the stored info. Otherwise mData is rebuilt with the purchase
     * row last. If this runs before the view exists, the adapter is still null, and onViewCreated
     * later rebuilds the list from the info stored here.
     */
    fun updateData(info: AiAboutUserInfo) {
        mAiUserInfo = info
        if (mAiUserInfo?.taskList != null) {
            mData.clear()
            mData.addAll(mAiUserInfo?.taskList!!)
            val record = AiChatTask(null, null, false, null, "陪伴你没有拘束的深度沟通", null, "购买时长", "去购买")
            mData.add(record)
            aiShareTaskAdapter?.setNewData(mData)
        }
    }

    /**
     * Implemented by the host to react to closing and to perform a task's share; the payload
     * passed to onShare may be null.
     */
    interface DialogListener {
        fun onDismiss()
        fun onShare(actionContentJsonObj: ActionContentJsonObj?)
    }
}
