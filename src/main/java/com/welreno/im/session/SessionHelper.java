/*
 * Builds and caches the chat-screen customizations (more-panel actions, option buttons and sticker
 * support) for one-to-one, call-oriented and team sessions, and opens those sessions through
 * ImKit. init sets up message handling: it registers the custom attachment parser, maps attachment
 * classes to their view holders and installs the avatar-click listener. startP2pSession first
 * reports a red-point event. If the IM client is logged out, it logs in with the stored
 * credentials before opening the chat. The customizations live in public static fields shared by
 * all callers, so later calls reuse or overwrite objects that earlier sessions already received.
 */
package com.welreno.im.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.obtenia.ydlcommon.data.http.HttpSchedulers;
import com.obtenia.ydlcommon.data.http.LogUploader;
import com.welreno.avchatkit.TeamAVChatProfile;
import com.welreno.im.R;
import com.welreno.im.http.ImRetrofitApi;
import com.welreno.im.session.action.AVChatAction;
import com.welreno.im.session.action.H5VideoAction;
import com.welreno.im.session.action.HelpAction;
import com.welreno.im.session.action.MakeCollectionsAction;
import com.welreno.im.session.action.RedPacketAction;
import com.welreno.im.session.action.SendCardAction;
import com.welreno.im.session.action.TeamAVChatAction;
import com.welreno.im.session.extension.CustomAttachAssessmentAppointment;
import com.welreno.im.session.extension.CustomAttachAssessmentComplete;
import com.welreno.im.session.extension.CustomAttachAssessmentConfirmSuccess;
import com.welreno.im.session.extension.CustomAttachAssessmentWaitingForConfirm;
import com.welreno.im.session.extension.CustomAttachAssistantReceivedMoney;
import com.welreno.im.session.extension.CustomAttachChatTipMsg;
import com.welreno.im.session.extension.CustomAttachConfideAppointmentSuccess;
import com.welreno.im.session.extension.CustomAttachConfideOrderExpiration;
import com.welreno.im.session.extension.CustomAttachConfidePaySuccess;
import com.welreno.im.session.extension.CustomAttachConsult;
import com.welreno.im.session.extension.CustomAttachConsultCallStatus;
import com.welreno.im.session.extension.CustomAttachConsultPerfectData;
import com.welreno.im.session.extension.CustomAttachConsultSubScript;
import com.welreno.im.session.extension.CustomAttachConsultingGuide;
import com.welreno.im.session.extension.CustomAttachDoctorIntroCard;
import com.welreno.im.session.extension.CustomAttachLingXiJumpConfideList;
import com.welreno.im.session.extension.CustomAttachLingxiAnswerQuestion;
import com.welreno.im.session.extension.CustomAttachLingxiFirstQuestion;
import com.welreno.im.session.extension.CustomAttachLingxiWhichQuestion;
import com.welreno.im.session.extension.CustomAttachLocalDoctorTip;
import com.welreno.im.session.extension.CustomAttachModifyTime;
import com.welreno.im.session.extension.CustomAttachModifyTimeFailTip;
import com.welreno.im.session.extension.CustomAttachOnlineNotice;
import com.welreno.im.session.extension.CustomAttachOrderAutoConfirmTip;
import com.welreno.im.session.extension.CustomAttachOrderConfirmTip;
import com.welreno.im.session.extension.CustomAttachParser;
import com.welreno.im.session.extension.CustomAttachPayCancelTip;
import com.welreno.im.session.extension.CustomAttachPayHint;
import com.welreno.im.session.extension.CustomAttachPayRefund;
import com.welreno.im.session.extension.CustomAttachPayRefundFail;
import com.welreno.im.session.extension.CustomAttachPayRefundSuccess;
import com.welreno.im.session.extension.CustomAttachPaySuccessTip;
import com.welreno.im.session.extension.CustomAttachPayTimeOutTip;
import com.welreno.im.session.extension.CustomAttachPleaseSubscribeConsultDate;
import com.welreno.im.session.extension.CustomAttachReceivedMoney;
import com.welreno.im.session.extension.CustomAttachRecommendedConsultants;
import com.welreno.im.session.extension.CustomAttachRedPacket;
import com.welreno.im.session.extension.CustomAttachReportComplete;
import com.welreno.im.session.extension.CustomAttachSubScriptTime;
import com.welreno.im.session.extension.CustomAttachSubmitCommentsTip;
import com.welreno.im.session.extension.CustomAttachTimeRemaining;
import com.welreno.im.session.extension.CustomAttachTipMsg;
import com.welreno.im.session.extension.CustomAttachWantToKnow;
import com.welreno.im.session.extension.CustomAttachment;
import com.welreno.im.session.extension.CustomAttachmentBusinessCard;
import com.welreno.im.session.extension.CustomAttachmentConfirmOrder;
import com.welreno.im.session.extension.CustomAttachmentEvaluate;
import com.welreno.im.session.extension.CustomAttachmentFilter;
import com.welreno.im.session.extension.CustomAttachmentJumpToDaoYi;
import com.welreno.im.session.extension.CustomAttachmentOrderAlreadyDone;
import com.welreno.im.session.extension.CustomAttachmentOrderStatus;
import com.welreno.im.session.extension.CustomAttachmentPhoneCallRedPacket;
import com.welreno.im.session.extension.CustomAttachmentPhoneCallSystemNotice;
import com.welreno.im.session.extension.CustomAttachmentRecommendAssistant;
import com.welreno.im.session.extension.CustomAttachmentRedStatus;
import com.welreno.im.session.extension.CustomAttachmentRouter;
import com.welreno.im.session.extension.CustomAttachmentShareMsg;
import com.welreno.im.session.extension.CustomAttachmentStoreInfo;
import com.welreno.im.session.extension.CustomAttachmentSwitchKeFuTips;
import com.welreno.im.session.extension.CustomAttachmentTest;
import com.welreno.im.session.extension.CustomAttachmentTextConfide;
import com.welreno.im.session.extension.CustomCustomerServiceCardAttachment;
import com.welreno.im.session.extension.CustomRecommendExpertListMsg;
import com.welreno.im.session.extension.CustomSystemTips;
import com.welreno.im.session.extension.DefaultCustomAttachment;
import com.welreno.im.session.extension.StickerAttachment;
import com.welreno.nimbase.api.model.session.SessionCustomization;
import com.welreno.nimbase.business.session.actions.BaseAction;
import com.welreno.nimbase.impl.cache.TeamDataCache;
import com.welreno.uikit.business.session.actions.ImageAction;
import com.welreno.uikit.business.session.actions.VideoAction;
import com.welreno.user.api.service.IUserService;

