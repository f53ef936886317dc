package com.cylerio.zxsq.push;

import java.util.Map;

/**
 * Leaving the app (LeaveAppUtil, type 3).
 * Stored as its JSON (fastjson, property names as below and in BasePush) in an upload queue.
 */
public class LeaveApp extends BasePush {

    private String className;
    private double lat;
    private double lng;
    private long timestamp;
    private int siteid;
    private int userid;
    private Map<String, String> other;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
