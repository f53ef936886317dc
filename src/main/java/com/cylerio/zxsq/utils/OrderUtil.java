/*
 * Handles the navigation that follows order creation, payment and order-stage prompts.
 * skipToOrderRelativeActivity routes a new order by its deposit and type. paySuccessResult and
 * payFailureResult route after payment, broadcasting refresh actions and closing payment screens
 * through ZxsqActivityManager. dealWithOrderOpration turns a stage status and number into an
 * operate label, showPopDialog offers it, and openOperation opens the screen that label names. The
 * HongbaoIsNext singleton holds a pending red-packet URL, which toStartStageHongbao uses once and
 * then clears.
 */
package com.cylerio.zxsq.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.norder.AddOrderResultInfo;
import com.cylerio.zxsq.http.bean.norder.NewOrderStage;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;
import com.cylerio.zxsq.http.bean.quotation.HongbaoIsNext;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.quotation.QuotationActivity;
import com.cylerio.zxsq.ui.activity.advertise.WebJSActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.EnginArrangeDateActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.MainMaterialArrangeDateActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.ScheduleChangeRecordActivity;
import com.cylerio.zxsq.ui.activity.engin.check.StageCheckActivity;
import com.cylerio.zxsq.ui.activity.engin.feemodify.FeeModifyActivity;
import com.cylerio.zxsq.ui.activity.norder.NewEvaluationActivity;
import com.cylerio.zxsq.ui.activity.norder.NewOrderDetailActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayFailureActivity;
import com.cylerio.zxsq.ui.activity.npay.PaySuccessActivity;
import com.cylerio.zxsq.ui.activity.nsupervision.NewCheckInfoActivity;
import com.cylerio.zxsq.widget.CommonNewAlertDialog;
import com.cylerio.zxsq.wxapi.WXPayEntryActivity;

public class OrderUtil {

	/**
	 * Values stored under "pay_failure_type"; the four-argument payFailureResult uses the error
	 * type.
	 */
	public static final int PAYFAILURERESULT_CANCEL_TYPE  = 1;
	public static final int PAYFAILURERESULT_ERROR_TYPE = 2;
	
