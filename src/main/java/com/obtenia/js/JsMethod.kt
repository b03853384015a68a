/*
 * Turns a JSON command string from a web page into a native action and, for many actions, answers
 * the page by running a JavaScript callback in the same WebView. parseCommand parses the text and
 * reads cmd.action_name. dispatchAction then picks a branch by that name and reads the branch's
 * fields from cmd.params. It hands the work to services from ServiceLocator, to ARouter routes or
 * to the activity that TopActivityTracker reports on top. Replies are built as
 * "javascript:callback(value)" URLs and loaded into the held webView, mostly through webView.post.
 * The only state kept is that nullable webView reference, which the private reply helpers force
 * with !!.
 */
package com.obtenia.js

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebView
import com.obtenia.audioim.api.IAudioImService
import com.obtenia.confide.api.IConfideService
import com.obtenia.course.api.ICourseService
import com.obtenia.face.api.IFaceService
import com.obtenia.js.moduler.service.JsImpl
import com.obtenia.map.api.IMapService
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.jsbridge.model.ShareMiniAppParams
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.data.http.api.JsonUtils
import com.obtenia.ydlcommon.utils.ActivityManager
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.LanguageUtils
import com.obtenia.ydlcommon.utils.PermissionCallback
import com.obtenia.ydlcommon.utils.PermissionHelper
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IUserService
import de.greenrobot.event.EventBus
import apputil.PackageUtils
import codec.ConfideIdCodec
import config.UrlConfig
import dialog.LoadingDialogUtil
import event.ConfideButtonEvent
import com.obtenia.ydlcommon.modular.ServiceLocator
import logger.CallLogger
import tracker.TopActivityTracker
import tracking.BeforeEvent
import widget.PopupDialog
import toast.ToastUtil3
import com.welreno.user.UserHelper

/**
 * JSBridge的具体实现方法
 */
class JsMethod(private val webView: WebView?) {

