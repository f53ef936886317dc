/*
 * Collects each bitmap that Universal Image Loader reports as loaded, through onLoadingComplete
 * into addToBitmapList, so that clear() can later recycle all of them together; the started,
 * failed and cancelled callbacks do nothing.
 */
package com.cylerio.zxsq.ui.adapter.base;

import android.graphics.Bitmap;
import android.view.View;

import com.cylerio.zxsq.utils.LogUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class MyImageLoadingListener implements ImageLoadingListener{
	
	/**
	 * Holds every non-null bitmap passed to addToBitmapList, in arrival order; clear() walks it
	 * but does not remove entries.
	 */
	private List<Bitmap> listBitmaps = new ArrayList<Bitmap>();
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		addToBitmapList(loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
	
	public void addToBitmapList(Bitmap bitmap) {
		if (bitmap != null && listBitmaps != null) {
			listBitmaps.add(bitmap);
		}
	}

	/**
	 * 释放bitmap资源
	 */
	public void clear() {
		if (listBitmaps != null) {
			for (Bitmap bitmap : listBitmaps) {
				if (bitmap != null) {
					LogUtil.e("bitmap:" + bitmap + "  回收啦！！节约空间哦！！");
					bitmap.recycle();
				}
			}
		}
	}
	
}
