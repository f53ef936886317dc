/*
 * Fills notice list rows from NoticeItemInfo items using item_notice_layout and the same
 * recycle-and-tag pattern as the other message-center adapters: views are looked up once per new
 * row, then title, picture, body and time are set from the item, each optional part shown only
 * when its field is non-empty.
 */
package com.cylerio.zxsq.ui.adapter.msgcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.msgcenter.NoticeItemInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class NoticeAdapter extends CommonBaseAdapter<NoticeItemInfo> {

	private Context context;
	private DisplayImageOptions mImageOptions;

	public NoticeAdapter(Context context) {
		super(context);
		this.context = context;
		mImageOptions = ImageLoaderOptions.optionsDefaultEmptyPhoto;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Holder holder;
		// Only a new row pays for the inflation and the five findViewById lookups; later binds
		// read the Holder back from the tag.
		if (view == null) {
			holder = new Holder();
			view = View.inflate(context, R.layout.item_notice_layout, null);
			holder.ivHeader = (CircleImageView) view
					.findViewById(R.id.iv_circle_head);
			holder.tvNotice1 = (TextView) view
					.findViewById(R.id.tv_notice_info1);
			holder.tvNotice2 = (TextView) view
					.findViewById(R.id.tv_notice_info2);
			holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
			holder.ivNotice = (ImageView) view.findViewById(R.id.iv_notice_info);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}

		final NoticeItemInfo info = getItem(position);
		if (info != null) {
			if (!TextUtils.isEmpty(info.getTitle_data())) {
				holder.tvNotice1.setVisibility(View.VISIBLE);
				holder.tvNotice1.setText(info.getTitle_data());
			} else {
				holder.tvNotice1.setVisibility(View.GONE);
			}
			
			// The picture URL is trimmed by getNotNullString before loading with the placeholder
			// options set in the constructor.
			if (!TextUtils.isEmpty(info.getMsg_img_url())) {
				holder.ivNotice.setVisibility(View.VISIBLE);
				ImageUtil.displayImage(getNotNullString(info.getMsg_img_url()),
						holder.ivNotice, mImageOptions);
				
			} else {
				holder.ivNotice.setVisibility(View.GONE);
			}
			
			if (!TextUtils.isEmpty(info.getBody_data())) {
				holder.tvNotice2.setVisibility(View.VISIBLE);
				holder.tvNotice2.setText(info.getBody_data());
			} else {
				holder.tvNotice2.setVisibility(View.GONE);
			}

			// The time goes through timestampToSdate with pattern yyyy-MM-dd HH:mm:ss and then
			// friendlyTime; with no time a fixed relative text is shown so a reused row does not
			// keep an old time.
			if (!TextUtils.isEmpty(info.getAdd_time())) {
				String time = DateUtil.friendlyTime(DateUtil.timestampToSdate(
						info.getAdd_time(), "yyyy-MM-dd HH:mm:ss"));
				holder.tvTime.setText(time);
			} else {
				holder.tvTime.setText("1分钟前");
			}
		}

		return view;
	}

	/**
	 * Non-static inner class, so each Holder keeps a reference to its adapter; it only caches the
	 * row's views.
	 */
	class Holder {
		private CircleImageView ivHeader;
		private TextView tvNotice1, tvNotice2, tvTime;
		private ImageView ivNotice;
	}
	
	private String getNotNullString(String str) {
		if (str == null) {
			str = "";
		}
		return str.trim();
	}

}
