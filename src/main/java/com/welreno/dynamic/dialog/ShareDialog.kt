/*
 * A bottom-anchored dialog fragment offers share targets, link copying and per-item actions
 * (profile, follow, block, report, delete) for one piece of content. The constructor arguments
 * carry the item's position, target id, author uid, share payload, follow and block flags, and a
 * callback. In onViewCreated, showType decides which action rows are hidden, and the buttons are
 * wired up. Follow, block and delete requests go through CommunityViewModel. Its whetherSuccess
 * result rewrites both flags, refreshes the labels, notifies the listener and closes the dialog.
 */
package com.welreno.dynamic.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obtenia.ydlcommon.actions.share.ShareActionCallBack
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.DynamicDialogShareBinding
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import dialog.LoadingDialogUtil
import com.welreno.ydlcommon.utils.ViewUtils
import entity.ClickState
import community.ShareContent
import clipboard.ClipboardUtils
import callback.ActionCallback
import dialog.CommonDialog
import toast.ToastUtil3

/**
 * 底部分享的messagedialog
 */
class ShareDialog constructor(
        val position: Int = -1,     //下标
        val showType: Int = 0,          //显示类型
        var favriteState: Boolean = false,//状态
        var blockState: Boolean = false,    //状态
        val targetId: Int = 0,          //文章的id
        val uid: Int = 0,               //用户ID
        val bean: ShareContent = ShareContent(),
        val deleteType: Int? = 0,          //删除类型
        val listener: ActionCallback = object : ActionCallback {
            /**
             * The default listener ignores every result, so a caller that omits it is never told
             * when an action succeeds.
             */
            override fun stateIsSuccess(bean: ClickState) {}
        }
) : BaseDialogFragmentWithViewBinding<DynamicDialogShareBinding>() {

    // These are the values for showType. Any other value, including the default 0, matches no
    // branch in onViewCreated, so every row stays visible.
    companion object {
        const val SELF_CONTENT = 1      //自己的内容
        const val OTHER_CONTENT_NIMING = 2
        const val OTHER_CONTENT_NONIMING = 3
        const val HIDE_2 = 4
    }

    // This is created lazily on first access and scoped to this dialog. The factory wraps an
    // instance built with this fragment.
    private val mCommunityViewModel by viewModels<CommunityViewModel> { BaseViewModel.provideViewModel(CommunityViewModel(this)) }

    // The same value is passed as the type argument to both favrite and unFavrite.
    private val favoriteType = 5

    // attachToParent is false because the fragment framework attaches the returned view itself.
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DynamicDialogShareBinding {
        return DynamicDialogShareBinding.inflate(inflater, container, false)
    }
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * 判断关注拉黑状态
     */
    private fun favriteBlockState() {
        // The labels depend only on the two flags. This runs once at creation and again after each
        // successful request, so the text always matches the current state.
        if (!favriteState) {
            binding.ivFocusView.setBackgroundResource(R.drawable.icon_focus)
            binding.tvFocus.text = "关注"
        } else {
            binding.ivFocusView.setBackgroundResource(R.drawable.icon_focused)
            binding.tvFocus.text = "取消关注"
        }
        if (!blockState) {
            binding.tvShielding.text = "拉黑"
        } else {
            binding.tvShielding.text = "取消拉黑"
        }
    }

    /**
     * 分享 直接添加上内容
     */
    private fun share(media: SHARE_MEDIA, bean: ShareContent) {
        // The casts require the dialog to be attached to an Activity here, and to a BaseActivity
        // for the loading dialog below. Otherwise the casts throw.
        ShareUtils.shareTo(media, context as Activity, bean.shareTitle, bean.shareUrl,
                bean.shareContent, "http://static.share.example/v1/images/logo320.png")

        /**
         * 设置分享回调
         */
        ShareUtils.setCallBack(ShareCallback())
        LoadingDialogUtil.showLoadingDialog(activity as BaseActivity, false, false)
    }

    /**
     * 分享回调接口
     */
    class ShareCallback : ShareActionCallBack {
        override fun onShareSuccessed(share_media: SHARE_MEDIA) {
            ToastUtil3.show("分享成功")

        }

        override fun onShareFailed(share_media: SHARE_MEDIA, throwable: Throwable) {
            ToastUtil3.show(throwable.message)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A recreated instance has no content or listener from its creator, so it closes itself.
        if (bundle != null) {
            dismissAllowingStateLoss()
            // Returning here skips all click wiring and the result observer for the recreated
            // instance.
            return
        }
        // For example, OTHER_CONTENT_NONIMING hides only the delete row, leaving profile, follow,
        // block and report. HIDE_2 hides just llTwo.
        when (showType) {
            SELF_CONTENT -> {//自己的文章
                ViewUtils.hide(binding.llHome)
                ViewUtils.hide(binding.llFocus)
                ViewUtils.hide(binding.llLahei)
                ViewUtils.hide(binding.llReport)
            }
            OTHER_CONTENT_NIMING -> {
                ViewUtils.hide(binding.llHome)
                ViewUtils.hide(binding.llFocus)
                ViewUtils.hide(binding.llLahei)
                ViewUtils.hide(binding.llDelete)
            }
            OTHER_CONTENT_NONIMING -> {
                ViewUtils.hide(binding.llDelete)
            }
            HIDE_2 -> {
                ViewUtils.hide(binding.llTwo)
            }
        }
        favriteBlockState()

        binding.llHome.setOnClickListener {     //他人主页
            // Navigation happens only when checkUserBindState returns true. The dialog is
            // dismissed after the tap either way.
            if (!ServiceLocator.getService(IUserService::class.java).checkUserBindState(requireContext(), true)) {

            } else {
                val postcard = ARouter.getInstance()
                        .build("/dynamic/PersonalDetailActivity")
                postcard.withInt("uid", uid)
                postcard.navigation()
            }
            dismiss()
        }
        binding.llFocus.setOnClickListener {        //关注
            // On a failed check the dialog closes. Otherwise it stays open until the observer
            // reports success.
            if (!ServiceLocator.getService(IUserService::class.java).checkUserBindState(requireContext(), true)) {
                dismiss()
            } else {
                if (!favriteState) {
                    // The ClickState records the flags as they were before the request. The new
                    // values come back through whetherSuccess.
                    mCommunityViewModel.favrite(targetId, favoriteType, ClickState(position, favriteState, blockState, false, false, false))
                } else {
                    mCommunityViewModel.unFavrite(targetId, favoriteType, ClickState(position, favriteState, blockState, false, false, false))
                }
            }
        }
        binding.llLahei.setOnClickListener {        //拉黑
            if (!ServiceLocator.getService(IUserService::class.java).checkUserBindState(requireContext(), true)) {
                dismiss()
            } else {
                if (!blockState) {
                    // Blocking needs confirmation, but unblocking below is sent at once. In both
                    // cases the toast appears as soon as the request is issued, before any result
                    // arrives.
                    CommonDialog(requireActivity()).cancelable(true).title("确定拉黑该用户？")
                            .message("拉黑后此用户不能关注您，也看不到您的任何内容").negativeButton("取消", null)
                            .positiveButton("确定") {
                                mCommunityViewModel.block(uid, ClickState(position, favriteState, blockState, false, false, false))
                                ToastUtil3.show("已拉黑该用户")
                            }.show()
                } else {
                    mCommunityViewModel.unBlock(uid, ClickState(position, favriteState, blockState, false, false, false))
                    ToastUtil3.show("已解除黑名单")
                }
            }
        }
        binding.llReport.setOnClickListener {       //举报
            if (!ServiceLocator.getService(IUserService::class.java).checkUserBindState(requireContext(), true)) {
                dismiss()
            } else {
                // The dialog is dismissed before the report dialog is shown. showNow commits
                // synchronously. If fragmentManager is null, no report dialog appears.
                dismiss()
                fragmentManager?.let {
                    ToReportDialog().newInstance(targetId, 5).showNow(it, "reportdialog")
                }
            }
        }
        binding.tvCancel.setOnClickListener {       //取消
            // dismissAllowingStateLoss closes the dialog even if the host's state has already been
            // saved, where dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.llDelete.setOnClickListener {       //删除
            CommonDialog(requireActivity()).cancelable(true).title("确定删除内容？")
                    .message("删除后不可恢复").negativeButton("取消", null)
                    .positiveButton("确定") {
                        // When deleteType is null, no request is sent, but the "deleted" toast
                        // still shows.
                        deleteType?.let {
                            mCommunityViewModel.deleteBytype(it, targetId,
                                    ClickState(position, favriteState, blockState, false, false, false))
                        }
                        ToastUtil3.show("已删除")
                    }.show()
        }
        binding.ivWechat.setOnClickListener {   //微信
            share(SHARE_MEDIA.WEIXIN, bean)
            dismiss()
        }
        binding.ivFriends.setOnClickListener {  //朋友圈
            share(SHARE_MEDIA.WEIXIN_CIRCLE, bean)
            dismiss()
        }
        binding.ivQq.setOnClickListener {       //qq
            share(SHARE_MEDIA.QQ, bean)
            dismiss()
        }
        // Unlike the other share targets, this one does not call dismiss, so the dialog stays open
        // behind the share flow.
        binding.ivQqZone.setOnClickListener {   //qq空间
            share(SHARE_MEDIA.QZONE, bean)
        }
        binding.ivLink.setOnClickListener {     //复制
            // When context is null, nothing is copied, but the success toast is still shown.
            context?.let { ClipboardUtils.copy(it, bean.shareUrl) }
            ToastUtil3.show("复制成功")
            dismiss()
        }
        // Only a SUCCESS result is acted on; any other status leaves the dialog open and the flags
        // unchanged. The flags are then read back from the returned ClickState, so the next tap
        // picks follow or unfollow, block or unblock, from the server's answer. If data is null,
        // both flags fall back to false and the listener is not called.
        mCommunityViewModel.whetherSuccess.observe(this) {
            if (it != null) {
                if (it.status == ApiRequestStatus.SUCCESS) {
                    favriteState = it.data?.followed ?: false
                    blockState = it.data?.blockState ?: false
                    favriteBlockState()
                    it.data?.let {
                        listener.stateIsSuccess(it)
                    }
                    // Closing after a success limits each opening of the dialog to one completed
                    // action. The caller reflects the change through the listener.
                    dismiss()
                }
            }
        }
    }
}
