package com.velvaza.education.http;

/**
 * The server's answer envelope: code is 200, status 1 when the request was done, 0 when it was
 * refused (message says why), data the answer itself.
 */
public class ResponseData<T> {
    private int code;
    private int status;
    private String message;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
