/*
 * Opens a full-screen H5 page. instance puts the URL in the intent's "url" extra, and initView
 * hands it to a WebViewFragment placed in web_view_fl. Back presses go through that fragment's
 * page history before the screen closes.
 */
package com.velvaza.education.ui.webView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.base.mvp.IPresenter;

/**
 * Hosts a WebViewFragment for in-app H5 pages; back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity<IPresenter> {

    private WebViewFragment webViewFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra key must match the one that instance writes.
        webViewFragment = WebViewFragment.instance(getIntent().getStringExtra("url"));
        getSupportFragmentManager().beginTransaction().replace(R.id.web_view_fl, webViewFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // goBack returns false only on the first page, and only then does the screen close.
        if (!webViewFragment.goBack()) {
            super.onBackPressed();
        }
    }

    public static void instance(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }
}
