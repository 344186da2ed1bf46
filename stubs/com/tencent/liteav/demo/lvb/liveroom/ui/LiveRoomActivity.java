// Stand-in for the live room SDK demo (camera, RTMP push/pull, cloud: a device and a renderer): a
// plain screen showing the room's name, user and stream URL. On EventBus it posts RoomInfo LIVE when
// it opens and ENDED when it finishes, asks for the room picture with AddImgEvent (the room id) and
// shows the UpdateLiveImgSuc URLs it gets back.
package com.tencent.liteav.demo.lvb.liveroom.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.lvb.liveroom.AddImgEvent;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LiveRoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.UpdateLiveImgSuc;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomActivity extends Activity {

    private static final String EXTRA_ROOM = "liveRoomInfo";
    private TextView mImgTv;

    public static void instanct(Activity activity, LiveRoomInfo info) {
        activity.startActivity(new Intent(activity, LiveRoomActivity.class).putExtra(EXTRA_ROOM, info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveRoomInfo info = (LiveRoomInfo) getIntent().getSerializableExtra(EXTRA_ROOM);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 96, 32, 32);
        String url = TextUtils.isEmpty(info.getPushURL()) ? info.getPullURL() : info.getPushURL();
        for (String line : new String[]{info.getRoomName(), info.getUserName(), url}) {
            TextView tv = new TextView(this);
            tv.setText(line);
            root.addView(tv);
        }
        mImgTv = new TextView(this);
        root.addView(mImgTv);
        Button end = new Button(this);
        end.setText("End");
        end.setOnClickListener(v -> finish());
        root.addView(end);
        setContentView(root);
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            EventBus.getDefault().post(new RoomInfo(RoomInfo.LIVE));
        }
        if (info.getRoomId() != null && info.getRoomId().matches("\\d+")) {
            EventBus.getDefault().post(new AddImgEvent(Integer.parseInt(info.getRoomId())));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveImg(UpdateLiveImgSuc event) {
        mImgTv.setText(TextUtils.join("\n", event.getImgUrl()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (isFinishing()) {
            EventBus.getDefault().post(new RoomInfo(RoomInfo.ENDED));
        }
        super.onDestroy();
    }
}
