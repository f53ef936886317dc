/*
 * Builds code-timing events for a second push queue. code2Push takes a class or method name, start
 * and end times, a result code and a request string, plus the extra map parsed from NewBuryUtil's
 * stored push-other JSON. setCodeData then fills common fields, adds the device uuid and stamps a
 * sequence id. The JSON goes to PushService2 as a Push2 and triggers push2Server2, whereas
 * CodeUtil uses PushService, Push and push2Server. The counter is the same PreferenceConfig value
 * that the other three builders increment.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.Code2;
import com.cylerio.zxsq.push.PushService2;
import com.cylerio.zxsq.push.db2.Push2;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼装代码的埋点
 *
 */
public class Code2Util {
    private static Code2Util mCodeUtil;
    private final String CODE_TAG="CODE2_HZ";
    //代码的类型
    private final int CODE_TYPE=5;


    private Code2Util(){

    }

    public static Code2Util getCodeUtil(){
        if(mCodeUtil==null){
            mCodeUtil=new Code2Util();
        }
        return mCodeUtil;
    }

    /**
     * 只针对Android代码
     * @param className 类名或则方法名
     * @param stime 开始时间
     * @param etime 结束时间
     * @param code 返回码
     * @param request 参数，只针对服务端
     */
    public void code2Push(String className, long stime, long etime, int code, String request){

        Code2 codeBean=new Code2();
        codeBean.setClassName(className);
        codeBean.setStime(stime);
        codeBean.setEtime(etime);
        codeBean.setCode(code);
        codeBean.setRequest(request);
        // The extra map is parsed from NewBuryUtil's stored push-other string; setUuidInOther adds
        // the uuid to it afterwards.
        codeBean.setOther(NewBuryUtil.getPushOtherFromJsonString(NewBuryUtil.getPushOther()));
        setCodeData(codeBean);
    }

    /**
     * 关于code的通用信息
     * @param code
     */
    private void setCodePushData(Code2 code){
        // No timestamp or location is set; the record carries the caller's stime and etime
        // instead.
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

    /**
     * 把设备uuid存到other里面
     * @param code
     */
    public void setUuidInOther(Code2 code){
        Map<String,String> other=code.getOther();
        if(other==null){
            other=new HashMap<>();
            other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
        }else{
            //若other里面有这个字段，以前先前的为准，若无，则添加
            if(!other.containsKey(NewBuryUtil.DEVICE_UUID)){
                other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
            }
        }
        code.setOther(other);
    }

    private void setCodeData(Code2 code){
        setCodePushData(code);
        setUuidInOther(code);
        String skey = NewBuryUtil.getSkey();
        if (TextUtils.isEmpty(skey)) {
            skey = "";
        }
        // Example: with the counter at 7 and skey k1, it becomes 8 and seqid is k1_8. The next
        // event from any of the four builders gets 9.
        int mCount = PreferenceConfig.getStatisticsCounter();
        mCount++;
        PreferenceConfig.setStatisticsCounter(mCount);
        String seqId = skey + "_"
                + mCount;
        LogUtil.e(AppConstants.PUSH_LOG_NAME, "====Code的seqId："+seqId);
        code.setSeqid(seqId);
        Push2 push = new Push2();
        // Saved as compact JSON in the second store, and only then is push2Server2 called for that
        // queue.
        push.setData(JSON.toJSONString(code,false));
        PushService2.getPushService().savePush2(push);
        LogUtil.e(AppConstants.PUSH_LOG_NAME,"====计数器："+mCount);
        NewBuryUtil.getInstance().push2Server2(true);
    }
}
