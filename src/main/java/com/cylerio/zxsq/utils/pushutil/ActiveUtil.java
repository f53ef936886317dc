/*
 * Records an activation event. activePush wraps the caller's site id, extra map and tag in an
 * Active bean. It then fills channel, platform, device, network, location and time fields from
 * NewBuryUtil, adds the device uuid to the extra map and stamps a sequence id. Finally it stores
 * the JSON in the PushService queue and asks NewBuryUtil to push to the server. The sequence
 * counter lives in PreferenceConfig and is shared with CodeUtil, Code2Util and CrashUtil, so their
 * ids interleave.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.Active;
import com.cylerio.zxsq.push.PushService;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活数据的推送工具
 *
 */
public class ActiveUtil {

    public static final String ACTIVE_TAG="ACTIVE_HZ";
    public static final String LBSLOCATION_TAG="LBSLOCATION_HZ";
    private static ActiveUtil mActiveUtil;
    //激活的类型
    private final int ACTIVE_TYPE=7;


    private ActiveUtil(){

    }

    public static ActiveUtil getActiveUtil(){
        if(mActiveUtil==null){
            mActiveUtil=new ActiveUtil();
        }
        return mActiveUtil;
    }

    /**
     * 激活的时候调用该方法
     * ActiveUtil.getActiveUtil().activePush(int siteId, Map<String,String> other, String tag);
     * @param siteId 页面id
     * @param other  其他的自定义的信息key-value
     * @param tag    标签
     */
    public void activePush(int siteId, Map<String,String> other, String tag){
        Active active=new Active();
        active.setSiteid(siteId);
        active.setOther(other);
        active.setTag(tag);
        setActiveData(active);
    }


    /**
     * 激活相关数据
     * @param active
     */
    private void setActivePushData(Active active){
        // Unlike the other builders, siteid and tag come from the caller and no userid is set.
        active.setAppid(NewBuryUtil.getAppid(NewBuryUtil.getApptype(), ZxsqApplication.getInstance().getPackageInfo().versionName));
        active.setChannel(NewBuryUtil.getChannel());
        active.setPlatform(NewBuryUtil.getPlatform());
        active.setMachineid(NewBuryUtil.getMachineId());
        long timestamp = System.currentTimeMillis();
        active.setTimestamp(timestamp);
        active.setNetwork(NewBuryUtil.GetNetworkType(ZxsqApplication
                .getInstance().getApplicationContext()));
        active.setType(ACTIVE_TYPE);
        active.setLat(NewBuryUtil.getLat());
        active.setLng(NewBuryUtil.getLng());
    }

    /**
     * 把设备uuid存到other里面
     * @param active
     */
    public void setUuidInOther(Active active){
        // When the map is non-null, the uuid is put into that same map object, so a map passed to
        // activePush gains the entry unless it already had one. A null map is replaced with a new
        // map holding only the uuid.
        Map<String,String> other=active.getOther();
        if(other==null){
            other=new HashMap<>();
            other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
        }else{
            if(!other.containsKey(NewBuryUtil.DEVICE_UUID)){
                other.put(NewBuryUtil.DEVICE_UUID, NewBuryUtil.getUuid());
            }
        }
        active.setOther(other);
    }


    private void setActiveData(Active active){
        setActivePushData(active);
        setUuidInOther(active);
        String skey = NewBuryUtil.getSkey();
        if (TextUtils.isEmpty(skey)) {
            skey = "";
        }
        // The counter is read, incremented and saved before the push is stored, so a number is
        // used up even if a later step throws. Example: skey abc and a stored count of 41 give
        // seqid abc_42; an empty or null skey gives _42.
        int mCount = PreferenceConfig.getStatisticsCounter();
        mCount++;
        PreferenceConfig.setStatisticsCounter(mCount);
        String seqId = skey + "_"
                + mCount;
        active.setSeqid(seqId);
        Push push = new Push();
        // fastjson with pretty formatting off, so the stored data is a compact single-line JSON
        // string.
        push.setData(JSON.toJSONString(active,false));
        PushService.getPushService().savePush(push);
        NewBuryUtil.getInstance().push2Server(true);
        LogUtil.e(AppConstants.PUSH_LOG_NAME,"====计数器："+mCount);
    }

}
