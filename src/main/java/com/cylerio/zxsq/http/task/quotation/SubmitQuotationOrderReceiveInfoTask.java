/*
 * Submits an order with the customer's name, mobile, project address and room layout, and parses
 * the reply into a QuotationPayInfo. The base task is built from a Context, not a task tag. The
 * five identity fields are always put, while the five layout fields are put only when filled in.
 */
package com.cylerio.zxsq.http.task.quotation;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.quotation.QuotationPayInfo;

public class SubmitQuotationOrderReceiveInfoTask extends AbstractHttpTask<QuotationPayInfo> {
    public SubmitQuotationOrderReceiveInfoTask(Context context, String order_id, String cate_id, String user_name, String user_mobile, String project_address, String tier, String room, String hall, String kitchen, String toilet) {
        super(context);
        mRequestParams.put("order_id", order_id);
        mRequestParams.put("cate_id", cate_id);
        mRequestParams.put("user_name", user_name);
        mRequestParams.put("user_mobile", user_mobile);
        mRequestParams.put("project_address", project_address);
        // Each layout field is skipped when TextUtils.isEmpty holds for it. For example, tier ""
        // with room "3" sends room=3 and no tier key at all.
        if (!TextUtils.isEmpty(tier)) {
            mRequestParams.put("tier", tier);
        }
        if (!TextUtils.isEmpty(room)) {
            mRequestParams.put("room", room);
        }
        if (!TextUtils.isEmpty(hall)) {
            mRequestParams.put("hall", hall);
        }
        if (!TextUtils.isEmpty(kitchen)) {
            mRequestParams.put("kitchen", kitchen);
        }
        if (!TextUtils.isEmpty(toilet)) {
            mRequestParams.put("toilet", toilet);
        }
    }

    @Override
    public QuotationPayInfo parse(String data) {
        // Logs the raw response body at debug level before fastjson parses it.
        Log.d("QuotationPayInfo", "订单返回数据： data = [" + data + "]");
        return JSON.parseObject(data, QuotationPayInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/putOrder.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
