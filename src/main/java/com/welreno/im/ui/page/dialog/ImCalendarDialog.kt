/*
 * Bottom sheet that shows a doctor's calendar fetched from the network and offers two actions:
 * opening the consult-service booking dialog, or sending a custom P2P message into the chat
 * session. The arguments doctorId, toUid and sessionId are read in onViewCreated, and a missing or
 * empty doctorId closes the sheet at once. The binding is created in onCreateView and must exist
 * before loadCalendar and setExpertInfoClick touch calendarView. Each action closes the sheet
 * after handing off its work, and the send result is handled by SubScriptTimeSendCallback.
 */
package com.welreno.im.ui.page.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welreno.im.R
import com.welreno.im.api.service.IImService
import com.welreno.im.databinding.ImCalendarDialogBinding
import com.welreno.im.session.extension.CustomAttachSubScriptTime
import com.welreno.uikit.custom.http.ServiceImpl
import listener.CalendarClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImCalendarDialog : BottomSheetDialogFragment() {
    private lateinit var binding: ImCalendarDialogBinding
    private var doctorId: String? = null
    private var toUid: String? = null
    private var sessionId: String? = null

    @SuppressLint("CheckResult")
    private fun loadCalendar(docId: String) {
        // The request runs on the io scheduler and delivers on the main thread so setData can
        // touch the view; only a "200" code fills the calendar, while other codes and errors leave
        // it as it was.
        ServiceImpl.instance.getDoctorTags(docId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    if ("200" == list.code) {
                        binding.calendarView.setData(list.data)
                    }
                },
                { e -> e.printStackTrace() }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the bottom-sheet theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached, because the bottom sheet dialog supplies the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.im_calendar_dialog, null, false)
        binding.ivTop.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if the host state was already
            // saved.
            this@ImCalendarDialog.dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        doctorId = arguments?.getString("doctorId")
        toUid = arguments?.getString("toUid")
        sessionId = arguments?.getString("sessionId")
        // With no doctor there is nothing to load, so the sheet closes before any listener is
        // attached.
        if (doctorId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        doctorId?.let {
            loadCalendar(it)
        }
        setExpertInfoClick()
    }

    private fun setExpertInfoClick() {
        binding.calendarView.setCalendarViewClick(object : CalendarClickListener {
            override fun itemReducibleClick() {
                // 预订服务
                ServiceLocator.get(IImService::class.java).showConsultServiceDialog(activity, toUid, doctorId)
                dismissAllowingStateLoss()
            }

            // The custom attachment goes to the P2P session named by sessionId; false passes the
            // send as a new message rather than a resend.
            override fun openScriptTime() {
                // 构造自定义消息
                val message = MessageBuilder.createCustomMessage(
                    sessionId,
                    SessionTypeEnum.P2P,
                    CustomAttachSubScriptTime()
                )
                // 发送消息
                NIMClient.getService(MsgService::class.java).sendMessage(message, false)
                    .setCallback(
                        SubScriptTimeSendCallback(
                            message
                        )
                    )
                // The sheet closes right after the send starts; the callback holds only the
                // message, so its result can arrive after dismissal.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
