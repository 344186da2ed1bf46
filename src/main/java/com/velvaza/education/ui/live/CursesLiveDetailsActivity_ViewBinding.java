/*
 * Binds the live-details views and the clicks of the buy and share buttons into the activity, on
 * top of the base activity binding. Both buttons route to the single onViewClicked, which tells
 * them apart by view id. Unbind nulls every field, detaches the two click listeners and then lets
 * the base binding unbind, and may run only once.
 */
package com.velvaza.education.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;

public class CursesLiveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CursesLiveDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View viewBuy;

  /**
   * The share view has no field in the activity, so this is its only reference.
   */
  private View viewShare;

  @UiThread
  public CursesLiveDetailsActivity_ViewBinding(CursesLiveDetailsActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CursesLiveDetailsActivity_ViewBinding(final CursesLiveDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.videoLoadingTv = Utils.findRequiredViewAsType(source, R.id.video_loading_tv, "field 'videoLoadingTv'", TextView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    // buy_tv is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    viewBuy = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap opens one buy dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // share_tv is a click target only and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CursesLiveDetailsActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.coverIv = null;
    target.videoLoadingTv = null;
    target.introduceTv = null;
    target.priceTv = null;
    target.couponTv = null;
    target.contentRv = null;
    target.buyTv = null;

    // Listeners are removed so the views no longer hold the activity after unbind.
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    // The base binding unbinds last, after this class's own views.
    super.unbind();
  }
}
