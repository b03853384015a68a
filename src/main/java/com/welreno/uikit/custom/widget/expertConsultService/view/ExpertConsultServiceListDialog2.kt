/*
 * Shows a bottom-sheet dialog with a two-page pager: page 0 lists a doctor's consultation services
 * and page 1 is a web view of the chosen product. The services come from the constructor's list
 * or, when that is null, from ServiceImpl.getServiceList(doctorId), which on success also calls
 * canViewConsult2 to set the list's button status. The dialog's show listener fixes the sheet
 * height and keeps it collapsed and not hideable, while a touch on the close control makes it
 * hideable. Selecting a service loads the web view and moves to page 1. The remind action sends a
 * custom IM message to toUid and opens that chat on success.
 */
package com.welreno.uikit.custom.widget.expertConsultService.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.R.id as ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welreno.im.R
import com.welreno.im.api.service.IImService
import com.welreno.im.session.extension.CustomAttachSubScriptTime
import com.welreno.uikit.custom.http.ServiceImpl
import com.obtenia.ydlcommon.view.NoScrollViewPager
import consultservice.ConsultServiceItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import consultcallback.ConsultServiceCallback
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.common.tools.DimenUtils
import com.welreno.common.tools.ScreenUtils
import com.welreno.user.ui.login.LoginManager
import app.AppContextProvider
import messaging.ChatMessageManager
import imcache.UserCache

/**
 * All constructor values have defaults, and mContext is the app context unless one is given;
 * show() only works when mContext is a FragmentActivity.
 */
