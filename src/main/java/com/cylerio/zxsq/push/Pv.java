package com.cylerio.zxsq.push;

/**
 * A page view (PvUtil, type 1): the page's class with its start and end time.
 * Stored as its JSON (fastjson, property names as below, in UserPush and in BasePush) in an upload queue.
 */
public class Pv extends UserPush {

    private String className;
    private long stime;
    private long etime;
    private double lat;
    private double lng;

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
