package com.cylerio.zxsq.ui.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * A MyBaseAdapter that is also the ImageLoadingListener of its rows' images: it keeps every
 * bitmap loaded for it, and clear() recycles them (call it when the screen is destroyed).
 */
public abstract class MyBaseAdapterAndRecycle<T> extends MyBaseAdapter<T> implements
        ImageLoadingListener {

    private final MyImageLoadingListener mImageLoadingListener = new MyImageLoadingListener();

    public MyBaseAdapterAndRecycle(Context context) {
        super(context);
    }

    public MyBaseAdapterAndRecycle(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        mImageLoadingListener.onLoadingStarted(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        mImageLoadingListener.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        mImageLoadingListener.onLoadingComplete(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        mImageLoadingListener.onLoadingCancelled(imageUri, view);
    }

    /** Recycles the bitmaps loaded for this adapter. */
    public void clear() {
        mImageLoadingListener.clear();
    }
}
