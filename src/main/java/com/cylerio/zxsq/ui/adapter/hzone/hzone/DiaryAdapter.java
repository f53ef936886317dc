/*
 * Binds each Diary from the adapter's list into a reused row: author avatar, name and role badge,
 * site/housing address, a node-prefixed styled title, an image grid, up to three tags and up to
 * three comment previews, plus comment, collection, praise and forward counters. getView fills a
 * ViewHolder cached on the row view, then hands images, tags and comments to three private
 * helpers, and only after they run decides whether the divider line shows. Taps are not acted on
 * here: each clickable area posts a Message to the Handler given at construction, with what naming
 * the action and arg1 the list position.
 */
package com.cylerio.zxsq.ui.adapter.hzone.hzone;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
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
import com.cylerio.zxsq.http.bean.hzone.hzone.Diary;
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
 * Row adapter for Diary items; it relies on MyBaseAdapter supplying getItem, mContext and
 * mLayoutInflater.
 */
public class DiaryAdapter extends MyBaseAdapter<Diary> {
	
	/**
	 * Tag string passed to every MyOnClickListener created in getView, together with an action
	 * name for each area.
	 */
	private String mTag;
	/**
	 * Holder of the row most recently bound; getView reassigns it on every call, so it reflects
	 * the last row rendered rather than any particular row.
	 */
	private ViewHolder holder = null;  
    /**
     * Receives every click Message; sendMessage is called on it directly, so it must be set before
     * any row is tapped.
     */
    private Handler mHandler;
    
