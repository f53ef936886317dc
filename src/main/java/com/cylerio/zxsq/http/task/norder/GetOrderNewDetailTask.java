package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.NewOrderDetail;

/**
 * 获取订单详情（含工长信息）
 */
public class GetOrderNewDetailTask extends AbstractHttpTask<NewOrderDetail> {

    public GetOrderNewDetailTask(Context context, String order_id) {
        super(context);
        mRequestParams.put("order_id", order_id);
    }

    @Override
    public NewOrderDetail parse(String data) {
        return JSON.parseObject(data, NewOrderDetail.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/index/getOrderDetail.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
