/*
 * Fetches a patch file for the AndFix library to a fixed path, applies it through one shared
 * PatchManager, and records in preferences that a patch ran and which appId came with it. init
 * must be called first: it builds the PatchManager, resets the applied-patch tag after an app
 * upgrade, and loads the patches AndFix already holds. downloadHotPatch clears the old file,
 * downloads to that path and, on success, hands over to runHotPatch, which replaces all patches
 * with the new one and then deletes the file. The file is hz.apatch under base/apatch on mounted
 * external storage, otherwise under the app cache dir.
 */
package com.cylerio.zxsq.utils.HotPatch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.alipay.euler.andfix.patch.PatchManager;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.utils.FileUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.PrefersUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.lgmshare.http.netroid.RequestCallBack;
import com.lgmshare.http.netroid.exception.NetroidError;
import com.lgmshare.http.netroid.toolbox.FileDownloader;

import java.io.File;
import java.io.IOException;

public class HotPatchManager {

    private static final String APATCH_PRE_TAG = "apatch_pre_tag";
    private static final String APP_ID = "appid";

    /**
     * Created lazily by getInstance; the same object keeps mPatchManager between init and any
     * later runHotPatch call.
     */
    private  static HotPatchManager instance = null;
    private PatchManager mPatchManager;
    /**
     * Directory last resolved by getApatchName or getApatchFileName; each call overwrites it, so
     * it reflects whichever storage was available at that moment.
     */
    private String mDirPath;

    private HotPatchManager() {
    }

    public static HotPatchManager getInstance() {
        if (instance == null)
            instance = new HotPatchManager();
        return instance;
    }

    // 初始化
    public void init(Context context) {
        // Any exception here is only reported through MonitorUtil. mPatchManager then keeps its
        // earlier value, which is null on a first call. runHotPatch needs it non-null and catches
        // only IOException.
        try {
            mPatchManager = new PatchManager(context);
            // Runs before PatchManager.init. After a versionCode increase it empties the stored
            // tag, so getApatchTag no longer returns has for a patch applied under the older
            // build.
            cleanApatchTag(context);
            // AndFix is initialised with the app versionName here, and loadPatch then applies the
            // patches it already stores.
            mPatchManager.init(ZxsqApplication.getInstance().getPackageInfo()
                    .versionName);
            mPatchManager.loadPatch();
        }catch(Exception e) {
            //打点
            MonitorUtil.monitor("", "1", "HotPatchManager类init()方法出现异常。渠道是：" + NewBuryUtil.getChannel() + "设备的MachineId：" + NewBuryUtil.getMachineId());
        }
    }

    // 下载增量包
    public void downloadHotPatch(final String version,String url,final String appId) {
        // The destination passed to add comes from getApatchName, which deletes any existing
        // hz.apatch first, so the download never lands on top of an older file. An empty string is
        // passed if resolving the path threw.
        FileDownloader fdl = new FileDownloader(ZxsqApplication.getInstance()
                .getRequestQueue(), 2);
        LogUtil.e("url:" + url);
        fdl.add(getApatchName(), url, new RequestCallBack<Void>() {

            @Override
            public void onSuccess(Void arg0) {
                LogUtil.e("下载差量包成功");
                // version and appId travel through the callback unchanged into runHotPatch.
                runHotPatch(version, appId);
            }

            @Override
            public void onFailure(NetroidError arg0) {
                // On failure nothing is applied, and neither the tag nor the appId is saved.
                LogUtil.e("下载差量包失败");
            }
        });
    }

    // 删除补丁
    public void deleteHotPatch() {
        LogUtil.e("开始删除差量包");
        // Resolved through getApatchName, the same helper that prepares the download path.
        String patchFileString = getApatchName();
        File file = new File(patchFileString);
        if (FileUtil.isFileExists(patchFileString)) {
            FileUtil.deleteFile(file);
            LogUtil.e("增量包已经删除");
        }
    }

