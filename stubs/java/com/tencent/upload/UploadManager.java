// Stand-in for Tencent cloud upload SDK's UploadManager (com.tencent.upload), which no registry
// serves: nothing leaves the device; every upload succeeds with the local file's URI as its url.
package com.tencent.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.PhotoUploadTask;

import java.io.File;

public class UploadManager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Context context, String appId) {
    }

    /**
     * On the main looper the listener hears: the whole file sent, state SUCCEED, then success with
     * url "file://<path>".
     */
    public boolean upload(final ITask task) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                File file = new File(task.getFilePath());
                FileInfo info = new FileInfo();
                if (task instanceof PhotoUploadTask) {
                    info.fileId = ((PhotoUploadTask) task).getFileId();
                }
                info.url = Uri.fromFile(file).toString();
                IUploadTaskListener listener = task.getListener();
                listener.onUploadProgress(file.length(), file.length());
                listener.onUploadStateChange(ITask.TaskState.SUCCEED);
                listener.onUploadSucceed(info);
            }
        });
        return true;
    }
}
