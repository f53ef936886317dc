package com.cylerio.zxsq.push;

import java.util.Map;

/**
 * A crash (CrashUtil, type 6) with its crash info and the phone's model and system version.
 * Stored as its JSON (fastjson, property names as below and in BasePush) in an upload queue.
 */
public class Crash extends BasePush {

    private String crashinfo;
    private int siteid;
    private long timestamp;
    private int pageid;
    private String mtype;
    private String mversion;
    private double lat;
    private double lng;
    private int userid;
    private Map<String, String> other;

    public String getCrashinfo() {
        return crashinfo;
    }

    public void setCrashinfo(String crashinfo) {
        this.crashinfo = crashinfo;
    }

    public int getSiteid() {
        return siteid;
    }

    public void setSiteid(int siteid) {
        this.siteid = siteid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getPageid() {
        return pageid;
    }

    public void setPageid(int pageid) {
        this.pageid = pageid;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getMversion() {
        return mversion;
    }

    public void setMversion(String mversion) {
        this.mversion = mversion;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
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