import imcache.UserCache;
import imcache.UserSessionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import com.obtenia.ydlcommon.utils.Analytics;

import logger.AppLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import viewholder.MsgViewHolderAssessmentAppointment;
import viewholder.MsgViewHolderBusinessCard;
import viewholder.MsgViewHolderAVChat;
import viewholder.MsgViewHolderAssessmentComplete;
import viewholder.MsgViewHolderAssessmentConfirmSuccess;
import viewholder.MsgViewHolderAssessmentWaitingForConfirm;
import viewholder.MsgViewHolderAssistantReceivedMoney;
import viewholder.MsgViewHolderChatTipMsg;
import viewholder.MsgViewHolderConfideAppointmentSuccess;
import viewholder.MsgViewHolderConfideOrderExpiration;
import viewholder.MsgViewHolderConfidePaySuccess;
import viewholder.MsgViewHolderConfirmOrder;
import viewholder.MsgViewHolderConsult;
import viewholder.MsgViewHolderConsultCallStatus;
import viewholder.MsgViewHolderConsultPerfectData;
import viewholder.MsgViewHolderConsultSubScript;
import viewholder.MsgViewHolderConsultingGuide;
import viewholder.MsgViewHolderCustom;
import viewholder.MsgViewHolderCustomerServiceCard;
import viewholder.MsgViewHolderDoctorIntroCard;
import viewholder.MsgViewHolderEvaluate;
import viewholder.MsgViewHolderJumpToDaoYi;
import viewholder.MsgViewHolderLingXiJumpConfideList;
import viewholder.MsgViewHolderLingxiFirstQuestion;
import viewholder.MsgViewHolderLingxiWhichQuestion;
import viewholder.MsgViewHolderLocalDoctorTip;
import viewholder.MsgViewHolderModifyTime;
import viewholder.MsgViewHolderModifyTimeFailTip;
import viewholder.MsgViewHolderOnlineNotice;
import viewholder.MsgViewHolderOrderAlreadyDone;
import viewholder.MsgViewHolderOrderAutoConfirmTip;
import viewholder.MsgViewHolderOrderConfirmTip;
import viewholder.MsgViewHolderOrderStatus;
import viewholder.MsgViewHolderPayCancelTip;
import viewholder.MsgViewHolderPayHint;
import viewholder.MsgViewHolderPayRefund;
import viewholder.MsgViewHolderPayRefundFail;
import viewholder.MsgViewHolderPayRefundSuccess;
import viewholder.MsgViewHolderPaySuccessTip;
import viewholder.MsgViewHolderPayTimeOutTip;
import viewholder.MsgViewHolderPhoneCallRedPacket;
import viewholder.MsgViewHolderPhoneCallSystemNotice;
import viewholder.MsgViewHolderPleaseSubscribeConsultDate;
import viewholder.MsgViewHolderReceivedMoney;
import viewholder.MsgViewHolderRecommendAssistant;
import viewholder.MsgViewHolderRecommendExpertList;
import viewholder.MsgViewHolderRecommendedConsultants;
import viewholder.MsgViewHolderRedPacket;
import viewholder.MsgViewHolderRedStatus;
import viewholder.MsgViewHolderReportComplete;
import viewholder.MsgViewHolderRouter;
import viewholder.MsgViewHolderShareMsg;
import viewholder.MsgViewHolderSticker;
import viewholder.MsgViewHolderStoreInfo;
import viewholder.MsgViewHolderSubScriptTime;
import viewholder.MsgViewHolderSubmitCommentsTip;
import viewholder.MsgViewHolderSwitchKeFuTips;
import viewholder.MsgViewHolderSystemTips;
import viewholder.MsgViewHolderTest;
import viewholder.MsgViewHolderTextConfide;
import viewholder.MsgViewHolderTimeRemaining;
import viewholder.MsgViewHolderTip;
import viewholder.MsgViewHolderTipMsg;
import viewholder.MsgViewHolderWantToKnow;
import viewholder.MsgViewHolderLingxiAnswerQuestion;

