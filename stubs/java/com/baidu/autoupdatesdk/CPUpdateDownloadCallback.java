// Stand-in for Baidu's update SDK CPUpdateDownloadCallback, which no registry serves.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {

    void onStart();

    void onDownloadComplete(String apkPath);

    void onPercent(int percent, long rcvLen, long fileSize);

    void onFail(Throwable error, String content);

    void onStop();
}
