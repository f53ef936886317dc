// Stand-in for Netroid (com.lgmshare.http.netroid), which no registry serves: runs requests on
// background threads and hands their callbacks to the main thread.
package com.lgmshare.http.netroid;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    private static final int THREAD_COUNT = 4;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREAD_COUNT, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "netroid-worker");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Posts onStart to the main thread, then runs the request on a worker thread.
     */
    public <T> Request<T> add(final Request<T> request) {
        post(new Runnable() {
            @Override
            public void run() {
                request.deliverStart();
            }
        });
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request.run(RequestQueue.this);
            }
        });
        return request;
    }

    void post(Runnable r) {
        mDelivery.post(r);
    }
}
