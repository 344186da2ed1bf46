/*
 * Renders a String item as a section title in a caller-chosen layout, which must contain
 * head_title_tv.
 */
package com.velvaza.education.adapter.delagate;

import android.content.Context;

import com.velvaza.education.R;
import com.velvaza.education.base.adapter.BaseItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HeadItemDelegate extends BaseItemViewDelegate<String> {

    public HeadItemDelegate(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void itemConvert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.head_title_tv,item);

    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Any String item matches, so no other delegate in the adapter should claim Strings.
        return item instanceof String;
    }
}
