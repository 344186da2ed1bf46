package com.velvaza.education.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;

/**
 * Loads pictures into image views with Glide. Radii are in dp.
 */
public class GlideUtils {

    /** Corner radius of loadCustRoundCircleImage without a radius. */
    private static final int DEFAULT_RADIUS = 8;

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Centre-cropped, with the given corners rounded by 8 dp.
     */
    public static void loadCustRoundCircleImage(Context context, String url, ImageView imageView, CornerType cornerType) {
        loadCustRoundCircleImage(DEFAULT_RADIUS, context, url, imageView, cornerType);
    }

    /**
     * Centre-cropped, with the given corners rounded by radius dp.
     */
    public static void loadCustRoundCircleImage(int radius, Context context, String url, ImageView imageView, CornerType cornerType) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCornersTransformation(ConvertUtils.dp2px(radius), 0, cornerType))
                .into(imageView);
    }

    /**
     * Centre-cropped, all corners rounded by radius dp (0: square corners).
     */
    public static void loadRoundCenterCropCircleImage(Context context, int radius, String url, ImageView imageView) {
        loadCustRoundCircleImage(radius, context, url, imageView, CornerType.ALL);
    }

    /**
     * The whole picture at the view's width, the view's height following the picture's shape.
     */
    public static void setAutoHeightImg(String url, Context context, ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
        }
        Glide.with(context).load(url).fitCenter().into(imageView);
    }
}
