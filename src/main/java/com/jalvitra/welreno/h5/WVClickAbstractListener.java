/*
 * Turns commands sent from H5 pages' JavaScript into native actions by implementing each callback
 * of WebViewClientClickListener. Each callback either opens a native screen (through intents,
 * ARouter, RouterManager routers or ServiceLocator services), sends an IM message, or reopens a
 * web page through openH5. The only shared state is mContext, the hosting Activity: it starts
 * every screen, shows the dialogs and toasts, and gets extra handling when it is a NewH5Activity
 * (success page, share menu, pull-down refresh). The pay commands fill PayParams and start the pay
 * screen, and the course-play commands load a course catalogue asynchronously before opening its
 * first section.
 */
package com.jalvitra.welreno.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.ArticleActivity_;
import com.jalvitra.welreno.mine.AccountHistoryActivity;
import com.jalvitra.welreno.mine.FeedBackActivity;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.jalvitra.welreno.router.AppIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.av.widget.AxbConfirmDialog;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxNetTool;
import com.welreno.common.tools.ToastUtil;
import com.welreno.consultant.api.IConsultantService;
import api.StudyApi;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.m_live.YdlLiveActivity;
import com.welreno.course.CourseUrls;
import coursenav.CourseNavigator;
import im.ImManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.dynamic.activity.TopicDetailActivity;
import com.welreno.dynamic.api.IDynamicService;
import com.jalvitra.welreno.activity.FMActivity_;
import com.welreno.fm.FMDetailActivity;
import com.welreno.im.chatroom.model.ChatRoomExtra;
import com.welreno.im.chatroom.model.ShareExtra;
import com.welreno.im.session.MyP2PMoreListener;
import com.welreno.im.session.SessionHelper;
import com.welreno.im.session.extension.CustomAttachModifyTime;
import com.obtenia.confide.home.activity.ConfideHomeActivity;
import com.welreno.phonecall.order.DownOrderActivity;
import com.welreno.router.RouterManager;
import com.welreno.tests.detail.TestDetailActivity;
import com.welreno.tests.home.utils.TestHomeUtils;
import com.welreno.tests.result.jump.JumpTestResultActivity;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.dialog.YDLShareDialog;
import com.welreno.ydlcommon.h5.H5JsBean;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.h5.WebViewClientClickListener;
import com.welreno.ydlcommon.pay.PayParams;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.utils.UMEventUtils;

import org.jetbrains.annotations.Nullable;

/**
 * One instance serves one hosting Activity; no method checks whether that Activity is still alive
 * before starting screens or showing dialogs on it.
 */
public class WVClickAbstractListener implements WebViewClientClickListener {
    /**
     * The host for every action. It is public and not final, so it can be swapped after
     * construction. Several methods cast it to NewH5Activity or BaseActivity, so the concrete host
     * type decides how those commands behave.
     */
    public Activity mContext;

    public WVClickAbstractListener(Activity activity) {
        this.mContext = activity;
    }

    /**
     * Opens the command's url in a fresh NewH5Activity, carrying over the share data and using
     * dot_flag as the menu switch. Many commands below (openExpertsHome, openTest, order,
     * detailSub, modifyEval and others) delegate here, so a change to this method changes all of
     * them. params must be non-null, because the log line calls toString() on it first.
     */
    @Override
    public void openH5(final H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("openH5 params: " + params.toString());
        H5Params h5Params = new H5Params(params.getUrl(), null);
        h5Params.setShareData(params.getShare());
        h5Params.setShowMenu(params.getDot_flag());
        NewH5Activity.start(mContext, h5Params);
    }



    @Override
    public void courseList() {
        LogUtil.d("course_list");
        // The course router gets the host and a fixed 0 as its second argument.
        RouterManager.INSTANCE.getCourseRouter().toCourseList(mContext, 0);
    }

    @Override
    public void activeDetail(String activeId) {
        LogUtil.d("active_detail");
        // Integer.valueOf parses activeId, so a null or non-decimal id throws
        // NumberFormatException before the detail screen is requested.
        ServiceLocator.getService(IDynamicService.class).startTrendsDetail((Activity) mContext, Integer.valueOf(activeId), false, false, false, false, 0);

    }

