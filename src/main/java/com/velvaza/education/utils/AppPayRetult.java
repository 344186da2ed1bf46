package com.velvaza.education.utils;

/**
 * A payment's result, posted on EventBus: resultCode 1 = paid, -1 = not paid; payWay 1 = WeChat,
 * 2 = Alipay.
 */
public class AppPayRetult {
    private int resultCode;
    private int payWay;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
}