	private static CommonNewAlertDialog mCommonNewAlertDialog;
	/**
	 * 已知创建订单信息结果跳转到其它订单相关界面，需要order_id等信息
	 * @param activity
	 * @param addOrderResultInfo
	 * @param siteId 当前站点id，可为空
	 * @param isFinish
	 */
	public static void skipToOrderRelativeActivity(Activity activity, AddOrderResultInfo addOrderResultInfo, String siteId, boolean isFinish){
		// An unparseable or missing deposit counts as 0.0, which sends the order to the detail
		// screen.
		double deposit = SecurityConverUtil.convertToDouble(addOrderResultInfo.getDeposit(), 0.0);
		if (deposit > 0) {
			String type = addOrderResultInfo.getType();
			// 订金类型
			// 未来屋
			if(!TextUtils.isEmpty(type) && type.equals("1")){
				// Type "1" opens the H5 deposit page. Type "2" opens the native pay screen with
				// the new-process flag. Any other type opens the detail screen with siteId exactly
				// as given, even when empty.
				goToPayFutureHouseDeposit(activity, addOrderResultInfo.getOrder_id(), isFinish);
			}else if(!TextUtils.isEmpty(type) && type.equals("2")){
				Bundle bundle = new Bundle();
				bundle.putString("order_id", addOrderResultInfo.getOrder_id());
				bundle.putString("pay_stage", addOrderResultInfo.getOrder_pay_stage());
				bundle.putString("finance_id", addOrderResultInfo.getOrder_finance_id());
				bundle.putBoolean("is_new_order_process", true);
				ActivityUtil.next(activity, NewOrderPayActivity.class,bundle, isFinish);
			}else{
				Bundle bundle = new Bundle();
				bundle.putSerializable("site_id", siteId);
				bundle.putSerializable("order_id", addOrderResultInfo.getOrder_id());
				ActivityUtil.next(activity, NewOrderDetailActivity.class, bundle, isFinish);
			}
		}else{
			if (TextUtils.isEmpty(siteId)) {
				// With no deposit and no siteId, the used-city site or the 成都 default supplies the
				// id. This requires one of them to exist as an open site.
				siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("site_id", siteId);
			bundle.putSerializable("order_id", addOrderResultInfo.getOrder_id());
			ActivityUtil.next(activity, NewOrderDetailActivity.class, bundle, isFinish);
		}
		
	}
	/**
	 * 根据事件名称获取函数名
	 * @param orderOperation
	 * @return
	 */
	public static String  getFuncName(String orderOperation){
		// LogUtil.e does nothing, so this line has no visible effect.
		LogUtil.e("orderOperation:"+orderOperation);
		if (TextUtils.isEmpty(orderOperation)) {
			return "";
		}
		// Matches the shown button text exactly. "联系工长" and "咨询工长" both map to consultForeman, and
		// unknown or empty text gives "".
		if (orderOperation.equals("邀请好友签约，既得￥200装修基金")) {
			return "share";
		}else if (orderOperation.equals("查看工长")) {
			return "lookForeman";
		}else if (orderOperation.equals("联系工长")) {
			return "consultForeman";
		}else if (orderOperation.equals("去点评")) {
			return "evaluate";
		}else if (orderOperation.equals("去支付")) {
			return "pay";
		}else if (orderOperation.equals("去验收")) {
			return "check";
		}else if (orderOperation.equals("99元立即开工")) {
			return "ninetyNinework";
		}else if (orderOperation.equals("咨询工长")) {
			return "consultForeman";
		}else if (orderOperation.equals("删除")) {
			return "deleteOrder";
		}else if (orderOperation.equals("订金支付")) {
			return "payDeposit";
		}else if (orderOperation.equals("申请退款")) {
			return "applyRefund";
		}else if (orderOperation.equals("查看详情")){
			return "lookDetail";
		}else if (orderOperation.equals("查看报价")) {
			return "lookReport";
		}else if (orderOperation.equals("支付变更项")) {
			return "payByAddAndReduce";
		}else if (orderOperation.equals("增减项退款")) {
			return "refundByAddAndReduce";
		}else if (orderOperation.equals("查看排期")){
			return "confirmProjectSchedule";
		}
		return "";
	}
	
	/**
	 * 跳转到H5支付界面
	 */
	public static void goToPayFutureHouseDeposit(Activity activity,String order_id,boolean isFinish){
		if(!TextUtils.isEmpty(order_id)){
			// The H5 base URL plus the page path gets order_id as its query; an empty order_id
			// opens nothing.
			String url = Util.getHZoneBaseUrl()+ "/qifang/index.html" + "?order_id=" +order_id;
			String title = "订金支付";
			ActivityUtil.switchHzone(activity, url, "", title, "false", "false", "false", "", isFinish);
		}
	}
	
	public static void toStartStageHongbao(Activity activity) {
		Util.getDns();
		// Order matters: the pending URL is read and given the required H5 parameters, then
		// cleared so it opens only once, and the screen is opened with the current activity
		// finished.
		String url = HongbaoIsNext.getInstance().getUrl();
		String contentURl = WebUtil.getH5MustParams(url);
		HongbaoIsNext.getInstance().setUrl(null);
		ActivityUtil.switchHzone(activity, contentURl, "", "开工红包", "false", "true", "false", "", true);
	}
	
	
	public static void paySuccessResult(Activity activity, Bundle bundle, String maxPayMoney, String thisPayMoney, 
			boolean budgetPay, boolean depositPay, boolean wechatPay){
		BroadCastManager.sendBroadCast(activity,"action_refresh_order_detail");
		// 刷新订单
		BroadCastManager.sendBroadCast(activity,"action_order_refresh");
		// 如果支付完毕，即为支付流程最后一步骤，此步骤代表后续无支付流程
		if(SecurityConverUtil.convertToDouble(maxPayMoney, 0.0) ==SecurityConverUtil.convertToDouble(thisPayMoney, 0.0)){
			// 如果是预算内I类支付成功后者报价支付成功，进入支付成功界面
			if(budgetPay || bundle.getBoolean("quotation_after")){
				Bundle b = new Bundle();
				b.putBoolean("is_pay", true);
				if(wechatPay){
					ZxsqActivityManager.getInstance().finishActivity(WXPayEntryActivity.class);
				}
				// 关闭支付界面
				BroadCastManager.sendBroadCast(activity,"action_close_pay_page");
				String url = HongbaoIsNext.getInstance().getUrl();
				// A pending red-packet URL takes the place of the success screen.
				if(!TextUtils.isEmpty(url)){
					toStartStageHongbao(activity);
				}else{
					// 跳转支付成功界面
					bundle.putBoolean("is_all_pay", true);
					ActivityUtil.next(activity, PaySuccessActivity.class, bundle, false);
				}
			}else{
				// A full payment that is neither budget nor quotation always shows the success
				// screen. A deposit payment also closes WebJSActivity.
				bundle.putBoolean("is_all_pay", true);
				ActivityUtil.next(activity, PaySuccessActivity.class, bundle, false);
				// 如果是订金支付，无后续报价等支付
				if(depositPay){
					// 支付成功后，阻止h5界面返回onJS
					ZxsqActivityManager.getInstance().finishActivity(WebJSActivity.class);
				}
			}
			if(wechatPay){
				ZxsqActivityManager.getInstance().finishActivity(WXPayEntryActivity.class);
			}
			// After a full payment the pay screen is finished in every branch.
			ZxsqActivityManager.getInstance().finishActivity(NewOrderPayActivity.class);
		}else{
			// 全部支付未完成，验收账单界面跳转到支付成功完毕
			bundle.putBoolean("is_all_pay", false);
			BroadCastManager.sendBroadCast(activity, "action_payinfo_refresh");
			ActivityUtil.next(activity, PaySuccessActivity.class, bundle, false);
			if(wechatPay){
				ZxsqActivityManager.getInstance().finishActivity(WXPayEntryActivity.class);
			}
		}
	}
	
	public static void payFailureResult(Activity activity, String maxPayMoney, String payStage,  boolean isFinish){
		// Defaults the failure type to PAYFAILURERESULT_ERROR_TYPE.
		payFailureResult(activity, maxPayMoney, payStage, isFinish, PAYFAILURERESULT_ERROR_TYPE);
	}
	
	public static void payFailureResult(Activity activity, String maxPayMoney, String payStage,  boolean isFinish, int failureType){
		Bundle bundle = new Bundle();
		bundle.putString("max_pay_money", maxPayMoney);
		bundle.putString("pay_stage", payStage);
		bundle.putInt("pay_failure_type", failureType);
		ActivityUtil.next(activity, NewOrderPayFailureActivity.class,bundle, isFinish);
	}
	/**
	 * 据后台支援信息判断，是否开启施工引导界面
	 * @return
	 */
	public static boolean OpenEngine(){
		// A missing config enables the feature. work_stage_module is parsed with default 1, so
		// unparseable text also enables it, and only values of 0 or below disable it: "0" gives
		// false.
		PackageConfigItems packageConfigItems = ZxsqApplication.getInstance().getmPackageConfigItems();
		if(packageConfigItems == null){
			return true;
		}
		int result = SecurityConverUtil.convertToInt(packageConfigItems.getWork_stage_module(), 1);
		if(result > 0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 根据后台返回的结果处理下一步操作
	 * @param activity
	 * @param className
	 * @param result
	 */
	public static void dealWithOrderOpration(final Activity activity,String className,final NewOrderStage result ){
		// A null result, or one with an empty flag, returns without any dialog.
		if(result == null || TextUtils.isEmpty(result.getNumber_is_operate())){
			return;
		}
		// 这地方当number_is_operate等于0才起作用，否则不起作用
		if (result.getNumber_is_operate().equals("0")) {
			String message = result.getText();
			String ButtonText = result.getButton();
			String operate = "";
			final Bundle bundle = new Bundle();
			bundle.putString("order_id", result.getOrder_id());
			bundle.putString("node_id", result.getNode());
			bundle.putString("stage", result.getStatus());
			bundle.putString("stage_id", result.getStage_id());
			bundle.putString("foreman_name", result.getForeman_name());
			Boolean measure = false;
			// With an empty status no dialog is shown. A status below 23 leaves operate empty but
			// still shows the dialog, and then its button only dismisses because openOperation
			// returns false.
			if (!TextUtils.isEmpty(result.getStatus())) {
				int status = SecurityConverUtil.convertToInt(result.getStatus(),
						0);
				// Statuses 23 to 40 use numbers 1 to 3, and only number "1" sets measure. Pay is
				// offered there only when the status is exactly 33 and the number is "3".
				if (status < 41 && status >= 23) {
					// 1去点评，2去查看，3去支付
					if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("1")) {
						operate = "去点评";
						measure = true;
					} else if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("2")) {
						operate = "去查看";
					} else if (status == 33) {
						if (!TextUtils.isEmpty(result.getNumber())
								&& result.getNumber().equals("3")) {
							operate = "去支付";
							// The pay stage is derived from the node id, and the finance id goes
							// into the same bundle for the pay screen.
							String pay_stage = Util.getPayStageByNodeId(result
									.getNode());
							bundle.putString("pay_stage", pay_stage);
							bundle.putString("finance_id",
									result.getFinance_id());
						}
					}
				} else if (status >= 41) {
					// 3去支付，4去验收 5去点评,6主材确认,7工程排期，8变更项, 9延期申请
					if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("3")) {
						operate = "去支付";
						String pay_stage = Util.getPayStageByNodeId(result
								.getNode());
						bundle.putString("pay_stage", pay_stage);
						bundle.putString("finance_id", result.getFinance_id());
					} else if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("4")) {
						operate = "去验收";
					} else if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("5")) {
						operate = "去点评";
					} else if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("6")) {
						operate = "主材确认";
					} else if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("7")) {
						operate = "工程排期";
					} else if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("8")) {
						operate = "变更项";
					} else if (!TextUtils.isEmpty(result.getNumber())
							&& result.getNumber().equals("9")) {
						operate = "延期申请";
					}
				}
			
				// 弹窗
				showPopDialog(activity, className, message, ButtonText,
						operate,measure,bundle);
			}
		}
	}
	
	
	/**
	 * The positive button runs openOperation and then dismisses, while the negative button only
	 * dismisses. The operation reuses the bundle built by the caller.
	 */
	private static void showPopDialog(final Activity activity,String className,String message,String ButtonText,final String operate,final Boolean measure,final Bundle bundle){
		// Built on each call, so every pop-up shows its own message, button text, operate value
		// and bundle.
		final CommonNewAlertDialog dialog = new CommonNewAlertDialog(activity);
		dialog.setMessage(message);
		dialog.setPositiveButton(ButtonText, new MyOnClickListener(className,
				"scheduleState") {
			@Override
			public void myOnClick(View v) {

				openOperation(activity, operate, measure, bundle);
				dialog.dismiss();
			}

			
		});
		dialog.setNegativeButton("我知道了", new MyOnClickListener(className,
				"Iknow") {

			@Override
			public void myOnClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	
	/**
	 * Opens the screen of an order operation ("去点评", "去查看", "去支付", "去验收", "主材确认", "工程排期",
	 * "变更项", "延期申请") with bundle; false when operate names none of them.
	 */
	public static boolean openOperation(Activity activity, String operate, Boolean measure, Bundle bundle) {
		// operate must be non-null because equals is called on it. The "去点评" and "主材确认" branches
		// add keys to the caller's bundle before opening the screen.
		if (operate.equals("去点评")) {
			bundle.putBoolean("is_measure", measure);
			ActivityUtil.next(activity, NewEvaluationActivity.class,
					bundle, false);
		} else if (operate.equals("去查看")) {
			// 去看报价单
			ActivityUtil.next(activity, QuotationActivity.class,
					bundle, false);
		} else if (operate.equals("去支付")) {
			ActivityUtil.next(activity, NewOrderPayActivity.class,
					bundle, false);
		} else if (operate.equals("去验收")) {
			// OpenEngine chooses the stage-check screen over the older check-info screen.
			if(OrderUtil.OpenEngine()){
				ActivityUtil.next(activity, StageCheckActivity.class, bundle, -1);
			}else{
				ActivityUtil.next(activity, NewCheckInfoActivity.class, bundle, -1);
			}
		} else if (operate.equals("主材确认")) {
			bundle.putString("order_main_material", "main_material_date_affirm");
			ActivityUtil.next(activity, MainMaterialArrangeDateActivity.class, bundle, false);
		} else if (operate.equals("工程排期")) {
			ActivityUtil.next(activity, EnginArrangeDateActivity.class,
					bundle, false);
		} else if (operate.equals("变更项")) {
			ActivityUtil.next(activity, FeeModifyActivity.class, bundle, false);
		} else if (operate.equals("延期申请")) {
			ActivityUtil.next(activity, ScheduleChangeRecordActivity.class, bundle, false);
		} else {
			return false;
		}
		return true;
	}

}
