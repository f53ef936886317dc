/*
 * Binds NearbySearchHouse items to rows of the adapter_nearby_search_house layout, showing a name,
 * an address and an optional neighbour-count line. Row views are reused through a ViewHolder kept
 * in each view's tag. An item lacking a name, address, lat or lng still gets a row, but that row
 * is hidden.
 */
package com.cylerio.zxsq.ui.adapter.nearby;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;

public class NearbySearchHouseAdapter extends MyBaseAdapter<NearbySearchHouse> {

	public NearbySearchHouseAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when the list has no view to recycle; its TextViews are looked up
		// once and cached in the tag, which the else branch reads back.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_nearby_search_house, null);
			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvAddress = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tvNeighbourCount = (TextView) convertView
					.findViewById(R.id.tv_neighbour_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NearbySearchHouse nearbySearchhouse = getItem(position);
		// A null item or any empty required field hides the whole row; since a recycled view may
		// have been hidden before, the other branch must set VISIBLE again.
		if (nearbySearchhouse == null
				|| TextUtils.isEmpty(nearbySearchhouse.getHouseName())
				|| TextUtils.isEmpty(nearbySearchhouse.getHouseAddress())
				|| TextUtils.isEmpty(nearbySearchhouse.getLat())
				|| TextUtils.isEmpty(nearbySearchhouse.getLng())) {
			convertView.setVisibility(View.GONE);
		} else {
			convertView.setVisibility(View.VISIBLE);
			if (position == 0) { // 第一条数据显示
				holder.tvName.setText(nearbySearchhouse.getHouseName());
			} else { // 其它数据显示
				holder.tvName.setText(nearbySearchhouse.getHouseName());
			}
			holder.tvAddress.setText(nearbySearchhouse.getHouseAddress());
			// The count line is toggled on both branches for the same reason: a recycled row can
			// carry a hidden count line from an earlier item.
			if (TextUtils.isEmpty(nearbySearchhouse.getCount())) {
				holder.tvNeighbourCount.setVisibility(View.GONE);
			} else {
				holder.tvNeighbourCount.setVisibility(View.VISIBLE);
				holder.tvNeighbourCount
						.setText(Html
								.fromHtml("<font color=0xff6c3b>"
										+ nearbySearchhouse.getCount()
										+ "名</font><font color=0x999999>邻居预约了装修</font>"));
			}
		}
		return convertView;
	}

	public class ViewHolder {
		private TextView tvName;
		private TextView tvAddress;
		private TextView tvNeighbourCount;
	}
}
