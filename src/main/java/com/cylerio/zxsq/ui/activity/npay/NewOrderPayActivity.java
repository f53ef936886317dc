/*
 * Runs the online payment screen for one payment stage of an order: it loads the amount due,
 * available coupons, wallet balance and fee breakdown, lets the user pick a payment channel, and
 * starts that channel's payment. getIntentExtra stores the ids that initialPresenter then sends to
 * OrderPayPresenter and FeeDetailPresenter, and their callbacks (getMyDecarationMoneySuccess,
 * showHaveCouponInfo, showFeeDetail and the others) fill the shared fields that drive the views.
 * Coupon, wallet and channel choices all feed calculateNeedToPayMoney, which recomputes
 * mMaxPayMoney and refreshes the tips. The pay button goes through goToPay and GetPayData to a
 * pay-info request. showPayInfoSuccess then sends control to Alipay on a worker thread, the WeChat
 * SDK, a POS screen, or a WebActivity for bank or Yee pay. Results come back through mHandler or
 * onActivityResult and end in getPayResult, an optional red-packet lookup and the shared success
 * screen.
 */
package com.cylerio.zxsq.ui.activity.npay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.CuponDetail;
import com.cylerio.zxsq.http.bean.norder.NewPayInfo;
import com.cylerio.zxsq.http.bean.pay.AlipayPayInfo;
import com.cylerio.zxsq.http.bean.pay.BankPayInfo;
import com.cylerio.zxsq.http.bean.pay.FeeDetail;
import com.cylerio.zxsq.http.bean.pay.FeePlusAdd;
import com.cylerio.zxsq.http.bean.pay.PayResult;
import com.cylerio.zxsq.http.bean.pay.WXPayInfo;
import com.cylerio.zxsq.http.bean.quotation.HonbaoInfo;
import com.cylerio.zxsq.http.bean.quotation.HongbaoIsNext;
import com.cylerio.zxsq.http.bean.wallet.coupon.Coupon;
import com.cylerio.zxsq.http.task.quotation.HongbaoTask;
import com.cylerio.zxsq.listener.MyCheckBoxCheckedChangeListener;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.advertise.WebActivity;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.order.OrderPayByPosActivity;
import com.cylerio.zxsq.ui.presenter.pay.IFeeDetailPre;
import com.cylerio.zxsq.ui.presenter.pay.IOrderPayPre;
import com.cylerio.zxsq.ui.presenter.pay.impl.FeeDetailPresenter;
import com.cylerio.zxsq.ui.presenter.pay.impl.OrderPayPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.pay.IFeeDetailView;
import com.cylerio.zxsq.ui.view.pay.IOrderPayView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.OrderUtil;
import com.cylerio.zxsq.utils.PayUtil;
import com.cylerio.zxsq.utils.PrefersUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;
import com.cylerio.zxsq.widget.dialog.SplitPayDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for two presenters: IOrderPayView receives the amount, coupon, pay-info and
 * pay-result callbacks, and IFeeDetailView receives the fee breakdown that addFeedetail later
 * draws.
 */
