package com.velvaza.education.ui.home.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvaza.education.R;
import com.velvaza.education.adapter.delagate.HeadItemDelegate;
import com.velvaza.education.adapter.delagate.LiveCursesHeadItemDelegate;
import com.velvaza.education.adapter.delagate.MyLiveItemDelegate;
import com.velvaza.education.base.BaseFragment;
import com.velvaza.education.contract.HomeLiveCoursesContract;
import com.velvaza.education.entity.live.LiveIndexData;
import com.velvaza.education.entity.live.SowingCulumVos;
import com.velvaza.education.presenter.HomeLiveCoursesPresenter;
import com.velvaza.education.ui.live.CursesLiveDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课程
 */
public class HomeLiveCoursesFragment extends BaseFragment<HomeLiveCoursesPresenter> implements HomeLiveCoursesContract.View {

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.data_srl)
    SmartRefreshLayout dataSrl;

    private MultiItemTypeAdapter<Object> mDatasAdapter;
    /**
     * The list handed to the adapter when it is built in lazyLoad.
     */
    private List<Object> mDatas = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.view_refresh_rv_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void lazyLoad() {
        showLoading();
        dataSrl.setOnRefreshListener((refreshLayout) -> {
            // Removal is reported with the size taken before clearing. Swapping these two lines
            // would report zero items.
            mDatasAdapter.notifyItemRangeRemoved(0, mDatas.size());
            mDatas.clear();
            mPresenter.liveIndex();
            // This re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
            dataSrl.setNoMoreData(false);
        });
        // Load-more always fetches history. The index section comes only from liveIndex.
        dataSrl.setOnLoadMoreListener((refreshLayout -> mPresenter.historyLive()));
        mDatasAdapter = new MultiItemTypeAdapter<>(_mActivity, mDatas);
        LiveCursesHeadItemDelegate headItemDelegate = new LiveCursesHeadItemDelegate(_mActivity);
        headItemDelegate.setOnItemClickListener(data -> {
            CursesLiveDetailsActivity.instance(_mActivity, data.getIndexLive().getId());
        });
        mDatasAdapter.addItemViewDelegate(headItemDelegate);
        mDatasAdapter.addItemViewDelegate(new HeadItemDelegate(_mActivity, R.layout.item_head_0b_18sp_bold_l17_t47));
        MyLiveItemDelegate myLiveItemDelegate = new MyLiveItemDelegate(_mActivity);
        myLiveItemDelegate.setOnItemClickListener((view, vos, position) -> CursesLiveDetailsActivity.instance(_mActivity, vos.getCurriculumId()));
        mDatasAdapter.addItemViewDelegate(myLiveItemDelegate);
        listRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        listRv.setAdapter(mDatasAdapter);

        mPresenter.liveIndex();

        dataSrl.setEnableLoadMore(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dataSrl.finishRefresh();
    }


    @Override
    protected HomeLiveCoursesPresenter createPresenter() {
        return new HomeLiveCoursesPresenter(this);
    }

    public static Fragment instance() {
        return new HomeLiveCoursesFragment();
    }


    /* --------------------------- 直播相关--------------------------- */
    @Override
    public void setIndexData(LiveIndexData data) {
        // When there is no featured live course, the head entry is left out and nothing is
        // inserted.
        if (data.getIndexLive() == null)
            return;
        mDatasAdapter.getDatas().add(data);
        // The insert is reported at position 0. That matches the appended entry only while the
        // list was empty before, as it is right after a refresh.
        mDatasAdapter.notifyItemRangeInserted(0, 1);

    }

    @Override
    public void setHistory(List<SowingCulumVos> vos, boolean noMore) {
        // The load-more spinner stops first, so it also ends when the reply is empty.
        dataSrl.finishLoadMore();
        // With an empty reply, noMore is not applied and load-more stays enabled.
        if (vos == null || vos.isEmpty())
            return;
        int size = mDatasAdapter.getItemCount();
        boolean hasHead = false;
        // The history title is found by matching its string value, so it is added only on the
        // first page that has items.
        for (Object data : mDatasAdapter.getDatas()) {
            if (data instanceof String && data.toString().equals(getString(R.string.history_course))) {
                hasHead = true;
                break;
            }
        }
        if (!hasHead && !vos.isEmpty())
            mDatasAdapter.getDatas().add(getString(R.string.history_course));

        mDatasAdapter.getDatas().addAll(vos);
        // the history header is only inserted once, so count what was actually added
        mDatasAdapter.notifyItemRangeInserted(size, mDatasAdapter.getItemCount() - size);
        if (noMore)
            dataSrl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setLiveCurriculumView(List<LiveIndexData.LiveCurriculumVosBean> vos) {
        // Items are appended after whatever is already listed. The insert starts at the old count.
        int size = mDatasAdapter.getItemCount();
        mDatasAdapter.getDatas().addAll(vos);
        mDatasAdapter.notifyItemRangeInserted(size, vos.size());
    }

    /* --------------------------- 直播相关--------------------------- */
}
