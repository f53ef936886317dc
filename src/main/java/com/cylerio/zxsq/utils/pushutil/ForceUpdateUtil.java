/*
 * Records a version upgrade as a type-8 analytics record holding the previous and new version. It
 * also carries the app, device, location and user fields NewBuryUtil supplies and an other map
 * that is given the device UUID. Unlike the type-2 and page-view paths it uses the first push
 * pipeline: the JSON goes to PushService.savePush and is followed by
 * NewBuryUtil.push2Server(true).
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.ForceUpdate;
import com.cylerio.zxsq.push.PushService;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ForceUpdateUtil {

	private final String FORCEUPDATE_TAG = "UPDATE_HZ";
	private final int FORCEUPDATE_TYPE = 8;
	/**
	 * Built on the first getForceUpdateUtil call and reused afterwards.
	 */
	private static ForceUpdateUtil mForceUpdateUtil;

	private ForceUpdateUtil() {

	}

	public static ForceUpdateUtil getForceUpdateUtil() {
		if (mForceUpdateUtil == null) {
			mForceUpdateUtil = new ForceUpdateUtil();
		}
		return mForceUpdateUtil;
	}

	/**
	 * 
	 * @param oversion
	 *            上一版本
	 * @param nversion
	 *            升级后的版本
	 */
	public void forceUpdatePush(String oversion, String nversion) {
		ForceUpdate fp = new ForceUpdate();
		// Other starts from NewBuryUtil.getPushOther(), parsed into a map; there is no overload
		// taking caller data.
		fp.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil
				.getPushOther()));
		fp.setOversion(oversion);
		fp.setNversion(nversion);
		setForceUpdateData(fp);
	}

	private void setForceUpdatePushData(ForceUpdate fp) {
		fp.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(),
				ZxsqApplication.getInstance().getPackageInfo().versionName));
		fp.setChannel(NewBuryUtil.getChannel());
		long ts = System.currentTimeMillis();// 设置当前的时间戳
		fp.setTimestamp(ts);
		fp.setPlatform(NewBuryUtil.getPlatform());
		fp.setMachineid(NewBuryUtil.getMachineId());
		fp.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication.getInstance()
				.getApplicationContext()));
		fp.setType(FORCEUPDATE_TYPE);
		fp.setLat(NewBuryUtil.getLat());
		fp.setLng(NewBuryUtil.getLng());
		fp.setUserid(NewBuryUtil.getUserId());
		fp.setTag(FORCEUPDATE_TAG);
	}

	/**
	 * 设置uuid进入other中
	 */
	public void setUuidInOther(ForceUpdate fp) {
		Map<String, String> other = fp.getOther();
		if (other == null) {
			other = new HashMap<String, String>();
			other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());

		} else {
			// An existing UUID entry wins over the value from NewBuryUtil.getUuid().
			if (!other.containsKey(NewBuryUtil.DEVICE_UUID)) {
				other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			}
		}
		fp.setOther(other);
	}

	private void setForceUpdateData(ForceUpdate fp) {
		setForceUpdatePushData(fp);
		// 将uuid放到other中去
		setUuidInOther(fp);
		String sKey = NewBuryUtil.getSkey();
		if (TextUtils.isEmpty(sKey)) {
			sKey = "";
		}
		// Bumps the same persisted counter as the other utilities before building the seqid, so
		// sKey "k1" and a stored 7 give 8 saved back and seqid "k1_8".
		int counter = PreferenceConfig.getStatisticsCounter();
		counter = counter + 1;
		PreferenceConfig.setStatisticsCounter(counter);
		String seqId = sKey + "_" + counter;
		fp.setSeqid(seqId);
		Push push = new Push();
		// Every field, seqid included, must be set before this snapshot is taken.
		push.setData(JSON.toJSONString(fp, false));
		PushService.getPushService().savePush(push);
		// Runs after savePush, so the new record has already been handed over when push2Server is
		// called.
		NewBuryUtil.getInstance().push2Server(true);
		LogUtil.e(AppConstants.PUSH_LOG_NAME, "====计数器：" + counter);
	}
}
