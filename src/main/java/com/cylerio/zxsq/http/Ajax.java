package com.cylerio.zxsq.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lgmshare.http.netroid.RequestParams;

import java.util.Map;

/**
 * A one-off POST to a full URL, sent at once, without a task class of its own. It carries the
 * global parameters as every task does; the answer's data is read into clazz (String.class gives
 * its text) and reaches the handler as for AbstractHttpTask.
 */
public class Ajax {

    /**
     * @param json the parameters as a JSON object text such as "{order_id:12}" (fastjson reads
     *             unquoted keys); "" sends none but the global ones
     */
    public static <T> void Ajax(Context context, String json, String url, Class<T> clazz,
                                AbstractResponseHandler<T> handler) {
        AbstractHttpTask<T> task = newTask(context, url, clazz);
        if (json != null && json.trim().length() > 0) {
            JSONObject object = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                task.mRequestParams.put(entry.getKey(),
                        entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        task.setCallBack(handler);
        task.send();
    }

    /**
     * The global parameters are put into params, then params is sent.
     */
    public static <T> void Ajax(Context context, RequestParams params, String url, Class<T> clazz,
                                AbstractResponseHandler<T> handler) {
        AbstractHttpTask<T> task = newTask(context, url, clazz);
        task.addGlobParams(params);
        task.mRequestParams = params;
        task.setCallBack(handler);
        task.send();
    }

    private static <T> AbstractHttpTask<T> newTask(Context context, final String url, final Class<T> clazz) {
        return new AbstractHttpTask<T>(context) {
            @Override
            public T parse(String data) {
                return JSON.parseObject(data, clazz);
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public int getMethod() {
                return POST;
            }
        };
    }
}
