/*
 * Connects a TeacherChildSignActivity to its views: it sets the activity's dataListRv list and
 * sends clicks on the works and sign buttons to the activity's onViewClicked. That method gets the
 * clicked view, so it can tell the two buttons apart. The constructor does the binding, and unbind
 * undoes it once.
 */
package com.velvaza.education.ui.teacher;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;

public class TeacherChildSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherChildSignActivity target;

  private View view7f090200;

  private View view7f090201;

  @UiThread
  public TeacherChildSignActivity_ViewBinding(TeacherChildSignActivity target) {
    // Without a given root view, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherChildSignActivity_ViewBinding(final TeacherChildSignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dataListRv = Utils.findRequiredViewAsType(source, R.id.data_list_rv, "field 'dataListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.works_btn, "method 'onViewClicked'");
    view7f090200 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_btn, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherChildSignActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListRv = null;

    // Listeners are removed so the buttons stop calling into the activity after unbinding.
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;

    super.unbind();
  }
}
