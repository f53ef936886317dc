/*
 * Wraps two coupon requests: the text and background info for a site, and the coupon list for an
 * order. Each builds its task, attaches the caller's handler and sends it, and results arrive only
 * through that handler. The single instance is created lazily.
 */
package com.cylerio.zxsq.manager;

import com.cylerio.zxsq.http.bean.wallet.coupon.CouponItem;
import com.cylerio.zxsq.http.bean.wallet.coupon.CouponTextAndBgInfo;
import com.cylerio.zxsq.http.task.wallet.coupon.CouponTextAndBgTask;
import com.cylerio.zxsq.http.task.wallet.coupon.PayGetCouponListTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

public class CouponManager {
	
	private static CouponManager mInstance;
	
	public static CouponManager getInstance(){
		if(mInstance==null){
			mInstance=new CouponManager();
		}
		return mInstance;
	}
	
	public void httpCouponTextAndBgInfo(String requestTag,String siteId,
			ManagerResponseHandler<CouponTextAndBgInfo> callback){
		// The local variable shares its class's name, so the calls below go to this instance
		// rather than to static methods.
		CouponTextAndBgTask CouponTextAndBgTask = new CouponTextAndBgTask(requestTag,siteId);
		CouponTextAndBgTask.setCallBack(callback);
		CouponTextAndBgTask.send();
	}
	
	public void httpPayCouponList(String requestTag,String orderId,
			ManagerResponseHandler<CouponItem> callback){
		PayGetCouponListTask CouponTextAndBgTask = new PayGetCouponListTask(requestTag,orderId);
		CouponTextAndBgTask.setCallBack(callback);
		CouponTextAndBgTask.send();
	}
	

}
