/*
 * Receives actions sent by web pages shown in NewH5Activity and turns each into native behaviour:
 * opening screens through ServiceLocator modules or routes, launching payments, starting IM chats,
 * showing share, pay and picker dialogs, and answering the page through evaluateJs. Nearly all
 * handlers act on the one activity given to the constructor. Most module lookups sit inside empty
 * catch blocks, so a missing service or a bad parameter ends the action silently. The payment
 * handlers store a success URL on activity.callbackUrl before calling startActivityForResult. The
 * schedule flow fetches time ranges off the main thread, cuts them into ten-minute slots grouped
 * by day and by morning or afternoon, shows a three-level picker, and sends the chosen slot back
 * to the page.
 */
package com.jalvitra.welreno.modular.service.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.bean.TimePickerItem;
import com.jalvitra.welreno.functions.UserManager;
import com.jalvitra.welreno.http.AppRepository;
import com.jalvitra.welreno.settings.SwitchSettings;
import com.obtenia.confide.api.IConfideService;
import com.obtenia.course.api.ICourseService;
import com.obtenia.media.audio.player.AudioPlayer;
import com.obtenia.media.view.floating.PlayerFloatHelper;
import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.obtenia.webview.bean.H5JsBean;
import com.obtenia.ydl_router.manager.Router;
import com.obtenia.ydlcommon.app.ChannelConfig;
import config.UrlConfig;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.utils.Base64ImageSaver;
import com.obtenia.ydlcommon.utils.activity.ActivityStackManager;
import com.obtenia.ydlcommon.utils.remind.ToastHelper;
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtils;
import com.welreno.consultant.api.IConsultantService;
import com.welreno.dynamic.api.IDynamicService;
import com.welreno.fm.api.service.IFMService;
import com.welreno.im.api.bean.ImRequestCallback;
import com.welreno.im.api.service.IImService;
import com.welreno.im.extra.TeamChatExtra;
import com.welreno.im.session.SessionHelper;
import com.welreno.tests.api.service.ITestsApiService;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.service.IAppService;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydl_pay.common.CommonPayDialog;
import com.welreno.ydl_pay.pay.PayActivity;
import com.welreno.ydl_pay.pay.PayParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Stateless except for the picker, the debounce timestamp and the activity reference, so one
 * instance per activity is expected; several handlers call finish on that activity, after which
 * later calls still reach it.
 */
public class H5Bridge implements H5ActionHandler {
    /**
     * Host page that every screen launch, dialog and JS callback is built on; it is public and not
     * final, and a few handlers null-check it while most use it directly.
     */
    public NewH5Activity activity;
    /**
     * Rebuilt on every fetchTimeSchedule response; only the newest picker is kept here.
     */
    private OptionsPickerView<String> timePicker;
    /**
     * Time of the last payOrShowUser call that got through; starts at 0 so the first call always
     * passes.
     */
    private long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two accepted payOrShowUser calls.
     */
    private static final int clickIntervalMs = 500;

    public H5Bridge(NewH5Activity activity) {
        this.activity = activity;
    }

    /**
     * Accepts the action and does nothing; the other no-op parameter handlers below behave the
     * same way.
     */
    @Override
    public void ignoreParams(H5JsBean.Params bean) {

    }

    @Override
    public void openH5Page(H5JsBean.Params bean) {
        LogUtil.log("openH5 params: " + bean.toString());
        // Only the URL and the share and menu settings from the bean are passed on; the second
        // H5Params argument is null.
        H5Params params = new H5Params(bean.getUrl(), null);
        params.setShareData(bean.getShare());
        params.setShowMenu(bean.getDot_flag());
        NewH5Activity.start(activity, params);
    }