import commonviewholder.MsgViewHolderDefaultCustom;
import commonviewholder.MsgViewHolderFilter;

import com.obtenia.ydlcommon.modular.ServiceLocator;
import dialog.CommonDialog;
import imkit.ImKit;
import com.welreno.user.ui.login.LoginManager;
import redpoint.RedPointsParam;
import sessionkit.SessionKit;
import sessionlistener.SessionEventListener;
import toast.ToastUtil3;
import com.welreno.user.api.bean.LoginSession;

/**
 * Only static members, so the cached customizations are shared by every chat opened in the process
 * rather than owned by any one screen.
 */
public class SessionHelper {

    // 联系人自定义项
    public static SessionCustomization customizationByUserType;
    /**
     * Returns the one-to-one customization for a peer of the given type and rebuilds it only when
     * the type differs from the previous call. Example: with lastUserType at -2, a call with 2
     * stores 2 and builds; a second call with 2 returns that same object; a call with 1 clears it
     * and rebuilds. Only the peer type is the cache key, and the logged-in user's type is read
     * only while rebuilding. A cached object is therefore returned unchanged even if that user's
     * type has changed since.
     */
    public static SessionCustomization getUserTypeCustomization(int userType) {
        // On a type change the cache is dropped and the build below runs. On the same type the
        // cached object is returned at once; for a first call with -2 that is whatever the public
        // field holds, null unless something assigned it.
        if(lastUserType != userType){
            lastUserType = userType;
            customizationByUserType = null;
        }else {
            return customizationByUserType;
        }
        if (customizationByUserType == null) {
            // Anonymous customization that turns each sticker pick into a StickerAttachment
            // message.
            customizationByUserType = new SessionCustomization() {

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }
                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    // Only delegates to the base class; this customization handles no activity
                    // result of its own.
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }
            };
            //更多面板
            ArrayList<BaseAction> actions = new ArrayList<>();
            // 图片
            actions.add(new ImageAction());
            //视频
            actions.add(new VideoAction());
            // The extra actions depend on both the logged-in user's type (this switch) and the
            // peer's type userType. Logged-in type 1 offers the audio H5VideoAction only to peers
            // whose type is not 1, 3 or -1. Type 3 never gets it, and any other logged-in type
            // gets it unless the peer is -1. Example: logged-in 1 with peer 2 yields Image, Video,
            // H5Video, Help, RedPacket; logged-in 3 with peer 2 yields Image, Video, RedPacket,
            // MakeCollections, SendCard.
            switch (LoginManager.INSTANCE.getUserInfo().getUser_type()){
                case 1:
                    if(userType != 1 && userType!=3 && userType !=-1){
                        actions.add(new H5VideoAction(AVChatType.AUDIO));
                    }
                    break;
                case 3:

                    break;
                default:
                    if (userType != -1) {
                        actions.add(new H5VideoAction(AVChatType.AUDIO));
                    }
                    break;

            }
            // Help is added for every logged-in type except 3, while the collection and card
            // actions below are added only for type 3, so the two never appear together.
            if(LoginManager.INSTANCE.getUserInfo().getUser_type() != 3) {
                actions.add(new HelpAction());
            }
            // The red-packet action depends only on the peer type, whoever is logged in.
            if (userType == 2) {
                actions.add(new RedPacketAction());
            }

