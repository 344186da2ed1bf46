/*
 * Shows a purchase summary popup for a video course. It inflates the layout and binds views with
 * ButterKnife, then fills in the title and price, plus the coupon deduction when a card is given.
 * It then measures itself so showUp2 can center it directly above an anchor view. The purchase
 * notes text comes from a config request that completes after construction and is written in on
 * the main thread. Tapping the close icon dismisses the popup.
 */
package com.velvaza.education.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.education.R;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.entity.curriculum.VodCurriculumDetail;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyCursesDetailPopUpWindow extends PopupWindow {

    @BindView(R.id.curses_title_tv)
    TextView cursesTitleTv;
    @BindView(R.id.curses_price_tv)
    TextView cursesPriceTv;
    @BindView(R.id.curses_coupon_tv)
    TextView cursesCouponTv;
    @BindView(R.id.purchase_notes_connect_tv)
    TextView purchaseNotesConnectTv;
    @BindView(R.id.coupon_ll)
    LinearLayout couponLl;
    @BindView(R.id.coupon_line_v)
    View couponLineV;
    private VodCurriculumDetail mVodCurriculumDetail;
    /**
     * May be null; initView then hides both the coupon row and its divider line.
     */
    private CardData mCard;
    private Context mContext;
    /**
     * Both sizes are measured in initView before the purchase notes arrive, so they reflect the
     * content without that text.
     */
    private int popupHeight;
    private int popupWidth;

    public BuyCursesDetailPopUpWindow(Context context, VodCurriculumDetail vodCurriculumDetail, CardData card) {
        // Width fills the parent and height wraps the content. These are the window's own sizes,
        // separate from the measurement taken in initView.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mVodCurriculumDetail = vodCurriculumDetail;
        mCard = card;
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_buy_curses_details, null);
        setContentView(view);
        // The @BindView fields are null until this binding runs, so it must come before any of
        // them are used below.
        ButterKnife.bind(this, view);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ColorDrawable background = new ColorDrawable(0x80000000);
        setOutsideTouchable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.dialogOpenAnimation);
        // This replaces the transparent background set earlier with the half-transparent black
        // one. A non-null background together with outside touchability lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(background);
        cursesTitleTv.setText(mVodCurriculumDetail.getTitle());
        // price_symbol_yuan is a format string that takes the course price as its argument.
        cursesPriceTv.setText(StringUtils.getString(R.string.price_symbol_yuan , mVodCurriculumDetail.getPrice()));
        if (mCard != null) {
            cursesCouponTv.setText(StringUtils.getString(R.string.yuan ,mCard.getDeductionMoney()));
        } else {
            couponLl.setVisibility(View.GONE);
            couponLineV.setVisibility(View.GONE);
        }
        // UNSPECIFIED lets the view measure at its natural size. showUp2 uses these values to place
        // the popup.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
        // Only onSuccess is overridden, so on failure the notes view keeps whatever text the
        // layout gave it.
        ApiServer.getRequest().getConfigContent("DATA_VOD_PAY_PURCHASE_NOTES")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseData<String> netResponse) {
                        purchaseNotesConnectTv.setText(netResponse.getData());
                    }
                });

    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }

    public void showUp2(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: an anchor at x=100, y=800 with width 200 and a 300x400 popup gives x = 100 +
        // 100 - 150 = 50 and y = 800 - 400 = 400. The popup's bottom edge then meets the anchor's
        // top, and their center lines coincide.
        int y = location[1] - popupHeight;
        showAtLocation(view, Gravity.NO_GRAVITY, (location[0] + view.getWidth() / 2) - popupWidth / 2, y);
    }
}
