package com.cylerio.zxsq.push;

/**
 * A crash (CrashUtil, type 6) with its crash info and the phone's model and system version.
 * Stored as its JSON (fastjson, property names as below, in UserPush and in BasePush) in an upload queue.
 */
public class Crash extends UserPush {

    private String crashinfo;
    private long timestamp;
    private int pageid;
    private String mtype;
    private String mversion;
    private double lat;
    private double lng;

    public String getCrashinfo() {
        return crashinfo;
    }

    public void setCrashinfo(String crashinfo) {
        this.crashinfo = crashinfo;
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
}
