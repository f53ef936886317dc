package com.cylerio.zxsq.http.bean.foreman;

/**
 * A site that has not started yet, by its position.
 */
public class ConstructionNoStartBean {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
