/*
 * Plays the home page's platform video full screen with standard play controls. The launcher
 * passes a title and a file path in the intent; initView sets the title, shows loading, and gives
 * the player the prefix joined to that path. Loading hides once the player is prepared or fails,
 * and playback starts only once it is prepared.
 */
package com.velvaza.education.ui.recording;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.contract.VideoIntroduceContract;
import com.velvaza.education.presenter.VideoIntroducePresenter;

/**
 * 首页视频（平台介绍）播放
 */
public class VideoIntroduceActivity extends BaseActivity<VideoIntroducePresenter> implements VideoIntroduceContract.View {
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_introduce;
    }

    @Override
    protected VideoIntroducePresenter createPresenter() {
        return new VideoIntroducePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title comes from the "title" extra that instance puts in.
        setTitleText(getIntent().getStringExtra("title"));
        // The media controller gives the user play, pause and seek over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(mp -> {
            hideLoading();
            // Starting inside the prepared callback means playback begins only once the video can
            // play.
            videoView.start();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            hideLoading();
            // Loading is hidden on an error too; returning false leaves the error to VideoView.
            return false;
        });
        // Loading is shown before the source is set, so it covers the whole time spent preparing.
        LoadingVideo();
        // The home video's file id is a file path under the prefix: the same URL the server gives as
        // a VodId's videoUrl (the presenter offers no query, and queryVodId takes a content id).
        videoView.setVideoURI(Uri.parse(MyApplication.getPrefix() + getIntent().getStringExtra("fileId")));
    }

    @Override
    public void LoadingVideo() {
        showLoading();
    }

    /**
     * Puts in the "fileId" and "title" extras that initView reads.
     */
    public static void instance(Activity activity, String fileId, String title) {
        Intent intent = new Intent(activity, VideoIntroduceActivity.class);
        intent.putExtra("fileId", fileId);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }
}
