package com.velvaza.education.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvaza.education.R;
import com.velvaza.education.adapter.delagate.ChildItemDelegate;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.contract.TeacherChildSignContract;
import com.velvaza.education.entity.teacher.OfflineBabies;
import com.velvaza.education.presenter.TeacherChildSignPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 孩子签到: the children of an offline class. Tapping a child who is not signed in marks it (or
 * unmarks it); the sign button signs in the marked children, the works button opens the class's
 * works.
 */
public class TeacherChildSignActivity extends BaseActivity<TeacherChildSignPresenter> implements TeacherChildSignContract.View {
    @BindView(R.id.data_list_rv)
    RecyclerView dataListRv;

    private MultiItemTypeAdapter<Object> adapter;
    /** Ids of the marked children, in the order they were tapped. */
    private final Set<Integer> selectIds = new LinkedHashSet<>();
    private int classId;

    public static void instance(Activity activity, int courseId) {
        Intent intent = new Intent(activity, TeacherChildSignActivity.class);
        intent.putExtra("classId", courseId);
        activity.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_teacher_child_sign;
    }

    @Override
    protected TeacherChildSignPresenter createPresenter() {
        return new TeacherChildSignPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        classId = getIntent().getIntExtra("classId", -1);
        setTitle(R.string.teacher_child_sign);
        adapter = new MultiItemTypeAdapter<>(this, new ArrayList<>());
        adapter.addItemViewDelegate(new ChildItemDelegate(this) {
            @Override
            protected void itemConvert(ViewHolder holder, OfflineBabies item, int position) {
                super.itemConvert(holder, item, position);
                // The mark: sign_iv shows selected for a marked child.
                holder.getView(R.id.sign_iv).setSelected(selectIds.contains(item.getId()));
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                OfflineBabies baby = (OfflineBabies) adapter.getDatas().get(position);
                // A child who is signed in already can't be marked.
                if (baby.getSign() > 0) return;
                if (!selectIds.remove(baby.getId())) selectIds.add(baby.getId());
                adapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        dataListRv.setLayoutManager(new LinearLayoutManager(this));
        dataListRv.setAdapter(adapter);
        mPresenter.queryOfflineBabies(classId);
    }

    @OnClick({R.id.works_btn, R.id.sign_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.works_btn) {
            TeacherChildAddWorksActivity.instance(this, classId);
        } else {
            mPresenter.babySignIn(signIds(), classId);
        }
    }

    /**
     * The marked children's ids comma-joined; "" when every child is signed in already, null when
     * none is marked (the presenter shows a message for each of these two).
     */
    private String signIds() {
        for (Object data : adapter.getDatas()) {
            if (((OfflineBabies) data).getSign() == 0) {
                return selectIds.isEmpty() ? null : TextUtils.join(",", selectIds);
            }
        }
        return "";
    }

    @Override
    public void setOfflineBabies(List<OfflineBabies> offlineBabiesList) {
        selectIds.clear();
        adapter.getDatas().clear();
        adapter.getDatas().addAll(offlineBabiesList);
        adapter.notifyDataSetChanged();
    }

    /**
     * @param babyIds the ids that were signed in, as sent
     */
    @Override
    public void signSuc(String babyIds) {
        List<String> ids = Arrays.asList(babyIds.split(","));
        for (Object data : adapter.getDatas()) {
            OfflineBabies baby = (OfflineBabies) data;
            if (ids.contains(String.valueOf(baby.getId()))) baby.setSign(1);
        }
        selectIds.clear();
        adapter.notifyDataSetChanged();
        showMessage(getString(R.string.teacher_sign_suc));
    }
}
