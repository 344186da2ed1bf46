/*
 * Shared model base whose request methods each build a call from ApiServer.getRequest(), run it on
 * the RxJava io scheduler, and deliver results to the given NetCallBack on the Android main
 * thread. It is also a lifecycle observer: BasePresenter attaches it to a LifecycleOwner view, and
 * on that owner's ON_DESTROY it logs the current state and unregisters itself. Both file uploads
 * wrap the file as a single multipart part before sending.
 */
package com.velvaza.education.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.entity.user.UserInfo;
import com.velvaza.education.http.service.ApiServer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseModel implements IModel, LifecycleObserver {

    protected final String TAG = this.getClass().getSimpleName();


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        LogUtils.i(owner.getLifecycle().getCurrentState());
        // Removing itself at destroy stops the destroyed owner's lifecycle from keeping a
        // reference to this model.
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Called from BasePresenter.onDestroy. The base holds no state beyond TAG to release.
     */
    @Override
    public void onDestroy() {

    }


    @Override
    public void queryUser(NetCallBack<UserInfo> userInfoNetCallBack) {
        // subscribeOn io keeps the network call off the UI thread, and observeOn main thread lets
        // the callback touch views directly.
        ApiServer.getRequest()
                .queryUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoNetCallBack);
    }

    @Override
    public void getConfigContent(String flag, NetCallBack<String> stringNetCallBack) {
        ApiServer.getRequest()
                .getConfigContent(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringNetCallBack);
    }


    @Override
    public void uploadFile(File file, NetCallBack<String> netCallBack) {
        //1、构建MediaType对象
        MediaType mediaType = MediaType.parse("application/octet-stream");
        //2、使用RequestBody创建OkHttp请求对象
        RequestBody requestBody = RequestBody.create(mediaType, file);

        // The form field name "file" and the file's own name are sent with the part, and the body
        // is raw octet-stream bytes. A null file throws before any request is made.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ApiServer.getRequest()
                .uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

    @Override
    public void updateFileWatermark(File file, NetCallBack<String> netCallBack) {
        //1、构建MediaType对象
        MediaType mediaType = MediaType.parse("application/octet-stream");
        //2、使用RequestBody创建OkHttp请求对象
        RequestBody requestBody = RequestBody.create(mediaType, file);

        // Built the same way as uploadFile; only the ApiServer endpoint differs.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ApiServer.getRequest()
                .updateFileWatermark(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netCallBack);
    }

}
