/*
 * Fetches the cashback list from the LATEST_BASE_URL wallet endpoint with no parameters and maps
 * the reply onto FundBackMoneyItems.
 */
package com.cylerio.zxsq.http.task.wallet.funddetail;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundBackMoneyItems;

/**
 * 类的介绍：我的现金券接口
 */
public class FundBackMoneyTask extends AbstractHttpTask<FundBackMoneyItems> {


    public FundBackMoneyTask(String tag) {
        super(tag);

    }

    @Override
    public FundBackMoneyItems parse(String response) {
        return JSON.parseObject(response,FundBackMoneyItems.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/wallet/Index/getCashbackList.do";
    }

    @Override
    public int getMethod() {
        // Uses the inherited GET constant rather than a numeric literal, as the other three
        // funddetail tasks also do.
        return GET;
    }
}
