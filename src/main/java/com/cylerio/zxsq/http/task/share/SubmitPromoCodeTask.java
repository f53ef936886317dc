/*
 * Submits a promo code together with a phone number and site id, each added as a request
 * parameter, to useConvertCode.do on HttpClientApi.LATEST_BASE_URL. The response body comes back
 * as an unparsed string.
 */
package com.cylerio.zxsq.http.task.share;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * <p/>
 * 提交优惠码
 */
public class SubmitPromoCodeTask extends AbstractHttpTask<String> {
    public SubmitPromoCodeTask(Context context, String code, String phone, String site_id) {
        super(context);
        mRequestParams.add("code", code);
        mRequestParams.add("phone", phone);
        mRequestParams.add("site_id", site_id);
    }

    @Override
    public String parse(String data) {
        return data;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/Convert/useConvertCode.do";
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
