/*
 * Looks up the views of a BuyCursesDetailDialog in its layout, stores them in the dialog's fields,
 * and routes taps on four of them to the dialog's onViewClicked(View). The constructor does all
 * lookups at once, so a missing id fails when binding starts rather than on first use. The four
 * view7f... fields keep the clickable views so that unbind can detach their listeners. unbind then
 * clears target and every bound field, and may run only once.
 */
package com.velvaza.education.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;

public class BuyCursesDetailDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BuyCursesDetailDialog target;

  /**
   * Holds the buy_tv view so unbind can remove its listener; the next three fields do the same for
   * address_tv, add_address_tv and close_iv.
   */
  private View view7f090090;

  private View view7f09004b;

  private View view7f090045;

  private View view7f0900b6;

  /**
   * Binds against the dialog window's decor view, so the dialog's content must already be set when
   * this is called.
   */
  public BuyCursesDetailDialog_ViewBinding(BuyCursesDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyCursesDetailDialog_ViewBinding(final BuyCursesDetailDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message includes the quoted description if the id
    // is absent or the view is not of the requested class.
    target.cursesTitleTv = Utils.findRequiredViewAsType(source, R.id.curses_title_tv, "field 'cursesTitleTv'", TextView.class);
    target.cursesPriceTv = Utils.findRequiredViewAsType(source, R.id.curses_price_tv, "field 'cursesPriceTv'", TextView.class);
    target.cursesCouponTv = Utils.findRequiredViewAsType(source, R.id.curses_coupon_tv, "field 'cursesCouponTv'", TextView.class);
    target.purchaseNotesConnectTv = Utils.findRequiredViewAsType(source, R.id.purchase_notes_connect_tv, "field 'purchaseNotesConnectTv'", TextView.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
    target.couponLineV = Utils.findRequiredView(source, R.id.coupon_line_v, "field 'couponLineV'");
    target.outCursesPriceTv = Utils.findRequiredViewAsType(source, R.id.out_curses_price_tv, "field 'outCursesPriceTv'", TextView.class);
    target.bottomTipTv = Utils.findRequiredViewAsType(source, R.id.bottom_tip_tv, "field 'bottomTipTv'", TextView.class);
    target.bottomLeftLl = Utils.findRequiredViewAsType(source, R.id.bottom_left_ll, "field 'bottomLeftLl'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once untyped, cast for the field,
    // and kept in a view field for later unbinding.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    view7f090090 = view;
    // All four listeners pass the tapped view itself, so onViewClicked must tell the buttons apart
    // by their id. The debouncing listener ignores taps that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'addAddressTv' and method 'onViewClicked'");
    target.addAddressTv = Utils.castView(view, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    view7f090045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.addressLineV = Utils.findRequiredView(source, R.id.address_line_v, "field 'addressLineV'");
    // close_iv is bound only for its click, so no field of the dialog receives it.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCursesDetailDialog target = this.target;
    // target is cleared before anything else, so a second unbind call throws here instead of
    // dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursesTitleTv = null;
    target.cursesPriceTv = null;
    target.cursesCouponTv = null;
    target.purchaseNotesConnectTv = null;
    target.couponLl = null;
    target.couponLineV = null;
    target.outCursesPriceTv = null;
    target.bottomTipTv = null;
    target.bottomLeftLl = null;
    target.buyTv = null;
    target.bottomLl = null;
    target.addressTv = null;
    target.addAddressTv = null;
    target.addressLl = null;
    target.addressLineV = null;

    // Each listener closes over the dialog, so removing it stops views that are still alive from
    // keeping the dialog reachable.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
