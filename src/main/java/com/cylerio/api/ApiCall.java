package com.cylerio.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.dnsconfig.DnsConfig;
import com.lgmshare.http.netroid.RequestCallBack;
import com.lgmshare.http.netroid.RequestParams;
import com.lgmshare.http.netroid.RequestQueue;
import com.lgmshare.http.netroid.StringRequest;
import com.lgmshare.http.netroid.exception.NetroidError;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One form POST of the api client. The whole answer {"code":..,"msg":..,"data":..} is read into
 * the response type R (a BaseResponse or BaseListResponse).
 */
public class ApiCall<R> {

    private static final int CODE_SUCCESS = 200;

    private final RequestQueue mQueue;
    private final String mUrl;
    private final RequestParams mParams = new RequestParams();
    private final Type mType;

    ApiCall(RequestQueue queue, String url, Map<String, String> params, Type type) {
        mQueue = queue;
        mUrl = url;
        mType = type;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                mParams.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void enqueue(final ResponseCallback<R> callback) {
        mQueue.add(new StringRequest(StringRequest.POST, DnsConfig.toServer(mUrl), mParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String body) {
                        int code;
                        R response;
                        try {
                            JSONObject envelope = JSON.parseObject(body);
                            code = envelope.getIntValue("code");
                            response = JSON.parseObject(body, mType);
                        } catch (Exception e) {
                            callback.onError(e);
                            return;
                        }
                        if (code == CODE_SUCCESS) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(code, response);
                        }
                    }

                    @Override
                    public void onFailure(NetroidError error) {
                        callback.onError(error);
                    }
                }));
    }
}
