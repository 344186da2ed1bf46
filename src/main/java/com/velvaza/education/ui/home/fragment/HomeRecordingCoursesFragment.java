/*
 * Builds the recorded-courses home page from several presenter requests: lazyLoad fires three
 * queries and the presenter answers through the set...View methods. Each of those methods empties
 * its container before filling it, so repeated loads never pile up views, and a null list just
 * leaves it empty. Picture strips are plain ImageViews made by addImage that load prefix-joined
 * paths and open a page by jump type, sign and param when tapped. Course types are inflated rows
 * that open the course list, hot courses fill a two-column grid over one shared list, and the
 * single home video opens its introduce screen.
 */
package com.velvaza.education.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.adapter.HotCoursesAdapter;
import com.velvaza.education.base.BaseFragment;
import com.velvaza.education.contract.HomeRecordingCoursesContract;
import com.velvaza.education.entity.home.HomeRecordingCoursesData;
import com.velvaza.education.entity.home.SmailConfigData;
import com.velvaza.education.entity.home.VodCurriculumVos;
import com.velvaza.education.presenter.HomeRecordingCoursesPresenter;
import com.velvaza.education.ui.recording.RecordingCoursesListActivity;
import com.velvaza.education.ui.recording.VideoCursesDetailsActivity;
import com.velvaza.education.ui.recording.VideoIntroduceActivity;
import com.velvaza.education.utils.GlideUtils;
import com.velvaza.education.utils.JumpToPageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播课首页：轮播图、课程分类、图片条、首页视频、推荐课程
 */
public class HomeRecordingCoursesFragment extends BaseFragment<HomeRecordingCoursesPresenter> implements HomeRecordingCoursesContract.View {

    @BindView(R.id.data_srl)
    SmartRefreshLayout dataSrl;
    @BindView(R.id.banner_ll)
    LinearLayout bannerLl;
    @BindView(R.id.types_ll)
    LinearLayout typesLl;
    @BindView(R.id.smail_imgs_ll)
    LinearLayout smailImgsLl;
    @BindView(R.id.home_vod_fl)
    FrameLayout homeVodFl;
    @BindView(R.id.home_vod_iv)
    ImageView homeVodIv;
    @BindView(R.id.home_vod_tv)
    TextView homeVodTv;
    @BindView(R.id.courses_rv)
    RecyclerView coursesRv;
    @BindView(R.id.bottom_imgs_ll)
    LinearLayout bottomImgsLl;

    /** The list the adapter shows; only changed in place. */
    private final List<VodCurriculumVos> courses = new ArrayList<>();
    /**
     * Created in initView over the courses list, so every later change to courses must be followed
     * by a notify call on it.
     */
    private HotCoursesAdapter hotCoursesAdapter;

    public static Fragment instance() {
        return new HomeRecordingCoursesFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_recording_courses;
    }

