/*
 * Sends an order_finance_id to the pay sendSmsAndJpush endpoint under NEW_BASE_URL.
 */
package com.cylerio.zxsq.http.task.common;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class SendSmsAndJpushask extends AbstractHttpTask<String> {

    public SendSmsAndJpushask(String taskTag, String order_finance_id) {
        super(taskTag);
        mRequestParams.add("order_finance_id", order_finance_id);
    }

    @Override
    public String parse(String data) {
        // The body is returned untouched, with no JSON decoding, so callers get the raw response
        // text.
        return data;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/pay/sendSmsAndJpush.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
