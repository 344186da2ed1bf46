/*
 * A ViewPager with only the two standard constructors, for code and for XML; it adds no behaviour
 * of its own.
 */
package com.velvaza.education.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's pager of tabs.
 */
public class SideViewPager extends ViewPager {

    public SideViewPager(Context context) {
        super(context);
    }

    public SideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
