// Stand-in for Tencent cloud upload SDK's PhotoUploadTask (com.tencent.upload.task.impl), which no
// registry serves: a photo to upload into a bucket under a file id.
package com.tencent.upload.task.impl;

import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;

public class PhotoUploadTask extends ITask {

    private String mFileId;

    public PhotoUploadTask(String filePath, IUploadTaskListener listener) {
        super(filePath, listener);
    }

    public void setBucket(String bucket) {
    }

    public void setFileId(String fileId) {
        mFileId = fileId;
    }

    public String getFileId() {
        return mFileId;
    }
}
