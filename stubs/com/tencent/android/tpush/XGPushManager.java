// Stand-in for the push SDK (its push service is a server): registers locally with a device token
// kept in SharedPreferences, and delivers pushes, clicks and the register result to the app's
// receiver by broadcast (restricted to this package), as the service would. A test or a person
// delivers a push with deliverNotification / deliverText / deliverClick.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final String EXTRA_OP = "tpush.op", EXTRA_TITLE = "tpush.title", EXTRA_CONTENT = "tpush.content",
            EXTRA_CUSTOM_CONTENT = "tpush.custom_content", EXTRA_ACTION_TYPE = "tpush.action_type",
            EXTRA_ERROR_CODE = "tpush.error_code", EXTRA_TOKEN = "tpush.token", EXTRA_CLICKED = "tpush.clicked";
    static final String OP_NOTIFICATION = "notification", OP_TEXT = "text", OP_CLICK = "click", OP_REGISTER = "register";
    static final String KEY_TOKEN = "token";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tpush", Context.MODE_PRIVATE);
    }

    /** Makes this device's token on the first call and keeps it; the receiver gets onRegisterResult(0, token). */
    public static void registerPush(Context context) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
        context.sendBroadcast(intent(context, ACTION_FEEDBACK, OP_REGISTER, null, null, null)
                .putExtra(EXTRA_ERROR_CODE, 0).putExtra(EXTRA_TOKEN, token));
    }

    /** A notification is shown: the receiver gets onNotificationShowedResult. */
    public static void deliverNotification(Context context, String title, String content, String customContent) {
        context.sendBroadcast(intent(context, ACTION_PUSH_MESSAGE, OP_NOTIFICATION, title, content, customContent));
    }

    /** A message without a notification: the receiver gets onTextMessage. */
    public static void deliverText(Context context, String title, String content, String customContent) {
        context.sendBroadcast(intent(context, ACTION_PUSH_MESSAGE, OP_TEXT, title, content, customContent));
    }

    /**
     * The user clicks (or clears) a shown notification: the receiver gets onNotificationClickedResult;
     * a click also opens the app's launcher activity with clickIntent.
     */
    public static void deliverClick(Context context, String title, String content, String customContent, NotificationAction action) {
        context.sendBroadcast(intent(context, ACTION_FEEDBACK, OP_CLICK, title, content, customContent)
                .putExtra(EXTRA_ACTION_TYPE, action.getType()));
        if (action == NotificationAction.clicked) {
            context.startActivity(clickIntent(context, title, content, customContent));
        }
    }

    /** The launch intent of the app's launcher activity as a click on the notification opens it. */
    public static Intent clickIntent(Context context, String title, String content, String customContent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        return launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(EXTRA_CLICKED, true)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content).putExtra(EXTRA_CUSTOM_CONTENT, customContent);
    }

    /** The notification click that opened this activity, or null when something else opened it. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.getBooleanExtra(EXTRA_CLICKED, false)) {
            return null;
        }
        return new XGPushClickedResult(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                intent.getStringExtra(EXTRA_CUSTOM_CONTENT), NotificationAction.clicked.getType());
    }

    private static Intent intent(Context context, String action, String op, String title, String content, String customContent) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_OP, op)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content).putExtra(EXTRA_CUSTOM_CONTENT, customContent);
    }
}
