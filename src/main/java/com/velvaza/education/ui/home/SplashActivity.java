/*
 * Entry screen: it starts AppConfigService so settings load during the wait, and reads any
 * push-notification click in onResume. After three seconds it sends the user to the matching
 * screen and finishes. onDestroy cancels the delayed task if the screen goes away first.
 */
package com.velvaza.education.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.entity.push.PushData;
import com.velvaza.education.service.AppConfigService;
import com.velvaza.education.ui.login.LoginAndRegisterActivity;
import com.velvaza.education.utils.JumpToPageUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_iv)
    ImageView splashIv;

    private PushData pushData;
    private Handler mHandler = new Handler();
    /**
     * Routing: with no logged-in user, go to login; with a user and no push, MainActivity's
     * default tab; with a push of type 2, the page named by its jump fields; with any other push
     * type, MainActivity's tab 3.
     */
    private Runnable mRunnable = () -> {
        if (MyApplication.getUserInfo() != null){
            if(pushData!=null){
                if(pushData.getType()==2){
                    JumpToPageUtils.jumpToPage(this,pushData.getJumpType(),pushData.getJumpSign(),pushData.getJumpParam());
                }else{
                    MainActivity.instance(3, this);
                }
            }else{
                ActivityUtils.startActivity(MainActivity.class);
            }
        }else{
            ActivityUtils.startActivity(LoginAndRegisterActivity.class);
        }
        finish();
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so a click read before the three seconds pass is seen by
        // mRunnable.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        LogUtils.d("onResumeXGPushClickedResult:" + click);
        if (click != null) { // 判断是否来自信鸽推送点击
            pushData = JSON.parseObject(click.getCustomContent(),PushData.class);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = new Intent(this, AppConfigService.class);
        // Started, not just bound, so the service keeps running after this screen finishes and
        // before MainActivity binds to it.
        startService(intent);
        mHandler.postDelayed(mRunnable, 3000);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Keeps mRunnable from opening a screen after this one is gone.
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter; this screen makes no requests of its own.
        return null;
    }
}
