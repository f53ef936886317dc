/*
 * Binds NearbyForeman items to rows of the adapter_appointment_foreman layout, each showing only
 * the foreman's avatar, loaded through ImageUtil with the user-header image options.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageUtil;
import com.cylerio.zxsq.utils.LogUtil;

import java.text.DecimalFormat;

public class AppointmentForemanAdapter extends CommonBaseAdapter<NearbyForeman> {
	
	private DecimalFormat mDfScore;
	/**
	 * Holds the holder of the row being bound; each getView call replaces it, so it is meaningful
	 * only during that call.
	 */
	private ViewmHolder mHolder;
	private int mCurpos = -1;
	
	public AppointmentForemanAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtil.d("getView position = " + position);
		if (convertView == null) {
			mHolder = new ViewmHolder();
			convertView = mLayoutInflater.inflate(R.layout.adapter_appointment_foreman, parent, false);
			mHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewmHolder) convertView.getTag();
		}
		NearbyForeman foreman = getItem(position);
		// The item is used without a null check, so each position must hold a foreman; recycled
		// rows get the current item's avatar set again.
		ImageUtil.displayImage(foreman.getAvatar_img(), mHolder.iv_head, ImageLoaderOptions.optionsUserHeader);
		return convertView;
	}
	
	static class ViewmHolder {
		private ImageView iv_head;
	}
}
