/*
 * Carries the full detail of one live session as a mutable bean, read and written through plain
 * getters and setters with no checks or derived values. Status, prices, counts, times, links and
 * ids sit beside a nested CourseInfo, PullStreamInfo, Recommend and UserInfo, plus a
 * ReservationUser array. Five String constants name status words that a caller may compare with
 * liveStatus.
 */
package com.obtenia.m_live.bean;

public class LiveDetailRequestBean {
    /**
     * The constants are only String values. setLiveStatus accepts any string, so matching
     * liveStatus against them with equals is left to callers.
     */
    public static final String LIVE_CREATE = "create";              //创建直播间
    public static final String LIVE_PLAYBACK = "playback";
    public static final String LIVE_START = "start";                //开始直播
    public static final String LIVE_STOP = "stop";                  //结束直播
    public static final String LIVE_SUSPEND = "suspend";            //暂停直播

    /**
     * Object fields such as courseInfo, pullStreamInfo, recommend and userInfo stay null until
     * set. Their getters hand back the same reference, so nested reads need a null check first.
     */
    private  CourseInfo courseInfo;
    private  String liveStatus;
    private  PullStreamInfo pullStreamInfo;
    private  Recommend recommend;
    private  String  imgDetail;
    private  String  imgShare;
    /**
     * Primitive boolean flags default to false, so a flag that was never set cannot be told apart
     * from one set to false.
     */
    private  boolean  disableScreenshot;
    private  boolean  supportPlayback;
    private  String   playbackEffectiveTime;
    private  String   playbackLink;
    /**
     * Prices and counts are primitive long, so they default to 0 and never read as null, unlike
     * the Double prices of LiveSimpleInfo.
     */
    private  long  originalPrice;      //原始价格
    private  long  actualPrice ;       //实际价格
    private  long  reservationCount ;    //预约的人数
    private  String  startTimeStr;         //距离开课倒计时
    private  boolean  reservation ;       //是否预约过该直播课程
    private  String  chatRoomId;          //聊天室ID
    private  String  assistantUid;      // 助教的uid
    /**
     * Read and written through getid and setid, spelled with a lower-case i.
     */
    private  long  id;
    private  String  title;
    private  String  shareUrl;          //分享的url链接地址
    private  long  actorId ;            //讲师的id
    /**
     * Both times are kept as raw strings; nothing here parses them or checks that endTime comes
     * after startTime.
     */
    private  String  startTime;        // 直播起始时间
    private  String  endTime;         // 直播结束时间
    private  boolean  shelf;
    private  String  summary;
    private  String  content ;
    private  boolean  independentSale ;    //是否单独售卖
    private  boolean  enableChat;        //是否允许聊天
    private  boolean  enableCoupon;
    private  String  couponListPage;
    /**
     * Holds whatever array setReservationUser was given, and is null before that.
     */
    private  ReservationUser[]   reservationUser ;      //预约的人信息
    /**
     * An int kept apart from the startTime string; nothing in this class keeps the two consistent.
     */
    private  int  startTimeCountdown;    //距离直播开始前的倒计时
    private UserInfo userInfo;

    public long getActorId() {
        return actorId;
    }

    public long getActualPrice() {
        return actualPrice;
    }

    public String getAssistantUid() {
        return assistantUid;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getContent() {
        return content;
    }

    public String getCouponListPage() {
        return couponListPage;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    /**
     * Boolean getters in this class use the get prefix, apart from isEnableCoupon.
     */
    public boolean getDisableScreenshot() {
        return disableScreenshot;
    }

    public boolean getEnableChat() {
        return enableChat;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgDetail() {
        return imgDetail;
    }

    public String getImgShare() {
        return imgShare;
    }

    public boolean getIndependentSale() {
        return independentSale;
    }

    /**
     * Returns the raw status string, which may be null or any value, not only one of the constants
     * above.
     */
    public String getLiveStatus() {
        return liveStatus;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public String getPlaybackEffectiveTime() {
        return playbackEffectiveTime;
    }

    public String getPlaybackLink() {
        return playbackLink;
    }

    public PullStreamInfo getPullStreamInfo() {
        return pullStreamInfo;
    }

    public Recommend getRecommend() {
        return recommend;
    }

    public boolean getReservation() {
        return reservation;
    }

    public long getReservationCount() {
        return reservationCount;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this bean's
     * data.
     */
    public ReservationUser[] getReservationUser() {
        return reservationUser;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean getShelf() {
        return shelf;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the value exactly as setStartTimeCountdown stored it; it is not recomputed from the
     * current time.
     */
    public int getStartTimeCountdown() {
        return startTimeCountdown;
    }

    public String getSummary() {
        return summary;
    }

    public boolean getSupportPlayback() {
        return supportPlayback;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public long getid() {
        return id;
    }

    /**
     * The one boolean getter here whose name starts with is; callers reading enableCoupon must use
     * isEnableCoupon.
     */
    public boolean isEnableCoupon() {
        return enableCoupon;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public void setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setAssistantUid(String assistantUid) {
        this.assistantUid = assistantUid;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponListPage(String couponListPage) {
        this.couponListPage = couponListPage;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setDisableScreenshot(boolean disableScreenshot) {
        this.disableScreenshot = disableScreenshot;
    }

    public void setEnableChat(boolean enableChat) {
        this.enableChat = enableChat;
    }

    public void setEnableCoupon(boolean enableCoupon) {
        this.enableCoupon = enableCoupon;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImgDetail(String imgDetail) {
        this.imgDetail = imgDetail;
    }

    public void setImgShare(String imgShare) {
        this.imgShare = imgShare;
    }

    public void setIndependentSale(boolean independentSale) {
        this.independentSale = independentSale;
    }

    /**
     * No validation is done: null or a word outside the constants is stored as it is.
     */
    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlaybackEffectiveTime(String playbackEffectiveTime) {
        this.playbackEffectiveTime = playbackEffectiveTime;
    }

    public void setPlaybackLink(String playbackLink) {
        this.playbackLink = playbackLink;
    }

    public void setPullStreamInfo(PullStreamInfo pullStreamInfo) {
        this.pullStreamInfo = pullStreamInfo;
    }

    public void setRecommend(Recommend recommend) {
        this.recommend = recommend;
    }

    public void setReservation(boolean reservation) {
        this.reservation = reservation;
    }

    public void setReservationCount(long reservationCount) {
        this.reservationCount = reservationCount;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that array show through
     * getReservationUser.
     */
    public void setReservationUser(ReservationUser[] reservationUser) {
        this.reservationUser = reservationUser;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShelf(boolean shelf) {
        this.shelf = shelf;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores the value unchanged; zero and negative values are not rejected.
     */
    public void setStartTimeCountdown(int startTimeCountdown) {
        this.startTimeCountdown = startTimeCountdown;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSupportPlayback(boolean supportPlayback) {
        this.supportPlayback = supportPlayback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setid(long id) {
        this.id = id;
    }
}
