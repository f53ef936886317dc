package com.cylerio.zxsq.http.bean.nearby;

import java.io.Serializable;

public class NearbySearchHouse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lat;
    private String lng;
    private String city;
    private String houseName;
    private String houseAddress;
    private String count;

    public NearbySearchHouse() {
    }

    public NearbySearchHouse(String lat, String lng, String houseName, String houseAddress, String city) {
        this.lat = lat;
        this.lng = lng;
        this.houseName = houseName;
        this.houseAddress = houseAddress;
        this.city = city;
    }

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
