/*
 * Lists the recorded courses of one class in a two-column grid. instance passes the class id and
 * title through the Intent. initView reads them, sets up the adapter over an empty list, shows
 * loading and asks RecordingCoursesListPresenter for the courses of that class id.
 * setCurriculumContentVos appends the courses it receives to that same list, and a tap opens
 * VideoCursesDetailsActivity for the tapped course.
 */
package com.velvaza.education.ui.recording;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvaza.education.R;
import com.velvaza.education.adapter.HotCoursesAdapter;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.contract.RecordingCoursesListContract;
import com.velvaza.education.entity.home.VodCurriculumVos;
import com.velvaza.education.presenter.RecordingCoursesListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播课列表
 */
public class RecordingCoursesListActivity extends BaseActivity<RecordingCoursesListPresenter> implements RecordingCoursesListContract.View {
    @BindView(R.id.data_list_rv)
    RecyclerView dataListRv;

    private HotCoursesAdapter hotCoursesAdapter;
    /**
     * This list backs hotCoursesAdapter. Items are only ever appended to it, and click positions
     * index into it.
     */
    private List<VodCurriculumVos> vodCurriculumVos;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // -1 is the fallback when no class id was passed.
        int classId = intent.getIntExtra("classId", -1);
        String title = intent.getStringExtra("title");

        mEmptyLayout.setTitleText(title);

        vodCurriculumVos = new ArrayList<>();
        hotCoursesAdapter = new HotCoursesAdapter(this, R.layout.item_home_hot_courses, vodCurriculumVos);
        dataListRv.setLayoutManager(new GridLayoutManager(this, 2));
        dataListRv.setAdapter(hotCoursesAdapter);

        showLoading();
        mPresenter.getCurriculumContentVos(classId);

        hotCoursesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter position is used as an index into vodCurriculumVos, so this depends
                // on the adapter showing that list in the same order.
                VideoCursesDetailsActivity.instance(RecordingCoursesListActivity.this, vodCurriculumVos.get(position).getId());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected RecordingCoursesListPresenter createPresenter() {
        return new RecordingCoursesListPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.view_common_data_rv;
    }

    public static void instance(Activity activity, String title, Integer classId) {
        Intent intent = new Intent(activity, RecordingCoursesListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void setCurriculumContentVos(List<VodCurriculumVos> vodCurriculumVos) {
        // The old size is taken before adding, so the adapter is told exactly which positions are
        // new. With 4 courses shown and 6 delivered, positions 4 to 9 are inserted and the first 4
        // are not redrawn.
        int itemCount = this.vodCurriculumVos.size();
        this.vodCurriculumVos.addAll(vodCurriculumVos);
        // Here vodCurriculumVos is the parameter, not the field, so the count is the number of
        // courses just added.
        hotCoursesAdapter.notifyItemRangeInserted(itemCount, vodCurriculumVos.size());
    }
}