    @Override
    public void contactYi() {
        LogUtil.d("contactYi");
        // Opens a one-to-one session with account "14", titled from R.string.service. chat() also
        // redirects uid 14 here, so both paths open the same session.
        SessionHelper.startP2pSession(mContext, -1, "14", null, new MyP2PMoreListener("14", mContext.getString(R.string.service), "14"));
    }

    @Override
    public void openTopicDetail(String topicId) {
        LogUtil.d("OpenTopicDetail");
        Intent intent = new Intent();
        intent.setClass(mContext,TopicDetailActivity.class);//目标类
        // Integer.parseInt throws NumberFormatException for a non-numeric topicId. The id travels
        // as an int extra, not as a String.
        intent.putExtra("topicId", Integer.parseInt(topicId));//发送参数
        mContext.startActivity(intent);
    }

    @Override
    public void openMember(String userId) {
        LogUtil.d("OpenMember");
        // The dynamic service builds the member-page intent from the user id, and this class only
        // starts it.
        mContext.startActivity(ServiceLocator.getService(IDynamicService.class).membersIntent(mContext, userId));
    }

    @Override
    public void sendTrend() {
        LogUtil.d("SendTrend");
        Intent intent = new Intent();
        intent.setClass(mContext,PublishTrendActivity.class);//目标类
        // An empty Bundle goes under the key "bundle". sendResultTrend uses the same key and fills
        // it with Test_url, Test_cover and Test_title, so PublishTrendActivity is opened with the
        // same extra layout from both entry points.
        Bundle bundle = new Bundle();
        intent.putExtra("bundle",bundle);
        mContext.startActivity(intent);

    }

