package com.cylerio.zxsq.config;

import com.cylerio.zxsq.utils.PrefersUtil;

/**
 * Named settings kept in PrefersUtil, so they survive a restart.
 */
public class PreferenceConfig {

    private static final String KEY_STATISTICS_COUNTER = "statistics_counter";
    private static final String KEY_NEARBY_MODEL = "nearby_model";
    private static final String KEY_NEARBY_APPOINTMENT_NUMBER = "nearby_appointment_number";
    private static final String KEY_SHARE_BY_ORDER_STATE = "share_by_order_state";
    private static final String KEY_USE_CITY = "use_city";
    private static final String KEY_PRODUCT_DETAILS_MODEL = "product_details_model";
    private static final String KEY_ORDER_BOOKING_MODEL = "order_booking_model";
    private static final String KEY_APP_LAST_VERSION_CODE = "app_last_version_code";
    private static final String KEY_FAILURE_TIME = "failure_time";
    private static final String KEY_VERIFY_DIGIT = "verify_digit";
    private static final String KEY_SEND_VERIFY_NUMBER_BY_LOGIN = "send_verify_number_by_login";
    /** Written by ZxsqApplication.setUser: the mobile of the last user who logged in. */
    public static final String KEY_MOBILE = "mobile";

    private static PrefersUtil prefs() {
        return PrefersUtil.getInstance();
    }

    /** The event counter shared by every reported event. */
    public static int getStatisticsCounter() {
        return prefs().getIntValue(KEY_STATISTICS_COUNTER, 0);
    }

    public static void setStatisticsCounter(int counter) {
        prefs().setValue(KEY_STATISTICS_COUNTER, counter);
    }

    /** 1: the nearby teaser, 2: the foreman list. */
    public static int getNearbyModel() {
        return prefs().getIntValue(KEY_NEARBY_MODEL, 1);
    }

    public static void setNearbyModel(int model) {
        prefs().setValue(KEY_NEARBY_MODEL, model);
    }

    public static int getNearbyAppointmentNumber() {
        return prefs().getIntValue(KEY_NEARBY_APPOINTMENT_NUMBER, 0);
    }

    public static void setNearbyAppointmentNumber(int number) {
        prefs().setValue(KEY_NEARBY_APPOINTMENT_NUMBER, number);
    }

    public static void setShareByOrderState(int state) {
        prefs().setValue(KEY_SHARE_BY_ORDER_STATE, state);
    }

    /** The city the user chose (a site name); ZxsqApplication.getmUsedCity reads it. */
    public static void setUseCity(String city) {
        prefs().setValue(KEY_USE_CITY, city);
    }

    public static String getUseCity() {
        return prefs().getStrValue(KEY_USE_CITY);
    }

    public static void setProductDetailsModel(int model) {
        prefs().setValue(KEY_PRODUCT_DETAILS_MODEL, model);
    }

    public static void setOrderBookingModel(int model) {
        prefs().setValue(KEY_ORDER_BOOKING_MODEL, model);
    }

    public static int getAppLastVersionCode() {
        return prefs().getIntValue(KEY_APP_LAST_VERSION_CODE, 0);
    }

    public static void saveAppLastVersionCode(int versionCode) {
        prefs().setValue(KEY_APP_LAST_VERSION_CODE, versionCode);
    }

    /** The upload signature stored under key ("" when none). */
    public static String getUploadSign(String key) {
        return prefs().getStrValue(key);
    }

    public static void setUploadSign(String key, String sign) {
        prefs().setValue(key, sign);
    }

    /** Records when the user logged in, the start of the login's validity. */
    public static void writeFailureTime() {
        prefs().setValue(KEY_FAILURE_TIME, System.currentTimeMillis());
    }

    public static void setVerifyDigit(String digit) {
        prefs().setValue(KEY_VERIFY_DIGIT, digit);
    }

    public static void setSendVerifyNumberByLogin(String number) {
        prefs().setValue(KEY_SEND_VERIFY_NUMBER_BY_LOGIN, number);
    }

    public static String getLastLoginMobile() {
        return prefs().getStrValue(KEY_MOBILE);
    }
}
