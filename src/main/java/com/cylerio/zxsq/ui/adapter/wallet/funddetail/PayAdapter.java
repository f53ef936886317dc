/*
 * Binds each FundPay record to a row inflated from adapter_pay, and reuses rows through a
 * ViewHolder stored in the view's tag. The order pay stage drives two things: the title's leading
 * icon, chosen through WalletUtil, and, once converted to an int, whether the remark line may
 * appear. The received price becomes the main amount. Five optional lines show the foreman, order
 * number, contract amount, remark and receive time. Each line is set visible or gone on every
 * call, because recycled rows still carry the last item's state.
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
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundPay;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WalletUtil;

public class PayAdapter extends MyBaseAdapter<FundPay> {

	public PayAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation and findViewById happen only for a new row. A recycled row gets the same
		// holder back from its tag, which is set right after creation.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.adapter_pay, parent,
					false);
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
			holder.ll3 = (LinearLayout) convertView.findViewById(R.id.ll3);
			holder.ll4 = (LinearLayout) convertView.findViewById(R.id.ll4);
			holder.ll5 = (LinearLayout) convertView.findViewById(R.id.ll5);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
			holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
			holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FundPay item = getItem(position);
		// 标题
		String title = item.getOrder_stage_name();
		if (TextUtils.isEmpty(title)) {
			// INVISIBLE keeps the title's space, so rows with and without a stage name line up the
			// same way.
			holder.tvTitle.setVisibility(View.INVISIBLE);
		} else {
			holder.tvTitle.setText(title);
			holder.tvTitle.setVisibility(View.VISIBLE);
		}
		int payStageDrawableRes = WalletUtil.getPayStageDrawableRes(item
				.getOrder_pay_stage());
		// -1 means no icon exists for this pay stage. Both the null-drawable branch and this else
		// clear the compound drawable, so a reused row drops its old icon.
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
		String alreadlyPay = Util.formatMoneyFromFToY2Decimal(
				item.getReceive_price(), "0.00");
		
		// The main amount is shown without a unit, while the contract amount below gets "元"
		// appended.
		holder.tvMoney.setText(alreadlyPay);
		// 工头 
		if (TextUtils.isEmpty(item.getForeman_name())) {
			holder.ll1.setVisibility(View.GONE);
		} else {
			holder.ll1.setVisibility(View.VISIBLE);
			holder.tv1.setText(item.getForeman_name());
		}
		// 工单编号 
		if (TextUtils.isEmpty(item.getOrder_no())) {
			holder.ll2.setVisibility(View.GONE);
		} else {
			holder.ll2.setVisibility(View.VISIBLE);
			holder.tv2.setText(item.getOrder_no());
		}
		// 合同金额 
		if (TextUtils.isEmpty(item.getContract_amount())) {
			holder.ll3.setVisibility(View.GONE);
		} else {
			holder.ll3.setVisibility(View.VISIBLE);
			// Uses the same formatter and "0.00" argument as the main amount, then adds the 元
			// suffix when it sets tv3.
			String contract_amount = Util.formatMoneyFromFToY2Decimal(
					item.getContract_amount(), "0.00");
			holder.tv3.setText(contract_amount + "元");
		}
		// 备注
		int payStage = SecurityConverUtil.convertToInt(
				item.getOrder_pay_stage(), 0);

		// 支付阶段为 10 或 11 时隐藏备注
		if (payStage == 10 || payStage == 11) {
			// Example: an order_pay_stage of "11" converts to 11 and hides ll4 even when a remark
			// exists. A stage that converts to 0 or any other value falls through to the remark
			// check.
			holder.ll4.setVisibility(View.GONE);
		} else {
			// 备注
			if (TextUtils.isEmpty(item.getRemark())) {
				holder.ll4.setVisibility(View.GONE);
			} else {
				holder.ll4.setVisibility(View.VISIBLE);
				holder.tv4.setText(item.getRemark());
			}
		}

		// 验收时间
		if (TextUtils.isEmpty(item.getReceive_time())
				|| (item.getReceive_time().equals("0"))) {
			// A receive time of "0" is treated like an empty one and hides ll5. Otherwise the
			// timestamp is rendered as yyyy-MM-dd HH:mm:ss.
			holder.ll5.setVisibility(View.GONE);
		} else {
			holder.ll5.setVisibility(View.VISIBLE);
			holder.tv5.setText(DateUtil.timestampToSdate(
					item.getReceive_time(), "yyyy-MM-dd HH:mm:ss"));
		}
		return convertView;
	}

	/**
	 * Views cached for one row: ll1/tv1 hold the foreman, ll2/tv2 the order number, ll3/tv3 the
	 * contract amount, ll4/tv4 the remark and ll5/tv5 the receive time.
	 */
	public class ViewHolder {
		private TextView tvTitle;
		private LinearLayout llMoney;
		private TextView tvMoney;
		private LinearLayout llType;
		private TextView tvType;

		private LinearLayout ll1;
		private LinearLayout ll2;
		private LinearLayout ll3;
		private LinearLayout ll4;
		private LinearLayout ll5;
		private TextView tv1;
		private TextView tv2;
		private TextView tv3;
		private TextView tv4;
		private TextView tv5;
	}

}
