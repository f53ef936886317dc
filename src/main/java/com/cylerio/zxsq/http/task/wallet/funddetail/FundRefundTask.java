/*
 * Fetches the refund list from the LATEST_BASE_URL wallet endpoint and maps the reply onto
 * FundRefundItems, following the same shape as FundPayTask.
 */
package com.cylerio.zxsq.http.task.wallet.funddetail;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundRefundItems;

/**
 * 类的介绍：我的返款接口
 */
public class FundRefundTask extends AbstractHttpTask<FundRefundItems> {


    public FundRefundTask(String tag) {
        super(tag);

    }

    @Override
    public FundRefundItems parse(String response) {
        // fastjson returns null for an empty body, and that null is passed back to the caller
        // unchecked.
        return JSON.parseObject(response,FundRefundItems.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/wallet/Index/getRefundList.do";
    }

    @Override
    public int getMethod() {
        return GET;
    }
}
