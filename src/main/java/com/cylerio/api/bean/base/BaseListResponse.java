package com.cylerio.api.bean.base;

/**
 * The same envelope as {@link BaseResponse} for a paged list: data holds the list and its page.
 */
public class BaseListResponse<T> {
    private int code;
    private String msg;
    private ListBean<T> data;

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

    public ListBean<T> getData() {
        return data;
    }

    public void setData(ListBean<T> data) {
        this.data = data;
    }
}
