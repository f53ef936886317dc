/*
 * Binds a list of MapInfo house entries to rows showing house name, road name and an optional
 * neighbour-booking count. Row views are reused through a ViewHolder kept in each view's tag.
 * setKey marks the last row as a keyword entry with a lighter name colour and larger road text.
 * Because rows are recycled, each styled property is set in both branches, so no style carries
 * over from a row's earlier position.
 */
package com.cylerio.zxsq.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.order.MapInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * <b>功能描述：</b>选择房子的适配器
 */
public class SelectHoseAdapter extends CommonBaseAdapter<MapInfo> {

	static class ViewHolder {
		private TextView tvHouseName;
		private TextView tvNeighbourCount;
		private TextView tvRoadName;
		private ImageView ivChoice;
	}

	private boolean hasKey;
	/**
	 * Cleared after the first non-null item is bound, so only that item gets the "[当前]" prefix.
	 * The prefix is written into its MapInfo, not just the view.
	 */
	private boolean isFirst = true;

	public SelectHoseAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_choise_house, parent, false);
			viewHolder.tvHouseName = (TextView) convertView
					.findViewById(R.id.tv_house_name);
			viewHolder.tvRoadName = (TextView) convertView
					.findViewById(R.id.tv_road_name);
			viewHolder.ivChoice = (ImageView) convertView
					.findViewById(R.id.iv_choice);
			viewHolder.tvNeighbourCount = (TextView) convertView
					.findViewById(R.id.tv_neighbour_number);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MapInfo data = getItem(position);
		if (isFirst && data != null) {
			data.setHouseName("[当前]" + data.getHouseName());
			isFirst = false;
		}
		viewHolder.tvRoadName.setText(data.getRoadName());
		// The choice icon is hidden on every row.
		viewHolder.ivChoice.setVisibility(View.GONE);
		if (position == 0) {
			viewHolder.tvHouseName.setText("[当前]" + data.getHouseName());
		}
		// hasKey 为真时，最后一个item 按关键字项的样式显示
		if (hasKey && getCount() > 0 && position == (getCount() - 1)) {
			viewHolder.tvHouseName.setText(data.getHouseName());
			viewHolder.tvHouseName.setTextColor(mContext.getResources().getColor(
					R.color.color_999999));
			viewHolder.tvRoadName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		} else {
			viewHolder.tvHouseName.setText(data.getHouseName());
			viewHolder.tvHouseName.setTextColor(mContext.getResources().getColor(
					R.color.gray_4c));
			viewHolder.tvRoadName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}
		// An empty count hides the line. Otherwise Html.fromHtml renders the count and the
		// trailing text in two font colours.
		if (TextUtils.isEmpty(data.getCount())) {
			viewHolder.tvNeighbourCount.setVisibility(View.GONE);
		} else {
			viewHolder.tvNeighbourCount.setVisibility(View.VISIBLE);
			viewHolder.tvNeighbourCount.setText(Html
					.fromHtml("<font color=0xff6c3b>"
							+ data.getCount()
							+ "名</font><font color=0x999999>邻居预约了装修</font>"));
		}
		return convertView;
	}

	/**
	 * Only rows bound after the change use the new value, so rows already on screen keep their
	 * style until the list is redrawn.
	 */
	public void setKey(boolean hasKey) {
		this.hasKey = hasKey;
	}

	public boolean getKey() {
		return hasKey;
	}
}