    @Override
    protected HomeRecordingCoursesPresenter createPresenter() {
        return new HomeRecordingCoursesPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        hotCoursesAdapter = new HotCoursesAdapter(_mActivity, R.layout.item_home_hot_courses, courses);
        // Two columns: four courses show as two rows of two.
        coursesRv.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        coursesRv.setAdapter(hotCoursesAdapter);
        hotCoursesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes courses directly, which holds because the adapter was built
                // over that same list.
                VideoCursesDetailsActivity.instance(_mActivity, courses.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // A pull reloads every part; each setter replaces what it showed before.
        dataSrl.setOnRefreshListener(refreshLayout -> lazyLoad());
        // Load-more is off, so the only refresh the layout triggers is a pull.
        dataSrl.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {
        // The three requests are independent; their answers arrive through the setters in any
        // order.
        mPresenter.queryCurriculumIndex();
        mPresenter.querySmailImgs();
        mPresenter.querySmailBottomImgs();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull indicator whenever the base loading view is hidden, so a pull that reran
        // lazyLoad stops spinning once loading finishes.
        dataSrl.finishRefresh();
    }

    /** An ImageView showing the picture at path (under the file prefix) that opens the given page. */
    private void addImage(LinearLayout parent, String path, LinearLayout.LayoutParams params,
                               int jumpType, String jumpSign, String jumpParam) {
        ImageView imageView = new ImageView(_mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grey background shows until the picture loads, or stays if it fails.
        imageView.setBackgroundResource(R.color.color_f2);
        imageView.setOnClickListener(v -> JumpToPageUtils.jumpToPage(_mActivity, jumpType, jumpSign, jumpParam));
        // The view is added with the caller's params before the load starts, so its size is set by
        // those params and not by the picture.
        parent.addView(imageView, params);
        GlideUtils.loadImage(_mActivity, MyApplication.getPrefix() + path, imageView);
    }

    @Override
    public void setBannerView(List<HomeRecordingCoursesData.RotationPicturesBean> rotationPictures) {
        bannerLl.removeAllViews();
        if (rotationPictures == null) return;
        for (HomeRecordingCoursesData.RotationPicturesBean picture : rotationPictures) {
            // Each banner picture is as wide as the screen and as tall as the banner container.
            addImage(bannerLl, picture.getImg(), new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT),
                    picture.getJumpType(), picture.getJumpSign(), picture.getJumpParam());
        }
    }

    @Override
    public void setCurriculumTypesView(List<HomeRecordingCoursesData.CurriculumTypesBean> typesBeans) {
        typesLl.removeAllViews();
        if (typesBeans == null) return;
        for (HomeRecordingCoursesData.CurriculumTypesBean type : typesBeans) {
            // Inflated with the parent for layout params but not attached, then added by hand
            // below once filled.
            View item = LayoutInflater.from(_mActivity).inflate(R.layout.item_home_recording_type, typesLl, false);
            ((TextView) item.findViewById(R.id.type_name_tv)).setText(type.getTypeName());
            GlideUtils.loadCircleImage(_mActivity, MyApplication.getPrefix() + type.getImg(), item.findViewById(R.id.type_img_iv));
            // The captured type gives each row its own name and id for the list screen.
            item.setOnClickListener(v -> RecordingCoursesListActivity.instance(_mActivity, type.getTypeName(), type.getId()));
            typesLl.addView(item);
        }
    }

    @Override
    public void setVodCurriculumView(List<HomeRecordingCoursesData.VodCurriculumVosBean> vodCurriculumVos) {
        courses.clear();
        // The list is changed in place rather than replaced, since the adapter holds this
        // instance; a null answer leaves the grid empty.
        if (vodCurriculumVos != null) courses.addAll(vodCurriculumVos);
        hotCoursesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSmailImgs(List<SmailConfigData.ImgConfigBean> data) {
        smailImgsLl.removeAllViews();
        if (data == null) return;
        for (SmailConfigData.ImgConfigBean img : data) {
            // Width 0 with weight 1 splits the row evenly: three images each take a third of the
            // width, less 5dp on each side, at a fixed 80dp height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ConvertUtils.dp2px(80), 1);
            params.setMargins(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5), 0);
            addImage(smailImgsLl, img.getImg(), params, img.getJumpType(), img.getJumpSign(), img.getJumpParam());
        }
    }

    @Override
    public void setBottomSmailImgs(List<SmailConfigData.ImgConfigBean> data) {
        bottomImgsLl.removeAllViews();
        if (data == null) return;
        for (SmailConfigData.ImgConfigBean img : data) {
            // Bottom images stack full width at 100dp tall, inset 15dp left and right and 5dp
            // above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(100));
            params.setMargins(ConvertUtils.dp2px(15), ConvertUtils.dp2px(5), ConvertUtils.dp2px(15), ConvertUtils.dp2px(5));
            addImage(bottomImgsLl, img.getImg(), params, img.getJumpType(), img.getJumpSign(), img.getJumpParam());
        }
    }

    /**
     * The presenter passes (fileId, playKey, vodImg, vodName) by position, whatever the contract's
     * parameter names say.
     */
    @Override
    public void setHomeVod(String fileId, String playKey, String vodImg, String vodName) {
        // Only a null fileId hides the block; the picture, name and click are still set either
        // way.
        homeVodFl.setVisibility(fileId == null ? View.GONE : View.VISIBLE);
        GlideUtils.loadImage(_mActivity, MyApplication.getPrefix() + vodImg, homeVodIv);
        homeVodTv.setText(vodName);
        // The click captures this call's fileId and name, so a later setHomeVod replaces the
        // listener with new values.
        homeVodFl.setOnClickListener(v -> VideoIntroduceActivity.instance(_mActivity, fileId, vodName));
    }
}
