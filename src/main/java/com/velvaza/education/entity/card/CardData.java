/*
 * A plain holder for one coupon card's fields, read and written through getters and setters.
 * BuyCursesDetailDialog reads only its deduction amount.
 */
package com.velvaza.education.entity.card;

import java.math.BigDecimal;

/**
 * A coupon card. Money is yuan; times are "yyyy-MM-dd HH:mm:ss"; curriculumId null means any course.
 */
public class CardData {
    private int id;
    private String cardTitle;
    private String cardImg;
    private String couponExplain;
    /**
     * Can be null. BuyCursesDetailDialog then deducts zero but still shows the coupon row.
     */
    private BigDecimal deductionMoney;
    private String startTime;
    private String endTime;
    /**
     * An Integer rather than an int, so that null can mean the card is not tied to one course.
     */
    private Integer curriculumId;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getCardTitle() { return cardTitle; }
    public void setCardTitle(String cardTitle) { this.cardTitle = cardTitle; }
    public String getCardImg() { return cardImg; }
    public void setCardImg(String cardImg) { this.cardImg = cardImg; }
    public String getCouponExplain() { return couponExplain; }
    public void setCouponExplain(String couponExplain) { this.couponExplain = couponExplain; }
    public BigDecimal getDeductionMoney() { return deductionMoney; }
    public void setDeductionMoney(BigDecimal deductionMoney) { this.deductionMoney = deductionMoney; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public Integer getCurriculumId() { return curriculumId; }
    public void setCurriculumId(Integer curriculumId) { this.curriculumId = curriculumId; }
}
