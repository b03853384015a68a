/*
 * Declares the callbacks that an H5 page's commands end in; IYdlCommonRouter hands out
 * implementations through getH5WebListener for a NewH5Activity and getDiscoveryWebListener for any
 * Activity. Most handlers take the command's H5JsBean.H5JsCmd.Params whole, a few take single
 * values already read from it, and some take nothing. No order among the calls is set here: each
 * one handles one command on its own.
 */
package com.welreno.ydlcommon.h5;

/**
 * What an H5 page can ask of the app through javascriptHandler.sendDataToOC: JavascriptHandler
 * reads each command's action_name and calls the method here that handles it.
 */
public interface WebViewClientClickListener {

    void openH5(H5JsBean.H5JsCmd.Params params);

    void courseList();

    void activeDetail(String activeId);

    void contactYi();

    void openTopicDetail(String topicId);

    void openMember(String userId);

    void sendTrend();

    /**
     * Takes four plain strings in the order cover, title, purl, shareUrl, so the compiler does not
     * catch a swap between them.
     */
    void sendResultTrend(String cover, String title, String purl, String shareUrl);

    void sendInfo(H5JsBean.H5JsCmd.Params params);

    void searchList(H5JsBean.H5JsCmd.Params params);

    void openExpertsHome(H5JsBean.H5JsCmd.Params params);

    void openTest(H5JsBean.H5JsCmd.Params params);

    void showDocList(H5JsBean.H5JsCmd.Params params);

    /**
     * chat and chatSendMessage take the same five arguments, so the command has to pick between
     * them, not the argument types.
     */
    void chat(int type, int uid, int source, String title, int flag);

    void chatSendMessage(int type, int uid, int source, String title, int flag);

    void chatTeam(int teamId, int uid);

    void goodExpert();

    void jumpLogin();

    void openFmDetail(int fmId);

    void openArticle();

    void openFmList();

    void sendSubscriptionTimeMessage(String userId);

    void pay(H5JsBean.H5JsCmd.Params params);

    void payReceipt(H5JsBean.H5JsCmd.Params params);

    void payCourse(H5JsBean.H5JsCmd.Params params);

    void payTest(H5JsBean.H5JsCmd.Params params);

    void viewTestResult(H5JsBean.H5JsCmd.Params params);

    /**
     * Unlike the other handlers, this one gets the whole H5JsCmd rather than its Params, so it
     * sees the command itself and not only its params.
     */
    void ydlNative(H5JsBean.H5JsCmd cmd);

    void openOrderDetail(H5JsBean.H5JsCmd.Params params);

    void expertProduct(H5JsBean.H5JsCmd.Params params);

    void order(H5JsBean.H5JsCmd.Params params);

    void toOrderCt(H5JsBean.H5JsCmd.Params params);

    void copyWechat(H5JsBean.H5JsCmd.Params params);

    void goWechat();

    void listenOrderDetail(H5JsBean.H5JsCmd.Params params);

    void detailSub(H5JsBean.H5JsCmd.Params params);

    void openAgreement(H5JsBean.H5JsCmd.Params params);

    void modifyEval(H5JsBean.H5JsCmd.Params params);

    void visitEval(H5JsBean.H5JsCmd.Params params);

    /**
     * playType comes beside the params rather than inside them, so one Params can be played in
     * more than one way.
     */
    void playCourse(H5JsBean.H5JsCmd.Params params, int playType);

    void tryCourse(H5JsBean.H5JsCmd.Params params);

    void courseComment(H5JsBean.H5JsCmd.Params params);

    void listenTel(H5JsBean.H5JsCmd.Params jsData);

    void voiceBroadcast(H5JsBean.H5JsCmd.Params params);

    void tel(H5JsBean.H5JsCmd.Params params);

    void listenAgora(H5JsBean.H5JsCmd.Params jsData);

    void setTitle(H5JsBean.H5JsCmd.Params jsData);

    void onOrderByApp(H5JsBean.H5JsCmd.Params params);

    void orderSetTime(H5JsBean.H5JsCmd.Params params);

    void searchServiceDoc(int type);

    void openTestDetail(H5JsBean.H5JsCmd.Params params);

    void shareAction(H5JsBean.H5JsCmd.Params params);

    void openTestList();

    void feedBack();

    void phoneCall();

    void chatSchedule(H5JsBean.H5JsCmd.Params params);

    void invite(H5JsBean.H5JsCmd.Params params);

    void balance(H5JsBean.H5JsCmd.Params params);

    void switchDownRefresh(H5JsBean.H5JsCmd.Params params);

    void refresh();

    void recharge();

    void bindPhone();
}
