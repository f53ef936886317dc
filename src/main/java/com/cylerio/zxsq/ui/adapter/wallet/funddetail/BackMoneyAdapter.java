/*
 * Binds each FundBackMoney item to a row inflated from adapter_back_money, and reuses rows through
 * a ViewHolder kept in the view's tag. getView fills in the title, an optional leading icon picked
 * from the item's cashback type, the formatted amount, and two optional detail lines for the add
 * time and the share mobile. Each optional part is set shown or hidden on every call, so a
 * recycled row never shows the previous item's state.
 */
package com.cylerio.zxsq.ui.adapter.wallet.funddetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundBackMoney;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WalletUtil;

public class BackMoneyAdapter extends MyBaseAdapter<FundBackMoney> {

	public BackMoneyAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its child views are looked up only once. A recycled row gets
		// its holder back through getTag, which works because setTag is called whenever a row is
		// created.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.adapter_back_money,
					parent, false);
			holder = new ViewHolder();
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.llMoney = (LinearLayout) convertView
					.findViewById(R.id.ll_money);
			holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
			holder.llType = (LinearLayout) convertView
					.findViewById(R.id.ll_type);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);

			holder.ll1 = (LinearLayout) convertView.findViewById(R.id.ll1);
			holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FundBackMoney item = getItem(position);
		// 标题
		String title = item.getName();
		if (TextUtils.isEmpty(title)) {
			// INVISIBLE rather than GONE keeps the title's space, so the row layout does not
			// shift. Any old text stays on the view but is not seen.
			holder.tvTitle.setVisibility(View.INVISIBLE);
		} else {
			holder.tvTitle.setText(title);
			holder.tvTitle.setVisibility(View.VISIBLE);
		}
		int payStageDrawableRes = WalletUtil.getPayStageDrawableRes(item
				.getCashback_type());
		// -1 means the cashback type has no icon. Every branch either sets or clears the compound
		// drawable, so a recycled row cannot keep an old icon.
		if (payStageDrawableRes != -1) {
			Drawable drawable = mContext.getResources().getDrawable(
					payStageDrawableRes);
			if (drawable != null) {
				/// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				holder.tvTitle.setCompoundDrawables(drawable, null, null, null);
			} else {
				holder.tvTitle.setCompoundDrawables(null, null, null, null);
			}
		} else {
			holder.tvTitle.setCompoundDrawables(null, null, null, null);
		}
		// 金额
		String withdrawMoney = Util.formatMoneyFromFToY2Decimal(
				item.getAmount(), "0.00");
		
		holder.tvMoney.setText(withdrawMoney);
		// A time of "0" counts as absent and hides ll1. equals runs only after isEmpty has
		// returned false. Any other value is shown in yyyy-MM-dd HH:mm:ss form.
		if (!TextUtils.isEmpty(item.getAdd_time())
				&& !(item.getAdd_time().equals("0"))) {
			holder.ll1.setVisibility(View.VISIBLE);
			holder.tv1.setText(DateUtil.timestampToSdate(item.getAdd_time(),
					"yyyy-MM-dd HH:mm:ss"));
		} else {
			holder.ll1.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(item.getShare_mobile())) {
			holder.ll2.setVisibility(View.GONE);
		} else {
			holder.ll2.setVisibility(View.VISIBLE);
			holder.tv2.setText(item.getShare_mobile());
		}

		return convertView;
	}

	/**
	 * Holds the views found once for one inflated row: ll1/tv1 carry the add time and ll2/tv2 the
	 * share mobile.
	 */
	public class ViewHolder {
		private TextView tvTitle;
		private LinearLayout llMoney;
		private TextView tvMoney;
		private LinearLayout llType;
		private TextView tvType;

		private LinearLayout ll1;
		private LinearLayout ll2;
		private TextView tv1;
		private TextView tv2;
	}

}