    @Override
    public void openActiveDetail(String params) {
        LogUtil.log("active_detail");
        try {
            IDynamicService service = ServiceLocator.getService(IDynamicService.class);
            // A non-numeric params string makes parseInt throw NumberFormatException, which the
            // empty catch swallows, so nothing opens.
            service.startTrendsDetail(activity, Integer.parseInt(params), false, false, false, false, 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void openCourseList() {
        LogUtil.log("course_list");
        Router.Companion.router("ydl-user://");
    }

    @Override
    public void openCoursePlay(H5JsBean.Params bean) {
        // An empty course id stops here with a toast; a non-numeric id passes this check and fails
        // silently in Integer.valueOf below.
        if (TextUtils.isEmpty(bean.getCourse_id())) {
            ToastUtils.showToast("参数错误，请重试");
            return;
        }
        try {
            ICourseService service = ServiceLocator.getService(ICourseService.class);
            service.startCoursePlayActivity(activity, Integer.valueOf(bean.getCourse_id()), bean.getCoursePlayUrl(), 1,
                    bean.getMediaType());
        } catch (Exception e) {
        }
    }

    @Override
    public void openCourseComment(H5JsBean.Params bean) {
        try {
            ICourseService service = ServiceLocator.getService(ICourseService.class);
            service.startCourseCommentActivity(activity, bean.getCourse_id());
        } catch (Exception e) {
        }
    }

    @Override
    public void openCourseReply(H5JsBean.Params bean) {
        LogUtil.log("courseComment");
        try {
            ICourseService service = ServiceLocator.getService(ICourseService.class);
            service.startCourseReplyActivity(activity, bean.getCourse_id());
        } catch (Exception e) {
        }
    }

    @Override
    public void contactAssistant() {
        LogUtil.log("contactYi");
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            // Fixed id and name values are sent for this session; openChat routes uid 14 here as
            // well.
            service.startP2PSession(activity, -1, "14", "14", "客服小壹", "14");
        } catch (Exception e) {
        }
    }

    @Override
    public void contactCourseHelper() {
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            service.startP2PSession(activity, -1, "4108805", "4108805", "课程小助手-壹壹", "4108805");
        } catch (Exception e) {
        }
    }

    @Override
    public void skipParams(H5JsBean.Params bean) {

    }

    @Override
    public void openTopicDetail(String params) {
        LogUtil.log("OpenTopicDetail");
        try {
            IDynamicService service = ServiceLocator.getService(IDynamicService.class);
            // The dynamic module builds the Intent and this class starts it, so a null Intent
            // would throw inside the try and be swallowed.
            Intent intent = service.topicDetailIntent(activity, false, params);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openMember(String params) {
        LogUtil.log("OpenMember");
        try {
            IDynamicService service = ServiceLocator.getService(IDynamicService.class);
            Intent intent = service.membersIntent(activity, params);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openArticle() {
        LogUtil.log("OpenArticle");
        Router.Companion.router("ydl-user://article/list");

    }

    @Override
    public void openFmList() {
        LogUtil.log("OpenFmList");
        try {
            IFMService service = ServiceLocator.getService(IFMService.class);
            Intent intent = service.fmListIntent(activity);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openFmDetail(int fmId) {
        LogUtil.log("OpenFmDetail");
        try {
            IFMService service = ServiceLocator.getService(IFMService.class);
            Intent intent = service.fmDetailIntent(activity, fmId);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void sendTrend() {
        LogUtil.log("SendTrend");
        try {
            IDynamicService service = ServiceLocator.getService(IDynamicService.class);
            Intent intent = service.publishTrendIntent(activity);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void sendResultTrend(String content, String img, String share_title, String url) {
        LogUtil.log("SendResultTrend");
        // Called from the JS side, so the dialog is posted to the UI thread before it is built.
        activity.runOnUiThread(() -> showShareDialog(img, url, content, share_title));
    }

    @Override
    public void sendInfoToConversation(H5JsBean.Params bean) {
        LogUtil.log("SendInfo");
        try {
            ITestsApiService service = ServiceLocator.getService(ITestsApiService.class);
            // Reads title, cover and share URL from bean.getShare(); a bean without a share object
            // throws inside the try and nothing opens.
            Intent intent = service.getSelectConversationActivityIntent(activity, 1, bean.getShare().getTitle(), bean.getShare().getCover(),
                    bean.getId(), bean.getUrl(), bean.getShare().getShare_url());
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void openExpertSearchWithParams(H5JsBean.Params bean) {
        try {
            IConsultantService service = ServiceLocator.getService(IConsultantService.class);
            // The bean is not read; the search always starts with the same fixed arguments.
            service.startExpertSearchActivity(activity, "0", "", 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void openExpertsHome(H5JsBean.Params bean) {
        LogUtil.log("OpenExpertsHome");
        openH5Page(bean);
    }

    @Override
    public void openTest(H5JsBean.Params bean) {
        LogUtil.log("OpenTest");
        openH5Page(bean);
    }

    @Override
    public void openGroupChat(int teamId, int type) {
        LogUtil.log("chatTeam");
        Log.e("js", "群聊直播---------");
        // A team id of 0 is rejected with a toast; any other value is turned into a string for the
        // session.
        if(teamId==0){
            ToastUtils.showToast("群信息有误，请联系客服");
            return;
        }
        String id = teamId+"";
        // The int type is passed as a string inside TeamChatExtra.
        SessionHelper.startTeamSession(activity, id, null, new TeamChatExtra(type + ""));
    }

    @Override
    public void greetAndChat(int expertType, int uid, int extraKeyZp, String zpValue, int extraKeyContentId) {
        // uid 0 is rejected before any message is sent or chat opened.
        if (uid == 0) {
            ToastUtils.showToast("参数错误，请刷新页面后重试");
            return;
        }
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            // A fixed greeting text is sent first; the callback only reports failures with toasts
            // and does nothing on success.
            service.createTextMessage(String.valueOf(uid), "你好，我想找你倾诉，请尽快上线私聊我，我在等你。", new ImRequestCallback<Void>() {
                @Override
                public void onSuccess(@Nullable Void data) {
                }

                @Override
                public void onFailed(int code) {
                    // Failure code 7101 gets its own toast text; every other code gets a generic
                    // send-failure text.
                    ToastUtils.showToast(code == 7101 ? "您已被对方拉黑！" : "发送失败");
                }

                @Override
                public void onException(@Nullable Throwable exception) {
                    ToastUtils.showToast("发送异常");
                }
            });
        } catch (Exception e) {
        }
        // Chat is opened right after createTextMessage returns, not from its callback, and in a
        // separate try so it still opens when sending throws; the content id is passed as 0 here,
        // unlike openChat.
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            service.startChat(activity, String.valueOf(uid), 1, extraKeyZp, 0, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void openChat(int type, int uid, int extraKeyZp, String zpValue, int extraKeyContentId, boolean closeCurrentActivity) {
        LogUtil.log("chat");
        // uid 为 14 时联系客服
        if (("" + uid).equals("14")) {
            contactAssistant();
        } else {
            try {
                IImService service = ServiceLocator.getService(IImService.class);
                // Chooses between a chat that replaces the current one and a normal chat that
                // carries the zp key and content id.
                if (closeCurrentActivity) {
                    service.startChatCloseReplaceChat(activity, String.valueOf(uid));
                } else {
                    service.startChat(activity, String.valueOf(uid), 1, extraKeyZp, extraKeyContentId, false);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void dropParams(H5JsBean.Params bean) {

    }

    @Override
    public void openUrlInActivity(String url) {
        // Loads into the current web view instead of opening a new page.
        activity.loadUrl(url);
    }

    @Override
    public void openFmById(int id) {
        activity.openById(id);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            activity.showLoading();
        } else {
            activity.hideLoading();
        }
    }

    @Override
    public void openRecharge() {
        // Stops when the login check returns false; the recharge screen opens only for a logged-in
        // user.
        if (!UserManager.loginByOneKeyLogin2(activity, true)){
            return;
        }
        try {
            IAppService service = ServiceLocator.getService(IAppService.class);
            activity.startActivity(service.rechargeIntent(activity));
        } catch (Exception e) {
        }
    }

    @Override
    public void logNativeCall(H5JsBean bean) {
        LogUtil.log("ydlNative");
    }

    @Override
    public void bindWeChat() {
        try {
            IUserService mUserService = ServiceLocator.getService(IUserService.class);
            mUserService.wxBindToInputhonePage(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void payAppointment(H5JsBean.Params bean) {
        LogUtil.log("pay");
        PayParams params = new PayParams();
        params.setPayId(bean.getPayId());
        // getMoney is parsed with Float.valueOf, so the bean must carry a numeric money string
        // here.
        params.setNeedPay(Float.valueOf(bean.getMoney()));
        params.setTitle("预约咨询");
        params.setVisibleIndemnity(true);
        params.setMerchantType(bean.getMerchantType());
        //购买成功回调

        if (activity != null) {
            // The success URL is stored on the activity before payment starts; appointment,
            // receipt and course payments all use request code 33.
            activity.callbackUrl = bean.getSucc();
            activity.startActivityForResult(PayActivity.Companion.newIntent(activity, params), 33);
        }
    }

    @Override
    public void payReceipt(H5JsBean.Params bean) {
        LogUtil.log("pay_receipt");
        PayParams params = new PayParams();
        params.setPayId(bean.getPayId());
        // Same flow as payAppointment with the same title and indemnity flag; only the log tag
        // differs.
        params.setNeedPay(Float.valueOf(bean.getMoney()));
        params.setTitle("预约咨询");
        params.setVisibleIndemnity(true);
        params.setMerchantType(bean.getMerchantType());
        //购买成功回调

        if (activity != null) {
            activity.callbackUrl = bean.getSucc();
            activity.startActivityForResult(PayActivity.Companion.newIntent(activity, params), 33);
        }
    }

    @Override
    public void payCourse(H5JsBean.Params bean) {
        LogUtil.log("pay_course");
        PayParams params = new PayParams();
        params.setPayId(bean.getPayId());
        params.setNeedPay(Float.valueOf(bean.getMoney()));
        // Unlike the two handlers above, the indemnity flag is not set for course payment.
        params.setTitle("课程");
        params.setMerchantType(bean.getMerchantType());

        if (activity != null) {
            activity.callbackUrl = bean.getSucc();
            activity.startActivityForResult(PayActivity.Companion.newIntent(activity, params), 33);
        }

    }

    @Override
    public void payTest(H5JsBean.Params bean) {
        LogUtil.log("pay_course");

        // Nothing happens when the bean has neither a pay id nor a test item id.
        if (TextUtils.isEmpty(bean.getPayId()) && bean.getTest_items_id() == 0) {
            return;
        }
        if (activity != null) {
            activity.callbackUrl = bean.getSucc();
        }
        PayParams params = new PayParams();

        // payId 为空而 id 存在时，直接用 id 支付
        if (TextUtils.isEmpty(bean.getPayId()) && bean.getTest_items_id() != 0) {
            // In this branch the test item id becomes the pay id, the price is taken from
            // getPrice, and inlet 2 is set.
            params.setNeedPay(bean.getPrice());
            params.setPayId(String.valueOf(bean.getTest_items_id()));
            params.setTitle("心理测试");
            params.setBtnPayText("(￥" + bean.getPrice() + ") 确认付款");
            params.setInlet(2);
        } else if (!TextUtils.isEmpty(bean.getPayId()) && !TextUtils.isEmpty(bean.getOrderId())) {
            // Used when both a pay id and an order id are present; inlet 1 and type 2 mark this
            // path and the coupon is subtracted for the button text.
            params.setInlet(1);
            params.setPayId(bean.getPayId());
            params.setNeedPay(bean.getPrice());
            params.setTitle("心理测试");
            params.setType(2);

            // 优惠券金额
            float coupon;
            // An empty coupon string counts as 0, otherwise it is parsed as a float.
            if (TextUtils.isEmpty(bean.getCouponMoney())) {
                coupon = 0f;
            } else {
                coupon = Float.valueOf(bean.getCouponMoney());

            }
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Example: price 29.9 and coupon "10" give 19.9, shown as "19.90" by the two-decimal
            // pattern.
            String final_money = decimalFormat.format(bean.getPrice() - coupon);
            params.setBtnPayText("（￥" + final_money + "）确认付款");
            // The coupon amount is passed to PayParams as well as being reflected in the button
            // text.
            params.setCoupon_money(coupon);
        } else {
            // Fallback when only a pay id is present: the money string is parsed as in the other
            // payment handlers.
            params.setPayId(bean.getPayId());
            params.setNeedPay(Float.valueOf(bean.getMoney()));
            params.setTitle("测评");
        }
        params.setMerchantType(bean.getMerchantType());

        // Test payments use request code 44, unlike the 33 used by the other payment handlers.
        activity.startActivityForResult(PayActivity.Companion.newIntent(activity, params), 44);
    }

    @Override
    public void logVisitEval(H5JsBean.Params bean) {
        LogUtil.log("VistEval");
        openH5Page(bean);
    }

    @Override
    public void payOrShowUser(H5JsBean.Params bean) {
        // Debounce: with calls at 1000, 1300 and 1600 ms, the 1300 call is dropped (300 < 500) and
        // the 1600 call passes (600 ≥ 500).
        if (System.currentTimeMillis() - lastClickTime < clickIntervalMs){
            return;
        }
        // The timestamp is updated before the user check, so a call without user info still blocks
        // the next one for 500 ms.
        lastClickTime = System.currentTimeMillis();
        LoginSession.UserInfo userBean = UserManager.getUserInfo2();
        // Without stored user info no dialog is shown and no message is given.
        if (userBean != null) {
            activity.runOnUiThread(() -> showPayDialog(bean,userBean));
        }
    }

    @Override
    public void logOrderByApp(H5JsBean.Params bean) {
        LogUtil.log("onorder_by_app");
    }

    @Override
    public void setOrderTimeResult(H5JsBean.Params bean) {
        LogUtil.log("order_set_time");

        // The activity's own launching Intent is reused as the result data, with the schedule id
        // and time added.
        Intent intent = activity.getIntent();
        intent.putExtra("schedule_id", bean.getSchedule_id());
        intent.putExtra("schedule_time", bean.getSchedule_time());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Called after finish so the closing uses this exit animation.
        activity.overridePendingTransition(0, R.anim.app_activity_open_down);
    }

    @Override
    public void openH5AndFinish(String url) {
        // The new page is started before anything is finished, so it is already queued when the
        // current screens close.
        H5Params params = new H5Params(url, null);
        NewH5Activity.start(activity,params);
        // Finishes whatever is on top of the activity stack, then this activity as well.
        if (ActivityStackManager.getInstance().getTopActivity()!=null){
            ActivityStackManager.getInstance().getTopActivity().finish();
        }
        activity.finish();
    }

    @Override
    public void openTestDetail(H5JsBean.Params bean) {
        try {
            ITestsApiService service = ServiceLocator.getService(ITestsApiService.class);
            // Only the test item id is passed; no activity is supplied to the service.
            service.testDetailH5(String.valueOf(bean.getTest_items_id()));
        } catch (Exception e) {
        }
    }

    @Override
    public void callActivityMethod(H5JsBean.Params bean) {
        if (activity != null) {
            // Hands the whole bean back to the activity for its own action handling.
            activity.handleAction(bean);
        }
    }

    @Override
    public void openExpertSearch(int categoryId) {
        try {
            IConsultantService service = ServiceLocator.getService(IConsultantService.class);
            // Unlike openExpertSearchWithParams, this passes the given category id as a string.
            service.startExpertSearchActivity(activity, String.valueOf(categoryId));
        } catch (Exception e) {
        }
    }

    @Override
    public void openChatSchedule(H5JsBean.Params bean) {
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            service.chatScheule(activity, bean.getUser_url(), bean.getDoc_url(), bean.getDsmId(), bean.getTitle(), bean.getToUid());
        } catch (Exception e) {
        }
    }

    @Override
    public void showAxbConfirm(H5JsBean.Params bean) {
        try {
            IConfideService service = ServiceLocator.getService(IConfideService.class);
            service.showAxbConfirmDialog(activity, 1, bean.getPhoneNumber());
        } catch (Exception e) {
        }
    }

    @Override
    public void openConfideHome() {
        try {
            IConfideService service = ServiceLocator.getService(IConfideService.class);
            service.startCondifeHomePage(activity, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void copyWeixin(H5JsBean.Params bean) {
        String weixin = bean.getWeixin();
        // The text is placed on the clipboard under the fixed label "Label"; no confirmation is
        // shown here.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", weixin);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void sendEvent(H5JsBean.Params event) {
        activity.dispatchEvent(event);
    }

    @Override
    public void saveImage(H5JsBean.Params bean) {
        Base64ImageSaver.save(activity, bean.getImageBase64());
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void openTestH5(H5JsBean.Params bean) {
        // Navigates by ARouter path instead of ServiceLocator; the result URL is built from the H5
        // base URL, the path "ceshi/result/" and the test result id.
        ARouter.getInstance().build("/test/select_conversation")
                .withInt("flag", 1)
                .withString("title", bean.getShare().getTitle())
                .withString("head", bean.getShare().getCover())
                .withInt("id", bean.getTest_items_id())
                .withString("share_url", bean.getShare().getShare_url())
                .withString("url", UrlConfig.Companion.getH5BaseUrl() + "ceshi/result/" + bean.getTestResultId())
                .navigation();
    }

    @Override
    public void openAccountHistory(H5JsBean.Params bean) {
        // Same login gate as openRecharge before the account history screen opens.
        if (!UserManager.loginByOneKeyLogin2(activity, true)){
            return;
        }
        try {
            IAppService appService = ServiceLocator.getService(IAppService.class);
            activity.startActivity(appService.accountHistoryIntent(activity));
        } catch (Exception e) {
        }
    }

    @Override
    public void setSwitchState(H5JsBean.Params bean) {
        if (activity != null) {
            activity.setSwitch(bean.getSwitch());
        }
    }

    @Override
    public void showShareFromParams(H5JsBean.Params bean) {
        // Each of activity, bean and share is checked, so an incomplete bean just shows nothing.
        if (activity != null && bean != null && bean.getShare() != null) {
            YDLShareDialog.Companion.newShareDialog(activity, bean.getShare().getTitle(), bean.getShare().getShare_url(),
                    bean.getShare().getDesc(), bean.getShare().getCover()).show(activity.getFragmentManager(), "lose");
        }
    }

    @Override
    public void openTestResult(H5JsBean.Params bean) {
        // A result id of 0 means there is no result to open.
        if (bean.getTestResultId() != 0) {
            try {
                ITestsApiService service = ServiceLocator.getService(ITestsApiService.class);
                service.testH5Result(bean.getTestResultId().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void openTestsHome() {
        Router.Companion.router("ydl-user://tests/home");
    }

    @Override
    public void openFeedback() {
        try {
            IAppService appService = ServiceLocator.getService(IAppService.class);
            activity.startActivity(appService.feedBackIntent(activity));
        } catch (Exception e) {
        }
    }

    @Override
    public void goBackInWebView() {
        activity.goBack();
    }

    @Override
    public void setSwitchStatus(H5JsBean.Params bean) {
        // Status 1 turns the switch on; any other value turns it off.
        if (bean.getSwitchStatus() == 1) {
            SwitchSettings.setSwitchOn(true);
        } else {
            SwitchSettings.setSwitchOn(false);
        }
    }

    @Override
    public void openMainTab(H5JsBean.Params bean) {
        // Opens the main screen on the tab named by the bean, then closes this page.
        activity.startActivity(MainActivity.newIntent(activity, bean.getSelectTab(), false));
        activity.finish();
    }

    @Override
    public void refreshWebContent() {
        activity.refreshWebContent();
    }

    @Override
    public void reloadWebView() {
        activity.reloadWebView();
    }

    @Override
    public void refreshPage() {
        activity.refreshPage();
    }

    @Override
    public void refreshTitle() {
        activity.refreshTitle();
    }

    @Override
    public void openInternalH5(H5JsBean.Params bean) {
        // These open-H5 variants differ only in name; each delegates to openH5Page with the same
        // bean.
        openH5Page(bean);
    }

    @Override
    public void openExternalH5(H5JsBean.Params bean) {
        openH5Page(bean);
    }

    @Override
    public void openH5Share(H5JsBean.Params bean) {
        openH5Page(bean);
    }

    @Override
    public void openH5Detail(H5JsBean.Params bean) {
        openH5Page(bean);
    }

    @Override
    public void openH5Article(H5JsBean.Params bean) {
        openH5Page(bean);
    }

    @Override
    public void openH5Profile(H5JsBean.Params bean) {
        openH5Page(bean);
    }

    @Override
    public void openH5Consult(H5JsBean.Params bean) {
        openH5Page(bean);
    }

    @Override
    public void openH5List(H5JsBean.Params bean) {
        openH5Page(bean);
    }

    @Override
    public void openWeChat() {
        LogUtil.log("GoweChat");
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launch activity, so that case and ActivityNotFoundException both show the same
            // toast.
            Intent intent = activity.getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm");
            if (intent == null) {
                ToastUtils.showContextToast(this.activity, "您的手机尚未安装微信或者微信版本太低!");
                return;
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showContextToast(this.activity, "您的手机尚未安装微信或者微信版本太低!");
        }

    }



    /**
     * The lint suppression is needed because the Disposable from subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void fetchTimeSchedule(String catId, String title, String serviceType, String uid) {
        // Parallel lists built per call and captured by the callbacks: alpha holds one
        // service-time label per day, enter the half-day labels per day, lsit_data the slots per
        // half-day per day, and timeSlices the full slot list per day.
        ArrayList<String> alpha = new ArrayList<String>();
        ArrayList<List<String>> enter = new ArrayList<List<String>>();
        ArrayList<List<List<String>>> lsit_data = new ArrayList<>();
        ArrayList<ArrayList<String>> timeSlices = new ArrayList<>();
        // The request runs on the io scheduler and the result is handled on the main thread, so
        // the picker is built and shown on the UI thread; catId is not sent.
        AppRepository.getApi().getTimePickerData2(title, serviceType, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any code other than 200 builds no picker and gives no message; errors
                    // reaching onError are shown as a toast.
                    if (response.code == 200) {
                        for (int firstIndx = 0; firstIndx < response.data.size(); firstIndx++) {
                            TimePickerItem pickerItem =
                                    (TimePickerItem) response.data.get(firstIndx);
                            alpha.add(String.valueOf(pickerItem.getServiceTime()));
                            //一级的某天 分时段
                            ArrayList<String> color = new ArrayList<>();
                            for (int i = 0; i < pickerItem.getTimes().size(); i++) {
                                // Each range is "start-end"; the start is added, then one slot per
                                // ten minutes up to the end. Example: "09:00-10:00" gives 60/10 =
                                // 6 steps, so 09:00, 09:10, …, 10:00, seven slots with both ends
                                // included.
                                String[] split = pickerItem.getTimes().get(i).split("-");
                                color.add(split[0]);
                                int inter = (int) ((parseTime(split[1]) - parseTime(split[0])) / 1000 / 60 / 10);
                                for (int k = 0; k < inter; k++) {
                                    // Each new slot is ten minutes after the last one added, so
                                    // the slots chain from the start time.
                                    long millis = parseTime(color.get(color.size() - 1)) + 10 * 60 * 1000;
                                    color.add(formatTime(millis));
                                }
                            }
                            timeSlices.add(color);

                            ArrayList<String> taste_m = new ArrayList<>();
                            ArrayList<List<String>> taste_s = new ArrayList<List<String>>();
                            // Two passes over the day's slots: the first keeps times up to and
                            // including 12:00, the second keeps times after it. Example:
                            // "11:30-12:30" puts 11:30 to 12:00 in the first group and 12:10 to
                            // 12:30 in the second.
                            for (int k = 0; k < 2; k++) {
                                //遍历每天的分时段 12:00 及之前为上午，之后为下午
                                ArrayList<String> times = new ArrayList<>();
                                if (k == 0) {
                                    //筛选出不晚于12:00的 放到集合1中
                                    for (int i = 0; i < timeSlices.get(firstIndx).size(); i++) {
                                        if (parseTime(timeSlices.get(firstIndx).get(i))
                                                <= parseTime("12:00")) {
                                            times.add(timeSlices.get(firstIndx).get(i));
                                        }
                                    }
                                    if (times.size() > 0)
                                        taste_m.add("上午");
                                } else {
                                    //筛选出大于12:00的 放到集合2中
                                    for (int i = 0; i < timeSlices.get(firstIndx).size(); i++) {
                                        if (parseTime(timeSlices.get(firstIndx).get(i))
                                                > parseTime("12:00")) {
                                            times.add(timeSlices.get(firstIndx).get(i));
                                        }
                                    }
                                    if (times.size() > 0) {
                                        taste_m.add("下午");
                                    }
                                }
                                // An empty half-day is left out of both taste_m and taste_s, so
                                // their indexes stay aligned for the picker.
                                if (times.size() > 0) {
                                    taste_s.add(times);
                                }
                            }
                            enter.add(taste_m);
                            lsit_data.add(taste_s);
                        }

                        // The chosen indexes pick day, half-day and slot; onTimerChosen turns them
                        // back into strings using the same lists.
                        timePicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onTimerChosen(lsit_data, alpha, options1, options2, options3, v))
                                .setTitleText("请选择开始时间")//主标题
                                .setDividerColor(Color.TRANSPARENT)
                                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                                .setLabels("分钟", "", "")
                                .setCyclic(false, false, false)
                                .setContentTextSize(20)
                                .isRestoreItem(true)//是否保存上次选择
                                .build();

                        // The three levels must line up: alpha by day, enter by day then half-day,
                        // lsit_data by day, half-day and slot.
                        timePicker.setPicker(alpha, enter, lsit_data);
                        timePicker.d();
                    }
                }, throwable -> {
                    toastError(throwable);
                });
    }

    /**
     * RxJava 处理异常
     */
    private static void toastError(Throwable throwable) throws Exception {
        // Declared with throws Exception so it can be called from the RxJava error Consumer; it
        // shows the throwable's message as a toast.
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * 选取时间成功，通知H5更新数据
     */
    private void onTimerChosen(ArrayList<List<List<String>>> lsit_data, ArrayList<String> alpha, int options1, int options2, int options3, View v) {
        // Calls the page function saveChooseTimer with "slot,day", for example "09:10," followed
        // by the day's service time.
        activity.evaluateJs("saveChooseTimer(\"" + lsit_data.get(options1).get(options2).get(options3) + "," + alpha.get(options1) + "\")");
        LogUtil.debug("saveChooseTimer(\"" + lsit_data.get(options1).get(options2).get(options3) + "," + alpha.get(options1) + "\")");

    }

    @SuppressLint("CheckResult")
    @Override
    public void openChatWithUid(String eventName, String uid) {
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            // The IM module resolves the uid to a session id, then the unread counts are reported
            // for that id.
            service.getChatUid(activity, uid, newUid -> notifyUnreadCount(eventName, newUid));
        } catch (Exception e) {
        }
    }

    /**
     * 以逗号分隔的字符串把未读数回传给H5
     * @param newUid 新的会话Id
     */
    private void notifyUnreadCount(String eventName, String newUid) {
        // Builds a JS call of the form eventName('unreadForSession,allUnread'); for example counts
        // 3 and 10 give eventName('3,10').
        StringBuffer stringBuffer = new StringBuffer();
        //当前会话的未读数,全部未读数
        stringBuffer.append(eventName)
                .append("('")
                .append(ServiceLocator.getService(IImService.class).getUnReadByUid(newUid))
                .append(",")
                .append(ServiceLocator.getService(IImService.class).getAllUnReadNum())
                .append("')");
        if (activity != null) {
            activity.evaluateJs(stringBuffer.toString());
        }
    }


    private void showPayDialog(H5JsBean.Params bean, LoginSession.UserInfo userBean) {
        // The goods id and the logged-in user's access token and uid go into the pay dialog; the
        // test environment flag is always false here.
        new CommonPayDialog.Builder(activity)
                .setCourseId(bean.getGoodsId())
                .setToken(userBean.getAccessToken())
                .setUid(userBean.getUid())
                .setIsTestEnvironment(false)
                .setFfrom(ChannelConfig.Companion.getChannelName())
                .setListener(new CommonPayDialog.OnPayListener() {
                    @Override
                    public void onSuccesed() {
                        // On successful payment the web view steps back one page; failure does
                        // nothing.
                        if (activity instanceof NewH5Activity) {
                            activity.goBack();
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                })
                .build()
                .show();
    }

    private void showShareDialog(String img, String url, String content, String share_title) {
        // Creates the trend share dialog; the chosen share type is routed to publishTrend.
        YDLShareDialog shareDialog = YDLShareDialog.Companion.newTrendShareDialog(activity, img, url, img, content);
        shareDialog.setShareTypeListener(shareType -> publishTrend(share_title, content, img, shareType));
        shareDialog.show(activity.getFragmentManager(), "lose");
    }

    private void publishTrend(String title, String content, String img, int shareType) {
        // shareType 为 1 时发布动态
        if (1 == shareType) {
            // Publishing requires login; if the login check returns false nothing is published.
            if (!UserManager.loginByOneKeyLogin2(activity, true)){
                return;
            }
            try {
                IDynamicService service = ServiceLocator.getService(IDynamicService.class);
                Intent intent = service.publishTrendIntent(activity, title, content, img);
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    private void stopMediaPlayback() {
        try {
            // Only acts while the floating player is showing: it hides it, then stops the shared
            // AudioPlayer instance; exceptions are swallowed.
            if (PlayerFloatHelper.isShowing(activity)) {
                PlayerFloatHelper.hide(activity);
                AudioPlayer.getInstance().stop();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void loginWithSourceUrl(H5JsBean.Params params) {
        if (activity != null) {
            // The source URL is stored before login starts; the login check's return value is not
            // used.
            activity.callbackUrl = params.getSourceUrl();
            UserManager.loginByOneKeyLogin2(activity, true);
        }
    }

    /**
     * Parses "HH:mm" with a new formatter each call; the resulting instants lie on a single base
     * date, so only differences and ordering between results are used.
     */
    private long parseTime(String sss) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        try {
            // When parsing fails the stack trace is printed and the initial new Date() value is
            // returned.
            date = formatter.parse(sss);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    private String formatTime(long time) {
        // Inverse of parseTime for the slot strings, producing "HH:mm" in the same default time
        // zone.
        SimpleDateFormat formtaer = new SimpleDateFormat("HH:mm");
        return formtaer.format(new Date(time));
    }

    @Override
    public void omitParams(H5JsBean.Params bean) {

    }

    @Override
    public void passParams(H5JsBean.Params bean) {

    }

    @Override
    public void discardParams(H5JsBean.Params bean) {

    }

    @Override
    public void ignoreAction() {

    }

    @Override
    public void bypassParams(H5JsBean.Params bean) {

    }

    @Override
    public void stopMediaAsync() {
        // Stopping the floating player is posted to the UI thread because the call arrives from
        // the page.
        activity.runOnUiThread(()->stopMediaPlayback());
    }

    @Override
    public void sendSubscribeTimeMessage(String uid) {
        LogUtil.log("sendSubSriptTimeMessage");
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            // Sends a fixed reminder text; every callback path dismisses the activity's progress
            // dialog first.
            service.sendSubscriptionTimeMessage(uid, "请尽快添加可预约时间", new ImRequestCallback<Void>() {
                @Override
                public void onSuccess(@Nullable Void data) {
                    activity.dismissProgressDialog();
                }

                @Override
                public void onFailed(int code) {
                    activity.dismissProgressDialog();
                    String tip;
                    switch (code) {
                        // Code 7101 gets its own toast; every other failure code gets the generic
                        // send-failure text.
                        case 7101:
                            tip = "您已被对方拉黑！";
                            break;
                        default:
                            tip = "发送失败";
                            break;
                    }
                    ToastHelper.Companion.show(tip);
                }

                @Override
                public void onException(@Nullable Throwable exception) {
                    activity.dismissProgressDialog();
                    ToastHelper.Companion.show("发送异常");
                }
            });
        } catch (Exception e) {
        }

        // As in greetAndChat, the chat opens right after the send call, in its own try, without
        // waiting for the callback.
        try {
            IImService service = ServiceLocator.getService(IImService.class);
            service.startChat(activity, uid, 1, 0, 0, false);
        } catch (Exception e) {
        }
    }


}
