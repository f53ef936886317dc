/*
 * Records an app start for a given class name as a type-0 analytics record, tagged and filled with
 * app, device, location, site and user fields from NewBuryUtil. Its other map comes from
 * NewBuryUtil.getPushOther() and is given a device UUID entry when it lacks one. Once a seqid is
 * drawn from the shared persisted counter, the record is serialized and given to
 * PushService2.savePush2, then NewBuryUtil.push2Server2(true) is called. Unlike its siblings it
 * writes no counter log.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.push.InitiatorApp;
import com.cylerio.zxsq.push.PushService2;
import com.cylerio.zxsq.push.db2.Push2;

import java.util.HashMap;
import java.util.Map;

/**
 * 1.程序启动
 */

public class InitiatorAppUtil {
	
	private final String INITIATORAPP_TAG = "START_HZ";
	private final int INITIATORAPP_TYPE = 0;
	/**
	 * Created lazily by getInitiatorAppUtil and then reused.
	 */
	private static InitiatorAppUtil mInitiatorAppUtil;
	private InitiatorAppUtil(){
		
	}
	
	public static InitiatorAppUtil getInitiatorAppUtil(){
		if(mInitiatorAppUtil == null){
			mInitiatorAppUtil = new InitiatorAppUtil();
		}
		return mInitiatorAppUtil;
	}
	
	/**
	 * 发送数据
	 * @param className 类名
	 */

	public void initiatorAppPush(String className){
		InitiatorApp ipp = new InitiatorApp();
		ipp.setClassName(className);
		ipp.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil.getPushOther()));
		setInitiatorAppData(ipp);
	}

	private void setInitiatorAppPushData(InitiatorApp ipp){
		// The app id is derived from the app type and the installed package's versionName.
		ipp.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(), ZxsqApplication.getInstance().getPackageInfo().versionName));
		ipp.setChannel(NewBuryUtil.getChannel());
		long ts = System.currentTimeMillis();//设置当前的时间戳
		ipp.setTimestamp(ts);
		ipp.setLat(NewBuryUtil.getLat());
		ipp.setLng(NewBuryUtil.getLng());
		ipp.setMachineid(NewBuryUtil.getMachineId());
		ipp.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication.getInstance().getApplicationContext()));
		ipp.setPlatform(NewBuryUtil.getPlatform());
		ipp.setSiteid(NewBuryUtil.getSiteId());
		ipp.setUserid(NewBuryUtil.getUserId());
		ipp.setType(INITIATORAPP_TYPE);
		ipp.setTag(INITIATORAPP_TAG);
	}

	/**
	 * 设置uuid进入other中
	 */	
	public void setUuidInOther(InitiatorApp ipp){
		Map<String, String> other = ipp.getOther();
		if(other == null){
			other = new HashMap<String, String>();
			other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			
		}else{
			// Existing UUID entries are left untouched.
			if(!other.containsKey(NewBuryUtil.DEVICE_UUID)){
				other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			}
		}
		ipp.setOther(other);
	}

	private void setInitiatorAppData(InitiatorApp ipp){
		setInitiatorAppPushData(ipp);
		//将uuid放到other中去
		setUuidInOther(ipp);
		String sKey = NewBuryUtil.getSkey();
		if(TextUtils.isEmpty(sKey)){
			sKey = "";
		}
		// The counter is shared with every record type in this package, so a start recorded right
		// after a page view with seqid "s_5" gets "s_6" if nothing else was recorded between them
		// and sKey is unchanged.
		int counter = PreferenceConfig.getStatisticsCounter();
		counter = counter +1;
		PreferenceConfig.setStatisticsCounter(counter);
		String seqId = sKey + "_" + counter;
		ipp.setSeqid(seqId);
		Push2 push = new Push2();
		// Must follow setSeqid, since the JSON is fixed here.
		push.setData(JSON.toJSONString(ipp, false));
		PushService2.getPushService().savePush2(push);
		NewBuryUtil.getInstance().push2Server2(true);
	}
	

}
