/*
 * Fetches the payment list from the LATEST_BASE_URL wallet endpoint with no parameters and maps
 * the reply onto FundPayItems.
 */
package com.cylerio.zxsq.http.task.wallet.funddetail;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundPayItems;

/**
 * 类的介绍：我的付款接口
 */
public class FundPayTask extends AbstractHttpTask<FundPayItems> {


    /**
     * Only a tag is passed up, so no Context is needed, and no request parameters are added.
     */
    public FundPayTask(String tag) {
        super(tag);
    }

    @Override
    public FundPayItems parse(String response) {
        return JSON.parseObject(response,FundPayItems.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/wallet/Index/getPaymentList.do";
    }

    @Override
    public int getMethod() {
        return GET;
    }
}
