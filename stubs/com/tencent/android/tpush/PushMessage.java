// Stand-in for the push SDK (its push service is a server): what a pushed message carries.
package com.tencent.android.tpush;

abstract class PushMessage {

    final String title;
    final String content;
    final String customContent;

    PushMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    /** The app's own payload (here a JSON text), or null. */
    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
