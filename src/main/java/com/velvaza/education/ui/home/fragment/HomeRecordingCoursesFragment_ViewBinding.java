/*
 * Binds the recorded-courses home fragment's layout views to its fields and releases them again.
 * The constructor looks up each view by id, casts it and stores it on the fragment. unbind drops
 * the fragment and nulls every bound field; it can run only once per binding.
 */
package com.velvaza.education.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeRecordingCoursesFragment_ViewBinding implements Unbinder {
  private HomeRecordingCoursesFragment target;

  @UiThread
  public HomeRecordingCoursesFragment_ViewBinding(HomeRecordingCoursesFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another type, and
    // the quoted field name appears in that error.
    target.dataSrl = Utils.findRequiredViewAsType(source, R.id.data_srl, "field 'dataSrl'", SmartRefreshLayout.class);
    target.bannerLl = Utils.findRequiredViewAsType(source, R.id.banner_ll, "field 'bannerLl'", LinearLayout.class);
    target.typesLl = Utils.findRequiredViewAsType(source, R.id.types_ll, "field 'typesLl'", LinearLayout.class);
    target.smailImgsLl = Utils.findRequiredViewAsType(source, R.id.smail_imgs_ll, "field 'smailImgsLl'", LinearLayout.class);
    target.homeVodFl = Utils.findRequiredViewAsType(source, R.id.home_vod_fl, "field 'homeVodFl'", FrameLayout.class);
    target.homeVodIv = Utils.findRequiredViewAsType(source, R.id.home_vod_iv, "field 'homeVodIv'", ImageView.class);
    target.homeVodTv = Utils.findRequiredViewAsType(source, R.id.home_vod_tv, "field 'homeVodTv'", TextView.class);
    target.coursesRv = Utils.findRequiredViewAsType(source, R.id.courses_rv, "field 'coursesRv'", RecyclerView.class);
    target.bottomImgsLl = Utils.findRequiredViewAsType(source, R.id.bottom_imgs_ll, "field 'bottomImgsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecordingCoursesFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views.
    target.dataSrl = null;
    target.bannerLl = null;
    target.typesLl = null;
    target.smailImgsLl = null;
    target.homeVodFl = null;
    target.homeVodIv = null;
    target.homeVodTv = null;
    target.coursesRv = null;
    target.bottomImgsLl = null;
  }
}
