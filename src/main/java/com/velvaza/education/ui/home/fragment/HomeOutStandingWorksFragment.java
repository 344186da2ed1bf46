package com.velvaza.education.ui.home.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseFragment;
import com.velvaza.education.contract.HomeOutStandingWorksContract;
import com.velvaza.education.presenter.HomeOutStandingWorksPresenter;
import com.velvaza.education.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 优秀作品
 */
public class HomeOutStandingWorksFragment extends BaseFragment<HomeOutStandingWorksPresenter> implements HomeOutStandingWorksContract.View {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.data_srl)
    SmartRefreshLayout dataSrl;

    public static HomeOutStandingWorksFragment instance() {
        return new HomeOutStandingWorksFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_out_standing_works;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }


    @Override
    protected void lazyLoad() {
        // Toolbar setup runs on every lazy load. It gives a white title bar with no back arrow,
        // pushed down by the status bar height.
        emptyLayout.setTitleText("优秀作品");
        emptyLayout.getToolbar().setNavigationIcon(null);
        emptyLayout.getToolbar().setNavigationOnClickListener(null);
        emptyLayout.getToolbar().setBackgroundResource(R.color.white);
        emptyLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getToolbar().getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        // A pull to refresh re-requests the content. hideLoading ends the refresh animation.
        dataSrl.setOnRefreshListener((refreshLayout -> {
            mPresenter.queryExcellentWork();
            showLoading();
        }));
        WebSettings webSettings = initWebViewSetting(webView);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // This replaces the WebViewClient that initWebViewSetting installed, and the later call is
        // the one that stays in effect.
        webView.setWebViewClient(new WebViewClient());
        mPresenter.queryExcellentWork();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dataSrl.finishRefresh();
    }

    @Override
    protected HomeOutStandingWorksPresenter createPresenter() {
        return new HomeOutStandingWorksPresenter(this);
    }

    public WebSettings initWebViewSetting(WebView webView) {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(true);
        // Fixed at 100%, so page text ignores the system font scale.
        ws.setTextZoom(100);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setSupportZoom(false);
        ws.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(ws.getMixedContentMode());
        }
        // Installs the WebView's chrome and page clients along with the settings.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        return ws;
    }

    /* ------------------------------ 优秀作品----------------------------- */
    @Override
    public void setOutstandingWorks(String content) {
        // The page is loaded from an HTML string, not fetched by URL. With no base URL, relative
        // links in the content have nothing to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
    /* ------------------------------ 优秀作品----------------------------- */
}
