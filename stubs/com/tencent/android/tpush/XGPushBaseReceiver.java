// Stand-in for the push SDK (its push service is a server): the app's receiver base. onReceive turns
// the broadcasts that XGPushManager sends (as the service would) into the callbacks below.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns XGPushManager's broadcasts into callbacks chosen by the op extra; an unknown op calls
 * nothing, and onReceive never calls the unregister, tag or account callbacks.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String op = intent.getStringExtra(XGPushManager.EXTRA_OP);
        String title = intent.getStringExtra(XGPushManager.EXTRA_TITLE);
        String content = intent.getStringExtra(XGPushManager.EXTRA_CONTENT);
        String custom = intent.getStringExtra(XGPushManager.EXTRA_CUSTOM_CONTENT);
        if (XGPushManager.OP_NOTIFICATION.equals(op)) {
            onNotificationShowedResult(context, new XGPushShowedResult(title, content, custom));
        } else if (XGPushManager.OP_TEXT.equals(op)) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
        } else if (XGPushManager.OP_CLICK.equals(op)) {
            // A click broadcast without an action type counts as clicked.
            onNotificationClickedResult(context, new XGPushClickedResult(title, content, custom,
                    intent.getIntExtra(XGPushManager.EXTRA_ACTION_TYPE, NotificationAction.clicked.getType())));
        } else if (XGPushManager.OP_REGISTER.equals(op)) {
            onRegisterResult(context, intent.getIntExtra(XGPushManager.EXTRA_ERROR_CODE, 0),
                    new XGPushRegisterResult(intent.getStringExtra(XGPushManager.EXTRA_TOKEN)));
        }
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);
}
