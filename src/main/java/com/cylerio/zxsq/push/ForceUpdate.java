package com.cylerio.zxsq.push;

/**
 * A forced update (ForceUpdateUtil, type 8) from version oversion to nversion.
 * Stored as its JSON (fastjson, property names as below and in BasePush) in an upload queue.
 */
public class ForceUpdate extends BasePush {

    private String oversion;
    private String nversion;
    private long timestamp;
    private double lat;
    private double lng;
    private int userid;

    public String getOversion() {
        return oversion;
    }

    public void setOversion(String oversion) {
        this.oversion = oversion;
    }

    public String getNversion() {
        return nversion;
    }

    public void setNversion(String nversion) {
        this.nversion = nversion;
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

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
