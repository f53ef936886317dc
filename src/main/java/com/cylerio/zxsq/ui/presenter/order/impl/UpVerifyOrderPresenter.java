/*
 * Presenter for three network calls used to verify an order lead. One fetches login info for a
 * mobile number, one fetches it through the voice path with the full house and contact details,
 * and one submits a verification code for a clue. Each method builds its task with the shared
 * taskTag and attaches a handler that forwards start, success, failure and finish to the matching
 * IUpVerifyOrderView methods. It then sends the task, so the view sees the four phases of each
 * call under distinct method names.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.user.UpLoginInfo;
import com.cylerio.zxsq.http.task.norder.VerifyClueTask;
import com.cylerio.zxsq.http.task.user.GetUpLoginInfoTask;
import com.cylerio.zxsq.http.task.user.GetUpLoginVoiceInfoTask;
import com.cylerio.zxsq.ui.presenter.order.IUpVerifyOrderPre;
import com.cylerio.zxsq.ui.view.order.IUpVerifyOrderView;

public class UpVerifyOrderPresenter implements IUpVerifyOrderPre{

	private String taskTag;
	private IUpVerifyOrderView mUpVerifyOrderView;
	
	public UpVerifyOrderPresenter(String taskTag,IUpVerifyOrderView UpVerifyOrderView) {
		this.taskTag = taskTag;
		mUpVerifyOrderView = UpVerifyOrderView;
	}

	@Override
	public void httpUpVerifyInfo(boolean isRefresh,String mobile) {
		GetUpLoginInfoTask task = new GetUpLoginInfoTask(taskTag,mobile);
		task.setCallBack(new AbstractHttpResponseHandler<UpLoginInfo>() {

			@Override
			public void onStart() {
				mUpVerifyOrderView.upVerifyInfoStart();
			}
			
			@Override
			public void onSuccess(UpLoginInfo result) {
				mUpVerifyOrderView.upVerifyInfoSuccess(result);
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				mUpVerifyOrderView.upVerifyInfoFailure(msg);
			}

			@Override
			public void onFinish() {
				mUpVerifyOrderView.upVerifyInfoFinish();
			}
		});
		task.send();
	}

	@Override
	public void httpUpVerifyVoiceInfo(boolean isRefresh,String mobile,String site_id, String address, String housing_name, String house_area, String lat,
			String lng, String source, String name, String gender, String clue_id) {
		// The twelve values reach the task in the same order as this method's parameters.
		GetUpLoginVoiceInfoTask task = new GetUpLoginVoiceInfoTask(taskTag,mobile,site_id,address,housing_name,house_area,lat,lng,source,name,gender,clue_id);
		task.setCallBack(new AbstractHttpResponseHandler<UpLoginInfo>() {

			@Override
			public void onStart() {
				mUpVerifyOrderView.upVerifyVoiceInfoStart();
			}
			
			@Override
			public void onSuccess(UpLoginInfo result) {
				mUpVerifyOrderView.upVerifyVoiceInfoSuccess(result);
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				mUpVerifyOrderView.upVerifyVoiceInfoFailure(msg);
			}

			@Override
			public void onFinish() {
				mUpVerifyOrderView.upVerifyVoiceInfoFinish();
			}
		});
		task.send();
	}

	@Override
	public void httpUpVerify(boolean isRefresh,String id, String mobile, String code,String cludId) {
		// The task takes cludId before code, the reverse of this method's parameter order, so keep
		// the two aligned when either signature changes.
		VerifyClueTask task = new VerifyClueTask(taskTag,id,mobile,cludId,code);
		task.setCallBack(new AbstractHttpResponseHandler<String>() {

			@Override
			public void onStart() {
				mUpVerifyOrderView.upVerifyStart();
			}
			
			@Override
			public void onSuccess(String result) {
				mUpVerifyOrderView.upVerifySuccess(result);
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				// Only this failure callback forwards errorCode to the view. The other two pass
				// just the message.
				mUpVerifyOrderView.upVerifyFailure(errorCode,msg);
			}

			@Override
			public void onFinish() {
				mUpVerifyOrderView.upVerifyFinish();
			}
		});
		task.send();
	}

}
