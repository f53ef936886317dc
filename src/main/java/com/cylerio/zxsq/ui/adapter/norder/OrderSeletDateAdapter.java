/*
 * Renders each OrderSelectDate as a row showing the date, an optional extra label and content
 * text. The checked entry is drawn in light orange with an underline image, and the others in dark
 * gray. getView inflates adapter_order_select_time_date only when no row is recycled and caches
 * its subviews in a ViewHolder stored as the view tag. On every call it rewrites text, visibility
 * and colors from the item, so a recycled row never keeps another date's look.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.selecttime.OrderSelectDate;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * @Description:选择日期adpter
 * @FileName: com.cylerio.zxsq.ui.adapter.norder.OrderSeletDateAdapter.java
 */
public class OrderSeletDateAdapter extends CommonBaseAdapter<OrderSelectDate> {

	static class ViewHolder {
		private RelativeLayout rl;
		private TextView tv_data;
		private TextView tv_down;
		private TextView tv_when;
		private ImageView iv_line;
	}

	/**
	 * Reassigned on every getView call to the holder of the row being bound, so it only refers to
	 * the current row's views during that call.
	 */
	private ViewHolder mHolder;
	public SparseArray<OrderSelectDate> mSparseArray = new SparseArray<>();

	public OrderSeletDateAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// subviews are looked up once and kept on the tag.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_order_select_time_date, parent, false);
			mHolder.tv_data = (TextView) convertView
					.findViewById(R.id.tv_data);
			mHolder.tv_down = (TextView) convertView.findViewById(R.id.tv_down);
			mHolder.tv_when = (TextView) convertView
					.findViewById(R.id.tv_when);
			mHolder.iv_line = (ImageView) convertView.findViewById(R.id.iv_line);
			mHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		OrderSelectDate orderSeletTime = getItem(position);
		mHolder.tv_data.setText( orderSeletTime.getDate());
		// Both branches set visibility because a recycled row may have shown this label for a
		// previous item.
		if (orderSeletTime.isHasDown()) {
			mHolder.tv_down.setVisibility(View.VISIBLE);
		} else {
			mHolder.tv_down.setVisibility(View.GONE);
		}
		mHolder.tv_when.setText( orderSeletTime.getContent());
		// Colors and line visibility are reset in both branches for the same reason. The unchecked
		// line uses INVISIBLE rather than GONE, so it keeps its space in the layout whether shown
		// or not.
		if (orderSeletTime.isCheck()) {
			mHolder.tv_data.setTextColor(mContext.getResources().getColor(R.color.orange_light));
			mHolder.tv_down.setTextColor(mContext.getResources().getColor(R.color.orange_light));
			mHolder.tv_when.setTextColor(mContext.getResources().getColor(R.color.orange_light));
			mHolder.iv_line.setVisibility(View.VISIBLE);
		} else {
			mHolder.tv_data.setTextColor(mContext.getResources().getColor(R.color.color_333333));
			mHolder.tv_down.setTextColor(mContext.getResources().getColor(R.color.color_333333));
			mHolder.tv_when.setTextColor(mContext.getResources().getColor(R.color.color_333333));
			mHolder.iv_line.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
