// Stand-in for the push SDK (its push service is a server): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult extends PushMessage {

    /** The channel that carried the message: 0 for the local stand-in. */
    public static final int CHANNEL_LOCAL = 0;

    XGPushShowedResult(String title, String content, String customContent) {
        super(title, content, customContent);
    }

    public int getPushChannel() {
        return CHANNEL_LOCAL;
    }
}