    /**
     * js中具体的实现
     * @param param json字符串
     */
    fun parseCommand(param: String): Boolean {
        // Any Throwable is caught here and turned into false, so the page gets no reply rather
        // than a crash. That covers parsing, a wrong JSON type and an exception thrown inside a
        // dispatchAction branch. Example: {"cmd":{"action_name":"toast","params":{"msg":"hi"}}}
        // shows the toast and returns true, while {"cmd":{}} returns false.
        return try {
            val parser = JsonParser()
            // asJsonObject throws when the text parses to something other than an object, such as
            // an array or a bare string; the catch below maps that to false.
            val jsonObject = parser.parse(param).asJsonObject
            val cmdObj = jsonObject.getAsJsonObject("cmd")
            // A missing cmd and a missing action_name both give null here, which the blank check
            // below turns into false; a numeric primitive is read as its text.
            val actionName = cmdObj?.getAsJsonPrimitive("action_name")?.asString
            if (actionName.isNullOrBlank()) {
                false
            } else {
                // cmdObj cannot be null at this point, because a null cmd leaves actionName null
                // and takes the false branch above.
                dispatchAction(actionName, cmdObj)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    fun dispatchAction(actionName: String, cmdObj: JsonObject): Boolean {
        // Names are matched exactly and case-sensitively. They mix snake_case and camelCase, so
        // the page must send each name exactly as spelled here. Every listed name returns true
        // whether or not its action did anything; only the else branch returns false. The result
        // therefore means the name was recognised, not that the action succeeded. A missing
        // required field makes Gson's getter return null or throw, and the exception leaves this
        // method, so direct callers must handle it as parseCommand does.
        return when (actionName) {
            "show_loading", "close_loading" -> {
                //show_loading：显示loading
                //close_loading: 关闭loading

                // 此处暂不做处理
                true
            }
            "toast" -> {
                //params->msg 提示内容
                val paramsObj = cmdObj.getAsJsonObject("params")
                // A missing msg throws before the blank check is reached; the check only skips
                // empty or whitespace-only text.
                val msg = paramsObj.getAsJsonPrimitive("msg").asString
                if (!msg.isNullOrBlank()) {
                    ToastUtil3.showToast(msg)
                }
                true
            }
            "user_authentication" -> {
                //用户实名认证
                val topActivity = TopActivityTracker.INST.topActivity
                // With no top activity nothing is asked, yet the action still reports true. Once
                // the camera permission is granted, FaceVerifyGrantCallback starts face
                // verification on the activity that asked.
                if (topActivity != null) {
                        PermissionHelper.requestPermission(
                            topActivity,
                            "使用实名认证功能需要您授权相机权限用于人脸识别时采集图像",
                            "请先到应用设置中开启相机权限以保证实名认证功能正常",
                            JsMethod.FaceVerifyGrantCallback(
                                topActivity
                            ),
                            Manifest.permission.CAMERA
                        )
                }
                true
            }
            "handle_confide_btn" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                // show is read as an integer and posted unchanged on the default EventBus; what
                // each value means is left to subscribers of ConfideButtonEvent.
                val isShow = paramsObj.getAsJsonPrimitive("show").asInt
                EventBus.getDefault().post(ConfideButtonEvent(isShow))
                true
            }
            "change_phone" -> {
                val topActivity = TopActivityTracker.INST.topActivity
                if (topActivity != null) {
                    ServiceLocator.getService(IUserService::class.java).changePhone(topActivity)
                }
                true
            }
            "chat_team_schedule" -> {
                // Every field in this branch is required. A missing key throws here, before the
                // try block, so the catch below only covers failures inside the service call. This
                // action names the target id tid, while chat_schedule names it toUid.
                val paramsObj = cmdObj.getAsJsonObject("params")
                val userUrl = paramsObj.get("user_url").asString
                val docUrl = paramsObj["doc_url"].asString
                val dsmId = paramsObj["dsmId"].asLong
                val title = paramsObj["title"].asString
                val toUid = paramsObj["tid"].asString
                val oldBookingTime = paramsObj["old_booking_time"].asString
                val newBookingTime = paramsObj["new_booking_time"].asString
                try {
                    val service = ServiceLocator.getService(IImService::class.java)
                    // The three text arguments after newBookingTime are passed as empty strings,
                    // and the last two integers are fixed at 1 and 2, the same constants
                    // chat_schedule passes.
                    service.chatTeamSchedule(
                        TopActivityTracker.INST.topActivity,
                        userUrl,
                        docUrl,
                        dsmId,
                        title,
                        toUid,
                        oldBookingTime,
                        newBookingTime,
                        "",
                        "",
                        "",
                        1,
                        2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
            "go_rate" -> {
                // Uses the activity below the top one rather than the top one. The cast throws,
                // and parseCommand returns false, when there is no such activity or it is not an
                // AppCompatActivity.
                val topActivity =
                    ActivityManager.getInstance().getPreviousActivity() as AppCompatActivity
                LoadingDialogUtil.showRateDialog(
                    topActivity,
                    false,
                    true
                )
                true
            }
            "chat_schedule" -> {
                // Follows the same flow as chat_team_schedule, except that the target id comes
                // from toUid. user_title, doctor_title and linkword are also required here and
                // forwarded in place of empty strings.
                val paramsObj = cmdObj.getAsJsonObject("params")
                val userUrl = paramsObj.get("user_url").asString
                val docUrl = paramsObj["doc_url"].asString
                val dsmId = paramsObj["dsmId"].asLong
                val title = paramsObj["title"].asString
                val toUid = paramsObj["toUid"].asString
                val oldBookingTime = paramsObj["old_booking_time"].asString
                val newBookingTime = paramsObj["new_booking_time"].asString
                val userTitle = paramsObj["user_title"].asString
                val doctorTitle = paramsObj["doctor_title"].asString
                val linkword = paramsObj["linkword"].asString
                try {
                    val service = ServiceLocator.getService(IImService::class.java)
                    service.chatScheule(
                        TopActivityTracker.INST.topActivity,
                        userUrl,
                        docUrl,
                        dsmId,
                        title,
                        toUid,
                        oldBookingTime,
                        newBookingTime,
                        userTitle,
                        doctorTitle,
                        linkword,
                        1,
                        2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
            "startCms" -> if (ClickUtils.isFastClick()) {
                true
            } else {
                val topActivity = TopActivityTracker.INST.topActivity
                val userService = UserHelper.getUserService()
                val result = userService.loginByOneKeyLogin(topActivity, true)
                if (result) {
                    val WebCmsId = cmdObj.getAsJsonObject("params")
                        .getAsJsonPrimitive("location").asInt
                    UserHelper.getChatService().startP2PSession(topActivity, WebCmsId, null)
                }
                true
            }
            "to_search_list" -> if (!ClickUtils.isFastClick()) {
                val paramsObj = cmdObj.getAsJsonObject("params")
                val cateId = paramsObj.getAsJsonPrimitive("cateId").asString
                val cateTitle = paramsObj.getAsJsonPrimitive("cateTitle").asString
                ARouter.getInstance().build("/consult/list")
                    .withString("cateId", cateId)
                    .withString("cateTitle", cateTitle)
                    .withInt("showType", 0)
                    .navigation()
                true
            } else {
                true
            }
            "check_app_support" -> {
                //检查app是否支持相关业务
                val paramsObj = cmdObj.getAsJsonObject("params")
                // callback and type are both read before the blank check, so a missing key throws
                // instead of being skipped; only a present but blank callback leads to no reply.
                val callback = paramsObj.getAsJsonPrimitive("callback").asString
                val type = paramsObj.getAsJsonPrimitive("type").asInt
                if (callback.isNullOrBlank()) {
                    true
                } else {
                    // The reply is posted to the WebView's thread, where reportAppSupport maps
                    // type to 1 or 0. With a null webView nothing is posted, but the action still
                    // returns true.
                    webView?.post(Runnable { reportAppSupport(type, callback) })
                    true
                }
            }
            "navigation_count" -> {
                val params = cmdObj.getAsJsonObject("params")
                val callback = params.getAsJsonPrimitive("callback").asString
                if (callback.isNullOrBlank()) {
                    true
                } else {
                    // The activity count is taken when the posted runnable runs, not when the
                    // command arrived.
                    webView?.post(Runnable { sendNavigationCount(callback) })
                    true
                }
            }
            "has_audio_permission" -> {
                val params = cmdObj.getAsJsonObject("params")
                val callback = params.getAsJsonPrimitive("callback").asString
                if (callback.isNullOrBlank()) {
                    true
                } else {
                    // If RECORD_AUDIO is already granted, the page gets 1. Otherwise the confide
                    // service asks for permission through the FragmentActivity found from the
                    // WebView's context and replies 1 or 0 by the result. If no FragmentActivity
                    // is found, the page gets no reply at all.
                    if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                        webView?.post(Runnable { callJsSuccess(callback) })
                    } else {
                        webView?.context?.let { PopupDialog.getFragmentActivity(it) }
                            ?.let {
                                ServiceLocator.getService(IConfideService::class.java)
                                    .requestConfidePermission(it) { granted ->
                                        webView?.post(Runnable {
                                            // Like the other replies, the grant result is posted
                                            // to the WebView's thread before the page callback
                                            // runs.
                                            webView?.loadUrl("javascript:$callback(${if (granted) 1 else 0})")
                                        })
                                    }
                            }
                    }
                    true
                }
            }
            "request_gps_location" -> {
                //动态获取GPS定位
                //动态申请定位权限
                val paramsObj = cmdObj.getAsJsonObject("params")
                val callback = paramsObj.getAsJsonPrimitive("callback").asString
                // coord_type and request_authorization are optional and default to "BD09LL" and
                // false; callback is required.
                val coord_type =
                    if (paramsObj.has("coord_type")) paramsObj.getAsJsonPrimitive("coord_type").asString else "BD09LL"
                val request_authorization =
                    if (paramsObj.has("request_authorization")) paramsObj.getAsJsonPrimitive("request_authorization").asBoolean else false
                if (callback.isNullOrBlank()) {
                    true
                } else {
                    val topActivity = TopActivityTracker.INST.topActivity
                    val mapService = ServiceLocator.getService(IMapService::class.java)
                    mapService.requestGPSLocation(
                        topActivity,
                        request_authorization,
                        coord_type
                    ) { success: Boolean?, latitude: Double?, longitude: Double?, address: String? ->
                        if (success == true) {
                            val map = ArrayMap<String, Any>()
                            map["error"] = 0
                            map["latitude"] = latitude ?: 0.0
                            map["longitude"] = longitude ?: 0.0
                            val jsStr = JsonUtils.toJson(map)
                            webView?.post(Runnable { webView?.loadUrl("javascript:$callback($jsStr)") })
                        } else {
                            val map = ArrayMap<String, Any>()
                            map["error"] = -1
                            map["latitude"] = 0.0
                            map["longitude"] = 0.0
                            val jsStr = JsonUtils.toJson(map)
                            webView?.post(Runnable { webView?.loadUrl("javascript:$callback($jsStr)") })
                        }
                    }
                    true
                }
            }
            "open_map_route" -> {
                //打开地图导航
                val paramObj = cmdObj.getAsJsonObject("params")
                // All fields here are optional. Missing coordinates default to 0.0, dest_desc
                // defaults to an empty string and coord_type to "BD09LL".
                val destDesc =
                    if (paramObj.has("dest_desc")) paramObj.getAsJsonPrimitive("dest_desc").asString else ""
                val coord_type =
                    if (paramObj.has("coord_type")) paramObj.getAsJsonPrimitive("coord_type").asString else "BD09LL"
                val latitude =
                    if (paramObj.has("latitude")) paramObj.getAsJsonPrimitive("latitude").asDouble else 0.0
                val longitude =
                    if (paramObj.has("longitude")) paramObj.getAsJsonPrimitive("longitude").asDouble else 0.0
                val startLat =
                    if (paramObj.has("from_latitude")) paramObj.getAsJsonPrimitive("from_latitude").asDouble else 0.0
                val startLon =
                    if (paramObj.has("from_longitude")) paramObj.getAsJsonPrimitive("from_longitude").asDouble else 0.0
                val topActivity = TopActivityTracker.INST.topActivity
                // A coordinate that is missing or exactly 0.0 counts as no destination, and the
                // request is only logged. The start point is passed through even when it is still
                // 0.0.
                if (latitude != 0.0 && longitude != 0.0) {
                    if (topActivity == null) {
                        CallLogger.instance.log(
                            "MAP",
                            "JsMethod#open_map_route#topActivity == null"
                        )
                    } else {
                        val mapService = ServiceLocator.getService(IMapService::class.java)
                        mapService.openMapRoute(
                            topActivity as FragmentActivity,
                            destDesc,
                            coord_type,
                            startLat,
                            startLon,
                            latitude,
                            longitude
                        )
                    }
                } else {
                    CallLogger.instance
                        .log("MAP", "JsMethod#open_map_route#目的地经纬度为空")
                }
                true
            }
            "closeAlertWebView" -> {
                // The team web dialog is closed whatever is on top. closeWebKit is called as well,
                // but only when the top activity is a NewH5Activity.
                ServiceLocator.getService(IImService::class.java).closeTeamWebDialog()
                val activity = TopActivityTracker.INST.topActivity
                if (activity is NewH5Activity) {
                    activity.closeWebKit()
                }
                true
            }
            "share_wx_miniapp" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                val gson = Gson()
                // Gson maps the whole params object onto ShareMiniAppParams. Each share field used
                // below falls back to an empty string when absent.
                val shareParams = gson.fromJson(paramsObj.toString(), ShareMiniAppParams::class.java)

                //解析base64编码的bitmap
                val imageBase64 = shareParams.share?.imageBase64 ?: ""
                // When the image is missing or not a decodable picture, decodeByteArray returns
                // null and the share goes out with a null icon. Text that is not valid Base64
                // throws IllegalArgumentException instead.
                val decode = Base64.decode(imageBase64, Base64.DEFAULT)
                val icon = BitmapFactory.decodeByteArray(decode, 0, decode.size)

                ShareUtils.shareSmallWeixin(
                    TopActivityTracker.INST.topActivity,
                    shareParams.share?.title ?: "",
                    shareParams.share?.share_url ?: "",
                    shareParams.share?.desc ?: "",
                    icon,
                    shareParams.share?.minProgramPath ?: "",
                    shareParams.share?.minProgramId ?: "",
                    null
                )
                true
            }
            "to_confide_home" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                // doctorId, confideId and doctorUid are optional and default to empty strings. The
                // page URL is the configured base URL with ConfideIdCodec's encoding of confideId
                // appended. The cast of the top activity to FragmentActivity throws when it is of
                // another type.
                var doctorId = ""
                if (paramsObj.has("doctorId")) {
                    doctorId = paramsObj.getAsJsonPrimitive("doctorId").asString
                }
                var confideId = ""
                if (paramsObj.has("confideId")) {
                    confideId = paramsObj.getAsJsonPrimitive("confideId").asString
                }
                var doctorUid = ""
                if (paramsObj.has("doctorUid")) {
                    doctorUid = paramsObj.getAsJsonPrimitive("doctorUid").asString
                }
                val topActivity = TopActivityTracker.INST.topActivity
                val confideService = ServiceLocator.getService(IConfideService::class.java)
                val confidePageUrl =
                    UrlConfig.AppConfigHolder.getBaseUrl() + ConfideIdCodec.encode(confideId)
                confideService.showExpertDetailDialog(
                    (topActivity as FragmentActivity),
                    confidePageUrl,
                    doctorId,
                    doctorUid
                )
                true
            }
            "to_confide_call" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                // Both fields are required. orderId arrives as a string, and toLong() throws
                // NumberFormatException for non-numeric text, so the route is never opened in that
                // case.
                val doctorId = paramsObj.getAsJsonPrimitive("doctorId").asString
                val orderId = paramsObj.getAsJsonPrimitive("orderId").asString
                CallLogger.instance.log("Agora", "doctorId:$doctorId")
                ARouter.getInstance().build("/av/AudioHomeActivity")
                    .withString("doctorId",doctorId)
                    .withLong("orderId", orderId.toLong())
                    .navigation()
                true
            }
            "open_wxMini" -> {
                //跳转小程序
                val paramsObj = cmdObj.getAsJsonObject("params")
                // A new API object is created for each call from the top activity and
                // JsImpl.wxAppId. userName and minProgramPath are required, and miniprogramType is
                // fixed at 0.
                val api = WXAPIFactory.createWXAPI(TopActivityTracker.INST.topActivity, JsImpl.wxAppId)
                val req = WXLaunchMiniProgram.Req()
                req.userName = paramsObj.get("userName").asString
                req.path = paramsObj.get("minProgramPath").asString
                req.miniprogramType = 0
                api.sendReq(req)
                true
            }
            "confide_dial" -> {
                // id is read as an integer, and the data object is forwarded as its JSON text
                // rather than parsed further.
                val doctorId = cmdObj.get("params").asJsonObject.getAsJsonPrimitive("id").asInt
                val data = cmdObj.get("params").asJsonObject.getAsJsonObject("data").toString()

                val topActivity = TopActivityTracker.INST.topActivity
                // confideDial runs at once when getIsOnlineRtm() is true. Otherwise loginRtm is
                // called first with the current user's uid, and the dial happens only in its
                // success callback, with a toast on failure. topActivity is captured before the
                // login, so the dial uses the activity that was on top when the command arrived.
                if (!ServiceLocator.getService(IAudioImService::class.java).getIsOnlineRtm()) {
                    CallLogger.instance.log("Rtm", "JsMethod#confide_dial#login()")
                    ServiceLocator.getService(IAudioImService::class.java)
                        .loginRtm(UserHelper.getUserService().userInfo?.uid) { success: Boolean, _: String? ->
                            if (success) {
                                val confideService =
                                    ServiceLocator.getService(IConfideService::class.java)
                                confideService.confideDial(doctorId, data, topActivity)
                            } else {
                                ToastUtil3.showToast("请重新拨打")
                            }
                            return@loginRtm
                        }
                } else {
                    val confideService = ServiceLocator.getService(IConfideService::class.java)
                    confideService.confideDial(doctorId, data, topActivity)
                }
                true
            }
            "agoraDial" -> {
                val params = cmdObj.getAsJsonObject("params")
                val topActivity = TopActivityTracker.INST.topActivity
                // Nothing happens without a FragmentActivity from the WebView's context. params is
                // forwarded as its JSON text only after the permission is granted. This call
                // passes false as the second argument, whereas has_audio_permission passes none.
                webView?.context?.let { PopupDialog.getFragmentActivity(it) }
                    ?.let {
                        ServiceLocator.getService(IConfideService::class.java)
                            .requestConfidePermission(it,false) { granted ->
                                if (granted) {
                                    ServiceLocator.getService(IAudioImService::class.java)
                                        .agoraDial(
                                            topActivity, params.asJsonObject.toString(),
                                            UserHelper.getUserService().userInfo?.uid
                                        )
                                } else {
                                    ToastUtil3.showToast("您禁止了麦克风权限，请到设置页手动打开权限")
                                }
                            }
                    }
                true
            }
            "go_course_chapter_detail" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                // courseId, chapterId and resourcesType are all required; a missing one throws
                // before the course service is called.
                val courseId = paramsObj["courseId"].asString
                val chapterId = paramsObj.get("chapterId").asString
                val resourcesType = paramsObj.get("resourcesType").asString
                val courseService = ServiceLocator.getService(ICourseService::class.java)
                courseService.toCourseLessonDetail(TopActivityTracker.INST.topActivity, courseId, chapterId)
                true
            }
            "courseShare" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                val title = paramsObj.getAsJsonPrimitive("title").asString
                val url = paramsObj.getAsJsonPrimitive("share_url").asString
                val desc = paramsObj.getAsJsonPrimitive("desc").asString
                val cover = paramsObj.getAsJsonPrimitive("cover").asString
                // All four fields are required. The dialog is shown on the top activity's
                // fragmentManager under the tag "course".
                YDLShareDialog.create(
                    TopActivityTracker.INST.topActivity,
                    title,
                    url,
                    desc,
                    cover
                ).show(
                    TopActivityTracker.INST.topActivity.fragmentManager,
                    "course"
                )
                true
            }
            "updateEventPoint" -> {
                // Order matters here. When a callback is present, it first receives the
                // BeforeEvent already stored in EventTracker, and only then is the stored value
                // replaced by the new event. Example: a command carrying both event and callback
                // hands the previous value to the page and keeps the new one for the next call.
                // The cast to NewH5Activity throws when another activity is on top.
                val paramsObj = cmdObj.getAsJsonObject("params")
                var event = ""
                if (paramsObj.has("event")) {
                    event = paramsObj.getAsJsonPrimitive("event").asString
                }
                var callback = ""
                if (paramsObj.has("callback")) {
                    callback = paramsObj["callback"].asString
                }
                if (!TextUtils.isEmpty(callback)) {
                    val topActivity = TopActivityTracker.INST.topActivity
                    val jsStr =
                        callback + "(" + JsonUtils.toJson(EventTracker.beforeEvent) + ")"
                    (topActivity as NewH5Activity).callJSFunc(jsStr)
                }
                // event is JSON text parsed into a BeforeEvent. It is stored in the shared
                // EventTracker.beforeEvent, where every later updateEventPoint call reads it.
                if (!TextUtils.isEmpty(event)) {
                    val beforeEvent =
                        JsonUtils.fromJson(event, BeforeEvent::class.java)
                    EventTracker.beforeEvent = beforeEvent
                }
                true
            }
            "installwechat" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                var callback = ""
                if (paramsObj.has("callback")) {
                    callback = paramsObj["callback"].asString
                }
                if (!TextUtils.isEmpty(callback)) {
                    // The script is callback(1) when the package com.tencent.mm is installed and
                    // callback(0) otherwise; a callback named onWx gives "onWx(1)". It is passed
                    // without the "javascript:" prefix. A NewH5Activity on top runs it itself, and
                    // any other activity hands it to the course service's checkInstallWechat.
                    val topActivity = TopActivityTracker.INST.topActivity
                    val jsStr =
                        callback + "(" + (if (PackageUtils.isAppInstalled(
                                topActivity,
                                "com.tencent.mm"
                            )
                        ) 1 else 0) + ")"
                    if (topActivity is NewH5Activity) {
                        topActivity.callJSFunc(jsStr)
                    } else {
                        val courseService =
                            ServiceLocator.getService(ICourseService::class.java)
                        courseService.checkInstallWechat(topActivity, jsStr)
                    }
                }
                true
            }
            "callTRTCRoom" -> {
                val data = cmdObj.getAsJsonObject("params").getAsJsonObject("data").toString()
                val topActivity = TopActivityTracker.INST.topActivity
                true
            }
            "call_telPhone" -> {
                // phonenumber is required. ACTION_DIAL opens the dialer with the number filled in,
                // leaving the user to place the call. Nothing opens when no activity is on top.
                val telPhone = cmdObj["params"].asJsonObject.getAsJsonPrimitive("phonenumber").asString
                if (telPhone != null) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telPhone"))
                    val topActivity = TopActivityTracker.INST.topActivity
                    topActivity?.startActivity(intent)
                }
                true
            }
            "getSystemLanguage" -> {
                //获取系统语言
                val params = cmdObj.getAsJsonObject("params")
                val callback = params.getAsJsonPrimitive("callback").asString
                if (callback.isNullOrBlank()) {
                    true
                } else {
                    // The language is read now but sent later on the WebView's thread, where
                    // callJsWithResult quotes it as a JSON string.
                    val language = LanguageUtils.getSystemLanguage()
                    webView?.post(Runnable { callJsWithResult(callback, language) })
                    true
                }
            }
            "open_app_eval_list" -> {
                //打开用户评论页面
                val params = cmdObj.getAsJsonObject("params")
                val url = params.getAsJsonPrimitive("url").asString
                // url is required and opens in a new NewH5Activity, with an empty string as the
                // second H5Params argument.
                NewH5Activity.start(TopActivityTracker.INST.topActivity, H5Params(url, ""))
                true
            }
            "check_first_experience_support" -> {
                val params = cmdObj.getAsJsonObject("params")
                val callback = params.getAsJsonPrimitive("callback").asString
                if (callback.isNullOrBlank()) {
                    true
                } else {
                    // listenerUid, serviceType and element are read only when callback is
                    // non-blank, so they are required only in that case. The result is loaded
                    // straight from the service callback without posting to the WebView's thread,
                    // and a null webView drops it.
                    val listenerUid = params.getAsJsonPrimitive("listenerUid").asLong
                    val serviceType = params.getAsJsonPrimitive("serviceType").asInt
                    val from_element = params.getAsJsonPrimitive("element").asString

                    val confideService = ServiceLocator.getService(IConfideService::class.java)
                    confideService.checkAndShowQuickConfideDialog(
                        TopActivityTracker.INST.topActivity as FragmentActivity,
                        listenerUid,
                        serviceType,
                        from_element ?: ""
                    ) { supported: Boolean ->
                        if (supported) {
                            webView?.loadUrl("javascript:$callback(1)")
                        } else {
                            webView?.loadUrl("javascript:$callback(0)")
                        }
                    }
                    true
                }
            }
            "showHomeworkButton" -> {
                val paramsObj = cmdObj.getAsJsonObject("params")
                // text and url are required and handed unchanged to the course service together
                // with the top activity.
                val text = paramsObj["text"].asString
                val url = paramsObj["url"].asString
                val courseService = ServiceLocator.getService(ICourseService::class.java)
                courseService.handleHomeworkButtonLogic(TopActivityTracker.INST.topActivity, text, url)
                true
            }
            else -> false
        }
    }

