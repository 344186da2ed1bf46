/*
 * Shows an animated loading image in a dialog that the user cannot cancel and that leaves the
 * screen behind it undimmed.
 */
package com.velvaza.education.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseDialog;
import com.velvaza.education.base.mvp.IPresenter;

public class LoadingDialog extends BaseDialog {
    @BindView(R.id.loading_iv)
    ImageView loadingIv;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        // asGif makes Glide decode loading_img as an animation rather than a still frame.
        Glide.with(mContext).asGif()
                .load(R.drawable.loading_img)
                .into(loadingIv);
        setCancelable(false);
        // The transparent background and a dimAmount of 0 together leave only the image visible,
        // with no dialog frame and no darkening behind it.
        Window window = getWindow();
        window.setBackgroundDrawableResource(
                android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
