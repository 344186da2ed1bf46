/*
 * ButterKnife binding for BaseActivity. The constructor looks up R.id.empty_layout in the given
 * view (the decor view by default) as optional, so a missing view leaves mEmptyLayout null. unbind
 * clears that field and throws IllegalStateException if it is called a second time.
 */
package com.velvaza.education.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.widget.EmptyLayout;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
  }
}
