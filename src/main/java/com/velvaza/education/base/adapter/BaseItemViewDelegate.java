/*
 * Base delegate for multi-type lists. It takes untyped list items and hands them to subclasses as
 * T through itemConvert. Its layout id comes from mLayoutId.
 */
package com.velvaza.education.base.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public abstract class BaseItemViewDelegate<T> implements ItemViewDelegate<Object> {

    protected final Context mContext;
    /**
     * Stays 0 with the one-argument constructor unless a subclass assigns it.
     */
    protected int mLayoutId;

    public BaseItemViewDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return mLayoutId;
    }

    public BaseItemViewDelegate(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }


    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The cast to T is unchecked, so this delegate must only be chosen for items of type T;
        // otherwise itemConvert gets a ClassCastException.
        itemConvert(holder, (T) o, position);
    }

    protected abstract void itemConvert(ViewHolder holder, T t, int position);

}