            if (LoginManager.INSTANCE.getUserInfo().getUser_type()
                    ==3) {
                actions.add(new MakeCollectionsAction());
                actions.add(new SendCardAction());
            }
            // The list is stored as built, so ImageAction and VideoAction always lead it whatever
            // the types.
            customizationByUserType.actions = actions;

            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // The more button looks up the session's UserSessionInfo by sessionId at click time.
            // It does nothing when UserCache has no entry, so a chat opened without registered
            // session info gets a button with no effect.
            SessionCustomization.OptionsButton general = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    if(UserCache.getSessionInfo(sessionId) != null){
                        UserCache.getSessionInfo(sessionId).onMoreButtonClicked();
                    }
                }
            };
            general.iconId = R.drawable.platform_common_more;
            buttons.add(general);
            // These buttons last only until getAvChatCustomization runs, because that method
            // replaces this object's buttons list with its own.
            customizationByUserType.buttons = buttons;


            // Turns on the sticker panel; createStickerAttachment above supplies the attachment
            // for each pick.
            customizationByUserType.withSticker = true;
            return customizationByUserType;
        }
        return customizationByUserType;
    }
    /**
     * Starts at -2, a value no check above treats specially, so the first call with any other type
     * builds a customization.
     */
    public static int lastUserType = -2;
    // 联系人自定义项
    public static SessionCustomization avChatCustomization;
    /**
     * Returns the shared call-oriented customization, whose panel offers audio and video
     * AVChatAction entries. The object is created only once, but its actions and the option
     * buttons are rebuilt on every call. Anyone already holding the object therefore sees the
     * fresh lists.
     */
    public static SessionCustomization getAvChatCustomization() {
        if (avChatCustomization == null) {
            avChatCustomization = new SessionCustomization() {

                // Handles the result of the team-creation screen. Only request code 4 with
                // RESULT_OK is considered, and the new team's chat opens only when the reason
                // extra reads RESULT_EXTRA_REASON_CREATE and a non-empty team id is present.
                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    // 群组创建成功后打开群聊
                    if (requestCode == 4
                            && resultCode == Activity.RESULT_OK) {
                        String reason = data.getStringExtra("RESULT_EXTRA_REASON");
                        // A result without a reason is ignored rather than treated as a creation.
                        if (reason == null) {
                            return;
                        }
                        if (reason.equals("RESULT_EXTRA_REASON_CREATE")) {//创建成功
                            String tid = data.getStringExtra("RESULET_EXTRA_DATA");
                            if (!TextUtils.isEmpty(tid)) {
                                // The team chat opens before the current activity finishes, so the
                                // user lands in the new team session instead of returning to this
                                // screen.
                                startTeamSession(activity, tid);
                                activity.finish();
                            }
                        }
                    }

                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }
            };
        }

        // A fresh list replaces the previous actions on each call, with audio added before video.
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new AVChatAction(AVChatType.AUDIO));
        actions.add(new AVChatAction(AVChatType.VIDEO));
        avChatCustomization.actions = actions;

        // More button with the same lookup-and-delegate behaviour as in getUserTypeCustomization,
        // but drawn with the im_more12x icon.
        ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
        SessionCustomization.OptionsButton general = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, View view, String sessionId) {
                if(UserCache.getSessionInfo(sessionId) != null){
                    UserCache.getSessionInfo(sessionId).onMoreButtonClicked();
                }
            }
        };
        general.iconId = R.drawable.im_more12x;
        buttons.add(general);

        // The buttons go to customizationByUserType, not to avChatCustomization, whose buttons
        // field this method leaves untouched. When no user-type customization exists yet, the list
        // is discarded.
        if (customizationByUserType != null) {
            customizationByUserType.buttons = buttons;
        }

        avChatCustomization.withSticker = true;
        return avChatCustomization;
    }

    /**
     * Same object as getAvChatCustomization; startP2pSession uses it when the account is the
     * logged-in user's own uid.
     */
    public static SessionCustomization getDefaultCustomization() {
        return getAvChatCustomization();
    }

    /**
     * Team customizations built lazily, one shared instance for ordinary teams and one for
     * Advanced teams.
     */
    public static SessionCustomization teamCustomization;
    public static SessionCustomization advancedTeamCustomization;

    /**
     * Builds both team customizations on first use, then chooses by team type. An empty or null
     * tid, a team missing from TeamDataCache or a non-Advanced team all get teamCustomization.
     * Only a cached team whose type is TeamTypeEnum.Advanced gets advancedTeamCustomization.
     */
    public static SessionCustomization getTeamCustomization(String tid) {

        // 群组自定义项
        if (teamCustomization == null) {

            // One TeamAVChatAction serves both the panel and the listener below, so member
            // selections reported through SessionTeamCustomization reach the same action the user
            // tapped.
            TeamAVChatAction teamAVChatAction = new TeamAVChatAction(AVChatType.VIDEO);
            // Team audio/video is switched on whenever either team customization is first built.
            TeamAVChatProfile.getInstance().setEnabled(true);

            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new ImageAction());
            actions.add(new VideoAction());
            actions.add(teamAVChatAction);
            // Forwards member-selection outcomes from the team customization to the team call
            // action.
            SessionTeamCustomization.SessionTeamCustomListener sessionTeamCustomListener=new SessionTeamCustomization.SessionTeamCustomListener() {
                @Override
                public void onSelectedAccountFail() {
                    teamAVChatAction.onSelectedAccountFail();
                }

                @Override
                public void onSelectedAccountsResult(ArrayList<String> accounts) {
                    teamAVChatAction.onSelectedAccountsResult(accounts);
                }
            };

            // The listener is passed to the constructor, which is how SessionTeamCustomization
            // reports selections back.
            teamCustomization = new SessionTeamCustomization(sessionTeamCustomListener);
            teamCustomization.actions = actions;

        }

        // 高级群自定义项
        if (advancedTeamCustomization == null) {

            // A separate TeamAVChatAction is created for Advanced teams and wired to the listener.
            // It is not added to the actions list, so Advanced team panels show only Image and
            // Video.
            TeamAVChatAction teamAVChatAction = new TeamAVChatAction(AVChatType.VIDEO);
            TeamAVChatProfile.getInstance().setEnabled(true);
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new ImageAction());
            actions.add(new VideoAction());
            SessionTeamCustomization.SessionTeamCustomListener teamCustomListener=new SessionTeamCustomization.SessionTeamCustomListener() {
                @Override
                public void onSelectedAccountFail() {
                    teamAVChatAction.onSelectedAccountFail();
                }

                @Override
                public void onSelectedAccountsResult(ArrayList<String> accounts) {
                    teamAVChatAction.onSelectedAccountsResult(accounts);
                }
            };

            advancedTeamCustomization = new SessionTeamCustomization(teamCustomListener);
            advancedTeamCustomization.actions = actions;
        }

        // The team type can't be looked up without an id, so the ordinary customization is
        // returned.
        if (TextUtils.isEmpty(tid)) {
            return teamCustomization;
        }

        // The team type comes from the local cache only, so a team not yet cached falls back to
        // the ordinary customization.
        Team team = TeamDataCache.getInstance().getTeamById(tid);
        if (team != null && team.getType() == TeamTypeEnum.Advanced) {
            return advancedTeamCustomization;
        } else {
            return teamCustomization;
        }
    }

    /**
     * Sets up chat message handling. It registers CustomAttachParser with the NIM message service
     * so custom payloads become attachment objects, and registerAttachmentClasses maps those
     * classes to view holders. It then installs the avatar listener.
     */
    public static void init(){
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册各种扩展消息类型的显示ViewHolder
        registerAttachmentClasses();
        //初始化头像监听
        registerAvatarListener();
    }
    /**
     * Reports that a chat was opened. RedPointsParam(sessionId, uid) is serialized to JSON with
     * Gson and posted as an application/json body through imBuryRedPoints. The request runs on the
     * io scheduler and results arrive on the main thread. Success and failure only show debug
     * toasts, so the caller neither waits for nor learns the outcome.
     */
    public static void reportRedPoints(String sessionId,String uid){
        String value = new Gson().toJson(new RedPointsParam(sessionId,uid));
        RequestBody post = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),value);
        ImRetrofitApi.Companion.getApi().imBuryRedPoints(post)
                .compose(HttpSchedulers.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRedPointsSuccess(result),
                        throwable -> onRedPointsError(throwable));
    }
    /**
     * Success callback for reportRedPoints; the result is used only for a debug toast.
     */
    public static void onRedPointsSuccess(Object result) throws Exception {
        ToastUtil3.showDebug("redPointsSuccess");
    }

    /**
     * Error callback for reportRedPoints; the message goes to a debug toast and nothing is
     * retried.
     */
    public static void onRedPointsError(Throwable throwable) throws Exception {
        ToastUtil3.showDebug(throwable.getMessage());
    }
    /**
     * 打开P2P聊天界面
     *
     * @param context
     * @param account
     * @param sessionInfo
     */
    public static void startP2pSession(final Context context, final int user_type, final String account, final IMMessage anchor, final UserSessionInfo sessionInfo) {
        // When account equals the logged-in uid, the chat opens with the default call
        // customization and no session info. Otherwise sessionInfo receives user_type, so it must
        // be non-null, and the panel comes from getUserTypeCustomization(user_type). If the NIM
        // client reports UNLOGIN, the chat opens only after a login with the stored credentials
        // succeeds.
        AppLogger.Companion.getInstance().v("开启聊天：user_type = " + user_type + ", account = " + account);
        //每次打开聊天发送红点埋点
        reportRedPoints(account,LoginManager.INSTANCE.getUserInfo().getUid());
        // The red-point report above is sent before this check, so it goes out even when the login
        // below fails. Only UNLOGIN triggers a login; every other status opens the chat
        // immediately.
        if (NIMClient.getStatus() == StatusCode.UNLOGIN){
            // The stored login session supplies the IM uid and password, and a null uid or
            // password is sent as an empty string. Without a stored session, no login is
            // attempted.
            LoginSession userResponse = LoginManager.INSTANCE.getUserResponse();
            if(userResponse!= null){
                String uid = userResponse.getUid();
                String hxpwd = userResponse.getHxpwd();
                RequestCallback callback = new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // Prefixing with an empty string turns the uid into text for comparison,
                        // so a null uid becomes the word null and matches only an account of that
                        // literal name.
                        if (!("" + LoginManager.INSTANCE.getUserInfo().getUid()).equals(account)) {
                            sessionInfo.setUserType(user_type);
                            ImKit.startSession(context, account, SessionTypeEnum.P2P, getUserTypeCustomization(user_type), anchor, sessionInfo);
                        } else {
                            // Self-chat path: no session info is attached and the user type is not
                            // recorded.
                            ImKit.startSession(context, account, SessionTypeEnum.P2P, getDefaultCustomization(), anchor, null);

                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Every failure code is uploaded first, before any message is shown to the
                        // user.
                        LogUploader.INSTANCE.upLoadLog("WYYXLogin",code,"login IM failed");
                        // Codes 408 and 415 get a non-cancelable dialog suggesting a network
                        // switch; any other code is shown as a bare number in a toast.
                        if (code == 408 || code == 415) {
                            new CommonDialog(context).setMessage("连接超时，请切换网络(4G/wifi)尝试").setPositiveButton("知道了", null).setCancelable(false).show();
                        }else {
                            ToastUtil3.showToast(context, code + "");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // The exception is only logged, and the chat does not open. The upload is
                        // wrapped so an error while logging cannot escape the callback.
                        try{
                            LogUploader.INSTANCE.upLoadLog("IMLogin",-1, exception.toString());
                        }catch (Exception e){}
                    }
                };
                //登录系统时在此时进行自动登陆
                LoginManager.INSTANCE.loginIm(uid == null ?"":uid, hxpwd == null ?"":hxpwd,callback);
            }else {
                // No stored session: the chat does not open. The user sees an expiry toast and is
                // sent to one-key login.
                ToastUtil3.showToast("登录已失效，请重新登录");
                ServiceLocator.getService(IUserService.class).loginByOneKeyLogin(context, false);
            }
        } else {
            // Already-logged-in path with the same branching as onSuccess above;
            // getAvChatCustomization here and getDefaultCustomization there return the same
            // object.
            if (!("" + LoginManager.INSTANCE.getUserInfo().getUid()).equals(account)) {
                sessionInfo.setUserType(user_type);
                ImKit.startSession(context, account, SessionTypeEnum.P2P, getUserTypeCustomization(user_type), anchor, sessionInfo);
            } else {
                ImKit.startSession(context, account, SessionTypeEnum.P2P, getAvChatCustomization(), anchor, null);
            }
        }
    }

    /**
     * Installs the session listener. Only avatar taps on incoming messages do anything;
     * acknowledgement taps and long presses are ignored.
     */
    public static void registerAvatarListener() {
        SessionKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // Outgoing messages and sessions without an entry in UserCache are ignored.
                if(message.getDirect() == MsgDirectionEnum.In){
                    if(UserCache.getSessionInfo(message.getSessionId()) != null){
                        int convertType = UserCache.getSessionInfo(message.getSessionId()).getConvertType();
                        // convertType picks the handler: 1 and 3 go to the expert handler on the
                        // session info, 2 is the confidant case, and any other value does nothing.
                        switch (convertType){
                            case 1:
                            case 3:
                                UserCache.getSessionInfo(message.getSessionId()).onExpertAvatarClicked();
                                break;
                            case 2:
                                UserSessionInfo.Settings setting = UserCache.getSessionInfo(message.getSessionId()).getSettings();
                                // When the listener service is on and the consult service is off,
                                // the listener home page opens through ARouter with the listener
                                // id, doctor id and show_detail set to true. Otherwise the session
                                // info's confidant handler runs. The click is tracked in both
                                // branches.
                                if(!setting.consultService && setting.listenService){
                                    ARouter.getInstance().build("/confide/home").withString("confidedId",setting.listenerId).withString("doctorId",setting.doctorId).withBoolean("show_detail",true).navigation();

                                }else {
                                    UserCache.getSessionInfo(message.getSessionId()).onConfidantAvatarClicked();
                                }
                                Analytics.trackEvent("private_chat_page|expert_chathead_click");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }
        });
    }

    /**
     * Pairs each message attachment class with the view holder class that draws it, plus a
     * separate holder for tip messages. A new custom message type needs an entry here besides its
     * handling in CustomAttachParser, or ImKit has no holder registered for that class.
     */
    public static void registerAttachmentClasses() {
        // 通话记录
        ImKit.registerViewHolder(AVChatAttachment.class,MsgViewHolderAVChat.class);
        //自定义消息
        ImKit.registerViewHolder(CustomAttachment.class,MsgViewHolderCustom.class);
        // 贴图
        ImKit.registerViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        //默认自定义消息
        ImKit.registerViewHolder(DefaultCustomAttachment.class, MsgViewHolderDefaultCustom.class);
        // 提示消息
        ImKit.registerTipViewHolder(MsgViewHolderTip.class);
        // 测试
        ImKit.registerViewHolder(CustomAttachmentTest.class, MsgViewHolderTest.class);
        //测评
        ImKit.registerViewHolder(CustomAttachmentEvaluate.class, MsgViewHolderEvaluate.class);
        //咨询
        ImKit.registerViewHolder(CustomAttachConsult.class, MsgViewHolderConsult.class);
        //助理推荐
        ImKit.registerViewHolder(CustomAttachmentRecommendAssistant.class, MsgViewHolderRecommendAssistant.class);
        // 红包
        ImKit.registerViewHolder(CustomAttachRedPacket.class, MsgViewHolderRedPacket.class);
        //红包状态
        ImKit.registerViewHolder(CustomAttachmentRedStatus.class, MsgViewHolderRedStatus.class);
        //收款
        ImKit.registerViewHolder(CustomAttachReceivedMoney.class, MsgViewHolderReceivedMoney.class);
        //预约时间
        ImKit.registerViewHolder(CustomAttachSubScriptTime.class, MsgViewHolderSubScriptTime.class);
        //提示消息
        ImKit.registerViewHolder(CustomAttachTipMsg.class, MsgViewHolderTipMsg.class);
        //订单状态
        ImKit.registerViewHolder(CustomAttachmentOrderStatus.class, MsgViewHolderOrderStatus.class);
        //聊天提示
        ImKit.registerViewHolder(CustomAttachChatTipMsg.class, MsgViewHolderChatTipMsg.class);
        //修改时间
        ImKit.registerViewHolder(CustomAttachModifyTime.class, MsgViewHolderModifyTime.class);
        //通话消息记录
        ImKit.registerViewHolder(CustomAttachmentPhoneCallRedPacket.class, MsgViewHolderPhoneCallRedPacket.class);
        //电话咨询系统通知
        ImKit.registerViewHolder(CustomAttachmentPhoneCallSystemNotice.class, MsgViewHolderPhoneCallSystemNotice.class);
        //系统自定义灰条提示
        ImKit.registerViewHolder(CustomSystemTips.class, MsgViewHolderSystemTips.class);
        //推荐专家列表
        ImKit.registerViewHolder(CustomRecommendExpertListMsg.class, MsgViewHolderRecommendExpertList.class);
        //咨询预约
        ImKit.registerViewHolder(CustomAttachConsultSubScript.class, MsgViewHolderConsultSubScript.class);
        //请填写咨询资料
        ImKit.registerViewHolder(CustomAttachConsultPerfectData.class, MsgViewHolderConsultPerfectData.class);
        //请预约咨询
        ImKit.registerViewHolder(CustomAttachPleaseSubscribeConsultDate.class, MsgViewHolderPleaseSubscribeConsultDate.class);
        //客服卡片
        ImKit.registerViewHolder(CustomCustomerServiceCardAttachment.class, MsgViewHolderCustomerServiceCard.class);
        //分享消息
        ImKit.registerViewHolder(CustomAttachmentShareMsg.class, MsgViewHolderShareMsg.class);
        //通话状态
        ImKit.registerViewHolder(CustomAttachConsultCallStatus.class, MsgViewHolderConsultCallStatus.class);
        //助理收款
        ImKit.registerViewHolder(CustomAttachAssistantReceivedMoney.class, MsgViewHolderAssistantReceivedMoney.class);
        //名片消息
        ImKit.registerViewHolder(CustomAttachmentBusinessCard.class, MsgViewHolderBusinessCard.class);
        //跳转到导医消息
        ImKit.registerViewHolder(CustomAttachmentJumpToDaoYi.class, MsgViewHolderJumpToDaoYi.class);
        //确认订单
        ImKit.registerViewHolder(CustomAttachmentConfirmOrder.class, MsgViewHolderConfirmOrder.class);
        //订单已完成
        ImKit.registerViewHolder(CustomAttachmentOrderAlreadyDone.class, MsgViewHolderOrderAlreadyDone.class);
        //切换客服提示
        ImKit.registerViewHolder(CustomAttachmentSwitchKeFuTips.class, MsgViewHolderSwitchKeFuTips.class);
        //引导筛选条件消息
        ImKit.registerViewHolder(CustomAttachmentFilter.class, MsgViewHolderFilter.class);
        //灵犀选择问题
        ImKit.registerViewHolder(CustomAttachLingxiWhichQuestion.class, MsgViewHolderLingxiWhichQuestion.class);
        //灵犀回答问题
        ImKit.registerViewHolder(CustomAttachLingxiAnswerQuestion.class, MsgViewHolderLingxiAnswerQuestion.class);
        //灵犀首个问题
        ImKit.registerViewHolder(CustomAttachLingxiFirstQuestion.class, MsgViewHolderLingxiFirstQuestion.class);
        //灵犀跳转倾诉列表
        ImKit.registerViewHolder(CustomAttachLingXiJumpConfideList.class, MsgViewHolderLingXiJumpConfideList.class);
        //咨询引导
        ImKit.registerViewHolder(CustomAttachConsultingGuide.class, MsgViewHolderConsultingGuide.class);
        //医生卡片
        ImKit.registerViewHolder(CustomAttachDoctorIntroCard.class, MsgViewHolderDoctorIntroCard.class);
        //本地医生提示
        ImKit.registerViewHolder(CustomAttachLocalDoctorTip.class, MsgViewHolderLocalDoctorTip.class);
        //支付提示
        ImKit.registerViewHolder(CustomAttachPayHint.class, MsgViewHolderPayHint.class);
        //支付成功提示
        ImKit.registerViewHolder(CustomAttachPaySuccessTip.class, MsgViewHolderPaySuccessTip.class);
        //支付超时提示
        ImKit.registerViewHolder(CustomAttachPayTimeOutTip.class, MsgViewHolderPayTimeOutTip.class);
        //取消支付提示
        ImKit.registerViewHolder(CustomAttachPayCancelTip.class, MsgViewHolderPayCancelTip.class);
        //支付倒计时
        ImKit.registerViewHolder(CustomAttachTimeRemaining.class, MsgViewHolderTimeRemaining.class);
        //订单确认提示
        ImKit.registerViewHolder(CustomAttachOrderConfirmTip.class, MsgViewHolderOrderConfirmTip.class);
        //订单自动确认提示
        ImKit.registerViewHolder(CustomAttachOrderAutoConfirmTip.class, MsgViewHolderOrderAutoConfirmTip.class);
        //想了解
        ImKit.registerViewHolder(CustomAttachWantToKnow.class, MsgViewHolderWantToKnow.class);
        //提交评论
        ImKit.registerViewHolder(CustomAttachSubmitCommentsTip.class, MsgViewHolderSubmitCommentsTip.class);
        //退款提示
        ImKit.registerViewHolder(CustomAttachPayRefund.class, MsgViewHolderPayRefund.class);
        //退款失败提示
        ImKit.registerViewHolder(CustomAttachPayRefundFail.class, MsgViewHolderPayRefundFail.class);
        //退款成功提示
        ImKit.registerViewHolder(CustomAttachPayRefundSuccess.class, MsgViewHolderPayRefundSuccess.class);
        //修改时间失败提示
        ImKit.registerViewHolder(CustomAttachModifyTimeFailTip.class, MsgViewHolderModifyTimeFailTip.class);
        //倾诉支付成功
        ImKit.registerViewHolder(CustomAttachConfidePaySuccess.class, MsgViewHolderConfidePaySuccess.class);
        //倾诉订单过期
        ImKit.registerViewHolder(CustomAttachConfideOrderExpiration.class, MsgViewHolderConfideOrderExpiration.class);
        //评测预约
        ImKit.registerViewHolder(CustomAttachAssessmentAppointment.class, MsgViewHolderAssessmentAppointment.class);
        //推荐咨询师
        ImKit.registerViewHolder(CustomAttachRecommendedConsultants.class, MsgViewHolderRecommendedConsultants.class);
        //评测待确认
        ImKit.registerViewHolder(CustomAttachAssessmentWaitingForConfirm.class, MsgViewHolderAssessmentWaitingForConfirm.class);
        //评测完成
        ImKit.registerViewHolder(CustomAttachAssessmentComplete.class, MsgViewHolderAssessmentComplete.class);
        //报告完成
        ImKit.registerViewHolder(CustomAttachReportComplete.class, MsgViewHolderReportComplete.class);
        //评测确认成功
        ImKit.registerViewHolder(CustomAttachAssessmentConfirmSuccess.class, MsgViewHolderAssessmentConfirmSuccess.class);
        //门店消息
        ImKit.registerViewHolder(CustomAttachmentStoreInfo.class, MsgViewHolderStoreInfo.class);
        //路由消息
        ImKit.registerViewHolder(CustomAttachmentRouter.class, MsgViewHolderRouter.class);
        //倾诉文本
        ImKit.registerViewHolder(CustomAttachmentTextConfide.class, MsgViewHolderTextConfide.class);
        //倾诉预约成功
        ImKit.registerViewHolder(CustomAttachConfideAppointmentSuccess.class, MsgViewHolderConfideAppointmentSuccess.class);
        //上线通知
        ImKit.registerViewHolder(CustomAttachOnlineNotice.class, MsgViewHolderOnlineNotice.class);

    }
    /**
     * Opens a team chat with no anchor message and no session info.
     */
    public static void startTeamSession(Context context, String teamId) {
        startTeamSessionWithMessage(context,teamId,null,null);
    }
    /**
     * The customization is chosen from teamId through getTeamCustomization, so Advanced teams
     * found in TeamDataCache get the panel without the team call action. anchor and sessionInfo
     * are passed through as given.
     */
    public static void startTeamSessionWithMessage(Context context, String teamId,IMMessage anchor,UserSessionInfo sessionInfo) {
        ImKit.startSession(context, teamId, SessionTypeEnum.Team, getTeamCustomization(teamId),anchor,sessionInfo);
    }
}
