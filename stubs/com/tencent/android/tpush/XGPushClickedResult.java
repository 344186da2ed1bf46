// Stand-in for the push SDK (its push service is a server): a notification that was clicked or
// cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult extends PushMessage {

    private final int actionType;

    XGPushClickedResult(String title, String content, String customContent, int actionType) {
        super(title, content, customContent);
        this.actionType = actionType;
    }

    /** A NotificationAction's type. */
    public int getActionType() {
        return actionType;
    }
}