    @Override
    public void sendResultTrend(final String cover, final String title, final String purl, final String shareUrl) {
        LogUtil.d("SendResultTrend");
        // Creating and showing the dialog is posted through runOnUiThread, so this method can be
        // called from any thread.
        mContext.runOnUiThread(() -> {
            YDLShareDialog dialog = YDLShareDialog.Companion.style1(mContext, title, shareUrl, title, cover);
            dialog.setCallBack(type -> {
                // The callback handles only type 1; any other type closes the flow without action.
                // For type 1, a logged-out user is sent to login instead of the publish screen.
                if (1 == type) {//分享到趣圈。
                    if (!AppIn.INSTANCE.isLogin()) {
                        RegisterAndLoginActivity.Companion.start(mContext);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PublishTrendActivity.class);//目标类
                        Bundle bundle = new Bundle();
                        bundle.putString("Test_url", purl);
                        bundle.putString("Test_cover", cover);
                        bundle.putString("Test_title", title);

                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
            // The dialog is shown on the framework FragmentManager with the tag "lose", the same
            // tag invite() uses.
            dialog.show(mContext.getFragmentManager(),"lose");
        });


    }

    @Override
    public void sendInfo(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("SendInfo");

        // The Intent only carries extras. getExtras() copies them into a Bundle for the ARouter
        // route /test/select_conversation, and the Intent itself is never started.
        // params.getShare() must be non-null, because three of the extras read from it.
        Intent intent = new Intent();
        intent.putExtra("flag", 1);
        intent.putExtra("title", params.getShare().getTitle());
        intent.putExtra("head", params.getShare().getCover());
        intent.putExtra("id", params.getId());
        intent.putExtra("url", params.getUrl());
        intent.putExtra("share_url", params.getShare().getShare_url());
        ARouter.getInstance().build("/test/select_conversation").with(intent.getExtras()).navigation(mContext);

    }

    @Override
    public void searchList(H5JsBean.H5JsCmd.Params params) {
        // The command's params are ignored: the search always starts with the fixed arguments "0",
        // "" and 0.
        ServiceLocator.getService(IConsultantService.class).startExpertSearchActivity(mContext, "0", "", 0);
    }


    @Override
    public void openExpertsHome(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("OpenExpertsHome");
        openH5(params);
    }

    @Override
    public void openTest(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("OpenTest");
        openH5(params);

    }

    /**
     * Intentionally empty: showDocList has no native action here.
     */
    @Override
    public void showDocList(H5JsBean.H5JsCmd.Params params) {
    }




    @Override
    public void chat(int type, int uid, int source, String title, int flag) {
        LogUtil.d("chat");
        // Concatenating uid with "" and comparing to "14" is the same as uid == 14. That uid goes
        // to contactYi; every other uid opens a normal chat with 1 and source. type, title and
        // flag are not used.
        if (("" + uid).equals("14")) {
            contactYi();
        } else {
            ImManager.startChat(mContext, String.valueOf(uid), 1, source);
        }

    }

    @Override
    public void chatSendMessage(int type, int uid, int source, String title, int flag) {

        // A uid of 0 only shows the "parameter error, refresh and retry" toast, and nothing is
        // sent or opened.
        if (uid == 0) {
            ToastUtil.toastShort("参数错误，请刷新页面后重试");
        } else {
            // A fixed greeting text is sent to uid through the IM router. The outcome arrives
            // later in the callback, which reports it only as a toast.
            RouterManager.INSTANCE.getImRouter().createTextMessage(String.valueOf(uid), "你好，我想找你倾诉，请尽快上线私聊我，我在等你。", new RequestCallback<Void>() {
                @Override
                public void onSuccess(@Nullable Void param) {
                    ToastUtil.toastShort("发送成功");
                }

                @Override
                public void onFailed(int code) {
                    String res = "";
                    // Failure code 7101 gets its own toast text; every other failure code gets the
                    // generic send-failed text.
                    if (code == 7101) {
                        res = "您已被对方拉黑！";
                    } else {
                        res = "发送失败";
                    }
                    ToastUtil.toastShort(res);
                }

                @Override
                public void onException(@Nullable Throwable exception) {
                    ToastUtil.toastShort("发送异常");
                }
            });
            // The chat opens right after the send is requested, without waiting for the callback.
            // The screen therefore opens whether the message succeeds or fails.
            ImManager.startChat(mContext, String.valueOf(uid), 1, source);

        }
    }

    @Override
    public void chatTeam(int teamId, int uid) {
        LogUtil.d("chatTeam");
        Log.e("js", "群聊直播---------");
        // A teamId of 0 is rejected with a toast. Otherwise the team session opens with teamId and
        // uid converted to strings, and uid goes to the more-listener.
        if (teamId == 0) {
            ToastUtil.toastShort(mContext, "群信息有误，请联系客服");
        } else {
            SessionHelper.startTeamSessionWithMessage(mContext, "" + teamId, null, new MyP2PMoreListener("" + uid));
        }

    }

    /**
     * Intentionally empty: goodExpert has no native action here.
     */
    @Override
    public void goodExpert() {

    }



    @Override
    public void jumpLogin() {
        RegisterAndLoginActivity.Companion.start(mContext);
    }



    @Override
    public void openFmDetail(int fmId) {
        LogUtil.d("OpenFmDetail");
        // fmId is nested inside a Bundle under "bundle" with the key "id", not passed as a
        // top-level extra. The receiving screen must therefore read it from that Bundle.
        Intent intent = new Intent(mContext, FMDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id",fmId);
        intent.putExtra("bundle",bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void openArticle() {
        LogUtil.d("OpenArticle");
        mContext.startActivity(new Intent(mContext, ArticleActivity_.class));
    }

    @Override
    public void openFmList() {
        LogUtil.d("OpenFmList");
        mContext.startActivity(new Intent(mContext, FMActivity_.class));
    }

    @Override
    public void sendSubscriptionTimeMessage(String userId) {
        LogUtil.d("sendSubSriptTimeMessage");
        // Precondition: mContext must be a BaseActivity, because all three callbacks cast it to
        // dismiss the progress dialog. This method does not show that dialog itself.
        RouterManager.INSTANCE.getImRouter().sendSubscriptionTimeMessage(userId, "请尽快添加可预约时间", new RequestCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {
                ((BaseActivity) mContext).dismissProgressDialog();
                ToastUtil.toastShort("发送成功");
            }

            @Override
            public void onFailed(int code) {
                ((BaseActivity) mContext).dismissProgressDialog();
                String res = "";
                // The 7101 split matches chatSendMessage, but failures here are shown through
                // ToastHelper instead of ToastUtil.
                if (code == 7101){
                    res = "您已被对方拉黑！";
                }else{
                    res = "发送失败";
                }
                ToastHelper.Companion.show(res);
            }

            @Override
            public void onException(@Nullable Throwable exception) {
                ((BaseActivity) mContext).dismissProgressDialog();
                ToastHelper.Companion.show("发送异常");
            }
        });
    }

    @Override
    public void pay(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("pay");
        // Each of the four pay commands records the same um_pay event before building its
        // PayParams. The event therefore does not distinguish consultation, receipt, course and
        // test payments.
        UMEventUtils.um_pay(mContext);
        PayParams payParams = new PayParams();
        payParams.setPayId(params.getPayId());
        // Float.valueOf converts the amount sent by the page into the float that PayParams
        // expects.
        payParams.setNeedPay(Float.valueOf(params.getMoney()));
        payParams.setTitle("预约咨询");
        payParams.setVisibleIndemnity(true);
        // succ is stored on the host only when it is a NewH5Activity. Any other host starts the
        // payment without it.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).successPage = params.getSucc();
        }
        // All four pay commands pass the same 33 to startPayActivity.
        YdlCommonOut.Companion.startPayActivity(mContext, payParams, 33);
    }

    /**
     * Builds exactly the same PayParams as pay(), with the consultation title and the indemnity
     * flag, so the two commands behave identically.
     */
    @Override
    public void payReceipt(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("pay_receipt");
        UMEventUtils.um_pay(mContext);
        PayParams payParams = new PayParams();
        payParams.setPayId(params.getPayId());
        payParams.setNeedPay(Float.valueOf(params.getMoney()));
        payParams.setTitle("预约咨询");
        payParams.setVisibleIndemnity(true);
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).successPage = params.getSucc();
        }
        YdlCommonOut.Companion.startPayActivity(mContext, payParams, 33);

    }

    @Override
    public void payCourse(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("pay_course");
        UMEventUtils.um_pay(mContext);
        PayParams payParams = new PayParams();
        payParams.setPayId(params.getPayId());
        payParams.setNeedPay(Float.valueOf(params.getMoney()));
        // Unlike pay() and payReceipt(), the course payment never calls setVisibleIndemnity. The
        // title is the only other difference.
        payParams.setTitle("课程");
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).successPage = params.getSucc();
        }
        YdlCommonOut.Companion.startPayActivity(mContext, payParams, 33);
    }

