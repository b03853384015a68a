/*
 * Holds a short summary of one live session as a mutable bean. Every field is a reference type
 * (String, Long, Double or Boolean), so each one reads null until its setter is called.
 */
package com.obtenia.m_live.bean;

public class LiveSimpleInfo {
    private String id;
    private String title;
    /**
     * These boxed counts throw NullPointerException if unboxed, for example into a long, while
     * still null.
     */
    private Long viewershipCount;
    private Long reservationCount;
    private Double originalPrice;  //原始价格
    private Double actualPrice ;   //实际价格
    /**
     * startTime and startTimeStr are stored side by side; nothing here derives one from the other.
     */
    private String startTime;      //开始时间
    private String startTimeStr;
    private String liveStatus;     // 直播状态
    private String imgList;        //直播封面
    /**
     * Has three states: true, false or null. Testing a null value in an if throws when it is
     * unboxed.
     */
    private Boolean reservation;   //是不是预约了该直播

    public Double getActualPrice() {
        return actualPrice;
    }

    public String getImgList() {
        return imgList;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public Boolean getReservation() {
        return reservation;
    }

    public Long getReservationCount() {
        return reservationCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getTitle() {
        return title;
    }

    public Long getViewershipCount() {
        return viewershipCount;
    }

    /**
     * id is a String here, whereas LiveDetailRequestBean keeps a long id behind the same getid
     * name.
     */
    public String getid() {
        return id;
    }

    /**
     * Accepts null, which clears the price.
     */
    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setReservation(Boolean reservation) {
        this.reservation = reservation;
    }

    public void setReservationCount(Long reservationCount) {
        this.reservationCount = reservationCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewershipCount(Long viewershipCount) {
        this.viewershipCount = viewershipCount;
    }

    public void setid(String id) {
        this.id = id;
    }
}
