package com.cylerio.zxsq.ui.presenter.wallet.bank;

import com.cylerio.zxsq.http.bean.wallet.bank.BandkItem;

import java.util.List;

/**
 * Bank card form helpers: looking up bank names and ids in a BandkItem list, and saving the card.
 */
public interface ICardInfoPre {

	/**
	 * <p>
	 * 介绍 银行列表以及查询
	 * </p>
	 */
	public List<String> getBankName(List<BandkItem> list);

	/**
	 * <p>
	 * 介绍 通过银行名称获取此id
	 * </p>
	 */
	public String getBankIdbyBankName(List<BandkItem> list, String name);
	
	/**
	 * <p>介绍 保存银行卡信息</p>
	 */
	public void saveCardInfo(int version,String id, String cityName, String bankName, String cardNo, String nameSe);
}
