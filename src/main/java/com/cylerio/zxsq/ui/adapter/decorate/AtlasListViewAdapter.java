/*
 * Binds AtlasItem entries to rows inflated from adapter_atlas_list, each showing a photo loaded
 * through ImageUtil, the item name and its digest, and hiding a text view whose field is empty.
 * Rows are recycled through a ViewHolder stored as the view's tag, so each branch resets the state
 * a previous item may have left on the row.
 */
package com.cylerio.zxsq.ui.adapter.decorate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.KeyValue;
import com.cylerio.zxsq.http.bean.decorate.AtlasItem;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.ImageUtil;

import java.util.List;

public class AtlasListViewAdapter extends
		CommonBaseAdapter<AtlasItem> {

	private List<KeyValue> mRoomStyle;

	public AtlasListViewAdapter(Context context) {
		super(context);
		// Read once from the application's constant data when the adapter is built, not per row.
		mRoomStyle = ZxsqApplication.getInstance().getConstant()
				.getRoomStyles();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated against the parent with attachToRoot false, so the row's XML layout params
			// are kept while the list attaches the row itself.
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_atlas_list, parent, false);
			
			viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_photo);
			viewHolder.tvHouseStyle = (TextView) convertView.findViewById(R.id.tv_house_style);
			viewHolder.tvHouseInformation = (TextView) convertView.findViewById(R.id.tv_house_information);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AtlasItem item = getItem(position);
		// For a null item nothing is rebound, so a recycled row keeps whatever the previous item
		// set.
		if (item != null) {
			if (!TextUtils.isEmpty(item.getImg_url())) {
				ImageUtil.displayImage(ImageLoaderUriUtils.converImageSize(item.getImg_url(),
						"?imageView2/1/w/750/h/375/format/yjpg/q/70"),
						viewHolder.ivImage, ImageLoaderOptions.optionsDefaultEmptyPhoto);
			} else {
				// Clearing the drawable stops a recycled row from showing the prior item's photo
				// when this item has no URL.
				viewHolder.ivImage.setImageDrawable(null);
			}
			if (!TextUtils.isEmpty(item.getName())) {
				viewHolder.tvHouseStyle.setVisibility(View.VISIBLE);
				viewHolder.tvHouseStyle.setText(item.getName());
			} else {
				viewHolder.tvHouseStyle.setVisibility(View.GONE);
			}
			
			if (!TextUtils.isEmpty(item.getDigest())) {
				viewHolder.tvHouseInformation.setVisibility(View.VISIBLE);
				viewHolder.tvHouseInformation.setText(item.getDigest());
			} else {
				viewHolder.tvHouseInformation.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		private ImageView ivImage;
		private TextView tvHouseStyle;
		private TextView tvHouseInformation;
	}

	private String getNotNullString(String str) {
		if (str == null) {
			str = "";
		}
		return str.trim();
	}

}
