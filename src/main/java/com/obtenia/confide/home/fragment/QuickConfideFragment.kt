/*
 * Shows a one-tap panel for a first-order experience session with a listener, by call or by text
 * depending on the QuickConfideType passed in. Tapping the start button posts the listener uid and
 * a service type to the order-creation endpoint. On a "200" reply, the call variant opens the
 * audio screen with the new order id, the text variant opens a chat session, and a dismiss event
 * goes out on EventBus. The two links open the purchase and privacy pages from the same experience
 * info in the in-app web view.
 */
package com.obtenia.confide.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.obtenia.confide.databinding.FragmentQuickConfideBinding
import com.obtenia.confide.home.bean.FirstOrderExperienceInfo
import com.obtenia.confide.home.bean.Info
import com.obtenia.confide.home.bean.QuickConfideDialogDismissEvent
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.R
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import com.obtenia.ydlnet.ApiFactory

/**
 * 精选接单第一单体验课电话，文本弹窗
 */
class QuickConfideFragment(private val type: QuickConfideType = QuickConfideType.CALL, private val firstOrderExperienceInfo: FirstOrderExperienceInfo = FirstOrderExperienceInfo(false, Info("", 0, 0, "", 0, emptyList(), 0))) : BaseFragmentWithViewBinding<FragmentQuickConfideBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same type that chooses this call or text artwork also chooses the service type sent
        // on tap.
        binding.tvStartConfide.setBackgroundResource(
            if (type == QuickConfideType.CALL) {
                R.drawable.ic_quick_confide_call
            } else {
                R.drawable.ic_quick_confide_text
            }
        )
        // CALL sends service type 2, and every other type sends 4.
        binding.tvStartConfide.setOnClickListener {
            if (type == QuickConfideType.CALL) {
                startConfide(firstOrderExperienceInfo.info.listenerUid, 2)
            } else {
                startConfide(firstOrderExperienceInfo.info.listenerUid, 4)
            }
        }
        binding.tvMoreService.setOnClickListener {
            NewH5Activity.start(requireActivity(), H5Params(firstOrderExperienceInfo.info.buyUrl))
        }
        binding.tvConfidePrivacy.setOnClickListener {
            NewH5Activity.start(requireActivity(), H5Params(firstOrderExperienceInfo.info.schemaUrl))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuickConfideBinding {
        return FragmentQuickConfideBinding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("CheckResult")
    private fun startConfide(listenerUid: Long, serviceType: Int) {
        val params = JSONObject().apply {
            put("listenerUid", listenerUid)
            put("serviceType", serviceType)
        }
        // Sent as a JSON body with the utf-8 content type, e.g. listenerUid 123 and serviceType 2.
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())
        // The request runs on the io scheduler and results arrive on the main thread, because both
        // handlers touch the activity, the router and toasts.
        ApiFactory.create(ConfideHomeApi::class.java)
            .createFirstOrderExperienceOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the string code "200" counts as success; any other code shows the server's
                // msg and leaves the dialog open.
                if (it.code == "200") {
                    if (type == QuickConfideType.CALL) {
                        // The doctorId goes as a string and the orderId comes from this response.
                        ARouter.getInstance().build("/av/AudioHomeActivity")
                            .withString("doctorId", firstOrderExperienceInfo.info.doctorId.toString())
                            .withLong("orderId", it.data.orderId)
                            .navigation()
                    } else {
                        // The chat session is named after the listener uid.
                        WebViewHelper.imService()
                            .openP2PSession(
                                requireActivity(),
                                sessionName = "${firstOrderExperienceInfo.info.listenerUid}"
                            )
                    }
                    // Posted only after navigation starts, so the dialog closes on success alone.
                    EventBus.getDefault().post(QuickConfideDialogDismissEvent())
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }, {
                // Any request error shows this fixed toast rather than a server message.
                ToastUtils.showShort("请求异常，请检查网络后重试")
            })

    }

}