    /**
     * Permission callback used by user_authentication. It keeps the activity that asked, so
     * verification starts on that activity even if another has come on top since. A missing user
     * uid is passed on as an empty string.
     */
    class FaceVerifyGrantCallback(private val activity: Activity) :
        PermissionCallback {
        override fun onGranted() {
            val faceService = ServiceLocator.getService(IFaceService::class.java)
            faceService.h5FaceVerify(
                activity, UserHelper.getUserService().userInfo?.uid ?: ""
            )
        }

        /**
         * A denial ends the flow with no service call and no reply to the page.
         */
        override fun onDenied() {
        }

    }

    /**
     * The helpers below run only through webView?.post above, so they are never reached with a
     * null webView. They reply by loading a javascript: URL whose argument is inserted as written.
     */
    private fun callJsSuccess(callback: String?) {
        webView!!.loadUrl("javascript:$callback(1)")
    }

    private fun sendNavigationCount(callback: String) {
        // The count is read when this runs; for example, three tracked activities give
        // callback(3).
        val count = ActivityManager.getActivityCount()
        webView!!.loadUrl("javascript:$callback($count)")
    }

    private fun callJsWithResult(callback: String?, result: String) {
        // Gson's toJson wraps the string in quotes and escapes it, so the result en arrives in the
        // page as callback("en").
        webView!!.loadUrl("javascript:$callback(${Gson().toJson(result)})")
    }

    /**
     * 回调js是否支持该类型：1~7 支持，其余不支持
     */
    private fun reportAppSupport(supportType: Int, callback: String) {
        // Example: type 4 gives callback(1), while 0 or 8 give callback(0).
        when (supportType) {
            1, 2, 3, 4, 5, 6, 7 -> webView!!.loadUrl(
                "javascript:$callback(1)"
            )
            else -> webView!!.loadUrl("javascript:$callback(0)")
        }
    }
}
