/*
 * Builds a course's purchase sheet. The views are bound inside the BaseDialog constructor, through
 * initView. This constructor then writes the title, price and coupon rows, works out the price to
 * pay and fetches the purchase notes asynchronously. The pay price is fixed at construction. The
 * buy button closes this sheet and opens a CursesPayDialog for that price, forwarding the chosen
 * pay way to the callback. The address rows open H5 pages in WebViewActivity and leave the sheet
 * open.
 */
package com.velvaza.education.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseDialog;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.constant.HttpConstant;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.http.service.ApiServer;
import com.velvaza.education.ui.webView.WebViewActivity;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The purchase sheet of a course: title, price, the coupon's deduction, purchase notes from the
 * server, the address rows and the price to pay (price less the deduction, not below 0). "Buy"
 * opens CursesPayDialog for that price and hands the chosen pay way to the callback.
 */
public class BuyCursesDetailDialog extends BaseDialog {
    /**
     * None of the bound fields has an initializer, so the values bound during super(activity)
     * survive.
     */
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
    @BindView(R.id.out_curses_price_tv)
    TextView outCursesPriceTv;
    @BindView(R.id.bottom_tip_tv)
    TextView bottomTipTv;
    @BindView(R.id.bottom_left_ll)
    LinearLayout bottomLeftLl;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.address_line_v)
    View addressLineV;

    private final Activity mActivity;
    private final BigDecimal mPayPrice;
    private CursesPayDialog.CallBack mCallBack;

    /**
     * @param price the course's price, not null
     * @param card  the coupon to deduct, or null
     */
    public BuyCursesDetailDialog(Activity activity, String title, BigDecimal price, CardData card) {
        super(activity);
        mActivity = activity;
        cursesTitleTv.setText(title);
        cursesPriceTv.setText(StringUtils.getString(R.string.price_symbol_yuan, price));
        // With no card, or a card without an amount, the deduction is zero. A card whose amount is
        // null still shows its coupon row, reading zero.
        BigDecimal deduction = card == null || card.getDeductionMoney() == null ? BigDecimal.ZERO : card.getDeductionMoney();
        // Without a card, the coupon row, its divider line and the discount tip below are all
        // hidden.
        if (card != null) {
            cursesCouponTv.setText(StringUtils.getString(R.string.yuan, deduction));
            bottomTipTv.setText(StringUtils.getString(R.string.discounted, deduction));
        } else {
            couponLl.setVisibility(View.GONE);
            couponLineV.setVisibility(View.GONE);
            bottomTipTv.setVisibility(View.GONE);
        }
        // The deduction is subtracted and the result is floored at zero in the price's own scale.
        // For example, 99.00 less 20 is 79.00, and 99.00 less 120 is -21.00, which becomes 0.00
        // rather than 0.
        mPayPrice = price.subtract(deduction).max(BigDecimal.ZERO.setScale(price.scale()));
        outCursesPriceTv.setText(StringUtils.getString(R.string.to_pay, mPayPrice));
        // The notes come from the server's config entry for VOD purchases. The text is filled only
        // on success, whenever the answer arrives, so the sheet opens without waiting for it.
        ApiServer.getRequest().getConfigContent(HttpConstant.DATA_VOD_PAY_PURCHASE_NOTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseData<String> netResponse) {
                        purchaseNotesConnectTv.setText(netResponse.getData());
                    }
                });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_buy_curses_detail);
        ButterKnife.bind(this);
        setGrayCenter();
        // This must follow setGrayCenter, which sets centre gravity. Here the sheet is moved to
        // the bottom at full width, with the open animation.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.dialogOpenAnimation);
    }

    /**
     * The sheet makes no presenter calls, so it has no presenter.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * @param callBack gets the pay way (1 WeChat, 2 Alipay) once the user confirms in CursesPayDialog
     */
    public void setCallBack(CursesPayDialog.CallBack callBack) {
        mCallBack = callBack;
    }

    @OnClick({R.id.buy_tv, R.id.address_tv, R.id.add_address_tv, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_tv:
                CursesPayDialog payDialog = new CursesPayDialog(mActivity, mPayPrice);
                // The lambda reads mCallBack when the pay way is confirmed, not when the buy
                // button is tapped.
                payDialog.setCallBack(payWay -> {
                    if (mCallBack != null) {
                        mCallBack.confirm(payWay);
                    }
                });
                // This sheet closes before the pay dialog is shown, so only one of the two is ever
                // on screen.
                dismiss();
                payDialog.show();
                break;
            case R.id.address_tv:
                WebViewActivity.instance(mActivity, MyApplication.H5_SERVER + HttpConstant.H5_ADDRESS_LIST);
                break;
            case R.id.add_address_tv:
                WebViewActivity.instance(mActivity, MyApplication.H5_SERVER + HttpConstant.H5_EDIT_ADDRESS);
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }
}
