/*
 * Takes messages from the page's JavaScript. sendDataToOC parses the text with Gson and passes the
 * command to dispatch, which calls one listener method per action name. A command's params arrive
 * as one Params object, and a command without params gets a fresh one with defaults, so no method
 * receives null params. Some actions have two spellings that reach the same method, such as
 * open_h5 and openH5. Any name not listed, including a missing one, goes to ydlNative with the
 * whole command.
 */
package com.welreno.ydlcommon.h5

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.welreno.common.tools.LogUtil

/**
 * The page's window.javascriptHandler on the H5 screen: each command (an H5JsBean as JSON) goes
 * by its action_name to the listener. An unknown name goes to ydlNative; text that is no
 * command is logged and dropped.
 */
class JavascriptHandler(private val listener: WebViewClientClickListener) : jsbridge.JavascriptHandler() {

    @JavascriptInterface
    override fun sendDataToOC(message: String?) {
        // Gson throws on malformed JSON, which becomes null here, and returns null for null or
        // empty text, so bad input ends the same way.
        val bean = try {
            Gson().fromJson(message, H5JsBean::class.java)
        } catch (e: Exception) {
            null
        }
        val cmd = bean?.cmd
        // Valid JSON without a cmd key also ends here.
        if (cmd == null) {
            // The raw text is logged as received, null included.
            LogUtil.d("not a command: $message")
            return
        }
        dispatch(cmd)
    }

    /**
     * This is public, so a command built in code can take the same route without JSON.
     */
    fun dispatch(cmd: H5JsBean.H5JsCmd) {
        val p = cmd.params ?: H5JsBean.H5JsCmd.Params()
        // Names must match exactly, case included. Ids go out as text, so a missing id arrives as
        // "0". For send_result_trend, the cover, title and share url are null when share is
        // missing.
        when (cmd.action_name) {
            "open_h5", "openH5" -> listener.openH5(p)
            "course_list" -> listener.courseList()
            "active_detail" -> listener.activeDetail(p.id.toString())
            "contact_yi", "contactYi" -> listener.contactYi()
            "open_topic_detail" -> listener.openTopicDetail(p.id.toString())
            "open_member" -> listener.openMember(p.uid.toString())
            "send_trend" -> listener.sendTrend()
            "send_result_trend" -> listener.sendResultTrend(p.share?.cover, p.share?.title, p.url, p.share?.share_url)
            "send_info" -> listener.sendInfo(p)
            "search_list" -> listener.searchList(p)
            "open_experts_home" -> listener.openExpertsHome(p)
            "open_test" -> listener.openTest(p)
            "show_doc_list" -> listener.showDocList(p)
            "chat" -> listener.chat(p.type, p.toUid, p.source, p.title, p.flag)
            "chat_send_message" -> listener.chatSendMessage(p.type, p.toUid, p.source, p.title, p.flag)
            "chat_team" -> listener.chatTeam(p.teamId, p.uid)
            "good_expert" -> listener.goodExpert()
            "jump_login" -> listener.jumpLogin()
            "open_fm_detail" -> listener.openFmDetail(p.id)
            "open_article" -> listener.openArticle()
            "open_fm_list" -> listener.openFmList()
            "send_subscription_time_message" -> listener.sendSubscriptionTimeMessage(p.toUid.toString())
            "pay" -> listener.pay(p)
            "pay_receipt" -> listener.payReceipt(p)
            "pay_course" -> listener.payCourse(p)
            "pay_test" -> listener.payTest(p)
            "view_test_result" -> listener.viewTestResult(p)
            "open_order_detail" -> listener.openOrderDetail(p)
            "expert_product" -> listener.expertProduct(p)
            "order" -> listener.order(p)
            "to_order_ct" -> listener.toOrderCt(p)
            "copy_wechat" -> listener.copyWechat(p)
            "go_wechat" -> listener.goWechat()
            "listen_order_detail" -> listener.listenOrderDetail(p)
            "detail_sub" -> listener.detailSub(p)
            "open_agreement" -> listener.openAgreement(p)
            "modify_eval" -> listener.modifyEval(p)
            "visit_eval" -> listener.visitEval(p)
            "play_course" -> listener.playCourse(p, p.play_type)
            "try_course" -> listener.tryCourse(p)
            "course_comment" -> listener.courseComment(p)
            "listen_tel" -> listener.listenTel(p)
            "voice_broadcast" -> listener.voiceBroadcast(p)
            "tel" -> listener.tel(p)
            "listen_agora" -> listener.listenAgora(p)
            "set_title" -> listener.setTitle(p)
            "onorder_by_app" -> listener.onOrderByApp(p)
            "order_set_time" -> listener.orderSetTime(p)
            "search_service_doc" -> listener.searchServiceDoc(p.type)
            "open_test_detail" -> listener.openTestDetail(p)
            "share_action" -> listener.shareAction(p)
            "open_test_list" -> listener.openTestList()
            "feed_back" -> listener.feedBack()
            "phone_call" -> listener.phoneCall()
            "chat_schedule" -> listener.chatSchedule(p)
            "invite" -> listener.invite(p)
            "balance" -> listener.balance(p)
            "switch_down_refresh" -> listener.switchDownRefresh(p)
            "refresh" -> listener.refresh()
            "recharge" -> listener.recharge()
            "bind_phone" -> listener.bindPhone()
            else -> listener.ydlNative(cmd)
        }
    }
}
