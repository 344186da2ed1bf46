// Stand-in for the push SDK (its push service is a server): a pushed message shown as no notification.
package com.tencent.android.tpush;

public class XGPushTextMessage extends PushMessage {

    XGPushTextMessage(String title, String content, String customContent) {
        super(title, content, customContent);
    }
}
