package com.cylerio.zxsq.http;

/**
 * Callbacks of one request, all on the main thread and in this order: onStart, then onSuccess or
 * onFailure, then onFinish. onSuccess gets what the task's parse made of the answer's data;
 * onFailure gets the server's code and msg when the answer's code is not 200, or one of
 * AbstractHttpTask.ERROR_NETWORK / ERROR_DATA.
 */
public abstract class AbstractResponseHandler<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T result);

    public void onFailure(int code, String msg) {
    }

    public void onFinish() {
    }
}
