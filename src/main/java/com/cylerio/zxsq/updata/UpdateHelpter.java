/*
 * Drives an app update offer. It formats the version and change notes, then either downloads at
 * once for a forced update or asks the user in a dialog. On confirm, the install channel picks the
 * route: the 360 channel tries that store's update library, the baidu channel shows a second
 * dialog offering the Baidu auto-update SDK, and any other channel downloads through ApkDownLoad.
 * Callers construct it, optionally call setListener and setNeedFocusUpdate, then call check(). The
 * listener hears onStart before a download started from a dialog and onCancel when a non-forced
 * offer is declined.
 */
package com.cylerio.zxsq.updata;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.pushutil.ForceUpdateUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;
import com.qihoo.appstore.updatelib.AppInfo;
import com.qihoo.appstore.updatelib.UpdateManager;

public class UpdateHelpter {

    private static final String FOCUS_UPDATE = "2";
    private static final String NOT_FOCUS_UPDATE = "1";
    private Activity mActivity;
    private String channel;
    private CommonAlertDialog mCommonAlertDialog;
    private CommonAlertDialog mBDCommonAlertDialog;
    private String mDownUrl;
    private String mVersion;
    private String mMsg;
    private boolean mNeedFocusUpdate;
    private ApkDownLoad mApkDownLoad;
    private OnUpdateListener mOnUpdateListener;
    /**
     * initContent fills this once, in the constructor, and it is shown as the body of the
     * non-forced dialog.
     */
    private StringBuffer mContent = new StringBuffer();

    public UpdateHelpter(Activity activity, String downUrl, String version, String msg) {
        this.mActivity = activity;
        this.mDownUrl = downUrl;
        this.mVersion = version;
        this.mMsg = msg;
        initContent();
        // Read once here; the confirm button compares it with "360" and "baidu".
        channel = NewBuryUtil.getChannel();
    }

    /**
     * Builds the dialog body from an optional version line, a fixed heading, and one line for each
     * semicolon-separated item of mMsg, so mMsg must not be null. For example, version 2.1 and
     * message "a;b" give the lines 最新版本：2.1, 更新内容, a, b.
     */
    private void initContent() {
        if (!TextUtils.isEmpty(mVersion)) {
            mContent.append("最新版本：" + mVersion + "\n");
        }
        mContent.append("更新内容\n");
        String[] msgLines = mMsg.split(";");
        for (int i = 0; i < msgLines.length; i++) {
            mContent.append(msgLines[i] + "\n");
        }
    }

    /**
     * setNeedFocusUpdate has to be called before this for a forced update to take effect. The
     * forced path reports the current and target versions, then downloads with no dialog and
     * without calling the listener.
     */
    public void check() {
        // 是否有焦点升级 true:强制升级 false:普通升级，非强制升级
        if (mNeedFocusUpdate) {
            ForceUpdateUtil.getForceUpdateUtil().forceUpdatePush(
                    ZxsqApplication.getInstance().getmAppCurVersionName(), mVersion);
            new ApkDownLoad(mActivity, mDownUrl, "惠装", "版本升级").execute();
        } else {
            // Concatenating with "" turns the StringBuffer into its text, and mNeedFocusUpdate is
            // always false on this branch.
            showDownloadAlertDialog("惠装", mContent + "", mDownUrl, mNeedFocusUpdate);
        }
    }

    public void setListener(OnUpdateListener listener) {
        this.mOnUpdateListener = listener;
    }

    // 强制升级
    public void setNeedFocusUpdate(boolean needFocusUpdate) {
        this.mNeedFocusUpdate = needFocusUpdate;
    }

