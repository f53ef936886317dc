/*
 * Records an app exit for a class name as a type-3 analytics record carrying app, device,
 * location, site and user fields from NewBuryUtil. Its other map is given the device UUID when it
 * lacks one. setleaveAppData draws a seqid from the persisted counter shared with the other
 * utilities, serializes the record, hands it to PushService2.savePush2 and logs the counter.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.LeaveApp;
import com.cylerio.zxsq.push.PushService2;
import com.cylerio.zxsq.push.db2.Push2;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 2.程序退出
 */
public class LeaveAppUtil {

	private final String LEVELAPP_TAG = "LEAVE_HZ";
	private final int LEVELAPP_TYPE = 3;
	/**
	 * Created on first use by getLeaveAppUtil.
	 */
	private static LeaveAppUtil mLeaveAppUtil;

	private LeaveAppUtil() {

	}

	public static LeaveAppUtil getLeaveAppUtil() {
		if (mLeaveAppUtil == null) {
			mLeaveAppUtil = new LeaveAppUtil();
		}
		return mLeaveAppUtil;
	}

	/**
	 * 发送数据
	 * 
	 * @param className
	 *            类名
	 */

	public void leaveAppPush(String className) {
		LeaveApp lp = new LeaveApp();
		lp.setClassName(className);
		// Other is parsed from NewBuryUtil.getPushOther(); callers cannot supply their own map
		// here.
		lp.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil
				.getPushOther()));
		setleaveAppData(lp);
	}

	private void setLeaveAppPushData(LeaveApp lp) {
		lp.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(),
				ZxsqApplication.getInstance().getPackageInfo().versionName));
		lp.setChannel(NewBuryUtil.getChannel());
		lp.setLat(NewBuryUtil.getLat());
		lp.setLng(NewBuryUtil.getLng());
		long ts = System.currentTimeMillis();// 设置当前的时间戳
		lp.setTimestamp(ts);
		lp.setMachineid(NewBuryUtil.getMachineId());
		lp.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication.getInstance()
				.getApplicationContext()));
		lp.setPlatform(NewBuryUtil.getPlatform());
		lp.setSiteid(NewBuryUtil.getSiteId());
		lp.setUserid(NewBuryUtil.getUserId());
		lp.setType(LEVELAPP_TYPE);
		lp.setTag(LEVELAPP_TAG);
	}

	/**
	 * 设置uuid进入other中
	 */
	public void setUuidInOther(LeaveApp lp) {
		Map<String, String> other = lp.getOther();
		if (other == null) {
			other = new HashMap<String, String>();
			other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());

		} else {
			// A UUID already present is kept as is.
			if (!other.containsKey(NewBuryUtil.DEVICE_UUID)) {
				other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			}
		}
		lp.setOther(other);
	}

	private void setleaveAppData(LeaveApp lp) {
		setLeaveAppPushData(lp);
		// 将uuid放到other中去
		setUuidInOther(lp);
		String sKey = NewBuryUtil.getSkey();
		if (TextUtils.isEmpty(sKey)) {
			sKey = "";
		}
		// A stored 12 becomes 13 and is saved back at once; with sKey "x" it produces seqid
		// "x_13".
		int counter = PreferenceConfig.getStatisticsCounter();
		counter = counter + 1;
		PreferenceConfig.setStatisticsCounter(counter);
		String seqId = sKey + "_" + counter;
		lp.setSeqid(seqId);
		Push2 push = new Push2();
		// The JSON snapshot is taken only once every field and the seqid are set.
		push.setData(JSON.toJSONString(lp, false));
		PushService2.getPushService().savePush2(push);

		// Logs the counter value just used for this record's seqid.
		LogUtil.e(AppConstants.PUSH_LOG_NAME, "====计数器：" + counter);
	}
}
