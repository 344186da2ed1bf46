// Stand-in for the MagicIndicator tab bar library (not served by any registry): what a navigator
// shows: how many tabs, each tab's title view and an optional indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Null for no indicator; one that is a View is drawn over the tabs. */
    public abstract IPagerIndicator getIndicator(Context context);
}
