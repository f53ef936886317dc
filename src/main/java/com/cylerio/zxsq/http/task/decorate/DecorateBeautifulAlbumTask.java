/*
 * Declares a task typed for AlbumItems whose constructor only hands the context to the base class
 * and adds no request parameters. Its parse, getUrl and getMethod return null, null and 0.
 */
package com.cylerio.zxsq.http.task.decorate;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.bean.decorate.AlbumItems;

/**
 * 不接受数据
 *
 */
public class DecorateBeautifulAlbumTask extends AbstractHttpTask<AlbumItems> {

	public DecorateBeautifulAlbumTask(Context context) {
		super(context);
	}

	@Override
	public AlbumItems parse(String data) {
		return null;
	}

	@Override
	public String getUrl() {
		return null;
	}

	@Override
	public int getMethod() {
		return 0;
	}

}
