/*
 * Binds StandardProject items to rows of the adapter_foreman_standard_list layout. The picture
 * does not come from the item: row i shows the local drawable resIds[i] through ImageLoader, and
 * the item's resid only decides whether the picture block is shown at all. Title and description
 * are hidden when they are empty. Each bitmap that finishes loading is stored in mBits under its
 * row position, so entries fill in as rows are drawn.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.StandardProject;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

public class ForemanStandardListAdapter extends MyBaseAdapter<StandardProject> {

	private Context mContext;
	/**
	 * Maps a list position to the bitmap loaded for that row. It is written only from
	 * onLoadingComplete, and a later load for the same position replaces the earlier entry.
	 */
	private Map<Integer, Bitmap> mBits;
	/**
	 * Indexed directly by list position, so position 0 uses ic_standard_image2 and position 11
	 * uses ic_standard_image13. It has twelve entries.
	 */
	private int[] resIds = new int[] { R.drawable.ic_standard_image2, R.drawable.ic_standard_image3, R.drawable.ic_standard_image4,
			R.drawable.ic_standard_image5, R.drawable.ic_standard_image6, R.drawable.ic_standard_image7, R.drawable.ic_standard_image8,
			R.drawable.ic_standard_image9, R.drawable.ic_standard_image10, R.drawable.ic_standard_image11, R.drawable.ic_standard_image12,
			R.drawable.ic_standard_image13 };

	public ForemanStandardListAdapter(Context context) {
		super(context);
		mContext = context;
		mBits = new HashMap<Integer, Bitmap>();
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// mLayoutInflater comes from MyBaseAdapter. The row is inflated without a parent, and
			// its holder is cached in the tag for reuse.
			convertView = mLayoutInflater.inflate(R.layout.adapter_foreman_standard_list, null);
			holder = new ViewHolder();
			holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_img1);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_standard_project_title1);
			holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_standard_project_description1);
			holder.flStandardProject = (LinearLayout) convertView.findViewById(R.id.fl_standard_project);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final StandardProject standardProject = getItem(position);
		// An empty resid hides the whole image block. Any non-empty value shows it, because the
		// value itself is never read.
		if (TextUtils.isEmpty(standardProject.getResid())) {
			holder.flStandardProject.setVisibility(View.GONE);
		} else {
			holder.flStandardProject.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage("drawable://" + resIds[position], holder.ivImage, ImageLoaderOptions.optionsSolutionDetail,new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String arg0, View arg1) {
						}
						
						@Override
						public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
						}
						
						@Override
						public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
							// Only a non-null bitmap is cached. Failed or cancelled loads leave
							// mBits unchanged.
							if (arg2 != null && mBits != null) {
								mBits.put(position, arg2);
							}
						}
						
						@Override
						public void onLoadingCancelled(String arg0, View arg1) {
						}
					});
		}
		if (TextUtils.isEmpty(standardProject.getTitle())) {
			holder.tvTitle.setVisibility(View.GONE);
		} else {
			// The view is set back to VISIBLE because a recycled row may have been hidden for an
			// earlier item.
			holder.tvTitle.setText(standardProject.getTitle());
			holder.tvTitle.setVisibility(View.VISIBLE);
		}
		
		if (TextUtils.isEmpty(standardProject.getDescrible())) {
			holder.tvDescription.setVisibility(View.GONE);
		} else {
			holder.tvDescription.setVisibility(View.VISIBLE);
			holder.tvDescription.setText(standardProject.getDescrible());
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView ivImage;
		public TextView tvTitle;
		public TextView tvDescription;
		public LinearLayout flStandardProject;
	}
}
