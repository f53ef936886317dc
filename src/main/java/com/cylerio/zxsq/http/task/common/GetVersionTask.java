/*
 * Asks the AppUpdate update endpoint under NEW_BASE_URL whether a newer build exists and decodes
 * the answer into a VersionInfo. The request carries the caller's phone, ip and site_id, the
 * installed versionName, and a channel that getChannel reads from the manifest meta-data.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.common.VersionInfo;
import com.cylerio.zxsq.utils.LogUtil;
import com.lgmshare.http.netroid.RequestParams;

/**
 * 检测更新Task
 */
public class GetVersionTask extends AbstractHttpTask<VersionInfo> {

    public GetVersionTask(Context context,String phone, String ip, String site_id) {
        super(context);


        // Starts from a new, empty RequestParams in place of the one the base constructor set up,
        // then fills the six entries below.
        mRequestParams = new RequestParams();
        mRequestParams.put("phone", phone);
        mRequestParams.put("ip", ip);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("version", ZxsqApplication.getInstance().getPackageInfo().versionName);
        mRequestParams.put("ditch", getChannel());
        mRequestParams.put("app_type", "2");
    }

    @Override
    public VersionInfo parse(String data) {
        return JSON.parseObject(data, VersionInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/common/AppUpdate/update.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    /**
     * 获取渠道信息
     */
    private String getChannel() {

        String result = "";

        ApplicationInfo info = ZxsqApplication.getInstance()
                .getApplicationInfo();

        try {
            Bundle metaData = info.metaData;

            // Bundle.getString with a default gives "" when the UMENG_CHANNEL key is absent. If
            // the app has no meta-data at all, info.metaData is null, so the exception is logged
            // and the initial "" is returned.
            result = info.metaData.getString("UMENG_CHANNEL", "");

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

        return result;
    }

}
