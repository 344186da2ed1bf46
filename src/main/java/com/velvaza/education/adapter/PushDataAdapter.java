/*
 * Binds one row per PushData for the news tab's message list, showing a formatted time, the title
 * and the content.
 */
package com.velvaza.education.adapter;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.velvaza.education.R;
import com.velvaza.education.entity.push.PushData;
import com.velvaza.education.utils.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The news tab's messages: time (with weekday), title and content.
 */
public class PushDataAdapter extends CommonAdapter<PushData> {

    public PushDataAdapter(Context context, int layoutId, List<PushData> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PushData item, int position) {
        // A null show time leaves the time text empty. Otherwise the date is formatted as "MM-dd
        // HH:mm " and TimeUtil.dateToWeek's text is appended directly after that trailing space.
        holder.setText(R.id.message_time_tv, item.getShowTime() == null ? ""
                : TimeUtils.date2String(item.getShowTime(), "MM-dd HH:mm ") + TimeUtil.dateToWeek(item.getShowTime()));
        holder.setText(R.id.title_tv, item.getTitle());
        holder.setText(R.id.des_tv, item.getContent());
    }
}
