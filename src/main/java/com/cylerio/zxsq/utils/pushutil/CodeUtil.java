/*
 * Builds page-level code events. codePush wraps a page id, start and end times, a result code, a
 * request string and the stored push-other map in a Code bean. setCodeData adds the common app and
 * device fields and a sequence id from the shared PreferenceConfig counter. It saves the result as
 * JSON to the PushService queue and calls push2Server. Unlike Code2Util, it keys the event by page
 * id, uses the CODE_HZ tag and never adds the device uuid to the extra map.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.Code;
import com.cylerio.zxsq.push.PushService;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.utils.LogUtil;

/**
 * 拼装代码的埋点
 *
 */

public class CodeUtil {
	private static CodeUtil mCodeUtil;
	private final String CODE_TAG="CODE_HZ";
	//代码的类型
	private final int CODE_TYPE=5;
	
	
	private CodeUtil(){
		
	}
	
	public static CodeUtil getCodeUtil(){
		if(mCodeUtil==null){
			mCodeUtil=new CodeUtil();
		}
		return mCodeUtil;
	}
	
	/**
	 * @param pageId 页面id
	 * @param stime 开始时间
	 * @param etime 结束时间
	 * @param code 返回码
	 * @param request 参数
	 */
	public void codePush(int pageId, long stime, long etime, int code, String request){
		
		Code codeBean=new Code();
		codeBean.setPageid(pageId);
		codeBean.setStime(stime);
		codeBean.setEtime(etime);
		codeBean.setCode(code);
		codeBean.setRequest(request);
		codeBean.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil.getPushOther()));

		setCodeData(codeBean);
	}
	
	/**
	 * 关于code的通用信息
	 * @param code
	 */
	private void setCodePushData(Code code){
		// No timestamp or location is set here; timing comes only from the caller's stime and
		// etime.
		code.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(), ZxsqApplication.getInstance().getPackageInfo().versionName));
		code.setChannel(NewBuryUtil.getChannel());
		code.setSiteid(NewBuryUtil.getSiteId());
		code.setType(CODE_TYPE);
		code.setMachineid(NewBuryUtil.getMachineId());
		code.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication
				.getInstance().getApplicationContext()));
		code.setPlatform(NewBuryUtil.getPlatform());
		code.setUserid(NewBuryUtil.getUserId());
		code.setTag(CODE_TAG);
	}
	
	
	private void setCodeData(Code code){
		setCodePushData(code);
		// A null or empty skey falls back to an empty string, so a count of 3 gives the id _3.
		String skey = NewBuryUtil.getSkey();
		if (TextUtils.isEmpty(skey)) {
			skey = "";
		}
		// Same counter as ActiveUtil, Code2Util and CrashUtil. It is incremented and persisted
		// before the event is saved, so that number is consumed even if saving fails.
		int mCount = PreferenceConfig.getStatisticsCounter();
		mCount++;
		PreferenceConfig.setStatisticsCounter(mCount);
		String seqId = skey + "_"
				+ mCount;
		LogUtil.e(AppConstants.PUSH_LOG_NAME, "====Code的seqId："+seqId);
		code.setSeqid(seqId);
		Push push = new Push();
		push.setData(JSON.toJSONString(code,false));
		PushService.getPushService().savePush(push);
		LogUtil.e(AppConstants.PUSH_LOG_NAME,"====计数器："+mCount);
		NewBuryUtil.getInstance().push2Server(true);
	}
}
