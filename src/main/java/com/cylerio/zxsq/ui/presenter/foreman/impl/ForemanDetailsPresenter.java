/*
 * Loads one page of a foreman's details, sending the user's coordinates and the current site id,
 * and hands the reply to both the details view and its activity. The constructor needs the details
 * view to be a ForemanOnlineDetailActivity, because it is cast to reach setForemanDetails and
 * showToastMsg. The loading and failure screens are shown only for a refresh while the adapter is
 * empty. In other cases a failure rolls back the page number and shows a toast. The last non-null
 * reply is kept for getForemanDetails.
 */
package com.cylerio.zxsq.ui.presenter.foreman.impl;

import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.foreman.ForemanNewDetails;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.foreman.ForemanManager;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanAppointItemAdapter;
import com.cylerio.zxsq.ui.presenter.foreman.IForemanDetailsPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.foreman.ForemanDetailsView;
import com.cylerio.zxsq.utils.LocationUtil;

public class ForemanDetailsPresenter implements IForemanDetailsPre {

    private String taskTag;
    private ForemanNewDetails mForemanDetails;
    private NetBaseView mNetBaseView;
    private String mSiteId;
    private ForemanDetailsView mForemanDetailsView;
    private ForemanOnlineDetailActivity mActivity;
    private String mLatitude;
    private String mLongitude;
    private LatLng mMyLatLng;

    public ForemanDetailsPresenter(String taskTag, NetBaseView netBaseView,ForemanDetailsView foremanDetailsView) {
        this.taskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mForemanDetailsView = foremanDetailsView;
        // The cast throws ClassCastException if the view is any other type, so only that activity
        // can build this presenter.
        mActivity = (ForemanOnlineDetailActivity)foremanDetailsView;
    }

    @Override
    public void getForemanDetails(final boolean isRefresh, final ForemanAppointItemAdapter adapter,
                                  String mForemanId,int mPage) {
        mMyLatLng = ZxsqApplication.getInstance().getUserPoint();
        // Without a user point, the coordinates keep the values from an earlier call, or stay null
        // on the first call.
        if (mMyLatLng != null) {
            mLatitude = mMyLatLng.latitude + "";
            mLongitude = mMyLatLng.longitude + "";
        }
        SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCity();
        // Falls back to the site of a fixed default city when the used city resolves to no site.
        if (siteInfo == null) {
            siteInfo = LocationUtil.getSiteInfoByCity("成都");
        }
        mSiteId = siteInfo.getSite_id();
        ForemanManager.getInstance().httpRequestForemanDetails(taskTag, mForemanId,mLatitude,
                mLongitude,mSiteId,mPage, new ManagerResponseHandler<ForemanNewDetails>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only a refresh on an empty list replaces the screen with the loading
                        // view. Loading more pages, or refreshing data already shown, keeps the
                        // list visible.
                        if (isRefresh && adapter.getCount() == 0) {
                            mNetBaseView.showDataLoading(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(ForemanNewDetails result) {
                        mNetBaseView.showDataLoadSuccess(isRefresh);
                        if(result!=null){
                            mForemanDetails=result;
                            mActivity.setForemanDetails(mForemanDetails);
                            mForemanDetailsView.initNewDetailsData(mForemanDetails);
                        }else{
                            mNetBaseView.showDataEmptyView(isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (isRefresh && adapter.getCount() == 0) {
                            mNetBaseView.showDataLoadFailed(isRefresh,error);
                        } else {
                            // When the list already has items or the call is not a refresh, the
                            // view is asked to reduce its page number. The error is then shown as
                            // a toast instead of replacing the visible list.
                            mForemanDetailsView.reducePageNum();
                            mActivity.showToastMsg(error);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mNetBaseView.showDataLoadFinish(isRefresh);
                    }
                });
    }

    public ForemanNewDetails getForemanDetails(){
        return mForemanDetails;
    }
}
