/*
 * Checks whether a site and location lie in the site's service area. It sends a
 * VerificationServiceAdressTask and maps the JSON in_area flag to one of the view's two area
 * callbacks, or passes the failure message to onError. The view given to the constructor receives
 * every result.
 */
package com.cylerio.zxsq.rebuild.common.presenter;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.rebuild.common.contract.ICommonContract;
import com.cylerio.zxsq.rebuild.common.task.VerificationServiceAdressTask;
import com.lgmshare.http.netroid.RequestParams;

public class CommonPresenter implements ICommonContract.ICommonPresenter {

    private ICommonContract.VerificationServiceAdressView mIView;

    public CommonPresenter(ICommonContract.VerificationServiceAdressView view) {
        mIView = view;
    }

    @Override
    public void verificationServiceAdress(String taskTag, String siteId, String latitude,
                                          String longitude, String cityPosition, String housingAddress) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("site_id", siteId);
        requestParams.add("lat", latitude);
        requestParams.add("lng", longitude);
        requestParams.add("housing_address", cityPosition);
        requestParams.add("housing_name", housingAddress);
        VerificationServiceAdressTask task = new VerificationServiceAdressTask(taskTag,
                siteId, latitude, longitude, cityPosition, housingAddress
        );
        task.setCallBack(new AbstractHttpResponseHandler<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A null body calls no view method.
                if (jsonObject != null) {
                    // fastjson's getIntValue reads a missing key as 0, which takes the
                    // outside-area branch; any value other than 0 or 1 calls no view method.
                    int inArea = jsonObject.getIntValue("in_area");
                    // 所在地址为0时 服务站以外的城市
                    if (inArea == 0) {
                        mIView.onNotServiceAdress();
                    }
                    // 所在地址为1时 服务站以内的城市
                    if (inArea == 1) {
                        mIView.onAtServiceAdress();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mIView.onError(message);
            }
        });
        // A new task is built and sent on each call, and the tag passed in is handed to the task
        // unchanged.
        task.send();
    }
}
