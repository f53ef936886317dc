/*
 * Submits the receiver and project details for an existing order. The constructor always sets
 * order_id, cate_id, user_name, user_mobile and project_address, and adds each room-layout field
 * only when it is non-empty. getUrl targets putOrder.do on LATEST_BASE_URL, and parse returns the
 * response as a String.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 提交新订单
 * 
 */
public class SubmitOrderReceiveInfoTask extends AbstractHttpTask<String> {

	public SubmitOrderReceiveInfoTask(Context context,
									  String order_id,
                                      String idcardStr, String receiverStr,
                                      String phoneStr, String addrStr,
									  String tier,
									  String room,
									  String hall,
									  String kitchen,
									  String toliet
									  ) {
		super(context);
		mRequestParams.put("order_id", order_id);
		// The idcardStr argument is sent under the cate_id key, so callers must pass whatever that
		// key expects in this position.
		mRequestParams.put("cate_id", idcardStr);
		mRequestParams.put("user_name", receiverStr);
		mRequestParams.put("user_mobile", phoneStr);
		mRequestParams.put("project_address", addrStr);

		// tier, room, hall, kitchen and toilet are each checked on their own. An empty value drops
		// only its own key, so a request can carry any subset of them.
		if (!TextUtils.isEmpty(tier)) {
			mRequestParams.put("tier", tier);
		}
		if (!TextUtils.isEmpty(room)) {
			mRequestParams.put("room", room);
		}
		if (!TextUtils.isEmpty(hall)) {
			mRequestParams.put("hall", hall);
		}
		if (!TextUtils.isEmpty(kitchen)) {
			mRequestParams.put("kitchen", kitchen);
		}
		if (!TextUtils.isEmpty(toliet)) {
			// The argument named toliet is sent under the key "toilet".
			mRequestParams.put("toilet", toliet);
		}
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/order/OrderCenterNew/putOrder.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
