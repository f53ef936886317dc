/*
 * Fills recommendation list rows from RecommendItemInfo items: each new row inflates
 * item_recommend_layout and caches its views in a ViewHolder tag, and each bind loads the picture,
 * sets the title, shortened content and time, and picks the text colour from the item's status.
 * Colour and text are set in every branch so recycled rows do not keep an earlier item's look.
 */
package com.cylerio.zxsq.ui.adapter.msgcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.msgcenter.RecommendItemInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecommendAdapter extends CommonBaseAdapter<RecommendItemInfo> {

	private Context mContext;
	private SwipeMenuListView mListView;
	private int position;
	private DisplayImageOptions mOptinons;

	public RecommendAdapter(Context context, SwipeMenuListView mListView) {
		super(context);
		this.mContext = context;
		this.mListView = mListView;
		mOptinons = ImageLoaderOptions.optionsDefaultEmptyPhoto;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.position = position;
		ViewHolder holder;
		// Inflate and look up views only for a new row; a recycled one reuses the holder from its
		// tag.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_recommend_layout,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RecommendItemInfo info = getItem(position);
		if (info != null) {
			ImageLoader.getInstance().displayImage(info.getImg_url(),
					holder.ivRecommendImg, ImageLoaderOptions.optionsUserHeader);
			// 标题
			if (!TextUtils.isEmpty(info.getTitle())) {
				holder.tvRecommendTitle.setText(info.getTitle());
			} else {
				holder.tvRecommendTitle.setText("");
			}
			// 内容
			if (!TextUtils.isEmpty(info.getContent())) {
				// Content over 35 characters is cut to its first 30 plus "..."; for example 40
				// characters show as 30 plus the dots, while exactly 35 show in full.
				if (info.getContent().length() > 35) {
					holder.tvRecommendContent.setText(info.getContent()
							.substring(0, 30) + "...");
				} else {
					holder.tvRecommendContent.setText(info.getContent());
				}
			} else {
				holder.tvRecommendContent.setText("");
			}
			// 时间
			if (!TextUtils.isEmpty(info.getAdd_time())) {
				// getMsgTime formats the time here, unlike the other adapters, which use
				// friendlyTime.
				holder.tvRecommendTime.setText(DateUtil.getMsgTime(info
						.getAdd_time()));
			} else {
				holder.tvRecommendTime.setText("");
			}
			
			// 状态为"1"时文字置灰
			if (!TextUtils.isEmpty(info.getStatus()) && info.getStatus().equals("1")) {
				// Status "1" greys title and content; any other value, including empty, sets the
				// normal colour back, which a recycled row needs after showing a status-1 item.
				holder.tvRecommendTitle.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
				holder.tvRecommendContent.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
			} else {
				holder.tvRecommendTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
				holder.tvRecommendContent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
			}
		}

		return convertView;
	}

	/**
	 * Static holder, so it keeps no reference to the adapter.
	 */
	private static class ViewHolder {
		ImageView ivRecommendImg;
		TextView tvRecommendTitle, tvRecommendContent, tvRecommendTime;

		ViewHolder(View view) {
			ivRecommendImg = (ImageView) view
					.findViewById(R.id.iv_recommend_img);
			tvRecommendContent = (TextView) view
					.findViewById(R.id.tv_recommend_content);
			tvRecommendTime = (TextView) view
					.findViewById(R.id.tv_recommend_time);
			tvRecommendTitle = (TextView) view
					.findViewById(R.id.tv_recommend_title);
		}
	}

}