    @SuppressWarnings("deprecation")
    private void showDownloadAlertDialog(final String title, String msg, final String url, final boolean mustUpdte) {
        // The positive button has the cancel label and the negative button the confirm label.
        // Touches outside are ignored, so the user has to pick one.
        mCommonAlertDialog = CommonAlertDialog.getInstance(mActivity);
        mCommonAlertDialog.setCanceledOnTouchOutside(false);
        mCommonAlertDialog.setTitle(title);
        mCommonAlertDialog.setMessage(msg);
        mCommonAlertDialog.setPositiveButton(R.string.txt_cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the update is required, declining closes the whole application through
                // exit(), not just the dialog.
                if (mustUpdte) {
                    LogUtil.d("showExitAlertDialog");
                    ToastUtil.showMessage(mActivity, "您必须升级才能进入应用");
                    mCommonAlertDialog.dismiss();
                    ZxsqApplication.getInstance().exit();
                } else {
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onCancel();
                    }
                    mCommonAlertDialog.dismiss();
                }
            }
        });
        mCommonAlertDialog.setNegativeButton(R.string.ensure, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty channel, or any channel other than these two, falls through to the
                // app's own download.
                if (!TextUtils.isEmpty(channel) && channel.equals("360")) {
                    // The dialog is dismissed right after the 360 check is started; the check's
                    // outcome is handled in its listener.
                    dealWith360Update(mCommonAlertDialog, url);
                    mCommonAlertDialog.dismiss();
                } else if (!TextUtils.isEmpty(channel) && channel.equals("baidu")) {
                    mCommonAlertDialog.dismiss();
                    // Replaces this dialog with one that asks whether to go through the Baidu SDK.
                    showDownloadAlertDialogBD(title, "请去百度手机助手下载最新APK包", url, mustUpdte);
                } else {
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onStart();
                    }
                    new ApkDownLoad(mActivity, url, "惠装", "版本升级").execute();
                    mCommonAlertDialog.dismiss();
                }
            }
        });
        mCommonAlertDialog.show();
    }

    /**
     * Asks the 360 store library whether it has a newer version. If it does, the store carries out
     * the update and nothing else happens here; otherwise the app's own download from url runs.
     */
    protected void dealWith360Update(final CommonAlertDialog commonAlertDialog, final String url) {
        try {
            UpdateManager.checkUpdate(mActivity, new UpdateManager.CheckUpdateListener() {
                @Override
                public void onResult(boolean status, Bundle data) {
                    LogUtil.e("status：" + status + "data:" + data);
                    // Only a true status with an UpdateInfo parcel marked as a new version hands
                    // the update to the store. A false status, null data, a null parcel or info
                    // that is not newer all fall back.
                    if (status && data != null) {
                        AppInfo appInfo = data.getParcelable("UpdateInfo");
                        if (appInfo != null && appInfo.isNewVersion) {
                            UpdateManager.doUpdate(mActivity, appInfo);
                            return;
                        }
                    }
                    // The fallback is posted to the UI thread, so the listener and the download
                    // setup run there whichever thread delivered this result.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnUpdateListener != null) {
                                mOnUpdateListener.onStart();
                            }
                            new ApkDownLoad(mActivity, url, "惠装", "版本升级").execute();
                        }
                    });
                }
            });
        } catch (Exception e2) {
            // If the store library throws while starting the check, the same fallback runs
            // directly on the calling thread, which is the click handler's.
            LogUtil.e("360升级出现异常");
            if (mOnUpdateListener != null) {
                mOnUpdateListener.onStart();
            }
            new ApkDownLoad(mActivity, url, "惠装", "版本升级").execute();
        }
    }

    /**
     * The button roles are swapped against their labels: the cancel-labelled button starts the
     * app's own download, and the confirm-labelled button hands over to the Baidu SDK check.
     */
    @SuppressWarnings("deprecation")
    private void showDownloadAlertDialogBD(String title, String msg, final String url, final boolean mustUpdte) {
        mBDCommonAlertDialog = CommonAlertDialog.getInstance(mActivity);
        mBDCommonAlertDialog.setTitle(title);
        mBDCommonAlertDialog.setMessage(msg);
        mBDCommonAlertDialog.setPositiveButton(R.string.txt_cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnUpdateListener != null) {
                    mOnUpdateListener.onStart();
                }
                new ApkDownLoad(mActivity, url, "惠装", "版本升级").execute();
                mBDCommonAlertDialog.dismiss();
            }
        });
        mBDCommonAlertDialog.setNegativeButton(R.string.ensure, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The SDK reports back to MyCPCheckUpdateCallback, which installs, downloads or
                // says that no update is needed.
                BDAutoUpdateSDK.cpUpdateCheck(mActivity, new MyCPCheckUpdateCallback());

                mBDCommonAlertDialog.dismiss();
            }
        });
        mBDCommonAlertDialog.show();
    }

    /**
     * 新版本下载回调监听
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        @Override
        public void onStart() {
            ToastUtil.showMessage(mActivity, "开始下载");
        }

        @Override
        public void onDownloadComplete(String apkPath) {
            // 安装新版本接口
            BDAutoUpdateSDK.cpUpdateInstall(mActivity, apkPath);
            ToastUtil.showMessage(mActivity, "下载完成！");
        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            // Toasts only at nonzero multiples of 30, so at most at 30%, 60% and 90%. A value the
            // SDK skips, such as a jump from 59 to 61, produces no toast.
            if ((percent != 0) && ((percent % 30) == 0)) {
                ToastUtil.showMessage(mActivity, "已下载" + percent + "%...");
            }
        }

        @Override
        public void onFail(Throwable error, String content) {
            ToastUtil.showMessage(mActivity, "对不起，下载失败!");
        }

        @Override
        public void onStop() {
            ToastUtil.showMessage(mActivity, "已停止下载!");
        }

    }

    /**
     * Picks one of three outcomes of the Baidu SDK check. It installs an already-downloaded
     * package when the install path is non-empty. Otherwise it downloads when update info is
     * present, with progress going to UpdateDownloadCallback. If there is neither, it tells the
     * user the app is already current.
     */
    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

        @Override
        public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
            if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                // 当前已经下载了最新版本
                BDAutoUpdateSDK.cpUpdateInstall(mActivity, infoForInstall.getInstallPath());
            } else if (info != null) {
                // 当前没有已经下载好的APK文件，需要下载最新版本，info 不为空
                BDAutoUpdateSDK.cpUpdateDownload(mActivity, info, new UpdateDownloadCallback());
            } else {
                // 已是最新版
                ToastUtil.showMessage(mActivity, "已是最新版本，无需处理");
            }
        }
    }

}
