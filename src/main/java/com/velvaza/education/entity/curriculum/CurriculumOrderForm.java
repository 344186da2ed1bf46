package com.velvaza.education.entity.curriculum;

/**
 * Order request: the course, the pay type (1 WeChat, 2 Alipay), the chosen card and delivery address, both optional.
 */
public class CurriculumOrderForm {
    private int curriculumId;
    private int payType;
    private Integer cardId;
    private Integer addressId;

    public int getCurriculumId() { return curriculumId; }
    public void setCurriculumId(int curriculumId) { this.curriculumId = curriculumId; }
    public int getPayType() { return payType; }
    public void setPayType(int payType) { this.payType = payType; }
    public Integer getCardId() { return cardId; }
    public void setCardId(Integer cardId) { this.cardId = cardId; }
    public Integer getAddressId() { return addressId; }
    public void setAddressId(Integer addressId) { this.addressId = addressId; }
}
