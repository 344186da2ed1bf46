/*
 * Home screen: five tabs in a SideViewPager, chosen through a MagicIndicator bottom bar, with the
 * last tab showing a web page under MyApplication.H5_SERVER. onCreate binds AppConfigService so
 * the settings service exists while this screen lives, and asks the presenter for cards, which
 * come back through showGetCardView; showNextCard then steps the open dialog. initView builds the
 * tab bar before the pager. The starting tab comes from the "pager" extra, and onNewIntent can
 * switch it later. The web tab can hide or show the bottom bar through a callback.
 */
package com.velvaza.education.ui.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.jaeger.library.StatusBarUtil;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.adapter.FragmentAdapter;
import com.velvaza.education.base.BaseActivity;
import com.velvaza.education.contract.MainContract;
import com.velvaza.education.dialog.CardReceiveDialog;
import com.velvaza.education.entity.card.CardData;
import com.velvaza.education.presenter.MainPresenter;
import com.velvaza.education.service.AppConfigService;
import com.velvaza.education.ui.home.fragment.HomeLiveCoursesFragment;
import com.velvaza.education.ui.home.fragment.HomeNewFragment;
import com.velvaza.education.ui.home.fragment.HomeOutStandingWorksFragment;
import com.velvaza.education.ui.home.fragment.HomeRecordingCoursesFragment;
import com.velvaza.education.ui.webView.WebViewFragment;
import com.velvaza.education.widget.SideViewPager;
import com.velvaza.education.widget.mi.ImgTextTransitionPagerTabLayoutItemView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.home_bottom_fl)
    FrameLayout homeBottomFl;
    @BindView(R.id.home_vp)
    SideViewPager homeVp;

    @BindView(R.id.home_mi)
    MagicIndicator homeMi;
    /**
     * Page fragments in tab order; index i matches titles[i] and the icons in initMi, and
     * onBackPressed reads it by the pager's current item.
     */
    private ArrayList<Fragment> fragments;
    private int selectedPosition;
    /**
     * Kept so showNextCard can step the dialog opened by showGetCardView; null until cards have
     * arrived.
     */
    private CardReceiveDialog cardReceiveDialog;
    /**
     * Held so onDestroy can pass the same connection to unbindService.
     */
    private ServiceConnection configConnection;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, AppConfigService.class);
        // The connection does nothing, and AppConfigService.onBind returns null. BIND_AUTO_CREATE
        // only makes sure the service is created and kept running while this activity is bound
        // (until onDestroy unbinds it).
        bindService(intent, configConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, BIND_AUTO_CREATE);
        // The reply arrives in showGetCardView.
        mPresenter.getMyCard();
        // A teacher (user type "2") picks the student or the teacher side each time this screen is created.
        if (MyApplication.getUserInfo() != null && "2".equals(MyApplication.getUserInfo().getUserType())) {
            showSelectGotoWhereDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bind in onCreate, so the system can destroy the service unless it was
        // also started with startService.
        unbindService(configConnection);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the values the service fetched into static fields, under these three keys.
        outState.putString("h5Prefix", MyApplication.getPrefix());
        outState.putString("appId", MyApplication.AAP_ID);
        outState.putString("im_sdk_appId", MyApplication.IM_SDK_APPID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initMi goes first so homeMi already has its navigator when initVp binds it to the pager
        // and selects the starting page.
        initMi();
        initVp();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
    }

    /**
     * Shows the bottom bar and builds five tabs; titles, imgIds and imgNormalId are indexed
     * together, so adding a tab means extending all three arrays, getCount and the fragment list
     * in initVp.
     */
    private void initMi() {
        homeBottomFl.setVisibility(View.VISIBLE);
        final String[] titles = {getString(R.string.recording_courses),
                getString(R.string.live_courses),
                getString(R.string.outstanding_works),
                getString(R.string.news),
                getString(R.string.my)};
        //选中状态下的资源
        final int[] imgIds = {R.mipmap.ic_recording_courses,
                R.mipmap.ic_live_courses,
                R.mipmap.ic_outstanding_works,
                R.mipmap.ic_new,
                R.mipmap.ic_me};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the five tabs share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        //正常状态下的资源
        final int[] imgNormalId = {R.mipmap.ic_recording_courses_normal,
                R.mipmap.ic_live_courses_nomal,
                R.mipmap.ic_outstanding_works_normal,
                R.mipmap.ic_new_normal,
                R.mipmap.ic_me_normal};
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the array lengths above; a larger count would index past them in
                // getTitleView.
                return 5;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ImgTextTransitionPagerTabLayoutItemView imgTextTransitionPagerTabLayoutItemView = new ImgTextTransitionPagerTabLayoutItemView(context);
                imgTextTransitionPagerTabLayoutItemView.setItemText(titles[index]);
                imgTextTransitionPagerTabLayoutItemView.setMNormalTextColor(ColorUtils.getColor(R.color.color_FF404040));
                imgTextTransitionPagerTabLayoutItemView.setItemTextSize(14);
                imgTextTransitionPagerTabLayoutItemView.setMSelectedTextColor(ColorUtils.getColor(R.color.color_black));
                // A tap only moves the pager; the selected look follows through
                // ViewPagerHelper.bind in initVp.
                imgTextTransitionPagerTabLayoutItemView.setOnClickListener(v -> homeVp.setCurrentItem(index));
                imgTextTransitionPagerTabLayoutItemView.setMSelectedImgId(imgIds[index]);
                imgTextTransitionPagerTabLayoutItemView.setMNormalImgId(imgNormalId[index]);
                return imgTextTransitionPagerTabLayoutItemView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows only through each item's selected text
                // colour and image.
                return null;
            }
        });
        homeMi.setNavigator(commonNavigator);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initVp() {

        // On a repeat call the old fragments are removed in one transaction before new ones are
        // made, so stale pages are not left in the fragment manager.
        if (fragments != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                fragmentTransaction.remove(fragments.get(i));
            }
            fragmentTransaction.commit();
            fragments.clear();
        }
        fragments = new ArrayList<>();
        fragments.add(HomeRecordingCoursesFragment.instance());
        fragments.add(HomeLiveCoursesFragment.instance());
        fragments.add(HomeOutStandingWorksFragment.instance());
        fragments.add(HomeNewFragment.instance());
        // The URL uses H5_SERVER as it stands when this runs; a value the service fetches later
        // reaches this tab only if initVp runs again.
        WebViewFragment webViewFragment = WebViewFragment.instance(MyApplication.H5_SERVER + "/me/home");
        // The web page reports 1 to show the bottom bar and any other value to hide it; the change
        // is posted to the UI thread, and the null check covers a call after the views are
        // unbound.
        webViewFragment.setMHideMainToolbar((visibility) -> MainActivity.this.runOnUiThread(() -> {
            if (homeBottomFl != null) {
                if (visibility == 1) {
                    homeBottomFl.setVisibility(View.VISIBLE);
                } else {
                    homeBottomFl.setVisibility(View.GONE);
                }
            }
        }));
        fragments.add(webViewFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        homeVp.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page alive, so switching tabs neither
        // recreates fragments nor reloads the web page.
        homeVp.setOffscreenPageLimit(5);
        homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Forwards pager scrolls and selections to homeMi, so the tab bar follows swipes as well
        // as taps.
        ViewPagerHelper.bind(homeMi, homeVp);

        // The tab comes from the "pager" extra, 0 (recorded courses) when absent; e.g.
        // SplashActivity passes 3 to open the news tab.
        homeVp.setCurrentItem(getIntent().getIntExtra("pager", 0));
    }

    @Override
    public void showGetCardView(List<CardData> cards) {
        // An empty list shows nothing; otherwise the dialog lists the cards and each pick calls
        // drawCard on the presenter.
        if(!cards.isEmpty()){
            cardReceiveDialog = new CardReceiveDialog(this, cards);
            cardReceiveDialog.setOnClickListener((cardId)-> mPresenter.drawCard(cardId));
            cardReceiveDialog.show();
        }
    }

    @Override
    public void showNextCard() {
        // Ignored when no dialog was made or it has been closed, so a late reply does nothing.
        if(cardReceiveDialog!=null){
            if(cardReceiveDialog.isShowing()){
                cardReceiveDialog.next();
            }
        }
    }

    /**
     * Opens this screen at tab pager, 0 to 4 in initMi's order; the index is read by initVp on a
     * fresh start or by onNewIntent.
     */
    public static void instance(int pager, Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("pager", pager);
        ActivityUtils.startActivity(intent);
    }

    /**
     * MainActivity is singleTask: instance(pager, …) from a screen above it reaches this one, which
     * opens the tab the new intent asks for.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        homeVp.setCurrentItem(intent.getIntExtra("pager", 0));
    }

    /**
     * On the "my" tab, back goes back in the page history first.
     */
    @Override
    public void onBackPressed() {
        // goBack returning true means the web page consumed the press; any other tab, or a web
        // page with no history, falls through to the default back handling.
        Fragment fragment = fragments.get(homeVp.getCurrentItem());
        if (!(fragment instanceof WebViewFragment && ((WebViewFragment) fragment).goBack())) {
            super.onBackPressed();
        }
    }

    @Override
    public void netTimeOut() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
