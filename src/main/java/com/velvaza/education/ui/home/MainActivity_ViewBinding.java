/*
 * ButterKnife binding that looks up home_bottom_fl, home_vp and home_mi in the given view and
 * stores them in the matching MainActivity fields, throwing with the field's name if one is
 * missing or of another type. unbind clears the three fields, then the base class's, and a second
 * call throws.
 */
package com.velvaza.education.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;
import com.velvaza.education.widget.SideViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no view given, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.homeBottomFl = Utils.findRequiredViewAsType(source, R.id.home_bottom_fl, "field 'homeBottomFl'", FrameLayout.class);
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", SideViewPager.class);
    target.homeMi = Utils.findRequiredViewAsType(source, R.id.home_mi, "field 'homeMi'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBottomFl = null;
    target.homeVp = null;
    target.homeMi = null;

    super.unbind();
  }
}
