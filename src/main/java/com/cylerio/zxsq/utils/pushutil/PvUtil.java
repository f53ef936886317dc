/*
 * Records a page view as a type-1 analytics record holding a start time, end time and class name,
 * plus app, device, location, site and user fields from NewBuryUtil. The two pvPush overloads
 * differ only in the other map: one parses NewBuryUtil.getPushOther(), the other takes the
 * caller's map. Both end in setpvData, where a UUID is ensured and a seqid is drawn from the
 * persisted counter shared with the other utilities. The JSON then goes to PushService2.savePush2
 * before NewBuryUtil.push2Server2(true) is called.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.PushService2;
import com.cylerio.zxsq.push.Pv;
import com.cylerio.zxsq.push.db2.Push2;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class PvUtil {

	private final String PV_TAG = "PV2_HZ";
	private final int PV_TYPE = 1;
	/**
	 * Created on the first getPvUtil call and returned thereafter.
	 */
	private static PvUtil mPvUtil;

	private PvUtil() {

	}

	public static PvUtil getPvUtil() {
		if (mPvUtil == null) {
			mPvUtil = new PvUtil();
		}
		return mPvUtil;
	}

	/**
	 * 发送数据
	 * 
	 * @param sTime
	 *            开始时间
	 * @param eTime
	 *            结束时间
	 * @param className
	 *            类名
	 */

	public void pvPush(long sTime, long eTime, String className) {
		Pv pv = new Pv();
		// Start and end times are stored as given; nothing here checks that eTime is not before
		// sTime.
		pv.setStime(sTime);
		pv.setEtime(eTime);
		pv.setClassName(className);
		pv.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil
				.getPushOther()));
		setpvData(pv);
	}

	/**
	 * 发送数据
	 * 
	 * @param sTime
	 *            开始时间
	 * @param eTime
	 *            结束时间
	 * @param className
	 *            类名
	 * @param other
	 *            其它参数
	 */

	public void pvPush(long sTime, long eTime, String className,
			Map<String, String> other) {
		Pv pv = new Pv();
		pv.setStime(sTime);
		pv.setEtime(eTime);
		pv.setClassName(className);
		// A null map is allowed; setUuidInOther replaces it with a new map holding only the UUID.
		pv.setOther(other);
		setpvData(pv);
	}

	private void setPvPushData(Pv pv) {
		pv.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(),
				ZxsqApplication.getInstance().getPackageInfo().versionName));
		pv.setChannel(NewBuryUtil.getChannel());
		pv.setLat(NewBuryUtil.getLat());
		pv.setLng(NewBuryUtil.getLng());
		pv.setMachineid(NewBuryUtil.getMachineId());
		pv.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication.getInstance()
				.getApplicationContext()));
		pv.setPlatform(NewBuryUtil.getPlatform());
		pv.setSiteid(NewBuryUtil.getSiteId());
		pv.setUserid(NewBuryUtil.getUserId());
		pv.setType(PV_TYPE);
		pv.setTag(PV_TAG);
	}

	/**
	 * 设置uuid进入other中
	 */
	public void setUuidInOther(Pv pv) {
		Map<String, String> other = pv.getOther();
		if (other == null) {
			other = new HashMap<String, String>();
			other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());

		} else {
			// A caller-supplied UUID takes precedence over NewBuryUtil.getUuid().
			if (!other.containsKey(NewBuryUtil.DEVICE_UUID)) {
				other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			}
		}
		pv.setOther(other);
	}

	private void setpvData(Pv pv) {
		setPvPushData(pv);
		//将uuid放到other中去
		setUuidInOther(pv);
		String sKey = NewBuryUtil.getSkey();
		if(TextUtils.isEmpty(sKey)){
			sKey = "";
		}
		// With sKey "pv" and a stored 3, 4 is saved and the seqid logged below is "pv_4".
		int counter = PreferenceConfig.getStatisticsCounter();
		counter = counter +1;
		PreferenceConfig.setStatisticsCounter(counter);
		String seqId = sKey + "_" + counter;
		LogUtil.e("=============PV的seqId:"+seqId);
		pv.setSeqid(seqId);
		Push2 push = new Push2();
		// Built after setSeqid so the stored JSON carries it.
		push.setData(JSON.toJSONString(pv, false));
		PushService2.getPushService().savePush2(push);
		LogUtil.e(AppConstants.PUSH_LOG_NAME, "====计数器："+counter);
		NewBuryUtil.getInstance().push2Server2(true);
	}
}
