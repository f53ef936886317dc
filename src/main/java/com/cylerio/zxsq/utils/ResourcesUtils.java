/*
 * Loads a string resource and fills its format placeholders with the given values.
 */
package com.cylerio.zxsq.utils;

import android.content.res.Resources;

public class ResourcesUtils {
    public static String formatStringResources(Resources resources, int resid, Object... value) {
        String indate = resources.getString(resid);
        return String.format(indate, value);
    }
}
