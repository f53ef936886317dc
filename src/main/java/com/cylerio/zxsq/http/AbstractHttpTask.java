package com.cylerio.zxsq.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.dnsconfig.DnsConfig;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.pushutil.CodeUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.lgmshare.http.netroid.RequestCallBack;
import com.lgmshare.http.netroid.RequestParams;
import com.lgmshare.http.netroid.StringRequest;
import com.lgmshare.http.netroid.exception.NetroidError;

/**
 * One request to the backend. A subclass puts its parameters into mRequestParams in its
 * constructor and says where (getUrl, a full URL), how (getMethod: GET or POST) and what the
 * answer's data becomes (parse). send() runs it on the application's RequestQueue.
 * <p>
 * The backend answers {"code":200,"msg":"...","data":<payload>}. For code 200 parse gets the
 * payload as JSON text ("null" when there is none) and the handler gets onSuccess with its
 * result; any other code reaches onFailure(code, msg). The handler is called on the main thread:
 * onStart, onSuccess or onFailure, onFinish.
 */
public abstract class AbstractHttpTask<T> {

    public static final int GET = 0;
    public static final int POST = 1;

    /** onFailure code when no answer came (no connection, timeout). */
    public static final int ERROR_NETWORK = -1;
    /** onFailure code when the answer is not the envelope, or parse threw on its data. */
    public static final int ERROR_DATA = -2;

    private static final int CODE_SUCCESS = 200;

    /**
     * Made by the base constructor with the global parameters in it. A subclass that assigns a
     * new RequestParams sends only what it puts there.
     */
    protected RequestParams mRequestParams;

    private final String mTaskTag;
    private AbstractResponseHandler<T> mHandler;
    private boolean mHasPageId;
    private int mPageId;
    private StringRequest mRequest;

    public AbstractHttpTask(Context context) {
        this(context == null ? null : context.getClass().getSimpleName());
    }

    public AbstractHttpTask(String taskTag) {
        mTaskTag = taskTag;
        mRequestParams = new RequestParams();
        addGlobParams(mRequestParams);
    }

    /**
     * @param data the answer's data as JSON text
     */
    public abstract T parse(String data);

    public abstract String getUrl();

    /**
     * @return GET or POST
     */
    public abstract int getMethod();

    /**
     * Adds the parameters every request carries: the logged-in user's user_id (when there is one)
     * and the app's skey. Called from the base constructor, before the subclass puts its own.
     */
    public void addGlobParams(RequestParams params) {
        User user = ZxsqApplication.getInstance().getUser_2();
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        params.put("skey", NewBuryUtil.getSkey());
    }

    public void setCallBack(AbstractResponseHandler<T> handler) {
        mHandler = handler;
    }

    /**
     * As setCallBack(handler); when the request ends, its code, times and parameters are also
     * reported for the page pageId (CodeUtil.codePush).
     */
    public void setCallBack(int pageId, AbstractResponseHandler<T> handler) {
        mHasPageId = true;
        mPageId = pageId;
        mHandler = handler;
    }

    public void send() {
        final long stime = System.currentTimeMillis();
        final String url = DnsConfig.toServer(getUrl());
        final String params = mRequestParams.getParamString();
        LogUtil.d(mTaskTag + " -> " + url + " " + params);
        mRequest = new StringRequest(getMethod() == GET ? StringRequest.GET : StringRequest.POST,
                url, mRequestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if (mHandler != null) {
                    mHandler.onStart();
                }
            }

            @Override
            public void onSuccess(String body) {
                LogUtil.d(mTaskTag + " <- " + url + " " + body);
                int code = handleAnswer(body);
                finish(stime, code, params);
            }

            @Override
            public void onFailure(NetroidError error) {
                LogUtil.e(mTaskTag + " <- " + url + " " + error);
                fail(ERROR_NETWORK, "网络连接失败，请稍后重试");
                finish(stime, ERROR_NETWORK, params);
            }

            @Override
            public void onCancel() {
                if (mHandler != null) {
                    mHandler.onFinish();
                }
            }
        });
        ZxsqApplication.getInstance().getRequestQueue().add(mRequest);
    }

    /**
     * After cancel() the handler gets no result, only onFinish.
     */
    public void cancel() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    /**
     * Delivers onSuccess or onFailure for the answer and returns the code it carried.
     */
    private int handleAnswer(String body) {
        int code;
        String msg;
        String data;
        try {
            JSONObject envelope = JSON.parseObject(body, Feature.OrderedField);
            code = envelope.getIntValue("code");
            msg = envelope.getString("msg");
            data = JSON.toJSONString(envelope.get("data"));
        } catch (Exception e) {
            fail(ERROR_DATA, "数据解析失败");
            return ERROR_DATA;
        }
        if (code != CODE_SUCCESS) {
            fail(code, msg);
            return code;
        }
        T result;
        try {
            result = parse(data);
        } catch (Exception e) {
            LogUtil.e(mTaskTag + " parse", e);
            fail(ERROR_DATA, "数据解析失败");
            return ERROR_DATA;
        }
        if (mHandler != null) {
            mHandler.onSuccess(result);
        }
        return code;
    }

    private void fail(int code, String msg) {
        if (mHandler != null) {
            mHandler.onFailure(code, msg);
        }
    }

    private void finish(long stime, int code, String params) {
        if (mHandler != null) {
            mHandler.onFinish();
        }
        if (mHasPageId) {
            CodeUtil.getCodeUtil().codePush(mPageId, stime, System.currentTimeMillis(), code, params);
        }
    }
}
