/*
 * Bank-card withdrawal form. The amount arrives in the withdrawals_money extra, and a
 * WithdrawalsPresenter, given this activity as its view, supplies the card data. Card display is
 * driven by SetBankCardName, whose row visibility the submit check later reads. A TextWatcher
 * keeps the amount to two decimals, stops leading zeros and caps it at the available amount,
 * enabling submit only when text is present. Submitting converts the amount with
 * formatMoneyFromYToF and opens WithdrawalsVerityActivity. A local broadcast with
 * action_close_withdraw finishes the screen, and the receiver is unregistered in onDestroy.
 */
package com.cylerio.zxsq.ui.activity.wallet.cash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.wallet.bank.impl.WithdrawalsPresenter;
import com.cylerio.zxsq.ui.view.wallet.bank.IBankCardWithdrawalsView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

public class WithdrawalsActivity extends CopyOfBaseActivity implements IBankCardWithdrawalsView {

	/* 可提现金额显示 */
	private TextView mTvWithdrawalsAmount;
	/* 添加银行卡 */
	private RelativeLayout mRlAddBankCard;
	/* 有银行卡 */
	private RelativeLayout mRlBankCard;
	/* 银行卡的名称 */
	private TextView mTvCardName;
	/* 金额 */
	private EditText mEtMoney;
	/* 确定 */
	private Button mBtnSubmit;
	private WithdrawalsPresenter mWithdrawalsPresenter;