public class NewOrderPayActivity extends CopyOfBaseActivity implements
		IOrderPayView, IFeeDetailView {

	/**
	 * Request codes for startActivityForResult. onActivityResult uses them to tell a finished bank
	 * or Yee web payment (both lead to getPayResult) from a return from coupon selection.
	 */
	private static final int REQ_PAY_BANK = 100;
	private static final int REQ_PAY_BY_YEE = 101;
	private static final int REQ_CHOICE_COUPON = 200;
	/**
	 * Tag values passed to addFeeDetail. They choose the coloured add or reduce badge on a fee
	 * row; any other value, including empty, hides the badge.
	 */
	private static final String TYPE_ADD = "1";
	private static final String TYPE_REDUCE = "2";

	private DataLoadingLayout mDataLoadingLayout;
	private CommonActionBar mCommonActionBar;
	private RelativeLayout mRlCoupon;
	private RelativeLayout mRlYeePay;
	private TextView mTvCanuseCouponNum;
	private TextView mTvNeedPay;
	private LinearLayout mLlSelectPayWay;
	private CheckBox mCbAlipay;
	private CheckBox mCbWechat;
	private CheckBox mCbYeePay;
	private CheckBox mCbBank;
	private TextView mTvBatchTips;
	private TextView mTvPayTips;
	private TextView mTvTimeTips;
	private TextView mTvTotleFee;
	private TextView mTvDiscountTotal;
	private TextView mTvStage;
	private Button mBtnPay;

	private LinearLayout mLlFeeDetail;
	private LinearLayout mLlFeeDetailContainer;
	private LinearLayout mRlWallet;
	private TextView mTvWallet;
	private CheckBox mCbUseWallet;
	private boolean isfromFeeModify;
	private IFeeDetailPre mFeeDetailPresenter;

	/**
	 * Full signed order string built by payAlipay and read by payRunnable on its worker thread, so
	 * it must be set before that thread starts.
	 */
	private String mAlipayPayInfo;
	private String mBankPayInfo;

	private String mDiscountName;
	private String mDiscountId;
	private String mDiscountFee;
	private SplitPayDialog mSplitPayDialog;
	private String mFeeTotal;
	private String mChangeFee;
	private CommonAlertDialog mCommonAlertDialog;
	private MyBroadcastReceiver mBroadcastReceiver;
	private boolean mDepositPay;
	/**
	 * Starts as an empty string so later isEmpty checks have a non-null value; getIntentExtra
	 * overwrites it with the intent extra, which may be null.
	 */
	private String mOrderId = "";
	private String mPayStage;
	private boolean mBudgetPay;

	/**
	 * Channel key sent with the pay-info request and matched in payByDifferentType. It stays
	 * "yeePay" until setCheckBoxState records a checkbox choice.
	 */
	private String mPayType = "yeePay";
	private IOrderPayPre mOrderPayPresenter;
	/**
	 * Message codes for mHandler; payRunnable posts SDK_PAY_FLAG with the Alipay result string. No
	 * code in this class posts SDK_CHECK_FLAG.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	private String mPayMoney;
	private String mPayId;
	private String mNodeName;
	private String mFinanceId;
	private NewPayInfo mPayInfo;
	private String mSplitPayMoney;
	private boolean mIsUseDiscount = false;
	/**
	 * Amount still to pay, as a formatted money string. It keeps its initial value only until
	 * displayPayRelativeInfo or calculateNeedToPayMoney replaces it. It caps any amount accepted
	 * by goToPay, and it is forced to "0" when nothing remains.
	 */
	private String mMaxPayMoney = "3500.89";
	/**
	 * True only in the general-stage branch of showPayButtomTips. The split-payment dialog opens
	 * from the tips text only while this holds.
	 */
	private boolean mCanBatchPay;
	private boolean mIsFristClikPayBtn = true;
	/**
	 * Once displayPayRelativeInfo sets this to true it stays true for the life of the activity,
	 * because nothing here clears it. While it is true the coupon row stays hidden and no coupon
	 * list is requested.
	 */
	private boolean mCannotUseCoupon;
	/**
	 * Marks the start-stage payment. After a confirmed payment it routes through getHongbaoUrl
	 * before the success screen, and payWeiXin persists it under "quotation_after".
	 */
	private boolean mStartStage;
	/**
	 * Amount chosen for this particular payment: the split amount or the full remainder.
	 * GetPayData sets it and it travels to the POS screen, the WeChat preferences and the success
	 * screen.
	 */
	private String mThisPayMoney;
	private String mCouponMoney;
	/**
	 * Total coupon deduction, as given by the presenter. It is "0" when no coupon applies and
	 * stays null until the first coupon callback, so the convertToDouble calls on it pass a
	 * fallback of 0.
	 */
	private String mMoneyByCoupon;
	private int mLastPro;
	/**
	 * Coupons the user currently has selected. Their ids go into the pay request and their
	 * presence sets the "1" coupon flag. Both lists are cleared on a pay-info refresh broadcast.
	 */
	private List<CuponDetail> mCouponlistSelected;
	/**
	 * Full coupon list, passed to CouponListByPayActivity and replaced by the list it returns.
	 */
	private List<Coupon> mAllCouponLists;
	/**
	 * Wallet balance from the pay info. When the wallet box is checked, this whole value is sent
	 * as the wallet amount.
	 */
	private String mWalletTotalMoney;
	/**
	 * Last fee breakdown from FeeDetailPresenter. It is null when the request fails or returns
	 * empty, and in that case addFeedetail skips the add/reduce rows and the empty-check.
	 */
	private FeeDetail mFeeDetail;
	private String mStr;
	/**
	 * Coupon flag sent to the server and stored for WeChat: "1" when at least one coupon is
	 * selected, otherwise "0".
	 */
	private String mUseCoupon = "0";
	private static final int DECIMAL_DIGITS = 2;
	private static final int DIGITS = 7;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the pay info saved in onSaveInstanceState so that, after the process is
		// recreated, code reading mPayInfo has the last loaded value before a new fetch returns.
		if (savedInstanceState != null) {
			mPayInfo = (NewPayInfo) savedInstanceState
					.getSerializable("pay_info");
		}
		// Pan mode keeps the focused input (for example the split-amount field) visible by
		// shifting the window rather than resizing the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The receiver is registered here and unregistered in onDestroy, so it listens for the
		// whole life of the activity.
		initBroadcastReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_new_pay_1;
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		// Reads the ids and flags that every later request uses. The deposit, budget and
		// fee-modify flags choose the node name, the tips text and whether coupons may be used.
		if (intent != null) {
			mPayInfo = (NewPayInfo) intent
					.getSerializableExtra("pay_info");
			mFinanceId = intent.getStringExtra("finance_id");
			mOrderId = intent.getStringExtra("order_id");
			mPayStage = intent.getStringExtra("pay_stage");
			mDepositPay = intent.getBooleanExtra(
					"pay_from_deposit", false);
			mBudgetPay = intent.getBooleanExtra(
					"pay_from_budget", false);
			isfromFeeModify = intent.getBooleanExtra(
					"pay_from_feemodify", false);
		}
	}

	@Override
	public void initialActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.activity_pay_common_action_bar);
		mCommonActionBar.setActionBarTitle("在线支付");
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
				new MyOnClickListener(ClassName, "goBack") {

					@Override
					public void myOnClick(View v) {
						finish();
					}
				});
	}

	@Override
	public void initialView() {
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
		mRlCoupon = (RelativeLayout) findViewById(R.id.rl_coupon);
		mTvCanuseCouponNum = (TextView) findViewById(R.id.tv_canuse_coupon_num);
		mTvNeedPay = (TextView) findViewById(R.id.tv_need_pay);
		mLlSelectPayWay = (LinearLayout) findViewById(R.id.ll_select_pay_way);
		mCbAlipay = (CheckBox) findViewById(R.id.cb_activity_pay_zhifubao);
		mCbWechat = (CheckBox) findViewById(R.id.cb_activity_pay_weixin);
		mRlYeePay = (RelativeLayout) findViewById(R.id.rl_yee_pay);
		mCbYeePay = (CheckBox) findViewById(R.id.cb_activity_pay_yeepay);
		mCbBank = (CheckBox) findViewById(R.id.cb_activity_pay_online);
		mTvBatchTips = (TextView) findViewById(R.id.tv_split_tips);
		mTvPayTips = (TextView) findViewById(R.id.tv_pay_tips);
		mTvTimeTips = (TextView) findViewById(R.id.tv_time_tips);
		mTvTotleFee = (TextView) findViewById(R.id.tv_totle_fee);
		mTvDiscountTotal = (TextView) findViewById(R.id.tv_discount_total);
		mTvStage = (TextView) findViewById(R.id.tv_pay_state);
		mBtnPay = (Button) findViewById(R.id.btn_pay);
		mLlFeeDetail = (LinearLayout) findViewById(R.id.ll_fee_detail);
		mLlFeeDetail.setVisibility(View.GONE);
		mLlFeeDetailContainer = (LinearLayout) findViewById(R.id.ll_fee_detail_container);
		mRlWallet = (LinearLayout) findViewById(R.id.rl_wallet);
		mTvWallet = (TextView) findViewById(R.id.tv_wallet_money);
		mCbUseWallet = (CheckBox) findViewById(R.id.cb_use_wallet);

		// Only the field's value at this moment matters. displayPayRelativeInfo later hides the
		// whole coupon row whenever coupons cannot be used.
		if (mCannotUseCoupon) {
			mTvDiscountTotal.setText(Html.fromHtml("<font color='#4c4c4c'>不可使用</font>"));
			mRlCoupon.setEnabled(false);
		} else {
			mRlCoupon.setEnabled(true);
		}

	}

	@Override
	public void setListener() {
		mTvBatchTips.setOnClickListener(new MyOnClickListener(ClassName,
				"createSplitDialog") {

			@Override
			public void myOnClick(View v) {
				// The tips text doubles as the split-payment link, but only in the general-stage
				// state where showPayButtomTips set mCanBatchPay.
				if (mCanBatchPay) {
					createSplitPayDialog(mMaxPayMoney);
				}
			}
		});

		// All four channel listeners act only on a check. Unchecks caused by setCheckBoxSelected
		// clearing the other boxes are ignored.
		mCbAlipay.setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(
				ClassName, "alipay") {

			@Override
			public void myOnCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					setCheckBoxState(mCbAlipay);
				}
			}
		});

		mCbWechat.setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(
				ClassName, "wechatPay") {

			@Override
			public void myOnCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					setCheckBoxState(mCbWechat);
				}
			}
		});

		mCbYeePay.setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(
				ClassName, "yeePay") {

			@Override
			public void myOnCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					setCheckBoxState(mCbYeePay);
				}
			}
		});

		mCbBank.setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(
				ClassName, "bankCardPay") {

			@Override
			public void myOnCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					setCheckBoxState(mCbBank);
				}
			}
		});

		// Pays the current remainder. Split payments use the same goToPay path from the dialog,
		// with a smaller amount.
		mBtnPay.setOnClickListener(new MyOnClickListener(ClassName, "goToPay") {

			@Override
			public void myOnClick(View v) {
				goToPay(mMaxPayMoney);
			}
		});

		findViewById(R.id.tv_fee_detail).setOnClickListener(
				new MyOnClickListener(ClassName, "lookFeeDetail") {

					@Override
					public void myOnClick(View v) {
						displayOrShadeFeedetail();
					}
				});

		mRlCoupon.setOnClickListener(new MyOnClickListener(ClassName,
				"discountMoney") {

			@Override
			public void myOnClick(View v) {
				// Hands the coupon screen the full list and the order id. The chosen coupons come
				// back in onActivityResult under REQ_CHOICE_COUPON.
				Bundle bundle = new Bundle();
				bundle.putSerializable("coupon_list",
						(Serializable) mAllCouponLists);
				bundle.putString("order_id", mOrderId);
				ActivityUtil.next(NewOrderPayActivity.this,
						CouponListByPayActivity.class, bundle,
						REQ_CHOICE_COUPON);
			}
		});

		mCbUseWallet
				.setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(
						ClassName, "useWallet") {

					@Override
					public void myOnCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Rebuilds an open fee breakdown so its wallet-deduction row appears or
						// disappears with the checkbox. The need-to-pay figure is then recomputed.
						if (mLlFeeDetail.getVisibility() == View.VISIBLE) {
							mLlFeeDetailContainer.removeAllViews();
							addFeedetail();
						}

						calculateNeedToPayMoney();
					}
				});
	}

	/**
	 * Recomputes the remainder from the total amount, the wallet amount ("0" unless the box is
	 * checked) and the coupon deduction through the presenter, then formats it to two decimals.
	 * Any result at or below zero becomes "0", which hides the need-pay line and lets
	 * showPayButtomTips pick the wallet or coupon tip. For example, if the presenter returns a
	 * negative value because coupon and wallet exceed the amount, mMaxPayMoney becomes "0" and the
	 * channel list is hidden.
	 */
	public void calculateNeedToPayMoney() {
		String mMoneyByWallet = "0";
		if (mCbUseWallet.isChecked()) {
			mMoneyByWallet = mWalletTotalMoney;
			mMaxPayMoney = mOrderPayPresenter.getCurrentNeedPayMoney(
					mPayInfo.getAmount(), mMoneyByWallet, mMoneyByCoupon);
			mMaxPayMoney = Util.formatMoneyFromFToY2Decimal(mMaxPayMoney,
					"0.00");
		} else {
			mMaxPayMoney = mOrderPayPresenter.getCurrentNeedPayMoney(
					mPayInfo.getAmount(), mMoneyByWallet, mMoneyByCoupon);
			mMaxPayMoney = Util.formatMoneyFromFToY2Decimal(mMaxPayMoney,
					"0.00");
		}

		// Unlike the first display in displayPayRelativeInfo, this version colours only the amount
		// part.
		if (SecurityConverUtil.convertToDouble(mMaxPayMoney, 0) > 0) {
			mTvNeedPay.setVisibility(View.VISIBLE);
			mTvNeedPay.setText(Html.fromHtml("您还需要支付：<font color='#333333'>￥"
					+ mMaxPayMoney + "元</font>"));
		} else {
			mMaxPayMoney = "0";
			mTvNeedPay.setVisibility(View.GONE);
		}

		showPayButtomTips();
	}

	/**
	 * Toggles the breakdown panel. It rebuilds the rows on each opening so they reflect the
	 * current coupon, wallet and fee data.
	 */
	private void displayOrShadeFeedetail() {
		if (mLlFeeDetail.getVisibility() == View.VISIBLE) {
			mLlFeeDetail.setVisibility(View.GONE);
		} else {
			mLlFeeDetail.setVisibility(View.VISIBLE);
			mLlFeeDetailContainer.removeAllViews();
			addFeedetail();
		}
	}

	/**
	 * Appends rows to mLlFeeDetailContainer and expects the caller to have emptied it first. Rows
	 * come in this order: the amount due (labelled by node name, or as a change item in the
	 * fee-modify case), the coupon deduction, the wallet deduction, then the fee additions and
	 * reductions. The visibility check at the end runs only when mFeeDetail is present.
	 */
	private void addFeedetail() {

		// The first row needs both an amount and a node name, and the node name is set only in
		// displayPayRelativeInfo. Before the pay info arrives, this row and the wallet row are
		// left out.
		if (mPayInfo != null && !com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getAmount())
				&& !com.cylerio.common.utils.TextUtils.isEmpty(mNodeName)) {
			if (isfromFeeModify) {
				addFeeDetail(mLlFeeDetailContainer, "变更项" + mNodeName,
						mPayInfo.getAmount(), "", false);
			} else {
				addFeeDetail(mLlFeeDetailContainer, "应付款" + mNodeName,
						mPayInfo.getAmount(), "", false);
			}
		}

		// Shown with a minus sign. mMoneyByCoupon may still be null here, in which case
		// convertToDouble receives the fallback of 0 and the row is skipped.
		if (SecurityConverUtil.convertToDouble(mMoneyByCoupon, 0) > 0) {
			addFeeDetail(mLlFeeDetailContainer, "优惠券抵扣", mMoneyByCoupon, "",
					true);
		}

		// The wallet covers at most what is left after coupons. For example, if Util.subMoney of
		// amount and coupon yields 70 and the wallet holds 50, the row shows -50; if the wallet
		// holds 90, it shows -70.
		if (mCbUseWallet.isChecked() && mPayInfo != null
				&& !com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getAmount())
				&& !com.cylerio.common.utils.TextUtils.isEmpty(mNodeName)) {
			String money = Util.subMoney(mPayInfo.getAmount(), mMoneyByCoupon,
					mPayInfo.getAmount());
			double walletTotalMoney = SecurityConverUtil.convertToDouble(
					mWalletTotalMoney, 0);
			double payAmount = SecurityConverUtil.convertToDouble(money, 0);
			if (payAmount > walletTotalMoney) {
				addFeeDetail(mLlFeeDetailContainer, "余额抵扣",
						String.valueOf(walletTotalMoney), "", true);
			} else {
				addFeeDetail(mLlFeeDetailContainer, "余额抵扣", money, "", true);
			}
		}

		// Each addition row's title is built from the cost name, quantity and formatted unit
		// price, as "name(quantity*price…)". Reductions use only the cost name and carry a minus
		// sign.
		if (mFeeDetail != null) {
			List<FeePlusAdd> feeAdd = mFeeDetail.getFee_add();
			List<FeePlusAdd> feePlus = mFeeDetail.getFee_plus();

			if (feeAdd != null && feeAdd.size() > 0) {
				for (FeePlusAdd fee : feeAdd) {
					String price = Util.formatMoneyFromFToY2Decimal(
							fee.getCost_price(), "0.00");
					String title = fee.getCost_name() + "("
							+ fee.getCost_number() + "*" + price + "单价)";
					addFeeDetail(mLlFeeDetailContainer, title, fee.getTotal(),
							TYPE_ADD, false);
				}
			}

			if (feePlus != null && feePlus.size() > 0) {
				for (FeePlusAdd fee : feePlus) {
					addFeeDetail(mLlFeeDetailContainer, fee.getCost_name(),
							fee.getTotal(), TYPE_REDUCE, true);
				}
			}

			// If no row at all was added, the panel is hidden again and a toast reports empty
			// data.
			if (mLlFeeDetailContainer.getChildCount() == 0) {
				showToastMsg("数据为空");
				mLlFeeDetail.setVisibility(View.GONE);
			} else {
				mLlFeeDetail.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Inflates one breakdown row and appends it. Rows with an empty title are dropped silently.
	 * The money is formatted through Util.formatMoneyFromFToY2Decimal with "0.00" and prefixed
	 * with "-" when haveMinus is set.
	 */
	private void addFeeDetail(LinearLayout mLlFeeDetailContainer,
			String title, String money, String type, boolean haveMinus) {
		if (com.cylerio.common.utils.TextUtils.isEmpty(title)) {
			return;
		}

		View feeDetailView = LayoutInflater.from(this).inflate(
				R.layout.adapter_change_fee_detail, null);
		TextView tvType = (TextView) feeDetailView.findViewById(R.id.tv_type);
		TextView tvDes = (TextView) feeDetailView.findViewById(R.id.tv_des);
		TextView tvMoney = (TextView) feeDetailView.findViewById(R.id.tv_money);
		// An empty type hides the badge. TYPE_ADD shows the red add badge, TYPE_REDUCE shows the
		// green reduce badge, and any other value hides it.
		if (com.cylerio.common.utils.TextUtils.isEmpty(type)) {
			tvType.setVisibility(View.GONE);
		} else if (type.equals(TYPE_ADD)) {
			tvType.setVisibility(View.VISIBLE);
			tvType.setText("增");
			tvType.setBackgroundColor(getResources().getColor(
					R.color.color_ff5252));
		} else if (type.equals(TYPE_REDUCE)) {
			tvType.setVisibility(View.VISIBLE);
			tvType.setText("减");
			tvType.setBackgroundColor(getResources().getColor(
					R.color.color_38c02d));
		} else {
			tvType.setVisibility(View.GONE);
		}

		tvDes.setText(title);

		String moneyStr = Util
				.formatMoneyFromFToY2Decimal(money, "0.00");
		if (haveMinus) {
			tvMoney.setText("-" + moneyStr);
		} else {
			tvMoney.setText(moneyStr);
		}

		mLlFeeDetailContainer.addView(feeDetailView);
	}

	@Override
	public void initialPresenter() {

		// Both presenters share one NetBaseView wrapping the loading layout. It reports the data
		// as always empty and does nothing when loading finishes, so the layout's loading state is
		// left to the presenters and the base view.
		NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {

			@Override
			public void showDataLoadFinish(boolean isRefresh) {

			}

			@Override
			public boolean isCurrentEmptyData() {
				return true;
			}
		};

		// Both requests depend on mFinanceId, mOrderId and mPayStage, so getIntentExtra must have
		// run before this method. The amount request's success leads to displayPayRelativeInfo,
		// which in turn may request coupons.
		mOrderPayPresenter = new OrderPayPresenter(ClassName, netBaseView, this);
		mOrderPayPresenter.getMyDecarationMoney(true, mFinanceId, mOrderId,
				mPayStage);

		// Fee detail only fills mFeeDetail. Nothing is drawn until the user opens the breakdown
		// panel.
		mFeeDetailPresenter = new FeeDetailPresenter(ClassName, netBaseView,
				this);
		mFeeDetailPresenter.getFeeDetail(true, mOrderId, mPayStage, mFinanceId);
	}

	/**
	 * Applies a freshly loaded mPayInfo. It sets the total, picks the node name (deposit, then
	 * budget, then the server's node name, otherwise empty), decides mStartStage and coupon
	 * eligibility, shows the wallet row when the balance is above zero, and resets mMaxPayMoney to
	 * the server's pay amount. Wallet and pay-amount reads dereference mPayInfo directly, so this
	 * method needs a non-null pay info.
	 */
	private void displayPayRelativeInfo() {
		if (mPayInfo != null
				&& !com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getAmount())) {
			mTvTotleFee.setText("费用合计： ￥"
					+ Util.formatMoneyFromFToY2Decimal(mPayInfo.getAmount(),
							"0.00"));

		}

		if (mDepositPay) {
			mNodeName = "期房订金";
		} else if (mBudgetPay) {
			mNodeName = "开工阶段款";
		} else if (mPayInfo != null
				&& !com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getNode_name())) {
			mNodeName = mPayInfo.getNode_name();
		} else {
			mNodeName = "";
		}

		// The fee-modify path sets a fixed stage label and leaves mStartStage unchanged. Every
		// other path sets the flag from the node name or a stage of "1".
		if (isfromFeeModify) {
			mTvStage.setText("支付阶段：变更项款");
		} else {
			if (mNodeName.equals("开工阶段款") || "1".equalsIgnoreCase(mPayStage)) {

				mStartStage = true;
			} else {
				mStartStage = false;
			}
			mTvStage.setText("支付阶段：" + mNodeName);
		}

		mWalletTotalMoney = mPayInfo.getWallet_amount();
		if (SecurityConverUtil.convertToDouble(mWalletTotalMoney, 0) > 0) {
			mRlWallet.setVisibility(View.VISIBLE);
			mTvWallet.setText("钱包余额："
					+ Util.formatMoneyFromFToY2Decimal(mWalletTotalMoney,
							"0.00"));
		} else {
			mRlWallet.setVisibility(View.GONE);
		}

		// Coupons are off for stage "1", deposit and budget payments. Because && binds tighter
		// than ||, the stage test is one operand, ORed with the two flags.
		if (!com.cylerio.common.utils.TextUtils.isEmpty(mPayStage) && mPayStage.equals("1")
				|| mDepositPay || mBudgetPay) {
			mCannotUseCoupon = true;
		}

		// The coupon list request answers through showHaveCouponInfo or showNoCouponInfo, which
		// then run check and calculateNeedToPayMoney.
		if (mCannotUseCoupon) {
			mRlCoupon.setVisibility(View.GONE);
		} else {
			mRlCoupon.setVisibility(View.VISIBLE);
			if (!com.cylerio.common.utils.TextUtils.isEmpty(mOrderId)) {
				mOrderPayPresenter.httpPayCouponList(true, mOrderId);
			}
		}

		// Uses the server's pay amount, not the total amount shown above it. Coupon and wallet
		// deductions apply only once calculateNeedToPayMoney runs.
		mMaxPayMoney = Util.formatMoneyFromFToY2Decimal(mPayInfo.getPay_amount(), "0.00");

		mTvNeedPay
				.setText(Html
						.fromHtml("<font color='#333333'>您还需要支付：</font><font color='#ff3e4c'>￥"
								+ mMaxPayMoney + "元</font>"));

		showPayTopTips();
		showPayButtomTips();

		// The Yee pay row appears only when the yeepay_module value parses to a positive integer.
		// Empty or non-numeric values hide it.
		if (mPayInfo != null
				&& !com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getYeepay_module())
				&& SecurityConverUtil.convertToInt(mPayInfo.getYeepay_module(),
						0) > 0) {
			mRlYeePay.setVisibility(View.VISIBLE);
		} else {
			mRlYeePay.setVisibility(View.GONE);
		}
	}

	/**
	 * Chooses the top and time tips by checking in order: deposit, budget, a numeric stage from 10
	 * to 20, fee-modify, stage "1", then general stages. The first match wins. For example, stage
	 * "15" uses the generic tip even when fee-modify is set.
	 */
	public void showPayTopTips() {
		if (mDepositPay) {
			mTvPayTips.setText("您正在支付订金，支付完成即可享受3重优惠~");
			mTvTimeTips.setText("为了保证工期不拖延，请尽快完成支付哦~");
		} else if (mBudgetPay) {
			mTvPayTips.setText("您已成功确认订单报价，感谢您信任示例家居~");
			mTvTimeTips.setText("为了保证工期不拖延，请尽快完成支付哦~");
		} else if (SecurityConverUtil.convertToInt(mPayStage, 0) >= 10
				&& SecurityConverUtil.convertToInt(mPayStage, 0) <= 20) {
			mTvPayTips.setText(R.string.txt_pay_tips);
			mTvTimeTips.setText("为了保证工期不拖延，请尽快完成支付哦~");
		} else if (isfromFeeModify) {
			mTvPayTips.setText("您已成功确认变更项，请及时支付变更项金额");
			mTvTimeTips.setText("为了保证工期不拖延，请尽快完成支付哦~");
		} else if (mPayStage.equals("1")) {
			mTvPayTips.setText(R.string.txt_pay_tips);
			if (!com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getPaying_time())) {
				mTvTimeTips.setText("请您在" + mPayInfo.getPaying_time()
						+ "内完成支付，否则订单会被取消。");
			} else {
				mTvTimeTips.setText("请尽快完成支付，否则订单会被取消。");
			}

		} else {
			// General stages name the previous accepted node and the node to prepay when back_node
			// is present.
			if (mPayInfo != null
					&& !com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getBack_node())) {
				mTvPayTips.setText("恭喜您已经顺利完成" + mPayInfo.getBack_node()
						+ "验收，请及时预付" + mPayInfo.getNode_name());
			} else {
				mTvPayTips.setText(R.string.txt_pay_tips);
			}
			if (mPayInfo != null
					&& !com.cylerio.common.utils.TextUtils.isEmpty(mPayInfo.getPaying_time())) {
				mTvTimeTips.setText("请您在" + mPayInfo.getPaying_time()
						+ "内完成支付，为了保证工期不拖延，请您尽快支付哦。");
			} else {
				mTvTimeTips.setText("请您尽快完成支付，否则工程有可能被延期");
			}
		}
	}

	/**
	 * Sets the channel list, the need-pay line and the bottom tips from mMaxPayMoney. It resets
	 * mCanBatchPay first, so splitting is allowed only while the general-stage branch is the one
	 * currently shown.
	 */
	public void showPayButtomTips() {
		mCanBatchPay = false;
		if (SecurityConverUtil.convertToDouble(mMaxPayMoney, 0) > 0) {
			mLlSelectPayWay.setVisibility(View.VISIBLE);
			if (mDepositPay) {
				mTvBatchTips.setVisibility(View.GONE);
			} else if (mBudgetPay) {
				mTvBatchTips.setVisibility(View.VISIBLE);
				mTvBatchTips.setText(Html
						.fromHtml("<font color='#666666'>支付" + mMaxPayMoney
								+ "元开工款后，即可开工~</font>"));
			} else if (mPayStage.equals("1")) {
				mTvBatchTips.setVisibility(View.VISIBLE);
				mTvBatchTips.setText(Html
						.fromHtml("<font color='#666666'>开工后若取消订单，"
								+ mMaxPayMoney + "元开工阶段款不予退还。</font>"));
			} else {
				// Split payment is offered only here, for positive amounts outside the deposit,
				// budget and stage "1" cases.
				mCanBatchPay = true;
				mTvBatchTips.setVisibility(View.VISIBLE);
				mTvBatchTips
						.setText(Html
								.fromHtml("<font color='#666666'>如果本次支付金额超过了银行卡最高限额，您还可以</font><font color='#ff6c38'>分批支付</font>"));
			}
		} else {
			// Nothing is left to pay. With the wallet in use, the channel list is hidden and the
			// tip says the wallet alone, or wallet plus coupon, covers it.
			if (mCbUseWallet.isChecked()) {
				mTvNeedPay.setVisibility(View.GONE);
				mLlSelectPayWay.setVisibility(View.GONE);
				if (SecurityConverUtil.convertToDouble(mMoneyByCoupon, 0) > 0) {
					mTvBatchTips.setVisibility(View.VISIBLE);
					mTvBatchTips.setText(R.string.txt_pay_wallet_and_coupon);
				} else {
					mTvBatchTips.setVisibility(View.VISIBLE);
					mTvBatchTips.setText(R.string.txt_pay_wallet);
				}
			} else {
				// Without the wallet, a coupon larger than the (zero) remainder hides the channels
				// and shows the coupon-covers-it tip. Otherwise the channel list and need-pay line
				// stay visible.
				double moneyByCoupon = SecurityConverUtil.convertToDouble(
						mMoneyByCoupon, 0);
				double maxPayMoney = SecurityConverUtil.convertToDouble(
						mMaxPayMoney, 0);
				if (SecurityConverUtil.convertToDouble(mMoneyByCoupon, 0) > 0) {
					if (moneyByCoupon > maxPayMoney) {
						mTvNeedPay.setVisibility(View.GONE);
						mLlSelectPayWay.setVisibility(View.GONE);
						mTvBatchTips.setVisibility(View.VISIBLE);
						mTvBatchTips.setText(R.string.txt_pay_coupon);
					} else {
						mTvNeedPay.setVisibility(View.VISIBLE);
						mLlSelectPayWay.setVisibility(View.VISIBLE);
						mTvBatchTips.setVisibility(View.GONE);
					}
				} else {
					mTvNeedPay.setVisibility(View.VISIBLE);
					mLlSelectPayWay.setVisibility(View.VISIBLE);
					mTvBatchTips.setVisibility(View.GONE);
				}

			}
		}
	}

	/**
	 * Dispatches the server's pay data by mPayType. Alipay and bank data are parsed into beans
	 * with fastjson, WeChat and Yee get the raw JSON, and POS pay opens OrderPayByPosActivity with
	 * mThisPayMoney without reading payData.
	 */
	private void payByDifferentType(String payData) {
		if (mPayType.equals("mobile_alipay")) {
			AlipayPayInfo alipayPayInfo = JSON.parseObject(payData,
					AlipayPayInfo.class);
			// Parsed again with org.json only to copy "_input_charset" into the bean. If this
			// parse fails the error is reported and payment goes on without the charset.
			JSONObject jSONObject = null;
			try {
				jSONObject = new JSONObject(payData);
			} catch (JSONException e) {
				MonitorUtil.monitor(ClassName, "3", ClassName
						+ ":支付宝支付json解析时出现异常");
				e.printStackTrace();
			}
			if (jSONObject != null) {
				String charset = jSONObject
						.optString("_input_charset");
				alipayPayInfo.set_input_charset(charset);
			}
			payAlipay(alipayPayInfo);
		} else if (mPayType.equals("pospay")) {

			Bundle bundle = new Bundle();
			bundle.putString("pay_money", mThisPayMoney);
			bundle.putString("order_id", mOrderId);
			bundle.putString("finance_id",
					mPayInfo.getFinance_id());
			ActivityUtil.next(NewOrderPayActivity.this,
					OrderPayByPosActivity.class, bundle, false);

		} else if (mPayType.equals("upop")) {
			BankPayInfo bankPayInfo = JSON.parseObject(payData,
					BankPayInfo.class);
			try {
				payBank(bankPayInfo);
			} catch (UnsupportedEncodingException e) {
				MonitorUtil.monitor(ClassName, "3", ClassName
						+ ":微信支付解析时编码异常");
				e.printStackTrace();
			}
		} else if (mPayType.equals("wechatpay")) {
			payWeiXin(payData);
		} else if (mPayType.equals("yeePay")) {
			payYee(payData);
		}
	}

	/**
	 * Builds the order string, signs it with the key from the pay info, URL-encodes the signature
	 * and appends it with the sign type. The blocking Alipay call then runs on a new thread so the
	 * UI thread is not held. An empty signature means no payment is started and the user gets no
	 * message.
	 */
	private void payAlipay(AlipayPayInfo alipayOrderInfo) {
		String orderInfo = PayUtil.getAlipayOrderInfo(alipayOrderInfo);
		LogUtil.e("orderInfo:" + orderInfo);
		LogUtil.e("alipayOrderInfo:" + alipayOrderInfo);
		String sign = PayUtil.sign(orderInfo, alipayOrderInfo
				.getRsa_private_key());
		LogUtil.e("sign" + sign);

		if (!com.cylerio.common.utils.TextUtils.isEmpty(sign)) {
			String encode;
			// 对签名进行编码
			try {
				encode = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				MonitorUtil.monitor(ClassName, "3", ClassName
						+ "payAlipay()编码异常");
				e.printStackTrace();
				// If UTF-8 encoding throws, the raw signature is used instead.
				encode = sign;
			}
			// 拼接订单信息、签名和签名类型
			mAlipayPayInfo = orderInfo + "&sign=\"" + encode
					+ "\"&"
					+ PayUtil.getSignType();
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}

	/**
	 * Bank payment opens a WebActivity with the encoded form data and URL. A RESULT_OK return
	 * under REQ_PAY_BANK triggers getPayResult.
	 */
	private void payBank(BankPayInfo bankPayInfo) throws UnsupportedEncodingException {
		String orderInfo = PayUtil.getBankOrderInfo(bankPayInfo.getArgs());
		Bundle bundle = new Bundle();
		bundle.putString("url_data", orderInfo);
		bundle.putString("url", bankPayInfo.getUrl());
		LogUtil.e("PARAM_WEBVIEW_DATA", orderInfo);
		ActivityUtil.next(this, WebActivity.class, bundle, REQ_PAY_BANK);
	}

	/**
	 * Yee pay opens the "yeePayUrl" from the pay data in a WebActivity. An empty URL does nothing,
	 * and a JSON error is only reported.
	 */
	private void payYee(String payData) {
		try {
			JSONObject jsonObject = new JSONObject(payData);
			String yeePayUrl = jsonObject.optString("yeePayUrl");
			if (!com.cylerio.common.utils.TextUtils.isEmpty(yeePayUrl)) {
				Bundle bundle = new Bundle();
				bundle.putString("url", yeePayUrl);
				bundle.putString("title", "在线支付");
				bundle.putString("pay_type", mPayType);
				ActivityUtil.next(this, WebActivity.class, bundle,
						REQ_PAY_BY_YEE);
			}
		} catch (JSONException e) {
			MonitorUtil.monitor(ClassName, "3", ClassName
					+ ":去支付按钮点击后解析易宝支付数据失败");
			e.printStackTrace();
		}
	}

	/**
	 * Sends a WeChat pay request built from the server's fields, with the fixed package value. No
	 * result is handled here; instead the order context is written to PrefersUtil so it can be
	 * read once the payment returns.
	 */
	private void payWeiXin(String payData) {
		WXPayInfo wxPayInfo = JSON.parseObject(payData, WXPayInfo.class);

		IWXAPI WeiXinPayApi = WXAPIFactory.createWXAPI(NewOrderPayActivity.this,
				null);
		WeiXinPayApi.registerApp(wxPayInfo.getAppid());
		PayReq request = new PayReq();
		request.appId = wxPayInfo.getAppid();
		request.partnerId = wxPayInfo.getPartnerid();
		request.prepayId = wxPayInfo.getPrepayid();
		request.nonceStr = wxPayInfo.getNoncestr();
		request.timeStamp = wxPayInfo.getTimestamp();
		request.sign = wxPayInfo.getSign();
		request.packageValue = "Sign=WXPay";
		// Reset before the coupon check below, so a value left from an earlier attempt does not
		// carry over.
		mUseCoupon = "0";
		WeiXinPayApi.sendReq(request);

		PrefersUtil.getInstance().setValue("pay_from_budget",
				Boolean.valueOf(mBudgetPay));
		PrefersUtil.getInstance()
				.setValue("order_id", mOrderId);
		PrefersUtil.getInstance().setValue("node_id", mPayStage);
		PrefersUtil.getInstance().setValue("pay_id", mPayId);
		PrefersUtil.getInstance().setValue("finance_id",
				mPayInfo.getFinance_id());
		PrefersUtil.getInstance().setValue("pay_stage",
				mPayStage);
		PrefersUtil.getInstance().setValue("is_deposit",
				Boolean.valueOf(mDepositPay));
		PrefersUtil.getInstance().setValue("quotation_after",
				Boolean.valueOf(mStartStage));
		PrefersUtil
				.getInstance()
				.setValue(
						"pay_amount",
						Util.formatMoneyFromFToY(mPayInfo
								.getPay_amount()));

		// Stores the summed coupon money and marks the coupon flag only when at least one coupon
		// is selected.
		if (mCouponlistSelected != null && mCouponlistSelected.size() > 0) {
			PrefersUtil.getInstance().setValue(
					"cupon_money",
					mOrderPayPresenter.getAlluseCouponMoney(mCouponlistSelected));
			mUseCoupon = "1";
		}

		PrefersUtil.getInstance().setValue("coupon", mUseCoupon);

		LogUtil.e("payWeiXin.PARAM_THIS_PAY_MONEY:" + mThisPayMoney);
		LogUtil.e("payWeiXin.PARAM_MAX_PAY_MONEY:" + mMaxPayMoney);
		PrefersUtil.getInstance().setValue("this_pay_money",
				mThisPayMoney);
		// mThisPayMoney is cleared after it is persisted, so a later success screen in this
		// activity receives null for this payment's amount.
		mThisPayMoney = null;
		PrefersUtil.getInstance().setValue("max_pay_money",
				mMaxPayMoney);
	}

	/**
	 * Runs on the main thread and receives the Alipay result posted by payRunnable. "9000" shows a
	 * toast and asks the server for the result, "6001" goes to the failure screen with the extra
	 * argument 1, and other codes are reported. Among those, only "4000" also opens the failure
	 * screen.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();
				LogUtil.e(resultInfo);// 同步返回结果
				String resultStatus = payResult.getResultStatus();
				if (TextUtils.equals(resultStatus, "6001")) {
					OrderUtil.payFailureResult(NewOrderPayActivity.this,
							mMaxPayMoney, mPayStage, false, 1);
				} else if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(NewOrderPayActivity.this, "支付成功",
							Toast.LENGTH_SHORT).show();
					getPayResult();
				} else {
					MonitorUtil.monitor(ClassName, "3",
							"支付宝支付的回调不是9000，而是" + resultStatus);
					// 判断resultStatus 为非"9000"则代表可能支付失败
					if (TextUtils.equals(resultStatus, "4000")) {
						// 支付失败！
						showPayResultFailure();
					}
				}
				break;
			}
			// No code in this class sends this message.
			case SDK_CHECK_FLAG: {
				Toast.makeText(NewOrderPayActivity.this, "检查结果为：" + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Runs on the thread started in payAlipay. PayTask.pay blocks until Alipay returns, and the
	 * result is handed to mHandler because views may only be touched on the main thread.
	 */
	Runnable payRunnable = new Runnable() {

		@Override
		public void run() {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(NewOrderPayActivity.this);
			LogUtil.e("payUrl:", mAlipayPayInfo);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(mAlipayPayInfo);
			// A new Message is created per result. Its obj carries the raw result string that
			// PayResult parses.
			Message msg = new Message();
			msg.what = SDK_PAY_FLAG;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}
	};

	/**
	 * Listens only on LocalBroadcastManager, so only broadcasts from inside this app reach the
	 * receiver.
	 */
	private void initBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		mBroadcastReceiver = new MyBroadcastReceiver();
		intentFilter.addAction("action_close_pay_page");
		intentFilter.addAction("action_payinfo_refresh");
		LocalBroadcastManager.getInstance(this).registerReceiver(
				mBroadcastReceiver, intentFilter);
	}

	/**
	 * Closes the page on "action_close_pay_page". On "action_payinfo_refresh" it reloads the
	 * amount and drops both coupon lists, so the reload starts without a coupon selection. Intents
	 * without an action are ignored.
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent == null) {
				return;
			}
			if (com.cylerio.common.utils.TextUtils.isEmpty(intent.getAction())) {
				return;
			}
			String action = intent.getAction();
			if (action.equals("action_close_pay_page")) {
				finish();
			} else if (action.equals("action_payinfo_refresh")) {
				// Uses the finance id from the current mPayInfo, not the intent's, so it needs pay
				// info to have loaded already.
				mOrderPayPresenter.getMyDecarationMoney(true,
						mPayInfo.getFinance_id(), mOrderId, mPayStage);
				mAllCouponLists = null;
				mCouponlistSelected = null;
			}
		}
	}

	/**
	 * Asks the server to confirm the payment using the pay id saved in showPayInfoSuccess. The
	 * coupon flag is recomputed from the current selection, and the answer comes back through
	 * showPayResultSuccess or showPayResultFailure.
	 */
	private void getPayResult() {
		String siteId = LocationUtil
				.getSiteInfoByLocationCityAndProHaveDefault()
				.getSite_id();
		mUseCoupon = "0";
		if (mCouponlistSelected != null && mCouponlistSelected.size() > 0)
			mUseCoupon = "1";
		mOrderPayPresenter.getPayResultInfo(true, mPayId, mPayStage,
				mPayInfo.getFinance_id(), mUseCoupon, siteId, mOrderId);

	}

	/**
	 * Locks every channel and the wallet when the coupon deduction exceeds the total amount, and
	 * unticks the wallet. Otherwise it unlocks them all. For example, an amount of 100 with a
	 * coupon of 150 disables everything, while a coupon of 100 does not, because the test is
	 * strictly greater.
	 */
	private void check(String moneyCoupou) {
		double payAmount = SecurityConverUtil.convertToDouble(
				mPayInfo.getAmount(), 0);
		double moneyByCoupou = SecurityConverUtil.convertToDouble(moneyCoupou,
				0);
		if (moneyByCoupou > 0 && moneyByCoupou > payAmount) {
			mCbAlipay.setEnabled(false);
			mCbWechat.setEnabled(false);
			mCbBank.setEnabled(false);
			mCbYeePay.setEnabled(false);
			mCbUseWallet.setEnabled(false);
			mCbUseWallet.setChecked(false);

		} else {
			mCbAlipay.setEnabled(true);
			mCbWechat.setEnabled(true);
			mCbBank.setEnabled(true);
			mCbYeePay.setEnabled(true);
			mCbUseWallet.setEnabled(true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK return, including a cancelled coupon screen, leaves the state unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (requestCode == REQ_PAY_BANK || requestCode == REQ_PAY_BY_YEE) {
			getPayResult();
		} else if (requestCode == REQ_CHOICE_COUPON) {
			// A coupon return first resets mMaxPayMoney from the pay amount. It then takes the new
			// selection and full list, recomputes the deduction or sets it to "0", refreshes an
			// open breakdown, and runs check before calculateNeedToPayMoney so the channel locks
			// match the new coupon.
			if (data != null
					&& data.getSerializableExtra("coupon") != null) {
				mMaxPayMoney = Util.formatMoneyFromFToY(mPayInfo.getPay_amount());
				mCouponlistSelected = (List<CuponDetail>) data
						.getSerializableExtra("coupon");
				mAllCouponLists = (List<Coupon>) data
						.getSerializableExtra("coupon_list");

				if (mCouponlistSelected.size() > 0) {
					mMoneyByCoupon = mOrderPayPresenter
							.getAlluseCouponMoney(mCouponlistSelected);
					mTvDiscountTotal
							.setText("已抵用"
									+ Util.formatMoneyFromFToY(mMoneyByCoupon,
											"0.00") + "元");
				} else {
					mMoneyByCoupon = "0";
					// An empty selection shows "no usable coupons" unless the result says
					// otherwise. A missing "no_coupon" extra counts as true.
					if (data.getBooleanExtra("no_coupon", true)) {
						mTvDiscountTotal.setText("无可用优惠券");
					} else {
						mTvDiscountTotal.setText("未使用");
					}
				}

				if (mLlFeeDetail.getVisibility() == View.VISIBLE) {
					mLlFeeDetailContainer.removeAllViews();
					addFeedetail();
				}
				check(mMoneyByCoupon);
				calculateNeedToPayMoney();
			}
		}
	}

	/**
	 * Sends the pay-info request for the given amount. The amount is converted with
	 * Util.formatMoneyFromYToF and sent with the current channel, the selected coupon ids (or
	 * "0"), the wallet amount (the whole balance when ticked, else "0") and the site id. The reply
	 * arrives in showPayInfoSuccess or showPayInfoFailure.
	 */
	private void GetPayData(String amount) {
		String siteId = LocationUtil
				.getSiteInfoByLocationCityAndProHaveDefault()
				.getSite_id();
		String amountPay = Util.formatMoneyFromYToF(amount);
		String cuponId = "0";
		if (mCouponlistSelected != null && mCouponlistSelected.size() > 0) {
			cuponId = mOrderPayPresenter
					.getAllCouponId(mCouponlistSelected);
		}
		Log.i("tag", "选择的优惠券：" + cuponId);
		// Recorded here so that later steps (POS screen, WeChat preferences, success screen) know
		// the amount chosen for this payment.
		mThisPayMoney = amount;
		Log.i("tag", "mThisPayMoney:" + mThisPayMoney);
		Log.i("tag", "mMaxPayMoney:" + mMaxPayMoney);
		String walletAmount = "0";
		if (mCbUseWallet.isChecked()) {
			walletAmount = mWalletTotalMoney;
		}
		mOrderPayPresenter.getPayInfo(false, mOrderId, mPayStage, mPayType,
				mPayInfo.getFinance_id(), amountPay, cuponId, walletAmount,
				siteId);
	}

	/**
	 * Rejects amounts that end with a dot or that are larger than mMaxPayMoney. For example, "12."
	 * or 500 against a remainder of 300 shows the invalid-amount toast. An empty amount that
	 * passes those checks pays the full remainder.
	 */
	private void goToPay(String money) {

		if (money.endsWith(".")
				|| SecurityConverUtil.convertToDouble(money, 0) > SecurityConverUtil
						.convertToDouble(mMaxPayMoney, 0)) {
			showToastMsg("请输入有效金额");
			return;
		}

		if (!com.cylerio.common.utils.TextUtils.isEmpty(money)) {
			GetPayData(money);
		} else {
			GetPayData(mMaxPayMoney);
		}
	}

	/**
	 * Coupon list callback with a default selection. It shows the count, applies the presenter's
	 * maximum deduction, stores both lists, then rechecks channel locks and the remainder.
	 */
	@Override
	public void showHaveCouponInfo(String num, String maxMoneyByCoupon,
			List<Coupon> couponLists, List<CuponDetail> cuponSelected) {
		mTvCanuseCouponNum.setVisibility(View.VISIBLE);
		mTvCanuseCouponNum.setText(num + "张可用");
		mMoneyByCoupon = maxMoneyByCoupon;
		mTvDiscountTotal
				.setText("已抵用" + Util.formatMoneyFromFToY2Decimal(mMoneyByCoupon, "0.00") + "元");
		mAllCouponLists = couponLists;
		mCouponlistSelected = cuponSelected;
		check(mMoneyByCoupon);
		calculateNeedToPayMoney();
	}

	/**
	 * Clears any coupon state and recomputes the remainder without a deduction. Unlike the other
	 * callback it does not call check, so channel locks from an earlier coupon remain as they
	 * were.
	 */
	@Override
	public void showNoCouponInfo() {
		mRlCoupon.setVisibility(View.VISIBLE);
		mTvCanuseCouponNum.setVisibility(View.GONE);
		mTvDiscountTotal.setText("无可用优惠券");
		mMoneyByCoupon = "0";
		mAllCouponLists = null;
		mCouponlistSelected = null;
		calculateNeedToPayMoney();
	}

	/**
	 * Handles the pay-info reply. An "HZ_AMOUNT" of exactly "0" means no channel payment is
	 * started: order refresh broadcasts go out, then either the red-packet step or finish. Any
	 * other value saves pay_id for the later result query and dispatches to the channel. A JSON
	 * error shows a generic toast.
	 */
	@Override
	public void showPayInfoSuccess(String payInfo) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(payInfo);
			LogUtil.e("jsonObject:" + jsonObject);
			String amount = jsonObject.optString("HZ_AMOUNT");
			LogUtil.e("===amount:" + amount);
			if (!com.cylerio.common.utils.TextUtils.isEmpty(amount) && amount.equals("0")) {
				BroadCastManager.sendBroadCast(this,
						"action_order_refresh");
				BroadCastManager.sendBroadCast(this,
						"action_refresh_order_detail");
				if (mStartStage) {
					getHongbaoUrl();
				} else {
					finish();
				}
			} else {
				mPayId = jsonObject.optString("pay_id");
				payByDifferentType(payInfo);
			}
		} catch (JSONException e) {
			MonitorUtil.monitor(ClassName, "3", ClassName
					+ "：showPayInfoSuccess(),申请支付接口返回的数据Json解析异常");
			showToastMsg("出错啦...");
		}
	}

	@Override
	public void showPayInfoFailure(String error) {
		showToastMsg(error);
	}

	/**
	 * Confirmed payments at the start stage look up the red-packet URL first, and every path ends
	 * in topaySuccessResult.
	 */
	@Override
	public void showPayResultSuccess() {
		if (mStartStage) {
			getHongbaoUrl();
		} else {
			topaySuccessResult();
		}
	}

	/**
	 * Bundles the stage, amounts, ids and start-stage flag for OrderUtil.paySuccessResult. It
	 * needs mPayInfo to be loaded, because it reads the finance id and pay amount from it.
	 */
	private void topaySuccessResult() {
		Bundle bundle = new Bundle();
		bundle.putString("pay_stage", mPayStage);
		bundle.putString("max_pay_money", mMaxPayMoney);
		bundle.putString("this_pay_money", mThisPayMoney);
		bundle.putString("finance_id", mPayInfo.getFinance_id());
		bundle.putString("node_id", mPayStage);
		bundle.putString("order_id", mOrderId);
		bundle.putString("pay_amount",
				Util.formatMoneyFromFToY(mPayInfo.getPay_amount()));
		bundle.putBoolean("quotation_after", mStartStage);
		OrderUtil.paySuccessResult(NewOrderPayActivity.this, bundle,
				mMaxPayMoney, mThisPayMoney, mBudgetPay, mDepositPay, false);
	}

	/**
	 * Also called directly from mHandler for Alipay status "4000", not only by the presenter.
	 */
	@Override
	public void showPayResultFailure() {
		OrderUtil.payFailureResult(NewOrderPayActivity.this, mMaxPayMoney,
				mPayStage, true);

	}

	/**
	 * All three fee callbacks only replace or clear mFeeDetail. The breakdown is redrawn the next
	 * time it is opened or refreshed.
	 */
	@Override
	public void showFeeDetail(boolean isRefresh, FeeDetail feeDetail) {
		mFeeDetail = feeDetail;
	}

	@Override
	public void showFeeDetailEmpty(boolean isRefresh) {
		mFeeDetail = null;
	}

	@Override
	public void showFeeDetailFailure(boolean isRefresh, String error) {
		mFeeDetail = null;
	}

	/**
	 * Every successful amount load, including reloads after a refresh broadcast, rebuilds the page
	 * through displayPayRelativeInfo.
	 */
	@Override
	public void getMyDecarationMoneySuccess(NewPayInfo payInfo) {
		mPayInfo = payInfo;
		LogUtil.e("mPayInfo:" + mPayInfo.toString());
		displayPayRelativeInfo();
	}

	@Override
	public void getMyDecarationMoneyFailure(String error) {

	}

	/**
	 * Maps the checked box's view id to the channel key used by payByDifferentType and the
	 * pay-info request. Unknown ids leave mPayType unchanged.
	 */
	private void setCheckBoxState(CheckBox checkBox) {
		switch (checkBox.getId()) {
		case R.id.cb_activity_pay_zhifubao:
			// 支付宝支付
			setCheckBoxSelected(checkBox);
			mPayType = "mobile_alipay";
			break;
		case R.id.cb_activity_pay_weixin:
			// 微信支付
			setCheckBoxSelected(checkBox);
			mPayType = "wechatpay";
			break;
		case R.id.cb_activity_pay_yeepay:
			// 易宝支付
			setCheckBoxSelected(checkBox);
			mPayType = "yeePay";
			break;
		case R.id.cb_activity_pay_online:
			// 银联支付
			setCheckBoxSelected(checkBox);
			mPayType = "upop";
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps exactly one channel ticked. All four boxes are cleared and made clickable, then the
	 * chosen one is ticked and made unclickable, so tapping it again cannot leave no channel
	 * selected.
	 */
	public void setCheckBoxSelected(CheckBox selectedCb) {
		mCbAlipay.setChecked(false);
		mCbWechat.setChecked(false);
		mCbBank.setChecked(false);
		mCbYeePay.setChecked(false);

		mCbAlipay.setClickable(true);
		mCbWechat.setClickable(true);
		mCbBank.setClickable(true);
		mCbYeePay.setClickable(true);

		selectedCb.setChecked(true);
		selectedCb.setClickable(false);
	}

	/**
	 * Shows a dialog for paying part of the remainder. A part under 300 is refused only when the
	 * remainder itself is above 300: with a remainder of 1000 a part of 200 is rejected, but with
	 * a remainder of 250 a part of 200 is allowed. The chosen part then goes through goToPay,
	 * which also caps it at the remainder.
	 */
	private void createSplitPayDialog(String money) {
		mSplitPayDialog = new SplitPayDialog(this);
		mSplitPayDialog.setNeedPayMoney(mMaxPayMoney);
		mSplitPayDialog.setPositiveButton("去支付", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SecurityConverUtil.convertToDouble(
						mSplitPayDialog.getSplitPayMoney(), 0) < 300
						&& SecurityConverUtil.convertToDouble(mMaxPayMoney, 0) > 300) {
					showToastMsg("金额必须大于300元");
					return;
				}
				// Set before goToPay, which passes it to GetPayData; GetPayData stores the same
				// value again.
				mThisPayMoney = mSplitPayDialog.getSplitPayMoney();
				goToPay(mThisPayMoney);
				mSplitPayDialog.dismiss();
			}
		});

		mSplitPayDialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSplitPayDialog.dismiss();

			}
		});
	}

	/**
	 * The first press of back, ignoring key repeats, closes an open split dialog, otherwise it
	 * closes the page. Either way the key is consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (mSplitPayDialog != null && mSplitPayDialog.isShowing()) {
				mSplitPayDialog.dismiss();
			} else {
				finish();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Saves the pay info so onCreate can restore it when the activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("pay_info", mPayInfo);
	}

	/**
	 * Requests the start-order red packet for the current user ("0" when no user is logged in) and
	 * the site id. A returned URL is kept in HongbaoIsNext. Success and failure both continue to
	 * topaySuccessResult, so this lookup never blocks the success screen.
	 */
	public void getHongbaoUrl() {
		String userid = "0";
		if (ZxsqApplication.getInstance().getUser_2() != null) {
			userid = ZxsqApplication.getInstance().getUser_2().getUser_id();
		}

		String sid = LocationUtil.getSiteInfoByUsedCityHaveDefault()
				.getSite_id();

		HongbaoTask task = new HongbaoTask(ClassName, userid, sid,
				"StartOrder_RedBag");
		task.setCallBack(new AbstractHttpResponseHandler<HonbaoInfo>() {

			@Override
			public void onSuccess(HonbaoInfo result) {
				if (result != null) {
					HongbaoIsNext.getInstance().setUrl(result.getUrl());
				}
				topaySuccessResult();
			}

			@Override
			public void onFailure(int code, String error) {
				topaySuccessResult();
			}
		});
		task.send();
	}
}
