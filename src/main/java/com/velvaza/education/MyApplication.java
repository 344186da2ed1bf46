package com.velvaza.education;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.constant.AppConstant;
import com.velvaza.education.db.UserInfoManager;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.http.service.ApiServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The application: holds the config values AppConfigService fills in, the WeChat API and the
 * current user, who is kept in the database (UserInfoManager) so a login survives a restart.
 */
public class MyApplication extends Application {

    /** Config key of the file-URL prefix. */
    private static final String FILE_PREFIX = "FILE_PREFIX";

    /** 腾讯云 appId (config TX_YUN_APPID) */
    public static String AAP_ID = "";
    /** 腾讯IM appId (config TX_IM_SDK_APPID) */
    public static String IM_SDK_APPID = "";
    /** h5域名 (config H5_SERVER) */
    public static String H5_SERVER = "";
    public static IWXAPI weChatApi;

    private static MyApplication app;
    private static String prefix = "";
    private static boolean prefixAsked;
    private static UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // A new process starts with nothing cached: the user is read again from the database.
        userInfo = null;
        prefix = AAP_ID = IM_SDK_APPID = H5_SERVER = "";
        prefixAsked = false;
        Utils.init(this);
        weChatApi = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_ID, true);
        weChatApi.registerApp(AppConstant.WX_APP_ID);
        XGPushManager.registerPush(this);
    }

    public static MyApplication getApp() {
        return app;
    }

    /**
     * The prefix put before the server's file paths. While it is empty the server is asked for it
     * (one request at a time) and "" is returned until the answer comes.
     */
    public static String getPrefix() {
        if (StringUtils.isEmpty(prefix) && !prefixAsked) {
            prefixAsked = true;
            ApiServer.getRequest().getConfigContent(FILE_PREFIX)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseData<String> responseData) {
                            prefix = responseData.getData() == null ? "" : responseData.getData();
                        }

                        @Override
                        public void onFinish() {
                            prefixAsked = false;
                        }
                    });
        }
        return prefix;
    }

    /**
     * The logged-in user, or null.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null && app != null) {
            userInfo = UserInfoManager.queryUserInfo(app);
        }
        return userInfo;
    }

    /**
     * Stores the user as the logged-in one. A user without a token (as queryUser returns it) keeps
     * the token of the session. null only forgets the cached user (see UserInfoManager.deleteUserInfo).
     */
    public static void setUserInfo(UserInfo info) {
        if (info != null && info.getToken() == null && getUserInfo() != null) {
            info.setToken(userInfo.getToken());
        }
        userInfo = info;
        if (info != null) {
            UserInfoManager.saveUserInfo(app, info);
        }
    }
}
