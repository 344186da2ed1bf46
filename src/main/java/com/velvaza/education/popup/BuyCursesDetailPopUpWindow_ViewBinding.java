/*
 * Connects BuyCursesDetailPopUpWindow's annotated fields to views in the inflated layout and
 * attaches a debounced click listener to the close icon that calls onViewClicked. unbind undoes
 * this by clearing each bound field, removing the listener and dropping its own references. A
 * second call to unbind throws IllegalStateException because target is already null.
 */
package com.velvaza.education.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;

public class BuyCursesDetailPopUpWindow_ViewBinding implements Unbinder {
    private BuyCursesDetailPopUpWindow target;

    /**
     * Held only so that unbind can detach the click listener from the close icon.
     */
    private View view7f0900b6;

    public BuyCursesDetailPopUpWindow_ViewBinding(final BuyCursesDetailPopUpWindow target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the view is missing or has
        // the wrong type, so a layout mismatch shows up at bind time.
        target.cursesTitleTv = Utils.findRequiredViewAsType(source, R.id.curses_title_tv, "field 'cursesTitleTv'", TextView.class);
        target.cursesPriceTv = Utils.findRequiredViewAsType(source, R.id.curses_price_tv, "field 'cursesPriceTv'", TextView.class);
        target.cursesCouponTv = Utils.findRequiredViewAsType(source, R.id.curses_coupon_tv, "field 'cursesCouponTv'", TextView.class);
        target.purchaseNotesConnectTv = Utils.findRequiredViewAsType(source, R.id.purchase_notes_connect_tv, "field 'purchaseNotesConnectTv'", TextView.class);
        target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
        target.couponLineV = Utils.findRequiredView(source, R.id.coupon_line_v, "field 'couponLineV'");
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        view7f0900b6 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BuyCursesDetailPopUpWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cursesTitleTv = null;
        target.cursesPriceTv = null;
        target.cursesCouponTv = null;
        target.purchaseNotesConnectTv = null;
        target.couponLl = null;
        target.couponLineV = null;

        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
    }
}
