/*
 * Base activity for the app. onCreate inflates the subclass layout, binds views through
 * ButterKnife and wires the optional EmptyLayout toolbar as the action bar with back navigation.
 * It then creates the presenter and calls initView; onDestroy releases the dialog, the bindings
 * and the presenter, in that order. showLoading and hideLoading share one lazily built
 * LoadingDialog and a main-looper Handler, so a later show cancels a pending delayed dismiss. Most
 * IView callbacks are empty hooks, except showMessage, which shows a toast, and
 * showSelectGotoWhereDialog, which saves a per-user choice and opens the student or teacher home
 * screen.
 */
package com.velvaza.education.base;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.base.mvp.IView;
import com.velvaza.education.constant.AppConstant;
import com.velvaza.education.constant.SPConstant;
import com.velvaza.education.dialog.LoadingDialog;
import com.velvaza.education.dialog.SelectStudentsOrTeacherAppDialog;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.home.TeacherMainActivity;
import com.velvaza.education.ui.login.LoginAndRegisterActivity;
import com.velvaza.education.widget.EmptyLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * <b>Description：</b><br>
 * 所有 Activity 的基类<br>
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity implements IView {

    /** Tag */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Bound as optional, so a layout without R.id.empty_layout leaves this null; the toolbar,
     * status bar and loading code check for that before touching it.
     */
    @BindView(R.id.empty_layout)
    protected EmptyLayout mEmptyLayout;

    /** ButterKnife mUnbinder */
    private Unbinder mUnbinder;
    /** 讲 mPresenter 定义到基类,别的地方就不用定义了 */
    public P mPresenter;

    /**
     * Built on the first showLoading and reused for every later call until onDestroy dismisses it
     * and sets it back to null.
     */
    private LoadingDialog loadingDialog;
    /** Runs hideLoading's delayed dismiss, so that showLoading can drop it */
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());
	private boolean isFullWindow = false;

    /**
     * 加载布局,用于{@link #onCreate(Bundle)}中
     * @return 布局文件id
     */
    protected abstract int attachLayoutRes();

    /**
     * 创建一个 mPresenter
     * @return mPresenter 多态
     */
    protected abstract P createPresenter();

    /**
     * 初始化控件, 用于{@link #onCreate(Bundle)}中
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        // A layout id of 0 skips inflation, binding, presenter creation and initView, so such an
        // activity has no presenter and a null mEmptyLayout; the status bar calls after this block
        // still run.
        int layoutResID = attachLayoutRes();
        // 做非空判断，是因为有的布局文件并不存在，如启动页
        if (layoutResID != 0) {
            // 加载布局
            setContentView(layoutResID);
            // 绑定注解
            mUnbinder = ButterKnife.bind(this);
			if (mEmptyLayout != null){
				//绑定toolbar
				setSupportActionBar(mEmptyLayout.getToolbar());
				// The toolbar's navigation icon calls onBackPressed, so it acts the same as the
				// system back key, including any override in a subclass.
				mEmptyLayout.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
			}
            // 创建一个mPresenter对象
            if (mPresenter == null) {
                // A presenter is created only when none is set yet, so one assigned before this
                // point is kept.
                mPresenter = createPresenter();
            }
            // 加载控件
            initView(savedInstanceState);
            // The action bar takes the activity's title after onCreate: a title set in initView stays.
            if (mEmptyLayout != null) setTitle(mEmptyLayout.getToolbar().getTitle());
        }
		// Runs even when no layout was loaded; setStatusBar does nothing while mEmptyLayout is
		// null.
		setStatusBar();
		StatusBarUtil.setLightMode(this);
    }

	/**
	 * Gives the toolbar a top margin equal to the status bar height so it sits below the bar; the
	 * cast needs the toolbar's parent to supply MarginLayoutParams.
	 */
	public void setStatusBar(){
		if (mEmptyLayout != null){
			if (mEmptyLayout.getToolbar() != null){
				/**设置toolbar顶出空出状态栏高度**/
				((ViewGroup.MarginLayoutParams) mEmptyLayout.getToolbar().getLayoutParams()).setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
			}
		}
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Any dismiss still pending on loadingHandler finds loadingDialog null after this method
        // and does nothing.
        super.onDestroy();
        // mLoadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // ButterKnife
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        // mPresenter
        if(this.mPresenter != null) {
            this.mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    /**
     * 方便子类解绑RxBus,RxHttp等
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams composed with this transformer end at the DESTROY event, whenever they were
        // subscribed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }    

    @Override
    public void setConfigContent(String configKey, String value) {
    }

    @Override
    public void hideLoading() {
		if(mEmptyLayout != null){
			// The EmptyLayout loading state is cleared at once, while the dialog goes only after
			// the delay below.
			mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_HIDE);
		}
        // The dismiss is delayed 500 ms and acts on the shared dialog. A showLoading() inside that
        // window drops this pending dismiss.
        loadingHandler.postDelayed(() -> {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}, 500);
    }

    @Override
    public void showLoading() {
		if(mEmptyLayout != null){
			mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
		}
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        // Clears every pending runnable on this handler; only hideLoading posts to it. For
        // example, hide at 0 ms then show at 300 ms cancels the dismiss due at 500 ms, so the
        // dialog stays up.
        loadingHandler.removeCallbacksAndMessages(null);
        loadingDialog.show();
    }

    @Override
    public void setTitleText(String titleText) {
    	mEmptyLayout.setTitleText(titleText);
	}

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void netTimeOut() {
    }

    @Override
    public void queryUserSuc(UserInfo data) {
    }

    /**
     * 隐藏导航栏和状态栏（沉浸式）
     */
    protected void hideBottomMenu(){
        // IMMERSIVE_STICKY needs KitKat; on older versions the bars are left as they are. With
        // sticky mode, a swipe shows the bars only briefly before they hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override public void finish() {
		super.finish();
	}

	public void setFullWindow(boolean fullWindow) {
    	isFullWindow =fullWindow;
    }

	@Override
	public void showSelectGotoWhereDialog(){
		// The choice is keyed by the constant plus the current user's id, so each user keeps a
		// separate value; getUserInfo() must not return null here or below. Removing the value
		// first leaves no choice stored until the callback saves one.
		SPStaticUtils.remove(SPConstant.SP_TEACHER_GO_APP_SELECT + MyApplication.getUserInfo().getId());//重新选择
		SelectStudentsOrTeacherAppDialog dialog = new SelectStudentsOrTeacherAppDialog(this);
		dialog.setSelectJoinCallBack(appSelect -> {
			// The student flag opens MainActivity; any other value opens TeacherMainActivity. The
			// value is saved after the start call.
			if (appSelect == AppConstant.TEACHER_GO_STUDENT_APP_FLAG){
				ActivityUtils.startActivity(MainActivity.class);//student
			}else{
				ActivityUtils.startActivity(TeacherMainActivity.class);//teacher
			}
			// The same per-user key is written after the start call. The login/register activity
			// is then finished if it is open.
			SPStaticUtils.put(SPConstant.SP_TEACHER_GO_APP_SELECT + MyApplication.getUserInfo().getId(), appSelect);
			//1-以学生身份上课
			//其他-以老师身份上课
			ActivityUtils.finishActivity(LoginAndRegisterActivity.class);
		});
		dialog.show();
	}

	@Override
	public void paymentSuccessful() {

	}

	@Override
	public void loadFileSuc(int type, String path) {

	}
}
