/*
 * Loads one order's detail, derives display state from it, and drives either the order-detail
 * screen or an inventory fragment. getOrderDetail fetches the order through OrderManager.
 * dealWithOrderData then stores the first item in mOrder, runs initOrderData to turn its string
 * codes into the fields below, and pushes the order to whichever views are set. The getters expose
 * those derived fields, so they only hold meaningful values after a load. getOrderComplaintInfo
 * and deleteOrderById also read mOrder, so they too need a load first.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import android.content.Context;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.order.NewOrder;
import com.cylerio.zxsq.http.bean.norder.order.NewOrderItem;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsResult;
import com.cylerio.zxsq.manager.OrderManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.complaint.ComplaintManager;
import com.cylerio.zxsq.ui.presenter.order.INewOrderDetailPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IInventoryFragmentView;
import com.cylerio.zxsq.ui.view.norder.INewOrderDetailView;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;

public class NewOrderDetailPresenter implements INewOrderDetailPre {
	private String mTaskTag;
	private Context mContext;
	private NetBaseView mNetBaseView;
	private INewOrderDetailView mNewOrderDetailView;
	private IInventoryFragmentView mInventoryFragmentView;
	/**
	 * Order from the last dealWithOrderData call; it is null before the first one.
	 */
	private NewOrder mOrder;
	
	private String mPackageName;
	private String mPackageType;
	private String mTips;//跟踪提示信息
	private String mDecorateType;//装修类型，2为局部装修
	private String mHouseNewOrOld;//新房，旧房
	private String mHouseQfOrXf;//期房或现房
	private String mOrderOperation;//操作
	
	private boolean mIsNewProcess;//是否新订单流程
	private boolean mIsOrderCancel;//订单是否可取消
	private boolean mIsOrderComplaint;//订单是否可投诉
	private boolean mIsAfterBudget;//是否已在报价之后

	private int mRole;
	private int mOrderStatus;
	private boolean mHaveMeasurerPhone;
	private boolean mHavePoints;//有工长ID及电话
	
	private boolean mHasEnginArrange;//工程安排信息
	private boolean mHasWaitCheck;//延期待验收
	private boolean mHasCheckStage;//验收阶段
	private boolean mHasAddAndReduce;//增减项
	private boolean mHasMainMaterialArrive;//主材配送
	private boolean mHasMainMaterialArrange;//主材安排
	private boolean mNeedShowTips;
	
	public NewOrderDetailPresenter(Context context, String taskTag, NetBaseView netBaseView, INewOrderDetailView mNewOrderDetailView) {
		this.mContext = context;
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mNewOrderDetailView = mNewOrderDetailView;
	}
	
	/**
	 * Constructor for the inventory fragment. The task tag, NetBaseView and detail view stay null,
	 * so only dealWithOrderData and the getters are usable, because the request callbacks call
	 * into those views.
	 */
	public NewOrderDetailPresenter(Context context, IInventoryFragmentView inventoryFragmentView){
		this.mContext = context;
		this.mInventoryFragmentView = inventoryFragmentView;
	}
	
	@Override
	public void getOrderDetail(final boolean isRefresh,String siteId,String orderId) {
		// An empty order id makes this a no-op: there is no request and no view callback.
		if (!TextUtils.isEmpty(orderId)) {
			// With no site id, the default site from LocationUtil is used; if that is null too,
			// the empty site id is sent as is.
			if(TextUtils.isEmpty(siteId)){
				SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
				if(siteInfo != null){
					siteId = siteInfo.getSite_id();
				}
			}
			OrderManager.getInstance().httpGetOrderDetailByID(mTaskTag, orderId, siteId,new ManagerResponseHandler<NewOrderItem>() {

				@Override
				public void onStart() {
					mNetBaseView.showDataLoading(isRefresh);
				}

				@Override
				public void onSuccess(NewOrderItem data) {
					// Only the first item of the list is shown; a null response or an empty list
					// goes to the empty view.
					if(data != null && data.getItems() != null && data.getItems().size() > 0){
						mNetBaseView.showDataLoadSuccess(isRefresh);
						dealWithOrderData(data.getItems().get(0));
					}else{
						mNetBaseView.showDataEmptyView(isRefresh);
					}
				}

				@Override
				public void onFailure(int code, String strMsg) {
					mNetBaseView.showDataLoadFailed(isRefresh, strMsg);
				}

				@Override
				public void onFinish() {
					mNetBaseView.showDataLoadFinish(isRefresh);
				}
			});
		}
	}
	
	/**
	 * 处理订单数据
	 * @param data
	 */
	public void dealWithOrderData(NewOrder data){
		mOrder = data;
		// initOrderData must run before the view calls so that the cancel, complaint, tips and
		// decorate fields describe this order and not the previous one.
		initOrderData();
		if(mNewOrderDetailView != null){
			mNewOrderDetailView.setOrderBaseData(mOrder);
			// On the quote page the title is fixed. Elsewhere the title is set only when
			// status_name has a master text; otherwise the earlier title stays.
			if(isReportInfoPage()){
				mNewOrderDetailView.setActionBar("报价信息", mIsOrderCancel, mIsOrderComplaint);
			}else{
				if(mOrder.getStatus_name() != null && !TextUtils.isEmpty(mOrder.getStatus_name().getMaster())){
					mNewOrderDetailView.setActionBar(mOrder.getStatus_name().getMaster(), mIsOrderCancel, mIsOrderComplaint);
				}
			}
			// mDecorateType is "2" only while the current order is a partial-decoration order,
			// and is recomputed on each load.
			if (!TextUtils.isEmpty(mDecorateType) && mDecorateType.equals("2")) {
				mNewOrderDetailView.showPartDecorateView();
				mNewOrderDetailView.displayPartDecorateTipsInfo(mOrder.getDecorate_type_msg());
			} else {
				mNewOrderDetailView.setView();
				mNewOrderDetailView.displayTipsInfo(mTips);
				mNewOrderDetailView.setButtomButton();
			}
		}
		// Both views may be set, and each receives the same order; the inventory view has no
		// partial-decoration branch.
		if(mInventoryFragmentView != null){
			mInventoryFragmentView.setOrderBaseData(mOrder);
			mInventoryFragmentView.setView();
			mInventoryFragmentView.displayTipsInfo(mTips);
		}
		
	}
	
	
	private void initOrderData(){
		// Role here, and status below, are parsed from strings with 0 passed as the converter's
		// fallback.
		mRole = SecurityConverUtil.convertToInt(mOrder.getRole(), 0);
		// 新老订单流程值为1时需要切换为新流程
		String result = mOrder.getIs_newprocess();
		// Any value other than "1" or "0", including an empty one, leaves mIsNewProcess unchanged:
		// false on the first load, and the previous order's value after that.
		if (!TextUtils.isEmpty(result) && result.equals("1")) {
			mIsNewProcess = true;
		} else if (!TextUtils.isEmpty(result) && result.equals("0")) {
			mIsNewProcess = false;
		}
		if (!TextUtils.isEmpty(mOrder.getDecorate_type())
				&& mOrder.getDecorate_type().equals("2")) {
			mDecorateType = "2";
		} else {
			mDecorateType = null;
		}
		
		mOrderStatus = SecurityConverUtil.convertToInt(mOrder.getStatus(), 0);
		// Status 1 to 35 allows cancel, and above 35 allows complaint. Status 0 or below allows
		// neither.
		if (mOrderStatus > 0 && mOrderStatus <= 35) {
			mIsOrderCancel = true;
			mIsOrderComplaint = false;
		} else if (mOrderStatus > 35) {
			mIsOrderCancel = false;
			mIsOrderComplaint = true;
		} else {
			mIsOrderCancel = false;
			mIsOrderComplaint = false;
		}
		// Up to status 23 the flag follows is_report == "1"; above 23 it is always true. Example:
		// status 10 with is_report "0" gives false, and status 24 gives true whatever is_report
		// holds.
		if (mOrderStatus <= 23) {
			if(!TextUtils.isEmpty(mOrder.getIs_report()) && mOrder.getIs_report().equals("1")){
				mIsAfterBudget = true;
			}else{
				mIsAfterBudget = false;
			}
		}else{
			mIsAfterBudget = true;
		}
		
		// The defaults hold when type or house_type is empty or unknown. Type "1" gives 期房 and
		// house_type "2" gives 旧房, so type "3" still reads 现房.
		mHouseQfOrXf = "现房";
		mHouseNewOrOld = "新房";
		if (!TextUtils.isEmpty(mOrder.getType())) {
			if (mOrder.getType().equals("1")) {
				mHouseQfOrXf = "期房";
			} else if (mOrder.getType().equals("2")) {
				mHouseQfOrXf = "现房";
			}
		}
		if (!TextUtils.isEmpty(mOrder.getHouse_type())) {
			if (mOrder.getHouse_type().equals("1")) {
				mHouseNewOrOld = "新房";
			} else if (mOrder.getHouse_type().equals("2")) {
				mHouseNewOrOld = "旧房";
			}
		}

		// 根据接口分析操作文本
		if (mOrder.getStatus_name() != null && mOrder.getStatus_name().getSub() != null && mOrder.getStatus_name().getSub().size() > 0) {
			mOrderOperation = mOrder.getStatus_name().getSub().get(0);
			// 将返回的参数转换成操作名称
			if (!TextUtils.isEmpty(mOrderOperation)) {
				mOrderOperation = Util.getOperationName(mOrderOperation);
			} else {
				mOrderOperation = "";
			}
		} else {
			mOrderOperation = "";
		}
		
		// “订金支付”只在状态为2的期房订单上保留
		if (!TextUtils.isEmpty(mOrderOperation) && mOrderOperation.equals("订金支付")
				&& (mOrderStatus != 2 || TextUtils.isEmpty(mOrder.getType()) || !mOrder.getType().equals("1"))) {
			// Example: 订金支付 at status 2 with type "2", or at status 3 with type "1", becomes empty
			// here.
			mOrderOperation = "";
		}
		// 状态为7、8、23且已报价时，提供“99元立即开工”按钮
		if ((mOrderStatus == 7 || mOrderStatus == 8 || mOrderStatus == 23) && !TextUtils.isEmpty(mOrder.getIs_report()) && mOrder.getIs_report().equals("1")) {
			// This overrides whatever was derived above and uses the same test as
			// isReportInfoPage, so the quote page carries this label. The removal list below does
			// not include it.
			mOrderOperation = "99元立即开工";
		}
		if (!TextUtils.isEmpty(mOrderOperation) && (mOrderOperation.equals("查看工长") 
				|| mOrderOperation.equals("联系工长") || mOrderOperation.equals("已评论") 
				|| mOrderOperation.equals("查看报价") || mOrderOperation.equals("已支付")
				|| mOrderOperation.equals("删除"))) {
			// These labels are dropped, so getOperation returns an empty string for them.
			mOrderOperation = "";
		}
		
		if(mOrder != null && !TextUtils.isEmpty(mOrder.getText())){
			// A missing or empty text falls back to a fixed placeholder, so mTips is never empty
			// after a load.
			mTips = mOrder.getText();
		}else{
			mTips = "暂无跟踪信息";
		}
		
		// Only one of mHavePoints and mHaveMeasurerPhone is assigned per load, chosen by role and
		// status. The other flag keeps its previous value, and roles other than 0 and 1 assign
		// neither. Example: role 1 at status 41 needs both the foreman id and mobile, while at
		// status 40 it needs only the mobile.
		if(mRole == 0 || (mRole == 1 && mOrderStatus >= 41)){
			if(!TextUtils.isEmpty(mOrder.getForeman_id()) && !TextUtils.isEmpty(mOrder.getForeman_mobile())){
				mHavePoints = true;
			}else{
				mHavePoints = false;
			}
		}else if(mRole == 1 && mOrderStatus < 41){
			if(!TextUtils.isEmpty(mOrder.getForeman_mobile())){
				mHaveMeasurerPhone = true;
			}else{
				mHaveMeasurerPhone = false;
			}
		}
		// Each of the six section flags below is true only for the exact string "1"; null, empty
		// or any other value gives false.
		String enginArrange = mOrder.getIs_pq_update();
		if (!TextUtils.isEmpty(enginArrange) && enginArrange.equals("1")) {
			mHasEnginArrange = true;
		} else {
			mHasEnginArrange = false;
		}
		
		String waitCheck = mOrder.getIs_delay_wait_check();
		if (!TextUtils.isEmpty(waitCheck) && waitCheck.equals("1")) {
			mHasWaitCheck = true;
		} else {
			mHasWaitCheck = false;
		}
		
		String addAndReduce = mOrder.getIs_ad();
		if (!TextUtils.isEmpty(addAndReduce) && addAndReduce.equals("1")) {
			mHasAddAndReduce = true;
		} else {
			mHasAddAndReduce = false;
		}
		
		String mainMaterial = mOrder.getIs_send_dc();
		if (!TextUtils.isEmpty(mainMaterial) && mainMaterial.equals("1")) {
			mHasMainMaterialArrive = true;
		} else {
			mHasMainMaterialArrive = false;
		}
		
		String mainMaterialArrange = mOrder.getIs_send_pq();
		if (!TextUtils.isEmpty(mainMaterialArrange) && mainMaterialArrange.equals("1")) {
			mHasMainMaterialArrange = true;
		} else {
			mHasMainMaterialArrange = false;
		}
		
		String checkStage = mOrder.getIs_stage();
		if (!TextUtils.isEmpty(checkStage) && checkStage.equals("1")) {
			mHasCheckStage = true;
		} else {
			mHasCheckStage = false;
		}
	}
	
	/**
	 * 根据不同状态，显示不同投诉页面
	 * @return
	 */
	public String getComplaintIdByOrderStatus(){
		// Up to status 33, or with an empty or unknown node_id, the id stays "1". Node_id values 1
		// to 5 map to 8, 14, 20, 26 and 32. Example: status 40 with node_id "3" returns "20".
		// Before any load the status is 0, so mOrder is not read.
		String complaintId = "1";
		if(mOrderStatus <= 33){
			complaintId = "1";
		}else if(!TextUtils.isEmpty(mOrder.getNode_id())){
			if(mOrder.getNode_id().equals("1")){
				complaintId = "8";
			}else if(mOrder.getNode_id().equals("2")){
				complaintId = "14";
			}else if(mOrder.getNode_id().equals("3")){
				complaintId = "20";
			}else if(mOrder.getNode_id().equals("4")){
				complaintId = "26";
			}else if(mOrder.getNode_id().equals("5")){
				complaintId = "32";
			}
		}
		return complaintId;
	}
	
	/**
	 * 新老订单流程，注意跟订单的现房，期房没有关系
	 */
	@Override
	public boolean  isNewOrderProcess() {
		return mIsNewProcess;
	}
	
	@Override
	public String getmHouseQfOrXf() {
		return mHouseQfOrXf;
	}
	
	@Override
	public String getmHouseNewOrOld() {
		return mHouseNewOrOld;
	}
	
	@Override
	public int getOrderStatus(){
		return mOrderStatus;
	}

	@Override
	public boolean ismHasCheckStage() {
		return mHasCheckStage;
	}

	@Override
	public int getmRole() {
		return mRole;
	}

	@Override
	public boolean ismHaveMeasurerPhone() {
		return mHaveMeasurerPhone;
	}

	/**
	 * Overrides the derived value; the next load with role 1 below status 41 sets it again.
	 */
	public void setmHaveMeasurerPhone(boolean mHaveMeasurerPhone) {
		this.mHaveMeasurerPhone = mHaveMeasurerPhone;
	}
	
	/**
	 * 是否是报价信息页面
	 */
	@Override
	public boolean isReportInfoPage(){
		// mOrder is read only at status 7, 8 or 23, so before a load (status 0) this returns false
		// without touching it.
		if((mOrderStatus == 7 || mOrderStatus == 8 || mOrderStatus == 23) && !TextUtils.isEmpty(mOrder.getIs_report()) && mOrder.getIs_report().equals("1")){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isAfterBudgte(){
		return mIsAfterBudget;
	}

	@Override
	public String getOperation() {
		return mOrderOperation;
	}

	@Override
	public boolean ismHasEnginArrange() {
		return mHasEnginArrange;
	}
	
	@Override
	public boolean ismHasAddAndReduce() {
		return mHasAddAndReduce;
	}
	
	@Override
	public boolean ismHasMainMaterialArrive() {
		return mHasMainMaterialArrive;
	}
	
	@Override
	public boolean ismHasMainMaterialArrange() {
		return mHasMainMaterialArrange;
	}
	
	@Override
	public boolean ismHasWaitCheck() {
		return mHasWaitCheck;
	}

	@Override
	public boolean ismHavePoints() {
		return mHavePoints;
	}

	@Override
	public void getOrderComplaintInfo() {
		// Needs a loaded order and the detail view from the first constructor; the complaint id is
		// computed here and again on success from the same fields.
		ComplaintManager.getInstance().httpRequestComplaintsInfo(mTaskTag, mOrder.getOrder_id(),getComplaintIdByOrderStatus(), new ManagerResponseHandler<ComplaintsResult>() {
			
			@Override
			public void onSuccess(ComplaintsResult data) {
				// A dispute id in the reply means a complaint already exists, so its question and
				// reason are shown. Otherwise the user is sent to file one with the same order and
				// complaint id.
				if(data != null && data.getDispute_id() != null){
					mNewOrderDetailView.alreadyComlaint(data.getQuestion(), data.getReason());
				}else{
					mNewOrderDetailView.goToComplaint(mOrder.getOrder_id(),getComplaintIdByOrderStatus());
				}
			}
			
			@Override
			public void onFailure(int code, String strMsg) {
				// The failure text is shown through the wait dialog, not through a separate error
				// view.
				mNetBaseView.showWaitDialog(strMsg);
			}

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog(mContext.getResources().getString(R.string.txt_on_waiting));
			}

			@Override
			public void onFinish() {
				mNetBaseView.hideWaitDialog();
			}
		});
	}

	@Override
	public void deleteOrderById() {
		// Needs a loaded order and the detail view from the first constructor, which reports the
		// result.
		OrderManager.getInstance().httpDeleteOrderById(mTaskTag, mOrder.getOrder_id(), new ManagerResponseHandler<String>() {
			
			@Override
			public void onSuccess(String data) {
				mNewOrderDetailView.deleteOrderSuccess();
			}
			
			@Override
			public void onFailure(int code, String strMsg) {
				mNewOrderDetailView.deleteorderFailure(strMsg);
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
	}
}
