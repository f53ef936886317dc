/*
 * Queues a crash report. crashPush takes the crash text and attaches the stored push-other map.
 * setCrashData fills app, device, phone model and version, location, user and time fields, adds
 * the device uuid and stamps a seqid from the shared PreferenceConfig counter. It saves the
 * compact JSON to the PushService queue and calls push2Server. It writes to the same queue and
 * counter as ActiveUtil and CodeUtil.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.Crash;
import com.cylerio.zxsq.push.PushService;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *崩溃的时候记录崩溃日志
 *
 */

public class CrashUtil {
	private static CrashUtil mCrashUtil;
	private final String CRASH_TAG="CRASH_HZ";
	//崩溃的类型
	private final int CRASH_TYPE=6;
	
	
	private CrashUtil(){
		
	}
	
	public static CrashUtil getCrashUtil(){
		if(mCrashUtil==null){
			mCrashUtil=new CrashUtil();
		}
		return mCrashUtil;
	}
	
	
	
	public void crashPush(String crashInfo){
		Crash crash=new Crash();
		crash.setCrashinfo(crashInfo);
		crash.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil.getPushOther()));
		setCrashData(crash);
	}
	
	private void setCrashPushData(Crash crash){
		crash.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(), ZxsqApplication.getInstance().getPackageInfo().versionName));
		crash.setChannel(NewBuryUtil.getChannel());
		crash.setSiteid(NewBuryUtil.getSiteId());
		// Type 6 and the CRASH_HZ tag mark the record. pageid is fixed at 0 because crashPush
		// receives no page id.
		crash.setType(CRASH_TYPE);
		// The timestamp is the moment this method assembles the record.
		long timestamp = System.currentTimeMillis();
		crash.setTimestamp(timestamp);
		crash.setPageid(0);
		crash.setMachineid(NewBuryUtil.getMachineId());
		crash.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication
				.getInstance().getApplicationContext()));
		crash.setPlatform(NewBuryUtil.getPlatform());
		crash.setMtype(NewBuryUtil.getPhoneType());
		crash.setMversion(NewBuryUtil.getPhoneVersion());
		crash.setLat(NewBuryUtil.getLat());
		crash.setLng(NewBuryUtil.getLng());
		crash.setUserid(NewBuryUtil.getUserId());
		crash.setTag(CRASH_TAG);
	}


	/**
	 * 把设备uuid存到other里面
	 * @param crash
	 */
	public void setUuidInOther(Crash crash){
		Map<String,String> other=crash.getOther();
		// A null map becomes a new map with only the uuid. A non-null map is updated in place, and
		// an existing uuid entry is left as it is.
		if(other==null){
			other=new HashMap<>();
			other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
		}else{
			if(!other.containsKey(NewBuryUtil.DEVICE_UUID)){
				other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			}
		}
		crash.setOther(other);
	}
	
	
	private void setCrashData(Crash crash){
		setCrashPushData(crash);
		setUuidInOther(crash);
		String skey = NewBuryUtil.getSkey();
		if (TextUtils.isEmpty(skey)) {
			skey = "";
		}
		// Example: a stored count of 99 with skey s saves 100 back and gives seqid s_100.
		int mCount = PreferenceConfig.getStatisticsCounter();
		mCount++;
		PreferenceConfig.setStatisticsCounter(mCount);
		String seqId = skey + "_"
				+ mCount;
		crash.setSeqid(seqId);
		Push push = new Push();
		push.setData(JSON.toJSONString(crash,false));
		PushService.getPushService().savePush(push);
		NewBuryUtil.getInstance().push2Server(true);
		LogUtil.e(AppConstants.PUSH_LOG_NAME,"====计数器："+mCount);
	}
}
