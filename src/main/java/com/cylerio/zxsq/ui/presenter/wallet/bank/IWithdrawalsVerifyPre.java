/*
 * Contract for the withdrawal verification steps: requesting a verification code for a phone,
 * checking the entered code, and submitting the withdrawal.
 */
package com.cylerio.zxsq.ui.presenter.wallet.bank;

import android.content.Context;

import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;

public interface IWithdrawalsVerifyPre {
	
	/**
	 * <p>介绍 获取验证码</p>
	 */
	public void getVerityMsg(int version,String phone);
	
	/**
	 * <p>介绍 验证码判断</p>
	 */
	public void verity(int version,String phone,String Verity,BankCardInfo cardInfo,String money);

	
	/**
	 * Submits the withdrawal for the given card details and amount.
	 */
	public void submit(Context context,
			   String bank_id,
			   String province,
			   String city,
			   String card_no,
			   String account_name,
			   String amount,int version);
}
