/*
 * Loads one page of the sketch album from the getCircleAppSketchAlbum endpoint under the circle
 * base URL, filtered by four room attributes. The constructor copies the page number and the
 * filters into the request parameters. parse maps the JSON reply onto Atlas with fastjson.
 */
package com.cylerio.zxsq.http.task.decorate;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.decorate.Atlas;

public class DecorateBeautifulPictureTask extends AbstractHttpTask<Atlas> {

	/**
	 * <ul>
	 * <li>page: 页码</li>
	 * <li>room_style 房屋风格</li>
	 * <li>room_space 居家空间</li>
	 * <li>room_part 房屋部位</li>
	 * <li>room_type 房屋户型</li>
	 * </ul>
	 */
	public DecorateBeautifulPictureTask(Context context, String page,
			String room_style, String room_space, String room_part,
			String room_type) {
		super(context);
		// The constructor adds all five values exactly as given, with no check or default. The
		// caller therefore decides the page and every filter, and a change to the filter set means
		// a new constructor argument and a matching add here.
		mRequestParams.add("page", page);
		mRequestParams.add("room_style", room_style);
		mRequestParams.add("room_space", room_space);
		mRequestParams.add("room_part", room_part);
		mRequestParams.add("room_type", room_type);
	}

	@Override
	public Atlas parse(String data) {
		return JSON.parseObject(data, Atlas.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL
				+ "/index/diary/getCircleAppSketchAlbum.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
