/*
 * Builds one Retrofit instance over an OkHttp client that runs CommonInterceptor, then hands out
 * cached proxies for the general IApi and the teacher ITeacherApi. Each getter first calls
 * getInstance, which runs the private constructor once and so fills mRetrofit before create is
 * called on it.
 */
package com.velvaza.education.http.service;

import com.velvaza.education.constant.HttpConstant;
import com.velvaza.education.http.api.IApi;
import com.velvaza.education.http.api.ITeacherApi;
import com.velvaza.education.http.interceptor.CommonInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServer {

    private static Retrofit mRetrofit;


    private static ApiServer mApiServer;

    private static IApi request;

    private static ITeacherApi teacherApi;

    private ApiServer() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(CommonInterceptor.getInstance())
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // The base URL comes from the api.base system property when it is set, else from
        // HttpConstant.BASE_API_PATH; replies are parsed with Gson and calls are adapted to RxJava
        // Observables.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base", HttpConstant.BASE_API_PATH))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 单例模式
     */
    public static ApiServer getInstance() {
        if (mApiServer == null) {
            initApiFactory();
        }
        return mApiServer;
    }

    /**
     * Synchronized on the class so that concurrent first calls construct only one ApiServer;
     * getInstance skips this lock once the field is set.
     */
    private synchronized static void initApiFactory() {
        if (mApiServer == null) {
            mApiServer = new ApiServer();
        }
    }

    /**
     * 网络请求简化类
     */
    public static IApi getRequest() {
        if (request == null) {
            // Each proxy is guarded by its own lock, so building the teacher proxy does not wait
            // on this one.
            synchronized (IApi.class) {
                if (request == null) {
                    getInstance();
                    request = mRetrofit.create(IApi.class);
                }
            }
        }

        return request;
    }

    public static ITeacherApi getTeacherRequest() {
        if (teacherApi == null) {
            synchronized (ITeacherApi.class) {
                if (teacherApi == null) {
                    getInstance();
                    teacherApi = mRetrofit.create(ITeacherApi.class);
                }
            }
        }

        return teacherApi;
    }


}
