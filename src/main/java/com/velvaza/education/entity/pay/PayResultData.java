package com.velvaza.education.entity.pay;

/**
 * An order's answer: payParam is null when the course is bought at once, else the pay parameters
 * (pay type 1: WeChat PayReq JSON with appid, partnerid, prepayid, package, noncestr, timestamp, sign;
 * pay type 2: the Alipay order string).
 */
public class PayResultData {
    private String orderNo;
    private int payType;
    private String payParam;

    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public int getPayType() { return payType; }
    public void setPayType(int payType) { this.payType = payType; }
    public String getPayParam() { return payParam; }
    public void setPayParam(String payParam) { this.payParam = payParam; }
}
