/*
 * Fills message-center list rows from MessageItemInfo items. getView inflates item_message_layout
 * only when no row is recycled, keeps the looked-up child views in a ViewHolder stored as the
 * row's tag, and then sets every part of the row from the item at that position. Each optional
 * part is explicitly shown or hidden in both branches, so a reused row never keeps state from the
 * item it showed before.
 */
package com.cylerio.zxsq.ui.adapter.msgcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.msgcenter.MessageItemInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageAdapter extends CommonBaseAdapter<MessageItemInfo> {

	private Context context;
	private SwipeMenuListView mListView;
	private int position;

	public MessageAdapter(Context context, SwipeMenuListView mListView) {
		super(context);
		this.context = context;
		this.mListView = mListView;
		mImageOptions = ImageLoaderOptions.optionsDefaultEmptyPhoto;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		this.position = position;
		ViewHolder holder;
		// A null view means the list has no row to recycle, so the layout is inflated and its
		// views looked up once; otherwise the holder saved in the tag is reused and no
		// findViewById calls are repeated.
		if (view == null) {
			view = View.inflate(context, R.layout.item_message_layout, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final MessageItemInfo info = getItem(position);
		if (info != null) {
			// 头像
			ImageLoader.getInstance().displayImage(info.getHead_img(),
					holder.ivHeader, ImageLoaderOptions.optionsUserHeader);
			// 姓名
			if (!TextUtils.isEmpty(info.getNick_name())) {
				holder.tvName.setText(info.getNick_name());
			} else {
				holder.tvName.setText("匿名");
			}
			// 动作
			if (!TextUtils.isEmpty(info.getTitile_data())) {
				holder.tvAction.setText(info.getTitile_data());
			} else {
				holder.tvAction.setText("");
			}

			// 帖子评论或第三层的主标题
			if (!TextUtils.isEmpty(info.getBody_data())) {
				holder.tvComment.setVisibility(View.VISIBLE);
				holder.tvComment.setText(info.getBody_data());

			} else {
				holder.tvComment.setVisibility(View.GONE);
			}

			// 帖子评论或第三层的图片
			if (!TextUtils.isEmpty(info.getMsg_img_url())) {
				// getNotNullString trims the URL before loading, so " a.jpg " is requested as
				// "a.jpg".
				holder.ivLeaveImg.setVisibility(View.VISIBLE);
				ImageUtil.displayImage(getNotNullString(info.getMsg_img_url()),
						holder.ivLeaveImg, mImageOptions);
			} else {
				holder.ivLeaveImg.setVisibility(View.GONE);
			}

			// 帖子评论或第三层的说明
			if (!TextUtils.isEmpty(info.getShow_msg())) {
				holder.tvLeaveMsg.setVisibility(View.VISIBLE);
				holder.tvLeaveMsg.setText(info.getShow_msg());
			} else {
				holder.tvLeaveMsg.setVisibility(View.GONE);
			}

			// 如果两个都无，隐藏掉显示这个部分栏
			if (TextUtils.isEmpty(info.getMsg_img_url())
					&& TextUtils.isEmpty(info.getShow_msg())) {
				// The surrounding box depends on the same two fields tested above: with no image
				// URL and no explanatory text it collapses entirely, otherwise it stays visible
				// even if only one of the two is present.
				holder.rlLayout.setVisibility(View.GONE);
			} else {
				holder.rlLayout.setVisibility(View.VISIBLE);
			}
			// 时间
			if (!TextUtils.isEmpty(info.getAdd_time())) {
				// add_time is first formatted with the pattern yyyy-MM-dd HH:mm:ss and the result
				// is handed to friendlyTime for relative display.
				String time = DateUtil.friendlyTime(DateUtil.timestampToSdate(
						info.getAdd_time(), "yyyy-MM-dd HH:mm:ss"));
				holder.tvDate.setText(time);
			} else {
				holder.tvDate.setText("1分钟前");
			}

			// 用户身份
			if (TextUtils.isEmpty(info.getUser_type())) {
				// At most one badge is visible: an empty type hides all three, "3", "4" and "5"
				// each show only ivUserTypeManager, ivUserTypeSign or ivUserTypeForeman, and any
				// other value hides all three.
				holder.ivUserTypeManager.setVisibility(View.GONE);
				holder.ivUserTypeSign.setVisibility(View.GONE);
				holder.ivUserTypeForeman.setVisibility(View.GONE);
			} else {
				// Comparison is exact string equality, so a value such as " 3" or "03" falls
				// through to the last branch and hides every badge.
				if (info.getUser_type().equals("3")) {
					holder.ivUserTypeManager.setVisibility(View.VISIBLE);
					holder.ivUserTypeSign.setVisibility(View.GONE);
					holder.ivUserTypeForeman.setVisibility(View.GONE);
				} else if (info.getUser_type().equals("4")) {
					holder.ivUserTypeForeman.setVisibility(View.GONE);
					holder.ivUserTypeManager.setVisibility(View.GONE);
					holder.ivUserTypeSign.setVisibility(View.VISIBLE);
				} else if (info.getUser_type().equals("5")) {
					holder.ivUserTypeManager.setVisibility(View.GONE);
					holder.ivUserTypeSign.setVisibility(View.GONE);
					holder.ivUserTypeForeman.setVisibility(View.VISIBLE);
				} else {
					holder.ivUserTypeManager.setVisibility(View.GONE);
					holder.ivUserTypeSign.setVisibility(View.GONE);
					holder.ivUserTypeForeman.setVisibility(View.GONE);
				}
			}

			info.getMsg_id();
		}

		return view;
	}

	private DisplayImageOptions mImageOptions;

	private static class ViewHolder {
		private CircleImageView ivHeader;
		private TextView tvName, tvAction, tvDate, tvComment, tvLeaveMsg;
		private ImageView ivLeaveImg;
		public ImageView ivUserTypeManager, ivUserTypeSign,
				ivUserTypeForeman;
		private RelativeLayout rlLayout;

		/**
		 * A missing id leaves its field null, and the later setText or setVisibility call on it
		 * fails.
		 */
		ViewHolder(View view) {
			ivHeader = (CircleImageView) view.findViewById(R.id.iv_head);
			ivUserTypeManager = (ImageView) view
					.findViewById(R.id.iv_user_type_manager);
			ivUserTypeSign = (ImageView) view.findViewById(R.id.iv_user_type_sign);
			ivUserTypeForeman = (ImageView) view.findViewById(R.id.iv_user_type_foreman);
			tvName = (TextView) view.findViewById(R.id.tv_name);
			tvAction = (TextView) view.findViewById(R.id.tv_action);
			tvDate = (TextView) view.findViewById(R.id.tv_date);
			tvComment = (TextView) view.findViewById(R.id.tv_review);
			tvLeaveMsg = (TextView) view.findViewById(R.id.tv_message_leave);
			ivLeaveImg = (ImageView) view.findViewById(R.id.iv_message_img);
			rlLayout = (RelativeLayout) view
					.findViewById(R.id.rl_comment_layout);
		}
	}

	/**
	 * Converts null to "" and strips leading and trailing whitespace, so null gives "" and "  x  "
	 * gives "x".
	 */
	private String getNotNullString(String str) {
		if (str == null) {
			str = "";
		}
		return str.trim();
	}

}
