package com.cylerio.zxsq.push;

/**
 * An activation (ActiveUtil, type 7).
 * Stored as its JSON (fastjson, property names as below and in BasePush) in an upload queue.
 */
public class Active extends BasePush {

    private int siteid;
    private long timestamp;
    private double lat;
    private double lng;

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
