package com.cylerio.zxsq.push;

/**
 * A heartbeat (HeartUtil, type 4).
 * Stored as its JSON (fastjson, property names as below, in UserPush and in BasePush) in an upload queue.
 */
public class Heart extends UserPush {

    private long timestamp;
    private double lat;
    private double lng;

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
