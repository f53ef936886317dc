/*
 * Fetches the withdrawal history from the getDrawList endpoint. It is built from a task tag, adds
 * no request parameters, and parses the whole reply into a WithDrawals bean.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.bank.WithDrawals;

public class GetWithdrawalsListTask extends AbstractHttpTask<WithDrawals> {

    public GetWithdrawalsListTask(String taskTag) {
        super(taskTag);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/cash/getDrawList.do";

    }


    @Override
    public int getMethod() {
        return 1;
    }


    @Override
    public WithDrawals parse(String data) {
        return JSON.parseObject(data, WithDrawals.class);
    }
}
