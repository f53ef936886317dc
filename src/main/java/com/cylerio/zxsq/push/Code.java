package com.cylerio.zxsq.push;

import java.util.Map;

/**
 * A request of a page (CodeUtil, type 5): its times, answer code and parameters.
 * Stored as its JSON (fastjson, property names as below and in BasePush) in an upload queue.
 */
public class Code extends BasePush {

    private int pageid;
    private long stime;
    private long etime;
    private int code;
    private String request;
    private int siteid;
    private int userid;
    private Map<String, String> other;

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

    public int getSiteid() {
        return siteid;
    }

    public void setSiteid(int siteid) {
        this.siteid = siteid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public Map<String, String> getOther() {
        return other;
    }

    public void setOther(Map<String, String> other) {
        this.other = other;
    }
}
