/*
 * Lists Quot entries as rows of name, quantity and price. Position 0 acts as a header row: it is
 * drawn in gray and shows the price text verbatim. Later rows are dark and pass the price through
 * Util.formatMoneyFromFToY2Decimal, appending the unit when present. The quantity column is placed
 * at a left margin of 37/64 of the screen width, computed once per inflated row. A row is hidden
 * with GONE when its item is null or lacks a name, quantity or price.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.norder.order.Quot;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;

public class UpgradeDetailAdapter extends MyBaseAdapter<Quot> {

	private ViewHolder mHolder;
	/**
	 * Used for the screen width and the color lookups, so the constructor's Activity must not be
	 * null.
	 */
	private Activity mActivity;

	public UpgradeDetailAdapter(Activity context) {
		super(context);
		mActivity = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mHolder = new ViewHolder();
			// If the base context is null, inflation falls back to the instance returned by
			// ZxsqApplication.getInstance().
			if(mContext!=null){
				convertView = mLayoutInflater.inflate(
						R.layout.adapter_upgrade_detail, parent, false);
			}else{
				convertView = LayoutInflater.from(ZxsqApplication.getInstance()).inflate(
						R.layout.adapter_upgrade_detail, parent, false);
			}
			mHolder.tvType = (TextView) convertView
					.findViewById(R.id.tv_type);
			mHolder.tvCount = (TextView) convertView
					.findViewById(R.id.tv_count);
			mHolder.tvUnitPrice = (TextView) convertView
					.findViewById(R.id.tv_unit_price);
			// Reuses the inflated params when present and otherwise creates wrap-content ones. The
			// cast requires tvCount to sit inside a RelativeLayout.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHolder.tvCount
					.getLayoutParams();
			if (lp == null) {
				lp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			// Worked example: with a 1080 px wide screen, 1080 * 37.0 / 64.0 = 624.375, which is
			// truncated to a 624 px left margin.
			int sreenWidth = UiUtil.getScreenWidth(mActivity);
			int marginLeft = (int) ((sreenWidth * 37.0) / 64.0);
			lp.leftMargin = marginLeft;
			// ALIGN_PARENT_LEFT makes the margin count from the parent's left edge.
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			mHolder.tvCount.setLayoutParams(lp);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		Quot quot = getItem(position);
		if (position == 0) {
			setTextColor(mHolder, mActivity.getResources().getColor(R.color.color_999999));
		} else {
			setTextColor(mHolder, mActivity.getResources().getColor(R.color.color_333333));
		}
		if (quot != null && !TextUtils.isEmpty(quot.getQuote_name())&&!TextUtils.isEmpty(quot.getQuantity())&&!TextUtils.isEmpty(quot.getQuote_price())){
			// Set explicitly because a recycled row may have been made GONE for an earlier
			// incomplete item.
			convertView.setVisibility(View.VISIBLE);
			mHolder.tvType.setText(quot.getQuote_name());
			mHolder.tvCount.setText(quot.getQuantity());
			// Only the header row shows the raw price; other rows format it with the "0.00"
			// pattern, for example followed by the unit.
			if (position == 0) {
				mHolder.tvUnitPrice.setText(quot.getQuote_price());
			} else if (!TextUtils.isEmpty(quot.getQuote_unit())) {
				mHolder.tvUnitPrice.setText(Util.formatMoneyFromFToY2Decimal(quot.getQuote_price(), "0.00") + quot.getQuote_unit());
			} else {
				mHolder.tvUnitPrice.setText(Util.formatMoneyFromFToY2Decimal(quot.getQuote_price(), "0.00"));
			}
		} else {
			convertView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * 设置文字的颜色
	 * @param holder
	 * @param color
	 */
	private void setTextColor(ViewHolder holder,int color) {
		holder.tvType.setTextColor(color);
		holder.tvCount.setTextColor(color);
		holder.tvUnitPrice.setTextColor(color);
	}

	private class ViewHolder {
		private TextView tvType;
		private TextView tvCount;
		private TextView tvUnitPrice;
	}
}
