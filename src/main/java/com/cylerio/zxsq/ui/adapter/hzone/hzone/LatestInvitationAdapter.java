/*
 * Binds each RecommendAndLatestInvitation item into a recycled list row that shows the author's
 * avatar and badge, the location, a post-type badge, the title, an image grid, up to three tags,
 * up to three comment previews and the comment, collection, praise and forward counts. getView
 * inflates a row once, caches its views in a ViewHolder stored as the row's tag, and then fills
 * every view for the item, partly through displayImg, displayTag and displayComment. Taps are not
 * handled here. Each clickable area posts a Message to the Handler given at construction, with an
 * action code in what and the row position in arg1. After the handler side changes a collection,
 * updateItem rewrites that item's count and flag and refreshes the row's views in place.
 */
package com.cylerio.zxsq.ui.adapter.hzone.hzone;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.base.BaseImg;
import com.cylerio.zxsq.http.bean.hzone.hzone.Comment;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitation;
import com.cylerio.zxsq.http.bean.hzone.hzone.Tag;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.CustomImageView;
import com.cylerio.zxsq.widget.NineGridlayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows are recycled, so each binding step sets visibility for both outcomes. If a branch left a
 * view untouched, the view would keep the previous item's state.
 */
public class LatestInvitationAdapter extends
		MyBaseAdapter<RecommendAndLatestInvitation> {

	/**
	 * Receives every click Message built in getView. The what codes are 1 for the author area, 2
	 * for the post body or image grid, 3 for the comment count, 4 or 5 for collection (4 when
	 * already collected), 6 for forward, and 8 or 9 for praise (8 when already praised).
	 */
	private Handler mHandler;

	/**
	 * Overwritten on every getView call, so it holds the holder of whichever row was bound most
	 * recently.
	 */
	private ViewHolder holder = null;

	/**
	 * Passed, together with an event name such as clickUserInfo, to every MyOnClickListener
	 * created in getView.
	 */
	private String mTag;

	/**
	 * The activity goes to MyBaseAdapter. The handler must be non-null before any row is clicked,
	 * because the listeners call sendMessage on it directly.
	 */
	public LatestInvitationAdapter(String mTag, Activity activity, Handler handelr) {
		super(activity);
		this.mTag = mTag;
		mHandler = handelr;
	}

	/**
	 * Builds or reuses a row, fills all its views from the item at position, then attaches click
	 * listeners that capture this position and item.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when the list offers no recycled view. The findViewById
		// lookups below therefore run once per inflated row.
		if (convertView == null) {
			// When the base adapter has no context, the inflater is taken from the application
			// context instead of mLayoutInflater. Both paths inflate with a null parent.
			if (mContext == null) {
				convertView = LayoutInflater
						.from(ZxsqApplication.getInstance()
								.getApplicationContext()).inflate(
								R.layout.adapter_hzone_invitation, null);
			} else {
				convertView = mLayoutInflater.inflate(
						R.layout.adapter_hzone_invitation, null);
			}

			holder = new ViewHolder();
			// 用户头像
			holder.civUserHeader = (CircleImageView) convertView
					.findViewById(R.id.iv_user_head);
			holder.ivUserTypeManager = (ImageView) convertView
					.findViewById(R.id.iv_user_type_manager);
			holder.tvUserName = (TextView) convertView
					.findViewById(R.id.tv_user_name);
			holder.tvUserVip = (TextView) convertView
					.findViewById(R.id.tv_user_vip);
			holder.llUserInfo = (LinearLayout) convertView
					.findViewById(R.id.ll_user_info);
			holder.flUserHead = (FrameLayout) convertView
					.findViewById(R.id.fl_user_head);

			// 帖子信息
			holder.llInvitationInfo = (LinearLayout) convertView
					.findViewById(R.id.ll_invitation_info);
			holder.tvAddress = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.flInvitationType = (FrameLayout) convertView
					.findViewById(R.id.fl_invitation_type);
			holder.ivTop = (ImageView) convertView.findViewById(R.id.iv_top);
			holder.ivHot = (ImageView) convertView.findViewById(R.id.iv_hot);
			holder.ivRecommend = (ImageView) convertView
					.findViewById(R.id.iv_recommend);
			holder.ivAlreadyReply = (ImageView) convertView
					.findViewById(R.id.iv_already_replay);
			holder.ivRefined = (ImageView) convertView
					.findViewById(R.id.iv_refined);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_invitation_title);
			holder.nineGridView = (NineGridlayout) convertView
					.findViewById(R.id.nine_gridview);
			holder.civSingleImg = (CustomImageView) convertView
					.findViewById(R.id.civ_single_img); // 单图
			holder.llTags = (LinearLayout) convertView
					.findViewById(R.id.ll_tag);
			holder.tvTagFirst = (TextView) convertView
					.findViewById(R.id.tv_tag_first);
			holder.ivVirtualLine = (ImageView) convertView
					.findViewById(R.id.iv_virtual_line);

			// 评论
			holder.llReplay = (LinearLayout) convertView
					.findViewById(R.id.ll_reply);
			holder.tvReplayFirst = (TextView) convertView
					.findViewById(R.id.tv_reply_first);
			holder.tvReplaySecond = (TextView) convertView
					.findViewById(R.id.tv_reply_second);
			holder.tvReplayThird = (TextView) convertView
					.findViewById(R.id.tv_reply_three);

			// 下部分：评论人数、收藏人数
			holder.llCommentNum = (LinearLayout) convertView
					.findViewById(R.id.ll_commnet_num);
			holder.tvCommentNum = (TextView) convertView
					.findViewById(R.id.tv_comment_num);
			holder.llCollectionNum = (LinearLayout) convertView
					.findViewById(R.id.ll_collect_num);
			holder.ivAlreadyCollection = (ImageView) convertView
					.findViewById(R.id.iv_already_collection);
			holder.ivNotCollection = (ImageView) convertView
					.findViewById(R.id.iv_not_collection);
			holder.tvCollectionNum = (TextView) convertView
					.findViewById(R.id.tv_collect_num);
			holder.llPraiseNum = (LinearLayout) convertView
					.findViewById(R.id.ll_praise_num);
			holder.ivAlreadyPraise = (ImageView) convertView
					.findViewById(R.id.iv_already_praise);
			holder.ivNotPraise = (ImageView) convertView
					.findViewById(R.id.iv_not_praise);
			holder.tvPraiseNum = (TextView) convertView
					.findViewById(R.id.tv_praise_num);
			holder.llTransmitNum = (LinearLayout) convertView.findViewById(R.id.ll_transmit_num);
			holder.tvTransmitNum = (TextView) convertView.findViewById(R.id.tv_transmit_num);
			holder.ivNotCollection.setVisibility(View.GONE);
			holder.ivNotPraise.setVisibility(View.GONE);
			holder.ivNotPraise.setVisibility(View.GONE);

			// Storing the holder as the tag lets the else branch recover every view without
			// repeating the lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getItem comes from MyBaseAdapter. A null result keeps the recycled row but hides it in
		// the final else branch.
		final RecommendAndLatestInvitation invitation = getItem(position);

		// The avatar URL goes through ImageLoaderUriUtils.converImageSize with a fixed suffix
		// before Universal Image Loader loads it into the circle view using the user-header
		// display options.
		if (invitation != null) {
			convertView.setVisibility(View.VISIBLE);

			// 用户头像imgurl
			ImageLoader.getInstance().displayImage(
					ImageLoaderUriUtils.converImageSize(
							invitation.getHead_img(),
							"?imageView2/1/w/50/format/yjpg"),
					holder.civUserHeader,
					ImageLoaderOptions.optionsUserHeader);
			// 用户昵称
			if (TextUtils.isEmpty(invitation.getNick_name())) {
				holder.tvUserName.setVisibility(View.GONE);
			} else {
				holder.tvUserName.setText(invitation.getNick_name());
				holder.tvUserName.setVisibility(View.VISIBLE);
			}
			// 用户vip
			if (TextUtils.isEmpty(invitation.getUserVip())) {
				holder.ivUserTypeManager.setVisibility(View.GONE);
				holder.tvUserVip.setVisibility(View.GONE);
			} else if (invitation.getUserVip().equals("3")) {
				holder.ivUserTypeManager
						.setImageResource(R.drawable.ic_user_type_manager);
				holder.ivUserTypeManager.setVisibility(View.VISIBLE);
				holder.tvUserVip.setVisibility(View.VISIBLE);
				holder.tvUserVip.setText("管理员");
				holder.tvUserVip
						.setBackgroundResource(R.drawable.shape_user_vip_admin);
			} else if (invitation.getUserVip().equals("4")) {
				holder.ivUserTypeManager.setVisibility(View.VISIBLE);
				holder.ivUserTypeManager
						.setImageResource(R.drawable.ic_user_type_sign);
				holder.tvUserVip.setVisibility(View.VISIBLE);
				holder.tvUserVip.setText("签约业主");
				holder.tvUserVip
						.setBackgroundResource(R.drawable.shape_user_vip_auth_proprietor);
			} else if (invitation.getUserVip().equals("5")) {
				holder.ivUserTypeManager.setVisibility(View.VISIBLE);
				holder.ivUserTypeManager
						.setImageResource(R.drawable.icon_hzone_blue);
				holder.tvUserVip.setVisibility(View.VISIBLE);
				holder.tvUserVip.setText("认证工长");
				holder.tvUserVip
						.setBackgroundResource(R.drawable.shape_user_vip_auth_forman);
			}

			else {
				holder.ivUserTypeManager.setVisibility(View.GONE);
				holder.tvUserVip.setVisibility(View.GONE);
			}
			// 户型：案例地点
			StringBuffer address = new StringBuffer();
			if (!TextUtils.isEmpty(invitation.getSite_name())) {
				address.append(invitation.getSite_name());
			}
			if (!TextUtils.isEmpty(invitation.getHousing_name())) {
				if (!TextUtils.isEmpty(address.toString())) {
					address.append("·");
				}
				address.append(invitation.getHousing_name());
			}
			if (!TextUtils.isEmpty(address.toString())) {
				holder.tvAddress.setText(address.toString());
				holder.tvAddress.setVisibility(View.VISIBLE);
			} else {
				holder.tvAddress.setVisibility(View.GONE);
			}
			// 帖子类型
			if (!TextUtils.isEmpty(invitation.getCard_type())) {
				if (invitation.getCard_type().equals("1")) {// 置顶贴
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.ivTop.setVisibility(View.VISIBLE);
					holder.ivRecommend.setVisibility(View.GONE);
					holder.ivHot.setVisibility(View.GONE);
					holder.ivAlreadyReply.setVisibility(View.GONE);
					holder.ivRefined.setVisibility(View.GONE);
				} else if (invitation.getCard_type().equals("2")) { // 已回复
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.ivTop.setVisibility(View.GONE);
					holder.ivRecommend.setVisibility(View.GONE);
					holder.ivHot.setVisibility(View.GONE);
					holder.ivAlreadyReply.setVisibility(View.VISIBLE);
					holder.ivRefined.setVisibility(View.GONE);
				} else if (invitation.getCard_type().equals("3")) { // 精选帖子
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.ivTop.setVisibility(View.GONE);
					holder.ivRecommend.setVisibility(View.GONE);
					holder.ivHot.setVisibility(View.GONE);
					holder.ivAlreadyReply.setVisibility(View.GONE);
					holder.ivRefined.setVisibility(View.VISIBLE);
				}else if (invitation.getCard_type().equals("4")) { // 热门
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.ivTop.setVisibility(View.GONE);
					holder.ivRecommend.setVisibility(View.GONE);
					holder.ivHot.setVisibility(View.VISIBLE);
					holder.ivAlreadyReply.setVisibility(View.GONE);
					holder.ivRefined.setVisibility(View.GONE);
				}else if (invitation.getCard_type().equals("5")) { // 推荐
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.ivTop.setVisibility(View.GONE);
					holder.ivRecommend.setVisibility(View.VISIBLE);
					holder.ivHot.setVisibility(View.GONE);
					holder.ivAlreadyReply.setVisibility(View.GONE);
					holder.ivRefined.setVisibility(View.GONE);
				} else {
					holder.flInvitationType.setVisibility(View.GONE);
				}
			} else {
				holder.flInvitationType.setVisibility(View.GONE);
			}
			// 标题
			if (TextUtils.isEmpty(invitation.getTitle())) {
				holder.tvTitle.setVisibility(View.GONE);
			} else {
				holder.tvTitle.setVisibility(View.VISIBLE);
				holder.tvTitle.setText(invitation.getTitle());
			}

			// 帖子配图
			displayImg(invitation, holder);

			// 标签
			List<Tag> tags = invitation.getTags();
			displayTag(tags, holder);

			// 评论
			List<Comment> discussList = invitation.getDiscussList();
			displayComment(discussList, holder);
			// Must run after displayComment, because the divider line follows whatever visibility
			// displayComment left on the reply block.
			if (holder.llReplay.getVisibility() == View.GONE) {
				holder.ivVirtualLine.setVisibility(View.GONE);
			} else {
				holder.ivVirtualLine.setVisibility(View.VISIBLE);
			}
			// 评价次数
			int commentnum = SecurityConverUtil.convertToInt(
					invitation.getDiscuss_number(), 0);
			holder.tvCommentNum.setText(String.valueOf(commentnum));
			// 收藏次数
			int collectionNum = SecurityConverUtil.convertToInt(
					invitation.getCollection(), 0);
			holder.tvCollectionNum.setText(String.valueOf(collectionNum));
			// Only the exact string "1" counts as collected. Any other value, including an empty
			// one, shows the not-collected icon.
			if (!TextUtils.isEmpty(invitation.getIs_sc())
					&& invitation.getIs_sc().equals("1")) {
				holder.ivAlreadyCollection.setVisibility(View.VISIBLE);
				holder.ivNotCollection.setVisibility(View.GONE);
			} else {
				holder.ivAlreadyCollection.setVisibility(View.GONE);
				holder.ivNotCollection.setVisibility(View.VISIBLE);
			}
			// 点赞次数
			int praiseNum = SecurityConverUtil.convertToInt(
					invitation.getPraise(), 0);
			holder.tvPraiseNum.setText(String.valueOf(praiseNum));
			// The forward count is converted the same way and shown without a visible-state
			// toggle.
			holder.tvTransmitNum.setText(String.valueOf(SecurityConverUtil.convertToInt(invitation.getForward(), 0)));
			// Uses the same "1"-only rule as the collection flag, applied to the praise icons.
			if (!TextUtils.isEmpty(invitation.getIs_praise())
					&& invitation.getIs_praise().equals("1")) {
				holder.ivAlreadyPraise.setVisibility(View.VISIBLE);
				holder.ivNotPraise.setVisibility(View.GONE);
			} else {
				holder.ivAlreadyPraise.setVisibility(View.GONE);
				holder.ivNotPraise.setVisibility(View.VISIBLE);
			}

		} else {
			convertView.setVisibility(View.GONE);
		}

		// Listeners are reattached on every bind, replacing those of the row's previous item. They
		// are also attached when the item is null, even though that row is hidden.
		holder.flUserHead.setOnClickListener(new MyOnClickListener(mTag,
				"clickUserInfo") {

			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				msg.what = 1;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		holder.llInvitationInfo.setOnClickListener(new MyOnClickListener(mTag,
				"clickInvitation") {

			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				msg.what = 2;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});

		// The image grid sends the same code 2 as the post body, so both open the same action on
		// the handler side.
		holder.nineGridView.setOnClickListener(new MyOnClickListener(mTag,
				"clickInvitation") {

			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				msg.what = 2;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});

		holder.llCommentNum.setOnClickListener(new MyOnClickListener(mTag,
				"clickComment") {

			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				msg.what = 3;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		// The code is chosen from is_sc at click time rather than at bind time. Because updateItem
		// rewrites is_sc, a second tap after an update sends the opposite code.
		holder.llCollectionNum
				.setOnClickListener(new MyOnClickListener(mTag, "clickCollection") {

					@Override
					public void myOnClick(View v) {
						Message msg = Message.obtain();
						if (!TextUtils.isEmpty(invitation.getIs_sc())
								&& invitation.getIs_sc().equals("1")) {
							msg.what = 4; // 取消收藏
						} else {
							msg.what = 5;
						}
						msg.arg1 = position;
						// The adapter's holder field goes in obj; updateItem takes a ViewHolder as
						// its first argument.
						msg.obj = holder;
						mHandler.sendMessage(msg);
					}
				});

		holder.llTransmitNum.setOnClickListener(new MyOnClickListener(mTag, "clickTransmit") {
			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				msg.what = 6;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		// As with collection, 8 or 9 is decided from the item's current is_praise when tapped.
		// This adapter has no method that updates the praise flag locally.
		holder.llPraiseNum.setOnClickListener(new MyOnClickListener(mTag,
				"clickPraise") {

			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				if (!TextUtils.isEmpty(invitation.getIs_praise())
						&& invitation.getIs_praise().equals("1")) {
					msg.what = 8; // 取消点赞
				} else {
					msg.what = 9;
				}
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});

		return convertView;
	}

	/**
	 * Any non-empty image list goes to the nine-grid layout. The single-image view is hidden in
	 * both branches, so a single image is also shown through the grid.
	 */
	private void displayImg(RecommendAndLatestInvitation invitation,
			ViewHolder holder) {
		List<BaseImg> imgsList = invitation.getImgs();
		if (imgsList != null && imgsList.size() > 0) {
			holder.civSingleImg.setVisibility(View.GONE);
			holder.nineGridView.setImagesData(imgsList);
			holder.nineGridView.setVisibility(View.VISIBLE);
		} else {
			holder.civSingleImg.setVisibility(View.GONE);
			holder.nineGridView.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills up to three preview lines from the first three list entries. A null list hides the
	 * whole reply block, and an empty or all-blank list ends up hidden by the check after the
	 * loop.
	 */
	private void displayComment(List<Comment> discussList, ViewHolder holder) {
		if (discussList == null) {
			holder.llReplay.setVisibility(View.GONE);
		} else {
			holder.llReplay.setVisibility(View.VISIBLE);
			// The index selects one of the three fixed TextViews, so entries beyond index 2 are
			// never shown.
			for (int i = 0; i < 3; i++) {
				TextView tv = null;
				if (i == 0) {
					tv = holder.tvReplayFirst;
				} else if (i == 1) {
					tv = holder.tvReplaySecond;
				} else if (i == 2) {
					tv = holder.tvReplayThird;
				}
				// A slot is filled only if the list reaches index i, the entry is non-null and its
				// content is non-empty. Otherwise that slot alone is hidden, so gaps simply drop
				// out.
				if (discussList.size() > i
						&& discussList.get(i) != null
						&& !TextUtils.isEmpty(discussList.get(i).getContent())) {
					tv.setVisibility(View.VISIBLE);
					// When the user name is reported empty, it is replaced with an empty string in
					// the item itself before being HTML-encoded. This modifies the shared list
					// entry.
					if (TextUtils.isEmpty(discussList.get(i).getUser_name())) {
						discussList.get(i).setUser_name("");
					}

					// Every value is HTML-encoded before being wrapped in font tags, so characters
					// such as < or & in names or content appear as text. With a reply name R, user
					// U and content C, the line reads R, then a grey reply word, then "U：C".
					// Without a reply name it reads "U：C".
					if (!TextUtils.isEmpty(discussList.get(i).getReplay_name())) {
						tv.setText(Html.fromHtml("<font color='#666666'>"
								+ android.text.TextUtils.htmlEncode(discussList.get(i).getReplay_name())
								+ "</font><font color='#999999'>回复</font><font color='#666666'>"
								+ android.text.TextUtils.htmlEncode(discussList.get(i).getUser_name()) + "："
								+ android.text.TextUtils.htmlEncode(discussList.get(i).getContent())
								+ "</font>"));
					} else {
						tv.setText(Html.fromHtml("<font color='#666666'>"
								+ android.text.TextUtils.htmlEncode(discussList.get(i).getUser_name())
								+ "：" + android.text.TextUtils.htmlEncode(discussList.get(i).getContent())
								+ "</font>"));
					}
				} else {
					tv.setVisibility(View.GONE);
				}
			}
			// Hides the block when no slot qualified, for example when the list holds two entries
			// with empty content.
			if (holder.tvReplayFirst.getVisibility() == View.GONE
					&& holder.tvReplaySecond.getVisibility() == View.GONE
					&& holder.tvReplayThird.getVisibility() == View.GONE) {
				holder.llReplay.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Applies a collection change to the item at position and to the given row's views without
	 * rebinding. For example, a collection of "12" with isAdd true becomes 13 and is_sc becomes
	 * "1", while isAdd false gives 11 and "0".
	 */
	public void updateItem(ViewHolder viewHolder, int position, boolean isAdd) {
		RecommendAndLatestInvitation invitation = getItem(position);
		int collectionNum = SecurityConverUtil.convertToInt(
				invitation.getCollection(), 0);
		if (isAdd) {
			collectionNum++;
			invitation.setIs_sc("1");
		} else {
			collectionNum--;
			invitation.setIs_sc("0");
		}

		// Written back to the item so that the next getView for this position shows the updated
		// count and flag.
		invitation.setCollection(String.valueOf(collectionNum));

		if (!TextUtils.isEmpty(invitation.getIs_sc())
				&& invitation.getIs_sc().equals("1")) {
			viewHolder.ivAlreadyCollection.setVisibility(View.VISIBLE);
			viewHolder.ivNotCollection.setVisibility(View.GONE);
		} else {
			viewHolder.ivAlreadyCollection.setVisibility(View.GONE);
			viewHolder.ivNotCollection.setVisibility(View.VISIBLE);
		}
		viewHolder.tvCollectionNum.setText(String.valueOf(collectionNum));

	}

	/**
	 * Joins the names of up to the first three tags as "#name", separated by three spaces. Null or
	 * empty entries are skipped. For example, names a, null, c, d give "#a   #c", because index 3
	 * is never examined.
	 */
	private void displayTag(List<Tag> tags, ViewHolder holder) {
		if (tags != null && tags.size() > 0) {
			StringBuffer tag = new StringBuffer();
			for (int i = 0; i < 3; i++) {
				if (tags.size() > i && tags.get(i) != null
						&& !TextUtils.isEmpty(tags.get(i).getTag_name())) {
					if (!TextUtils.isEmpty(tag.toString())) {
						tag.append("   ");
					}
					tag.append("#" + tags.get(i).getTag_name());
				}
			}
			// If every examined tag was blank, both the text view and its container are hidden,
			// just as when the list is null or empty.
			if (!TextUtils.isEmpty(tag.toString())) {
				holder.tvTagFirst.setText(tag.toString());
				holder.tvTagFirst.setVisibility(View.VISIBLE);
				holder.llTags.setVisibility(View.VISIBLE);
			} else {
				holder.tvTagFirst.setVisibility(View.GONE);
				holder.llTags.setVisibility(View.GONE);
			}
		} else {
			holder.tvTagFirst.setVisibility(View.GONE);
			holder.llTags.setVisibility(View.GONE);
		}
	}

	/**
	 * Public so that a holder can be passed back into updateItem from the handler side. The fields
	 * are filled once per inflated row in getView.
	 */
	public class ViewHolder {
		// 帖子信息
		public CircleImageView civUserHeader;
		public ImageView ivUserTypeManager;
		public TextView tvUserName;
		public TextView tvUserVip;
		public LinearLayout llUserInfo;
		public FrameLayout flUserHead;

		public LinearLayout llInvitationInfo;
		public TextView tvAddress;
		public FrameLayout flInvitationType;
		public ImageView ivTop;
		public ImageView ivRecommend;
		public ImageView ivHot;
		public ImageView ivAlreadyReply;
		public ImageView ivRefined;
		public TextView tvTitle;
		public NineGridlayout nineGridView;
		public CustomImageView civSingleImg;
		public LinearLayout llTags;
		public TextView tvTagFirst;
		public ImageView ivVirtualLine;

		public LinearLayout llReplay;
		public TextView tvReplayFirst;
		public TextView tvReplaySecond;
		public TextView tvReplayThird;

		public LinearLayout llCommentNum;
		public TextView tvCommentNum;
		public LinearLayout llCollectionNum;
		public ImageView ivAlreadyCollection; // 以收藏
		public ImageView ivNotCollection; // 未收藏
		public TextView tvCollectionNum;
		public LinearLayout llPraiseNum;
		public ImageView ivAlreadyPraise;
		public ImageView ivNotPraise;
		public TextView tvPraiseNum;

		public LinearLayout llTransmitNum;
		public TextView tvTransmitNum;
	}

	/**
	 * Pairs an invitation with the holder of the row showing it, with plain getters and setters
	 * for both.
	 */
	public class InterObject {
		private RecommendAndLatestInvitation invitation;
		private ViewHolder holder;

		public InterObject(RecommendAndLatestInvitation invitation,
				ViewHolder holder) {
			this.invitation = invitation;
			this.holder = holder;
		}

		public RecommendAndLatestInvitation getInvitation() {
			return invitation;
		}

		public void setInvitation(RecommendAndLatestInvitation invitation) {
			this.invitation = invitation;
		}

		public ViewHolder getHolder() {
			return holder;
		}

		public void setHolder(ViewHolder holder) {
			this.holder = holder;
		}

	}

}
