/*
 * Binds every view of a CursesPayDialog from its layout into the dialog's fields and routes taps
 * on close_iv, weichat_ll, ali_ll and play_tv to the dialog's onViewClicked(View). All lookups
 * happen in the constructor, so a missing or mistyped view fails as soon as binding starts. Each
 * clickable view is also kept in one of the view7f... fields. unbind, which may be called only
 * once, clears the dialog's fields and then uses those views to detach their listeners.
 */
package com.velvaza.education.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;

public class CursesPayDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  private CursesPayDialog target;

  /**
   * Holds close_iv. The next three fields hold weichat_ll, ali_ll and play_tv in that order, so
   * unbind can remove their listeners.
   */
  private View view7f0900b6;

  private View view7f090376;

  private View view7f09004d;

  private View view7f09020f;

  /**
   * Looks views up under the dialog window's decor view, so the content layout must be set first.
   */
  public CursesPayDialog_ViewBinding(CursesPayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CursesPayDialog_ViewBinding(final CursesPayDialog target, View source) {
    this.target = target;

    View view;
    // A clickable field view is found once without a type, cast to its field type with a message
    // naming the field, and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view7f0900b6 = view;
    // Passing v through lets the dialog's switch pick its branch by the view's id. The debouncing
    // wrapper drops taps that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields are found and type-checked in a single call, which throws if the id is missing
    // or the class differs.
    target.linearLayout24 = Utils.findRequiredViewAsType(source, R.id.linearLayout24, "field 'linearLayout24'", LinearLayout.class);
    target.piaceTv = Utils.findRequiredViewAsType(source, R.id.piace_tv, "field 'piaceTv'", TextView.class);
    target.wxplayIv = Utils.findRequiredViewAsType(source, R.id.wxplay_iv, "field 'wxplayIv'", ImageView.class);
    target.wxplayTv = Utils.findRequiredViewAsType(source, R.id.wxplay_tv, "field 'wxplayTv'", TextView.class);
    target.wxplayCb = Utils.findRequiredViewAsType(source, R.id.wxplay_cb, "field 'wxplayCb'", CheckBox.class);
    // weichat_ll and ali_ll are whole rows, so a tap anywhere on one selects the matching option
    // in the dialog.
    view = Utils.findRequiredView(source, R.id.weichat_ll, "field 'weichatLl' and method 'onViewClicked'");
    target.weichatLl = Utils.castView(view, R.id.weichat_ll, "field 'weichatLl'", RelativeLayout.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aliplayIv = Utils.findRequiredViewAsType(source, R.id.aliplay_iv, "field 'aliplayIv'", ImageView.class);
    target.aliplayTv = Utils.findRequiredViewAsType(source, R.id.aliplay_tv, "field 'aliplayTv'", TextView.class);
    target.aliplayCb = Utils.findRequiredViewAsType(source, R.id.aliplay_cb, "field 'aliplayCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ali_ll, "field 'aliLl' and method 'onViewClicked'");
    target.aliLl = Utils.castView(view, R.id.ali_ll, "field 'aliLl'", RelativeLayout.class);
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayout25 = Utils.findRequiredViewAsType(source, R.id.linearLayout25, "field 'linearLayout25'", LinearLayout.class);
    // play_tv is bound last; its tap leads to the confirm path in the dialog.
    view = Utils.findRequiredView(source, R.id.play_tv, "field 'playTv' and method 'onViewClicked'");
    target.playTv = Utils.castView(view, R.id.play_tv, "field 'playTv'", TextView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CursesPayDialog target = this.target;
    // Clearing target first turns a second unbind into this exception rather than a failure on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed even if the dialog object lives on.
    target.closeIv = null;
    target.linearLayout24 = null;
    target.piaceTv = null;
    target.wxplayIv = null;
    target.wxplayTv = null;
    target.wxplayCb = null;
    target.weichatLl = null;
    target.aliplayIv = null;
    target.aliplayTv = null;
    target.aliplayCb = null;
    target.aliLl = null;
    target.linearLayout25 = null;
    target.playTv = null;

    // Each listener references the dialog, so it is removed before its view field is dropped.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
  }
}
