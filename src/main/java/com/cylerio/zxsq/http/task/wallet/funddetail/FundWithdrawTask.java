/*
 * Fetches the withdrawal list from the LATEST_BASE_URL wallet endpoint with no parameters and maps
 * the reply onto FundWithdrawItems.
 */
package com.cylerio.zxsq.http.task.wallet.funddetail;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundWithdrawItems;

/**
 * 类的介绍：我的提现接口
 */
public class FundWithdrawTask extends AbstractHttpTask<FundWithdrawItems> {


    public FundWithdrawTask(String tag) {
        super(tag);

    }

    @Override
    public FundWithdrawItems parse(String response) {
        return JSON.parseObject(response,FundWithdrawItems.class);
    }

    @Override
    public String getUrl() {
        // The path shares the /wallet/Index/ prefix with the other three list tasks, and only the
        // final method name differs.
        return HttpClientApi.LATEST_BASE_URL + "/wallet/Index/getWithdrawList.do";
    }

    @Override
    public int getMethod() {
        return GET;
    }
}
