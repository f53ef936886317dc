/*
 * Binds each RecommendAndLatestInvitation to a recycled post row: avatar, name and role badge,
 * location, post-type icon, title, image grid, up to three tags and three comments, plus counters
 * for comments, collections, praise and forwards. Clicks do nothing directly; each listener posts
 * a Message carrying a what code and the row position to the Handler given to the constructor, and
 * the owning screen acts on it. Only row position 3 can show the horizontal advertisement strip,
 * fed by setAdvData. The strip's height is measured once from the first ad item and cached in a
 * field shared by all rows. updateItem lets the caller patch the collection state of one item and
 * its visible row without rebinding the list.
 */
package com.cylerio.zxsq.ui.adapter.hzone.hzone;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.base.BaseImg;
import com.cylerio.zxsq.http.bean.home.HomeAdv;
import com.cylerio.zxsq.http.bean.hzone.hzone.Comment;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitation;
import com.cylerio.zxsq.http.bean.hzone.hzone.Tag;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.CustomImageView;
import com.cylerio.zxsq.widget.NineGridlayout;
import com.cylerio.zxsq.widget.horizontalListView.MyHorizontalListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** 
 * 推荐的帖子Adapter
 */
public class RecommendAdapter extends MyBaseAdapter<RecommendAndLatestInvitation> {

	/**
	 * Used only to construct the ad adapter in displayAdv.
	 */
	private Activity mActivity;
	/**
	 * Passed with an event name into every click listener this adapter creates.
	 */
	private String mTag ;

	/**
	 * Every click listener sends its Message through this Handler, so it must be non-null before
	 * any row is clicked or the sendMessage call throws.
	 */
	public RecommendAdapter(String tag,Activity context,Handler mHandelr) {
		super(context);
		mActivity = context;
		mTag = tag;
		mHandler = mHandelr;
	}
	
	/**
	 * Reassigned on every getView call; the listeners do not read it, and helper methods receive
	 * the current holder as an argument instead.
	 */
	private ViewHolder holder = null;
	private HZoneAdvAdapter mHZoneAdvAdapter;
	/**
	 * Zero means not yet measured; once displayAdv measures a nonzero height it is reused for
	 * every later ad row.
	 */
	private int mHhorizontalListViewHeight;
	/**
	 * A null or empty list makes position 3 hide the strip like any other row.
	 */
	private List<HomeAdv> mAdvLists;
	private Handler mHandler ;
	
