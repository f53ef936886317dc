/*
 * Shows community advertisement images, one per row, sized to a fixed two-to-one box that the
 * constructor computes once from the screen width. getView inflates the row, applies that size to
 * the image view only at inflation, and loads the item's info address through the image loader; a
 * null item hides the row.
 */
package com.cylerio.zxsq.ui.adapter.hzone.hzone;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.home.HomeAdv;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 社区广告Adapter
 *
 */
public class HZoneAdvAdapter extends MyBaseAdapter<HomeAdv> {
	
	private Activity mActivity;
	private int mScreenWidth;	// 屏幕宽度
	private int mImgWidth;	//广告图片宽度
	private int mImgHeight;	//广告图片高度
	
	public HZoneAdvAdapter(Activity activity) {
		super(activity);
		mActivity = activity;
		mScreenWidth = UiUtil.getScreenWidth(mActivity);
		// Width is the screen width minus 10dp on each side and minus 17.5% of the screen: a
		// 1080px screen at density 3 gives 1080 - 60 - 189 = 831, and the height is 415.
		mImgWidth = mScreenWidth - UiUtil.dp2px(mActivity, 10.0F) * 2 - (int) (mScreenWidth * 0.175);
		mImgHeight = (int) (mImgWidth / 2.0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			if (mContext == null)
				convertView = LayoutInflater.from(
						ZxsqApplication.getInstance().getApplicationContext())
						.inflate(R.layout.adapter_hzone_adv, null);
			else
				convertView = mLayoutInflater.inflate(
						R.layout.adapter_hzone_adv, null);
			holder = new ViewHolder();
			holder.ivAdv = (ImageView) convertView.findViewById(R.id.iv_adv);
			// The size is applied only at inflation; recycled rows keep the params already set.
			setImgLayoutParams(holder.ivAdv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		HomeAdv hZoneAdv = getItem(position);
		if(hZoneAdv != null){
			convertView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					ImageLoaderUriUtils.converImageSize(hZoneAdv.getInfo(),"?imageView2/1/w/750/h/375/format/yjpg/q/70"),holder.ivAdv, ImageLoaderOptions.optionsHomePageAdv);
		}else{
			convertView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	private void setImgLayoutParams(ImageView ivAdv){
		// This cast requires the image's parent to be a LinearLayout; missing params get a fresh
		// instance.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivAdv.getLayoutParams();
		if(lp == null){
			lp = new LinearLayout.LayoutParams(0, 0);
		}
		lp.width = mImgWidth;
		lp.height = mImgHeight;
		ivAdv.setLayoutParams(lp);
	}

	public class ViewHolder{
		private ImageView ivAdv;
	}
}
