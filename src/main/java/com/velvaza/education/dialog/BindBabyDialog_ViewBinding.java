/*
 * Binds BindBabyDialog's list view, its "no child" text and its add-child view. The add-child view
 * also gets a debounced click listener that calls onViewClicked. unbind clears those fields and
 * the listener.
 */
package com.velvaza.education.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;

public class BindBabyDialog_ViewBinding implements Unbinder {
  private BindBabyDialog target;

  private View viewAddChild;

  public BindBabyDialog_ViewBinding(BindBabyDialog target) {
    // Without a given root, views are looked up under the dialog window's decor view. The content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindBabyDialog_ViewBinding(final BindBabyDialog target, View source) {
    this.target = target;

    View view;
    target.babyRv = Utils.findRequiredViewAsType(source, R.id.baby_rv, "field 'babyRv'", RecyclerView.class);
    target.noChildTv = Utils.findRequiredViewAsType(source, R.id.no_child_tv, "field 'noChildTv'", TextView.class);
    // add_child_tv is both a field and the click target, so its view is kept for unbind to detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.add_child_tv, "field 'addChildTv' and method 'onViewClicked'");
    target.addChildTv = Utils.castView(view, R.id.add_child_tv, "field 'addChildTv'", TextView.class);
    viewAddChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindBabyDialog target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyRv = null;
    target.noChildTv = null;
    target.addChildTv = null;

    viewAddChild.setOnClickListener(null);
    viewAddChild = null;
  }
}
