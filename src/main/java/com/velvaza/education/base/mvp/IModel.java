/*
 * Contract of the model layer: a release hook plus four requests whose results arrive
 * asynchronously through the given NetCallBack rather than as return values.
 */
package com.velvaza.education.base.mvp;

import com.velvaza.education.base.NetCallBack;
import com.velvaza.education.entity.user.UserInfo;

import java.io.File;

public interface IModel {

    /**
     * model 层绑定 view 层的生命周期进行销毁,防止内存泄露
     */
    void onDestroy();

    void queryUser(NetCallBack<UserInfo> netCallBack);

    void getConfigContent(String flag, NetCallBack<String> netCallBack);

    void uploadFile(File file, NetCallBack<String> netCallBack);

    void updateFileWatermark(File file, NetCallBack<String> netCallBack);
}
