/*
 * Shows the user's children in a list and reports the child picked. The BaseDialog constructor
 * runs initView, which sets the layout and binds the views. This constructor then fills the list's
 * adapter, attaches it and asks the presenter for the children. The presenter answers through
 * setBabyList, which refills the shared list and switches the empty-state views. Tapping a row or
 * the add link closes the dialog.
 */
package com.velvaza.education.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseDialog;
import com.velvaza.education.constant.HttpConstant;
import com.velvaza.education.contract.CommonContract;
import com.velvaza.education.entity.user.BabyData;
import com.velvaza.education.presenter.CommonPresenter;
import com.velvaza.education.ui.webView.WebViewActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定孩子: lists the user's children; the one picked goes to the callback (the screen binds it to
 * its course). With no child it offers the page that adds one.
 */
public class BindBabyDialog extends BaseDialog<CommonPresenter> implements CommonContract.View {
    /**
     * Bound fields carry no initializer. initView binds them inside super(context), before this
     * class's initializers run, so an initializer here would overwrite the bound view.
     */
    @BindView(R.id.baby_rv)
    RecyclerView babyRv;
    @BindView(R.id.no_child_tv)
    TextView noChildTv;
    @BindView(R.id.add_child_tv)
    TextView addChildTv;

    /**
     * The adapter is given this same list. setBabyList therefore changes it in place and then
     * notifies the adapter, and row clicks read from it by position.
     */
    private final List<BabyData> babies = new ArrayList<>();
    private final CommonAdapter<BabyData> adapter;
    private CallBack callBack;

    /**
     * @param context an Activity: the add-child page is started from it
     */
    public BindBabyDialog(Context context) {
        // Returns with the views already bound, so babyRv can be used below. The field
        // initializers, such as the babies list, have also run by then.
        super(context);
        adapter = new CommonAdapter<BabyData>(context, R.layout.item_course_row, babies) {
            @Override
            protected void convert(ViewHolder holder, BabyData item, int position) {
                holder.setText(R.id.row_title_tv, item.getNickName());
                holder.setText(R.id.row_sub_tv, item.getBirthday());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (callBack != null) {
                    // Reports the id of the child at the clicked position. With no callback set,
                    // the tap only closes the dialog.
                    callBack.select(babies.get(position).getId());
                }
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        babyRv.setLayoutManager(new LinearLayoutManager(context));
        babyRv.setAdapter(adapter);
        // Starts the request for the children. Until setBabyList is called, the list is empty and
        // the empty-state views keep their layout visibility.
        mPresenter.queryMyBabies();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_bind_baby);
        ButterKnife.bind(this);
        setGrayCenter();
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    /**
     * A null list is treated like an empty one: the rows are cleared and the empty state is shown.
     */
    @Override
    public void setBabyList(List<BabyData> babyList) {
        babies.clear();
        if (babyList != null) {
            babies.addAll(babyList);
        }
        adapter.notifyDataSetChanged();
        // The "no child" text and the add-child link appear together, and only while the list is
        // empty.
        noChildTv.setVisibility(babies.isEmpty() ? View.VISIBLE : View.GONE);
        addChildTv.setVisibility(babies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.add_child_tv)
    public void onViewClicked() {
        // mContext must be an Activity, or this cast throws. The add-child page is the H5 server
        // address plus the ADD_CHILD path.
        WebViewActivity.instance((Activity) mContext, MyApplication.H5_SERVER + HttpConstant.ADD_CHILD);
        dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Called at most once per dialog, because the dialog is dismissed right after.
     */
    public interface CallBack {
        /** @param babyId the child picked */
        void select(Integer babyId);
    }
}
