/*
 * Lets the user rate the foreman or measurer of one order stage and submit that rating. The order
 * id, node id and measure flag come from the intent and are mapped to a stage key. Two requests
 * are then sent: one loads the rating option groups and one loads the order detail with the
 * foreman profile, and both report to the shared loading layout. Moving the star bar swaps which
 * option group is shown, and checked options collect in a shared selection list. Submit turns the
 * selections, text, stars and diary flag into a request, sometimes after a confirm dialog. A
 * successful submit broadcasts an order refresh, closes the order detail screen, and then either
 * opens a returned page or finishes.
 */
package com.cylerio.zxsq.ui.activity.norder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.evaluation.EvaluationOption;
import com.cylerio.zxsq.http.bean.evaluation.NewScoreOptionItems;
import com.cylerio.zxsq.http.bean.norder.NewForeman;
import com.cylerio.zxsq.http.bean.norder.NewOrderDetail;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsResult;
import com.cylerio.zxsq.http.task.norder.GetOrderNewDetailTask;
import com.cylerio.zxsq.http.task.nsupervision.NewEvalutionSubmitTask;
import com.cylerio.zxsq.http.task.nsupervision.NewScoreOptionsTask;
import com.cylerio.zxsq.http.task.supervision.ComplaintsDataTask;
import com.cylerio.zxsq.listener.MyCheckBoxCheckedChangeListener;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.receiver.JpushReceiver;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsListActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsSucessActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyFlowLayout;
import com.cylerio.zxsq.widget.MyRatingBar;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;
import com.cylerio.zxsq.widget.dialog.ImageOneButtonDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/** 
 * 描述:   工长评论</br> 
 */
public class NewEvaluationActivity extends CopyOfBaseActivity {

	//缺项确认pattern
	//按住返回键确认dialog
	private final static int DIALOG_EVALUATION_CANCEL = 3;
	//打电话Dialog
	private final static int DIALOG_PHONE = 2;
	//提交后确认退出Dialog
	private final static int DIALOG_NO_CONTENT_SUBMIT = 4;	
	//提交后确认退出Dialog
	private final static int DIALOG_COMPLETE_NO_CONTENT_SUBMIT = 5;	
	//5星提交缺项确认Dialog
	private final static int DIALOG_SUBMIT_FIVE_START_CONTANTS_SHORT = 1;	
	
	//订单ID、阶段ID
	private String mOdersId,mNodeId;

