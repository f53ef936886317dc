package com.cylerio.zxsq.ui.adapter.wallet.funddetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundWithdraw;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;

/**
 * Adapter for withdraw rows. FundWithdraw carries no fields the code reads, so a row is a plain
 * text line.
 */
public class WithdrawAdapter extends MyBaseAdapter<FundWithdraw> {

	public WithdrawAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = new TextView(mContext);
		}
		return view;
	}
}
