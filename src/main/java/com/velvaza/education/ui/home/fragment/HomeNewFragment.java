package com.velvaza.education.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velvaza.education.R;
import com.velvaza.education.adapter.PushDataAdapter;
import com.velvaza.education.base.BaseFragment;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.db.PushDataManager;
import com.velvaza.education.entity.push.PushData;
import com.velvaza.education.ui.push.PushDetailActivity;
import com.velvaza.education.utils.JumpToPageUtils;
import com.velvaza.education.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新消息
 */
public class HomeNewFragment extends BaseFragment {

    @BindView(R.id.data_list_rv)
    RecyclerView listRv;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.data_srl)
    SmartRefreshLayout dataSrl;
    @Override
    protected int attachLayoutRes() {
        return R.layout.view_common_data_rv;
    }

    public static Fragment instance() {
        return new HomeNewFragment();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        dataSrl.setEnableRefresh(true);
        dataSrl.setOnRefreshListener(refreshLayout -> lazyLoad());

        // The toolbar becomes a plain white title bar with no back arrow or back action.
        emptyLayout.setTitleText("消息");
        emptyLayout.getToolbar().setNavigationIcon(null);
        emptyLayout.getToolbar().setNavigationOnClickListener(null);
        emptyLayout.getToolbar().setBackgroundResource(R.color.white);
        emptyLayout.setBackgroundColor(Color.WHITE);
        listRv.setBackgroundResource(R.color.color_f2);
        // The cast requires the toolbar's parent to be a LinearLayout. The top margin equals the
        // status bar height so the title sits below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getToolbar().getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        // A shown push reaches pushMsg while this view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Each PushData event reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMsg(PushData pushData) {
        lazyLoad();
    }

    /**
     * A new adapter is built on every call: from the refresh listener, from each push event and
     * from the first load.
     */
    @Override
    protected void lazyLoad() {
        List<PushData> pushData = PushDataManager.queryUserAllPushData(_mActivity);
        LogUtils.e(pushData);
        listRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        PushDataAdapter adapter = new PushDataAdapter(_mActivity, R.layout.item_message_detail, pushData);
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the list read by this load, which is the same list the
                // adapter shows.
                PushData data = pushData.get(position);
                // Type 2 messages jump to the page described by their jump fields. All other types
                // open the message detail by id.
                if (data.getType() == 2) {
                    JumpToPageUtils.jumpToPage(_mActivity, data.getJumpType(), data.getJumpSign(), data.getJumpParam());
                } else {
                    PushDetailActivity.instance(_mActivity, data.get_id());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Refresh ends right after the synchronous read, because nothing here runs in the
        // background.
        dataSrl.finishRefresh();
    }
}
