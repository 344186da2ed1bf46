package com.velvaza.education.ui.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment. It implements Unbinder directly because there is no base binding to
 * chain to.
 */
public class HomeLiveCoursesFragment_ViewBinding implements Unbinder {
  private HomeLiveCoursesFragment target;

  @UiThread
  public HomeLiveCoursesFragment_ViewBinding(HomeLiveCoursesFragment target, View source) {
    this.target = target;

    // Both views must be in the inflated layout, or binding fails here.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.dataSrl = Utils.findRequiredViewAsType(source, R.id.data_srl, "field 'dataSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeLiveCoursesFragment target = this.target;
    // Unbinding twice throws, so the owner must call unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    // No base class unbind exists to call after this.
    target.dataSrl = null;
  }
}
