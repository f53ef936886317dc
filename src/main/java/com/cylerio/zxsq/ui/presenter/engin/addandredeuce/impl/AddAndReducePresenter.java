/*
 * Loads the full add-and-reduce list for an order and type and reports it to both the shared
 * NetBaseView and the list view. A result counts as data only when the body and its list are both
 * present and the list is non-empty; anything else shows the empty state on both views. On failure
 * the list view gets the message, and NetBaseView shows a failed state whose reload listener
 * reruns the same request.
 */
package com.cylerio.zxsq.ui.presenter.engin.addandredeuce.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AllAddAndReduce;
import com.cylerio.zxsq.http.task.engin.addandreduce.AddAndReduceTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.IAddAndReducePre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IAddAndReduceView;

public class AddAndReducePresenter implements IAddAndReducePre {

    private String mTaskTag;

    private NetBaseView mNetBaseView;

    private IAddAndReduceView mAddAndReduceView;

    public AddAndReducePresenter(String taskTag, NetBaseView netBaseView, IAddAndReduceView addAndReduceView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mAddAndReduceView = addAndReduceView;
    }

    @Override
    public void getAllAddAndReduce(final boolean isRefresh, final String orderId, final String type) {
        AddAndReduceTask addAndReduceTask = new AddAndReduceTask(mTaskTag, orderId, type);
        addAndReduceTask.setCallBack(new AbstractHttpResponseHandler<AllAddAndReduce>() {
            @Override
            public void onSuccess(AllAddAndReduce data) {
                // For example, a body whose list is null or has size 0 takes the else branch, so
                // the list view never receives an empty list through showLoadDataSuccess.
                if (data != null && data.getList() !=null && data.getList().size() > 0) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mAddAndReduceView.showLoadDataSuccess(isRefresh, data);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                    mAddAndReduceView.showLoadDataEmpty(isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                mAddAndReduceView.showLoadDataFailure(isRefresh, msg);
                // The reload listener calls getAllAddAndReduce again with the captured arguments,
                // which is why they are final. Each retry builds a new task under the same tag and
                // goes through onStart and the loading state again.
                mNetBaseView.showDataLoadFailed(isRefresh, msg, new MyOnClickListener(mTaskTag, "reLoad") {
                    @Override
                    public void myOnClick(View v) {
                        getAllAddAndReduce(isRefresh, orderId, type);
                    }
                });
            }

            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }
        });
        addAndReduceTask.send();
    }
}