class ExpertConsultServiceListDialog2(val mContext: Context = AppContextProvider.getAppContext(), private val mList: List<ConsultServiceItem>? = null, private val mStatus: Int = 0, val toUid: String = "", val doctorId: String = "") : BottomSheetDialogFragment() {
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)

    }

    /**
     * Works on the dialog's own touch_outside and design_bottom_sheet views, so it needs the
     * dialog view to exist; the sheet view is dereferenced with !!.
     */
    override fun setCancelable(cancelable: Boolean) {
        val dialog = dialog
        val touchOutside = dialog?.window?.decorView?.findViewById<View>(ViewIds.touch_outside)
        val bottomSheet = dialog?.window?.decorView?.findViewById<View>(ViewIds.design_bottom_sheet)
        if (cancelable) {
            touchOutside?.setOnClickListener {
                if (dialog != null && dialog.isShowing) {
                    // Cancels only while the dialog is showing, so a tap during teardown does
                    // nothing.
                    dialog.cancel()
                }
            }
            BottomSheetBehavior.from(bottomSheet!!).isHideable = true
        } else {
            touchOutside?.setOnClickListener(null)
            BottomSheetBehavior.from(bottomSheet!!).isHideable = false
        }
    }

    /**
     * Stays null until the dialog's show listener runs, so setMaxHeight does nothing before then.
     */
    var bottomSheet: FrameLayout? = null
    private var behavior: BottomSheetBehavior<*>? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view only exists once the dialog is shown, which is why sizing happens here.
        // For example, a 2340 px screen at density 3 gives 2340 - 300 = 2040 px for both the peek
        // height and the sheet height.
        dialog.setOnShowListener {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

            bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            behavior?.setPeekHeight(ScreenUtils.getScreenHeight(mContext)-DimenUtils.dp2px(100f))
            behavior?.isHideable = false
            this@ExpertConsultServiceListDialog2.setMaxHeight(ScreenUtils.getScreenHeight(mContext)-DimenUtils.dp2px(100f))

            // Because the peek height equals the sheet height, collapsed already shows the whole
            // sheet; an expand is pushed straight back to collapsed, and both states reset
            // hideable to false.
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                            behavior?.isHideable = false
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior?.isHideable = false
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return dialog
    }
    /**
     * Sets a fixed layout height on the sheet, and requestLayout makes the new height take effect.
     */
    private fun setMaxHeight(height: Int) {
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet?.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = height
        }
        bottomSheet?.requestLayout() // 刷新 layout 的高度
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.im_expert_consult_service_list_fragment_layout,container,false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no service list or ids from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Logged before any data arrives, with an empty id and "2" as the last value.
        Analytics.trackPageVisit("ydl_experts_detail",
            "booking_product_popup_page_visit",
            "",
            "2")

        // A passed list is shown as is, even when empty, and the empty placeholder is hidden.
        if(mList != null){
            view.findViewById<LinearLayout>(R.id.dialog_ll_empty).visibility = View.GONE
            onViewCreate(mList)
        }else{
            ServiceImpl.instance.getServiceList(doctorId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null or empty result shows the empty placeholder; errors from either
                    // request are ignored, leaving the layout unchanged.
                    if(it.data != null && it.data!!.isNotEmpty()){
                        view.findViewById<LinearLayout>(R.id.dialog_ll_empty).visibility = View.GONE
                      onViewCreate(it.data!!)

                        //判断能否预约
                        ServiceImpl.instance.canViewConsult2(doctorId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The code is compared as a string, and consultStatus 2 sends "4"
                                // to analytics while any other status sends "3".
                                if (it.code == "200") {
                                    mConsultServiceListView?.setBtnStatus(it.data!!.consultStatus)
                                    Analytics.trackPageVisit("ydl_experts_detail",
                                        "booking_product_popup_page_visit",
                                        doctorId,
                                        if (it.data!!.consultStatus == 2) "4" else "3")
                                }
                            }, {
                            })
                    }else{
                        view.findViewById<LinearLayout>(R.id.dialog_ll_empty).visibility = View.VISIBLE
                    }
                }, {
                })
        }


    }
    /**
     * Created in onViewCreate; the status request starts only after that, so it is set by the time
     * setBtnStatus runs.
     */
    private var mConsultServiceListView: ExpertConsultServiceView? = null
    /**
     * viewpager webview
     */
    private var mWebview: ExpertConsultWebview? = null
    /**
     * Pages in pager order: index 0 is the service list and index 1 is the web view. The adapter
     * reads from this list.
     */
    private var mViewList = ArrayList<View>()
    @SuppressLint("ClickableViewAccessibility")
    private fun onViewCreate(list: List<ConsultServiceItem>) {
        mConsultServiceListView =
            ExpertConsultServiceView(mContext,mStatus,doctorId)
        mConsultServiceListView?.setServiceList(list, object: ConsultServiceCallback{
            override fun onRemindClick() {
                // Goes on only when LoginManager.showLoginPage returns true.
                if(!LoginManager.showLoginPage(requireActivity(), true)){
                    return
                }
                // The event is logged only when a cached session exists for toUid, since the name
                // comes from it.
                if (UserCache.getSessionInfo(toUid) != null) {
                    Analytics.trackClickEvent(
                            "ydl_user_product_page",
                            "remind_add_click",
                            toUid,
                            UserCache.getSessionInfo(toUid).info.name,
                            ""
                    )
                }
                val customAttachSubScriptTime =
                    CustomAttachSubScriptTime("我想预约服务，请尽快开启服务时间")
                // A P2P custom message whose content and attachment carry the same fixed text.
                val message = MessageBuilder.createCustomMessage(
                    toUid, SessionTypeEnum.P2P,
                    "我想预约服务，请尽快开启服务时间",
                    customAttachSubScriptTime
                )
                // The false argument sends it as a new message, not a resend.
                NIMClient.getService(MsgService::class.java).sendMessage(message, false)
                    .setCallback(object : RequestCallback<Void> {
                        override fun onSuccess(aVoid: Void?) {
                            ChatMessageManager.getInstance().onMessageSent(message)

                            // If the fragment is no longer attached to an activity, it returns
                            // before opening the chat and does not dismiss.
                            val host = activity ?: return
                            ARouter.getInstance().navigation(IImService::class.java)?.startChatBySessionId(host, toUid)
                            dismiss()
                        }

                        // Failure and exception close the dialog without telling the user.
                        override fun onFailed(code: Int) {
                            dismiss()
                        }

                        override fun onException(exception: Throwable?) {
                            dismiss()

                        }
                    })
            }

            override fun onServiceSelected(serviceBean: ConsultServiceItem.ConsultServiceBean, consultStatus: Int) {
                mWebview?.loadProduct(serviceBean,consultStatus)
                // Page 1 holds the web view, so the loaded product is shown right away.
                view!!.findViewById<NoScrollViewPager>(R.id.dialog_bottom_scroll_view).setCurrentItem(1)
            }

            override fun onCloseClick() {
                dismiss()
            }

        })
        // Returning true consumes every touch on the close control, so only ACTION_DOWN acts: it
        // lets the sheet be hidden until the state callback next resets hideable.
        view!!.findViewById<LinearLayout>(R.id.consult_service_dialog_close).setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN ->{
                    behavior?.isHideable = true
                }
            }
            true
        }
        mViewList.add(mConsultServiceListView!!)
        mWebview = ExpertConsultWebview(mContext, doctorId)
        mViewList.add(mWebview!!)
        // Set after both pages are added, so the adapter reports two pages.
        view!!.findViewById<NoScrollViewPager>(R.id.dialog_bottom_scroll_view).adapter = ConsultServicePagerAdapter()
        view!!.findViewById<NoScrollViewPager>(R.id.dialog_bottom_scroll_view).currentItem = 0
    }
    /**
     * Returns to the service list page; it needs the fragment view to exist.
     */
    fun changeItem(){
        view!!.findViewById<NoScrollViewPager>(R.id.dialog_bottom_scroll_view).currentItem = 0
    }
    /**
     * viewpager 的adapter
     */
    inner class ConsultServicePagerAdapter : PagerAdapter() {
        /**
         * The page view itself is the key object, which isViewFromObject matches by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = mViewList[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return mViewList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
    /**
     * Nothing is shown when mContext is not a FragmentActivity, for example the default app
     * context.
     */
    fun show(){
        if(mContext is FragmentActivity){
            super.show(mContext.supportFragmentManager, "consult_bottom_showdialog")
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
