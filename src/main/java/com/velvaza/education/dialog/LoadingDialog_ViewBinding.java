/*
 * Binds the single loading_iv image of a LoadingDialog and clears it again in unbind, which throws
 * if called a second time.
 */
package com.velvaza.education.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaza.education.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  /**
   * Looks the image up under the dialog window's decor view.
   */
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws if loading_iv is absent or is not an ImageView.
    target.loadingIv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIv = null;
  }
}
