package com.cylerio.zxsq.push;

/**
 * Leaving the app (LeaveAppUtil, type 3).
 * Stored as its JSON (fastjson, property names as below, in UserPush and in BasePush) in an upload queue.
 */
public class LeaveApp extends UserPush {

    private String className;
    private double lat;
    private double lng;
    private long timestamp;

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
}
