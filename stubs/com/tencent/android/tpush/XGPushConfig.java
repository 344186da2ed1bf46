// Stand-in for the push SDK (its push service is a server): the device token kept by registerPush.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    /** The token made by XGPushManager.registerPush, or null before the first registration. */
    public static String getToken(Context context) {
        return XGPushManager.prefs(context).getString(XGPushManager.KEY_TOKEN, null);
    }

    /** Launcher badges are a device maker's feature, which this stand-in has none of: nothing to set. */
    public static void changeHuaweiBadgeNum(Context context, int num) {
    }
}
