// Stand-in for Netroid (com.lgmshare.http.netroid), which no registry serves: one request run by
// a RequestQueue.
package com.lgmshare.http.netroid;

import com.lgmshare.http.netroid.exception.NetroidError;

/**
 * perform runs on a worker thread of the queue; the callback gets its calls on the main thread:
 * onStart, then onSuccess, onFailure or, after cancel(), onCancel.
 */
public abstract class Request<T> {

    private final String mUrl;
    private final RequestCallBack<T> mCallBack;
    private volatile boolean mCanceled;

    public Request(String url, RequestCallBack<T> callBack) {
        mUrl = url;
        mCallBack = callBack;
    }

    public String getUrl() {
        return mUrl;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Does the network work and returns the result; may report progress through the queue.
     */
    protected abstract T perform(RequestQueue queue) throws Exception;

    void deliverStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    void run(final RequestQueue queue) {
        T result = null;
        NetroidError error = null;
        if (!mCanceled) {
            try {
                result = perform(queue);
            } catch (Exception e) {
                error = new NetroidError(e);
            }
        }
        final T response = result;
        final NetroidError failure = error;
        queue.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack == null) {
                    return;
                }
                if (mCanceled) {
                    mCallBack.onCancel();
                } else if (failure != null) {
                    mCallBack.onFailure(failure);
                } else {
                    mCallBack.onSuccess(response);
                }
            }
        });
    }

    protected void deliverProgress(RequestQueue queue, final long fileSize, final long downloadedSize) {
        queue.post(new Runnable() {
            @Override
            public void run() {
                if (!mCanceled && mCallBack != null) {
                    mCallBack.onProgress(fileSize, downloadedSize);
                }
            }
        });
    }
}
