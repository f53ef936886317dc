/*
 * Shows the quote for one order, fetched through BudgetPresenter, and lets the user accept and
 * pay, reject, cancel, or open related detail pages. initialPresenter starts the fetch with the
 * order id read in getIntentExtra. showBudgetSuccess then fills the views, stores the result in
 * mBudget and img_list, and only after that attaches the click listeners, which read that stored
 * state. The presenter answers reject and pay requests through the remaining callbacks: a reject
 * closes this screen on success, and a pay request leads on to NewOrderPayActivity.
 */
package com.cylerio.zxsq.ui.activity.budget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.http.bean.budget.Budget;
import com.cylerio.zxsq.http.bean.budget.StandardBudget;
import com.cylerio.zxsq.http.bean.budget.UpgradeBudget;
import com.cylerio.zxsq.http.bean.norder.OfferReject;
import com.cylerio.zxsq.http.bean.norder.QuotePayInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.product.ProductDetailsAActivity;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.activity.norder.NewOrderCancelReasonListActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderContractActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderEnsureActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.presenter.budget.IBudgetPre;
import com.cylerio.zxsq.ui.presenter.budget.impl.BudgetPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.budget.IBudgetView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;
import com.cylerio.zxsq.widget.dialog.ImageTwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class BudgetActivity extends CopyOfBaseActivity implements IBudgetView {

	private CommonActionBar mCommonActionBar;
	private CommonAlertDialog mCommonAlertDialog;
	private DataLoadingLayout mDataLoadingLayout;
	private TextView mTvHomeType;
	private TextView mTvPackageName;
	private TextView mTvLookDetail;
	private TextView mTvOrderNo;
	private TextView mTvBudgetPrice;
	private TextView mTvBudgetPrice1;
	private TextView mTvBudgetPrice2;
	private TextView mTvLookDetail1;
	private TextView mTvBudgetTitle1;
	private TextView mTvLookDetail2;
	private TextView mTvBudgetTitle2;
	private TextView mTvDuration;
	private TextView mTvAcceptBudget;
	private TextView mTvGoToPay;
	private TextView mTvReject;
	private TextView mTvElecContract;;
	private TextView mTvQualityAndGuarantee;
	private TextView mTvDesigner;
	private RelativeLayout mRlBudgetPrice;
	private RelativeLayout mRlBudget1;
	private RelativeLayout mRlBudget2;
	private ImageView mIvUserInfo;
	private ImageView mIvPhone;
	private View mvVerticalLine2;
	private TextView tv_construction_time;
	/**
	 * Latest quote from showBudgetSuccess; the click handlers read it, so it holds whatever the
	 * most recent fetch returned.
	 */
	private Budget mBudget;
	private IBudgetPre mBudgetPresenter;
	private String mOrderId;
	/**
	 * Design image URLs, assigned only when the quote carries a non-empty list; the designer
	 * button is hidden otherwise.
	 */
	private List<String> img_list;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_order_budget_info;
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		if (intent != null && intent.getExtras() != null) {
			// The same "order_id" key is later passed to every screen opened from here and to
			// every presenter call.
			mOrderId = intent.getExtras().getString("order_id");
		}
	}

	@Override
	public void initialActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle("报价信息");
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
				new MyOnClickListener(ClassName, "goBack") {
					@Override
					public void myOnClick(View v) {
						finish();
					}
				});

		// Cancelling asks for confirmation first: the left image button opens the cancel-reason
		// list with the order id, and the right one only closes the dialog.
		mCommonActionBar.setRightTxtBtn(R.string.txt_cancel_order,
				new MyOnClickListener(ClassName, "cancelOrder") {
					@Override
					public void myOnClick(View v) {
						// Built before the dialog is shown so the left-button callback can capture
						// it as a final local.
						final Bundle bd = new Bundle();
						bd.putString("order_id", mOrderId);
						final ImageTwoButtonDialog dialog = new ImageTwoButtonDialog(
								BudgetActivity.this, 802, 827);
						dialog.setImage(R.drawable.cancle_order_img);
						dialog.show();
						dialog.setOnImageButtonClickListener(new ImageTwoButtonDialog.OnImageButtonClickListener() {
	
							@Override
							public void onLeftButtonClick() {
								dialog.dismiss();
								ActivityUtil
										.next(BudgetActivity.this,
												NewOrderCancelReasonListActivity.class,
												bd, -1);
							}
							@Override
							public void onRightButtonClick() {
								dialog.dismiss();
							}
						});
					}
				});
	}
	

	@Override
	public void initialView() {
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
		mTvHomeType = (TextView) findViewById(R.id.tv_home_type);
		mTvPackageName = (TextView) findViewById(R.id.tv_package_name);
		mTvLookDetail = (TextView) findViewById(R.id.tv_look_detail);
		mTvOrderNo = (TextView) findViewById(R.id.tv_order_number);
		mTvBudgetPrice = (TextView) findViewById(R.id.tv_budget_price);
		mRlBudgetPrice = (RelativeLayout) findViewById(R.id.ll_budget_price);
		mRlBudget1 = (RelativeLayout) findViewById(R.id.rl_budget1);
		mTvBudgetPrice1 = (TextView) findViewById(R.id.tv_budget_price1);
		mTvBudgetTitle1 = (TextView) findViewById(R.id.tv_budget_title1);
		mTvLookDetail1 = (TextView) findViewById(R.id.tv_look_detail1);
		mRlBudget2 = (RelativeLayout) findViewById(R.id.rl_budget2);
		mTvBudgetTitle2 = (TextView) findViewById(R.id.tv_budget_title2);
		mTvBudgetPrice2 = (TextView) findViewById(R.id.tv_budget_price2);
		mTvLookDetail2 = (TextView) findViewById(R.id.tv_look_detail2);
		mTvDuration = (TextView) findViewById(R.id.tv_duration);
		mIvUserInfo = (ImageView) findViewById(R.id.iv_user_info);
		mIvPhone = (ImageView) findViewById(R.id.iv_phone);
		mTvAcceptBudget = (TextView) findViewById(R.id.tv_accept_budget_info);
		mTvGoToPay = (TextView) findViewById(R.id.tv_go_to_pay);
		mTvReject = (TextView) findViewById(R.id.tv_reject);
		mTvElecContract = (TextView) findViewById(R.id.tv_elec_contract);
		mTvQualityAndGuarantee = (TextView) findViewById(R.id.tv_quelity_and_guarantee);
		mTvDesigner = (TextView) findViewById(R.id.tv_designer);
		mvVerticalLine2 = (View) findViewById(R.id.v_line_verticel_2);
		tv_construction_time = (TextView) findViewById(R.id.tv_construction_time);
	}

	/**
	 * Opens the standard-package web page for the order, titled with the standard budget's title.
	 * For example, order id "123" and house type "1" give innerBase +
	 * "/bag/index.html?order_id=123&type=1".
	 */
	private void goToStandardH5(Budget solutionBudget){
		Dns dns = Util.getDns();
		String mBaseUrl = dns.getInnerBaseUrl();
		mBaseUrl += "/bag/index.html?order_id=" + mOrderId + "&type=" + solutionBudget.getHouse_type();;
		ActivityUtil.switchHzone(
				this, mBaseUrl, "",
				 solutionBudget.getStandard().getTitle(), "false", "false",
				"false", "0", false);
	}
	
	/**
	 * Same as goToStandardH5 but targets "/bag/update.html" and takes its title from the upgrade
	 * budget, so the quote must carry an upgrade part.
	 */
	private void toToUpgradeH5(Budget solutionBudget){
		Dns dns = Util.getDns();
		String mBaseUrl = dns.getInnerBaseUrl();
		mBaseUrl += "/bag/update.html?order_id=" + mOrderId + "&type=" + solutionBudget.getHouse_type();;
		ActivityUtil.switchHzone(
				this, mBaseUrl, "",
				 solutionBudget.getUpgrade().getTitle(), "false", "false",
				"false", "0", false);
	}
	
	@Override
	public void setListener() {
		mTvLookDetail.setOnClickListener(new MyOnClickListener(ClassName,
				"lookProductDetail") {
			@Override
			public void myOnClick(View v) {
				Bundle bd = new Bundle();
				// The product screen reads the goods code only (no package id key).
				bd.putBoolean("is_from_order_detail", true);
				bd.putString("product_goods_code", mBudget.getGoods_code());
				ActivityUtil.next(BudgetActivity.this,
						ProductDetailsAActivity.class, bd,false);
			}
		});
		
		mTvLookDetail1.setOnClickListener(new MyOnClickListener(
				ClassName, "standardDetail") {
			
			@Override
			public void myOnClick(View v) {
				goToStandardH5(mBudget);
			}
		});
		
		mTvLookDetail2.setOnClickListener(new MyOnClickListener(
				ClassName, "upgradeDetail") {
			
			@Override
			public void myOnClick(View v) {
				toToUpgradeH5(mBudget);
			}
		});
		
		// Opens the foreman profile only when a quote is loaded and it names a foreman; otherwise
		// the tap does nothing.
		mIvUserInfo.setOnClickListener(new MyOnClickListener(ClassName,
				"lookForemanDetail") {
			@Override
			public void myOnClick(View v) {
				if (mBudget != null
						&& !TextUtils.isEmpty(mBudget.getForeman_id())) {
					Bundle bundle = new Bundle();
					bundle.putString("foreman_id", mBudget.getForeman_id());
					bundle.putBoolean("is_order_process", false);
					ActivityUtil.next(BudgetActivity.this,
							ForemanOnlineDetailActivity.class, bundle,false);
				}
			}
		});
		
		mIvPhone.setOnClickListener(new MyOnClickListener(ClassName,
				"contactForeman") {
			@Override
			public void myOnClick(View v) {
				if (!TextUtils.isEmpty(mBudget.getForeman_mobile())) {
					Util.callPhone(BudgetActivity.this,
							mBudget.getForeman_mobile());
				}
			}
		});
		
		mTvGoToPay.setOnClickListener(new MyOnClickListener(ClassName, getMaiDian()) {
			@Override
			public void myOnClick(View v) {
				// The label set in showBudgetSuccess picks the action. "去支付" (quote not yet paid)
				// asks the presenter for pay info, and any other label, such as the already-paid
				// "填写订单并开工", goes straight to OrderEnsureActivity.
				String text = mTvGoToPay.getText().toString();
				if (!TextUtils.isEmpty(text) && text.equals("去支付")) {
					mBudgetPresenter.payBudget(true, mOrderId);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("order_id", mOrderId);
					ActivityUtil.next(BudgetActivity.this,
							OrderEnsureActivity.class, bundle,false);
				}
			}
		});
		
		mTvReject.setOnClickListener(new MyOnClickListener(ClassName, "reject") {
			
			@Override
			public void myOnClick(View v) {
				showRejectBudget();
			}
		});
		
		mTvElecContract.setOnClickListener(new MyOnClickListener( ClassName,
				"lookElecContract") {
			@Override
			public void myOnClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("order_id", mOrderId);
				bundle.putBoolean("order_contract_model", true);
				ActivityUtil.next(BudgetActivity.this,
						OrderContractActivity.class, bundle,false);
			}
		});
		
		mTvQualityAndGuarantee.setOnClickListener(new MyOnClickListener(
				ClassName, "lookQualityAndGurantee") {
			@Override
			public void myOnClick(View v) {

				// This page uses Util.getHZoneBaseUrl rather than the Dns inner base used by the
				// package pages, and it needs a non-empty order id. Order "123" gives base +
				// "/warranty.html?order_id=123".
				if (!TextUtils.isEmpty(mOrderId)) {
					String qualityAndGuaranteeUrl = Util.getHZoneBaseUrl()
							+ "/warranty.html?order_id=" 
							+ mOrderId;
					ActivityUtil.switchHzone(BudgetActivity.this,
							qualityAndGuaranteeUrl, "", "质保单", "false",
							"true", "false", "", false);
				}
			}
		});
		
		mTvDesigner.setOnClickListener(new MyOnClickListener(ClassName,"lookdesign"){

			@Override
			public void myOnClick(View v) {
				showImageSimpleBrowse(img_list);
			}
		});
	}
	
	
	
	/**
	 * Tracking tag for the pay button. "goToPay" when the button reads "去支付", "startQifangOrder"
	 * for quote type "1", and "startXianfangOrder" for everything else, including a missing quote.
	 */
	private String getMaiDian() {
		if (mTvGoToPay != null && mTvGoToPay.getText().equals("去支付")) {
			return "goToPay";
		} else if (mBudget != null && !TextUtils.isEmpty(mBudget.getType())
				&& mBudget.getType().equals("1")) {
			return "startQifangOrder";
		} else {
			return "startXianfangOrder";
		}
	}
	
	
	//查看缩略图
	private void showImageSimpleBrowse(List<String> img_list){
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("image_urls", (ArrayList<String>) img_list);
		ActivityUtil.next(BudgetActivity.this,
				ImageSimpleBrowseActivity.class, bundle,-1);
	}

	

	@Override
	public void initialPresenter() {
		// The loading layout view reports empty data at all times and ignores load-finish events,
		// so any loading or empty display is left to the presenter's use of DataLoadingLayout.
		NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {

			@Override
			public boolean isCurrentEmptyData() {
				return true;
			}

			@Override
			public void showDataLoadFinish(boolean isRefresh) {

			}
		};
		mBudgetPresenter = new BudgetPresenter(ClassName, netBaseView, this);
		// Fetches right away, so mDataLoadingLayout and mOrderId must already be set by
		// initialView and getIntentExtra.
		mBudgetPresenter.getBudgetInfo(true, mOrderId);
	}

	private void showRejectBudget() {
		// The message depends on who sends the quote: role "0" names the foreman and role "1" the
		// measurer. No message is set here for any other role, or when no quote is loaded.
		mCommonAlertDialog = CommonAlertDialog.getInstance(this);
		mCommonAlertDialog.setTitle("温馨提示");
		if (mBudget!=null&&!TextUtils.isEmpty(mBudget.getRole())&&mBudget.getRole().equals("0")) {
			mCommonAlertDialog.setMessage("驳回报价后工长将重新给您发送报价");
		}else if (mBudget!=null&&!TextUtils.isEmpty(mBudget.getRole())&&mBudget.getRole().equals("1")) {
			mCommonAlertDialog.setMessage("驳回报价后测量员将重新给您发送报价");
		}else if (mBudget!=null&&!TextUtils.isEmpty(mBudget.getRole())&&mBudget.getRole().equals("2")) {
		}
		
		// The positive button only closes the dialog. The negative one sends the reject and closes
		// too; the outcome comes back through rejectBudgetSuccess or rejectBudgetFailure.
		mCommonAlertDialog.setPositiveButton(R.string.txt_consider_again,
				new MyOnClickListener(ClassName, "reBookEnsure") {
					@Override
					public void myOnClick(View v) {
						mCommonAlertDialog.dismiss();
					}
				});
		mCommonAlertDialog.setNegativeButton(R.string.txt_ensure_reject,
				new MyOnClickListener(ClassName, "reBookCancel") {

					@Override
					public void myOnClick(View v) {
						if (mBudgetPresenter != null) {
							mBudgetPresenter.rejectBudget(true, mOrderId);
						}
						mCommonAlertDialog.dismiss();
					}
				});
		mCommonAlertDialog.show();
	}

	@Override
	public void showBudgetSuccess(boolean isRefersh, Budget budget) {
		this.mBudget = budget;
		// Role "1" quotes hide the warranty link. Together with the reject text and duration
		// handling below, role decides which contact wording and actions appear.
		if (budget!=null&&!TextUtils.isEmpty(budget.getRole())&&budget.getRole().equals("1")) {
			mTvQualityAndGuarantee.setVisibility(View.GONE);
		}
		
		if (budget!=null&&!TextUtils.isEmpty(budget.getRole())&&budget.getRole().equals("0")) {
			mTvReject.setText(Html.fromHtml("报价有疑问可联系工长,<font color='#517eB6'>驳回报价</font>"));
		}else if (budget!=null&&!TextUtils.isEmpty(budget.getRole())&&budget.getRole().equals("1")) {
			mTvReject.setText(Html.fromHtml("报价有疑问可联系测量师,<font color='#517eB6'>驳回报价</font>"));
		}else if (budget!=null&&!TextUtils.isEmpty(budget.getRole())&&budget.getRole().equals("2")) {
		}
		
		// House type "1" shows 新房 and "2" shows 旧房. An empty or any other value hides the label.
		if (TextUtils.isEmpty(budget.getHouse_type())) {
			mTvHomeType.setVisibility(View.GONE);
		} else if (budget.getHouse_type().equals("1")) {
			mTvHomeType.setVisibility(View.VISIBLE);
			mTvHomeType.setText("新房");
		} else if (budget.getHouse_type().equals("2")) {
			mTvHomeType.setVisibility(View.VISIBLE);
			mTvHomeType.setText("旧房");
		} else {
			mTvHomeType.setVisibility(View.GONE);
		}
		UiUtil.setTvContent(mTvPackageName, budget.getPackage_name());
		if (!TextUtils.isEmpty(budget.getOrder_no())) {
			mTvOrderNo.setVisibility(View.VISIBLE);
			mTvOrderNo.setText("订单号：" + budget.getOrder_no());
		} else {
			mTvOrderNo.setVisibility(View.GONE);
		}
		// The total is always shown: the amount goes through Util.formatMoneyFromFToY2Decimal with
		// "0.00" as the fallback, then gets a "￥" prefix.
		mTvBudgetPrice.setText("￥"
				+ Util.formatMoneyFromFToY2Decimal(budget.getTotal_price(), "0.00"));
		// A missing standard part hides row 1. Otherwise the row shows "formula=" plus the
		// formatted amount plus "元". For formula "A×B" and an amount, that is "A×B=" + formatted +
		// "元"; when both are empty it shows the missing-amount text instead.
		StandardBudget standard = budget.getStandard();
		if (standard==null) {
			mRlBudget1.setVisibility(View.GONE);
		}else{
			mRlBudget1.setVisibility(View.VISIBLE);
			UiUtil.setTvContent(mTvBudgetTitle1, standard.getTitle());
			String standardformula;
			if (TextUtils.isEmpty(standard.getFormula())) {
				standardformula ="";
			}else{
				standardformula = standard.getFormula()+"=";
			}
			String standardAmount;
			if (TextUtils.isEmpty(standard.getAmount())) {
			standardAmount = "";
			}else{
				standardAmount= standard.getAmount();
			}
			if (TextUtils.isEmpty(standardformula)&&TextUtils.isEmpty(standardAmount)) {
				mTvBudgetPrice1.setText("报价金额缺失~~~");
			}else{
				mTvBudgetPrice1.setText(standardformula+Util.formatMoneyFromFToY2Decimal(standardAmount, "0.00")
						+ "元");
			}
		}
		// The upgrade row stays visible only when the amount is non-empty and parses to more than
		// zero. Count "3" with a positive amount reads "共计3项升级项目，总计" + formatted + "元". A zero or
		// empty amount hides the row even when a count exists.
		UpgradeBudget upgrade = budget.getUpgrade();
		if (upgrade==null) {
			mRlBudget2.setVisibility(View.GONE);
		}else{
			mRlBudget2.setVisibility(View.VISIBLE);
			UiUtil.setTvContent(mTvBudgetTitle2, upgrade.getTitle());
			String upgradeCount;
			if (TextUtils.isEmpty(upgrade.getCount())) {
				upgradeCount ="";
			}else{
				upgradeCount = "共计"+upgrade.getCount()+"项升级项目，总计";
			}
			String upgradeAmount;
			if (TextUtils.isEmpty(upgrade.getAmount())) {
				upgradeAmount ="";
			}else{
				upgradeAmount = upgrade.getAmount();
			}
			if (TextUtils.isEmpty(upgradeCount)&&TextUtils.isEmpty(upgradeAmount)) {
				mTvBudgetPrice2.setText("报价金额缺失~~~");
				// The text set just above is never seen, since the row is hidden right after.
				mRlBudget2.setVisibility(View.GONE);
			}else{
				if (!TextUtils.isEmpty(upgradeAmount)&&Double.parseDouble(upgradeAmount)>0) {
					mTvBudgetPrice2.setText(upgradeCount+Util.formatMoneyFromFToY2Decimal(upgradeAmount, "0.00")
							+ "元");
				}else{
					mRlBudget2.setVisibility(View.GONE);
				}
			}
		}
		// A non-empty total_day shows, for example, "30天". In both branches role "1" relabels the
		// row to contact the measurer and makes the duration and profile icon INVISIBLE, which
		// keeps their layout space.
		if (!TextUtils.isEmpty(budget.getTotal_day())) {
			mTvDuration.setText(budget.getTotal_day() + "天");
			mTvDuration.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(budget.getRole())&&budget.getRole().equals("1")) {
				tv_construction_time.setText("联系测量师");
				mTvDuration.setVisibility(View.INVISIBLE);
				mIvUserInfo.setVisibility(View.INVISIBLE);
			}
		} else {
			mTvDuration.setVisibility(View.INVISIBLE);
			if (!TextUtils.isEmpty(budget.getRole())&&budget.getRole().equals("1")) {
				tv_construction_time.setText("联系测量师");
				mTvDuration.setVisibility(View.INVISIBLE);
				mIvUserInfo.setVisibility(View.INVISIBLE);
			}
		}
		
		if (budget!=null&&budget.getImg_list()!=null&&budget.getImg_list().size()>0) {
			mTvDesigner.setVisibility(View.VISIBLE);
			img_list = budget.getImg_list();
		}else{
			mTvDesigner.setVisibility(View.GONE);
		}
		
		// Type "1", or type "2" with is_pay "1", means the start payment is made: reject is hidden
		// and the button leads to order entry. Type "2" with is_pay "0" shows reject and sets the
		// "去支付" label, and the click handler checks for that label. Other values leave the layout
		// defaults.
		if (!TextUtils.isEmpty(budget.getType())
				&& budget.getType().equals("1")) {
			mTvAcceptBudget.setText("您已支付开工款，请填写报价订单");
			mTvReject.setVisibility(View.GONE);
			mTvGoToPay.setText("填写订单并开工");
		} else if (!TextUtils.isEmpty(budget.getType())
				&& budget.getType().equals("2")) {
			if (!TextUtils.isEmpty(budget.getIs_pay())
					&& budget.getIs_pay().equals("1")) {
				mTvReject.setVisibility(View.GONE);
				mTvAcceptBudget.setText("您已支付开工款，请填写报价订单");
				mTvGoToPay.setText("填写订单并开工");
			} else if (!TextUtils.isEmpty(budget.getIs_pay())
					&& budget.getIs_pay().equals("0")) {
				// The accept prompt names the amount to pay only when finance_amount is present.
				// Without it, the prompt keeps its previous text.
				if (!TextUtils.isEmpty(budget.getFinance_amount())) {
					mTvAcceptBudget.setText("同意报价，支付"
							+ Util.formatMoneyFromFToY2Decimal(budget.getFinance_amount(), "0.00")
							+ "元即可开工");
				}
				mTvReject.setVisibility(View.VISIBLE);
				mTvGoToPay.setText("去支付");
			}
		}
		// Listeners are attached here rather than at view setup so that they find mBudget filled
		// and getMaiDian sees the final button label. Each successful fetch re-attaches them.
		setListener();
	}

	@Override
	public void showBudgetFailure(boolean isRefersh, String error) {
	}

	@Override
	public void rejectBudgetSuccess(boolean isRefersh,OfferReject offerReject) {
		// Flag "1" means the quote was already rejected, so the user stays on this screen with a
		// notice. Any other result, including a null response, counts as a fresh rejection and
		// closes the screen.
		if (offerReject!=null&&!TextUtils.isEmpty(offerReject.getFlag())&& offerReject.getFlag().equals("1")) {
			mCommonAlertDialog.dismiss();
			ToastUtil.showMessage(this, "您已驳回过报价，请耐心等待");
		}else{
			mCommonAlertDialog.dismiss();
			ToastUtil.showMessage(this, "驳回报价成功");
			finish();
		}
	}

	@Override
	public void rejectBudgetFailure(boolean isRefersh, String error) {
		showToastMsg(error);
	}

	@Override
	public void payBudgetSuccess(boolean isRefresh, QuotePayInfo quotePayInfo) {
		// Navigates only when both the finance id and the pay stage are present. Otherwise the
		// success callback does nothing visible.
		if (quotePayInfo!=null
				&&!TextUtils.isEmpty(quotePayInfo.getOrder_finance_id())
				&&!TextUtils.isEmpty(quotePayInfo.getOrder_pay_stage())) {
			Bundle bundle = new Bundle();
			String payStage = quotePayInfo.getOrder_pay_stage();
			if (TextUtils.isEmpty(payStage)) {
				showToastMsg("找不到施工节点");
			}else{
				// NewOrderPayActivity gets the stage, finance id and order id, plus
				// pay_from_budget = true to mark that the payment starts from this quote screen.
				bundle.putString("pay_stage", payStage);
				bundle.putString("finance_id",
						quotePayInfo.getOrder_finance_id());
				bundle.putString("order_id", mOrderId);
				bundle.putBoolean("pay_from_budget", true);
				ActivityUtil.next(this,
						NewOrderPayActivity.class, bundle,false);
			}
		}	
	}

	@Override
	public void payBudgetFailure(boolean isRefresh, String error) {
		// Besides the toast, the failure is reported through MonitorUtil with this class name, the
		// code "3" and the presenter's error text appended.
		ToastUtil.showMessage(this, "获取支付订单失败~~~");
		MonitorUtil.monitor(ClassName, "3", ClassName
				+ "获取支付订单失败~~~" + error);
	}
	
	
}
