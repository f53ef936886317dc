/*
 * Serves foreman data through one shared instance: a foreman's details page, the foreman list for
 * a site and location, and the nearby-foreman list. It also converts nearby entries into the form
 * used when placing an order. The request methods build a task, attach either the caller's handler
 * or a forwarding wrapper, and send. The conversion method works only on the list it is given and
 * touches no shared state.
 */
package com.cylerio.zxsq.manager.foreman;

import android.content.Context;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.foreman.ForemanList;
import com.cylerio.zxsq.http.bean.foreman.ForemanNewDetails;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.foreman.NearForemanList;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.http.task.foreman.ForemanListTask;
import com.cylerio.zxsq.http.task.foreman.ForemanNearListTask;
import com.cylerio.zxsq.http.task.foreman.ForemanNewDetailsTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 工长相关管理
 */
public class ForemanManager {

    private static ForemanManager mInstance = null;
    /**
     * Taken from the application object when the singleton is constructed, so it holds the
     * application context rather than a screen's.
     */
    private Context mContext = ZxsqApplication.getInstance().getApplicationContext();

    /**
     * Creates the instance on the first call only. Repeated calls return the same manager.
     */
    public static ForemanManager getInstance() {
        if (mInstance == null) {
            mInstance = new ForemanManager();
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private ForemanManager() {
    }

    /**
     * 工长详情
     * @param taskTag
     * @param mForemanId
     * @param mLatitude
     * @param mLongitude
     * @param handler
     */
    public void httpRequestForemanDetails(final String taskTag,final String mForemanId, final String mLatitude, final String mLongitude, final String mSiteId, final int mPage, final ManagerResponseHandler<ForemanNewDetails> handler) {
        // The page number is turned into text before it reaches the task; page 2 becomes "2".
        // Coordinates and site id are passed through as strings.
        final ForemanNewDetailsTask foremanNewDetailsTask = new ForemanNewDetailsTask(taskTag,mForemanId, mLatitude, mLongitude, mSiteId, String.valueOf(mPage));
        // Unlike the complaint wrappers, start and finish run the base class's handling first and
        // then notify the caller. Success and failure forward directly.
        foremanNewDetailsTask.setCallBack(new AbstractHttpResponseHandler<ForemanNewDetails>() {

            @Override
            public void onSuccess(ForemanNewDetails result) {
                handler.onSuccess(result);
            }
            @Override
            public void onFailure(int code, String error) {
                handler.onFailure(code,error);
            }

            @Override
            public void onFinish() {
                // Calling super first lets the base handler finish its own work before the
                // caller's onFinish runs.
                super.onFinish();
                handler.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
                handler.onStart();
            }
        });
        foremanNewDetailsTask.send();
    }

    /**
     * 工长列表
     * @param taskTag
     * @param siteId
     * @param latitude
     * @param longitude
     * @param pageNum
     * @param type
     * @param handler
     */
    public void httpForemanList(String taskTag, String siteId, String latitude, String longitude, int pageNum,String type, final ManagerResponseHandler<ForemanList> handler) {
        // The page number is sent as text, so 1 becomes "1". The type string is passed through
        // unchanged.
        final ForemanListTask task = new ForemanListTask(taskTag,siteId,latitude,longitude,String.valueOf(pageNum), type);
        task.setCallBack(handler);
        task.send();
    }

    /**
     * 附近工长列表
     * @param taskTag
     * @param houseName
     * @param address
     * @param siteId
     * @param latitude
     * @param longitude
     * @param pageNum
     * @param handler
     */
    public void httpNearForemanList(String taskTag, String houseName, String address, String siteId, String latitude, String longitude, int pageNum, final ManagerResponseHandler<NearForemanList> handler) {
        // Builds the task from the tag, site id, house name, coordinates and address.
        final ForemanNearListTask task = new ForemanNearListTask(taskTag, siteId,houseName, latitude, longitude, address);
        task.setCallBack(handler);
        task.send();
    }

    /*将附近工长列表转换为下单用的工长列表，跳过没有工长id的项*/
    public List<ForemanToOrder> NearbyForemanConverForeman(List<NearbyForeman> nearList){
        List<ForemanToOrder> list = new ArrayList<>();
        for (NearbyForeman foreman :nearList){
            // Entries that TextUtils.isEmpty reports as having no foreman id are dropped, because
            // the ordering item needs an id.
            if (!TextUtils.isEmpty(foreman.getForeman_id())){
                ForemanToOrder man = new ForemanToOrder();
                man.setForeman_id(foreman.getForeman_id());
                // An avatar that TextUtils.isEmpty reports empty is stored as the empty string, so
                // the result never carries the original empty value.
                if (TextUtils.isEmpty(foreman.getAvatar_img())){
                    man.setAvatar_img("");
                }else {
                    man.setAvatar_img(foreman.getAvatar_img());
                }
                list.add(man);
            }
        }
        return list;
    }

}
