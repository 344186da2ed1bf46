// Stand-in for the zhy recyclerview adapter library (not served by any registry): one kind of list
// item, its layout, the items it draws and how it fills a row.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
