/*
 * Defines the request types the app sends to its HTTP service. Each nested class pairs one fixed
 * endpoint URL, returned by getUrl, with public fields that its constructor fills from its
 * arguments. Many constructors also read the current user's id or access token from the
 * LoginHelper singleton, so those values are fixed when the object is built. Login, registration,
 * password reset and phone binding store the result of StringUtil.md5 in passwd rather than the
 * raw argument. Objects hold no shared state and need no call order beyond constructing, then
 * handing off to the code that consumes BaseCommand.
 */
package com.jalvitra.welreno.net;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.util.StringUtil;
import com.jalvitra.welreno.tool.LoginHelper;

import java.io.File;

/**
 * Only a namespace with no fields or methods of its own; every request type is a static nested
 * class, so callers create them without a Command instance, for example new Command.Login(name,
 * pwd).
 */
public class Command {

    /**
     * Chat message request for an order: the sender's uid and the access token come from
     * LoginHelper at construction, while the receiver, text, optional attachment file, message
     * type and sign come from the caller.
     */
    public static class MsgSync extends BaseCommand{
        public String orderId;
        public String uid;
        public String toUid;
        public String content;
        /**
         * Kept as a java.io.File reference to the attachment; nothing here opens or checks the
         * file.
         */
        public File head;
        public int type;
        public String accessToken;
        public String sign;
        public MsgSync(String orderId, String toUid, String content, File head, int type, String sign){
            this.orderId = orderId;
            // Concatenating with "" turns the numeric uid from LoginHelper into its decimal text,
            // so a uid of 42 is stored as "42"; a caller has no way to send as another user here.
            this.uid = "" + LoginHelper.getInstance().getUid();
            this.toUid = toUid;
            this.content = content;
            this.head = head;
            this.type = type;
            // Captured once at construction: if the token changes later, for example after a new
            // login, an existing MsgSync still carries the old one.
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.sign = sign;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/consult/sync-chat";
        }

        @Override
        public String toString() {
            // Lists every field; head is printed through File.toString, which yields its path
            // text, or "null" when no file was given.
            return "MsgSync{" +
                    "orderId='" + orderId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", toUid='" + toUid + '\'' +
                    ", content='" + content + '\'' +
                    ", head=" + head +
                    ", type=" + type +
                    ", accessToken='" + accessToken + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }



    /**
     * Unlike most requests here, both uid and accessToken come only from the arguments and not
     * from LoginHelper, so the caller decides which identity is sent.
     */
    public static class UpdateRead extends BaseCommand{
        public String uid;
        public String accessToken;
        public UpdateRead(String uid, String accessToken){
            this.uid = uid;
            this.accessToken = accessToken;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/sms/update-read";
        }
    }



    /**
     * Paged listen-call listing filtered by an integer type; neither value is checked, so page
     * numbering and type meaning are whatever the server expects.
     */
    public static class NewCallList extends BaseCommand{
        public int page;
        public int type;
        public NewCallList(int page, int type){
            this.page = page;
            this.type = type;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/listen/list2";
        }
    }



    /**
     * Looks up a service by a string id; no login data is attached.
     */
    public static class Service extends BaseCommand{
        public String id;
        public Service(String id){
            this.id = id;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/doctor/get-service";
        }
    }


    /**
     * Takes an integer OS type and a version string, storing the second constructor argument in
     * version; no login data is included.
     */
    static public class APPWillUp extends BaseCommand{

        public int ostype;
        public String version;


        public APPWillUp(int ostype, String verstion){
            this.ostype = ostype;
            this.version = verstion;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/site/cmd";
        }
    }

    /**
     * Registers a push channel id for the given uid, with the token taken from LoginHelper at
     * construction.
     */
    static public class SetChannelId extends BaseCommand{
        public String uid;
        public String accessToken;
        public String channelId;
        public String type;

        public SetChannelId(String uid, String channelId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.channelId = channelId;
            // Always the literal "android"; callers cannot override it through the constructor.
            this.type = "android";
        }

