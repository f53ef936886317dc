/*
 * Draws an order-tracking timeline in which each Trace row shows a formatted time and a
 * description beside a circle marker and two connector views. Styling depends only on position.
 * Row 0 gets the light circle and orange text, and later rows get the dark circle and gray text.
 * The last row hides both connectors so the timeline ends at its marker. Views are cached in a
 * ViewHolder on the row tag, and all styling is reapplied on every call.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.order.Trace;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;

/**
 * @Description:订单跟踪 adapter
 * @FileName: com.cylerio.zxsq.ui.adapter.norder.TraceAdapter.java
 */
public class TraceAdapter extends CommonBaseAdapter<Trace> {
	
	public TraceAdapter(Context context) {
		super(context);
	}

	/**
	 * v_line1 and v_line2 are the connector views; the code shows and hides them together.
	 */
	static class ViewHolder{
		private TextView tv_time;
		private TextView tv_tips;
		private ImageView iv_circular;
		private View v_line1;
		private View v_line2;
	}
	
	private ViewHolder mHolder;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_order_track, parent, false);
			mHolder.tv_tips = (TextView)convertView.findViewById(R.id.tv_tips);
			mHolder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
			mHolder.iv_circular = (ImageView)convertView.findViewById(R.id.iv_circular);
			mHolder.v_line1 = convertView.findViewById(R.id.v_line1);
			mHolder.v_line2 = convertView.findViewById(R.id.v_line2);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		//处理圆圈颜色
		if (position == 0) {
			mHolder.iv_circular.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_order_track_circle_light));
			mHolder.tv_tips.setTextColor(mContext.getResources().getColor(R.color.color_ff6c38));
			mHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_ff6c38));
		} else {
			mHolder.iv_circular.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_order_track_circle_dark));
			mHolder.tv_tips.setTextColor(mContext.getResources().getColor(R.color.color_999999));
			mHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
		}
		//处理分隔线显示隐藏
		if (getCount() != 0 && position == getCount() - 1) {
			mHolder.v_line1.setVisibility(View.GONE);
			mHolder.v_line2.setVisibility(View.GONE);
		} else {
			mHolder.v_line1.setVisibility(View.VISIBLE);
			mHolder.v_line2.setVisibility(View.VISIBLE);
		}
		Trace trace = getItem(position);
		// With a null item, only the styling above is applied and the text views are left as they
		// were.
		if (trace!=null) {
			// add_time is passed to DateUtil.timestampToSdate with the pattern "yyyy-MM-dd HH:mm".
			// An empty value hides the view with INVISIBLE, so the row keeps its layout.
			if (!TextUtils.isEmpty(trace.getAdd_time())) {
				mHolder.tv_time.setVisibility(View.VISIBLE);
				mHolder.tv_time.setText(DateUtil.timestampToSdate(trace.getAdd_time(),"yyyy-MM-dd HH:mm"));
			} else {
				mHolder.tv_time.setVisibility(View.INVISIBLE);
			}
			// An empty description is handled the same way, hidden but still taking its space.
			if (!TextUtils.isEmpty(trace.getDesc())) {
				mHolder.tv_tips.setVisibility(View.VISIBLE);
				mHolder.tv_tips.setText(trace.getDesc());
			} else {
				mHolder.tv_tips.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

}
