// Stand-in for Netroid (com.lgmshare.http.netroid), which no registry serves: the listener of one
// request.
package com.lgmshare.http.netroid;

import com.lgmshare.http.netroid.exception.NetroidError;

/**
 * Called on the main thread: onStart first, onProgress while a download runs, then one of
 * onSuccess, onFailure or onCancel.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    public void onProgress(long fileSize, long downloadedSize) {
    }

    public abstract void onSuccess(T response);

    public void onFailure(NetroidError error) {
    }

    public void onCancel() {
    }
}