        @Override
        public String toString() {
            // Prints all four fields, including the captured access token, in a single line.
            return "SetChannelId{" +
                    "uid='" + uid + '\'' +
                    ", accessToken='" + accessToken + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/set-channel-id";
        }
    }

    /**
     * Carries no parameters; only the endpoint distinguishes it.
     */
    public static class GetGlobalInfo extends BaseCommand{

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/site/global-info";
        }
    }

    /**
     * Feedback text tied to an integer uid supplied by the caller, while the token is read from
     * LoginHelper, so the two can belong to different sessions if the caller passes a stale uid.
     */
    public static class FeedBack extends BaseCommand{

        public int uid;
        public String accessToken;
        public String content;

        public FeedBack(int uid, String content){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.content = content;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/uc/feedback";
        }
    }

    /**
     * The constructor's callId argument lands in the underscore-named field call_id, so the field
     * name, not the parameter name, is what the object carries.
     */
    public static class CancleListen extends BaseCommand{
        public String call_id;
        public int uid;
        public String accessToken;
        public CancleListen(String callId, int uid){
            this.call_id = callId;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/listen/cancel";
        }
    }

    /**
     * Connects to a listen session by numeric id for the given uid, with the token taken from
     * LoginHelper.
     */
    public static class ConnectListen extends BaseCommand{
        public int id;
        public int uid;
        public String accessToken;
        public ConnectListen(int id, int uid){
            this.id = id;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/listen/connect";
        }
    }

    //收音机详情
    public static class FMDetail extends BaseCommand{

        /**
         * Same id, uid and captured-token shape as ConnectListen, but aimed at the FM detail
         * endpoint.
         */
        public int id;
        public int uid;
        public String accessToken;

        public FMDetail(int id, int uid){
            this.id = id;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/fm/detail";
        }
    }

    /**
     * Shares its endpoint with ZanArticle; the two differ only by the type field, 1 here and 2
     * there.
     */
    public static class FavFM extends BaseCommand{


        /**
         * Set by the field initializer and never changed by the constructor, so every FavFM sends
         * type 1.
         */
        public int type = 1;
        public int id;
        public int uid;
        public String accessToken;

        public FavFM(int id, int uid){
            this.id = id;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/favorite/like";
        }
    }

    /**
     * Paged list of the given user's favourite FM items, with the token captured at construction.
     */
    public static class GetFavFMs extends BaseCommand{

        public int page;
        public int uid;
        public String accessToken;

        public GetFavFMs(int page, int uid){
            this.page = page;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/fm/my-list";
        }
    }


    /**
     * Paged list of all FM items; needs only the page number and attaches no identity.
     */
    public static class GetAllFMs extends BaseCommand{
        public int page;
        public GetAllFMs(int page){
            this.page = page;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/fm/list";
        }
    }
    /**
     * Checks for unread messages of a string uid; the token is assigned without this., which works
     * because no parameter shadows the field.
     */
    public static class GetIsUnread extends BaseCommand{
        public String uid;
        public String accessToken;
        public GetIsUnread(String uid){
            this.uid = uid;
            accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/sms/is-unread";
        }
    }
    /**
     * Message home summary for a string uid plus the captured token.
     */
    public static class MsgHome extends BaseCommand{
        public String uid;
        public String accessToken;
        public MsgHome(String uid){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/sms/home2";
        }
    }

    /**
     * Fetches one message by integer id for a string uid; ids and uids are typed differently here,
     * as they are in several neighbouring requests.
     */
    public static class GetMsgDetail extends BaseCommand{

        public int id;
        public String uid;
        public String accessToken;
        public GetMsgDetail(int id, String uid){
            this.id = id;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/sms/detail";
        }
    }

