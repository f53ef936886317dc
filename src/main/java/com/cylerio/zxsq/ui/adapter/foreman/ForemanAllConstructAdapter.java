/*
 * Fills a list row for each construction item: a recycled row keeps its view lookups in a tag
 * holder, the cover image is loaded, the housing name and node name are shown or hidden, and area,
 * house type, style and budget are joined into one summary line. The item may be null, so every
 * field read checks it first. The only state kept across calls is a lazily created number
 * formatter for the budget.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.NewConstructs;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.text.DecimalFormat;

/**
 * All Construct's Adapter
 */
public class ForemanAllConstructAdapter extends CommonBaseAdapter<NewConstructs> {
	private Context context;
	/**
	 * Created on first use in getView and reused for every later row, so only one formatter exists
	 * per adapter.
	 */
	private DecimalFormat mDf;

	public ForemanAllConstructAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A new row is inflated and its views looked up once, then stored as the tag; a recycled
		// row reads the same holder back from its tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_solution_new, null);
			holder = new Holder();
			holder.mImage = (ImageView) convertView
					.findViewById(R.id.iv_item_solution_image);
			holder.mAddress = (TextView) convertView
					.findViewById(R.id.tv_item_solution_address);
			holder.mStage = (TextView) convertView
					.findViewById(R.id.tv_item_solution_nodename);
			holder.mAllConstructDetail = (TextView) convertView
					.findViewById(R.id.tv_description);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The item may be null; each block below checks that on its own, and a null item still
		// yields a row with the fallback image and a detail of "2.0万".
		NewConstructs newConstructs = getItem(position);
		// system cons image
		if (newConstructs != null
				&& !TextUtils.isEmpty(newConstructs.getCover_img())) {
			// A cover URL is loaded through an ImageViewAware with a 480×800 target size and the
			// default empty-photo options.
			ImageLoader.getInstance().displayImage(newConstructs.getCover_img(),
					new ImageViewAware(holder.mImage), ImageLoaderOptions.optionsDefaultEmptyPhoto,
					new ImageSize(480, 800), null, null);
		} else {
			// With no cover, an empty URI is passed with the construct empty-photo options, so a
			// recycled row does not keep the previous row's cover.
			ImageLoader.getInstance().displayImage("", holder.mImage,
					ImageLoaderOptions.optionsDefaultConstructEmptyPhoto);
		}
		// system cons location
		if (newConstructs != null
				&& newConstructs.getHousing_name() != null) {
			holder.mAddress.setVisibility(View.VISIBLE);
			holder.mAddress.setText(newConstructs
					.getHousing_name());
		} else {
			// The view is hidden rather than left alone, so a recycled row never shows an earlier
			// row's address; the node label below works the same way.
			holder.mAddress.setVisibility(View.GONE);
		}
		if (newConstructs != null
				&& newConstructs.getNode_name() != null) {
			holder.mStage.setVisibility(View.VISIBLE);
			holder.mStage.setText("(" + newConstructs.getNode_name() + ")");
		} else {
			holder.mStage.setVisibility(View.GONE);
		}
		// Parts are appended in a fixed order, and " | " is added only when text is already there.
		// For example, area "90", house type "A", no style and budget "3500000" give "90㎡ | A |
		// 3.5万".
		String construtDetail = "";
		if (newConstructs != null && !TextUtils.isEmpty(newConstructs.getArea())) {
			construtDetail = construtDetail + newConstructs.getArea() + "㎡";
		}
		if (newConstructs != null && !TextUtils.isEmpty(newConstructs.getHouse_type())) {
			if (!TextUtils.isEmpty(construtDetail)) {
				construtDetail = construtDetail + " | ";
			}
			construtDetail = construtDetail + newConstructs.getHouse_type();
		}
		if (newConstructs != null && !TextUtils.isEmpty(newConstructs.getStyle())) {
			if (!TextUtils.isEmpty(construtDetail)) {
				construtDetail = construtDetail + " | ";
			}
			construtDetail = construtDetail + newConstructs.getStyle();
		}
		if (newConstructs != null && !TextUtils.isEmpty(newConstructs.getRenovation_budget())) {
			if (!TextUtils.isEmpty(construtDetail)) {
				construtDetail = construtDetail + " | ";
			}
			// The budget string is divided by 1000000, so "3500000" becomes 3.5 and is formatted
			// as "3.5".
			float fbudget = Float.valueOf(newConstructs
					.getRenovation_budget()) / 1000000;
			// 如果不大于2.0 值仍然规定为2.0万
			if (fbudget <= 2.0) {
				fbudget = (float) 2.0;
			}
			if (mDf == null) {
				mDf = new DecimalFormat("#.0");
			}
			String sbudget = mDf.format(fbudget);
			construtDetail = construtDetail + sbudget + "万";

		} else {
			// When the budget is missing or empty, "2.0万" is appended anyway, so the detail line
			// always ends with a budget.
			if (!TextUtils.isEmpty(construtDetail)) {
				construtDetail = construtDetail + " | ";
			}
			construtDetail = construtDetail + "2.0万";

		}
		holder.mAllConstructDetail.setText(construtDetail);
		return convertView;
	}


	private String getNotNullString(String str) {
		if (str == null) {
			str = "";
		}

		return str.trim();

	}

	class Holder {
		private ImageView mImage;
		private TextView mAddress;
		private TextView mStage, mAllConstructDetail;
	}
}
