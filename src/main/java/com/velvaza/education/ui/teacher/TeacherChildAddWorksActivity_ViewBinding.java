/*
 * Binds the children's works screen to its activity: the constructor looks up the list and hooks
 * click handlers onto the save and save-all buttons. Both clicks go to the activity's
 * onViewClicked, which tells them apart by view id. The clicked views are kept in fields so that
 * unbind can remove their listeners after clearing the list field, and then let the base binding
 * clear its own.
 */
package com.velvaza.education.ui.teacher;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;

public class TeacherChildAddWorksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherChildAddWorksActivity target;

  private View view7f090210;

  private View view7f090211;

  @UiThread
  public TeacherChildAddWorksActivity_ViewBinding(TeacherChildAddWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherChildAddWorksActivity_ViewBinding(final TeacherChildAddWorksActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or mistyped view makes the lookup fail with this description.
    target.dataListRv = Utils.findRequiredViewAsType(source, R.id.data_list_rv, "field 'dataListRv'", RecyclerView.class);
    // The save buttons have click handlers but no fields on the activity.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener drops a tap that comes before the last one has been released, so a
    // double tap saves once.
    view = Utils.findRequiredView(source, R.id.save_all_btn, "method 'onViewClicked'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherChildAddWorksActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListRv = null;

    // Removing the listeners drops their references to the activity.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;

    super.unbind();
  }
}
