/*
 * Binds the platform video screen's one view, the player, to its activity, and unbind clears that
 * field before the base binding clears its own.
 */
package com.velvaza.education.ui.recording;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity_ViewBinding;

public class VideoIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoIntroduceActivity target;

  @UiThread
  public VideoIntroduceActivity_ViewBinding(VideoIntroduceActivity target) {
    // The decor view serves as the root, so the player is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoIntroduceActivity_ViewBinding(VideoIntroduceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoIntroduceActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    super.unbind();
  }
}
