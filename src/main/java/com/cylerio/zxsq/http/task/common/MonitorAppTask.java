/*
 * Reports an error to the errormsg endpoint on PUSH_URL_FIVE by posting one data parameter that
 * holds a serialized JSON object. The constructor combines the caller's errtype and detail with
 * the app id, site, network type, channel and machine id, all taken from NewBuryUtil and the
 * application singleton. It also adds the user id when a user is logged in.
 */
package com.cylerio.zxsq.http.task.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;

public class MonitorAppTask extends AbstractHttpTask<String> {

    public MonitorAppTask(String taskTag, String errtype, String detail) {
        super(taskTag);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errtype", errtype);
        jsonObject.put("detail", detail);
        // Appending "" makes the app id a string field in the JSON.
        jsonObject.put("appid", NewBuryUtil.getAppid(NewBuryUtil.getApptype(), NewBuryUtil.getVersionName()) + "");
        jsonObject.put("platform", 1);
        jsonObject.put("siteid", Integer.valueOf(NewBuryUtil.getSiteId()));
        jsonObject.put("network", Integer.valueOf(NewBuryUtil.GetNetworkType(ZxsqApplication.getInstance())));
        jsonObject.put("channel", NewBuryUtil.getChannel());
        // The userid key is left out entirely when no user is present, and convertToInt is given 0
        // as its fallback.
        if (ZxsqApplication.getInstance().getUser_2() != null) {
            jsonObject.put("userid", SecurityConverUtil.convertToInt(ZxsqApplication.getInstance().getUser_2().getUser_id(), 0));
        }
        jsonObject.put("machineid", NewBuryUtil.getMachineId());
        // The whole object travels as one JSON text under the single data key, not as separate
        // form fields.
        mRequestParams.put("data", jsonObject.toString());
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.PUSH_URL_FIVE + "/errormsg.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
