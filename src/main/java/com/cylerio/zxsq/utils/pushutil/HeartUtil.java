/*
 * Emits a heartbeat: a type-4 analytics record with no event-specific fields beyond other, which
 * is parsed from NewBuryUtil.getPushOther() and given the device UUID if absent. Like the
 * version-upgrade path, it goes through PushService.savePush followed by
 * NewBuryUtil.push2Server(true). It shares the persisted sequence counter with every other record
 * type here.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.Heart;
import com.cylerio.zxsq.push.PushService;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 心跳包
 */
public class HeartUtil {

	private final String HEART_TAG = "HEART_HZ";
	private final int HEART_TYPE = 4;
	/**
	 * Single instance, created on the first getHeartUtil call.
	 */
	private static HeartUtil mHeartUtil;

	private HeartUtil() {

	}

	public static HeartUtil getHeartUtil() {
		if (mHeartUtil == null) {
			mHeartUtil = new HeartUtil();
		}
		return mHeartUtil;
	}

	public void heartPush() {
		Heart lp = new Heart();
		lp.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil
				.getPushOther()));
		setHeartData(lp);
	}

	private void setHeartPushData(Heart lp) {
		lp.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(),
				ZxsqApplication.getInstance().getPackageInfo().versionName));
		lp.setChannel(NewBuryUtil.getChannel());
		long ts = System.currentTimeMillis();// 设置当前的时间戳
		lp.setTimestamp(ts);
		lp.setLat(NewBuryUtil.getLat());
		lp.setLng(NewBuryUtil.getLng());
		lp.setMachineid(NewBuryUtil.getMachineId());
		lp.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication.getInstance()
				.getApplicationContext()));
		lp.setPlatform(NewBuryUtil.getPlatform());
		lp.setSiteid(NewBuryUtil.getSiteId());
		lp.setUserid(NewBuryUtil.getUserId());
		lp.setType(HEART_TYPE);
		lp.setTag(HEART_TAG);
	}

	/**
	 * 设置uuid进入other中
	 */
	public void setUuidInOther(Heart lp) {
		Map<String, String> other = lp.getOther();
		if (other == null) {
			other = new HashMap<String, String>();
			other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());

		} else {
			// Only adds the UUID when the parsed map lacks one.
			if (!other.containsKey(NewBuryUtil.DEVICE_UUID)) {
				other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			}
		}
		lp.setOther(other);
	}

	private void setHeartData(Heart lp) {
		setHeartPushData(lp);
		// 将uuid放到other中去
		setUuidInOther(lp);
		String sKey = NewBuryUtil.getSkey();
		if (TextUtils.isEmpty(sKey)) {
			sKey = "";
		}
		// Read, incremented and written back before use, so a stored value of 99 yields seqid sKey
		// + "_100" and leaves 100 for the next record of any type.
		int counter = PreferenceConfig.getStatisticsCounter();
		counter = counter + 1;
		PreferenceConfig.setStatisticsCounter(counter);
		String seqId = sKey + "_" + counter;
		lp.setSeqid(seqId);
		Push push = new Push();
		// Serialized only after the seqid is set, so the stored JSON includes it.
		push.setData(JSON.toJSONString(lp, false));
		PushService.getPushService().savePush(push);

		LogUtil.e(AppConstants.PUSH_LOG_NAME, "====计数器：" + counter);

		// Passes true, as every other push2Server and push2Server2 call in this package does.
		NewBuryUtil.getInstance().push2Server(true);
	}
}
