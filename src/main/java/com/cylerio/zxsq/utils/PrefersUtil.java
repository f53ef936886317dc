package com.cylerio.zxsq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylerio.zxsq.ZxsqApplication;

/**
 * The app's persistent key/value store, one SharedPreferences file named PREFERENCE_NAME.
 */
public class PrefersUtil {

    public static final String PREFERENCE_NAME = "zxsq_preferences";

    private static PrefersUtil mInstance;
    private final SharedPreferences mPreferences;

    private PrefersUtil() {
        mPreferences = ZxsqApplication.getInstance().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    public static PrefersUtil getInstance() {
        if (mInstance == null) {
            mInstance = new PrefersUtil();
        }
        return mInstance;
    }

    /**
     * Stores value under key: a Boolean, Integer, Long or Float keeps its type, anything else is
     * stored as its text, null removes the key.
     */
    public void setValue(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /** The text under key, "" when there is none. */
    public String getStrValue(String key) {
        return mPreferences.getString(key, "");
    }

    /** The flag under key, false when there is none. */
    public boolean getBooleanValue(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public int getIntValue(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }
}
