package com.velvaza.education.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvaza.education.R;
import com.velvaza.education.adapter.delagate.ChildWorkItemDelegate;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.contract.TeacherChildAddWorksContract;
import com.velvaza.education.entity.teacher.ChildWorkData;
import com.velvaza.education.presenter.TeacherChildAddWorksPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子作品: today's works of an offline class, a row per child (comment and picture). Tapping a
 * picture picks and uploads a new one for that row; the save button saves the row last edited, the
 * save-all button every row.
 */
public class TeacherChildAddWorksActivity extends BaseActivity<TeacherChildAddWorksPresenter>
        implements TeacherChildAddWorksContract.View, ChildWorkItemDelegate.OnEditChangeListener {
    @BindView(R.id.data_list_rv)
    RecyclerView dataListRv;

    private MultiItemTypeAdapter<Object> adapter;
    /** The row last edited or given a picture, -1 before any. */
    private int editRow = -1;

    public static void instance(Activity activity, int classId) {
        Intent intent = new Intent(activity, TeacherChildAddWorksActivity.class);
        intent.putExtra("classId", classId);
        activity.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_teacher_child_add_works;
    }

    @Override
    protected TeacherChildAddWorksPresenter createPresenter() {
        return new TeacherChildAddWorksPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.teacher_child_works);
        adapter = new MultiItemTypeAdapter<>(this, new ArrayList<>());
        ChildWorkItemDelegate delegate = new ChildWorkItemDelegate(this);
        delegate.setOnEditChangeListener(this);
        adapter.addItemViewDelegate(delegate);
        dataListRv.setLayoutManager(new LinearLayoutManager(this));
        dataListRv.setAdapter(adapter);
        // Today's works: the server takes any time within the day.
        mPresenter.listOfflineClassProduction(getIntent().getIntExtra("classId", -1), System.currentTimeMillis());
    }

    private ChildWorkData row(int position) {
        return (ChildWorkData) adapter.getDatas().get(position);
    }

    /** Ends comment editing, so that the delegate hands the text to its row. */
    private void keepEdits() {
        View focus = dataListRv.findFocus();
        if (focus != null) focus.clearFocus();
    }

    @Override
    public void setOfflineClassProductionView(List<ChildWorkData> productionVos) {
        editRow = -1;
        adapter.getDatas().clear();
        adapter.getDatas().addAll(productionVos);
        adapter.notifyDataSetChanged();
    }

    /**
     * When the comment loses focus, its text is kept in the row.
     */
    @Override
    public void onEditChange(boolean focusLost, int position, EditText editText) {
        if (position < 0) return;
        editRow = position;
        if (focusLost) row(position).setSendWord(editText.getText().toString());
    }

    @Override
    public void onClickImg(int adapterPosition) {
        keepEdits();
        editRow = adapterPosition;
        // The row's position is the request code, and then the upload's flag.
        PickImage.start(this, adapterPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = PickImage.path(this, resultCode, data);
        if (path != null) mPresenter.updateFileWatermark(requestCode, path);
    }

    @Override
    public void loadFileSuc(int flag, String url) {
        row(flag).setImg(url);
        adapter.notifyItemChanged(flag);
    }

    @OnClick({R.id.save_btn, R.id.save_all_btn})
    public void onViewClicked(View view) {
        keepEdits();
        if (view.getId() == R.id.save_all_btn) {
            ArrayList<ChildWorkData> rows = new ArrayList<>();
            for (Object data : adapter.getDatas()) rows.add((ChildWorkData) data);
            mPresenter.saveProductions(rows);
        } else if (editRow >= 0) {
            mPresenter.saveProduction(row(editRow));
        } else {
            showMessage(getString(R.string.teacher_choose_work_row));
        }
    }

    @Override
    public void saveProductionsSuc() {
        showMessage(getString(R.string.teacher_save_suc));
    }

    @Override
    public void saveProductionResult(ChildWorkData childWorkData, boolean isSuc) {
        if (isSuc) showMessage(getString(R.string.teacher_save_suc));
    }
}
