/*
 * Turns a class and method name into a type-2 analytics record. NewBuryUtil supplies its app,
 * device, location, site and user fields, and the record's other map is made to carry the device
 * UUID before it gets a sequence id. The three cvPush overloads differ only in where other comes
 * from. Each ends in setCvData, which serializes the record, hands it to PushService2.savePush2
 * and then calls NewBuryUtil.push2Server2(true).
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.Cv2;
import com.cylerio.zxsq.push.PushService2;
import com.cylerio.zxsq.push.db2.Push2;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class Cv2Util {
	
	private final String CV_TAG = "CV2_HZ";
	private final int CV_TYPE = 2;
	/**
	 * Made by the first getCvUtil call and returned by every later one.
	 */
	private static Cv2Util mCvUtil;
	
	private Cv2Util(){
		
	}
	
	public static Cv2Util getCvUtil(){
		if(mCvUtil == null){
			mCvUtil = new Cv2Util();
		}
		return mCvUtil;
	}
	
	/**
	 * 发送数据
	 * @param className 类名
	 * @param methodName 方法名
	 */

	public void cvPush(String className,String methodName){
		Cv2 cv = new Cv2();
		cv.setClassName(className);
		cv.setMethodName(methodName);
		// With no caller data, other is parsed from NewBuryUtil.getPushOther(); the String
		// overload below runs caller JSON through the same parser.
		cv.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil.getPushOther()));
		setCvData(cv);
	}
	
	public void cvPush(String className,String methodName,String other){
		Cv2 cv = new Cv2();
		cv.setClassName(className);
		cv.setMethodName(methodName);
		cv.setOther(NewBuryUtil.getPushOtherFromJsonString(other));
		setCvData(cv);
	}

	/**
	 * 发送数据
	 * @param className 类名
	 * @param methodName 方法名
	 * @param other 其它参数
	 */

	public void cvPush(String className,String methodName,Map<String,String> other){
		Cv2 cv = new Cv2();
		cv.setClassName(className);
		cv.setMethodName(methodName);
		cv.setOther(other);
		setCvData(cv);
	}
	
	private void setCvPushData(Cv2 cv){
		cv.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(), ZxsqApplication.getInstance().getPackageInfo().versionName));
		cv.setChannel(NewBuryUtil.getChannel());
		long ts = System.currentTimeMillis();//设置当前的时间戳
		cv.setTimestamp(ts);
		cv.setLat(NewBuryUtil.getLat());
		cv.setLng(NewBuryUtil.getLng());
		cv.setMachineid(NewBuryUtil.getMachineId());
		cv.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication.getInstance().getApplicationContext()));
		cv.setPlatform(NewBuryUtil.getPlatform());
		cv.setSiteid(NewBuryUtil.getSiteId());
		cv.setUserid(NewBuryUtil.getUserId());
		cv.setType(CV_TYPE);
		cv.setTag(CV_TAG);
	}
	
	/**
	 * 设置uuid进入other中
	 */
	public void setUuidInOther(Cv2 cv){
		Map<String, String> other = cv.getOther();
		if(other == null){
			other = new HashMap<String, String>();
			other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			
		}else{
			// A UUID the caller already supplied is kept; only a missing one is filled in.
			if(!other.containsKey(NewBuryUtil.DEVICE_UUID)){
				other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
			}
		}
		cv.setOther(other);
	}
	
	private void setCvData(Cv2 cv){
		if(cv != null){
			setCvPushData(cv);
			//将uuid放到other中去
			setUuidInOther(cv);
			String sKey = NewBuryUtil.getSkey();
			if(TextUtils.isEmpty(sKey)){
				sKey = "";
			}
			// The counter in PreferenceConfig is shared with every record-building utility here,
			// so all event types draw seqids from one rising sequence; with sKey "abc" and a
			// stored 41, 42 is saved and the seqid is "abc_42".
			int counter = PreferenceConfig.getStatisticsCounter();
			counter = counter +1;
			PreferenceConfig.setStatisticsCounter(counter);
			String seqId = sKey + "_" + counter;
			cv.setSeqid(seqId);
			Push2 push = new Push2();
			// Serialization comes last because the JSON string is a snapshot, so a field set after
			// this line would not reach the saved record.
			push.setData(JSON.toJSONString(cv, false));
			PushService2.getPushService().savePush2(push);
			LogUtil.e(AppConstants.PUSH_LOG_NAME, "====计数器："+counter);
			NewBuryUtil.getInstance().push2Server2(true);
		}
	}
}
