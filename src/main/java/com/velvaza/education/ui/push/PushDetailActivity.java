/*
 * Shows one stored push message. initView reads a push id from the launching Intent, loads that
 * record through PushDataManager and fills the title, content, image and time views that
 * PushDetailActivity_ViewBinding attaches. instance builds the Intent that initView later reads,
 * so both must use the same "pushId" key.
 */
package com.velvaza.education.ui.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.db.PushDataManager;
import com.velvaza.education.entity.push.PushData;
import com.velvaza.education.utils.GlideUtils;
import com.velvaza.education.utils.TimeUtil;

/**
 * 消息详情
 */
public class PushDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.message_time_tv)
    TextView messageTimeTv;
    @BindView(R.id.message_img_iv)
    ImageView messageImgIv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // -1 is the fallback when the Intent carries no id, which happens if the screen is started
        // other than through instance.
        long pushId = getIntent().getLongExtra("pushId", -1);
        PushData pushData = PushDataManager.queryUserPushDataById(this, pushId);
        titleTv.setText(pushData.getTitle());
        desTv.setText(pushData.getContent());
        // The stored image path is joined to the application prefix to form the address the image
        // is loaded from.
        GlideUtils.setAutoHeightImg(MyApplication.getPrefix() + pushData.getMsgImg(),this,messageImgIv);
        // The time shows month-day and hours:minutes with a trailing space, then TimeUtil's
        // weekday text, e.g. "03-05 14:30 " followed by the weekday.
        messageTimeTv.setText(TimeUtils.date2String(pushData.getShowTime(), "MM-dd HH:mm ") + TimeUtil.dateToWeek(pushData.getShowTime()));
    }

    public static void instance(Context context,long pushId){
        Intent intent = new Intent(context, PushDetailActivity.class);
        intent.putExtra("pushId", pushId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_push_detail;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
