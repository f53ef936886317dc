/*
 * Binds each RealPhotos item to a row of the item_live_show layout, showing the item's first image
 * as a resized thumbnail, its housing name and its end time. Rows are recycled through a
 * ViewHolder kept in the view's tag, so every field is rewritten on each call so that a reused row
 * does not keep values from the item it showed before.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.RealPhotos;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ForemanShiPaiXiuAdapter extends CommonBaseAdapter<RealPhotos>{

	private Context context;
	
	public ForemanShiPaiXiuAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflation and the findViewById lookups happen only for a new row; recycled rows get
			// their cached holder back from the tag.
			convertView = View.inflate(context, R.layout.item_live_show, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.address = (TextView) convertView.findViewById(R.id.tv_area_name);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RealPhotos realPhotos = getItem(position);
		if (realPhotos != null) {
			// The list must be non-null, non-empty and have a non-empty first entry; only that
			// first entry is used as the thumbnail.
			if (realPhotos.getImg_list() != null && realPhotos.getImg_list().size() > 0 && !TextUtils.isEmpty(realPhotos.getImg_list().get(0))) {
				// converImageSize adds the given size and format suffix to the URL before
				// ImageLoader fetches it.
				ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(realPhotos.getImg_list().get(0),"?imageView2/1/w/200/format/yjpg/q/70"), holder.imageView,ImageLoaderOptions.optionsDefaultConstructEmptyPhoto);
			} else {
				// An empty URI still goes through ImageLoader, so a recycled row does not keep the
				// previous item's picture.
				ImageLoader.getInstance().displayImage("", holder.imageView,ImageLoaderOptions.optionsDefaultConstructEmptyPhoto);
			}
			if (!TextUtils.isEmpty(realPhotos.getHousing_name())) {
				holder.address.setText(realPhotos.getHousing_name());
			} else {
				// The text is cleared rather than left alone because the row may be recycled.
				holder.address.setText("");
			}

			if (!TextUtils.isEmpty(realPhotos.getEnd_time())) {
				holder.time.setText(realPhotos.getEnd_time());
			} else {
				holder.time.setText("");
			}
		}
		return convertView;
	}

	class ViewHolder {
		private ImageView imageView;
		private TextView address;
		private TextView time;
		private TextView status;
	}
	
}
