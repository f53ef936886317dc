/*
 * Downloads an update APK to a fixed local path, shows its progress in one status-bar
 * notification, and tries to install the file when the download ends. execute() chooses the target
 * file, and from then on the downloader's callbacks drive the notification: onStart builds it,
 * onProgress updates the percentage, and onSuccess or onFailure replace its text. Installation,
 * whether right after the download or later from a notification tap handled by
 * NotificationClickReceiver, goes through install(). install() only goes ahead when the archive
 * has the running app's package name and signing certificates.
 */
package com.cylerio.zxsq.updata;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.dnsconfig.DnsConfig;
import com.cylerio.zxsq.utils.LogUtil;
import com.lgmshare.http.netroid.RequestCallBack;
import com.lgmshare.http.netroid.exception.NetroidError;
import com.lgmshare.http.netroid.toolbox.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkDownLoad {

    public NotificationManager mNotificationManager;
    /**
     * This evaluates to 8888. Every notify call below reuses it, so each update replaces the one
     * notification rather than adding a new one.
     */
    private final int NOTIFICATION_ID = 1000 * 8 + 888;
    private NotificationCompat.Builder mBuilder;
    private Context context;
    private String url;
    private String notificationTitle;
    private String notificationDescription;
    /**
     * getApkName sets this to the update directory, which is under external storage or the app
     * cache dir.
     */
    private String mDirPath;

    public static final String APK_DOWNLOAD_ID = "apkDownloadId";
    public static final String DOWNLOAD_TYPE_FIX = "down_type_fix";
    public static final String DOWNLOAD_TYPE_INC = "down_type_inc";
    public static final String DOWNLOAD_TYPE_ALL = "down_type_all";

    public ApkDownLoad(Context context, String url, String title, String description) {
        this.context = context;
        this.url = url;
        this.notificationTitle = title;
        this.notificationDescription = description;
    }


    public void execute() {
        FileDownloader fdl = new FileDownloader(ZxsqApplication.getInstance().getRequestQueue(), 2);
        LogUtil.e("url:" + url);
        // getApkName also deletes any earlier hz.apk. It returns an empty path only when it
        // throws, and in that case nothing is downloaded and no notification appears.
        final String apkName = getApkName();
        if (!TextUtils.isEmpty(apkName)) {
            fdl.add(apkName, DnsConfig.toServer(url), new RequestCallBack<Void>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // initNotify must run first, because every later callback uses the builder and
                    // manager it creates, and they would be null without it.
                    initNotify();
                    showProgressNotify();
                }

                @Override
                public void onProgress(long fileSize, long downloadedSize) {
                    super.onProgress(fileSize, downloadedSize);
                    // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25, while dividing first would give 0 * 100 = 0.
                    int progress = (int) ((downloadedSize * 100) / fileSize);
                    mBuilder.setContentTitle("惠装");
                    setNotify(progress);
                }

                @Override
                public void onSuccess(Void response) {
                    LogUtil.e("onSuccess");
                    // A zero maximum removes the progress bar before the final notification is
                    // posted.
                    mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                    // The notification is made tappable before the install attempt below, so a
                    // later tap can call install again with the same path.
                    showSuccessClickNotify(apkName);
                    install(context, apkName);
                }

                @Override
                public void onFailure(NetroidError error) {
                    LogUtil.e("onFailure:" + error.toString());
                    // Nothing is retried here; the notification only tells the user to try again
                    // later.
                    showFildNotify();
                }

            });
        }
    }

    /**
     * Returns the absolute path of hz.apk under <root>/base/udpate/. The root is external storage
     * when it is mounted and the app cache dir otherwise. Any old file at that path is deleted, so
     * the download starts from an empty target. If an exception is thrown, the result stays an
     * empty string.
     */
    private String getApkName() {
        String apkName = "";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdFile = Environment.getExternalStorageDirectory();
                if (!sdFile.exists()) {
                    sdFile.mkdirs();
                }
                LogUtil.e("**************sdFile.getAbsolutePath():" + sdFile.getAbsolutePath());
                mDirPath = sdFile.getAbsolutePath() + "/base/udpate/";
                File dir = new File(mDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                LogUtil.e("****************dir.getAbsolutePath():" + dir.getAbsolutePath());
                File file = new File(mDirPath, "hz.apk");
                if (file.exists()) {
                    file.delete();
                }
                LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());

                apkName = file.getAbsolutePath();
            } else {
                // This is the fallback when external storage is not mounted; the cache dir gets
                // the same subpath and file name.
                String newPath = context.getCacheDir().getPath();
                mDirPath = newPath + "/base/udpate/";
                File dir = new File(mDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                LogUtil.e("****************dir.getAbsolutePath():" + dir.getAbsolutePath());
                File file = new File(mDirPath, "hz.apk");
                if (file.exists()) {
                    file.delete();
                }
                LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());

                apkName = file.getAbsolutePath();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return apkName;
    }

    /**
     * true 已启动安装 false 安装包不存在、为空或签名与当前应用不一致
     */
    public static boolean install(Context context, String path) {
        // The check order means a missing, empty or non-file path never reaches the signature
        // check. A passing file is opened with an ACTION_VIEW intent that carries the APK MIME
        // type and a file Uri. FLAG_ACTIVITY_NEW_TASK is needed because the context may be a
        // non-Activity one, such as the one NotificationClickReceiver passes.
        boolean flag = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        if (file != null && file.length() > 0 && file.exists() && file.isFile()
                && isSignedAsInstalledApp(context, file)) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            flag = true;
        } else {
            flag = false;

        }
        return flag;
    }

    /**
     * Accepts the archive only if it parses, has at least one signature, has the running app's
     * package name, and has the same set of signatures as the installed app. Comparing HashSets
     * makes the order of signatures irrelevant. If the installed package cannot be found, that
     * counts as a mismatch.
     */
    private static boolean isSignedAsInstalledApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installed.signatures))
                            .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("InlinedApi")
    private void initNotify() {
        Intent intentCancel = new Intent(context, NotificationClickReceiver.class);
        intentCancel.setAction("notification_cancelled");
        PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(context, 0, intentCancel,
                PendingIntent.FLAG_ONE_SHOT);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT).setOngoing(false)
                .setSmallIcon(R.drawable.ic_launcher);
    }

    /**
     * Posts the starting state, a progress bar at 0 of 100.
     */
    public void showProgressNotify() {
        mBuilder.setContentTitle("等待下载").setContentText("进度:").setTicker("开始下载");
        mBuilder.setProgress(100, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * progress is read on the 0..100 scale set on the bar. For example, 25 shows a quarter-full
     * bar and the text 进度:25%.
     */
    public void setNotify(int progress) {
        mBuilder.setProgress(100, progress, false);
        mBuilder.setContentTitle("正在下载").setContentText("进度:" + progress + "%");
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    public void showFildNotify() {
        mBuilder.setContentTitle("下载失败").setContentText("请稍后尝试");
        mBuilder.setProgress(0, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Attaches a broadcast to the existing notification that carries path as the apkName extra.
     * When the user taps, NotificationClickReceiver passes that path to install.
     */
    public void showSuccessClickNotify(String path) {
        Intent intentClick = new Intent(context, NotificationClickReceiver.class);
        intentClick.setAction("notification_clicked");
        intentClick.putExtra("apkName", path);
        // The cast binds before the division, so the millisecond time is narrowed to int first and
        // then divided by 1000 to make the request code. FLAG_UPDATE_CURRENT replaces the extras
        // of a matching pending intent that already exists.
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(context,
                (int) System.currentTimeMillis() / 1000, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntentClick);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

}
