// Stand-in for Netroid (com.lgmshare.http.netroid), which no registry serves: downloads a URL to
// a file with progress.
package com.lgmshare.http.netroid.toolbox;

import com.lgmshare.http.netroid.Request;
import com.lgmshare.http.netroid.RequestCallBack;
import com.lgmshare.http.netroid.RequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Semaphore;

/**
 * Runs its downloads on the queue's threads, at most parallelTaskCount of them at once. Each
 * writes the body of a GET to storeFilePath (parent folders made); an HTTP status other than 2xx
 * or an I/O error reaches onFailure, leaving what was written.
 */
public class FileDownloader {

    private static final int TIMEOUT_MS = 15000;
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final RequestQueue mQueue;
    private final Semaphore mSlots;

    public FileDownloader(RequestQueue queue, int parallelTaskCount) {
        mQueue = queue;
        mSlots = new Semaphore(parallelTaskCount);
    }

    public Request<Void> add(String storeFilePath, String url, RequestCallBack<Void> callBack) {
        return mQueue.add(new DownloadRequest(storeFilePath, url, callBack));
    }

    private class DownloadRequest extends Request<Void> {

        private final String mStoreFilePath;

        DownloadRequest(String storeFilePath, String url, RequestCallBack<Void> callBack) {
            super(url, callBack);
            mStoreFilePath = storeFilePath;
        }

        @Override
        protected Void perform(RequestQueue queue) throws Exception {
            mSlots.acquire();
            try {
                download(queue);
            } finally {
                mSlots.release();
            }
            return null;
        }

        private void download(RequestQueue queue) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(getUrl()).openConnection();
            try {
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                int status = conn.getResponseCode();
                if (status < 200 || status >= 300) {
                    throw new IOException("HTTP " + status + " for " + getUrl());
                }
                long fileSize = conn.getContentLengthLong();
                File file = new File(mStoreFilePath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                InputStream in = conn.getInputStream();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    long lastReport = 0;
                    int n;
                    while (!isCanceled() && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        // Reported only when the size is known: callers divide by it.
                        if (fileSize > 0 && (now - lastReport >= PROGRESS_INTERVAL_MS || done == fileSize)) {
                            lastReport = now;
                            deliverProgress(queue, fileSize, done);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
        }
    }
}
