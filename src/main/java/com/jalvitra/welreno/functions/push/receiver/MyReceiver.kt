/*
 * Handles JPush broadcasts: onReceive switches on the intent action, logs registration, rich-push
 * and connection events, and passes the extras Bundle to one of three handlers. Custom messages go
 * to processCustomMessage, which may schedule an incoming network call on the main thread or start
 * a log upload. Received notifications post a NotificationReceivedEvent and then go to skip, and
 * opened notifications go to skipClick, which turns the JSON extra into a screen to open. Each
 * handler first writes the bundle, flattened by formatBundle, through LogHelper, and no state is
 * kept between broadcasts.
 */
package com.jalvitra.welreno.functions.push.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import avcall.AVCallState
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.activity.MainActivity
import com.obtenia.audioim.YDLavManager
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydlcommon.utils.ActivityManager
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.welreno.ydlcommon.log.LogHelper
import logging.LogUploader
import com.jalvitra.welreno.MainTabEvent
import messageevent.MessageTabEvent
import org.json.JSONException
import org.json.JSONObject
import pushevent.NotificationReceivedEvent
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * Push消息接收器
 */
class MyReceiver : BroadcastReceiver() {

    companion object {

        const val TAG = "JPush"

        /**
         * Hands the call payload to YDLavManager as an incoming call with a fixed source label;
         * processCustomMessage calls it on the main thread after its 500 ms delay.
         */
        private fun sendMessageFromPush(data: String, i: Long?) {
            YDLavManager.getInstance().handleIncomingCall(data, "来自推送", "")
        }


        /**
         * Flattens a Bundle into one "\nkey:..., value:..." line per entry, reading each key with
         * the getter its type needs; for example an extra of {"type":"web","url":"u"} adds two
         * lines, "value: [type - web]" and "value: [url - u]", both under the EXTRA_EXTRA key.
         */
        private fun formatBundle(bundle: Bundle): String {
            return buildString {
                for (key in bundle.keySet()) {
                    when (key) {
                        JPushInterface.EXTRA_NOTIFICATION_ID -> append("\nkey:" + key + ", value:" + bundle.getInt(key))
                        JPushInterface.EXTRA_CONNECTION_CHANGE -> append("\nkey:" + key + ", value:" + bundle.getBoolean(key))
                        JPushInterface.EXTRA_EXTRA -> {
                            // An absent or empty extra adds no line at all, whereas every other
                            // key prints even when its value is null.
                            if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                                continue
                            }
                            // A malformed extra is caught here, so formatting never throws into
                            // the logging calls that use it, and that key just adds no lines.
                            try {
                                val json = JSONObject(bundle.getString(
                                        JPushInterface.EXTRA_EXTRA))
                                val it = json.keys()
                                while (it.hasNext()) {
                                    val myKey: String = it.next().toString()
                                    append("\nkey:" + key + ", value: [" +
                                            myKey + " - " + json.optString(myKey) + "]")
                                }
                            } catch (e: JSONException) {
                            }

                        }
                        else -> append("\nkey:" + key + ", value:" + bundle.getString(key))
                    }
                }
            }
        }


    }

    /**
     * The Disposable returned by subscribe below is not kept, so once the delayed call is
     * scheduled it cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    fun processCustomMessage(bundle: Bundle) {
        var logTag: String = "Other"

        LogHelper.getInstance().writeLog(logTag, "MyReceiver#processCustomMessage:" + formatBundle(bundle))


        //网络通话请求
        if (bundle.containsKey(JPushInterface.EXTRA_ALERT) && !TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_ALERT))) {
            val alert = bundle.getString(JPushInterface.EXTRA_ALERT)!!
            if (alert.contains("网络通话请求")) {
                if (!TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    try {
                        val json = JSONObject(bundle.getString(
                                JPushInterface.EXTRA_EXTRA))
                        if (json.has("data")) {
                            val data = json.optString("data")
                            if (!TextUtils.isEmpty(data)) {
                                // The payload reaches sendMessageFromPush 500 ms later on the main
                                // thread; an empty "data" field schedules nothing.
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            sendMessageFromPush(data, it)
                                        }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        //推送自定义消息为MESSAGE
        val extras = bundle.getString(JPushInterface.EXTRA_MESSAGE)
        // For a message of {"action":"upload_log"} this starts LogUploader.uploadLog(false); any
        // other action is ignored.
        if (!TextUtils.isEmpty(extras)) {
            try {
                val extraJson = JSONObject(extras)
                // get throws JSONException when "action" is absent, and the catch below only
                // prints it.
                val action = extraJson.get("action")
                if (action.toString() == "upload_log") {
                    LogUploader.getInstance().uploadLog(false)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Runs for every received notification with extras; apart from logging it only parses the
     * extra, and any JSONException from that is printed rather than rethrown.
     */
    fun skip(context: Context, bundle: Bundle) {
        var logTag: String = "Other"

        LogHelper.getInstance().writeLog(logTag, "MyReceiver#skip:" + formatBundle(bundle))

        try {
            // A missing extra becomes "", which JSONObject rejects with a JSONException, and
            // getString("type") throws the same way when "type" is absent.
            val extras = JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA) ?: "")
            val type = extras.getString("type")
            if (TextUtils.equals("101", type)) {
                val roomId = extras.getString("roomId")
                val inviteId = extras.getString("inviteId")

                val currentAct = ActivityManager.getInstance().getTopActivity()
                return
            }
            TextUtils.equals("web", type)
            val url = extras.getString("url")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * Picks what to open when a notification is tapped: an unparsable extra opens MainActivity,
     * type 101 stops early, app-scheme urls go to YDLRouterManager, web urls open NewH5Activity,
     * and other urls are decoded and matched to detail screens, message tabs or MainActivity.
     */
    fun skipClick(context: Context, bundle: Bundle) {
        var logTag: String = "Other"

        LogHelper.getInstance().writeLog(logTag, "MyReceiver#skipClick:" + formatBundle(bundle))
        // While AVCallState reports a call in progress, the tap opens nothing.
        if (AVCallState.isCalling()) return
        var intent: Intent? = null

        // A missing extra becomes "", which fails to parse and so takes the MainActivity fallback.
        val jsonExtra = bundle.getString(JPushInterface.EXTRA_EXTRA) ?: ""
        val extras = try {
            JSONObject(jsonExtra);
        } catch (e: JSONException) {
            e.printStackTrace();
            val intent = Intent(context, MainActivity::class.java);
            // FLAG_ACTIVITY_NEW_TASK is required because the context comes from a broadcast
            // receiver, not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
            context.startActivity(intent);
            return
        }

        // optString returns "" for absent keys, so the checks below never see null.
        var type = extras.optString("type")
        var url = extras.optString("url")
        try {
            // getString throws when roomId or inviteId is absent, which lands in the catch that
            // opens MainActivity.
            if (TextUtils.equals("101", type)) {
                val roomId = extras.getString("roomId")
                val inviteId = extras.getString("inviteId")
                val currentAct = ActivityManager.getInstance().getTopActivity()
                return
            }
            else if (url.startsWith("ydl-user://")) {
                YDLRouterManager.router(url)
                return
            } else if (TextUtils.equals("web", type)) //web
            {
                if (!url.isNullOrBlank()) {
                    if (url.contains("ydl-user://")) {
                        var param = Uri.parse(url).getQueryParameter("params") ?: "{}"
                        url = JSONObject(param).optString("url")
                        NewH5Activity.start(context, H5Params(url, null))
                        return
                    }

                    NewH5Activity.start(context, H5Params(url, null))
                    return
                }
            }

            // Only reached when no branch above returned; for example an encoded
            // "ydl-user%3A%2F%2Fquestion%2Fdetail..." passes the startsWith check above and is
            // matched below once decoded.
            url = URLDecoder.decode(extras.getString("url"))
        } catch (e: JSONException) {
            e.printStackTrace()
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
        try {
            if (!TextUtils.isEmpty(url)) {
                val uri = Uri.parse(url)
                // A url without a params query yields an empty object, and any later lookup of a
                // missing key throws JSONException into the catch below.
                var params = uri?.getQueryParameter("params") ?: "{}"
                val openParams = JSONObject(params)
                // Branches are tested in order with contains, so the first matching path wins.
                when {
                    url.contains("ydl-user://aspire/detail") -> {
                        // The id must be numeric text for parseInt, for example {"id":"12"} gives
                        // voiceId 12.
                        val entityId = openParams["id"]
                        val bundle = Bundle()
                        bundle.putInt("voiceId", Integer.parseInt(entityId.toString()))
                        ARouter.getInstance().build("/dynamic/VoiceDetailActivity").with(bundle).navigation()
                    }
                    url.contains("ydl-user://question/detail") -> {
                        //问题
                        var questionId = openParams["id"]
                        val bundle = Bundle()
                        bundle.putInt("questionId", Integer.parseInt(questionId.toString()))
                        ARouter.getInstance().build("/dynamic/QuestionDetailActivity").with(bundle).navigation()
                    }
                    url.contains("ydl-user://answer/detail") -> {
                        var entityId = openParams["id"]
                        val bundle = Bundle()
                        bundle.putInt("answerId", Integer.parseInt(entityId.toString()))
                        ARouter.getInstance().build("/dynamic/AnswerDetailActivity").with(bundle).navigation()
                    }
                    url.contains("ydl-user://comment/detail") -> {
                        var entityId = openParams["id"]
                        val bundle = Bundle()
                        bundle.putInt("commentId", Integer.parseInt(entityId.toString()))
                        ARouter.getInstance().build("/dynamic/CommentDetailActivity").with(bundle).navigation()
                    }
                    // A type containing "interactive" opens MainActivity with tab events 3 and 1,
                    // one containing "sys" uses 3 and 2, and any other type opens nothing here.
                    url.contains("ydl-user://main/messagelist") -> {
                        var tabType = openParams["type"]
                        if (tabType.toString().contains("interactive")) {
                            intent = Intent(context, MainActivity::class.java)
                            intent.data = Uri.parse(url)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
                            context.startActivity(intent)
                            // postSticky keeps the last event of each class for subscribers that
                            // register later, so screens created by the startActivity above still
                            // receive the tab selection.
                            EventBus.getDefault().postSticky(MainTabEvent(3))
                            EventBus.getDefault().postSticky(MessageTabEvent(1))
                        } else if (tabType.toString().contains("sys")) {
                            intent = Intent(context, MainActivity::class.java)
                            intent.data = Uri.parse(url)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
                            context.startActivity(intent)
                            EventBus.getDefault().postSticky(MainTabEvent(3))
                            EventBus.getDefault().postSticky(MessageTabEvent(2))
                        }
                    }
                    else -> {
                        // Any other url is passed as the intent data of a cleared-top
                        // MainActivity.
                        intent = Intent(context, MainActivity::class.java)
                        intent.data = Uri.parse(url)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
                        context.startActivity(intent)
                        return
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        when (type ?: return) {
            "" -> {

            }
        }
        intent?.let {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
            context.startActivity(it);
        }
    }

    /**
     * Extras may be null; each handler is only called with a non-null bundle, and the logging
     * lines print "null" in that case.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.action + ", extras: " + if (bundle != null) formatBundle(bundle) else null)
        when (intent.action) {
            JPushInterface.ACTION_REGISTRATION_ID -> {
                val regId = if (bundle != null) bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID) else null
                Log.d(TAG, "[MyReceiver] 接收Registration Id : $regId")
            }

            JPushInterface.ACTION_MESSAGE_RECEIVED -> {
                bundle?.let { processCustomMessage(it) }
            }
            JPushInterface.ACTION_RICHPUSH_CALLBACK -> {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + if (bundle != null) bundle.getString(JPushInterface.EXTRA_EXTRA) else null)
            }
            JPushInterface.ACTION_NOTIFICATION_RECEIVED -> {
                //通知到来，发出事件
                EventBus.getDefault().post(NotificationReceivedEvent())
                // The event is posted before skip runs and regardless of whether extras exist.
                bundle?.let { skip(context, bundle) }
            }

            JPushInterface.ACTION_NOTIFICATION_OPENED -> {
                Log.d(TAG, "点击通知栏：" + if (bundle != null) bundle.getString(JPushInterface.EXTRA_EXTRA) else null)
                bundle?.let { skipClick(context, bundle) }

            }
            JPushInterface.ACTION_CONNECTION_CHANGE -> {
                // Defaults to false when the extra is absent.
                val connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false)
                Log.w(TAG, "[MyReceiver]" + intent.action + " connected state change to " + connected)
            }
            else -> {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.action)
            }
        }
    }

}
