package com.velvaza.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

/**
 * A vertical layout that starts with its own toolbar (the screen's title bar, with a back arrow)
 * and a loading indicator under it; the children declared in XML follow. BaseActivity makes the
 * toolbar the action bar and shows the indicator while loading.
 */
public class EmptyLayout extends LinearLayout {

    /** 加载中 */
    public static final int STATUS_LOADING = 1;
    /** 隐藏状态, 显示内容 */
    public static final int STATUS_HIDE = 5;

    private final Toolbar mToolbar;
    private final ProgressBar mLoading;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mToolbar = new Toolbar(context);
        mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(mToolbar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mLoading, 1, params);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setTitleText(String title) {
        mToolbar.setTitle(title);
    }

    /**
     * @param status {@link #STATUS_LOADING} shows the loading indicator, any other
     *               ({@link #STATUS_HIDE}) hides it
     */
    public void setEmptyStatus(int status) {
        mLoading.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
    }
}
