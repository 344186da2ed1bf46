/*
 * Base RecyclerView adapter that appends to or empties the inherited mDatas list and sends the
 * matching range notifications.
 */
package com.velvaza.education.base.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class BaseCommonAdapter<T> extends CommonAdapter<T> {

    public BaseCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }


    public static final int VIEW_TYPE_HEAD = 1;

    // 添加数据
    public void insertedItem(List<T> dataList){
        // Size is read before addAll, so it is the first new index. For example, 5 old items plus
        // 3 new ones notifies the inserted range 5 to 7.
        int insertPosition = mDatas.size();
        mDatas.addAll(dataList);
        notifyItemRangeInserted(insertPosition, dataList.size());
    }

    // 清空数据
    public void clearAll(){
        // Count is taken before clear, since afterwards the size is zero.
        int removedCount = mDatas.size();
        mDatas.clear();
        notifyItemRangeRemoved(0,removedCount);
    }

}