    /**
     * Paged message list where page is a String, unlike the int page of most other list requests,
     * plus an integer type filter.
     */
    public static class GetMsgList extends BaseCommand{
        public String uid;
        public String accessToken;
        public String page;
        public int type;
        public GetMsgList(String uid, String page, int type){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.page = page;
            this.type = type;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/sms/list";
        }
    }

    /**
     * Asks for WeChat payment options for an existing rechargeId; the recharge id must already be
     * known to the caller.
     */
    public static class GetWxRecharge extends BaseCommand{
        public String uid;
        public String accessToken;
        public String rechargeId;
        public GetWxRecharge(String uid, String rechargeId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.rechargeId = rechargeId;
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/pay/recharge-wx-option";
        }
    }

    /**
     * Starts a recharge for an amount passed as a String, so no numeric parsing or range check
     * happens here.
     */
    public static class GetRechargeId extends BaseCommand{
        public String uid;
        public String accessToken;
        public String money;
        public GetRechargeId(String uid, String money){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.money = money;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/pay/recharge";
        }
    }

    /**
     * Requests the best coupon for the given uid, with the token captured at construction.
     */
    public static class GetCoupon extends BaseCommand{
        public String uid;
        public String accessToken;
        public GetCoupon(String uid){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/pay/max-coupon";
        }
    }

    /**
     * Buys a number of listen sessions given as an int; zero or negative counts are passed through
     * unchanged.
     */
    public static class BuyListen extends BaseCommand{
        public int listenTimes;
        public int uid;
        public String accessToken;
        public BuyListen(int listenTimes, int uid){
            this.listenTimes = listenTimes;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/listen/buy";
        }
    }

    /**
     * Paged list of the user's own listen records, uid as String and page as int.
     */
    public static class GetMyListenList extends BaseCommand{
        public String uid;
        public String accessToken;
        public int page;
        public GetMyListenList(String uid, int page) {
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.page = page;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/listen/mylist";
        }
    }

    /**
     * Paged listen list on an endpoint separate from NewCallList, without its type filter.
     */
    public static class GetTellList extends BaseCommand{
        public int page;

        public GetTellList(int page){
            this.page = page;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/listen/list";
        }
    }

