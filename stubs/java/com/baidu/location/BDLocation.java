// Stand-in for Baidu's location SDK BDLocation, which no registry serves: one location fix.
package com.baidu.location;

public class BDLocation {

    private final double mLatitude;
    private final double mLongitude;
    private final String mProvince;
    private final String mCity;

    BDLocation(double latitude, double longitude, String province, String city) {
        mLatitude = latitude;
        mLongitude = longitude;
        mProvince = province;
        mCity = city;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }
}
