/*
 * Binds DecorateRecommend entries to rows holding a wide image, a name and a gradient overlay
 * behind the name. Sizing work runs only when a row is first inflated: the image is made
 * screen-wide and half as tall, and the overlay takes the measured height of the name text.
 * Recycled rows reuse those sizes through the ViewHolder tag. Binding then sets the name and
 * image, or hides all three views for a null item.
 */
package com.cylerio.zxsq.ui.adapter.decorate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.decorate.DecorateRecommend;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DecorateRecommendAdapter extends MyBaseAdapter<DecorateRecommend> {

	private Activity mActivity;

	public DecorateRecommendAdapter(Activity activity) {
		super(activity);
		mActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mActivity, R.layout.adapter_foreman_list_effec, null);
			holder.ivEffcImg = (ImageView) convertView.findViewById(R.id.iv_effect);
			holder.ivEffcGraduImg = (ImageView) convertView.findViewById(R.id.iv_gradual_bg);
			holder.tvEffcDigest = (TextView) convertView.findViewById(R.id.tv_effect);

			holder.flEffc = (FrameLayout) convertView.findViewById(R.id.fl_effect);
			int screenWidth = UiUtil.getScreenWidth(mActivity);
			FrameLayout.LayoutParams lpIvEffcImg = (FrameLayout.LayoutParams) holder.ivEffcImg.getLayoutParams();
			lpIvEffcImg.width = screenWidth;
			// Fixed 2:1 ratio; for example a 1080-pixel screen gives a 1080 by 540 image, the
			// division truncated to int.
			lpIvEffcImg.height = (int) (lpIvEffcImg.width / 2.0);
			holder.ivEffcImg.setLayoutParams(lpIvEffcImg);

			FrameLayout.LayoutParams lpIvEffcDigest = (FrameLayout.LayoutParams) holder.ivEffcGraduImg.getLayoutParams();
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			// Measuring with UNSPECIFIED specs gives the text's natural height with no parent
			// constraint, before the row is laid out; the overlay is then set to exactly that
			// height.
			holder.tvEffcDigest.measure(w, h);
			holder.tvEffcDigest.getMeasuredWidth();
			int height = holder.tvEffcDigest.getMeasuredHeight();
			lpIvEffcDigest.height = height;
			holder.ivEffcGraduImg.setLayoutParams(lpIvEffcDigest);
			// The overlay image is loaded only here at inflation, not per item, so every row shows
			// the same overlay.
			ImageLoader.getInstance().displayImage("drawable://2130837960"
					, holder.ivEffcGraduImg, ImageLoaderOptions.optionsHomeArtcPhoto);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DecorateRecommend decorateImgs = getItem(position);
		if (decorateImgs != null) {
			// Re-shown because a recycled row may have been hidden by the null-item branch below.
			holder.ivEffcGraduImg.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(decorateImgs.getName())) {
				holder.tvEffcDigest.setVisibility(View.VISIBLE);
				holder.tvEffcDigest.setText(decorateImgs.getName());
			} else {
				holder.tvEffcDigest.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(decorateImgs.getThumb_sketch())) {
				holder.ivEffcImg.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(decorateImgs.getThumb_sketch(), holder.ivEffcImg,
						ImageLoaderOptions.optionsHomeArtcPhoto);
			} else {
				holder.ivEffcImg.setVisibility(View.VISIBLE);
				// An empty URI still goes through ImageLoader with the same options, so the loader
				// decides what the recycled view shows instead of it keeping the previous item's
				// picture.
				ImageLoader.getInstance().displayImage("", holder.ivEffcImg, ImageLoaderOptions.optionsHomeArtcPhoto);
			}
		} else {
			holder.tvEffcDigest.setVisibility(View.GONE);
			holder.ivEffcGraduImg.setVisibility(View.GONE);
			holder.ivEffcImg.setVisibility(View.GONE);
		}
		return convertView;
	}

	public class ViewHolder {
		private ImageView ivEffcImg;
		private ImageView ivEffcGraduImg;
		private TextView tvEffcDigest;
		private FrameLayout flEffc;
	}
}
