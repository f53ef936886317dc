/*
 * Posts an update check to the fixApp endpoint under NEW_BASE_URL and decodes the reply into a
 * NewVersionInfo. The constructor sends the caller's site_id and phone along with the installed
 * versionName, a fixed app_type of "6", an empty app_id and the channel from NewBuryUtil.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.common.NewVersionInfo;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.lgmshare.http.netroid.RequestParams;

/**
 * 检测更新Task
 */
public class NewGetVersionTask extends AbstractHttpTask<NewVersionInfo> {

    /**
     * Keeps the constructor's context publicly reachable; nothing in this class reads it.
     */
    public Context mContext;

    public NewGetVersionTask(Context context, String site_id, String phone) {
        super(context);
        mContext = context;
        // A fresh RequestParams replaces the base one before any entry is put.
        mRequestParams = new RequestParams();
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("phone", phone);
        mRequestParams.put("version", ZxsqApplication.getInstance().getPackageInfo().versionName);
        mRequestParams.put("app_type", "6");
        mRequestParams.put("app_id", "");
        mRequestParams.put("channel_name", NewBuryUtil.getChannel());
    }

    @Override
    public NewVersionInfo parse(String data) {
        return JSON.parseObject(data, NewVersionInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/common/AppUpdate/fixApp.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }

}
