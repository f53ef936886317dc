// Stand-in for Tencent cloud upload SDK's FileInfo (com.tencent.upload.task.data), which no
// registry serves: where an uploaded file can be fetched.
package com.tencent.upload.task.data;

public class FileInfo {

    public String fileId;
    public String url;
}
