/*
 * Decides whether a new app version is on offer and, if so, opens the update screen. The
 * constructor keeps the context and the result root and pulls the version data out of the root at
 * once, so the root must not be null. updataVersion then checks that data, rewrites a few of its
 * fields, builds the APK download address and starts UpdataDialog with the root in a Bundle.
 */
package com.cylerio.zxsq.http.parser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.common.NewVersionInfo;
import com.cylerio.zxsq.http.bean.updataversion.Version_Info_Root;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BuryUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.dialog.UpdataDialog;

/**
 * 新版本判断，显示
 */
public class UpdataParser {

    private static UpdataParser Instance;
    private Context mContext;
    private String ClassName;
    private Version_Info_Root mResultRoot;
    private NewVersionInfo result;
    private UpdataDialog mUpdataDialogActivity;

    public UpdataParser(Context Context, Version_Info_Root resultRoot, String className) {
        mContext = Context;
        ClassName = className;
        mResultRoot = resultRoot;
        // The data is read once here, so later changes to the root object are not seen by
        // updataVersion.
        result = mResultRoot.getData();
    }

    /**
     * Each call builds a new object from its context, resultRoot and className; none is kept
     * statically.
     */
    public static UpdataParser getInstance(Context Context, Version_Info_Root resultRoot, String className) {
        return new UpdataParser(Context, resultRoot, className);
    }


    public void updataVersion() {
        // Does nothing while an update dialog held by this instance is still showing, so repeated
        // calls do not stack dialogs.
        if (mUpdataDialogActivity != null && mUpdataDialogActivity.isShowing()) {
            return;
        }
        // An update is offered only when there is data, a non-empty version and a type equal to
        // "version".
        if (result != null && !TextUtils.isEmpty(result.getVersion()) && result.getType().equals("version")) {
            // 下载APK文件
            result.setDesc(";");
            result.setIs_fore("2");
            String mChannelName = NewBuryUtil.getChannel();
            String version = result.getVersion();
            StringBuilder appUrl = new StringBuilder();
            // The download path repeats the channel and version. For channel "abc" and version
            // "2.1.0" the URL ends in /app/abc/2.1.0/abc_2.1.0.apk.
            appUrl.append("https://img.example/app/").append(mChannelName)
                    .append("/").append(version).append("/").append(mChannelName).append("_")
                    .append(version).append(".apk");
            result.setDown_url(appUrl.toString());
            Bundle bundle = new Bundle();
            // The dialog receives the whole root under the key "data", not only the version
            // record.
            bundle.putSerializable("data", mResultRoot);
            // mContext is cast to Activity, so the context passed to getInstance must be an
            // Activity.
            ActivityUtil.next((Activity) mContext, UpdataDialog.class, bundle, false);
        }
    }


    private String getVersion(String appVer) {
        String ver = "";
        int count = BuryUtil.getSpotCount(appVer);
        if (count < 3) {
            ver = appVer;
        } else if (count == 3) {
            int index = appVer.lastIndexOf(".");
            ver = appVer.substring(0, index);
        } else {
            ver = "";
        }
        return ver;
    }


    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }
}