	/**
	 * Only stores the reference and does not notify the list, so new ads show the next time
	 * position 3 is bound.
	 */
	public void setAdvData(List<HomeAdv> hzonePageAdv)
	{
		mAdvLists = hzonePageAdv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated only when no recycled view is offered; if mContext is null, the
		// application context's inflater is used instead.
		if (convertView == null) {
			if (mContext != null) {
				convertView = mLayoutInflater.inflate(
						R.layout.adapter_hzone_recommend, null);

			} else {
				convertView = LayoutInflater.from(
						ZxsqApplication.getInstance()
								.getApplicationContext()).inflate(
						R.layout.adapter_hzone_recommend, null);
			}

			// All view lookups happen once per inflated row and the holder is stored with setTag,
			// so recycled rows skip findViewById.
			holder = new ViewHolder();
			
			holder.hlv = (MyHorizontalListView) convertView
					.findViewById(R.id.hlv_adv);
			// 主贴部分
			holder.civUserHeader = (CircleImageView) convertView
					.findViewById(R.id.iv_user_head);
			// 用于标识用户身份的（只有管理员，签约业主，认证工长才会显示）
			holder.ivUserTypeManager = (ImageView) convertView
					.findViewById(R.id.iv_user_type_manager);
			
			holder.tvUserName =  (TextView) convertView
			.findViewById(R.id.tv_user_name);
			
			holder.tvUserVip = (TextView) convertView
					.findViewById(R.id.tv_user_vip);
			
			holder.llUserInfo = (LinearLayout) convertView
					.findViewById(R.id.ll_user_info);
			
			holder.flUserHead = (FrameLayout) convertView
			.findViewById(R.id.fl_user_head);
			
			holder.tvAddress = (TextView) convertView
					.findViewById(R.id.tv_address);
			// 帖子的类型：置顶；精华；热帖；推荐；回复
			holder.flInvitationType = (ImageView) convertView
					.findViewById(R.id.fl_invitation_type);

			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_invitation_title);

			holder.nineGridView = (NineGridlayout) convertView
					.findViewById(R.id.nine_gridview);

			holder.civSingleImg = (CustomImageView) convertView
					.findViewById(R.id.civ_single_img);

			holder.tvTagFirst = (TextView) convertView
					.findViewById(R.id.tv_tag_first);
			
			
			holder.ivVirtualLine = (ImageView) convertView
			.findViewById(R.id.iv_virtual_line);

			holder.tvReplayFirst = (TextView) convertView
					.findViewById(R.id.tv_reply_first);

			holder.llCommentNum = (LinearLayout) convertView
					.findViewById(R.id.ll_commnet_num);

			holder.tvCommentNum = (TextView) convertView
					.findViewById(R.id.tv_comment_num);
			
			//收藏数量
			holder.llCollectionNum = (LinearLayout) convertView
			.findViewById(R.id.ll_collect_num);
			
			holder.ivAlreadyCollection = (ImageView) convertView
					.findViewById(R.id.iv_already_collection);
			
			holder.ivNotCollection = (ImageView) convertView
					.findViewById(R.id.iv_not_collection);
			
			holder.tvCollectionNum = (TextView) convertView
					.findViewById(R.id.tv_collect_num);
			
			//点赞数量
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
			// Starting state for the outline icons; each bind below sets the final visibility of
			// the collection and praise icons.
			holder.ivNotCollection.setVisibility(View.GONE);
			holder.ivNotPraise.setVisibility(View.GONE);
			holder.ivNotPraise.setVisibility(View.GONE);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		final RecommendAndLatestInvitation invitation = getItem(position);
		
		if(invitation!=null)
		{
			// A recycled view may have been hidden by an earlier null item, so it must be made
			// visible again before binding.
			convertView.setVisibility(View.VISIBLE);
			
			
			//用户头像
			ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(invitation.getHead_img(),"?imageView2/1/w/50/format/yjpg"),holder.civUserHeader, ImageLoaderOptions.optionsUserHeader);
			
			//用户名
			if(TextUtils.isEmpty(invitation.getNick_name()))
			{
				holder.tvUserName.setVisibility(View.GONE);
			}else
			{
				holder.tvUserName.setText(invitation.getNick_name());
				holder.tvUserName.setVisibility(View.VISIBLE);
			}
	
			//用户标签（管理员？签约业主？认证工长？）
			if(TextUtils.isEmpty(invitation.getUserVip())) {
				
				// Resetting the icon while hidden means a recycled row never keeps a previous
				// role's drawable.
				holder.ivUserTypeManager.setVisibility(View.GONE);
				holder.ivUserTypeManager.setImageResource(R.drawable.icon_hzone_blue);
				holder.tvUserVip.setVisibility(View.GONE);
				
			}else
			{
				holder.tvUserVip.setVisibility(View.VISIBLE);
				
				// Role codes "3", "4" and "5" each pick an icon, label text and label background;
				// any other non-empty value hides both the icon and the label.
				if (invitation.getUserVip().equals("3")) {
					holder.ivUserTypeManager.setImageResource(R.drawable.ic_user_type_manager);
					holder.ivUserTypeManager.setVisibility(View.VISIBLE);
					holder.tvUserVip.setVisibility(View.VISIBLE);
					holder.tvUserVip.setText("管理员");
					holder.tvUserVip.setBackgroundResource(R.drawable.shape_user_vip_admin);
					
				} else if (invitation.getUserVip().equals("4")) {
					holder.ivUserTypeManager.setVisibility(View.VISIBLE);
					holder.ivUserTypeManager.setImageResource(R.drawable.ic_user_type_sign);
					holder.tvUserVip.setVisibility(View.VISIBLE);
					holder.tvUserVip.setText("签约业主");
					holder.tvUserVip.setBackgroundResource(R.drawable.shape_user_vip_auth_proprietor);
				} else if (invitation.getUserVip().equals("5")) {
					holder.ivUserTypeManager.setVisibility(View.VISIBLE);
					holder.ivUserTypeManager.setImageResource(R.drawable.icon_hzone_blue);
					holder.tvUserVip.setVisibility(View.VISIBLE);
					holder.tvUserVip.setText("认证工长");
					holder.tvUserVip.setBackgroundResource(R.drawable.shape_user_vip_auth_forman);
				} else {
					holder.ivUserTypeManager.setVisibility(View.GONE);
					holder.tvUserVip.setVisibility(View.GONE);
				}
			
			}
			
			//城市-楼盘
			StringBuffer address = new StringBuffer();
			// Site and housing names are joined with a middle dot only when both exist: "A" and
			// "B" give "A·B", only "B" gives "B", neither hides the address.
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
			
			// 1置顶 2已回复 3精华 4热帖 5推荐
			if (!TextUtils.isEmpty(invitation.getCard_type())) {
				if (invitation.getCard_type().equals("1")) {
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.flInvitationType.setImageResource(R.drawable.ic_hzone_invitation_top);
					
				} else if (invitation.getCard_type().equals("2")) {
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.flInvitationType.setImageResource(R.drawable.ic_hzone_invitation_already_replay);
				} else if (invitation.getCard_type().equals("3")) {
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.flInvitationType.setImageResource(R.drawable.ic_hzone_invitation_refined);
				} else if (invitation.getCard_type().equals("4")) {
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.flInvitationType.setImageResource(R.drawable.ic_hzone_invitation_hot);
				} else if (invitation.getCard_type().equals("5")) {
					holder.flInvitationType.setVisibility(View.VISIBLE);
					holder.flInvitationType.setImageResource(R.drawable.ic_hzone_invitation_recommend);
				} else {
					// An unlisted type code hides the badge, so a recycled row never keeps a stale
					// icon.
					holder.flInvitationType.setVisibility(View.GONE);
				}
			}else
			{
				holder.flInvitationType.setVisibility(View.GONE);
			}
			
			//标题
			if (TextUtils.isEmpty(invitation.getTitle())) {
				holder.tvTitle.setVisibility(View.GONE);
			} else {
				holder.tvTitle.setVisibility(View.VISIBLE);
				holder.tvTitle.setText(invitation.getTitle());
			}
			
			//图片九宫图处理
			displayImg(invitation,holder);

			// 标签处理
			List<Tag> tags = invitation.getTags();
			// Only the first three tags are considered; see displayTag for the joining rule.
			displayTag(tags,holder);
			
			// 回复列表
			List<Comment> discussList = invitation.getDiscussList();
			// Must run before the divider step below, which reads the comment preview's visibility
			// that this call sets.
			displayComment(discussList,holder);
			
			//底部：分隔线 ，收藏数量，评论数量，点赞数量
			if(holder.tvReplayFirst.getVisibility()==View.GONE)
			{
				// The divider is shown exactly when the comment preview is shown.
				holder.ivVirtualLine.setVisibility(View.GONE);
			}else
			{
				holder.ivVirtualLine.setVisibility(View.VISIBLE);
			}
			
			//评论数量
			int commentNum = SecurityConverUtil.convertToInt(invitation.getDiscuss_number(), 0);
			// Counts arrive as strings and are converted to int before being printed back as text.
			holder.tvCommentNum.setText(String.valueOf(commentNum));
			
			//收藏数量
			int collectionNum = SecurityConverUtil.convertToInt(invitation.getCollection(), 0);
			holder.tvCollectionNum.setText(String.valueOf(collectionNum));
			
			//设置收藏状态
			if(TextUtils.isEmpty(invitation.getIs_sc())||!invitation.getIs_sc().equals("1"))
			{
				// Only the exact value "1" counts as collected; null, empty or any other value
				// shows the not-collected icon.
				holder.ivAlreadyCollection.setVisibility(View.GONE);
				holder.ivNotCollection.setVisibility(View.VISIBLE);
			}else
			{
				holder.ivAlreadyCollection.setVisibility(View.VISIBLE);
				holder.ivNotCollection.setVisibility(View.GONE);
			}
			
			//点赞数量
			int praiseNum = SecurityConverUtil.convertToInt(invitation.getPraise(), 0);
			holder.tvPraiseNum.setText(String.valueOf(praiseNum));
			holder.tvTransmitNum.setText(String.valueOf(SecurityConverUtil.convertToInt(invitation.getForward(), 0)));
			
			//设置点赞状态
			if(TextUtils.isEmpty(invitation.getIs_praise())||!invitation.getIs_praise().equals("1"))
			{
				holder.ivAlreadyPraise.setVisibility(View.GONE);
				holder.ivNotPraise.setVisibility(View.VISIBLE);
			}else
			{
				holder.ivAlreadyPraise.setVisibility(View.VISIBLE);
				holder.ivNotPraise.setVisibility(View.GONE);
			}
			
			// Every row except position 3 clears and hides the strip, which matters because a view
			// recycled from position 3 would otherwise still carry the ads.
			if(position == 3)
			{
				if(mAdvLists!=null&&mAdvLists.size()>0)
				{
					displayAdv(holder);
				}else
				{
					notDisplayAdv(holder);
				}
			}else
			{
				notDisplayAdv(holder);
			}
			
			
			// The callback's own position parameter shadows the row position, so arg1 carries the
			// index of the tapped ad with what 10, not the row index.
			holder.hlv.setOnItemClickListener(new MyOnItemClickListener(mTag,"clickAdv"){

				@Override
				public void myOnItemClick(AdapterView<?> parent,
						View view, int position, long id) {
				  Message msg = Message.obtain() ;
				  msg.what = 10 ;
				  msg.arg1 = position ;
				  mHandler.sendMessage(msg) ;
				}
				
			});

			// Tapping the avatar area sends what 1 with the row position.
			holder.flUserHead.setOnClickListener((new MyOnClickListener(mTag,"clickUserInfo")
			{
				@Override
				public void myOnClick(View v) {
					Message msg = Message.obtain();
					msg.what = 1;
					msg.arg1 = position;
					mHandler.sendMessage(msg);
				}
			}));
			
			// Tapping anywhere on the row sends what 2 with the row position.
			convertView.setOnClickListener(new MyOnClickListener(mTag,"clickInvitation"){
				@Override
				public void myOnClick(View v) {
					Message msg = Message.obtain() ;
					msg.what = 2 ;
					msg.arg1 = position ;
					mHandler.sendMessage(msg) ;
				}
			});
			// The image grid sends the same what 2 message as the whole row.
			holder.nineGridView.setOnClickListener(new MyOnClickListener(mTag,"clickInvitation"){
				@Override
				public void myOnClick(View arg0) {
					Message msg = Message.obtain() ;
					msg.what = 2 ;
					msg.arg1 = position ;
					mHandler.sendMessage(msg) ;
				}
			});
			
			// Tapping the comment counter sends what 3.
			holder.llCommentNum.setOnClickListener(new MyOnClickListener(mTag,"clickComment"){

				@Override
				public void myOnClick(View v) {
					Message msg = Message.obtain() ;
					msg.what = 3 ;
					msg.arg1 = position ;
					mHandler.sendMessage(msg) ;
				}
			});
			
			holder.llCollectionNum.setOnClickListener(new MyOnClickListener(mTag,"clickCollection") {

				@Override
				public void myOnClick(View v) {
					Message msg = Message.obtain();
					// The code is chosen at click time from the item's current is_sc: what 4 when
					// already collected, what 5 otherwise, so after updateItem flips the state the
					// next tap sends the opposite code.
					if (!TextUtils.isEmpty(invitation.getIs_sc()) && invitation.getIs_sc().equals("1")) {
						msg.what = 4;
					} else {
						msg.what = 5;
					}
					msg.arg1 = position;
					mHandler.sendMessage(msg);
				}
			});
			
			// Tapping the forward counter sends what 6.
			holder.llTransmitNum.setOnClickListener(new MyOnClickListener(mTag, "clickTransmit") {
				@Override
				public void myOnClick(View v) {
					Message msg = Message.obtain();
					msg.what = 6;
					msg.arg1 = position;
					mHandler.sendMessage(msg);
				}
			});
			holder.llPraiseNum.setOnClickListener(new MyOnClickListener(mTag,"clickPraise") {

				@Override
				public void myOnClick(View v) {
					Message msg = Message.obtain();
					// Same pattern as collection: what 8 when already praised, what 9 otherwise,
					// read from is_praise at click time.
					if (!TextUtils.isEmpty(invitation.getIs_praise()) && invitation.getIs_praise().equals("1")) {
						msg.what = 8;
					} else {
						msg.what = 9;
					}
					msg.arg1 = position;
					mHandler.sendMessage(msg);
				}
			});
		}else
		{
			// Null items still return a view, but hidden.
			convertView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	/**
	 * 得到横向ListView的高度 
	 * @param holder
	 * @return
	 */
	private int initHorizontalListViewHeight(final ViewHolder holder) {
		// Builds the first ad item view with the strip as parent and measures it with 0, 0, which
		// in MeasureSpec terms is UNSPECIFIED, so the item reports its natural height. With no
		// adapter or no items the result is 0 and the cache stays 0, so the next displayAdv tries
		// again.
		int listViewHeight = 0;
		if (mHZoneAdvAdapter != null && mHZoneAdvAdapter.getCount() > 0) {
			View listItem = mHZoneAdvAdapter.getView(0, null, holder.hlv);
			if (listItem != null) {
				listItem.measure(0, 0);
				listViewHeight = listItem.getMeasuredHeight();

				mHhorizontalListViewHeight = listViewHeight;
			}
		}
		return listViewHeight;
	}
	/**
	 * 设置横向ListView的LayoutParams
	 * @param view
	 */
	private void setHorizontalListViewLayoutParams(View view)
	{
		// Existing layout params are reused, or blank ones are created if the strip has none;
		// width becomes MATCH_PARENT and height the cached value, which is 0 if measuring has not
		// yet succeeded.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(0,0);
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = mHhorizontalListViewHeight;
        
        view.setLayoutParams(lp);
	}

	/**
	 * 显示广告
	 * @param holder
	 */
	private void displayAdv(final ViewHolder holder) {
		// An ad adapter is created only for a strip that has none; mHZoneAdvAdapter then points to
		// the most recently created one, which is the one initHorizontalListViewHeight measures.
		holder.hlv.setVisibility(View.VISIBLE);
		
		
		if(holder.hlv.getAdapter() == null)
		{
			mHZoneAdvAdapter = new HZoneAdvAdapter(mActivity) ;
			holder.hlv.setAdapter(mHZoneAdvAdapter);
		}
		(((HZoneAdvAdapter) holder.hlv.getAdapter())).setList(mAdvLists);
		
		// Measuring comes after setList, so the first ad item exists when its view is built.
		if(mHhorizontalListViewHeight == 0)
		{
			initHorizontalListViewHeight(holder);
		}

		LogUtil.e("水平的listview的高度是："+mHhorizontalListViewHeight);
		setHorizontalListViewLayoutParams(holder.hlv);
		
	}
	/**
	 * 清空ListView中显示的数据
	 * @param holder
	 */
	private void notDisplayAdv(final ViewHolder holder)
	{
		// Hides the strip and empties its adapter's list in place; any exception, such as an
		// adapter of another type, is caught and only logged.
		try {
			holder.hlv.setVisibility(View.GONE);
			if (holder.hlv.getAdapter() !=null)
			{
				((HZoneAdvAdapter) holder.hlv.getAdapter()).getList().clear();
				((HZoneAdvAdapter) holder.hlv.getAdapter()).notifyDataSetChanged();
			}
		} catch (Exception e) {
			LogUtil.e("水平的listview清空数据出错....");
		}

	}
	/**
	 * 显示图片
	 * @param invitation
	 * @param invitationViewHolder
	 */
	private void displayImg(RecommendAndLatestInvitation invitation,
			ViewHolder invitationViewHolder) {

		// A non-empty image list goes to the nine-grid; in both branches the single-image view is
		// hidden.
		List<BaseImg> imgsList = invitation.getImgs();

		if (imgsList != null && imgsList.size() > 0) {
			invitationViewHolder.civSingleImg.setVisibility(View.GONE);
			invitationViewHolder.nineGridView.setImagesData(imgsList);
			invitationViewHolder.nineGridView.setVisibility(View.VISIBLE);
		} else {

			invitationViewHolder.civSingleImg.setVisibility(View.GONE);
			invitationViewHolder.nineGridView.setVisibility(View.GONE);
		}

	}

	/**
	 * 显示评论
	 * @param discussList
	 * @param invitationViewHolder
	 */
	private void displayComment(List<Comment> discussList,
			ViewHolder invitationViewHolder) {
		// Builds an HTML preview from the first three entries, skipping null entries or those with
		// empty content. Names and content are HTML-encoded and wrapped in font tags; with a reply
		// name the line reads "reply name 回复 user name：content", otherwise "user name：content". A
		// break follows entries at index 0 and 1, so two comments yield "A：x<br/>B：y<br/>".
		if (discussList != null && discussList.size() > 0) {
			invitationViewHolder.tvReplayFirst.setVisibility(View.VISIBLE);	
			StringBuilder stringBuilder = new StringBuilder();
			for(int i= 0;i<3;i++)
			{
				if(discussList.size()>i&&discussList.get(i)!=null&&!TextUtils.isEmpty(discussList.get(i).getContent()))
				{
					if(TextUtils.isEmpty(discussList.get(i).getUser_name()))
					{
						// A missing user name is replaced with "" on the Comment object itself, so
						// the item data changes, not just the text shown.
						discussList.get(i).setUser_name("");
					}
					
					if (!TextUtils.isEmpty(discussList.get(i).getReplay_name())) {
						stringBuilder.append("<font color='#666666'>" + android.text.TextUtils.htmlEncode(discussList.get(i).getReplay_name())+ "</font>"
						+ "<font color='#999999'>回复</font>"
								+ "<font color='#666666'>"
										+ android.text.TextUtils.htmlEncode(discussList.get(i).getUser_name()) + "："
										+ android.text.TextUtils.htmlEncode(discussList.get(i).getContent())+"</font>");
					} else {
						stringBuilder.append("<font color='#666666'>" + android.text.TextUtils.htmlEncode(discussList.get(i).getUser_name()) + "："
						+ android.text.TextUtils.htmlEncode(discussList.get(i).getContent())+"</font>");
					}
					if(i<=1)
					{
						stringBuilder.append("<br/>");
					}
				}
			}
			
			invitationViewHolder.tvReplayFirst.setText(Html.fromHtml(stringBuilder.toString()));

			if(invitationViewHolder.tvReplayFirst.getVisibility()==View.GONE)
			{
				invitationViewHolder.tvReplayFirst.setVisibility(View.GONE);
			}
		} else {
			invitationViewHolder.tvReplayFirst.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示标签
	 * @param tags
	 * @param invitationViewHolder 
	 */
	private void displayTag(List<Tag> tags,ViewHolder invitationViewHolder)
	{
		// Joins the first three non-empty tag names, each prefixed with "#" and separated by three
		// spaces: tags "a", null, "b" give "#a   #b". If none qualify, the tag line is hidden.
		if (tags != null && tags.size() > 0) {		
			StringBuffer tag = new StringBuffer() ;
			
			for(int i=0;i<3;i++)
			{
				if(tags.size()>i&&tags.get(i)!=null&&!TextUtils.isEmpty(tags.get(i).getTag_name()))
				{
					if(!TextUtils.isEmpty(tag.toString()))
					{
						tag.append("   ");
					}
					tag.append("#"+tags.get(i).getTag_name());
				}
			}
			
			if(!TextUtils.isEmpty(tag.toString()))
			{
				invitationViewHolder.tvTagFirst.setText(tag.toString());
				invitationViewHolder.tvTagFirst.setVisibility(View.VISIBLE);
			}else
			{
				invitationViewHolder.tvTagFirst.setVisibility(View.GONE);
			}
		} else {
			invitationViewHolder.tvTagFirst.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Caches one row's views so a recycled row is rebound without looking them up again.
	 */
	public class ViewHolder {
		
		private FrameLayout flUserHead;
		public LinearLayout llUserInfo;
		// 用户头像
		public CircleImageView civUserHeader;
		// 用于标识用户身份的（只有管理员，签约业主，认证工长才会显示）
		public ImageView ivUserTypeManager;
		// 用户名
		public TextView tvUserName;
		// 用于标识用户身份的（只有管理员，签约业主，认证工长才会显示）
		public TextView tvUserVip;
		// 城市·楼盘
		public TextView tvAddress;
		// 回复标识/精华标识
		public ImageView flInvitationType;
		// 标题
		public TextView tvTitle;
		// 多图
		public NineGridlayout nineGridView;
		// 单图（用customView展示）
		public CustomImageView civSingleImg;
		
		/**
		 * Divider above the comment preview, shown only when the preview is.
		 */
		public ImageView ivVirtualLine;
		
		// 关注的标签
		public TextView tvTagFirst;
		// 最新回复
		public TextView tvReplayFirst;
		// 转发
		public LinearLayout llTransmitNum;
		public TextView tvTransmitNum;
		// 楼层的回复
		public LinearLayout llCommentNum;
		public TextView tvCommentNum;
		//收藏数量
		public LinearLayout llCollectionNum ;
		public ImageView ivAlreadyCollection ;
		public ImageView ivNotCollection ;
		public TextView tvCollectionNum ;
		//点赞数量
		public LinearLayout llPraiseNum ;
		public ImageView ivAlreadyPraise ;
		public ImageView ivNotPraise ;
		public TextView tvPraiseNum ;
		//广告
		public MyHorizontalListView hlv ;
	}
	
	
	/**
	 * Pairs one item with its row holder behind getters and setters; nothing in this class creates
	 * one.
	 */
	public class InterObject
	{
		private RecommendAndLatestInvitation invitation;
		private ViewHolder holder ;
		
		public InterObject(RecommendAndLatestInvitation invitation ,ViewHolder holder )
		{
			this.invitation = invitation ;
			this.holder = holder ;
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
	
	/**
	 * Called with a visible row's holder and its list position after a collection toggle. isAdd
	 * adds one and sets is_sc to "1"; otherwise it subtracts one and sets "0". Collection "7" with
	 * isAdd becomes "8". The item itself is updated, so a later getView and the next collection
	 * click both see the new state.
	 */
	public void updateItem(ViewHolder viewHolder,int position,boolean isAdd)
	{
		RecommendAndLatestInvitation invitation = getItem(position);	
		int collectionNum = SecurityConverUtil.convertToInt(invitation.getCollection(), 0);
		if(isAdd)
		{
			collectionNum++;
			invitation.setIs_sc("1");
		}else
		{
			collectionNum--;
			invitation.setIs_sc("0");
		}
		invitation.setCollection(String.valueOf(collectionNum));
		
		if(!TextUtils.isEmpty(invitation.getIs_sc())&&invitation.getIs_sc().equals("1"))
		{
			viewHolder.ivAlreadyCollection.setVisibility(View.VISIBLE);
			viewHolder.ivNotCollection.setVisibility(View.GONE);
		}else
		{
			viewHolder.ivAlreadyCollection.setVisibility(View.GONE);
			viewHolder.ivNotCollection.setVisibility(View.VISIBLE);
		}
		viewHolder.tvCollectionNum.setText(String.valueOf(collectionNum));		
	}
}
