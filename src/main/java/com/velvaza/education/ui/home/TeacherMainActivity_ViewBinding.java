package com.velvaza.education.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeacherMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherMainActivity target;

  @UiThread
  public TeacherMainActivity_ViewBinding(TeacherMainActivity target) {
    // With no view given, bindings are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMainActivity_ViewBinding(TeacherMainActivity target, View source) {
    // The base class binds its own fields first. Fields of this class are bound after that.
    super(target, source);

    this.target = target;

    target.liveListRv = Utils.findRequiredViewAsType(source, R.id.data_list_rv, "field 'liveListRv'", RecyclerView.class);
    target.dataSrl = Utils.findRequiredViewAsType(source, R.id.data_srl, "field 'dataSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherMainActivity target = this.target;
    // A second unbind is a usage error and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveListRv = null;
    target.dataSrl = null;

    // Fields of this class are released before the base class releases its own.
    super.unbind();
  }
}
