/*
 * Attaches the course list's RecyclerView field to data_list_rv and clears it on unbind. Binding
 * again after that needs a new instance.
 */
package com.velvaza.education.ui.recording;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;

public class RecordingCoursesListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordingCoursesListActivity target;

  @UiThread
  public RecordingCoursesListActivity_ViewBinding(RecordingCoursesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingCoursesListActivity_ViewBinding(RecordingCoursesListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // This throws, with the field name in its message, if data_list_rv is absent or is not a
    // RecyclerView.
    target.dataListRv = Utils.findRequiredViewAsType(source, R.id.data_list_rv, "field 'dataListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordingCoursesListActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListRv = null;

    super.unbind();
  }
}