    // 运行热补丁
    public void runHotPatch(String version, String appId) {
        try {
            LogUtil.e("执行查分包");
            // Clearing all earlier patches before init and addPatch leaves only the newly
            // downloaded patch in effect.
            getmPatchManager().removeAllPatch();
            // getApatchFileName is used here rather than getApatchName, because the latter would
            // delete the downloaded file before it is added.
            String patchFileString = getApatchFileName();
            getmPatchManager().init(version);
            getmPatchManager().addPatch(patchFileString);
            getmPatchManager().loadPatch();
            // The tag, the file removal and the appId are reached only when addPatch and loadPatch
            // return without an IOException. On that exception none of them happen and the file
            // stays on disk.
            setApatchTag();
            deleteHotPatch();
            saveAppId(appId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public PatchManager getmPatchManager() {
        return mPatchManager;
    }

    public void setmPatchManager(PatchManager mPatchManager) {
        this.mPatchManager = mPatchManager;
    }

    /**
     * Written under the appid key; inside this class it is called only at the end of a successful
     * runHotPatch.
     */
    public void saveAppId(String appId) {
        PrefersUtil.getInstance().setValue(APP_ID, appId);
    }

    /**
     * Resolves the download target and deletes any file already there. Example: with storage
     * mounted at /storage/emulated/0 the result is /storage/emulated/0/base/apatch/hz.apatch;
     * otherwise the same names sit under getCacheDir(). Returns an empty string if anything
     * throws.
     */
    private String getApatchName() {
        String path = "";
        try {
            if (Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                File sdFile = Environment.getExternalStorageDirectory();
                if (!sdFile.exists()) {
                    sdFile.mkdirs();
                }
                LogUtil.e("**************sdFile.getAbsolutePath():"
                        + sdFile.getAbsolutePath());

                mDirPath = sdFile.getAbsolutePath() + "/base/apatch/";
                File dir = new File(mDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                LogUtil.e("****************dir.getAbsolutePath():"
                        + dir.getAbsolutePath());

                File file = new File(mDirPath, "hz.apatch");
                if(file.exists()) {
                    file.delete();
                }
                LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());
                path = file.getAbsolutePath();
            } else {
                mDirPath = ZxsqApplication.getInstance()
                        .getApplicationContext().getCacheDir().getPath()
                        + "/base/apatch/";
                File dir = new File(mDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                LogUtil.e("****************dir.getAbsolutePath():"
                        + dir.getAbsolutePath());

                File file = new File(mDirPath, "hz.apatch");
                if(file.exists()) {
                    file.delete();
                }
                LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());
                path = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Same path as getApatchName, but an existing file is left in place, so the result can point
     * at a patch that was already downloaded.
     */
    private String getApatchFileName() {
        String path = "";
        try {
            if (Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                File sdFile = Environment.getExternalStorageDirectory();
                if (!sdFile.exists()) {
                    sdFile.mkdirs();
                }
                LogUtil.e("**************sdFile.getAbsolutePath():"
                        + sdFile.getAbsolutePath());

                mDirPath = sdFile.getAbsolutePath() + "/base/apatch/";
                File dir = new File(mDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                LogUtil.e("****************dir.getAbsolutePath():"
                        + dir.getAbsolutePath());

                File file = new File(mDirPath, "hz.apatch");
                LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());
                path = file.getAbsolutePath();
            } else {
                mDirPath = ZxsqApplication.getInstance()
                        .getApplicationContext().getCacheDir().getPath()
                        + "/base/apatch/";
                File dir = new File(mDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                LogUtil.e("****************dir.getAbsolutePath():"
                        + dir.getAbsolutePath());

                File file = new File(mDirPath, "hz.apatch");
                LogUtil.e("file.getAbsolutePath():" + file.getAbsolutePath());
                path = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
    /**
     * 保存执行过差分包的标志
     */
    public void setApatchTag() {
        PrefersUtil.getInstance().setValue(APATCH_PRE_TAG, "has");
    }
    /**
     * 获取执行过差分包的标志
     *
     * @return
     */
    public String getApatchTag() {
        // Holds has after a successful runHotPatch, and the empty string after cleanApatchTag has
        // reset it on an upgrade.
        return PrefersUtil.getInstance().getStrValue(APATCH_PRE_TAG);
    }
    /**
     * 删除标志
     */
    public void cleanApatchTag(Context mContext) {
        // Example: on a first run with versionCode 12 and stored 0, it saves 12, then 12 > 0
        // clears the tag and saves 12 again. With stored 12 and current 13, it clears the tag and
        // stores 13. Equal codes change nothing.
        try {
            PackageInfo pkg;
            pkg = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            int mAppCurVersionCode = pkg.versionCode;
            int mAppLastVersionCode = PreferenceConfig.getAppLastVersionCode();
            // A stored 0 means no code was saved yet. The local mAppLastVersionCode keeps that 0,
            // so the check below still treats the first run as an upgrade.
            if (mAppLastVersionCode == 0)
                PreferenceConfig.saveAppLastVersionCode(mAppCurVersionCode);
            if (mAppCurVersionCode > mAppLastVersionCode) {
                PrefersUtil.getInstance().setValue(APATCH_PRE_TAG, "");
                PreferenceConfig.saveAppLastVersionCode(mAppCurVersionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
