/*
 * Fills a list row for each appointment order with the avatar, a "mobile(name)" line, the housing
 * name and the add date. Each call inflates a new row and holder; convertView is not reused and no
 * tag is set. A null item returns the row just as the layout inflates it.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.NeighborOrder;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ForemanAppointItemAdapter extends CommonBaseAdapter<NeighborOrder> {
	private Context context;
	private DisplayImageOptions mImageOptions;

	public ForemanAppointItemAdapter(Context context) {
		super(context);
		this.context = context;
		// These are the shared user-header options, which this adapter's avatar load uses.
		mImageOptions = ImageLoaderOptions.optionsUserHeader;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();

		convertView = View.inflate(context,
				R.layout.adapter_neighbor_appoint_item, null);
		holder.mCircleIV = (CircleImageView) convertView
				.findViewById(R.id.civ_head);
		holder.mTvMobile = (TextView) convertView
				.findViewById(R.id.tv_solution_comment_phone);
		holder.mTvAddress = (TextView) convertView
				.findViewById(R.id.customName);
		holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_appoint_time);
		NeighborOrder neighbor = getItem(position);
		if (neighbor != null) {
			String imageUrl = neighbor.getAvatar();
			// An empty avatar is normalized to "" before the loader is called.
			if (TextUtils.isEmpty(imageUrl)) {
				imageUrl = "";
			}
			ImageLoader.getInstance().displayImage(imageUrl, holder.mCircleIV,
					mImageOptions);
			String mobile = neighbor.getMobile();
			String name = neighbor.getName();
			// Missing parts become empty strings, so mobile "m" with no name shows "m()".
			if (TextUtils.isEmpty(mobile)) {
				mobile = "";
			}

			if (TextUtils.isEmpty(name)) {
				name = "";
			}

			holder.mTvMobile.setText(mobile + "(" + name + ")");

			if (!TextUtils.isEmpty(neighbor.getHousing_name())) {
				holder.mTvAddress.setVisibility(View.VISIBLE);
				holder.mTvAddress.setText(neighbor.getHousing_name());

			} else {
				// The address view is hidden when the housing name is empty.
				holder.mTvAddress.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(neighbor.getAdd_time())) {
				try {
					// The view is made visible before parsing, and the catch hides it again if
					// add_time is not a valid long.
					holder.mTvTime.setVisibility(View.VISIBLE);
					// add_time is in seconds
					Date date = new Date(1000 * (Long.parseLong(neighbor
							.getAdd_time())));
					// The date is formatted as year-month-day in the device's default locale and
					// time zone.
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd", Locale.getDefault());
					String dateString = formatter.format(date);
					holder.mTvTime.setText(dateString);
				} catch (NumberFormatException e) {
					holder.mTvTime.setVisibility(View.GONE);

				}

			} else {
				holder.mTvTime.setVisibility(View.GONE);

			}

		}

		return convertView;
	}

	class Holder {
		private CircleImageView mCircleIV;
		private TextView mTvMobile, mTvAddress, mTvTime;
	}
}
