/*
 * Renders each OrderSelectTime as a time cell. When checked, it shows a check image, a checked
 * background drawable and orange text; otherwise it hides the image and uses a normal background
 * and dark text. getView reuses recycled rows through a ViewHolder kept as the view tag and
 * rebinds all of this from the item on each call.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.selecttime.OrderSelectTime;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * @Description:选择时间段adapter
 * @FileName: com.cylerio.zxsq.ui.adapter.norder.OrderSeletTimeAdapter.java
 */
public class OrderSeletTimeAdapter extends
		CommonBaseAdapter<OrderSelectTime> {

	public OrderSeletTimeAdapter(Context context) {
		super(context);
	}

	static class ViewHolder {
		private ImageView iv_pic;
		private RelativeLayout rl;
		private TextView tv_data;
	}

	/**
	 * Points at the holder of whichever row getView is currently binding.
	 */
	private ViewHolder mHolder;

	/**
	 * View.setBackground was added in API level 16; the annotation suppresses the lint warning for
	 * that call.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_order_select_time, parent, false);
			mHolder.tv_data = (TextView) convertView
					.findViewById(R.id.tv_data);
			mHolder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			mHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		OrderSelectTime orderSeletTime = getItem(position);

		// Each branch sets the image, background and text color, so a recycled cell never keeps
		// another item's checked state.
		if (orderSeletTime.isCheck()) {
			mHolder.iv_pic.setVisibility(View.VISIBLE);
			mHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_order_select_time_checked));
			mHolder.tv_data.setTextColor(mContext.getResources().getColor(R.color.orange_light));
		} else {
			mHolder.iv_pic.setVisibility(View.INVISIBLE);
			mHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_order_select_time_normal));
			mHolder.tv_data.setTextColor(mContext.getResources().getColor(R.color.color_333333));
		}
		
		// The time text is set whatever the check state, after the styling.
		mHolder.tv_data.setText(orderSeletTime.getTime());

		return convertView;
	}
}
