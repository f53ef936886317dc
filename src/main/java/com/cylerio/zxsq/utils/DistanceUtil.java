package com.cylerio.zxsq.utils;

import java.util.Locale;

public class DistanceUtil {

    /**
     * A distance in metres as text: under 1000 m in whole metres ("850m"), otherwise in km with
     * one decimal ("2.3km").
     */
    public static String getDistance(double distance) {
        if (distance < 1000) {
            return (int) Math.round(distance) + "m";
        }
        return String.format(Locale.US, "%.1fkm", distance / 1000);
    }
}
