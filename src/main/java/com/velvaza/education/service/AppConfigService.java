/*
 * Fetches three server-side settings (the cloud app id, the IM SDK app id and the H5 server base)
 * into static fields of MyApplication, and answers live-room image events. The service registers
 * for network changes and EventBus in onCreate and drops both in onDestroy, so its subscribers
 * only run while it is alive. initAppConfig is reached from onCreate when online with a user, from
 * each reconnect and from each login event. Each of the three setters asks the server only while
 * its field is empty, so a value that has been filled is not fetched again. Replies are handled on
 * the main thread.
 */
package com.velvaza.education.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.ResponseData;
import com.velvaza.education.http.service.ApiServer;
import com.tencent.liteav.demo.lvb.liveroom.AddImgEvent;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.UpdateLiveImgSuc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppConfigService extends Service implements NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * EventBus calls this when a UserInfo is posted; onCreate skips the fetch when there is no
     * user, so a login made while the service runs gets the settings here.
     */
    @Subscribe
    public void loginSuc(UserInfo userInfo) {
        initAppConfig();
    }

    /**
     * Reloads the picture of the room named by the event; the result goes out as an
     * UpdateLiveImgSuc post from getLiveImg.
     */
    @Subscribe
    public void addImgEvent(AddImgEvent event){
        getLiveImg(event.getLiveId());
    }

    /**
     * Uploads the file at imgPath as a multipart form part named "file" with a generic binary
     * type, then on success reloads the room's picture so subscribers receive the new one.
     */
    private void liveUploadFile(String imgPath,Integer liveId) {
        File file = FileUtils.getFileByPath(imgPath);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiServer.getTeacherRequest().liveUploadFile(body,liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        ToastUtils.showShort("上传图片成功");
                        // liveId is unboxed here to fit getLiveImg's int parameter.
                        getLiveImg(liveId);
                    }
                });

    }

    /**
     * Asks the server for the room's picture and posts it as a one-element list; the reply data is
     * appended to MyApplication.getPrefix(), e.g. prefix "/res/" and data "a.png" give
     * "/res/a.png".
     */
    private void getLiveImg(int roomId){
        ApiServer.getRequest().queryLivePic(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        UpdateLiveImgSuc updateLiveImgSuc = new UpdateLiveImgSuc();
                        List<String> images = new ArrayList<>();
                        images.add(MyApplication.getPrefix() + responseData.getData());
                        updateLiveImgSuc.setImgUrl(images);
                        // The post is made from the main-thread callback set by observeOn.
                        EventBus.getDefault().post(updateLiveImgSuc);
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("onCreate");
        // Registered before the connectivity check, so a device that starts offline still gets the
        // settings from onConnected once the network returns.
        NetworkUtils.registerNetworkStatusChangedListener(this);
        // Needed for loginSuc and addImgEvent to receive posts; onDestroy unregisters to release
        // the reference EventBus holds to this service.
        EventBus.getDefault().register(this);
        if (NetworkUtils.isConnected()){
            // Without a logged-in user nothing is fetched now; a later login event or reconnect
            // calls initAppConfig instead.
            if (MyApplication.getUserInfo() == null) {
                return;
            }
            LogUtils.e(NetworkUtils.isConnected(),MyApplication.AAP_ID, MyApplication.H5_SERVER, MyApplication.IM_SDK_APPID);
            initAppConfig();
        }
    }

    /**
     * The three lookups run independently with no order among their replies; each fills only its
     * own field.
     */
    private void initAppConfig(){
        MyApplication.getPrefix();
        setAppId();
        setImSdkId();
        setH5Server();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Each reconnect retries the lookups, with or without a logged-in user; fields already
        // filled are skipped, so only missing values are requested again.
        initAppConfig();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is offered; binding to this service only keeps it alive.
        return null;
    }


    private void setAppId() {
        // Until a reply fills AAP_ID, each call sends a new "TX_YUN_APPID" request, so two calls
        // close together can both send one.
        if (StringUtils.isEmpty(MyApplication.AAP_ID)) {
            ApiServer.getRequest().getConfigContent("TX_YUN_APPID")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseData<String> responseData) {
                            // Set on the main thread; code reading AAP_ID sees it empty until this
                            // reply arrives.
                            MyApplication.AAP_ID = responseData.getData();
                            LogUtils.e(responseData.getData());
                        }
                    });
        }
    }

    private void setImSdkId() {
        // Same rule as setAppId, for IM_SDK_APPID and the "TX_IM_SDK_APPID" key.
        if (StringUtils.isEmpty(MyApplication.IM_SDK_APPID)) {
            ApiServer.getRequest().getConfigContent("TX_IM_SDK_APPID")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseData<String> responseData) {
                            MyApplication.IM_SDK_APPID = responseData.getData();
                            LogUtils.e(responseData.getData());
                        }
                    });
        }
    }

    private void setH5Server() {
        // Same rule as setAppId, for H5_SERVER and the "H5_SERVER" key.
        if (StringUtils.isEmpty(MyApplication.H5_SERVER)) {
            ApiServer.getRequest().getConfigContent("H5_SERVER")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseData<String> responseData) {
                            MyApplication.H5_SERVER = responseData.getData();
                            LogUtils.e(responseData.getData());
                        }
                    });
        }
    }
}
