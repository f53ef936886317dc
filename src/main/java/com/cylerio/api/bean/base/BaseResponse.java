package com.cylerio.api.bean.base;

/**
 * The backend's envelope: {"code": 200, "msg": "...", "data": <payload>}. Code 200 is success;
 * any other code is a failure whose code and msg reach the caller.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
