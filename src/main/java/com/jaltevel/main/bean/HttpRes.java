package com.jaltevel.main.bean;

/**
 * The envelope of every API answer: {"code", "msg", "data"}. Only code 200 means success; business
 * errors such as 401 (logged out) and 402 (not enough points) arrive with HTTP status 200.
 */
public class HttpRes<T> {
    private int code;
    private String msg;
    private T data;

    public HttpRes(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
