/*
 * Lets the user compose a post with a title, body text, up to nine images and one to three tags,
 * then publish it. Images live in mListImgInfos, a grid list whose last entry is an
 * "image_in_drawable" add placeholder while fewer than nine entries are present. Tags come from a
 * server request and are picked in a popup, moving between mTags (available) and mTagsForDelete
 * (chosen). A draft (PostsSave) is written under "postssave" when state is saved or when the user
 * chooses to save on leaving, and it is restored in initData. Submitting uploads images one at a
 * time, each callback starting the next through mhandler, and then sends the post with the
 * collected URLs.
 */
package com.cylerio.zxsq.ui.activity.hzone.post;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.Ajax;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.post.ImageInfo;
import com.cylerio.zxsq.http.bean.hzone.post.PostsSave;
import com.cylerio.zxsq.http.task.hzone.post.PublishPostsTasks;
import com.cylerio.zxsq.http.task.upload.BizService;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.image.ImageSelectActivity;
import com.cylerio.zxsq.ui.adapter.hzone.post.postsAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BuryUtil;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.FileUtil;
import com.cylerio.zxsq.utils.ImageUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.hZonePostTag.Tag;
import com.cylerio.zxsq.widget.hZonePostTag.TagListView;
import com.cylerio.zxsq.widget.hZonePostTag.TagView;
import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.PhotoUploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 发表一个帖子的Activity
 */
public class PublishPostsActivity extends CopyOfBaseActivity implements View.OnClickListener{
	// ------------------------------------***********--------------------------------------------------
	// ------------------------------------共有的变量方法--------------------------------------------------
	private EditText mEtTitle;  					//标题的EditView
	private EditText mEtContent; 					//内容的EditView
	private GridView mGridView; 					//相册的gridview
	private ScrollView mScrollView;					//装载Eidttext的Layout
	private postsAdapter mPostsAdapter; 			//相册的适配器
	/**
	 * Real images followed by at most one add-placeholder entry; the placeholder is always the
	 * last element when present, which the size checks throughout rely on.
	 */
	private List<ImageInfo> mListImgInfos; 			//放置图片列表的链表数据
	/**
	 * Message code handled by mhandler; arg1 carries the grid position to remove.
	 */
	public static final int WHAT_DELETE_SELECTED_IMG = 0x01; //固定的删除相册某个选项的值
	/**
	 * URLs returned by successful uploads, in upload order; null until the first success of a
	 * submit, and reset to null at the start of each submit.
	 */
	public ArrayList<String> mImageSucecessList;
	/**
	 * Request code for the image picker; it shares the value 0x01 with WHAT_DELETE_SELECTED_IMG,
	 * but the two travel through different channels (activity results versus handler messages).
	 */
	private static final int REQ_SELECT_IMAGE = 0x01; //选择本地相册上传
	private static final int REQ_IF_SAVE = 0x02; 
	/**
	 * PostsSelectActivity returns this key with one of the three values below; onActivityResult
	 * compares the returned string against them.
	 */
	public static final String EXTRA_SELECTED = "selected"; // 草稿选择结果的key
	public static final String EXTRA_SELECTED_SAVE = "selected_save";
	public static final String EXTRA_SELECTED_NOT_SAVE = "selected_not_save";
	public static final String EXTRA_SELECTED_CANCEL = "selected_cancel";

	private String mTitle;		//标题字段
	private String mContent;	//内容字段
	private int mScreenWidth; 	//屏幕宽
	private int mScrrenHeight; 	//屏幕高
	private int mEtContentHeight; 	//内容文本框的高
	private int mImgAdapterItemWidth; 	//gridview单项的宽
	private int mImgAdapterItemHeight; 	//gridview单项的高
	/**
	 * Count of uploads started during the current submit, which is also the list index of the next
	 * image to upload once it has been incremented.
	 */
	public int mImageNumber = 0; //当前上传图片的编号
	// ------------------------------------***********--------------------------------------------------
	private TextView tv_tag_first,mTv_tag_first;
	private View tagView;
	private PopupWindow popWindow;
	private TagListView tagview2 ;
	
