/*
 * Presenter for the video introduction view that only wires up a VideoIntroduceModel and declares
 * no requests of its own; it returns false from useEventBus since it has no event handlers.
 */
package com.velvaza.education.presenter;

import com.velvaza.education.base.mvp.BasePresenter;
import com.velvaza.education.contract.VideoIntroduceContract;
import com.velvaza.education.model.VideoIntroduceModel;

public class VideoIntroducePresenter extends BasePresenter<VideoIntroduceModel, VideoIntroduceContract.View> implements VideoIntroduceContract.Presenter {


    public VideoIntroducePresenter(VideoIntroduceContract.View view) {
        super(view);
    }

    @Override
    protected VideoIntroduceModel createModel() {
        return new VideoIntroduceModel();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


}
