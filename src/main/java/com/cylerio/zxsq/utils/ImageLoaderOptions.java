package com.cylerio.zxsq.utils;

import android.graphics.Bitmap;

import com.cylerio.zxsq.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * The Universal Image Loader display options of the app: photos show R.drawable.bg_photo_default
 * while loading, when empty and on failure, avatars R.drawable.ic_default_header. All cache in
 * memory and on disk.
 */
public class ImageLoaderOptions {

    public static final DisplayImageOptions optionsDefaultEmptyPhoto = photo(false);
    public static final DisplayImageOptions optionsDefaultConstructEmptyPhoto = photo(false);
    public static final DisplayImageOptions optionsHomeArtcPhoto = photo(true);
    public static final DisplayImageOptions optionsHomeEffcPhoto = photo(true);
    public static final DisplayImageOptions optionsHomePageAdv = photo(true);
    public static final DisplayImageOptions optionsHomeGuarantee = photo(false);
    public static final DisplayImageOptions optionsHomePageLeftRobA = photo(false);
    public static final DisplayImageOptions optionsHomePageLeftRobB = photo(false);
    public static final DisplayImageOptions optionsHomePageRightforemanCommentA = photo(false);
    public static final DisplayImageOptions optionsHomePageRightforemanCommentB = photo(false);
    public static final DisplayImageOptions optionsSolutionDetail = photo(false);
    public static final DisplayImageOptions newOptionsSolutionDetail = photo(true);
    public static final DisplayImageOptions optionsUserHeader = header();
    public static final DisplayImageOptions new_optionsUserHeader = header();

    public static DisplayImageOptions getDefaultImageOption() {
        return optionsDefaultEmptyPhoto;
    }

    private static DisplayImageOptions photo(boolean fadeIn) {
        DisplayImageOptions.Builder builder = base(R.drawable.bg_photo_default);
        if (fadeIn) {
            builder.displayer(new FadeInBitmapDisplayer(300));
        }
        return builder.build();
    }

    private static DisplayImageOptions header() {
        return base(R.drawable.ic_default_header).build();
    }

    private static DisplayImageOptions.Builder base(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