	/* 可提现金额 */
	private String mMoney;
	/* actionbar */
	private CommonActionBar mCommonActionBar;
	private DataLoadingLayout mDataLoadingLayout;
	private MyBroadcastReceiver mBroadcastReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is passed as both Context and view, so the presenter reports back through
		// the IBankCardWithdrawalsView methods below.
		mWithdrawalsPresenter = new WithdrawalsPresenter(this, this);
		initActionBar();
		initViews();
		initBroadcastReceiver();
		// Requested last, so every view field those callbacks use is already assigned.
		mWithdrawalsPresenter.getCardInfo(mPageId);
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		if (null != getIntent()) {
			// mMoney is the string initViews formats for display and the watcher caps input
			// against. It stays null if the extra is absent.
			mMoney = getIntent().getStringExtra("withdrawals_money");

		}
	}

	private void initActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle("银行卡提现");
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(
				ClassName, "goback") {

			@Override
			public void myOnClick(View v) {
				finish();
			}
		});

	}

	private void initViews() {
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.common_dl);
		mBtnSubmit = (Button) findViewById(R.id.btn_submit);
		mTvWithdrawalsAmount = (TextView) findViewById(R.id.tv_show_can_withdrawals_money);
		mRlAddBankCard = (RelativeLayout) findViewById(R.id.rl_add_bank_card);
		mRlBankCard = (RelativeLayout) findViewById(R.id.rl_bank_card);
		mTvCardName = (TextView) findViewById(R.id.tv_card_name);
		mEtMoney = (EditText) findViewById(R.id.et_money);
		/* 可提现金额 */
		mTvWithdrawalsAmount.setText(Html.fromHtml("<font color='#333333' >当前账户可提现金额"
				+ "</font><font color = '#ff6c38'>" + Util.formatMoneyFromFToY(mMoney)
				+ "元</font>"));
		/**
		 * 添加银行卡
		 */
		mRlAddBankCard.setOnClickListener(new MyOnClickListener(ClassName, "addCard") {

			@Override
			public void myOnClick(View v) {
				// Both card rows open the same page with the presenter's bundle and request code
				// 300. onActivityResult matches that code.
				Bundle bundle = mWithdrawalsPresenter.hanleBtnClick();
				ActivityUtil.next(WithdrawalsActivity.this, SaveBankCardInfoActivity.class,
						bundle, 300, false);
			}
		});
		/**
		 * 进入第二修改银行卡页面
		 */
		mRlBankCard.setOnClickListener(new MyOnClickListener(ClassName, "bankCard") {

			@Override
			public void myOnClick(View v) {
				Bundle bundle01 = mWithdrawalsPresenter.hanleBtnClick();
				ActivityUtil.next(WithdrawalsActivity.this, SaveBankCardInfoActivity.class,
						bundle01, 300, false);

			}
		});
		/**
		 * 提交按钮的点击以及传值跳转
		 */
		mBtnSubmit.setOnClickListener(new MyOnClickListener(ClassName, "submit") {

			@Override
			public void myOnClick(View v) {
				// The presenter bundle is built on every click, even rejected ones. Unparsable
				// text converts to 0.0, so "abc" or "0.00" fails the 0.01 floor. A visible
				// add-card row means SetBankCardName got no card name.
				Bundle bundle02 = mWithdrawalsPresenter.hanleBtnClick();
				if (SecurityConverUtil.convertToDouble(mEtMoney.getText().toString(), 0.0) < 0.01) {
					showToastMsg("请输入有效金额");// 判断下提现框里面的值是否为0
				} else if (mRlAddBankCard.getVisibility() == View.VISIBLE) {
					showToastMsg("请绑定银行卡");// 判断是否绑定了银行卡//绑定了就提交再转到验证页面
				} else {
					// The amount is sent under the same key this activity reads, after
					// formatMoneyFromYToF converts it.
					bundle02.putString("withdrawals_money",
							Util.formatMoneyFromYToF(mEtMoney.getText().toString()));
					ActivityUtil.next(WithdrawalsActivity.this, WithdrawalsVerityActivity.class,
							bundle02, false);
				}
			}
		});
		/**
		 * 去除小数点保留两位以及判断输入的金额是否大于账户可以提现的金额的数据处理
		 * */
		mEtMoney.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				LogUtil.e("onTextChanged()------s:" + s + "start:" + start + "before:" + before
						+ "count:" + count);
				// // 删除“.”后面超过2位后的数据
				if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
					s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
					mEtMoney.setText(s);
					mEtMoney.setSelection(s.length());
				}
				// 只输入了“.”时，前面补0
				if (s != null
						&& s.toString().trim().length() > 0
						&& s.toString().trim().substring(0).equals(".")) {
					// A lone "." becomes "0.", and the cursor goes to position 2, after the dot.
					s = "0" + s;
					mEtMoney.setText(s);
					mEtMoney.setSelection(2);
				}
				// //如果第一个值为0以后，有第二个值，就不允许输入
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1
						&& !s.toString().substring(1, 2).equals(".")) {
					// A leading zero may only be followed by a dot. Example: "05" has '5' at index
					// 1, so the text resets to "0". This branch leaves the submit button's enabled
					// state as it was.
					mEtMoney.setText(s.subSequence(0, 1));
					mEtMoney.setSelection(1);
				} else {
					// Compares the typed amount with mMoney after formatMoneyFromFToY. If the
					// available amount formats to "100.00" and "150" is typed, the difference is
					// 50 > 0, so the text is replaced by "100.00" with the cursor at the end.
					// Equal amounts are allowed.
					double dMoney = SecurityConverUtil
							.convertTofloat(s.toString(), 0.0F)
							- SecurityConverUtil.convertTofloat(
									Util.formatMoneyFromFToY(mMoney), 0.0F);
					if (dMoney > 0) {
						mEtMoney.setText(Util.formatMoneyFromFToY(mMoney));
						if (!TextUtils.isEmpty(mEtMoney.getText().toString())) {
							mEtMoney.setSelection(mEtMoney.getText().toString().length());
						}
					}// 跟现在的可提现金额比较判断提现金额不能大于现有金额
					// Submit is enabled exactly when the field holds any text. The submit click
					// still applies its own 0.01 floor.
					if (mEtMoney.getText().toString().length() > 0) {// 判断有值确定键才可以点击
						mBtnSubmit.setEnabled(true);
					} else {// 否则不可点击
						mBtnSubmit.setEnabled(false);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void showDataLoading() {
		mDataLoadingLayout.showDataLoading();

	}

	@Override
	public void showDataEmptyView() {
		mDataLoadingLayout.showDataEmptyView();
	}

	@Override
	public void showDataLoadFailed(String msg) {
		mDataLoadingLayout.showDataLoadFailed(msg);
	}

	@Override
	public void showDataLoadSuccess() {
		mDataLoadingLayout.showDataLoadSuccess();
	}

	@Override
	public void toNextActivity(Bundle bundle) {

	}

	@Override
	public void SetBankCardName(String cardName) {
		// Row visibility doubles as the card-bound flag read by the submit click. A non-empty name
		// shows the card row and hides the add row; an empty one does the reverse.
		if (!TextUtils.isEmpty(cardName)) {
			mRlBankCard.setVisibility(View.VISIBLE);
			mRlAddBankCard.setVisibility(View.GONE);
			mTvCardName.setText(cardName);
		} else {
			mRlBankCard.setVisibility(View.GONE);
			mRlAddBankCard.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void setCanWithsdarwalsMoney(String money) {
		// Replaces the text initViews built. The value is shown as given, without
		// formatMoneyFromFToY or a unit suffix.
		mTvWithdrawalsAmount.setText(Html.fromHtml("<font color = '#333333'> "
				+ "当前帐户可提现金额： " + "</font><font color='#ff6c38' >" + money + "</font>"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the 300 requests that return RESULT_OK reach the presenter. A null
		// data intent leaves the card display unchanged.
		if (300 == requestCode
				&& resultCode == Activity.RESULT_OK) {
			if (data != null) {
				BankCardInfo bankCardInfo = (BankCardInfo) data.getSerializableExtra("bank_card_info");
				mWithdrawalsPresenter.hanleActivityResult(bankCardInfo);
			}
		}
	}

	@Override
	public void preBackActivity() {

	}

	/**
	 * 界面关闭广播
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// The filter registered in initBroadcastReceiver holds only this action, so this
			// branch finishes the activity on each delivered broadcast.
			if (intent.getAction().equals("action_close_withdraw")) {
				finish();

			}

		}
	}

	private void initBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		mBroadcastReceiver = new MyBroadcastReceiver();
		intentFilter.addAction("action_close_withdraw");
		// Registered through LocalBroadcastManager, so only broadcasts sent through that manager
		// in this app reach the receiver.
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(mBroadcastReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration made in onCreate. The null check skips unregistering if
		// initBroadcastReceiver never ran.
		if (mBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void showToast(String message) {
		showToastMsg(message);
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_withdrawals;
	}
}
