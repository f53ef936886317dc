package com.cylerio.zxsq.push;

import java.util.Map;

/**
 * A timed piece of code (Code2Util, type 5): its class or method, times, code and parameters.
 * Stored as its JSON (fastjson, property names as below and in BasePush) in an upload queue.
 */
public class Code2 extends BasePush {

    private String className;
    private long stime;
    private long etime;
    private int code;
    private String request;
    private int siteid;
    private int userid;
    private Map<String, String> other;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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
