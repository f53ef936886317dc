package com.cylerio.zxsq.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtil {

    /** Loads uri into imageView through Universal Image Loader. */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }

    /**
     * A width x height background in color with the corner radii {top-left, top-right,
     * bottom-right, bottom-left} (px): filled when fill is true, outlined (1 px) when stroke is
     * true.
     */
    public static Drawable createCustomCornerBackground(int width, int height, int color,
            int[] radii, boolean fill, boolean stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(width, height);
        float[] corners = new float[8];
        for (int i = 0; i < 4 && radii != null && i < radii.length; i++) {
            corners[2 * i] = radii[i];
            corners[2 * i + 1] = radii[i];
        }
        drawable.setCornerRadii(corners);
        if (fill) {
            drawable.setColor(color);
        }
        if (stroke) {
            drawable.setStroke(1, color);
        }
        return drawable;
    }
}