	//工长头像
	private CircleImageView mCivHead;
	//头像下级描述
	private TextView mTvRatingStarInfo;
	//工长手机号
	private ImageView mIvPhone;
	//评分
	private RatingBar mRbScore;
	//评分
	private TextView mTvScore;
	//评论流式布局MyFlowLayout
	private MyFlowLayout mMyFlowLayout;
	//评论容器
	private LinearLayout mLlContainerOption,mLlOptionAndContent;
	//工长名字
	private TextView mTvName;
	//接单量
	private TextView mTvForemanInfo;
	//评论星级
	private MyRatingBar mRbGradeScore;
	//提交按钮
	private Button btnSubmit;
	//评价框
	private EditText mEtContent;
	//自定义Dialog
	private CommonAlertDialog mCommonAlertDialog;
	//评论分数选项items
	private List<EvaluationOption> mScoreOptionListOne,mScoreOptionListTwo,mScoreOptionListThree;
	//星数
	private float star=0;
	/**
	 * Star count read from the rating bar in submit. The success handler compares this field, not
	 * the clamped parameter, against 3.0, and the five-star confirm dialog resends it.
	 */
	private float mRank;
	//评论内容
	private String mContent;
	//评论类型
	private String mStage ;
	/**
	 * "1" when the diary sync box is checked at submit time, otherwise "0"; it is sent as is.
	 */
	private String mDiaryAsync;
	//工长信息实体类
	private NewForeman mForeman;
	/**
	 * Taken from mForeman in submit and kept in a field so the five-star confirm dialog can resend
	 * the same values without rebuilding them.
	 */
	private String mForemanId ;
	/**
	 * Site id of the current city, read in submit for the same resend reason as the foreman id.
	 */
	private String mSiteId ;
	/**
	 * Comma-joined reason ids of the selected options, rebuilt from empty on every submit.
	 */
	private StringBuffer mReasonId ;
	private TextView tv_comment_foreman, tv_foreman_lose;
	/**
	 * True for a measuring-stage rating. It is set from the intent, or forced when no node id
	 * arrives, and it drives the stage key, the title, the complaint button and how option groups
	 * react to rating changes.
	 */
	private boolean mMeasureEvaluation;
	private TextView mPleaseEvaluationTips;
	/**
	 * Previous star value. It starts at -4, so a value below zero means no rating yet, and it is
	 * used to rebuild the option list only when the rating crosses the 3-star line.
	 */
	private float mLastRating;
	/**
	 * Set on the first rating change in measure mode, so the measure option list is built once and
	 * later star changes keep the user's checked options.
	 */
	private boolean mNotFirstDispaly;
	/**
	 * Reason ids wrapped in square brackets, for example [12,15], or [] when nothing usable is
	 * selected.
	 */
	private String mReasonIdJson;
	/**
	 * First item of the third option group; its tips and button texts feed the short five-star
	 * confirm dialog.
	 */
	private EvaluationOption mEvaluationTips;
	/**
	 * Custom prompt for a short five-star comment. The confirm dialog is shown only when this and
	 * both button texts are non-empty.
	 */
	private String mDialogTips;
	private String mDialogButtonLeft;
	private String mDialogButtonRight;
	private CheckBox mCbDiaryAsync;
	private LinearLayout mLlDiaryAsync;
	/**
	 * Formatter for the foreman score, created on first use and reused afterwards.
	 */
	private DecimalFormat mDf;
	//选中的item
	private ArrayList<EvaluationOption> mSelectedOptions;
	/**
	 * Both network requests report their loading, success, empty and failure states here, and its
	 * reload action retries both.
	 */
	private DataLoadingLayout mDataLoadingLayout;
	private CommonActionBar mCommonActionBar;
	/**
	 * initActionBar reads mMeasureEvaluation and mNodeId, so getIntentExtra must already have set
	 * them. The two requests are sent back to back and may complete in either order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
		initViews();
		httpRequestQueryScoreOption();
		//获取工长信息
		httpGetForemanInfo();
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_new_evaluation;
	}

	/**
	 * A missing or empty node id is treated as a measure rating. getState runs last because it
	 * depends on both fields set here.
	 */
	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		//订单ID,阶段Id,是否是量房评论
		mOdersId = getIntent().getStringExtra("order_id");
		mNodeId = getIntent().getStringExtra("node_id");
		mMeasureEvaluation = getIntent().getBooleanExtra("is_measure", false);
		if(TextUtils.isEmpty(mNodeId)){
			mMeasureEvaluation = true;
		}
		//获取状态
		getState();
				
	}

	/**
	 * Title rule: for a stage rating, the node name returned by Util has 阶段 removed and is trimmed
	 * before 评价 is appended. Measure mode, an empty node id or "0" gives 量房评价.
	 */
	private void initActionBar(){
		
		mDataLoadingLayout = (DataLoadingLayout)findViewById(R.id.data_load_layout);
		// Reload repeats both requests, because either one can leave the layout in its failed
		// state.
		mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(ClassName, "load") {
			
			@Override
			public void myOnClick(View v) {
				//请求评论选项
				httpRequestQueryScoreOption();
				//初始化工长信息
				httpGetForemanInfo();
			}
		});
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		//来源
		String evaluationSource = "" ;
		if( !mMeasureEvaluation && !TextUtils.isEmpty(mNodeId) && !mNodeId.equals("0")){
			evaluationSource = Util.getNodeNameById(mNodeId).replace("阶段", "").trim();
		}else{
			evaluationSource = "量房";
		}
		mCommonActionBar.setActionBarTitle(evaluationSource + "评价");
		// The back arrow goes through the same leave confirmation as the hardware back key; the
		// screen only finishes from that dialog's negative button.
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goback") {
			@Override
			public void myOnClick(View v) {				
				showHelpAlertDialog(getTxtString(R.string.txt_evaluation_back_tips), getTxtString(R.string.txt_no), getTxtString(R.string.txt_yes), DIALOG_EVALUATION_CANCEL);
			}
		});
		
		// The complaint button exists only for measure ratings. It sends the complaint node id
		// that Util looks up for the label 跪求好评.
		if(mMeasureEvaluation){
			mCommonActionBar.setRightTxtBtn(R.string.txt_complaints, new MyOnClickListener(ClassName, "complaint") {
				@Override
				public void myOnClick(View v) {
					
					httpRequestComplaintsInfo(mOdersId, Util.getIdByComplaintsName("跪求好评"));
				}
			});
		}
	}
	
	/**
	 * 请求投诉返回数据
	 * @param ordersId 订单ID
	 * @param disputeNodeId 投诉阶段
	 */
	private void httpRequestComplaintsInfo(final String ordersId, final String disputeNodeId){
		
		ComplaintsDataTask task = new ComplaintsDataTask(ClassName, ordersId, disputeNodeId);
		// A non-null dispute id means a complaint already exists, so the success screen opens with
		// its question and reason. Otherwise the complaint list opens with the order and node ids.
		task.setCallBack(new AbstractHttpResponseHandler<ComplaintsResult>() {

			@Override
			public void onSuccess(ComplaintsResult result) {
				Bundle bd = new Bundle();
				//已经投诉
				if( result != null && result.getDispute_id() != null){
					bd.putString("complaints_question_name", result.getQuestion());
					bd.putString("complaints_reason_name", result.getReason());
					ActivityUtil.next(NewEvaluationActivity.this, ComplaintsSucessActivity.class, bd, -1);
				}else{
					bd.putString("dispute_node_id", disputeNodeId);
					bd.putString("order_id", ordersId);
					ActivityUtil.next(NewEvaluationActivity.this, ComplaintsListActivity.class, bd, -1);							
				}

			}

			@Override
			public void onFailure(int code, String error) {
				showToastMsg(error);
				
			}
			
			@Override
			public void onStart() {
				super.onStart();
				// The wait dialog opened here is closed in onFinish, which runs after success or
				// failure.
				showWaitDialog(getResources().getString(R.string.txt_on_waiting));
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				hideWaitDialog();
			}
			
		});
		task.send();
		
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews(){
		
		tv_comment_foreman = (TextView) findViewById(R.id.tv_comment_foreman);
		tv_foreman_lose = (TextView) findViewById(R.id.tv_foreman_lose);
		
		mCivHead= (CircleImageView) findViewById(R.id.iv_head);
		
		mTvRatingStarInfo = (TextView) findViewById(R.id.tv_rating_info);
		
		mIvPhone= (ImageView) findViewById(R.id.iv_phone);
		
		mTvName= (TextView) findViewById(R.id.tv_name);
		
		mTvForemanInfo= (TextView) findViewById(R.id.tv_foreman_info);
	
		mRbScore= (RatingBar) findViewById(R.id.rb_score);
		
		mTvScore= (TextView) findViewById(R.id.tv_score);
	
		mMyFlowLayout = (MyFlowLayout) findViewById(R.id.my_flow_layout);
		
		mRbGradeScore = (MyRatingBar) findViewById(R.id.rb_my_grade_score);
		
		mLlContainerOption= (LinearLayout) findViewById(R.id.ll_content_container);
		
		mLlOptionAndContent= (LinearLayout) findViewById(R.id.ll_evaluation_options_and_content);
	
		mEtContent = (EditText) findViewById(R.id.et_evaluation);
	
		mPleaseEvaluationTips = (TextView) findViewById(R.id.tv_please_evaluation_tips);
		
		mCbDiaryAsync= (CheckBox) findViewById(R.id.cb_diary_async);
		
		mLlDiaryAsync= (LinearLayout) findViewById(R.id.ll_diary_async);
		
		// Tapping anywhere in the row flips the checkbox; submit reads only the checkbox state.
		mLlDiaryAsync.setOnClickListener(new MyOnClickListener(ClassName, "asyncDiary") {
			@Override
			public void myOnClick(View v) {
				mCbDiaryAsync.setChecked(!mCbDiaryAsync.isChecked());
			}
		});
		// The confirm dialog opens only once the foreman is loaded and has a mobile number. The
		// call itself is placed from the dialog's negative button.
		mIvPhone.setOnClickListener(new MyOnClickListener(ClassName,"callphone") {
			@Override
			public void myOnClick(View v) {
				//有号码时弹出拨号确认
				if( mForeman != null && !TextUtils.isEmpty(mForeman.getMobile()))
					//拨打电话
					showHelpAlertDialog(getTxtString(R.string.txt_warm_tips_01), getTxtString(R.string.txt_cancel), getTxtString(R.string.txt_call), DIALOG_PHONE);
			}
		});
					
		
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(new MyOnClickListener(ClassName, "submit") {
			
			@Override
			public void myOnClick(View v) {
				//提交评论
				submit();
			}
		});
		
		//初始化
		mRbGradeScore.setRating(-4.0f);
		// Starting below zero ensures that the first non-measure rating change always builds a
		// group: a rating of 3 or less matches the "less than 0" test, and a higher rating matches
		// "previous 3 or less".
		mLastRating = -4.0f;
		// The options and comment box stay hidden until the first star is chosen.
		mPleaseEvaluationTips.setVisibility(View.VISIBLE);
		mLlOptionAndContent.setVisibility(View.GONE);
				
		// Label buckets: up to 1 uses the one-star text, above 1 up to 2 the two-star text, and so
		// on. For example, 3.5 gets the four-star text, and anything above 4 gets the five-star
		// text.
		mRbGradeScore.setOnRatingBarChangeListener(new MyRatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(MyRatingBar v, float rating,
					boolean fromUser) {
				LogUtil.e("rating:"+rating);
				//设置评论星级
				star=rating;
				//设置可见
				mPleaseEvaluationTips.setVisibility(View.GONE);
				
				mLlOptionAndContent.setVisibility(View.VISIBLE);
				//评价提示
				if(rating<=1){
					mTvRatingStarInfo.setText(getTxtString(R.string.txt_one_start));
				}else if(rating<=2){
					mTvRatingStarInfo.setText(getTxtString(R.string.txt_two_start));
				}else if(rating<=3){
					mTvRatingStarInfo.setText(getTxtString(R.string.txt_three_start));
				}else if(rating<=4){
					mTvRatingStarInfo.setText(getTxtString(R.string.txt_four_start));
				}else if(rating>4){
					mTvRatingStarInfo.setText(getTxtString(R.string.txt_five_start));
				}
				
				//量房评论
				if(mMeasureEvaluation){
					
					// In measure mode only the first change builds group one; later star changes
					// keep both the list and the selections.
					if(!mNotFirstDispaly){
						mNotFirstDispaly = true;
						//清空选中的ITEM
						clearSelected();
						//清空FlowLayout
						mMyFlowLayout.removeAllViews();
						//添加mScoreOptionListOne
						initCreateOptionView(mScoreOptionListOne);
					}
					
					
				}else{
					
					// Trace for a stage rating: starting at -4, a rating of 2 builds group one.
					// Moving to 4 switches to group two and clears the selections. Moving to 5
					// keeps everything, and moving back to 3 rebuilds group one.
					if( rating <= 3.0){
						if(mLastRating>3.0|| mLastRating<0){
							
							//清空选中的ITEM
							clearSelected();
							//清空FlowLayout
							mMyFlowLayout.removeAllViews();
							//添加mScoreOptionListOne
							initCreateOptionView(mScoreOptionListOne);
						}

					}else if( rating > 3.0 &&  mLastRating <= 3.0){
						
						//清空选中的ITEM
						clearSelected();
						//清空FlowLayout
						mMyFlowLayout.removeAllViews();
						//添加mScoreOptionListTwo
						initCreateOptionView(mScoreOptionListTwo);
					}
				}
				// Stored after any rebuild so the next change compares against this value.
				mLastRating = rating;
			}
		});
	}
	
	/**
	 * 清除选中的选项
	 */
	public void clearSelected(){
		// Creates the list lazily so callers can clear it before any option has been checked.
		if( mSelectedOptions == null){
			mSelectedOptions = new ArrayList<EvaluationOption>();
		}
		//清空选中的ITEM
		mSelectedOptions.clear();
	}
	/**
	 * 根据评论结果动态添加评论选项
	 * @param scoreOptions 评论选项
	 */
	@SuppressLint("InflateParams") private void initCreateOptionView(List<EvaluationOption> scoreOptions) {
		
		// A null or empty group leaves the flow layout empty, since callers remove all views
		// first.
		if(scoreOptions == null || scoreOptions.size() <= 0){
			return;
		}
		for (EvaluationOption scoreOption : scoreOptions) {
			// The item is inflated without a parent, so margin layout params are supplied
			// explicitly when it is added to the flow layout.
			RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.adapter_evaluation_option, null);
			ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			mMyFlowLayout.addView(view, mlp);
			CheckBox cbName= (CheckBox) view.findViewById(R.id.cb_option_name);
			cbName.setText(scoreOption.getDisplay());
			// The tag carries the option so the listener can tell which option changed.
			cbName.setTag(scoreOption);
			cbName.setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(ClassName, "clickItemOption") {
				
				@Override
				public void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if( isChecked ){
						buttonView.setTextColor(getResources().getColor(R.color.color_ff6c38));
						
						EvaluationOption option = (EvaluationOption) buttonView.getTag();
						// Options with no reason id still change colour but never enter the
						// selection list. They therefore do not reach the request or affect the
						// low-rating dialog after submit.
						if( option != null && !TextUtils.isEmpty(option.getReason_id())){
							
							if( mSelectedOptions == null)
								mSelectedOptions = new ArrayList<EvaluationOption>();
							
							mSelectedOptions.add(option);
						}
					}else{
						buttonView.setTextColor(getResources().getColor(R.color.color_999999));
						EvaluationOption option = (EvaluationOption) buttonView.getTag();
						//移除集合中的选项
						if( option != null && mSelectedOptions != null && mSelectedOptions.size() > 0)
							mSelectedOptions.remove(option);
					}
					//遍历集合输出LOG
					if( mSelectedOptions != null && mSelectedOptions.size() > 0){
						for (EvaluationOption option : mSelectedOptions) {
							if( option != null)
								LogUtil.e("选中的id:" + option.getReason_id() + "     ");
						}
					}
				}
			});
		}
	}
	
	
	/**
	 * 初始化工长信息
	 */
	private void httpGetForemanInfo() {
		
		// If this succeeds without a foreman, the empty view shows and mForeman stays null, so
		// submit returns without doing anything.
		GetOrderNewDetailTask task = new GetOrderNewDetailTask(NewEvaluationActivity.this, mOdersId);
		task.setCallBack(new AbstractHttpResponseHandler<NewOrderDetail>() {

			@Override
			public void onSuccess(NewOrderDetail result) {
				// Success is shown before the content is checked, so a missing foreman then
				// switches the layout to its empty view.
				mDataLoadingLayout.showDataLoadSuccess();
				if (result != null && result.getForeman() != null) {
					mForeman = result.getForeman();
					// 初始化工长信息
					initForemanData(mForeman);
				} else {
					mDataLoadingLayout.showDataEmptyView();
				}
			}

			@Override
			public void onFailure(int code, String error) {
				mDataLoadingLayout.showDataLoadFailed(error);
			}

			@Override
			public void onStart() {
				super.onStart();
				mDataLoadingLayout.showDataLoading();
			}
			
		});
		task.send();
	}
	
	/**
	 * 请求评论选项
	 */
	private void httpRequestQueryScoreOption() {

		NewScoreOptionsTask task = new NewScoreOptionsTask(this, mStage, mOdersId);
		task.setCallBack(new AbstractHttpResponseHandler<NewScoreOptionItems>() {

			@Override
			public void onSuccess(NewScoreOptionItems result) {
				// This callback and the foreman request's callbacks both switch
				// mDataLoadingLayout, each at the moment it arrives.
				mDataLoadingLayout.showDataLoadSuccess();
				if (result != null && result.getItems() != null) {
					// Group 0 is shown for ratings of 3 or less and for measure ratings, group 1
					// for ratings above 3, and only the first item of group 2 is read, for dialog
					// texts. Groups absent from the response leave their fields unchanged.
					List<List<EvaluationOption>> optionGroups = result.getItems();
					if (optionGroups.size() > 0) {
						mScoreOptionListOne = optionGroups.get(0);
					}
					if (optionGroups.size() > 1) {
						mScoreOptionListTwo = optionGroups.get(1);
					}
					if (optionGroups.size() > 2) {
						mScoreOptionListThree = optionGroups.get(2);
						// Dialog texts are taken only when a third group exists; otherwise the
						// short five-star comment submits directly.
						setDialogTips();
					}
				}
			}

			@Override
			public void onFailure(int code, String error) {
				mDataLoadingLayout.showDataLoadFailed(error);
			}

			@Override
			public void onStart() {
				super.onStart();
				mDataLoadingLayout.showDataLoading();
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
		task.send();
	}
	
	@SuppressLint("InflateParams")
	private void initForemanData(NewForeman result) {
		// Role "1" switches the headings, hint and prompt to measurer wording; any other role
		// keeps the layout's text.
		if (result != null && !TextUtils.isEmpty(result.getRole())) {
			if (result.getRole().equals("1")) {
				tv_comment_foreman.setText("评价测量师");
				tv_foreman_lose.setText("请指出测量师的不足");
				mEtContent.setHint("来段20字以上的评价吧！让测量师在下个阶段更用心的为您施工！");
				mPleaseEvaluationTips.setText("请对测量师的服务进行评价");
			}
		}
		
		if(result!=null)
		ImageLoader.getInstance().displayImage(result.getAvatar_img(), mCivHead, ImageLoaderOptions.optionsUserHeader);
		mTvName.setText(result.getReal_name());
		//是否实名认证
		Drawable drawable = getResources().getDrawable(R.drawable.icon_rz);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		// The badge needs bounds set first, because setCompoundDrawables draws using the
		// drawable's own bounds.
		if(result.getIs_sign().equals("1")){
			mTvName.setCompoundDrawables(null, null, drawable, null);
		}else{
			mTvName.setCompoundDrawables(null, null, null, null);
		}
		
		//工长信息
		SpannableStringBuilder forenmanInfo = new SpannableStringBuilder();
		//拼接工地数
		if( !TextUtils.isEmpty(result.getCase_num()) && !result.getCase_num().equals("0")){
			forenmanInfo.append(Html.fromHtml("<font color='#ff6c38' >"+result.getCase_num()+"</font><font color = '#808080'> 工地</font>"));
		}
		//拼接工龄
		if( !TextUtils.isEmpty(result.getWork_age()) && !result.getWork_age().equals("0")){
			if( !TextUtils.isEmpty(forenmanInfo.toString())){
				//分割线
				forenmanInfo.append(Html.fromHtml("<font color='#cccccc' > | </font>"));
			}
			forenmanInfo.append(Html.fromHtml("<font color='#ff6c38' >"+result.getWork_age()+"年</font><font color = '#808080'> 工龄</font>"));
		}
		
		//拼接预约量
		if( !TextUtils.isEmpty(result.getAccept_num()) && !result.getAccept_num().equals("0")){
			if( !TextUtils.isEmpty(forenmanInfo.toString())){
				//分割线
				forenmanInfo.append(Html.fromHtml("<font color='#cccccc' > | </font>"));
			}
			forenmanInfo.append(Html.fromHtml("<font color='#ff6c38' >"+result.getAccept_num()+"</font><font color = '#808080'> 预约</font>"));
			
		}
		
		//工长信息展示
		UiUtil.setTvContent(mTvForemanInfo, forenmanInfo.toString());
		// toString drops the colour spans, so the styled builder is set afterwards whenever there
		// is any text.
		if( !TextUtils.isEmpty(forenmanInfo.toString())){
			mTvForemanInfo.setText(forenmanInfo);
		}
		
		// Score rules: a value of 0 or below, or above 5, shows as 5.0. For example, "4.56" is
		// formatted to "4.6", which sets both the bar and "4.6分", and an empty score also shows
		// 5.0.
		if( !TextUtils.isEmpty(result.getScore())){
			float score ;
			try {
				score = Float.valueOf(result.getScore());
				if (score<= 0) {
					score = 5.0f;
				}
				if (score > 5) {
					score = 5.0f;
				}
				if(mDf == null){
					// Locale.US fixes '.' as the decimal separator, so Float.valueOf can parse the
					// formatted text back.
					mDf = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
				}
				String strScore = mDf.format(score);
				mRbScore.setRating(Float.valueOf(strScore));
				mTvScore.setText(strScore+"分");
			} catch (NumberFormatException e) {
				// An unparsable score is reported to the monitor and shown as 5.0.
				MonitorUtil.monitor(ClassName, "5", ClassName + ":工长评分转换异常");
				mRbScore.setRating(5.0f);
				mTvScore.setText("5.0分");
				e.printStackTrace();
			}
		}else{
			mRbScore.setRating(5.0f);
			mTvScore.setText("5.0分");
		}
	}
	
	/**
	 * 如果有返回值则使用返回值
	 */
	public void setDialogTips(){
		//第三组选项不为空并且有数据
		if(mScoreOptionListThree != null && mScoreOptionListThree.size() > 0){
			mEvaluationTips = mScoreOptionListThree.get(0);
			//提示选项不为空
			if(mEvaluationTips != null){
				if(!TextUtils.isEmpty(mEvaluationTips.getTips())){
					mDialogTips = mEvaluationTips.getTips();
				}
				if(!TextUtils.isEmpty(mEvaluationTips.getButton_left())){
					mDialogButtonLeft = mEvaluationTips.getButton_left();
				}
				if(!TextUtils.isEmpty(mEvaluationTips.getButton_right())){
					mDialogButtonRight = mEvaluationTips.getButton_right();
				}
			}
		}
	}
	
	/**
	 * 获取string.xml中定义的字符串
	 * @param resId 从string.xml中获取的id值
	 * @return String 字符串
	 */
	public String getTxtString(int resId){
		return getResources().getString(resId);
	}
	
	private void submit() {
		
		// Nothing is sent and no message is shown while the foreman has not loaded.
		mContent= mEtContent.getText().toString().trim();
		//星数
		mRank = mRbGradeScore.getRating();
		LogUtil.e("mRank:"+mRank);
		if( mForeman == null){
			return;
		}
		mForemanId = mForeman.getForeman_id();
		SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
		mSiteId = siteInfo.getSite_id();
		mReasonId = new StringBuffer();
		
		// Example: selected options with ids 12 and 15 give "12,15" and then "[12,15]"; no
		// selection gives "[]".
		if( mSelectedOptions != null && mSelectedOptions.size()>0){
			for (EvaluationOption option : mSelectedOptions) {
				if( option != null  && !TextUtils.isEmpty(option.getReason_id())){
					if( !TextUtils.isEmpty(mReasonId.toString()) )//添加逗号分隔符
						mReasonId.append(",");
					mReasonId.append(option.getReason_id());
				}
			}
		}else{
			mReasonId.append("");
		}
		mReasonIdJson = "["+mReasonId.toString()+"]";
		LogUtil.e("mReasonId:"+mReasonIdJson);
		
		if(mCbDiaryAsync.isChecked()){
			mDiaryAsync = "1";
		}else{
			mDiaryAsync = "0";
		}
		// An empty comment never submits. Node "5" uses the completion wording; in both dialogs
		// the positive button returns to editing and the negative button finishes the screen.
		if(TextUtils.isEmpty(mContent)){
			//阶段ID为5时使用竣工评价提示
			if (!TextUtils.isEmpty(mNodeId) && mNodeId.equals("5")) {
				showHelpAlertDialog(getTxtString(R.string.txt_complete_evaluation_submit_tips), getTxtString(R.string.txt_continue_evaluation), getTxtString(R.string.txt_next_time_evaluation), DIALOG_COMPLETE_NO_CONTENT_SUBMIT);
			}else{
				showHelpAlertDialog(getTxtString(R.string.txt_evaluation_submit_tips), getTxtString(R.string.txt_continue_evaluation), getTxtString(R.string.txt_next_time_evaluation), DIALOG_NO_CONTENT_SUBMIT);
			}
		}else {
			//5星而且评论小于20字
			if(mRank>=5 && mContent.length()<20){
				// 有定制提示时弹出确认，否则直接提交
				if( !TextUtils.isEmpty(mDialogTips) && !TextUtils.isEmpty(mDialogButtonLeft) && !TextUtils.isEmpty(mDialogButtonRight)){
					showHelpAlertDialog(mDialogTips, mDialogButtonLeft, mDialogButtonRight, DIALOG_SUBMIT_FIVE_START_CONTANTS_SHORT);
				}else{
					httpRequestSubmit(mForemanId, mSiteId, mReasonIdJson.toString(), mOdersId, mContent, mRank, mStage, mDiaryAsync);
				}
			}else{
				httpRequestSubmit(mForemanId, mSiteId, mReasonIdJson.toString(), mOdersId, mContent, mRank, mStage, mDiaryAsync);
			}
		}
	}
	
	/**
	 * 提交评论
	 * @param store_id 工长ID
	 * @param site_id 
	 * @param reason_id 原因ID
	 * @param order_id 订单ID
	 * @param content 评论内容
	 * @param rank 星级
	 * @param stage 评论阶段
	 * @param isDiaryAsync 是否同步到日记
	 */
	private void httpRequestSubmit(final String store_id, final String site_id, final String reason_id, 
			final String order_id, final String content, float rank, final String stage, final String isDiaryAsync){
		// The bar value is capped at 5 before sending. It is sent as text via float concatenation,
		// so 5 becomes "5.0".
		if(rank>5){
			rank = 5;
		}
		LogUtil.e("rank:"+rank);
		NewEvalutionSubmitTask task = new NewEvalutionSubmitTask(ClassName, store_id, site_id, order_id, reason_id, rank+"", stage, content, isDiaryAsync);
		task.setCallBack(new AbstractHttpResponseHandler<String>() {
			@Override
			public void onSuccess(final String result) {
				if( mSelectedOptions == null )
					mSelectedOptions = new ArrayList<EvaluationOption>();
				
				// A rating of 3 or less, or any selected reason, shows an image dialog, and
				// updateInfo runs only from its button. Otherwise a toast is shown, the
				// notification kept for this order is cleared, and updateInfo runs at once.
				if( mRank <= 3.0f || mSelectedOptions.size() > 0){
					final ImageOneButtonDialog dialog=new ImageOneButtonDialog(NewEvaluationActivity.this,798,990);
					dialog.setImage(R.drawable.commit_evaluation_img);
					dialog.setOnImageButtonClickListener(new ImageOneButtonDialog.OnImageButtonClickListener() {
						@Override
						public void onButtonClick() {
							
							Cv2Util.getCvUtil().cvPush(ClassName, "badEvaluateAlert");
							updateInfo(result);
							dialog.dismiss();
						}
					});
					dialog.show();
				}else{
					showToastMsg("评价成功");
					JpushReceiver.clearNotifaction(NewEvaluationActivity.this, mOdersId);
					updateInfo(result);
				}
			}

			@Override
			public void onFailure(int code, String error) {
				showToastMsg(error);
			}
			
			@Override
			public void onStart() {
				super.onStart();
				LogUtil.d("onStart");
				showWaitDialog(getResources().getString(R.string.txt_on_waiting));
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				hideWaitDialog();
			}
			
		});
		task.send();
	}
	
	/**
	 * 更新订单状态
	 */
	private void updateInfo(String result){
		// The broadcast tells listeners to refresh orders, and the order detail screen is closed
		// so it will not show stale state.
		BroadCastManager.sendBroadCast(NewEvaluationActivity.this, "action_order_refresh");
		ZxsqActivityManager.getInstance().finishActivity(NewOrderDetailActivity.class);
		try {
			//返回结果带url时跳转网页，否则关闭页面
			JSONObject jsonObject = new JSONObject(result);
			String title = jsonObject.optString("title");
			String url = jsonObject.optString("url");
			if( !TextUtils.isEmpty(url) ){
				ActivityUtil.switchHzone(NewEvaluationActivity.this, url, "", title, "false", "true", "false", "", true);
			}else{
				finish();
			}
		} catch (Exception e) {
			MonitorUtil.monitor(ClassName, "3", ClassName + ":工长评价提交异常");
			finish();
		}
	}
	
	/**
	 * 获取类型
	 */
	private void getState() {
		// Mapping: node 1 to start, 2 to water, 3 to wood, 4 to oil_paint and 5 to done. Measure
		// mode, an empty id and any other number give measure.
		if (mMeasureEvaluation ) {
			mStage = "measure";
		} else if( ! TextUtils.isEmpty(mNodeId)){
			switch (Integer.valueOf(mNodeId)) {
				case 1:
					mStage = "start";
					break;
				case 2:
					mStage = "water";
					break;
				case 3:
					mStage = "wood";
					break;
				case 4:
					mStage = "oil_paint";
					break;
				case 5:
					mStage = "done";
					break;
				default:
					mStage = "measure";
					break;
			}
		}else{
			mStage = "measure";
		}
	}

	/**
	 * 友好提示对话框
	 * @param strMessage 提示内容
	 * @param strPositive 确认文字
	 * @param strNegative 取消文字
	 * @param Which 那个对话框的标识
	 */
	private void showHelpAlertDialog(String strMessage, String strPositive, String strNegative, final int Which) {
		
		// The dialog comes from CommonAlertDialog.getInstance. Phone and leave dialogs use button
		// size 16, and the submit-related ones use 14.
		mCommonAlertDialog = CommonAlertDialog.getInstance(NewEvaluationActivity.this);
		mCommonAlertDialog.setTitle(R.string.txt_warm_tips);
		mCommonAlertDialog.setMessage(strMessage);
		if( Which == DIALOG_PHONE || Which == DIALOG_EVALUATION_CANCEL){
			mCommonAlertDialog.setBtnTextSize(2, 16);
		}else{
			mCommonAlertDialog.setBtnTextSize(2, 14);
		}
		//继续/取消
		mCommonAlertDialog.setPositiveButton(strPositive, new MyOnClickListener(ClassName, "positive") {
			
			@Override
			public void myOnClick(View v) {
				if( mCommonAlertDialog != null )
					mCommonAlertDialog.dismiss();
				mCommonAlertDialog = null;
			}
		});
		//离开/确定
		mCommonAlertDialog.setNegativeButton(strNegative, new MyOnClickListener(ClassName, "negative") {
			
			@Override
			public void myOnClick(View v) {
				//5星提交
				if( Which == DIALOG_SUBMIT_FIVE_START_CONTANTS_SHORT ){
					// Resends the values submit saved in fields, so they match what the user
					// confirmed.
					httpRequestSubmit(mForemanId, mSiteId, mReasonIdJson.toString(), mOdersId, mContent, mRank, mStage, mDiaryAsync);
				}else if(Which == DIALOG_PHONE){
					Util.callPhone(NewEvaluationActivity.this, mForeman.getMobile());
				}else{
					finish();
				}
				mCommonAlertDialog.dismiss();
				mCommonAlertDialog = null;
			}

		});
		mCommonAlertDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A zero repeat count means holding the back key opens the dialog only once; other keys
		// keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			showHelpAlertDialog(getTxtString(R.string.txt_evaluation_back_tips), getTxtString(R.string.txt_no), getTxtString(R.string.txt_yes), DIALOG_EVALUATION_CANCEL);
			
			return true;
		}
		return super.onKeyDown(keyCode, event); 
	}

}
