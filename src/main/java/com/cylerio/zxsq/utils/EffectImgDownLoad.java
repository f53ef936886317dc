/*
 * Downloads an image from a URL into a local folder and then asks the system media scanner to
 * index the saved file. execute gets a target path from getFilePath, which picks a directory,
 * builds the file name through getImageName and records the directory in mDirPath. It then queues
 * the download with a FileDownloader. On success the file is scanned and a toast names the folder;
 * on cancel or failure any partial file is deleted. The notification helpers all reuse one builder
 * and one notification ID, and that builder is set up by initNotify in the constructor.
 */
package com.cylerio.zxsq.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.lgmshare.http.netroid.RequestCallBack;
import com.lgmshare.http.netroid.exception.NetroidError;
import com.lgmshare.http.netroid.toolbox.FileDownloader;

import java.io.File;

/**
 * 下载效果图类
 */
public class EffectImgDownLoad {


    private Context context;
    private MediaScannerConnection mMediaScannerConnection;
    private MediaScannerConnectionClient mMediaScannerConnectionClient;
    private NotificationCompat.Builder mBuilder;
    public NotificationManager mNotificationManager;
    /**
     * A single fixed ID makes every notify call replace the same notification instead of stacking
     * new ones.
     */
    private final int NOTIFICATION_ID = 8888;
    /**
     * Absolute path of the current download target, set by execute and read later by the callbacks
     * and the media scanner, so a newer execute call changes the path they use.
     */
    private String mFileNamePath;
    /**
     * Directory chosen by getFilePath, either under external storage or under the app cache,
     * always ending in "/base/image/".
     */
    private String mDirPath;

    public EffectImgDownLoad(Context context) {
        this.context = context;
        initNotify();
    }

    /**
     * Returns without doing anything when the URL is empty or when getFilePath gives no usable
     * path.
     */
    public void execute(String url){
        if (!TextUtils.isEmpty(url)) {
            FileDownloader imgDownload = new FileDownloader(ZxsqApplication.getInstance().getRequestQueue(),2);
            mFileNamePath = getFilePath(url);
            LogUtil.e("======================mFileName："+mFileNamePath);
            // getFilePath returns null when the file already exists (a toast has already been
            // shown) and an empty string after an exception, so both cases skip the download.
            if(!TextUtils.isEmpty(mFileNamePath)){
                imgDownload.add(mFileNamePath, url, new RequestCallBack<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        LogUtil.e("onSuccess");
                        //更新媒体库
                        scannerMediaStore();

                        Toast.makeText(context,"图片已保存至:"+mDirPath+"文件夹",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onCancel() {
                        // The partial file is removed because getFilePath skips any URL whose
                        // target file already exists, which would block a retry.
                        File file = new File(mFileNamePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    @Override
                    public void onFailure(NetroidError error) {
                        LogUtil.e("onFailure:" + error.toString());
                        File file = new File(mFileNamePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onProgress(long size, long completeSize) {
                        super.onProgress(size, completeSize);
                    }
                });
            }
        }
    }

    /**
     * Builds the target as mDirPath plus the image name plus ".png"; for a URL ending in
     * "/img-01.jpg" the file is "img01.jpg.png".
     */
    private String getFilePath(String url){
        String filePath = null;
        try {
            if (!TextUtils.isEmpty(url)){
                String sdcardState = Environment.getExternalStorageState();
                // When external storage is not mounted, the branch below falls back to the app
                // cache directory with the same subfolder.
                if ( sdcardState.equals(Environment.MEDIA_MOUNTED)) {   // 有SD卡，则保存到SD卡目录下
                    File sdFile = Environment.getExternalStorageDirectory();
                    if (!sdFile.exists()) {
                        sdFile.mkdirs();
                    }
                    LogUtil.e("**************sdFile.getAbsolutePath():" + sdFile.getAbsolutePath());
                    mDirPath = sdFile.getAbsolutePath() + "/base/image/";
                    File dir = new File(mDirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    LogUtil.e("****************dir.getAbsolutePath():" + dir.getAbsolutePath());
                    String imageName = getImageName(url);
                    File file = new File(mDirPath, imageName + ".png");
                    // An existing file is treated as already saved: the user is told where it is
                    // and null is returned.
                    if(file.exists()){
                        Toast.makeText(context,"图片已保存至:"+mDirPath+"文件夹",Toast.LENGTH_SHORT).show();
                    }else{
                        LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());
                        filePath = file.getAbsolutePath();
                    }
                } else {
                    mDirPath = context.getCacheDir().getPath() + "/base/image/";
                    File dir = new File(mDirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    LogUtil.e("****************dir.getAbsolutePath():" + dir.getAbsolutePath());
                    String imageName = getImageName(url);
                    File file = new File(mDirPath, imageName + ".png");
                    if(file.exists()){
                        Toast.makeText(context,"图片已保存至:"+mDirPath+"文件夹",Toast.LENGTH_SHORT).show();
                    }else {
                        LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());
                        filePath = file.getAbsolutePath();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            filePath = "";
        }
        return filePath;
    }

    /**
     * Takes the text after the last '/', removes hyphens, and falls back to a millisecond
     * timestamp when that text is missing or empty. With no '/' at all, lastIndexOf gives -1 and
     * the timestamp is used; for a URL ending in "/-" stripping leaves nothing, so the timestamp
     * is used too.
     */
    private String getImageName(String url) {
        String imageName = null;
        int start = -1;
        start = url.lastIndexOf("/");
        if ((start >= 0) && (start + 1 >= 0) && (start + 1 <= url.length())) {
            imageName = url.substring(start + 1, url.length());
            if (!TextUtils.isEmpty(imageName)) {
                imageName = imageName.replace("-", "");
                if (TextUtils.isEmpty(imageName)) {
                    imageName = DateUtil.getStringDate("yyyyMMddHHmmssSSS");
                }
            }else {
                imageName = DateUtil.getStringDate("yyyyMMddHHmmssSSS");
            }
        } else {
            imageName = DateUtil.getStringDate("yyyyMMddHHmmssSSS");
        }
        return imageName;
    }

    /**
     * Connecting is asynchronous: the scan starts only in onMediaScannerConnected, and the
     * connection is closed in onScanCompleted.
     */
    private void scannerMediaStore() {
        mMediaScannerConnectionClient = new MediaScannerConnectionClient() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                mMediaScannerConnection.disconnect();
            }

            @Override
            public void onMediaScannerConnected() {
                mMediaScannerConnection.scanFile(mFileNamePath, null);
            }
        };
        // The field must be assigned before connect so that both callbacks can reach the same
        // connection.
        mMediaScannerConnection = new MediaScannerConnection(context, mMediaScannerConnectionClient);
        mMediaScannerConnection.connect();
    }

    /**
     * Sets only the fields shared by every notification; the show and set methods below change
     * title, text and progress on this same builder.
     */
    private void initNotify() {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.drawable.ic_launcher);
    }

    public void showProgressNotify() {
        mBuilder.setContentTitle("等待下载")
                .setContentText("进度:")
                .setTicker("开始下载");
        // A maximum of 100 means the progress passed to setNotify is read as a percentage from 0
        // to 100.
        mBuilder.setProgress(100, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    public void setNotify(int progress) {
        mBuilder.setProgress(100, progress, false);
        mBuilder.setContentTitle("正在下载")
                .setContentText("进度:" + progress + "%");
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }

    public void showFaulierNotify(String error) {
        mBuilder.setContentTitle("下载失败")
                .setContentText(error);
        // Passing zero for both max and progress removes the progress bar from the failure
        // notification.
        mBuilder.setProgress(0, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
