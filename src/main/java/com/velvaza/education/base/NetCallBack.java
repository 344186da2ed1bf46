/*
 * Turns an RxJava 1 stream of ResponseData into success and failure callbacks. onNext passes a
 * body with code 200 and status 1 to onSuccess and anything else to onFailure. onError maps the
 * exception type, and for HttpException the status code, to a Chinese message and an error code,
 * then calls onFailure and onFinish. onFailure and onFinish act only through the presenter given
 * to the constructor, so with the no-argument constructor nothing beyond onSuccess runs.
 */
package com.velvaza.education.base;

import com.google.gson.JsonParseException;
import com.velvaza.education.base.mvp.IPresenter;
import com.velvaza.education.http.ResponseData;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 *
 * <b>Description：</b><br>
 * 网络请求回调{@link rx.Observer}<br>
 * 解析{@link ResponseData}的{@code code} 和 {@code status} 判断网络是否正常请求<br>
 * 正常的交给 {@link #onSuccess(ResponseData)},不正常的显示 {@code message} 提示<br>
 */
public abstract class NetCallBack<T> extends Subscriber<ResponseData<T>> {

    /** http 异常 */
    private static final int HTTP_200 = 200;
    /**
     * These codes serve only as switch labels in httpError; 405 also makes onFailure call
     * getToLogin.
     */
    private static final int HTTP_400 = 400;
    private static final int HTTP_401 = 401;
    private static final int HTTP_403 = 403;
    private static final int HTTP_404 = 404;
    private static final int HTTP_405 = 405;
    private static final int HTTP_406 = 406;
    private static final int HTTP_407 = 407;
    private static final int HTTP_408 = 408;
    private static final int HTTP_409 = 409;
    private static final int HTTP_410 = 410;
    private static final int HTTP_411 = 411;
    private static final int HTTP_412 = 412;
    private static final int HTTP_413 = 413;
    private static final int HTTP_414 = 414;
    private static final int HTTP_415 = 415;
    private static final int HTTP_416 = 416;
    private static final int HTTP_417 = 417;
    private static final int HTTP_500 = 500;
    private static final int HTTP_501 = 501;
    private static final int HTTP_502 = 502;
    private static final int HTTP_503 = 503;
    private static final int HTTP_504 = 504;
    private static final int HTTP_505 = 505;
    /**
     * Local codes sit above the HTTP range; of them, only TIME_OUT is produced here, by onError
     * for a SocketTimeoutException.
     */
    public static final int HTTP_UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORD_ERROR = 1002;
    public static final int TIME_OUT = 1003;
    public static final int SSL_ERROR = 1004;
    public static final int UNKNOWN = 1005;

    /** status */
    public static final int HTTP_RESULT_STATUS_FAIL = 0;
    /**
     * Compared with ResponseData.getStatus in onNext; a body counts as a success only with this
     * status and code 200.
     */
    public static final int HTTP_RESULT_STATUS_OK = 1;


    /**
     * Stays null when the no-argument constructor is used, which turns onFailure and onFinish into
     * no-ops.
     */
    private IPresenter mPresenter;

    public NetCallBack(IPresenter presenter) {
        this.mPresenter = presenter;
        // Registers this subscriber with the presenter through addDispose; presenter must not be
        // null, because the call is made on it.
        presenter.addDispose(this);
    }

    public NetCallBack() {
    }

    /**
     * The code may be an HTTP status, the server's body code, TIME_OUT or -1. The loading UI is
     * dismissed first and the message is shown last, so even for 405 the text appears after
     * getToLogin. For example, a body with code 200 but status 0 only dismisses and shows its
     * message.
     */
    public void onFailure(String message, int code) {
        if (mPresenter != null) {
            // 1. 隐藏正在加载的系统界面
            mPresenter.dismiss();
            // 2. 根据错误码处理需要特殊处理的错误
            if (code == HTTP_405) {
                mPresenter.getToLogin();
            } else if (code == TIME_OUT) {
                mPresenter.getNetTimeOut();
            }
            // 3. 显示提示信息
            mPresenter.showMsg(message);
        }
    }

    /**
     * On the error path the presenter's dismiss runs twice, once in onFailure and once here.
     */
    public void onFinish() {
        if (mPresenter != null)
            mPresenter.dismiss();
    }

    public abstract void onSuccess(ResponseData<T> data);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        // Runs after the last onNext of a normal stream, so a successful request also ends the
        // loading state.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String message;
        // Stays -1 for every exception except HttpException and SocketTimeoutException, so those
        // failures only dismiss and show their message.
        int errorcode = -1;
        if (e instanceof HttpException) {
            // For example, a 405 response yields "用户登录失效" with code 405, and onFailure then calls
            // getToLogin.
            errorcode = ((HttpException) e).code();
            message = httpError(e);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {//解析异常 JsonParseException
            // Gson's JsonParseException and org.json's JSONException both map to the same parse
            // message.
            message = "JSON字符解析错误";
        } else if (e instanceof ConnectException) {
            message = "连接服务器失败";
        } else if (e instanceof SocketTimeoutException) {
            errorcode = TIME_OUT;
            message = "请求服务器超时";
        } else if (e instanceof SSLHandshakeException) {
            message = "证书验证失败";
        }else {
            // The fallback appends getMessage(), which prints as "null" when the exception has no
            // message.
            message = "程序错误！" + e.getMessage();
        }
        onFailure(message, errorcode);
        // In RxJava, onError and onCompleted are exclusive terminal events, so onFinish is called
        // here because onCompleted will not follow.
        onFinish();
    }

    /**
     * 处理http异常
     */
    private String httpError(Throwable e) {
        HttpException httpException = (HttpException) e;
        String message;
        switch (httpException.code()) {
            case HTTP_400:
                /** 请求参数格式错误*/
                message = "错误请求";
                break;
            case HTTP_401:
                message = "未授权";
                break;
            case HTTP_403:
                message = "禁止";
                break;
            case HTTP_404:
                message = "未找到 服务器链接";
                break;
            case HTTP_405:
                message = "用户登录失效";
                break;
            case HTTP_406:
                message = "不接受";
                break;
            case HTTP_407:
                message = "需要代理授权";
                break;
            case HTTP_408:
                message = "请求超时";
                break;
            case HTTP_409:
                message = "冲突";
                break;
            case HTTP_410:
                message = "已删除";
                break;
            case HTTP_411:
                message = "需要有效长度";
                break;
            case HTTP_412:
                message = "未满足前提条件";
                break;
            case HTTP_413:
                message = "请求实体过大";
                break;
            case HTTP_414:
                message = "请求的 URI 过长";
                break;
            case HTTP_415:
                message = "不支持的媒体类型";
                break;
            case HTTP_416:
                message = "请求范围不符合要求";
                break;
            case HTTP_417:
                message = "未满足期望值";
                break;
            case HTTP_500:
                /** 服务器内部错误 */
                message = "服务器内部错误";
                break;
            case HTTP_501:
                message = "服务器不具备完成请求的功能";
                break;
            case HTTP_502:
                message = "错误网关";
                break;
            case HTTP_503:
                message = "服务不可用";
                break;
            case HTTP_504:
                message = "网关超时";
                break;
            case HTTP_505:
                message = "HTTP 版本不受支持";
                break;
            default:/** 未知错误*/
                // An unlisted status, such as 418, gives "未知错误1:418," followed by the exception's
                // message.
                message = "未知错误1:" + httpException.code() + "," + httpException.getMessage();
                break;
        }
        return message;
    }

    @Override
    public void onNext(ResponseData<T> data) {
        // Both conditions must hold. For example, code 200 with status 0 goes to onFailure with
        // code 200, and a body code of 405 goes to onFailure with 405, which sends the user to
        // login.
        if (data.getCode() == HTTP_200 && data.getStatus() == HTTP_RESULT_STATUS_OK) {
            onSuccess(data);
        }else {
            onFailure(data.getMessage(), data.getCode());
        }
    }
}