    @Override
    public void payTest(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("pay_course");
        UMEventUtils.um_pay(mContext);
        PayParams payParams = new PayParams();
        payParams.setPayId(params.getPayId());
        payParams.setNeedPay(Float.valueOf(params.getMoney()));
        // Same flow as payCourse, with the test title and no indemnity flag.
        payParams.setTitle("测评");
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).successPage = params.getSucc();
        }
        YdlCommonOut.Companion.startPayActivity(mContext, payParams, 33);
    }

    @Override
    public void viewTestResult(H5JsBean.H5JsCmd.Params params) {
        // A result id of 0 is skipped without any message. Any other id is passed on as its string
        // form.
        if (params.getTestResultId() != 0) {
            JumpTestResultActivity.Companion.start(mContext, params.getTestResultId().toString());
        }
    }

    @Override
    public void ydlNative(H5JsBean.H5JsCmd cmd) {
        // Only logs: the raw command reaches this class but triggers no action.
        LogUtil.d("ydlNative");
    }

    /**
     * Order, product and booking commands all reopen the url the script sent through openH5, so
     * their behaviour is decided by that page.
     */
    @Override
    public void openOrderDetail(H5JsBean.H5JsCmd.Params params) {
        openH5(params);
    }

    @Override
    public void expertProduct(H5JsBean.H5JsCmd.Params params) {
        openH5(params);
    }

    @Override
    public void order(H5JsBean.H5JsCmd.Params params) {
        openH5(params);
    }

    @Override
    public void toOrderCt(H5JsBean.H5JsCmd.Params params) {
        openH5(params);
    }

    @Override
    public void copyWechat(H5JsBean.H5JsCmd.Params params) {
        // The value is put on the clipboard as plain text with the fixed label "Label", replacing
        // whatever was there.
        String weixin_id = params.getWeixin();
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData =
                ClipData.newPlainText("Label", weixin_id);
        cm.setPrimaryClip(mClipData);
    }

    @Override
    public void goWechat() {
        LogUtil.d("GoweChat");
        Intent intent;
        try {
            // A missing launch intent and an ActivityNotFoundException lead to the same long
            // toast, so both failures look identical to the user.
            intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // no launch intent when the app is not installed
            if (intent == null) {
                ToastUtil.toastLong(mContext, "您的手机尚未安装微信或者微信版本太低!");
                return;
            }
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastLong(mContext, "您的手机尚未安装微信或者微信版本太低!");
        }
    }

    @Override
    public void listenOrderDetail(H5JsBean.H5JsCmd.Params params) {
        // Reuses openH5, so the order-detail page comes from the command's url.
        openH5(params);

    }

    @Override
    public void detailSub(H5JsBean.H5JsCmd.Params params) {
        openH5(params);
    }

    @Override
    public void openAgreement(H5JsBean.H5JsCmd.Params params) {
        // Agreement, sub-detail and evaluation commands likewise open the command's url.
        openH5(params);
    }

    @Override
    public void modifyEval(H5JsBean.H5JsCmd.Params params) {
        openH5(params);
    }

    @Override
    public void visitEval(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("VistEval");
        openH5(params);
    }

    @Override
    public void playCourse(H5JsBean.H5JsCmd.Params params, int playType) {
        LogUtil.d("playCourse");
        openCoursePlay(params.getCourse_id());
    }

    @Override
    public void tryCourse(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("tryCourse");
        openCoursePlay(params.getCourse_id());
    }

    @Override
    public void courseComment(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("courseComment");

        // The course id is appended straight to the course detail url, so the comment command
        // opens the course detail page.
        NewH5Activity.start(mContext, new H5Params(CourseUrls.getCourseDetailUrl() + params.getCourse_id(), null));
    }

    /**
     * Intentionally empty: listenTel has no native action here.
     */
    @Override
    public void listenTel(H5JsBean.H5JsCmd.Params jsData) {

    }

    @Override
    public void voiceBroadcast(H5JsBean.H5JsCmd.Params params) {
        // A null params only shows the "missing parameter" toast.
        if (params != null) {
            ChatRoomExtra extra = new ChatRoomExtra();
            extra.roomId = params.getRoomid();
            extra.roomName = params.getRoomname();
            extra.httpPullUrl = params.getHttpPullUrl();
            extra.hlsPushUrl = params.getHlsPushUrl();
            extra.liveCid = params.getLive_cid();
            extra.hostUid = params.getHost_uid();
            extra.hostName = params.getHost_name();
            extra.hostHead = params.getHost_head();
            extra.liveStatus = params.getLive_status();
            extra.replayUrl = params.getReplay_url();
            extra.courseId = params.getCourse_id();
            extra.startTime = params.getStart_time();
            extra.openLong = params.getOpen_long();
            // getShare() must be non-null here, because all four share fields are read from it.
            extra.share = new ShareExtra(params.getShare().getShare_url(),
                    params.getShare().getCover(),
                    params.getShare().getTitle(),
                    params.getShare().getDesc());

            // isHost is true when the host uid equals the current user's uid. This needs AppIn's
            // user info to be present with a numeric uid, which Integer.valueOf parses.
            extra.isHost = params.getHost_uid() == Integer.valueOf(AppIn.INSTANCE.getUserInfo().getUid());
            extra.live_online_counter = params.getLive_online_counter();
            extra.liveType = params.getLiveType();

            // The live status decides the action. 1 and 5 open the chat tab, 2 shows the start
            // time, 3 opens the detail tab, and 4 plays the course. Any other value does nothing.
            switch (params.getLive_status()) {
                case 1:
                case 5:// 进入聊天室

                    // Off Wi-Fi, a CommonDialog asks for confirmation. The cancel button has a
                    // null listener, so only the confirm button opens the room.
                    if (!RxNetTool.isWifi(mContext)) {
                        CommonDialog.create(mContext)
                                .setMessage("您正在使用手机流量，确定要进入课程吗？")
                                .setLeftOnclick("取消", null)
                                .setRightClick("确定", view -> {
                                    openLiveRoom(extra, YdlLiveActivity.ROUTE_ARGUMENT_TAB_CHAT);

                                }).show();
                    } else {
                        openLiveRoom(extra, YdlLiveActivity.ROUTE_ARGUMENT_TAB_CHAT);
                    }
                    break;
                case 2://课程未开始
                    // startTime is put into the toast exactly as received, for example "课程在"
                    // followed by the raw start_time value.
                    ToastUtil.toastShort(mContext, "课程在" + extra.startTime + "准时开始");
                    break;
                case 3://进入LiveCreateTipActivity
                    openLiveRoom(extra, YdlLiveActivity.ROUTE_ARGUMENT_TAB_DETAIL);
                    break;
                case 4:
                    // Status 4 plays the course through its catalogue using courseId; replayUrl is
                    // filled in but not used on this path.
                    openCoursePlay(extra.courseId);
                    break;
            }
        } else {
            ToastUtil.toastShort(mContext, "缺少参数");
        }
    }

    @Override
    public void tel(H5JsBean.H5JsCmd.Params params) {
        // The number is read only when the user confirms. ACTION_DIAL opens the dialer pre-filled
        // with "tel:" plus the number and does not place the call, so no call permission is
        // involved.
        final AxbConfirmDialog dialog = new AxbConfirmDialog(mContext, () -> {
            String tel = params.getPhoneNumber();
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
            //启动
            mContext.startActivity(phoneIntent);
        });
        dialog.show();
    }

    @Override
    public void listenAgora(H5JsBean.H5JsCmd.Params jsData) {

    }

    @Override
    public void setTitle(H5JsBean.H5JsCmd.Params jsData) {

    }

    @Override
    public void onOrderByApp(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("onorder_by_app");
        // The product id is handed directly to the order screen's start helper.
        DownOrderActivity.Companion.start(mContext, params.getProduct_id());
    }

    @Override
    public void orderSetTime(H5JsBean.H5JsCmd.Params params) {
        LogUtil.d("order_set_time");
        // The activity's own launching intent is reused as the result data, with schedule_id and
        // schedule_time added. The caller therefore gets back its original extras alongside the
        // chosen schedule.
        Intent in = mContext.getIntent();
        in.putExtra("schedule_id", params.getSchedule_id());
        in.putExtra("schedule_time", params.getSchedule_time());
        // The result is set before finish() so the caller receives RESULT_OK. The transition is
        // overridden after finish() so it applies to this exit: no enter animation, and
        // bottom_out as the exit.
        mContext.setResult(Activity.RESULT_OK, in);
        mContext.finish();
        mContext.overridePendingTransition(0, R.anim.bottom_out);
    }

    @Override
    public void searchServiceDoc(int type) {

        // Uses the one-argument search overload with the type as a string, unlike searchList's
        // fixed four-argument call.
        ServiceLocator.getService(IConsultantService.class).startExpertSearchActivity(mContext, String.valueOf(type));
    }

    @Override
    public void openTestDetail(H5JsBean.H5JsCmd.Params params) {
        // The test item id is converted to a string for the detail screen.
        TestDetailActivity.Companion.start(mContext, String.valueOf(params.getTest_items_id()));

    }

    @Override
    public void shareAction(H5JsBean.H5JsCmd.Params params) {

        // shareAction, switchDownRefresh and refresh act only when the host is a NewH5Activity; in
        // any other host they do nothing.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).showShareMenu(params);
        }
    }

    @Override
    public void openTestList() {
        // Delegates to the test home helper, which owns that navigation.
        TestHomeUtils.Companion.jumpTestHomeActivity(mContext);
    }

    @Override
    public void feedBack() {
        // Opens the feedback screen on top of the host.
        mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
    }

    @Override
    public void phoneCall() {
        Intent intent = new Intent(mContext, ConfideHomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the screen start in the task matching its affinity instead
        // of always stacking on the caller's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void chatSchedule(H5JsBean.H5JsCmd.Params params) {
        // The schedule params become a custom attachment, sent as a one-to-one message to toUid.
        // The chat opens only after the send succeeds, unlike chatSendMessage.
        CustomAttachModifyTime customAttachModifyTime = new CustomAttachModifyTime(params);
        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(params.getToUid()), SessionTypeEnum.P2P, customAttachModifyTime);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ImManager.startChat(mContext, String.valueOf(params.getToUid()), 1, 0);
            }

            @Override
            public void onFailed(int code) {
                // Both failure and exception show the same "load failed" toast, and the chat stays
                // closed.
                ToastUtil.toastShort(mContext, "加载失败");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.toastShort(mContext, "加载失败");
            }
        });
    }


    @Override
    public void invite(H5JsBean.H5JsCmd.Params params) {
        // A null host, null params or missing share data makes this a no-op. Otherwise the style4
        // share dialog is shown with the share's title, url, description and cover.
        if (mContext != null && params != null) {
            if (params.getShare() != null){
                YDLShareDialog dialog = YDLShareDialog.Companion.style4(mContext, params.getShare().getTitle(),
                        params.getShare().getShare_url(),
                        params.getShare().getDesc(),
                        params.getShare().getCover());
                dialog.show(mContext.getFragmentManager(),"lose");
            }
        }
    }

    @Override
    public void balance(H5JsBean.H5JsCmd.Params params) {
        // Logged-out users are sent to login; only logged-in users reach the account history.
        if (!AppIn.INSTANCE.isLogin()) {//跳转到登录界面
            RegisterAndLoginActivity.Companion.start(mContext);
        } else {//跳转到账户明细。
            Intent intent = new Intent(mContext, AccountHistoryActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void switchDownRefresh(H5JsBean.H5JsCmd.Params params) {

        // The page's switch value turns pull-down refresh on or off in the host.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).hasShowDownRefresh(params.getSwitch());
        }
    }

    @Override
    public void refresh() {

        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).refresh();
        }
    }

    @Override
    public void recharge() {
        // Same login gate as balance(): the recharge screen opens only for a logged-in user.
        if (!AppIn.INSTANCE.isLogin()) {//跳转到登录界面
            RegisterAndLoginActivity.Companion.start(mContext);
        } else {
            mContext.startActivity(RechargeActivity.newIntent(mContext));
        }
    }

    /**
     * The course is played from its catalogue: the first section opens in the player of its
     * type (CourseNavigator).
     */
    private void openCoursePlay(int courseId) {
        // The catalogue request runs on the io scheduler, and its result is handled on the main
        // thread, which is required for starting screens and toasts.
        StudyApi.INSTANCE.getCourseCatalogList(String.valueOf(courseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success needs both the string code "200" and non-null data. The parsed
                    // chapters are then opened at section index 0. Otherwise the server's msg is
                    // shown, and a stream error shows "load failed".
                    if ("200".equals(response.code) && response.data != null) {
                        CourseNavigator.openSection(mContext, CourseNavigator.parseChapters(response.data), 0);
                    } else {
                        ToastUtil.toastShort(mContext, response.msg);
                    }
                }, error -> ToastUtil.toastShort(mContext, "加载失败"));
    }

    /**
     * The live room page (/live/detail) holds the room's chat and its details; it opens on the
     * room of extra.roomId, on the given tab.
     */
    private void openLiveRoom(ChatRoomExtra extra, String tab) {
        // The room is chosen by the live id argument and the tab by the route's tab argument.
        ARouter.getInstance().build(YdlLiveActivity.ROUTE_LIVE)
                .withString(YdlLiveActivity.ROUTE_ARGUMENT_LIVE_ID, extra.roomId)
                .withString(YdlLiveActivity.ROUTE_ARGUMENT_TAB, tab)
                .navigation(mContext);
    }

    @Override
    public void bindPhone() {
        // mContext is declared as Activity, so this check is false only when mContext is null.
        if (mContext instanceof Activity) {
            ServiceLocator.getService(IUserService.class).wxBindToInputhonePage(mContext);
        }
    }
}