	/**
	 * Created on the thread that constructs the activity (the main thread), so both the delete
	 * messages and the upload callbacks posted here touch the list and the dialogs on the UI
	 * thread.
	 */
	private Handler mhandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DELETE_SELECTED_IMG:  				//删除图片的消息
				int position = msg.arg1; 					//定位到想要删除的那个view
				// A 9-entry list may hold nine images and no placeholder, so after a removal the
				// placeholder has to be restored. Example: nine images, delete index 3 → eight
				// images, no "image_in_drawable" found → placeholder appended. With eight images
				// plus the placeholder the count stays 1 and nothing is added.
				if(mListImgInfos.size() == 9){ 				//判断用户是否选择了9张图片
					
					mListImgInfos.remove(position); 		//删除某个图片
					
					int addCount = 0;
					//判断列表中是否存在添加图片的图标
					for(int i=0;i<mListImgInfos.size();i++){
						ImageInfo imageInfo = mListImgInfos.get(i);
						if(imageInfo.getImgType().equals("image_in_drawable")){
							addCount++;
						}
					}
					if(addCount == 0){ //不存在添加图片的图标
						ImageInfo mLastImageInfo = new ImageInfo("image_in_drawable", "drawable://"+R.drawable.ic_posts_add, String.valueOf(R.drawable.ic_posts_add));
						mListImgInfos.add(mLastImageInfo); 	//手动添加图片在列表中
					}
				}else{
					// Below nine entries the placeholder is still present, so a plain removal
					// keeps it last.
					mListImgInfos.remove(position); 		//删除某个图片
				}
				mPostsAdapter.setList(mListImgInfos);
				break;
			}
		};
	};
	/**
	 * Tags the user has chosen (at most three, enforced in the popup); used for the chosen-tags
	 * row, the label text, submit validation, the draft and the tag ids sent.
	 */
	private List<Tag> mTagsForDelete = new ArrayList<Tag>();
	/**
	 * Server tags minus the chosen ones; rebuilt on each tag fetch.
	 */
	private List<Tag> mTags = new ArrayList<Tag>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// initView must run first: initScale resizes mScrollView, and initData writes into the
		// edit texts and the tag label.
		super.onCreate(savedInstanceState);
		initView();

		//设置九宫图实例化适配器的宽高比例
		initScale();

		//给控件添加对应的数据
		initData();

		//上传文件的参数设置
		initUploadSign();
		
	}
	@Override
	public int getContentViewRes() {
		return R.layout.activity_publish_posts;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initView() { 

		// Leaving with nothing entered finishes at once; a list of size ≤ 1 holds only the
		// placeholder. Otherwise PostsSelectActivity is opened, and its answer is handled under
		// REQ_IF_SAVE.
		findViewById(R.id.tv_cancel).setOnClickListener(new MyOnClickListener(ClassName, "cancle") {
			public void myOnClick(View v) {
				
				mTitle = mEtTitle.getText().toString();
				mContent = mEtContent.getText().toString();
				/**
				 * 判断草稿是否为空
				 */
				if(TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent) 
						&& (mListImgInfos==null || mListImgInfos.size() <= 1) && mTagsForDelete.size() <= 0){
					finish();
				}else{
					ActivityUtil.next(PublishPostsActivity.this,
							PostsSelectActivity.class,null ,REQ_IF_SAVE,-1,-1);
				}

			}
		});

		findViewById(R.id.tv_submit).setOnClickListener(new MyOnClickListener(ClassName, "submit") {

			@Override
			public void myOnClick(View v) {

				PublishTextAndPhotos();
			}
		});
		mEtTitle = (EditText) findViewById(R.id.et_title);
		mEtContent = (EditText) findViewById(R.id.et_content);
		mGridView = (GridView) findViewById(R.id.gridview_images);
		mScrollView = (ScrollView) findViewById(R.id.sc_content);
		mTv_tag_first = (TextView) findViewById(R.id.tv_tag_first);
		mTv_tag_first.setOnClickListener(new MyOnClickListener(ClassName, "tagfirst") {
			@Override
			public void myOnClick(View v) {
				
				// The label stays disabled until the fetch fails or the popup's close button is
				// pressed, so repeated taps cannot stack requests or popups.
				mTv_tag_first.setEnabled(false);
				hideSoftInput(v); 
				httpForTagData();
			} 
		});
	}
	
	/**
	 * True for null or for a value whose string form is empty; used to default missing map fields
	 * to "".
	 */
	public boolean isMapParamEmpty(Object obj) {
		
		return obj==null || obj.toString().equals("") ? true:false;
	}
	/**
	 * 获取标签数据
	 * tag_id ===> id
	 * tag_name ====> name
	 */
	private void httpForTagData() {
		
		// The popup is built in onSuccess before tagview2 is filled, because initTagView is what
		// assigns tagview2. On failure only the label is re-enabled.
		Ajax.Ajax(getApplicationContext(), "", HttpClientApi.CIRCLE_BASE_URL+"/index/CardNew/getTag.do", Map.class, new AbstractHttpResponseHandler<Map>() {

			@Override
			public void onFailure(int code, String error) {
				
				if(tagView!=null)
					tagView.setVisibility(View.GONE);
				mTv_tag_first.setEnabled(true);
				
			}
			
			@Override
			public void onSuccess(Map result) {

				if(result!=null){
					
					// A new popup is built whenever the response map is non-null, even if it holds
					// no "items".
					initTagView();
					mTags.clear();
					if(result.get("items")!=null){
						
						List<Map> list = (List<Map>) result.get("items");
						for(Map map:list){
							
							Tag tag = new Tag();
							tag.setId(isMapParamEmpty(map.get("tag_id"))?"":map.get("tag_id").toString());
							tag.setTitle(isMapParamEmpty(map.get("tag_name"))?"":map.get("tag_name").toString());
							PublishPostsActivity.this.mTags.add(tag);
						}
						/**
						 * 将已经选择的标签与获取到的标签做对比，删除重复的一部分
						 */
						if(PublishPostsActivity.this.mTagsForDelete.size() > 0){//右侧数据需要剔除一部分
							
							ArrayList<Tag> newTagList = new ArrayList<Tag>();
							for(Tag tag:PublishPostsActivity.this.mTags){
								
								int count = 0;
								for(Tag tagDelete : PublishPostsActivity.this.mTagsForDelete){
									
									if(tagDelete.getId().equals(tag.getId())){
										count++;
									}
								}
								if(count==0)
									newTagList.add(tag);
							}
							PublishPostsActivity.this.mTags = newTagList;
						}
						tagview2.setTags(PublishPostsActivity.this.mTags);
					}
				}
			}
		});
	}

	/**
	 * 将多个标签的集合转换为String
	 * @return
	 */
	private String tagList2String(){
		
		// Builds the label from List.toString, stripping its surrounding brackets, so the text is
		// the chosen tags' own toString values joined by ", "; "[A, B]" becomes "A, B". With
		// nothing chosen it shows the "required" prompt instead.
		String s = "";
		if(PublishPostsActivity.this.mTagsForDelete.size() > 0){
			
			String result = PublishPostsActivity.this.mTagsForDelete.toString();
			result = result.substring(1, result.length()-1);
			s = result;
		}else{
			
			s = "添加标签（必选）";
		}
		return s;
	}
	/**
	 * 初始化popwindow 的view
	 */
	private void initTagView() {

		// Inflates a new view and a new PopupWindow on every call, so listeners and counters are
		// rebuilt from the current mTags and mTagsForDelete.
		tagView = View.inflate(this, R.layout.tagview_dialog,null);

		ImageView iv_finish = (ImageView) tagView.findViewById(R.id.iv_finish);
		iv_finish.setOnClickListener(new View.OnClickListener(){//初始化事件

					@Override
					public void onClick(View v) {
						
						// Closing the popup is the only path here that re-enables the tag label
						// and copies the choice onto it.
						if(popWindow!=null){
							
							popWindow.dismiss();
							mTv_tag_first.setEnabled(true);//下次点击前，为其设置为可用状态
							popWindow = null;
							tagView.setVisibility(View.GONE);
							mTv_tag_first.setText(tagList2String());
						}
					}
				});
		// -----------------------------------------------------------------------
		tv_tag_first = (TextView) tagView.findViewById(R.id.tv_tag_first);
		tv_tag_first.setText("已添加的标签（" + mTagsForDelete.size() + "/3）");
		LinearLayout ll_has_tag = (LinearLayout) tagView.findViewById(R.id.ll_has_tag);
		
		final int radis = DensityUtil.dip2px(getApplicationContext(), 5);
		final LinearLayout ll_hash_tag_header = (LinearLayout) ll_has_tag.findViewById(R.id.ll_hash_tag_header);
		// The header has no size until it is laid out, so the rounded background (top two corners
		// rounded by radis) is built on the first global layout, and the listener then removes
		// itself so it runs only once.
		ll_hash_tag_header.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {

						ll_hash_tag_header
								.setBackgroundDrawable(ImageUtil
										.createCustomCornerBackground(
												ll_hash_tag_header.getWidth(),
												ll_hash_tag_header.getHeight(),
												Color.parseColor("#20becb"),
												new int[] { radis, radis, 0, 0 },
												true, false));
						ll_hash_tag_header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});

		final TagListView tagview1 = (TagListView) ll_has_tag
				.findViewById(R.id.tagview1);//设置第一部分的样式
		tagview1.setDeleteMode(true);
		// In delete mode, tapping a chosen tag moves it back to the available list and refreshes
		// both rows and the "n/3" counter.
		tagview1.setOnTagClickListener(new TagListView.OnTagClickListener() {

			@Override
			public void onTagClick(TagView clickedView, Tag tag) {

				mTags.add(tag);
				mTagsForDelete.remove(tag);
				tv_tag_first.setText("已添加的标签（" + mTagsForDelete.size() + "/3）");
				tagview1.setTags(mTagsForDelete);
				tagview2.setTags(mTags);
			}
		});

		tagview1.setTags(mTagsForDelete);
		// -----------------------------------------------------------------------

		LinearLayout ll_hot_tag = (LinearLayout) tagView
				.findViewById(R.id.ll_hot_tag);
		
		final LinearLayout ll_hot_tag_header = (LinearLayout) ll_hot_tag
				.findViewById(R.id.ll_hot_tag_header);
		// Same one-shot sizing as the chosen-tags header, with a different colour.
		ll_hot_tag_header.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						ll_hot_tag_header
								.setBackgroundDrawable(ImageUtil
										.createCustomCornerBackground(
												ll_hot_tag_header.getWidth(),
												ll_hot_tag_header.getHeight(),
												Color.parseColor("#f44f3c"),
												new int[] { radis, radis, 0, 0 },
												true, false));

						ll_hot_tag_header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
		tagview2 = (TagListView) ll_hot_tag.findViewById(R.id.tagview2);
		
		
		tagview2.setOnTagClickListener(new TagListView.OnTagClickListener() {

					@Override
					public void onTagClick(TagView clickedView, Tag tag) {
						
						// Caps the selection at three: a fourth tap is ignored and the tag stays
						// in the available row.
						if(mTagsForDelete.size()!=3){
							
							mTagsForDelete.add(tag);
							mTags.remove(tag);
							tv_tag_first.setText("已添加的标签（" + mTagsForDelete.size()
									+ "/3）");
							tagview1.setTags(mTagsForDelete);
							tagview2.setTags(mTags);
						}
					}
				});

		// The popup covers the full decor view size and is anchored to the bottom of the action
		// bar's parent view.
		popWindow = new PopupWindow(tagView, this.getWindow().getDecorView()
				.getWidth(), this.getWindow().getDecorView().getHeight());
		
		popWindow.setOutsideTouchable(false);

		popWindow.setAnimationStyle(R.style.PopupwindowAnimInBottom);
		tagview2.setVisibility(View.VISIBLE);
		View common_action_bar = findViewById(R.id.common_action_bar);
		popWindow.showAtLocation((View)(common_action_bar.getParent()),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 设置九宫图实例化适配器的宽高比例
	 */
	private void initScale() {
		// Grid cells are square and sized so that three fit in a row after 90dp and five 8dp gaps.
		// Example: width 1080 px, with 270 px for 90dp and 24 px for 8dp → (1080 − 270 − 72 − 48)
		// / 3 = 230.
		mScreenWidth = UiUtil.getScreenWidth(this); //单位为 像素
		mScrrenHeight = UiUtil.getScreenHeight(this);
		mImgAdapterItemWidth = (mScreenWidth - UiUtil.dp2px(this, 90.0f) - UiUtil.dp2px(this, 8.0f)*3 - UiUtil.dp2px(this, 8.0f)*2)/3;
		mImgAdapterItemHeight =  mImgAdapterItemWidth;
		
		// The text area takes the remaining height after 152dp, three grid rows, 16dp and 25dp.
		// Continuing the example at a height of 1920 with 456, 48 and 75 px → 1920 − 456 − 690 −
		// 48 − 75 = 651.
		mEtContentHeight = 
				mScrrenHeight - UiUtil.dp2px(this, 152.0f) - mImgAdapterItemHeight*3 - UiUtil.dp2px(this, 16.0f) - UiUtil.dp2px(this, 25.0f);
				
		// The cast requires the scroll view's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
		lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		lp.height = mEtContentHeight;
		mScrollView.setLayoutParams(lp);
	}
	
	/**
	 * 上传文件认证参数
	 */
	private void initUploadSign() {
		// Loads the stored signature into BizService and requests a new one; this must happen
		// before any PhotoUploadTask is queued in photoUploadToTencentCloud.
		String sign = PreferenceConfig.getUploadSign("upload_sign");
		BizService.getInstance().updateSign(BizService.APPID,
				BizService.USERID, BizService.SECRETID, BizService.BUCKET, sign);
		BizService.getInstance().init(this);
		BizService.getInstance().requestSign(this);
	}

	// 设置图片，为实例化适配器做准备
	private void initData() {
		
		if(mListImgInfos == null){
			mListImgInfos = new ArrayList<ImageInfo>();
		}
		// The placeholder is always added first, so the list is valid even when no draft exists.
		ImageInfo mLastImageInfo = new ImageInfo("image_in_drawable", "drawable://"+R.drawable.ic_posts_add, String.valueOf(R.drawable.ic_posts_add));
		//为九宫图初始化添加一个添加图片的图标
		mListImgInfos.add(mLastImageInfo);
		
		
		//读取序列化在手机中草稿
		PostsSave postsSave = (PostsSave) FileUtil.readFile(this, "postssave");
		if(postsSave!=null){
			
			String title = postsSave.getTitle();
			String content = postsSave.getContent();
			List<ImageInfo> imgInfos = postsSave.getImgInfos();
			List<Tag> tagInfo = postsSave.getTagInfo();
			
			if(!TextUtils.isEmpty(title)){
				
				mEtTitle.setText(title);
			}
			if(!TextUtils.isEmpty(content)){
				
				mEtContent.setText(content);
			}
			// A draft list replaces the default only if it holds more than one entry, meaning at
			// least one image; the saved list brings its own placeholder when it had one.
			if(imgInfos!=null && imgInfos.size() > 1){
				
				mListImgInfos = imgInfos;
			}
			if(tagInfo!=null && tagInfo.size() > 0){
				mTagsForDelete = tagInfo;
				
				mTv_tag_first.setText(tagList2String());
			}
		}
		
		mPostsAdapter = new postsAdapter(ClassName,this,mhandler,
				mImgAdapterItemWidth,mImgAdapterItemHeight);
		mPostsAdapter.setList(mListImgInfos);
		mGridView.setAdapter(mPostsAdapter);
		
		//如果是最后一张图片， 显示加号
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
				// Only a tap on the last cell counts, and only while that cell is the placeholder.
				// size − 1 is then the number of real images, which is passed to the picker as the
				// count already selected.
				if((position == mListImgInfos.size()-1) && (mListImgInfos.get(mListImgInfos.size()-1).getImgType().equals("image_in_drawable"))){
					hideSoftInput();
					LogUtil.e("我要发图，选图片去啦.....");
					
					String mImagePath = Util.createImagePath(PublishPostsActivity.this);
					if(mImagePath!=null){
						Intent intent = new Intent(PublishPostsActivity.this,ImageSelectActivity.class);
						Bundle bundle = new Bundle();
						bundle.putBoolean("crop", true);
						bundle.putString("image-path", mImagePath);
						bundle.putBoolean("more", true);
						bundle.putInt("selected-image-count", mListImgInfos.size()-1);
						intent.putExtras(bundle);
						startActivityForResult(intent, REQ_SELECT_IMAGE);
					}
				}
			}
		});
	}
	

	/**
	 * 处理选择图片和是否保存草稿的返回结果
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQ_SELECT_IMAGE:
			if (resultCode == RESULT_OK) {
		        // Multi-select path: for each path, the placeholder is popped, the image is
		        // appended, and the placeholder is pushed back while the list has fewer than nine
		        // entries. Example: [a, +] plus b, c → [a, b, +] → [a, b, c, +].
		        if (data.getExtras() != null && data.getExtras().getSerializable("image_more") != null) {
						
					List<String> images = (List<String>)data.getExtras().getSerializable("image_more");
					for(String imagePath : images){
	
						ImageInfo imageInfo = new ImageInfo("image_in_memory",
								"file://"+imagePath,
								imagePath);
						ImageInfo mLastImageInfo = mListImgInfos
								.remove(mListImgInfos.size() - 1);
						mListImgInfos.add(imageInfo);
						if (mListImgInfos.size() < 9) {
							mListImgInfos.add(mLastImageInfo);
						}
					}
					mPostsAdapter.setList(mListImgInfos);
				}else{
					// Single-image path: the returned Uri is used for display and the plain path
					// for upload, with the same placeholder handling as above.
					LogUtil.e("我选择图片回来了....");
					if (data != null) {
			
						String path = data
								.getStringExtra("image-path");
						Uri pathUri = data
								.getParcelableExtra("image-path-uri");		
			
						final String uriFromLocalFile = pathUri.toString();
						LogUtil.d("uriFromLocalFile:" + uriFromLocalFile);
			
						if (!TextUtils.isEmpty(uriFromLocalFile)) {
			
							LogUtil.e("所选图片的路径是："+uriFromLocalFile);
			
							ImageInfo imageInfo = new ImageInfo("image_in_memory",
									uriFromLocalFile,
									path);
	
							ImageInfo mLastImageInfo = mListImgInfos
									.remove(mListImgInfos.size() - 1);
							//对于加号的处理  该移除的时候移除
							mListImgInfos.add(imageInfo);
							//这里有可能大于9，因为，加号的图标只在列表中有三行的时候才不显示
							if (mListImgInfos.size() < 9) {
								mListImgInfos.add(mLastImageInfo);
							}
							mPostsAdapter.setList(mListImgInfos);
						}
					}
				
				}

			}
			break;
		case REQ_IF_SAVE:
			// "Save" writes the current fields to the draft file, and "not save" overwrites it
			// with null; both then finish. "Cancel" keeps the user on the page.
			if(resultCode == RESULT_OK){
				
				if(data!=null){
				 
					String strResult = data.getStringExtra(EXTRA_SELECTED);
					if(!strResult.equals(EXTRA_SELECTED_CANCEL)){
						if(strResult.equals(EXTRA_SELECTED_SAVE)){
							
							mTitle = mEtTitle.getText().toString();
							mContent = mEtContent.getText().toString();
							PostsSave postsSave = new PostsSave(mTitle, mContent, mListImgInfos, mTagsForDelete);
							FileUtil.saveFile(this, "postssave", postsSave);
							finish();
						}else if(strResult.equals(EXTRA_SELECTED_NOT_SAVE)){
							
							FileUtil.saveFile(this, "postssave", null);
							finish();
						}
					}

				}
			}
			break;
		}

	}
	/**
	 * 用户点击相册选择照片后，返回应用页面
	 * @param data
	 * @return
	 */
	private String getSelectImagePath(Intent data){ 
		// Looks up the "_data" column for the picked content Uri. It returns "" if the query
		// throws and null when the cursor has no row; the cursor is closed in both cases.
		String picturePath = null;
		Cursor cursor = null;
		try {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { "_data" }; 
			cursor = getContentResolver().query(selectedImage,
			filePathColumn, null,
			null, null); 
			if(cursor.moveToFirst()){
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturePath = cursor.getString(columnIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}finally{
			if(cursor != null)
				cursor.close();
		}
		return picturePath;
	}

	
	
	@Override
	public void onClick(View v) {


		// Repeats the logic of the listeners set in initView, dispatched by view id.
		switch (v.getId()) {
		case R.id.tv_cancel:
			
			mTitle = mEtTitle.getText().toString();
			mContent = mEtContent.getText().toString();
			/**
			 * 判断草稿是否为空
			 */
			if(TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent) 
					&& (mListImgInfos==null || mListImgInfos.size() <= 1) && mTagsForDelete.size() <= 0){
				finish();
			}else{
				ActivityUtil.next(PublishPostsActivity.this,
						PostsSelectActivity.class,null ,REQ_IF_SAVE,-1,-1);
			}
			break;
		case R.id.tv_submit:
			PublishTextAndPhotos();
			break;
		case R.id.tv_tag_first:
			
			httpForTagData();
			break;
		}

	}
    /**
     * 当页面并没有完全销毁是，如果用户突然不见，将草稿保存
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// Writes the draft every time state is saved, so a process killed in the background leaves
    	// a draft for initData to restore.
    	super.onSaveInstanceState(outState);
    	
		mTitle = mEtTitle.getText().toString();
		mContent = mEtContent.getText().toString();
		PostsSave postsSave = new PostsSave(mTitle, mContent, mListImgInfos, mTagsForDelete);
		FileUtil.saveFile(this, "postssave", postsSave);
    }
    
    /**
     * 返回按钮点击后处理的方法
     */
    @Override
	public void onBackPressed() {
		
		// super.onBackPressed is not called, so the page closes only through finish here or
		// through the save dialog's result.
		mTitle = mEtTitle.getText().toString();
		mContent = mEtContent.getText().toString();
		/**
		 * 判断草稿是否为空
		 */
		if(TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent) 
				&& (mListImgInfos==null || mListImgInfos.size() <= 1) && mTagsForDelete.size() <= 0){
			finish();
		}else{
			ActivityUtil.next(PublishPostsActivity.this, PostsSelectActivity.class, null, REQ_IF_SAVE);
		}

	}

	// 发表帖子的点击事件
	private void PublishTextAndPhotos() {

		mTitle = mEtTitle.getText().toString();
		mContent = mEtContent.getText().toString();
		// Validation order is title, then content, then at least one tag; the first failure shows
		// a toast and stops.
		if (TextUtils.isEmpty(mTitle)) {
			showToastMsg("亲，您还没有写帖子的标题哦！");
			return;
		}
		if (TextUtils.isEmpty(mContent)) {
			showToastMsg("亲，您还没有写帖子的内容哦！");
			return;
		}
		if(mTagsForDelete.size() == 0) {
			showToastMsg("亲，您没有选择标签");

    		return ;
    	} 
		
		// Each submit sends only the images uploaded by this submit.
		mImageSucecessList = null;
		// Two or more entries means index 0 is a real image, since the placeholder only ever sits
		// last; a list holding only the placeholder publishes straight away.
		if((mListImgInfos != null) && (mListImgInfos.size()>=2)){// 如果为addPhoto，就是为空
			
			mImageNumber = 0;//初始将编号设置0;
			photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath()); //递归上传第一张照片
		} else {
			
			PublishPosts();
		}
	}
	
	/**
	 * 上传文件到腾讯云
	 * @param filePath 
	 */
	public void photoUploadToTencentCloud(String filePath) {

		// Incremented before the dialog so the message is 1-based. After the increment it is the
		// index of the next entry, which the callbacks compare with size − 1 to decide what to do
		// next.
		mImageNumber++;
		showWaitDialog("正在上传第"+mImageNumber+"张照片");
		PhotoUploadTask mPhotoUploadTask = new PhotoUploadTask(filePath,new IUploadTaskListener(){

			@Override
			public void onUploadFailed(int arg0, String arg1) {
				
				// A failed upload does not stop the chain: it moves on to the next image, and that
				// image's URL is simply missing from mImageSucecessList.
				mhandler.post(new Runnable(){

					@Override
					public void run() {
						
						showWaitDialog("第" + mImageNumber + "张照片上传失败");
						LogUtil.e("==============="+"第"+mImageNumber+"张上传失败");
						//确认是否是九宫图的最有一张
						if(mImageNumber > mListImgInfos.size()-1){
							PublishPosts(); 
						}else if(mImageNumber == mListImgInfos.size()-1){
							//确认是否是九宫图的最有一张
							if(mListImgInfos.get(mListImgInfos.size()-1).getImgType().equals("image_in_memory")){
								photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
							}else{
								PublishPosts();
							}
						}else if(mImageNumber <  mListImgInfos.size()-1){
							photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
						}
					}
				});
			}

			@Override
			public void onUploadProgress(long arg0, long arg1) {
				
				LogUtil.e("arg0:"+arg0 + "arg1:" + arg1);
			}

			@Override
			public void onUploadStateChange(ITask.TaskState arg0) {
				
				
			}

			@Override
			public void onUploadSucceed(final FileInfo fileInfo) {
				
				mhandler.post(new Runnable(){

					@Override
					public void run() {
						
						//腾讯云上传需要
						if(mImageSucecessList == null){
							
							mImageSucecessList = new ArrayList<String>();
						}
						
						mImageSucecessList.add(fileInfo.url);
						showWaitDialog("第" + mImageNumber + "张照片上传成功");
						LogUtil.e("==============="+"第"+mImageNumber+"张上传成功"); 
						
						//确认是否是九宫图的最有一张
						if(mImageNumber > mListImgInfos.size()-1){
							PublishPosts(); 
						}else if(mImageNumber == mListImgInfos.size()-1){
							if(mListImgInfos.get(mListImgInfos.size()-1).getImgType().equals("image_in_memory")){
								photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
							}else{
								PublishPosts();
							}
						}else if(mImageNumber <  mListImgInfos.size()-1){
							photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
						}
					}
				});
			}
			
		});
		mPhotoUploadTask.setBucket(BizService.BUCKET);
		// A random UUID in the file id gives each upload a distinct remote name.
		mPhotoUploadTask.setFileId("test_fileId_"+ UUID.randomUUID());
		BizService.getInstance().getUploadManager().upload(mPhotoUploadTask);
	}
	
	/**
	 * 发送帖子的联网请求
	 */
	public void PublishPosts() {
		
		String imgs = "";
		// Joins the URLs with commas and drops the trailing one. Example: [u1, u2] → "u1,u2,". →
		// "u1,u2".
		if(mImageSucecessList!=null && mImageSucecessList.size()>0){
			
			 StringBuffer sb = new StringBuffer();// 拼接最终的字符串
	         for(int i=0;i<mImageSucecessList.size();i++)   
	         {   
	        	 
	             sb.append(mImageSucecessList.get(i));   // 获取到数组中的元素  
	             sb.append(",");  // 在元素后添加",",得到的字符串为"元素1,元素2,元素3,"   
	         }  
	         LogUtil.e("sb.toString()"+sb.toString());
	         imgs = sb.deleteCharAt(sb.length() - 1).toString();  //deleteCharAt(sb.length()-1)是去除最后添加的",", 再通过toString方法返回字符串
	         LogUtil.e("imgs:"+imgs);
		}
		String tagIDS = "";
		// Builds the tag ids comma-joined, with no separator before the first. indexOf returns the
		// first equal element, which decides where the separator goes. Example: ids 5 and 9 →
		// "5,9".
		for (Tag tag : mTagsForDelete) {

			int i = mTagsForDelete.indexOf(tag);
			if(i==0){
				
				tagIDS = tagIDS + tag.getId();
			}else{
				tagIDS = tagIDS + "," + tag.getId();
			}
			
        }
		
		// mTitle and mContent are the values read in PublishTextAndPhotos before the uploads
		// began.
		PublishPostsTasks publishPostsTasks = new PublishPostsTasks(tagIDS, this,//选择标签的id
				mTitle, mContent, imgs, "1",
				BuryUtil.getLocalIpAddress(BuryUtil.GetNetworkType(this),
						this));
		//定义响应的内容
		publishPostsTasks.setCallBack(new AbstractHttpResponseHandler<String>() {
			@Override
			public void onStart() {
				showWaitDialog("正在发送帖子内容，请稍后");
			}

			@Override
			public void onSuccess(String result) {

			
				showToastMsg("发帖成功");
				//发布成功后，删除序列化的文件。
				FileUtil.saveFile(PublishPostsActivity. this, "postssave", null);
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(int code, String error) {
				showToastMsg(error);
			}

			@Override
			public void onFinish() {
				// Runs after both success and failure, closing the dialog opened in onStart or
				// left from the uploads.
				hideWaitDialog();
			}
		});
		publishPostsTasks.send();
	}

}
