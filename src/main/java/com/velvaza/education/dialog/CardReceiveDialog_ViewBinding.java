/*
 * Binds the views of a CardReceiveDialog from its layout into the dialog's fields and sends taps
 * on get_tv to the dialog's parameterless onViewClicked(). All binding happens in the constructor.
 * unbind, which may be called only once, clears the fields and detaches the click listener.
 */
package com.velvaza.education.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvaza.education.R;

public class CardReceiveDialog_ViewBinding implements Unbinder {
  private CardReceiveDialog target;

  /**
   * Keeps the get_tv view, which has no field in the dialog, so unbind can remove its listener.
   */
  private View view7f090120;

  /**
   * Uses the window's decor view as the root for all lookups, so the dialog's content must already
   * be set.
   */
  public CardReceiveDialog_ViewBinding(CardReceiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardReceiveDialog_ViewBinding(final CardReceiveDialog target, View source) {
    this.target = target;

    View view;
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", ImageView.class);
    target.cardTitleTv = Utils.findRequiredViewAsType(source, R.id.card_title_tv, "field 'cardTitleTv'", TextView.class);
    target.cardDesTv = Utils.findRequiredViewAsType(source, R.id.card_des_tv, "field 'cardDesTv'", TextView.class);
    target.cardMoneyTv = Utils.findRequiredViewAsType(source, R.id.card_money_tv, "field 'cardMoneyTv'", TextView.class);
    target.effectiveTimeTv = Utils.findRequiredViewAsType(source, R.id.effective_time_tv, "field 'effectiveTimeTv'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // The view is fetched untyped because only its click is needed.
    view = Utils.findRequiredView(source, R.id.get_tv, "method 'onViewClicked'");
    view7f090120 = view;
    // The tapped view is not forwarded, since the dialog's handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardReceiveDialog target = this.target;
    // target is nulled first, so a repeated call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIv = null;
    target.cardTitleTv = null;
    target.cardDesTv = null;
    target.cardMoneyTv = null;
    target.effectiveTimeTv = null;
    target.constraintLayout = null;

    // Dropping the listener, which captures the dialog, keeps the view from holding on to it.
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
  }
}
