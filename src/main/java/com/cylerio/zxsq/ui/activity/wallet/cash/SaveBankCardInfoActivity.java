package com.cylerio.zxsq.ui.activity.wallet.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.bank.BandkItem;
import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.wallet.bank.impl.SaveBankCardInfoPresenter;
import com.cylerio.zxsq.ui.view.wallet.bank.ISaveBankCardInfoView;
import com.cylerio.zxsq.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank card form opened from WithdrawalsActivity with "bank_item" (the bank list) and
 * "bank_card_info" (the saved card, or null). Once the card is saved it goes back with RESULT_OK
 * and the card it saved under "bank_card_info".
 */
public class SaveBankCardInfoActivity extends CopyOfBaseActivity implements ISaveBankCardInfoView {

	private SaveBankCardInfoPresenter mPresenter;
	private List<BandkItem> mBankList;
	private List<String> mBankNames;
	private BankCardInfo mBankCardInfo;

	private Spinner mSpBank;
	private EditText mEtCity;
	private EditText mEtBranch;
	private EditText mEtCardNo;
	private EditText mEtName;

	@Override
	public int getContentViewRes() {
		return R.layout.activity_save_bank_card_info;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		mBankList = (List<BandkItem>) intent.getSerializableExtra("bank_item");
		mBankCardInfo = (BankCardInfo) intent.getSerializableExtra("bank_card_info");
		if (mBankList == null) {
			mBankList = new ArrayList<BandkItem>();
		}
	}

	@Override
	public void initialActionBar() {
		setUpBackActionBar("银行卡信息");
	}

	@Override
	public void initialPresenter() {
		mPresenter = new SaveBankCardInfoPresenter(this, this);
		mBankNames = mPresenter.getBankName(mBankList);
		mSpBank.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, mBankNames));
		// A saved card fills the form.
		if (mBankCardInfo != null) {
			if (mBankCardInfo.getBank_name() != null) {
				mSpBank.setSelection(mPresenter.getPosByName(mBankCardInfo.getBank_name(), mBankNames));
			}
			mEtCity.setText(mBankCardInfo.getBank_city_name());
			mEtBranch.setText(mBankCardInfo.getBank_branch());
			mEtCardNo.setText(mBankCardInfo.getCard_no());
			mEtName.setText(mBankCardInfo.getAccount_name());
		}
	}

	@Override
	public void initialView() {
		mSpBank = (Spinner) findViewById(R.id.sp_bank_name);
		mEtCity = (EditText) findViewById(R.id.et_bank_city_name);
		mEtBranch = (EditText) findViewById(R.id.et_bank_branch);
		mEtCardNo = (EditText) findViewById(R.id.et_card_no);
		mEtName = (EditText) findViewById(R.id.et_account_name);
		Button btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(new MyOnClickListener(ClassName, "save") {

			@Override
			public void myOnClick(View v) {
				mPresenter.saveCardInfo(mPageId, getBankId(), mEtCity.getText().toString(),
						mEtBranch.getText().toString(), mEtCardNo.getText().toString(),
						mEtName.getText().toString());
			}
		});
	}

	private String getBankName() {
		return mSpBank.getSelectedItem() == null ? null : mSpBank.getSelectedItem().toString();
	}

	private String getBankId() {
		String name = getBankName();
		return name == null ? null : mPresenter.getBankIdbyBankName(mBankList, name);
	}

	/** The card is saved: hand it back to the withdrawal form. */
	@Override
	public void toPreActivity(Bundle paramBundle) {
		BankCardInfo info = new BankCardInfo();
		info.setBank_id(getBankId());
		info.setBank_name(getBankName());
		info.setBank_city_name(mEtCity.getText().toString());
		info.setBank_branch(mEtBranch.getText().toString());
		info.setCard_no(mEtCardNo.getText().toString());
		info.setAccount_name(mEtName.getText().toString());
		paramBundle.putSerializable("bank_card_info", info);
		ActivityUtil.backWithResult(this, Activity.RESULT_OK, paramBundle);
	}
}