    /**
     * Fetches the filter tags for listen lists; carries no parameters.
     */
    public static class GetTellTag extends BaseCommand{
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/listen/get-filter";
        }
    }

    /**
     * Reports a post, or an answer within it when answerId and answerContent are given; uid and
     * token come from field initializers rather than the constructor body.
     */
    public static class ReportWorry extends BaseCommand{
        public String id;
        public String reasonId;
        /**
         * Field initializers run as part of the four-argument constructor, before its body, so
         * both LoginHelper reads happen once per object whichever constructor the caller picks.
         */
        public int uid = LoginHelper.getInstance().getUid();
        public String accessToken = LoginHelper.getInstance().getAccessToken();
        public int answerId;
        public String answerContent;

        public ReportWorry(String id, String reasonId){
            // Delegates with answerId 0 and answerContent null, so a plain post report is told
            // apart from an answer report only by those default values.
            this(id, reasonId, 0, null);
        }

        /**
         * Assigns only the four explicit fields; uid and accessToken have already been set by the
         * initializers when this body runs.
         */
        public ReportWorry(String id, String reasonId, int answerId, String answerContent){
            this.id = id;
            this.reasonId = reasonId;
            this.answerId = answerId;
            this.answerContent = answerContent;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/report";
        }
    }

    /**
     * Fetches the list of report reasons, presumably the source of reasonId for ReportWorry;
     * carries no parameters.
     */
    public static class GetRepotReason extends BaseCommand{

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/report-reason";
        }
    }

    /**
     * Sends a rating from uid to recieveUid on an answer, with a star count, text and an integer
     * type.
     */
    public static class SubmitZan extends BaseCommand{
        public int uid;
        public int recieveUid;
        public String accessToken;
        public int starNum;
        public String content;
        public int answerId;
        public int type;
        public SubmitZan(int uid, int recieveUid, int star, String content, int answerId, int type){
            this.uid = uid;
            this.recieveUid = recieveUid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            // The constructor's star argument is stored in starNum; no range is enforced, so any
            // int is sent as given.
            this.starNum = star;
            this.content = content;
            this.answerId = answerId;
            this.type = type;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/zan-act";
        }
    }

    /**
     * Paged list of ratings for one answer; no identity is attached.
     */
    public static class GetZanList extends BaseCommand{
        public int page;
        public int answerId;
        public GetZanList(int page, int answerId){
            this.page = page;
            this.answerId = answerId;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/zan-list ";
        }
    }

    /**
     * Fetches rating header data for one answer as seen by the given uid; the argument order is
     * uid first, answerId second, unlike the field order.
     */
    public static class GetThxHeadDate extends BaseCommand{
        public int answerId;
        public String accessToken;
        public int uid;
        public GetThxHeadDate(int uid, int answerId){
            this.answerId = answerId;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.uid = uid;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/zan";
        }
    }

    /**
     * Sends a favourite on a post identified by a String askId for an integer uid.
     */
    public static class SendFav extends BaseCommand{
        public int uid;
        public String accessToken;
        public String askId;
        public SendFav(int uid, String askId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.askId = askId;
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/send-fav";
        }
    }

    /**
     * Posts an answer to askId; parentId and preParentId are passed straight through, so nesting
     * of replies is decided by the caller's values.
     */
    public static class AnswerWorry extends BaseCommand{
        public int uid;
        public String accessToken;
        public String content;
        public String askId;
        public int parentId;
        public int preParentId;

        public AnswerWorry(int uid, String content, String askId, int parentId, int preParentId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.content = content;
            this.askId = askId;
            this.parentId = parentId;
            this.preParentId = preParentId;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/answer";
        }
    }

    /**
     * Paged reply list for a post id, with the viewing uid and captured token.
     */
    public static class GetWorryReply extends BaseCommand{

        public String id;
        public int page;
        public int uid;
        public String accessToken;

        public GetWorryReply(String id, int page, int uid){
            this.id = id;
            this.page = page;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/answer-list";
        }
    }

    /**
     * Detail of one post by String id for the given uid.
     */
    public static class GetWorryDetail extends BaseCommand{

        public String id;
        public int uid;
        public String accessToken;

        public GetWorryDetail(String id, int uid){
            this.id = id;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/detail";
        }
    }

    /**
     * Deletes a post by String id on behalf of an integer uid.
     */
    public static class DeleteAsk extends BaseCommand{

        public int uid;
        public String id;
        public String accessToken;

        public DeleteAsk(int uid, String id){
            this.uid = uid;
            this.id = id;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/delete";
        }
    }

    /**
     * Updates a post's content and tag; the constructor takes uid second although the field is
     * declared later, so argument order differs from field order.
     */
    public static class UpdateAsk extends BaseCommand{

        public String id;
        public String content;
        public String tag;
        public int uid;
        public String accessToken;

        public UpdateAsk(String id, int uid, String content, String tag){
            this.id = id;
            this.content = content;
            this.tag = tag;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/update";
        }
    }

    /**
     * Publishes a new post with content and a String tag, using the token current at construction.
     */
    public static class PublishAsk extends BaseCommand{
        public int uid;
        public String content;
        public String tag;
        public String accessToken;
        public PublishAsk(int uid, String content, String tag){
            this.uid = uid;
            this.content = content;
            this.tag = tag;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/publish-ask";
        }
    }

    /**
     * Shares its endpoint with GetWorryListByTag; this variant always marks the query as the
     * user's own posts and sends no tag.
     */
    public static class GetMyWorryList extends BaseCommand{
        public int page;
        public int isMy;
        public int uid;
        public String accessToken;

        public GetMyWorryList(int page, int uid){
            this.page = page;
            // Always 1, giving callers no way to request other users' posts through this class.
            this.isMy = 1;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/get-ask-filter-list";
        }
    }

    /**
     * Same endpoint as GetMyWorryList but filters by an integer tag and has no isMy field, so the
     * two requests differ only in which filter field exists.
     */
    public static class GetWorryListByTag extends BaseCommand{
        public int page;
        public int tag;
        public int uid;
        public String accessToken;

        public GetWorryListByTag(int page, int tag, int uid){
            this.page = page;
            this.tag = tag;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/get-ask-filter-list";
        }
    }

    /**
     * Fetches the tag list for an integer type; the tag ids it returns are ints, matching
     * GetWorryListByTag, while PublishAsk and UpdateAsk take tag as a String.
     */
    public static class GetWorryTag extends BaseCommand{
        public int type;

        public GetWorryTag(int type){
            this.type = type;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/ask/get-ask-tag-list";
        }
    }


    /**
     * Likes an article through the same endpoint FavFM uses, distinguished by type.
     */
    public static class ZanArticle extends BaseCommand{
        public int id;
        public int type;
        public int uid;
        public String accessToken;
        public ZanArticle(int id, int uid){
            this.id = id;
            // Fixed at 2, the value that sets this request apart from FavFM's 1 on the shared
            // endpoint.
            this.type = 2;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/favorite/like";
        }
    }

    /**
     * Fetches one article by id for a uid with the captured token; the class name starts
     * lower-case and must be referenced exactly that way.
     */
    public static class getArticleDetail extends BaseCommand{
        public int id;
        public int uid;
        public String accessToken;
        public getArticleDetail(int id, int uid){
            this.id = id;
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/article/detail";
        }
    }

    /**
     * Paged article list with a page size and tag filter; shares its endpoint with GetNewArticle.
     */
    public static class getArticleList extends BaseCommand{
        public int limit;
        public int page;
        public int tag_id;

        public getArticleList(int limit, int page, int tag_id){
            this.limit = limit;
            this.page = page;
            this.tag_id = tag_id;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/article/list";
        }
    }

    /**
     * Same endpoint as getArticleList but carries only limit, leaving page and tag_id absent from
     * the object.
     */
    public static class GetNewArticle extends BaseCommand{
        public int limit;
        public GetNewArticle(int limit){
            this.limit = limit;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/article/list";
        }

    }

    /**
     * Home-page FM data; no parameters.
     */
    public static class GetHomePageFM extends BaseCommand{

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/fm/home";
        }
    }

    /**
     * Home-page picture list; no parameters.
     */
    public static class GetHomePagePicList extends BaseCommand{

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/focus/list";
        }
    }

    /**
     * Balance query for a string uid; the caller also supplies balance, fund and page values,
     * which are stored unchanged alongside the captured token.
     */
    public static class GetMyBalance extends BaseCommand{
        public String uid;
        public String accessToken;
        public int balance;
        public int fund;
        public String page;
        public GetMyBalance(String uid, int balance, int fund, String page){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.balance = balance;
            this.fund = fund;
            this.page = page;
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/uc/mybalance";
        }
    }

    //修改用户头像
    public static class UpLoadImgCmd extends BaseCommand{
        /**
         * Builds the same set-info request as SetUserInfo, but with type fixed to head, an empty
         * value and the image attached as a File.
         */
        public String uid;
        public String accessToken;
        public String type;
        public String value;
        public File head;
        public UpLoadImgCmd(String filePath){
            // java.io.File does not touch the disk when constructed, so a wrong path only shows up
            // later; a null path throws NullPointerException here.
            this.head = new File(filePath);
            // The uid becomes decimal text from LoginHelper, as in MsgSync, so the upload always
            // targets the logged-in user.
            this.uid = "" + LoginHelper.getInstance().getUid();
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.type = "head";
            // Set to an empty string rather than left null, since the image travels in head
            // instead of value.
            this.value = "";
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/set-info";
        }
    }

    /**
     * Generic profile update: type names the attribute and value carries its new text, for the uid
     * passed in.
     */
    public static class SetUserInfo extends BaseCommand {
        public String uid;
        public String accessToken;
        public String type;
        public String value;
        public SetUserInfo(String uid, String type, String value) {
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.type = type;
            this.value = value;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/set-info";
        }
    }

    //获取用户信息
    public static class GetUserInfo extends BaseCommand {
        /**
         * Profile lookup for any string uid, using the current user's token from LoginHelper.
         */
        public String uid;
        public String accessToken;

        public GetUserInfo(String uid) {
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/user-info";
        }

        /**
         * Prints uid and the captured token in a single line.
         */
        @Override
        public String toString() {
            return "GetUserInfo{" +
                    "uid='" + uid + '\'' +
                    ", accessToken='" + accessToken + '\'' +
                    '}';
        }
    }

    /**
     * Password reset by user name and verification code.
     */
    public static class Forget extends BaseCommand {

        public String userName;
        public String passwd;
        public String vcode;

        public Forget(String userName, String passwd, String vcode){
            this.userName = userName;
            // The raw new password is not kept; only StringUtil.md5's result is stored, so a null
            // argument depends on how that method handles null.
            this.passwd = StringUtil.md5(passwd);
            this.vcode = vcode;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/forget";
        }
    }
    /**
     * 微信绑定命令
     * */
    public static class BindWX extends BaseCommand {

        /**
         * Binds WeChat openid and unionid to the given uid, with the token captured at
         * construction.
         */
        public String uid;
        public String accessToken;
        public String openid;
        public String unionid;
        public BindWX(String uid, String openid, String unionid){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.openid = openid;
            this.unionid = unionid;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/bind-wx";
        }
    }

    /**
     * WeChat login with profile details; no token is read, since this request is made before a
     * session exists.
     */
    static public class WXLogin extends BaseCommand{
        public String openid;
        public String unionid;
        public String nickname;
        public String headimgurl;
        public String sex;
        public String city;
        public String ffrom;


        /**
         * The url argument goes into headimgurl and fFrom into ffrom; every value is stored as
         * given, including null.
         */
        public WXLogin(String openid, String unionid, String nickName, String url,
                       String sex, String city, String fFrom){

            this.openid = openid;
            this.unionid = unionid;
            this.nickname = nickName;
            this.headimgurl = url;
            this.sex = sex;
            this.city = city;
            this.ffrom = fFrom;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/login-wx";
        }
    }

    /**
     * QQ login carrying openid and profile fields; unlike WXLogin it has no unionid.
     */
    public static class QQLogin extends BaseCommand{

        public String openid;
        public String nickname;
        public String headimgurl;
        public String sex;
        public String city;
        public String ffrom;

        public QQLogin(String openid, String nickName, String headUrl, String sex, String city, String ffrom){
            this.openid = openid;
            this.nickname = nickName;
            this.headimgurl = headUrl;
            this.sex = sex;
            this.city = city;
            this.ffrom = ffrom;
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/login-qq";
        }
    }
    /**
     * Binds a QQ openid to the given uid, with the token captured at construction.
     */
    public static class BindQQ extends BaseCommand {

        public String uid;
        public String accessToken;
        public String openid;

        public BindQQ(String uid, String openid){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.openid = openid;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/bind-qq";
        }
    }


    /**
     * Binds a phone number to the uid, with verification code and a password stored through
     * StringUtil.md5.
     */
    static public class BindPhone extends BaseCommand{
        public String uid;
        public String accessToken;
        public String userName;
        public String vcode;
        public String passwd;

        public BindPhone(String uid, String userName, String vcode, String passwd){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.userName = userName;
            this.vcode = vcode;
            // Hashed like Login and Register, so the same raw password produces the same stored
            // value across those requests.
            this.passwd = StringUtil.md5(passwd);
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/bind-phone";
        }
    }
    /**
     * Logout takes no arguments and sends whichever uid and token LoginHelper holds at
     * construction.
     */
    static public class Logout extends BaseCommand{

        public String uid;
        public String accessToken;

        public Logout(){
            // The numeric uid becomes text, for example 7 becomes "7"; build the object before
            // clearing login state, or these reads reflect the cleared state.
            this.uid = "" + LoginHelper.getInstance().getUid();
            this.accessToken = LoginHelper.getInstance().getAccessToken();
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/logout";
        }
    }

    /**
     * Password login; the user name is stored as given and the password through StringUtil.md5.
     */
    public static class Login extends BaseCommand {

        public String userName;
        public String passwd;

        public Login(String userName, String passwd){
            this.userName = userName;
            // Stores only the md5 result, so a caller comparing passwd against the typed password
            // would not match.
            this.passwd = StringUtil.md5(passwd);
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/login";
        }
    }

    /**
     * Checks whether a user name is registered; no login data is needed.
     */
    public static class PhoneExist extends BaseCommand {

        public String userName;

        public PhoneExist(String userName) {
            this.userName = userName;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/phone-exist";
        }
    }

    /**
     * Registration with user name, md5-processed password, verification code and the source value
     * in ffrom.
     */
    public static class Register extends BaseCommand {
        public String userName;
        public String passwd;
        public String vcode;
        public String ffrom;

        public Register(String userName, String passwd, String vcode, String ffrom){
            this.userName = userName;
            this.passwd = StringUtil.md5(passwd);
            this.vcode = vcode;
            this.ffrom = ffrom;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/reg";
        }
    }

    /**
     * Requests or checks an SMS code for a user name; smsAction selects the purpose and is passed
     * through unchanged.
     */
    public static class GetCode extends BaseCommand {

        public String userName;
        public String smsAction;

        public GetCode(String userName, String smsAction){
            this.userName = userName;
            this.smsAction = smsAction;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/user/chk-code";
        }
    }

    /**
     * Polls a payment's status by payId for the given uid and captured token.
     */
    public static class GetPayStatus extends BaseCommand {
        public String uid, accessToken, payId;

        public GetPayStatus(String uid, String payId ){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.payId = payId;
        }

        @Override
        public String getUrl(){
            return "http://app.example/v1_7/pay/status";
        }
    }

    /**
     * Fetches a payment QR code for payId, with the same uid and token shape as GetPayStatus.
     */
    public static class GetPayQR extends BaseCommand {
        public String uid, accessToken, payId;

        public GetPayQR(String uid, String payId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.payId = payId;
        }

        @Override
        public String getUrl(){
            return "http://app.example/v1_7/pay/qr";
        }
    }

    /**
     * Fetches recharge data for payId with type fixed to aliapp.
     */
    public static class GetRecharge extends BaseCommand {

        public String uid, accessToken, payId, type;
        public GetRecharge(String uid, String payId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.payId = payId;
            // Literal constant, so this class only ever asks for the aliapp variant; WXPay uses
            // wxapp instead.
            this.type = "aliapp";
        }
        @Override
        public String getUrl() {
            return "http://app.example/v1_7/pay/get-recharge";
        }

    }

    /**
     * Starts payment for payId with type fixed to wxapp, on an endpoint separate from GetRecharge.
     */
    public static class WXPay extends BaseCommand {

        public String uid, accessToken, payId, type;
        public WXPay(String uid, String payId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.payId = payId;
            this.type = "wxapp";
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/pay/to-pay";
        }
    }

    /**
     * Pays payId on its own endpoint, carrying only uid, token and payId, with no type field.
     */
    public static class Pay extends BaseCommand {

        public String uid,accessToken,payId;

        public Pay(String uid, String payId){
            this.uid = uid;
            this.accessToken = LoginHelper.getInstance().getAccessToken();
            this.payId = payId;
        }

        @Override
        public String getUrl() {
            return "http://app.example/v1_7/pay/vcount-pay";
        }
    }
}
