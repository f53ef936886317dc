/*
 * Asks the getCallTime endpoint under NEW_BASE_URL for a value and reads the reply as a String.
 * One constructor sends no parameters of its own; the other sends an order id.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.lgmshare.http.netroid.RequestParams;

public class GetCallTimeOrderTask extends AbstractHttpTask<String>{


    public GetCallTimeOrderTask(Context context) {
        super(context);
    }
    public GetCallTimeOrderTask(Context context,String OrederId) {
        super(context);
        // Swaps in a new empty RequestParams before adding order_id. Any entry that the base
        // constructor placed in mRequestParams is therefore not sent by this constructor.
        mRequestParams = new RequestParams();
        mRequestParams.put("order_id",OrederId);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/index/getCallTime.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

}
