// Stand-in for the push SDK (its push service is a server): what the user did to a notification.
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0), delete(1);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
