/*
 * Adds a JSON content type and the current user's token header to every call made by the shared
 * HTTP client, refuses to send when the device reports no network, and logs each request and
 * response. intercept reads the token from MyApplication's user info and rebuilds the request. It
 * copies the request body into a buffer for the log and proceeds down the chain. It then buffers
 * the whole response body, logs a clone of it and returns the response unchanged. One instance is
 * shared through getInstance and holds no state of its own.
 */
package com.velvaza.education.http.interceptor;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.entity.user.UserInfo;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * @Description : 自定义网络请求拦截器
 */
public class CommonInterceptor implements Interceptor {

    private static CommonInterceptor instance;

    public static CommonInterceptor getInstance() {
        if (instance == null) {
            instance = new CommonInterceptor();
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Charset UTF8 = Charset.forName("UTF-8");

        UserInfo userInfo = MyApplication.getUserInfo();
        // Without stored user info the token header is still added, carrying this initial value.
        String token = "";
        if (userInfo != null) {
            token = userInfo.getToken();
        }

        // Checked before anything is sent: when offline, a toast is shown and the call fails as a
        // connection failure without being sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无网络！请检查网络连接");
            throw new ConnectException("无网络！请检查网络连接");
        }

        Request request = chain.request();
        // addHeader appends rather than replaces, so a Content-Type or token header already on the
        // request stays alongside the new one.
        Request build = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("token", token)
                .build();


        //打印请求信息
        String requestResult = null;
        RequestBody requestBody = build.body();
        if (requestBody != null) {
            // The body is written into a separate buffer only to build the log text.
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            MediaType contentType = requestBody.contentType();
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            requestResult = requestBuffer.readString(charset);
        }

        // 日志中隐藏 token
        Headers logHeaders = build.headers().newBuilder().set("token", "***").build();
        LogUtils.i("请求信息", build.method(), build.url(), logHeaders, build.tag(), requestResult);

        Response response = chain.proceed(build);

        //打印响应信息
        ResponseBody responseBody = response.body();
        String responseResult = null;
        if (responseBody != null) {
            BufferedSource responseSource = responseBody.source();
            // Requesting Long.MAX_VALUE bytes makes the source load the whole body into its
            // buffer; reading a clone below leaves those bytes in place, so the caller still
            // receives the full body.
            responseSource.request(Long.MAX_VALUE);

            Buffer responseBuffer = responseSource.buffer();
            MediaType contentType = responseBody.contentType();
            Charset charset = UTF8;

            // If the declared charset is not supported, the stack trace is printed and UTF-8 is
            // kept.
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            responseResult = responseBuffer.clone().readString(charset);
        }

        LogUtils.d("收到响应:" + response.code(), response.message(), "请求url" + response.request().url());
        LogUtils.json(responseResult);

        return response;
    }
}
