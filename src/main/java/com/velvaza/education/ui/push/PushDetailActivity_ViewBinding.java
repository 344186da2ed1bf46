/*
 * Attaches the four view fields of PushDetailActivity to views in its layout and clears them again
 * on unbind.
 */
package com.velvaza.education.ui.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;

public class PushDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PushDetailActivity target;

  @UiThread
  public PushDetailActivity_ViewBinding(PushDetailActivity target) {
    // Without an explicit root view, the views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDetailActivity_ViewBinding(PushDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type. The fields are package-private, so this class can assign them directly.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    target.messageImgIv = Utils.findRequiredViewAsType(source, R.id.message_img_iv, "field 'messageImgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails at this
    // check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.desTv = null;
    target.messageTimeTv = null;
    target.messageImgIv = null;

    // The base-class bindings are released after this class's own fields.
    super.unbind();
  }
}
