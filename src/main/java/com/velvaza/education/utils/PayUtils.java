package com.velvaza.education.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velvaza.education.MyApplication;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts paying an order with the pay parameters the server gave. The result comes as an
 * AppPayRetult on EventBus: for WeChat from WXPayEntryActivity, for Alipay from here.
 */
public class PayUtils {

    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;

    /**
     * @param payParam for WeChat a JSON object (appid, partnerid, prepayid, noncestr, timestamp,
     *                 package, sign), for Alipay the order string
     * @param payType  1 WeChat, 2 Alipay; any other does nothing
     */
    public static void payResult(String payParam, Activity activity, int payType) {
        if (payType == PAY_WECHAT) {
            JSONObject json = JSON.parseObject(payParam);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            MyApplication.weChatApi.sendReq(req);
        } else if (payType == PAY_ALIPAY) {
            // PayTask blocks until the user is done, so it must not run on the main thread.
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(payParam, true);
                AppPayRetult payRetult = new AppPayRetult();
                payRetult.setPayWay(PAY_ALIPAY);
                payRetult.setResultCode("9000".equals(result.get("resultStatus")) ? 1 : -1);
                EventBus.getDefault().post(payRetult);
            }).start();
        }
    }
}
