/*
 * Presenter for the order-appointment screen whose one working step asks ForemanManager for nearby
 * foremen and hands at most three of them to the view's foreman bar. The request carries mTaskTag,
 * and the answer arrives in a ManagerResponseHandler callback. There the raw list is converted
 * with NearbyForemanConverForeman and then trimmed.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import com.cylerio.zxsq.http.bean.foreman.ForemanList;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.manager.OrderManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.foreman.ForemanManager;
import com.cylerio.zxsq.ui.presenter.order.IOrderAppointmentPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.order.OrderAppointmentView;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAppointmentPresenter implements IOrderAppointmentPre {

	private OrderManager mOrderManager;
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private OrderAppointmentView mOrderAppointmentView;

	public OrderAppointmentPresenter(String taskTag, NetBaseView netBaseView,
			OrderAppointmentView orderAppointmentView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mOrderAppointmentView = orderAppointmentView;
	}

	@Override
	public void choiceCity() {
	}

	@Override
	public void choiceAddr() {
	}

	@Override
	public void choiceDeliver() {
	}

	@Override
	public void getForemanList(String type, String housingName, String address,
							   String siteId, String lat, String lng) {

		// Only siteId, lat, lng and type reach the request. The literal 1 fills the fifth argument
		// slot, and housingName and address are not passed on.
		ForemanManager.getInstance().httpForemanList(mTaskTag,siteId,lat,lng,1,type,
				new ManagerResponseHandler<ForemanList>() {
					@Override
					public void onSuccess(ForemanList result) {
						if(result!=null&&result.getForemanList()!=null&&result.getForemanList().size()>0){
							List<ForemanToOrder> foremenlist = ForemanManager.getInstance().NearbyForemanConverForeman(result.getForemanList());
							// With fewer than three raw entries the whole converted list is shown.
							// Otherwise the loop copies the first three converted items, and the
							// size guard stops it reading past a shorter converted list. Example:
							// 5 foremen give a bar of 3, and 2 foremen give both.
							if(result.getForemanList().size()<3){
								mOrderAppointmentView.showForeManBar(foremenlist,false);
							}else{
								List<ForemanToOrder> mlist = new ArrayList<ForemanToOrder>();
								for(int i=0;i<3;i++){
									if(foremenlist.size()>i){
										mlist.add(foremenlist.get(i));
									}
								}
								mOrderAppointmentView.showForeManBar(mlist,false);
							}
						}else{
							// A null result, a null list or an empty list all reach the view as
							// null.
							mOrderAppointmentView.showForeManBar(null, false);
						}
					}

					@Override
					public void onFailure(int errorCode, String msg) {
						// A failure is only logged, so the view gets no call and the bar keeps
						// whatever it showed before.
						LogUtil.e("下单请求的推荐工长错误："+msg);
					}
				});
	}

	@Override
	public void choiceForeman() {
	}

	@Override
	public void submitOrder() {
	}
}
