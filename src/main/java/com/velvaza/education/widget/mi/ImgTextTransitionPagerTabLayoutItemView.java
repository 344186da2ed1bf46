/*
 * Builds a vertical tab of a 24 dp picture over centred text, for a magicindicator navigator that
 * calls onSelected and onDeselected as the page changes. The View's own selected flag is the only
 * state that decides which colour and picture show. Every setter and both callbacks end in
 * refresh, so colours and pictures may be set in any order, before or after selection.
 */
package com.velvaza.education.widget.mi;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A bottom-bar tab: a picture above its text. The selected tab shows the selected picture and text
 * colour, the others the normal ones.
 */
public class ImgTextTransitionPagerTabLayoutItemView extends LinearLayout implements IPagerTitleView {

    private final ImageView mImg;
    private final TextView mText;
    private int mNormalTextColor;
    private int mSelectedTextColor;
    private int mNormalImgId;
    private int mSelectedImgId;

    public ImgTextTransitionPagerTabLayoutItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24 dp converted to pixels for this device, used for both sides of the picture.
        int size = ConvertUtils.dp2px(24);
        mImg = new ImageView(context);
        addView(mImg, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemText(String text) {
        mText.setText(text);
    }

    public void setItemTextSize(int sp) {
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setMNormalTextColor(int color) {
        mNormalTextColor = color;
        refresh();
    }

    public void setMSelectedTextColor(int color) {
        mSelectedTextColor = color;
        refresh();
    }

    public void setMNormalImgId(int resId) {
        mNormalImgId = resId;
        refresh();
    }

    public void setMSelectedImgId(int resId) {
        mSelectedImgId = resId;
        refresh();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        refresh();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        refresh();
    }

    private void refresh() {
        mText.setTextColor(isSelected() ? mSelectedTextColor : mNormalTextColor);
        int img = isSelected() ? mSelectedImgId : mNormalImgId;
        // An id of 0 means no picture was set, so the current one stays; for example, a selected
        // tab with no selected picture keeps the normal one.
        if (img != 0) {
            mImg.setImageResource(img);
        }
    }
}
