package com.cylerio.zxsq.http.task.coupon;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.coupon.CouponInfo;

/**
 * 获取用户的优惠券
 * 
 */
public class AccountGetCouponTask extends AbstractHttpTask<CouponInfo> {

	/**
	 * TextUtils here is the project's com.cylerio.common.utils class, not Android's. Its empty
	 * check decides when the default type applies.
	 */
	public AccountGetCouponTask(Context context, String type) {
		super(context);
		// 不传默认为type＝1
		if (TextUtils.isEmpty(type)) {
			mRequestParams.add("type", "1");
		} else {
			mRequestParams.add("type", type);
		}
	}

	@Override
	public CouponInfo parse(String data) {
		return JSON.parseObject(data, CouponInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/Activity/getCouponInfo.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
