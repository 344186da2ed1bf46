/*
 * Lets the user pick between two payment options for an order price and confirm the choice. payWay
 * holds the selection, 1 for the weichat_ll row and 2 for the ali_ll row. The two check boxes are
 * toggled together, so after any row tap exactly one is checked. Confirming passes payWay to the
 * registered CallBack and closes the dialog; closing through close_iv does not call back.
 */
package com.velvaza.education.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseDialog;
import com.velvaza.education.base.mvp.IPresenter;

import java.math.BigDecimal;

public class CursesPayDialog extends BaseDialog {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.linearLayout24)
    LinearLayout linearLayout24;
    @BindView(R.id.piace_tv)
    TextView piaceTv;
    @BindView(R.id.wxplay_iv)
    ImageView wxplayIv;
    @BindView(R.id.wxplay_tv)
    TextView wxplayTv;
    @BindView(R.id.wxplay_cb)
    CheckBox wxplayCb;
    @BindView(R.id.weichat_ll)
    RelativeLayout weichatLl;
    @BindView(R.id.aliplay_iv)
    ImageView aliplayIv;
    @BindView(R.id.aliplay_tv)
    TextView aliplayTv;
    @BindView(R.id.aliplay_cb)
    CheckBox aliplayCb;
    @BindView(R.id.ali_ll)
    RelativeLayout aliLl;
    @BindView(R.id.linearLayout25)
    LinearLayout linearLayout25;
    @BindView(R.id.play_tv)
    TextView playTv;
    private CallBack callBack;
    /**
     * Defaults to 1 to match initView, which checks wxplayCb at start.
     */
    private int payWay = 1;
    private BigDecimal orderPrice;

    /**
     * The price's toString text is passed into the price_symbol_yuan format string, so piaceTv
     * must already be bound when this runs.
     */
    public CursesPayDialog(Context context, BigDecimal price) {
        super(context);
        this.orderPrice = price;
        setPriceTv(StringUtils.getString(R.string.price_symbol_yuan, orderPrice.toString()));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_curses_pay);
        ButterKnife.bind(this);
        wxplayCb.setChecked(true);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    public void setPriceTv(String price) {
        piaceTv.setText(price);
    }

    /**
     * All four clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.close_iv, R.id.weichat_ll, R.id.ali_ll, R.id.play_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.weichat_ll:
                payWay = 1;
                wxplayCb.setChecked(true);
                aliplayCb.setChecked(false);
                break;
            case R.id.ali_ll:
                payWay = 2;
                wxplayCb.setChecked(false);
                aliplayCb.setChecked(true);
                break;
            case R.id.play_tv:
                // callBack must have been set through setCallBack before this tap. The dialog is
                // dismissed right after payWay is handed over.
                callBack.confirm(payWay);
                dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Receives 1 or 2, matching the row tapped last, or 1 if no row was tapped.
     */
    public interface CallBack {
        void confirm(int payWay);
    }
}
