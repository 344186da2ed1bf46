/*
 * Shows a list of coupon cards one at a time in a non-cancelable dialog and lets the user claim
 * each in turn. A tap on get_tv hands the current card to the registered GetOnClickListener.
 * next() then advances getCardIndex and either fills the views with the following card or
 * dismisses the dialog after the last one. The list and the index are the only state these steps
 * share.
 */
package com.velvaza.education.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseDialog;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.utils.GlideUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CardReceiveDialog extends BaseDialog {
    private final List<CardData> mCards;
    /**
     * Position in mCards of the card on screen. It starts at 0 and reaches mCards.size() only at
     * the moment the dialog is dismissed.
     */
    private int getCardIndex;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.card_iv)
    ImageView cardIv;
    @BindView(R.id.card_title_tv)
    TextView cardTitleTv;
    @BindView(R.id.card_des_tv)
    TextView cardDesTv;
    @BindView(R.id.card_money_tv)
    TextView cardMoneyTv;
    @BindView(R.id.effective_time_tv)
    TextView effectiveTimeTv;
    private GetOnClickListener onClickListener;

    /**
     * cards must hold at least one entry, since initVar reads index 0 right away. The bound views
     * must also exist by the time initVar runs.
     */
    public CardReceiveDialog(Context context, List<CardData> cards) {
        super(context);
        this.mCards = cards;
        initVar();
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_card_receive);
        ButterKnife.bind(this);
        setGrayCenter();
        // Back presses and outside taps won't close the dialog, so it ends only through next() or
        // an explicit dismiss.
        setCancelable(false);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Fills every card view from the entry at getCardIndex. The image path is prefixed with
     * MyApplication.getPrefix() and drawn with its left corners rounded.
     */
    private void initVar() {
        CardData data = mCards.get(getCardIndex);
        GlideUtils.loadCustRoundCircleImage(this.mContext, MyApplication.getPrefix() + data.getCardImg(),
                cardIv, RoundedCornersTransformation.CornerType.LEFT);
        cardTitleTv.setText(data.getCardTitle());
        cardDesTv.setText(data.getCouponExplain());
        cardMoneyTv.setText(data.getDeductionMoney() + "元代金劵");

        // Both times are parsed, reformatted with the pattern yyyy MM dd, and joined with a hyphen
        // into one validity range.
        String startDate = TimeUtils.date2String(TimeUtils.string2Date(data.getStartTime()), "yyyy MM dd");
        String endDate = TimeUtils.date2String(TimeUtils.string2Date(data.getEndTime()), "yyyy MM dd");
        effectiveTimeTv.setText(startDate + "-" + endDate);
    }

    @OnClick(R.id.get_tv)
    public void onViewClicked() {
        // The listener must be set before this tap. The index does not move here; only next()
        // advances it.
        onClickListener.getCard(mCards.get(getCardIndex));
    }


    /**
     * With two cards, the first call shows a toast, moves the index to 1 and redraws with the
     * second card. The second call moves it to 2, which equals the size, so the dialog closes.
     */
    public void next() {
        ToastUtils.showShort("领取成功");
        getCardIndex++;
        if (getCardIndex == mCards.size()) {
            dismiss();
        } else {
            initVar();
        }
    }

    public void setOnClickListener(GetOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface GetOnClickListener {
        void getCard(CardData data);
    }
}
