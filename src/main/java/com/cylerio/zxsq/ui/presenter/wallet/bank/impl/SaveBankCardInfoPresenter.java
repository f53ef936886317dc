/*
 * Supports the bank card form. It turns the bank list into display names, maps a chosen name or
 * area name back to an id or a list position, and sends the completed card to BankManager for
 * binding. The lookup methods only scan lists the caller supplies, and only saveCardInfo touches
 * the network. On success it returns to the previous screen, and on failure it shows a toast with
 * the server message.
 */
package com.cylerio.zxsq.ui.presenter.wallet.bank.impl;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.area.AreaItem;
import com.cylerio.zxsq.http.bean.area.DistrictArea;
import com.cylerio.zxsq.http.bean.wallet.bank.BandkItem;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.BasePresenter;
import com.cylerio.zxsq.ui.presenter.wallet.bank.ICardInfoPre;
import com.cylerio.zxsq.ui.view.wallet.bank.ISaveBankCardInfoView;

import java.util.ArrayList;
import java.util.List;

public class SaveBankCardInfoPresenter extends BasePresenter implements
		ICardInfoPre {

	private ISaveBankCardInfoView mISaveBankCardInfoView;
	private BankManager mBankManager;

	public SaveBankCardInfoPresenter(Context context,
			ISaveBankCardInfoView ISaveBankCardInfoView) {
		super(context);
		this.mISaveBankCardInfoView = ISaveBankCardInfoView;
		mBankManager = BankManager.getInstance();
	}

	@Override
	public List<String> getBankName(List<BandkItem> list) {
		// Returns an empty list for null or empty input and leaves out items with an empty bank
		// name, so positions here may not line up with positions in the source list.
		List<String> nameList = new ArrayList<String>();
		if (list != null && list.size() > 0) {
			for (BandkItem item : list) {
				if (!TextUtils.isEmpty(item.getBank_name())) {
					nameList.add(item.getBank_name());
				}
			}
		}
		return nameList;
	}

	@Override
	public String getBankIdbyBankName(List<BandkItem> list, String name) {
		// The first item whose non-empty name equals name exactly wins; the result is null when
		// none matches.
		for (BandkItem item : list) {
			if (!TextUtils.isEmpty(item.getBank_name())
					&& name.equals(item.getBank_name())) {
				return item.getBank_id();
			}
		}
		return null;
	}

	@Override
	public void saveCardInfo(int version, String id, String cityName,
			String bankName, String cardNo, String nameSe) {
		mBankManager.httpRequestBindBankCardInfo(mContext, id, cityName,
				bankName, cardNo, nameSe, version,
				new ManagerResponseHandler<String>() {

					@Override
					public void onSuccess(String result) {
						// An empty Bundle is handed back, so the view gets no result data.
						mISaveBankCardInfoView.toPreActivity(new Bundle());
					}

					@Override
					public void onFailure(int errorNo, String msg) {
						Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * <p>
	 * 介绍 根据list 和name 查找id
	 * </p>
	 */
	private String getCardIdByName(String name, List<BandkItem> list) {
		// Items missing either a name or an id are skipped, so a match always yields a non-empty
		// id.
		for (BandkItem item : list) {
			if (!TextUtils.isEmpty(item.getBank_name())
					&& !TextUtils.isEmpty(item.getBank_id())) {
				if (name.equals(item.getBank_name())) {
					return item.getBank_id();
				}
			}
		}
		return null;

	}

	/**
	 * <p>
	 * 介绍 根据str和list 查找pos
	 * </p>
	 */
	public int getPosByName(String str, List<String> list) {
		// Returns the index of the first non-empty entry equal to str, else 0, so a miss selects
		// the first item. Example: "B" in ["A","B"] gives 1, and "Z" gives 0.
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(list.get(i))) {
				if (str.equals(list.get(i))) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * <p>
	 * 介绍 根据str和list 查找pos
	 * </p>
	 */
	public int getPosByAreaName(String str, List<DistrictArea> list) {
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(list.get(i).getArea_name())) {
				if (str.equals(list.get(i).getArea_name())) {
					return i;
				}
			}
		}
		return 0;
	}
	
	
	/**
	 * <p>
	 * 介绍 根据str和list 查找pos
	 * </p>
	 */
	public int getPosByAreaItemName(String str, List<AreaItem> list) {
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(list.get(i).getArea_name())) {
				if (str.equals(list.get(i).getArea_name())) {
					return i;
				}
			}
		}
		return 0;
	}

}
