/*
 * Issues order-related requests: rebooking checks, order deletion, the order list, single-order
 * detail and an estimate query. Each method builds a task, attaches the caller's handler and sends
 * it, and results come back only through that handler. The instance is created lazily on the first
 * getInstance call.
 */
package com.cylerio.zxsq.manager;

import android.content.Context;

import com.cylerio.zxsq.http.bean.norder.order.NewOrderItem;
import com.cylerio.zxsq.http.task.norder.DelOrderItemTask;
import com.cylerio.zxsq.http.task.norder.GetEvaluateTask;
import com.cylerio.zxsq.http.task.norder.GetOrderListAndDetailTask;
import com.cylerio.zxsq.http.task.norder.ReBookingTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

public class OrderManager {

	private static OrderManager mTnstance;
	
	public static OrderManager getInstance() {
		if (mTnstance == null) {
			mTnstance = new OrderManager();
		}
		return mTnstance;
	}
	
	public void checkReBooking(String requestTag,String lat,String lng,String address,String housingName,String siteId,ManagerResponseHandler<String> mHandler){
		ReBookingTask task=new ReBookingTask(requestTag,lat,lng,address,housingName,siteId);
		task.setCallBack(mHandler);
		task.send();
	}
	
	/**
	 * This overload adds number ahead of the location fields; the other overload builds the task
	 * without it.
	 */
	public void checkReBooking(String requestTag,String number,String lat,String lng,String address,String housingName,String siteId,ManagerResponseHandler<String> mHandler){
		ReBookingTask task=new ReBookingTask(requestTag,number,lat,lng,address,housingName,siteId);
		task.setCallBack(mHandler);
		task.send();
	}

	/**
	 * 获取估价金额
	 * 
	 * @param context
	 * @param houseArea
	 * @param packageType
	 * @param siteId
	 * @param threadTag
	 * @param handler
	 */
	private void httpGetEvaluateMoney(Context context, String houseArea,
			String packageType, String siteId, int threadTag,
			ManagerResponseHandler<String> handler) {
		GetEvaluateTask getEvaluateTask = new GetEvaluateTask(context,
				houseArea, packageType, siteId);
		// The estimate task registers the handler together with threadTag, unlike the other
		// methods here, which pass only the handler.
		getEvaluateTask.setCallBack(threadTag, handler);
		getEvaluateTask.send();
	}

	public void httpDeleteOrderById(String requestTag, String orderId,
			ManagerResponseHandler<String> callback) {
		DelOrderItemTask deleteOrdertask = new DelOrderItemTask(requestTag,
				orderId);
		deleteOrdertask.setCallBack(callback);
		deleteOrdertask.send();
	}

	public void httpGetOrderList(String requestTag, String siteId,
			ManagerResponseHandler<NewOrderItem> callback) {
		// List and detail share GetOrderListAndDetailTask. The list call uses requestTag and
		// siteId, the detail call adds orderId as a third argument, and both deliver NewOrderItem.
		GetOrderListAndDetailTask getOrderListTask = new GetOrderListAndDetailTask(
				requestTag, siteId);
		getOrderListTask.setCallBack(callback);
		getOrderListTask.send();
	}

	public void httpGetOrderDetailByID(String requestTag, String orderId, String siteId,
			ManagerResponseHandler<NewOrderItem> callback) {
		// siteId comes before orderId in the task constructor, the reverse of this method's
		// parameter order.
		GetOrderListAndDetailTask getOrderDetailTask = new GetOrderListAndDetailTask(
				requestTag, siteId, orderId);
		getOrderDetailTask.setCallBack(callback);
		getOrderDetailTask.send();
	}
}
