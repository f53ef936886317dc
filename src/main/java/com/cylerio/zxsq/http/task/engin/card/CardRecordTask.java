/*
 * Builds a POST request for an order's card records. The constructor fills the request parameters,
 * getUrl appends the endpoint path to the base URL, and parse maps the JSON reply onto
 * CardRecordList with fastjson.
 */
package com.cylerio.zxsq.http.task.engin.card;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.card.CardRecordList;

/**
 * ClassName: CardRecordTask
 * Description: 获取取卡记录 * * 
 */
public class CardRecordTask extends AbstractHttpTask<CardRecordList> {

	public CardRecordTask(String taskTag, String order_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		// type is stored as the Integer 1, not the string "1" that ProgressTask uses.
		mRequestParams.put("type", 1);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/Attendance/getCardRecordList.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public CardRecordList parse(String data) {
		return JSON.parseObject(data, CardRecordList.class);
	}

}
