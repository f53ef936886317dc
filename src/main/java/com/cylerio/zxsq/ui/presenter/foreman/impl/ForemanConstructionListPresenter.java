/*
 * Fetches all construction sites of one foreman, shows them through a list view and keeps the last
 * non-empty list for later reads. A generic loading-state view receives loading, success, empty,
 * failure and finish calls from the task's callbacks. getForemanConstructionSiteList returns null
 * until a reply with at least one item has arrived. An empty reply does not clear a list kept from
 * an earlier call.
 */
package com.cylerio.zxsq.ui.presenter.foreman.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.foreman.NewConstructs;
import com.cylerio.zxsq.http.bean.foreman.NewConstructsItem;
import com.cylerio.zxsq.http.task.foreman.ForemanAllConstructSiteTask;
import com.cylerio.zxsq.ui.presenter.foreman.IForemanConstructionListPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.foreman.ForemanConstructionListView;

import java.util.List;

public class ForemanConstructionListPresenter implements IForemanConstructionListPre {
    private ForemanConstructionListView mConstructionSiteView;
    private NetBaseView mNetBaseView;
    private String taskTag;
    private List<NewConstructs> list;

    public ForemanConstructionListPresenter(String taskTag,
                                            ForemanConstructionListView foremanConstructionListView,
                                            NetBaseView netBaseView) {
        this.taskTag = taskTag;
        mConstructionSiteView = foremanConstructionListView;
        mNetBaseView = netBaseView;
    }

    @Override
    public void getConstructSiteData(final boolean isRefresh, String mForemanId) {
        ForemanAllConstructSiteTask foremanAllConstructSiteTask = new ForemanAllConstructSiteTask(taskTag, mForemanId);
        foremanAllConstructSiteTask.setCallBack(new AbstractHttpResponseHandler<NewConstructsItem>() {
            @Override
            public void onSuccess(NewConstructsItem result) {
                // Success is reported before the item check, so an empty reply shows success and
                // then the empty view.
                mNetBaseView.showDataLoadSuccess(isRefresh);
                if (result != null && result.getItems().size() > 0) {
                    // Kept in a field so that getForemanConstructionSiteList can hand the same
                    // list to other callers after it has been shown.
                    list=result.getItems();
                    mConstructionSiteView.showConstructionSiteList(list);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mNetBaseView.showDataLoadFailed(isRefresh, error);
            }

            @Override
            public void onStart() {
                super.onStart();
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mNetBaseView.showDataLoadFinish(isRefresh);
            }
        });
        foremanAllConstructSiteTask.send();
    }

    public List<NewConstructs> getForemanConstructionSiteList(){
        return list;
    }
}
