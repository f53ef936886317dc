package com.cylerio.zxsq.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves bitmaps as PNG files for sharing; the paths go to the share SDK.
 */
public class ScreenShotUtil {

    /** Saves bitmap as a new file; its path, or null when it could not be written. */
    public static String savePic(Bitmap bitmap, Context context) {
        return save(bitmap, context, "screenshot_" + System.currentTimeMillis() + ".png");
    }

    /** Saves bitmap as the share image (one file, replaced each time); its path or null. */
    public static String savePicByShare(Bitmap bitmap, Context context) {
        return save(bitmap, context, "share.png");
    }

    private static String save(Bitmap bitmap, Context context, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("ScreenShotUtil.save", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    // nothing to do
                }
            }
        }
    }
}
