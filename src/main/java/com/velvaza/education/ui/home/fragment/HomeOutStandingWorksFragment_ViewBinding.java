/*
 * Binds the works fragment's web view, empty layout and refresh layout from the fragment's root
 * view and nulls them on unbind. Unlike the activity bindings there is no base class, so this
 * binding alone owns the three fields. Each lookup is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a null field.
 */
package com.velvaza.education.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeOutStandingWorksFragment_ViewBinding implements Unbinder {
  private HomeOutStandingWorksFragment target;

  @UiThread
  public HomeOutStandingWorksFragment_ViewBinding(HomeOutStandingWorksFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.dataSrl = Utils.findRequiredViewAsType(source, R.id.data_srl, "field 'dataSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeOutStandingWorksFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.emptyLayout = null;
    target.dataSrl = null;
  }
}
