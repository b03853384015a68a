/*
 * Holds one course record with prices, covers, labels, counts and status codes as a mutable bean
 * with getters and setters and no logic of its own. Every numeric field except bestReducePrice is
 * a boxed Long or Double and reads null until set. bestReducePrice is a primitive double and reads
 * 0.0 instead.
 */
package com.obtenia.m_live.bean;

import java.util.List;

/**
 * 直播间推荐课程
 */
public class LiveRecommendCourseBean {

    /**
     * applyNum : 课程报名数字
     */
    private Long applyNum;
    /**
     * bestCouponType : sc_tj
     */
    private String bestCouponType;
    /**
     * Boxed like the other prices, so unboxing it while null, for example in arithmetic, throws
     * NullPointerException.
     */
    private Double bestPromotionPrice;
    /**
     * The only primitive price, so a missing value cannot be told apart from 0.0.
     */
    private double bestReducePrice;
    /**
     * Arrays are stored and returned as the same reference, with no copying.
     */
    private String[] categories;

    /**
     * clientTypes : [1,2,3,4,5]
     */
    private List<Integer> clientTypes;

    /**
     * collectNum : 0
     */
    private Long collectNum;
    /**
     * Cover images are plain strings, stored without any checks.
     */
    private String detailCover;

    /**
     * discountTypes : nornal
     */
    private String[] discountTypes;

    /**
     * discountedPrice : 0 代金券价格
     */
    private Double discountedPrice;
    /**
     * groupPrice : 0 拼团价格
     */
    private Double groupPrice;
    private String homeCover;
    /**
     * The id is a String here, while LiveDetailRequestBean keeps its id as a long.
     */
    private String id;
    private String marketingLabel;
    /**
     * onShel :  是否上架
     */
    private Long onShel;
    /**
     * originPrice : 2000 课程价格
     */
    private Double originPrice;
    /**
     * salesPrice : 100 最大优惠价格
     */
    private Double salesPrice;
    /**
     * startTime is a Long here, whereas LiveDetailRequestBean and LiveSimpleInfo store startTime
     * as a String.
     */
    private Long startTime;
    /**
     * status : 1
     */
    private Long status;
    private String subTitle;
    private String title;
    /**
     * A boxed count, so it is null when unset rather than zero.
     */
    private Long totalSections;

    /**
     * type : 3
     */
    private Long type;
    private Long userGroup;

    /**
     * Returns the boxed value, so assigning it to a long while it is null throws
     * NullPointerException.
     */
    public Long getApplyNum() {
        return applyNum;
    }

    public String getBestCouponType() {
        return bestCouponType;
    }

    public Double getBestPromotionPrice() {
        return bestPromotionPrice;
    }

    /**
     * Returns 0.0 if the value was never set.
     */
    public double getBestReducePrice() {
        return bestReducePrice;
    }

    public String[] getCategories() {
        return categories;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<Integer> getClientTypes() {
        return clientTypes;
    }

    public Long getCollectNum() {
        return collectNum;
    }

    public String getDetailCover() {
        return detailCover;
    }

    public String[] getDiscountTypes() {
        return discountTypes;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public Double getGroupPrice() {
        return groupPrice;
    }

    public String getHomeCover() {
        return homeCover;
    }

    public String getId() {
        return id;
    }

    public String getMarketingLabel() {
        return marketingLabel;
    }

    /**
     * onShel is a Long, not a boolean, so callers compare numeric codes. The setter accepts any
     * value, including null.
     */
    public Long getOnShel() {
        return onShel;
    }

    public Double getOriginPrice() {
        return originPrice;
    }

    public Double getSalesPrice() {
        return salesPrice;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Long getTotalSections() {
        return totalSections;
    }

    /**
     * Returns the boxed type code unchanged, or null if it was never set.
     */
    public Long getType() {
        return type;
    }

    public Long getUserGroup() {
        return userGroup;
    }

    public void setApplyNum(Long applyNum) {
        this.applyNum = applyNum;
    }

    public void setBestCouponType(String bestCouponType) {
        this.bestCouponType = bestCouponType;
    }

    public void setBestPromotionPrice(Double bestPromotionPrice) {
        this.bestPromotionPrice = bestPromotionPrice;
    }

    /**
     * Takes a primitive, so null cannot be passed, unlike the other price setters.
     */
    public void setBestReducePrice(double bestReducePrice) {
        this.bestReducePrice = bestReducePrice;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setClientTypes(List<Integer> clientTypes) {
        this.clientTypes = clientTypes;
    }

    public void setCollectNum(Long collectNum) {
        this.collectNum = collectNum;
    }

    public void setDetailCover(String detailCover) {
        this.detailCover = detailCover;
    }

    public void setDiscountTypes(String[] discountTypes) {
        this.discountTypes = discountTypes;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setGroupPrice(Double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setHomeCover(String homeCover) {
        this.homeCover = homeCover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketingLabel(String marketingLabel) {
        this.marketingLabel = marketingLabel;
    }

    public void setOnShel(Long onShel) {
        this.onShel = onShel;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    public void setSalesPrice(Double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Any Long, including null, is stored without checks.
     */
    public void setStatus(Long status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSections(Long totalSections) {
        this.totalSections = totalSections;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public void setUserGroup(Long userGroup) {
        this.userGroup = userGroup;
    }
}
