/*
 * Shows one H5 page in a WebView with JavaScript and DOM storage on, adding the signed-in user's
 * token as a query parameter. The URL arrives through the fragment's arguments, is read in
 * initView and is loaded in lazyLoad. Each history change tells an optional HideMainToolbar
 * whether the page is back at the first URL's path. goBack lets the host step back through pages
 * before it handles back itself.
 */
package com.velvaza.education.ui.webView;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseFragment;
import com.velvaza.education.contract.WebViewContract;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.presenter.WebViewPresenter;

/**
 * App 内的 H5 页面（"我的"页面等），带上用户的 token 打开
 */
public class WebViewFragment extends BaseFragment<WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.webView)
    WebView webView;

    private String mUrl;
    private HideMainToolbar mHideMainToolbar;

    /**
     * Gets 1 while the first page is shown (the host shows its bottom bar), 0 on deeper pages.
     */
    public interface HideMainToolbar {
        void onVisibility(int visibility);
    }

    public static WebViewFragment instance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Arguments, unlike a field, are kept when the system re-creates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMHideMainToolbar(HideMainToolbar hideMainToolbar) {
        mHideMainToolbar = hideMainToolbar;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mUrl = getArguments().getString("url");
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        // Fixed at 100 so the system font size does not scale the page's text.
        ws.setTextZoom(100);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Also runs for in-page (history API) navigation and for goBack.
                if (mHideMainToolbar != null) {
                    String path = Uri.parse(url).getPath();
                    // Only paths are compared, so the token query added in lazyLoad, or any other
                    // query, still counts as the first page. With a first path of /my, /my?token=x
                    // gives 1 and /my/orders gives 0.
                    mHideMainToolbar.onVisibility(path != null && path.equals(Uri.parse(mUrl).getPath()) ? 1 : 0);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        UserInfo user = MyApplication.getUserInfo();
        if (user == null || user.getToken() == null) {
            webView.loadUrl(mUrl);
        } else {
            // appendQueryParameter encodes the token and keeps the URL's own query, adding token
            // after it.
            webView.loadUrl(Uri.parse(mUrl).buildUpon().appendQueryParameter("token", user.getToken()).build().toString());
        }
    }

    /**
     * Goes back one page in the page history; false when on the first page (the host then handles
     * back itself).
     */
    public boolean goBack() {
        // The null check covers a back press while no WebView is bound.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void shareSuc() {
        // Passes the page shown now, which may differ from mUrl after navigation.
        mPresenter.shareGetCard(webView.getUrl());
    }
}
