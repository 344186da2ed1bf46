/*
 * Binds recorded-course rows for a RecyclerView list, each filling one row layout from a
 * VodCurriculumVos: a rounded picture, the title and the price.
 */
package com.velvaza.education.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.entity.home.VodCurriculumVos;
import com.velvaza.education.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Recorded courses: picture, title and price.
 */
public class HotCoursesAdapter extends CommonAdapter<VodCurriculumVos> {

    public HotCoursesAdapter(Context context, int layoutId, List<VodCurriculumVos> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VodCurriculumVos item, int position) {
        // The picture URL is MyApplication.getPrefix() plus the item's relative path. getPrefix
        // returns "" until the server's answer arrives, and its first call starts that request, so
        // rows bound earlier load only item.getImg().
        GlideUtils.loadCustRoundCircleImage(4, mContext, MyApplication.getPrefix() + item.getImg(),
                holder.getView(R.id.curses_img_iv), RoundedCornersTransformation.CornerType.ALL);
        holder.setText(R.id.curses_title_tv, item.getTitle());
        // The price goes into the price_symbol_yuan string resource as its format argument.
        holder.setText(R.id.curses_price_tv, StringUtils.getString(R.string.price_symbol_yuan, item.getPrice()));
    }
}
