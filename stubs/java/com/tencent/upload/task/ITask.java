// Stand-in for Tencent cloud upload SDK's ITask (com.tencent.upload.task), which no registry
// serves: a file to upload and who hears about it.
package com.tencent.upload.task;

public abstract class ITask {

    public enum TaskState {
        WAITING, SENDING, SUCCEED, FAILED
    }

    private final String mFilePath;
    private final IUploadTaskListener mListener;

    protected ITask(String filePath, IUploadTaskListener listener) {
        mFilePath = filePath;
        mListener = listener;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public IUploadTaskListener getListener() {
        return mListener;
    }
}
