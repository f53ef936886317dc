package com.cylerio.zxsq.push;

/**
 * A request of a page (CodeUtil, type 5): its times, answer code and parameters.
 * Stored as its JSON (fastjson, property names as below, in UserPush and in BasePush) in an upload queue.
 */
public class Code extends UserPush {

    private int pageid;
    private long stime;
    private long etime;
    private int code;
    private String request;

    public int getPageid() {
        return pageid;
    }

    public void setPageid(int pageid) {
        this.pageid = pageid;
    }

    public long getStime() {
        return stime;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }
}
