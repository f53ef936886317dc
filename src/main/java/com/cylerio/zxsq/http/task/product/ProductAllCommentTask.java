/*
 * Loads one page of product comments from the evaluateV1 endpoint, sending page, num and site_id,
 * and binds the JSON reply to ProductCommentItem.
 */
package com.cylerio.zxsq.http.task.product;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.product.ProductCommentItem;

/**
 * 获取产品所有评论
 * 
 */
public class ProductAllCommentTask extends
		AbstractHttpTask<ProductCommentItem> {

	public ProductAllCommentTask(String taskTag, String page, String num,
			String siteId) {
		super(taskTag);
		mRequestParams.add("page", page);
		mRequestParams.add("num", num);
		mRequestParams.add("site_id", siteId);
	}

	@Override
	public ProductCommentItem parse(final String data) {
		return JSON.parseObject(data, ProductCommentItem.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/Product/evaluateV1.do";
	}

	@Override
	public int getMethod() {
		// The other product tasks return POST here, but this one returns 0.
		return 0;
	}
}