	public DiaryAdapter(String tag, Activity activity, Handler handelr) {
		super(activity);
		mTag = tag;
		mHandler = handelr;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflate and look up views only for a fresh row; recycled rows carry their holder in the
		// view tag. When no activity context exists, the application context inflates the layout
		// instead.
		if (convertView == null) {
			if (mContext == null)
				convertView = LayoutInflater.from(
						ZxsqApplication.getInstance().getApplicationContext())
						.inflate(R.layout.adapter_hzone_invitation, null);
			else
				convertView = mLayoutInflater.inflate(
						R.layout.adapter_hzone_invitation, null);
			holder = new ViewHolder();
			holder.civUserHeader = (CircleImageView) convertView.findViewById(R.id.iv_user_head);
			holder.ivUserTypeManager = (ImageView) convertView.findViewById(R.id.iv_user_type_manager);
			holder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.tvUserVip = (TextView) convertView.findViewById(R.id.tv_user_vip);
			holder.llUserInfo = (LinearLayout) convertView.findViewById(R.id.ll_user_info);
			holder.flUserHead = (FrameLayout) convertView.findViewById(R.id.fl_user_head);
			holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
			holder.llInvitationInfo = (LinearLayout) convertView.findViewById(R.id.ll_invitation_info);
			holder.flInvitationType = (FrameLayout) convertView.findViewById(R.id.fl_invitation_type);
			holder.ivTop = (ImageView) convertView.findViewById(R.id.iv_top);
			holder.ivHot = (ImageView) convertView.findViewById(R.id.iv_hot);
			holder.ivRecommend = (ImageView) convertView.findViewById(R.id.iv_recommend);
			holder.ivAlreadyReply = (ImageView) convertView.findViewById(R.id.iv_already_replay);
			holder.ivRefined = (ImageView) convertView.findViewById(R.id.iv_refined);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_invitation_title);
			holder.nineGridView = (NineGridlayout) convertView.findViewById(R.id.nine_gridview);
			holder.civSingleImg = (CustomImageView) convertView.findViewById(R.id.civ_single_img);
			holder.llTags = (LinearLayout) convertView.findViewById(R.id.ll_tag);
			holder.tvTagFirst = (TextView) convertView.findViewById(R.id.tv_tag_first);
			holder.ivVirtualLine = (ImageView) convertView.findViewById(R.id.iv_virtual_line);
			holder.llReplay = (LinearLayout) convertView.findViewById(R.id.ll_reply);
			holder.tvReplayFirst = (TextView) convertView.findViewById(R.id.tv_reply_first);
			holder.tvReplaySecond = (TextView) convertView.findViewById(R.id.tv_reply_second);
			holder.tvReplayThird = (TextView) convertView.findViewById(R.id.tv_reply_three);
			holder.llCommentNum = (LinearLayout) convertView.findViewById(R.id.ll_commnet_num);
			holder.tvCommentNum = (TextView) convertView.findViewById(R.id.tv_comment_num);
			holder.llCollectionNum = (LinearLayout) convertView.findViewById(R.id.ll_collect_num);
			holder.ivAlreadyCollection = (ImageView) convertView.findViewById(R.id.iv_already_collection);
			holder.ivNotCollection = (ImageView) convertView.findViewById(R.id.iv_not_collection);
			holder.tvCollectionNum = (TextView) convertView.findViewById(R.id.tv_collect_num);
			holder.llPraiseNum = (LinearLayout) convertView.findViewById(R.id.ll_praise_num);
			holder.ivAlreadyPraise = (ImageView) convertView.findViewById(R.id.iv_already_praise);
			holder.ivNotPraise = (ImageView) convertView.findViewById(R.id.iv_not_praise);
			holder.tvPraiseNum = (TextView) convertView.findViewById(R.id.tv_praise_num);
			holder.llTransmitNum = (LinearLayout) convertView.findViewById(R.id.ll_transmit_num);
			holder.tvTransmitNum = (TextView) convertView.findViewById(R.id.tv_transmit_num);
			
			// The outline "not yet" icons start hidden; the bind code below sets collection and
			// praise icon visibility for each item anyway.
			holder.ivNotCollection.setVisibility(View.GONE);
			holder.ivNotPraise.setVisibility(View.GONE);
			holder.ivNotPraise.setVisibility(View.GONE);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A null item still yields a row, but that row is hidden with GONE rather than dropped
		// from the list.
		final Diary diary = getItem(position);
		if(diary != null){
			convertView.setVisibility(View.VISIBLE);
			// The avatar address goes through converImageSize with a fixed suffix before loading,
			// using the user-header display options.
			ImageLoader.getInstance().displayImage(
					ImageLoaderUriUtils.converImageSize(diary.getAvatar(),"?imageView2/1/w/50/format/yjpg"),holder.civUserHeader, ImageLoaderOptions.optionsUserHeader);
			if (TextUtils.isEmpty(diary.getNick_name())) {
				holder.tvUserName.setVisibility(View.GONE);
			} else {
				holder.tvUserName.setText(diary.getNick_name());
				holder.tvUserName.setVisibility(View.VISIBLE);
			}
			// user_vip "3", "4" and "5" each pick a badge icon, label text and background; any
			// other value, including empty, hides both badge views. Every branch sets both views,
			// because a recycled row may still show a previous item's badge.
			if (TextUtils.isEmpty(diary.getUser_vip())) {
				holder.ivUserTypeManager.setVisibility(View.GONE);
				holder.tvUserVip.setVisibility(View.GONE);
			}else if(diary.getUser_vip().equals("3")){
				holder.ivUserTypeManager.setImageResource(R.drawable.ic_user_type_manager);
				holder.ivUserTypeManager.setVisibility(View.VISIBLE);
				
				holder.tvUserVip.setVisibility(View.VISIBLE);
				holder.tvUserVip.setText("管理员");
				holder.tvUserVip.setBackgroundResource(R.drawable.shape_user_vip_admin);
			}else if(diary.getUser_vip().equals("4")){
				holder.ivUserTypeManager.setVisibility(View.VISIBLE);
				holder.ivUserTypeManager.setImageResource(R.drawable.ic_user_type_sign);
				
				holder.tvUserVip.setVisibility(View.VISIBLE);
				holder.tvUserVip.setText("签约业主");
				holder.tvUserVip.setBackgroundResource(R.drawable.shape_user_vip_auth_proprietor);
			}else if(diary.getUser_vip().equals("5")){
				holder.ivUserTypeManager.setVisibility(View.VISIBLE);
				holder.ivUserTypeManager.setImageResource(R.drawable.icon_hzone_blue);
				
				holder.tvUserVip.setVisibility(View.VISIBLE);
				holder.tvUserVip.setText("认证工长");
				holder.tvUserVip.setBackgroundResource(R.drawable.shape_user_vip_auth_forman);
			}else{
				holder.ivUserTypeManager.setVisibility(View.GONE);
				holder.tvUserVip.setVisibility(View.GONE);
			}
			// Joins site and housing names with a middle dot and skips whichever is empty: "A" and
			// "B" give "A·B", only "B" gives "B", and neither hides the address view.
			StringBuffer address = new StringBuffer();
			if(!TextUtils.isEmpty(diary.getSite_name())){
				address.append(diary.getSite_name());
			}
			if(!TextUtils.isEmpty(diary.getHousing_name())){
				if(!TextUtils.isEmpty(address.toString())){
					address.append("·");
				}
				address.append(diary.getHousing_name());
			}
			if(!TextUtils.isEmpty(address.toString())){
				holder.tvAddress.setText(address.toString());
				holder.tvAddress.setVisibility(View.VISIBLE);
			}else{
				holder.tvAddress.setVisibility(View.GONE);
			}
			// With a node name the title becomes "#node# content" in two text styles. Without one
			// it is the plain content, or it is hidden when the content is also empty.
			if(!TextUtils.isEmpty(diary.getNode_name())){
				SpannableString styledText = new SpannableString(
						String.format("#%s# %s",diary.getNode_name(),TextUtils.isEmpty(diary.getContent())?"":diary.getContent()));
				// "#" + node name + "# " prefix
				int end = diary.getNode_name().length()+3;
				// end2 marks where the content ends. Node "abc" with content "hi" gives the text
				// "#abc# hi", end 6 and end2 8, so the first span covers "#abc# " and the second
				// covers "hi".
				String content = TextUtils.isEmpty(diary.getContent())?"":diary.getContent();
				int end2 = end + content.length();
				// Both spans are exclusive at their edges, so text inserted at a boundary takes
				// neither style.
				styledText.setSpan(new TextAppearanceSpan(mContext, R.style.style_text_stage), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
				styledText.setSpan(new TextAppearanceSpan(mContext, R.style.style_text_title), end, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
				holder.tvTitle.setVisibility(View.VISIBLE);
				holder.tvTitle.setText(styledText, TextView.BufferType.SPANNABLE);
			}else{
				if(!TextUtils.isEmpty(diary.getContent())){
					holder.tvTitle.setVisibility(View.VISIBLE);
					holder.tvTitle.setText(diary.getContent());
				}else{
					holder.tvTitle.setVisibility(View.GONE);
				}
			}
			
			// The invitation type frame is hidden for every diary row.
			holder.flInvitationType.setVisibility(View.GONE);
			
			displayImg(diary,holder);
			//核心tag
			List<Tag> tags = diary.getTag();
			displayTag(tags,holder);
			List<Comment> discussList = diary.getDiscussList();
			//评论显示
			displayComment(discussList,holder);
			// The divider between tags and comments appears only when both blocks are visible.
			// This check reads the visibility that displayTag and displayComment set, so it has to
			// run after them.
			if((holder.llTags.getVisibility()!=View.GONE)
					&&(holder.llReplay.getVisibility()!=View.GONE)){
				holder.ivVirtualLine.setVisibility(View.VISIBLE);
			}else{
				holder.ivVirtualLine.setVisibility(View.GONE);
			}
			
			// Each counter string is parsed with 0 as the default argument and printed back, so
			// the shown text is an int value rather than the raw string.
			int commentNum = SecurityConverUtil.convertToInt(diary.getDiary_num(),0);
			holder.tvCommentNum.setText(String.valueOf(commentNum));
			int collectionNum = SecurityConverUtil.convertToInt(diary.getCollection(),0);
			holder.tvCollectionNum.setText(String.valueOf(collectionNum));
			// An is_sc of exactly "1" marks the item as collected and shows the filled icon; any
			// other value, or none, shows the outline icon.
			if(!TextUtils.isEmpty(diary.getIs_sc())&&diary.getIs_sc().equals("1")){
				holder.ivAlreadyCollection.setVisibility(View.VISIBLE);
				holder.ivNotCollection.setVisibility(View.GONE);
			}else{
				holder.ivAlreadyCollection.setVisibility(View.GONE);
				holder.ivNotCollection.setVisibility(View.VISIBLE);
			}
			
			int praiseNum = SecurityConverUtil.convertToInt(diary.getPraise_num(),0);
			holder.tvPraiseNum.setText(String.valueOf(praiseNum));
			holder.tvTransmitNum.setText(String.valueOf(SecurityConverUtil.convertToInt(diary.getForward(), 0)));
			if(!TextUtils.isEmpty(diary.getIs_praise())&&diary.getIs_praise().equals("1")){
				holder.ivAlreadyPraise.setVisibility(View.VISIBLE);
				holder.ivNotPraise.setVisibility(View.GONE);
			}else{
				holder.ivAlreadyPraise.setVisibility(View.GONE);
				holder.ivNotPraise.setVisibility(View.VISIBLE);
			}
		}else{
			// The listeners below are attached even for hidden rows, bound to the same position.
			convertView.setVisibility(View.GONE);
		}
		//用户头像点击事件
		holder.flUserHead.setOnClickListener(new MyOnClickListener(
				mTag,"clickUserInfo") {
			@Override
			public void myOnClick(View v) {
				// Each listener captures the position and item from this bind; what 1 is the
				// avatar tap.
				Message msg = Message.obtain();
				msg.what = 1;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
				
			}
		});	
		//帖子内容点击事件
		holder.llInvitationInfo.setOnClickListener(new MyOnClickListener(
				mTag,"clickInvitation") {
			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				// what 2 is sent for both the content area and the image grid, so the handler
				// treats them alike.
				msg.what = 2;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
				
			}
		});
		holder.nineGridView.setOnClickListener(new MyOnClickListener(
				mTag,"clickInvitation") {
			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				msg.what = 2;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		//评论点击事件
		holder.llCommentNum.setOnClickListener(new MyOnClickListener(
				mTag,"clickComment") {
			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				msg.what = 3;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		//收藏点击事件
		holder.llCollectionNum.setOnClickListener(new MyOnClickListener(
				mTag,"clickCollection") {
			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				// The collected state is read at tap time, not at bind time: what 4 if is_sc is
				// "1" at that moment, otherwise 5. The holder field is attached as obj for the
				// handler.
				if(!TextUtils.isEmpty(diary.getIs_sc())&&diary.getIs_sc().equals("1")){
					msg.what = 4;
				}else{
					msg.what = 5;
				}
				msg.arg1 = position;
				msg.obj = holder;
				mHandler.sendMessage(msg);
			}
		});
		holder.llTransmitNum.setOnClickListener(new MyOnClickListener(mTag, "clickTransmit") {
			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				// what 6 is the forward area.
				msg.what = 6;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		//赞点击事件
		holder.llPraiseNum.setOnClickListener(new MyOnClickListener(
				mTag,"clickPraise") {
			@Override
			public void myOnClick(View v) {
				Message msg = Message.obtain();
				// Same pattern for praise: what 8 when is_praise is "1", else 9, with no holder
				// attached.
				if(!TextUtils.isEmpty(diary.getIs_praise())&&diary.getIs_praise().equals("1")){
					msg.what = 8;
				}else{
					msg.what = 9;
				}
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		return convertView;
	}
	
	public void updateItem(ViewHolder viewHolder,int position,boolean isAdd){
		
		
		
	}
	
	/**
	 * 显示图片
	 * @param diary
	 * @param holder
	 */
	private void displayImg(Diary diary,ViewHolder holder){
		// Any non-empty image list goes to the nine-grid; the single-image view stays hidden in
		// both branches.
		List<BaseImg> imgsList = diary.getDiary_img();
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
	 * 显示帖子标签
	 * @param tags
	 * @param holder
	 */
	private void displayTag(List<Tag> tags,ViewHolder holder){
		if (tags != null && tags.size() > 0) {
			StringBuffer tag = new StringBuffer();
			// Only the first three positions are examined. Null entries and empty names are
			// skipped, and each kept name gets "#" with three spaces between entries: names "x",
			// null, "y" give "#x   #y".
			for(int i =0 ;i<3;i++){
				if (tags.size() > i && tags.get(i) != null
						&& !TextUtils.isEmpty(tags.get(i).getTag_name())) {
					if(!TextUtils.isEmpty(tag.toString())){
						tag.append("   ");
					}
					tag.append("#"+tags.get(i).getTag_name());
				}
			}
			// A non-empty list whose first three entries all lack names hides the tag row, just as
			// an empty list does.
			if(!TextUtils.isEmpty(tag.toString())){
				holder.tvTagFirst.setText(tag.toString());
				holder.tvTagFirst.setVisibility(View.VISIBLE);
				holder.llTags.setVisibility(View.VISIBLE);
			}else{
				holder.tvTagFirst.setVisibility(View.GONE);
				holder.llTags.setVisibility(View.GONE);
			}
		}else{
			holder.tvTagFirst.setVisibility(View.GONE);
			holder.llTags.setVisibility(View.GONE);
		}
	}
	/**
	 * 显示帖子评论
	 * @param discussList
	 * @param holder
	 */
	private void displayComment(List<Comment> discussList,ViewHolder holder){
		// A null list hides the reply block. A non-null list shows it first and hides it again
		// only if all three slots end up hidden.
		if (discussList != null) {
			holder.llReplay.setVisibility(View.VISIBLE);
			// Slots 0 to 2 map to the three reply text views; every slot is set either way, so
			// recycled rows lose old comments.
			for(int i = 0;i<3;i++){
				TextView tv = null;
				if(i==0){
					tv = holder.tvReplayFirst;
				}else if(i==1){
					tv = holder.tvReplaySecond;
				}else if(i==2){
					tv = holder.tvReplayThird;
				}
				if(discussList.size()>i && discussList.get(i)!=null
						&& !TextUtils.isEmpty(discussList.get(i).getContent())){
					tv.setVisibility(View.VISIBLE);
					// An empty user name is written back into the Comment as "", which changes the
					// list item itself, so the encode calls below receive a string.
					if(TextUtils.isEmpty(discussList.get(i).getUser_name())){
						discussList.get(i).setUser_name("");
					} 
					// With a reply target the line reads "target 回复 user：content", otherwise
					// "user：content". Each piece is HTML-escaped before Html.fromHtml, so comment
					// text cannot add tags of its own. Names and content are #666666, and the 回复
					// word is the lighter #999999.
					if(!TextUtils.isEmpty(discussList.get(i).getReplay_name())){
						tv.setText(Html.fromHtml("<font color='#666666'>"+android.text.TextUtils.htmlEncode(discussList.get(i).getReplay_name())
								+"</font>"+"<font color='#999999'>回复</font>"
								+"<font color='#666666'>"
								+android.text.TextUtils.htmlEncode(discussList.get(i).getUser_name())+"："
								+android.text.TextUtils.htmlEncode(discussList.get(i).getContent())+"</font>"));
					}else{
						tv.setText(Html.fromHtml("<font color='#666666'>"+android.text.TextUtils.htmlEncode(discussList.get(i).getUser_name())+"："
								+android.text.TextUtils.htmlEncode(discussList.get(i).getContent())+"</font>"));
					}
				}else{
					tv.setVisibility(View.GONE);
				}
			}
			if(    (holder.tvReplayFirst.getVisibility() == View.GONE)
					&& (holder.tvReplaySecond.getVisibility() == View.GONE)
					&& (holder.tvReplayThird.getVisibility() == View.GONE)){
				holder.llReplay.setVisibility(View.GONE);
			}
		}else{
			holder.llReplay.setVisibility(View.GONE);
		}
	}
	/**
	 * View references looked up once per inflated row and stored in its tag; the fields are
	 * public, so code receiving the holder as msg.obj can reach the views.
	 */
	public class ViewHolder{
		public CircleImageView civUserHeader;
		public ImageView ivUserTypeManager;
		public TextView tvUserName;
		public TextView tvUserVip;
		public LinearLayout llUserInfo;
		public FrameLayout flUserHead;
		public TextView tvAddress;
		public LinearLayout llInvitationInfo;
		public FrameLayout flInvitationType;
		public ImageView ivTop;
		public ImageView ivHot;
		public ImageView ivRecommend;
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
		public ImageView ivAlreadyCollection;
		public ImageView ivNotCollection;
		public TextView tvCollectionNum;
		public LinearLayout llTransmitNum;
		public TextView tvTransmitNum;
		public LinearLayout llPraiseNum;
		public ImageView ivAlreadyPraise;
		public ImageView ivNotPraise;
		public TextView tvPraiseNum;
		
	}
	/**
	 * Pairs one RecommendAndLatestInvitation with a row holder as a single object.
	 */
	public class InterObject{
		private RecommendAndLatestInvitation invitation;
		private ViewHolder holder;
		public InterObject(RecommendAndLatestInvitation invitation, ViewHolder holder) {
			super();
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
