/*
 * Fills a list row for each guarantee item with a round icon and a name, reusing a recycled row's
 * views through a holder kept in its tag. Both fields are always rebound, so a recycled row keeps
 * none of its earlier content.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.HzBaoZhang;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ForemanBaoZhangAdapter extends CommonBaseAdapter<HzBaoZhang> {
	private Context context;
	private DisplayImageOptions mImageOptions;

	public ForemanBaoZhangAdapter(Context context) {
		super(context);
		this.context = context;
		// These are the shared user-header options; they are used for both real and empty icon
		// URIs.
		mImageOptions = ImageLoaderOptions.optionsUserHeader;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.item_foreman_hz_baozhang, null);
			holder.ivItemBaoZhange = (CircleImageView) convertView.findViewById(R.id.iv_decoration_save);
			holder.tvItemBaoZhang = (TextView) convertView.findViewById(R.id.tv_decoration_save);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The item is read without a null check, so every list entry must be non-null.
		HzBaoZhang baoZhang = getItem(position);
		if (!TextUtils.isEmpty(baoZhang.getImg())) {
			ImageUtil.displayImage(baoZhang.getImg(), holder.ivItemBaoZhange, mImageOptions);
		} else {
			// An empty image value is passed to ImageUtil as an empty string with the same options
			// instead of leaving the view unchanged.
			ImageUtil.displayImage("", holder.ivItemBaoZhange, mImageOptions);
		}
		if (!TextUtils.isEmpty(baoZhang.getAd_name())) {
			holder.tvItemBaoZhang.setText(baoZhang.getAd_name());
		} else {
			// The text is set to "" explicitly so a recycled row does not keep the previous name.
			holder.tvItemBaoZhang.setText("");
		}
		return convertView;
	}

	class Holder {
		private CircleImageView ivItemBaoZhange;
		private TextView tvItemBaoZhang;
	}

}
