/*
 * Receives push SDK callbacks. A shown notification's custom content is parsed as JSON into
 * PushData, stamped with the show time and current user id, stored through PushDataManager and
 * posted on EventBus; a clicked notification is looked up again in that store and marked read.
 * Registration, unregistration and tag results are only turned into log text, and plain text
 * messages only set the app badge.
 */
package com.velvaza.education.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.db.PushDataManager;
import com.velvaza.education.entity.push.PushData;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 信鸽推送的接收器
 */
public class MyXGPushReceiver extends XGPushBaseReceiver {

    public MyXGPushReceiver() {
    }

    @Override
    public void onTextMessage(final Context context, final XGPushTextMessage message) {

        // Text messages are not parsed or stored; the badge is always set to 1, not incremented.
        XGPushConfig.changeHuaweiBadgeNum(context, 1);
    }

    @Override
    public void onNotificationShowedResult(final Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        PushData data = JSON.parseObject(message.getCustomContent(), PushData.class);
        // 没有自定义内容时不保存
        if (data != null) {
            // The show time is taken locally when the notification appears. Shown while nobody is
            // logged in, it is stored for no user (id 0).
            data.setShowTime(new Date());
            if (MyApplication.getUserInfo() != null) {
                data.setUserId(MyApplication.getUserInfo().getId());
            }
            // Storing comes before posting, and the posted object is the same instance that was
            // stored, carrying its show time and user id.
            PushDataManager.insertPushData(context, data);
            EventBus.getDefault().post(data);
        }
        // Logged even when there was no custom content and nothing was stored.
        LogUtils.i("您有1条新消息, 通知被展示 ， " + message.toString() + ", PushChannel:" + message.getPushChannel());

    }

    @Override
    public void onRegisterResult(final Context context, final int errorCode, final XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An error code of 0 marks success; only then is the token part of the log text, otherwise
        // the code is.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        LogUtils.d(text);
        show(context, text);
    }


    @Override
    public void onUnregisterResult(final Context context, final int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        LogUtils.d(text);
        show(context, text);

    }

    @Override
    public void onSetTagResult(final Context context, final int errorCode, final String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // Tag results use the same success rule as registration: 0 succeeds, and any other code is
        // included in the text.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        LogUtils.d(text);
        show(context, text);

    }

    @Override
    public void onDeleteTagResult(final Context context, final int errorCode, final String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        LogUtils.d(text);
        show(context, text);

    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Clicks and deletions are told apart by the action type; any other type leaves the text
        // empty, so an empty warning is logged.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
            PushData data = JSON.parseObject(message.getCustomContent(), PushData.class);
            // The parsed content is used to find the matching stored record; only a found record
            // is updated, so a click on a notification that was never stored changes nothing.
            data = PushDataManager.queryUserPushData(context, data);
            if (data != null) {
                // Read state 1 marks the notification as opened.
                data.setReadState(1);
                PushDataManager.updatePushData(context, data);
            }
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        LogUtils.w(text);

    }

    private void show(Context context, String text) {
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {

    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {

    }

}
