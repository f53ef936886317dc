/*
 * Reads the wallet index from the getIndex endpoint and returns the reply parsed as a String. It
 * sends no request parameters and is the only task here whose getMethod returns GET.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class GetCanWithdrawCountTask extends AbstractHttpTask<String> {

    public GetCanWithdrawCountTask(String taskTag) {
        super(taskTag);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/wallet/Index/getIndex.do";
    }


    @Override
    public int getMethod() {
        return GET;
    }


    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

}
