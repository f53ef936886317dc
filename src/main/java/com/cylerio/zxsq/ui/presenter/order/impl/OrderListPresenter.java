/*
 * Presenter for the order list that loads orders through OrderManager and deletes one through
 * DelOrderItemTask. Each request reports its phases to the shared NetBaseView and to the
 * list-specific IOrderListView. The isRefresh flag is passed into every NetBaseView call of the
 * load, so the view can treat a refresh differently from other loads.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.order.NewOrderItem;
import com.cylerio.zxsq.http.task.norder.DelOrderItemTask;
import com.cylerio.zxsq.manager.OrderManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.order.IOrderListPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.norder.IOrderListView;

public class OrderListPresenter implements IOrderListPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IOrderListView mOrderListView;

	public OrderListPresenter(String taskTag, NetBaseView netBaseView,
			IOrderListView iOrderListView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mOrderListView = iOrderListView;
	}

	@Override
	public void getOrderList(final boolean isRefresh, String id) {
		OrderManager.getInstance().httpGetOrderList(mTaskTag, id,
				new ManagerResponseHandler<NewOrderItem>() {
					@Override
					public void onStart() {
						mNetBaseView.showDataLoading(isRefresh);
					}

					@Override
					public void onSuccess(NewOrderItem result) {
						// A null result, null items or zero items count as no data. On a refresh
						// the list view is also told to offer a quick appointment before the empty
						// view is shown.
						if (result == null || result.getItems() == null
								|| result.getItems().size() <= 0) {
							if(isRefresh==true){
								mOrderListView.quickAppointment();
							}
							mNetBaseView.showDataEmptyView(isRefresh);
						} else {
							mNetBaseView.showDataLoadSuccess(isRefresh);
							mOrderListView.displayOrderList(
									isRefresh, result.getItems());

						}
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
						mNetBaseView.showDataLoadFailed(isRefresh, errorMsg);
					}

					@Override
					public void onFinish() {
						mNetBaseView.showDataLoadFinish(isRefresh);
					}
				});
	}

	@Override
	public void DeleteOrderById(String id) {
		// Unlike the list load, deletion builds its task directly and has to attach the callback
		// before send(). The wait dialog opened in onStart is closed in onFinish.
		DelOrderItemTask task = new DelOrderItemTask(mTaskTag, id);
		task.setCallBack(new AbstractHttpResponseHandler<String>() {

			@Override
			public void onSuccess(String result) {
				mOrderListView.deleteOrderSuccess();
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				mOrderListView.deleteorderFailure(msg);
			}

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("订单删除中...");
			}

			@Override
			public void onFinish() {
				mNetBaseView.hideWaitDialog();
			}
		});
		task.send();
	}
}
