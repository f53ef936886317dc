/*
 * Shows the detail page of one construction site. It fetches a SolutionDetail for the showcase id
 * taken from the intent, then fills the header, the foreman summary, the stage timeline, the
 * latest owner comment and a strip of the foreman's other sites. After each successful response it
 * sends two follow-up requests, one for acceptance reports and one for quotation data, both keyed
 * by the order id from that response. onCreate binds the action bar and views before the first
 * request, so the response callbacks can write to them. Clicks lead to share, comments, quotation
 * list, check reports, foreman detail, image browsing and appointment, and onNewIntent reloads the
 * page for a new showcase id.
 */
package com.cylerio.zxsq.ui.activity.solution;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.Ajax;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.norder.order.NewOrder;
import com.cylerio.zxsq.http.bean.nsupervision.CheckReport;
import com.cylerio.zxsq.http.bean.nsupervision.CheckReportItem;
import com.cylerio.zxsq.http.bean.quotation.SearchStateInfo;
import com.cylerio.zxsq.http.bean.solution.SolutionComment;
import com.cylerio.zxsq.http.bean.solution.SolutionDetail;
import com.cylerio.zxsq.http.bean.solution.SolutionStageDetail;
import com.cylerio.zxsq.http.task.solution.ConstructionVisitTask;
import com.cylerio.zxsq.http.task.solution.GetAcceptanceReportListTask;
import com.cylerio.zxsq.http.task.solution.SolutionDetailTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.BaseFragmentActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanListActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity;
import com.cylerio.zxsq.ui.adapter.solution.ForemanOtherSiteAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.DistanceUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.analytics.AnalyticsUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyItemDecoration;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;
import com.cylerio.zxsq.widget.scrollview.ScrollviewImageZoom;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 *   工地详情
 */
public class NewSolutionDetailActivity extends BaseFragmentActivity implements ScrollviewImageZoom.ScrollViewListener {

    public static final int REQ_VISIT = 3;
    /**
     * Message code that the handler from setHandler turns into opening the image browser. Stage
     * image clicks post it with the stage's image list as msg.obj.
     */
    public static final int WAHT_IMAGE = 1;
    /**
     * Key under which the share screen receives the showcase id. getIntentExtra and onNewIntent
     * read the same literal key "showcase_id".
     */
    public static final String PARAME_SHOW_CASE_ID_KEY = "showcase_id";
    private DataLoadingLayout mDataLoadingLayout;
    private TextView mTvDistance, mTvStyle, mTvCommentNum, mTvPhone,
            mTvTime, mTvForemanName, mTvSolutionName, mTvContent;
    /**
     * Last non-null detail from a successful load. It is stored before initHeaderData runs, and
     * onScrollChanged reads its housing name once the user scrolls past the header.
     */
    protected SolutionDetail mSolutionDetail;
    private ScrollviewImageZoom mScrollView;
    private CommonActionBar mCommonActionBar;
    /**
     * Sent with every detail request. It starts from the intent and is replaced by onNewIntent and
     * by clicks on the other-sites strip before the page is relaunched.
     */
    protected String mShowcaseId;
    /**
     * mForemanId starts from the "order_company_id" extra, and initHeaderData overwrites it and
     * mForemanName on each load. mOrderId is set only at the end of a successful non-null load, so
     * the click handlers send null until then.
     */
    private String mForemanId, mForemanName, mOrderId;
    private CircleImageView mForemanHead;
    private CircleImageView mCvHead;
    private TextView mTvVisitCount;
    private View mViewComment, mBaojia;
    private TextView mTvStageComment;
    private ImageView mHeadBg;
    private RatingBar mRbScore;
    private TextView mTvUserAddress;
    private TextView mTvUserStage;
    /**
     * The value "1" means the foreman's appointments are full; construction() branches on it. It
     * starts from the intent and is replaced by the response only when the response carries a
     * non-empty value.
     */
    private String mIs_max;
    /**
     * Decides the full-appointment dialog's positive action: broadcast to the order process and
     * finish, or close the foreman list.
     */
    private boolean mIsOrderProcrss;
    /**
     * Static, so every instance of this activity shares one counter. initHeaderData sets it from
     * visit_num and the visit request increments it.
     */
    public static int visitNum;
    private boolean mVisit;
    /**
     * Replaced only when the report request returns a non-empty list, so an empty result keeps the
     * list from an earlier load.
     */
    private List<CheckReport> mCheckedReportList;
    private NewOrder mOrder;

    private Drawable mDrawable;
    private FrameLayout mFlContainer;

    private LatLng mMyLatLng;

    private String mLatitude, mLongitude;

    private TextView mTv_yuyue, mTvAppoint;
    private TextView mTvForemanContent, mTvQuotation;
    private ForemanOtherSiteAdapter mOtherSiteAdapter;
    private RecyclerView mRvOtherSite;
    private TextView mTvOtherSiteContent;
    private View mOtherSiteView;
    private LinearLayout mLlForemanLable;
    /**
     * Collects bitmaps delivered for single-image stages. clear() recycles them and sets the field
     * to null in onDestroy, and the loading listener checks for null before adding.
     */
    public ArrayList<Bitmap> mBits = new ArrayList<Bitmap>();
    /**
     * Created in setHandler during initView. onCreate runs on the main thread, so the handler uses
     * the main looper and can start activities from handleMessage.
     */
    private Handler mHandler;
    public ImageSize mImageSize;
    /**
     * Snapshot of the global search state taken when intent extras are read. construction()
     * compares it with "isNearby" to decide whether to drop the nearby house from the appointment
     * bundle.
     */
    private String mToDetailState;
    private NearbySearchHouse mNearbySearchHouse;
    private String mSourceName;
    /**
     * Raw map from getFuturePrices. It is stored only when the response is non-null.
     */
    private Map baojia_data;
    /**
     * Foreman avatar, id and name copied from the last response for the appointment screen. It is
     * null after a null response.
     */
    private ForemanToOrder mForemanToOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // iniActionBar must run before initView, because initView sets the action bar's
        // background. Both must run before the request, because every callback of that request
        // writes to views bound here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_solution_detail);
        iniActionBar();
        initView();
        httpRequestSolutionDetail();
    }

    /**
     * Posts the foreman id and the current user id to addUserByForemanId when the user taps
     * appoint while the foreman is full. The JSON body is built by string concatenation, so both
     * ids go in unquoted. Success and failure results are ignored.
     */
    private void httpForKongxian() {
        User user = ZxsqApplication.getInstance().getUser_2();
        Ajax.Ajax(this, "{foreman_id:" + mForemanId + ",user_id:" + user.getUser_id() + "}", HttpClientApi.LATEST_BASE_URL + "/search/SearchForeman/addUserByForemanId.do", Map.class, new AbstractHttpResponseHandler<Map>() {
            @Override
            public void onSuccess(Map result) {
            }

            @Override
            public void onFailure(int code, String error) {
            }

        });
    }

    /**
     * 获取意图数据
     */
    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // Every extra here is optional. A missing string extra yields null, a missing boolean
        // yields false, and a missing house yields null, which makes the detail request fall back
        // to the user's own location.
        if (getIntent() != null) {
            this.mShowcaseId = getIntent().getStringExtra("showcase_id");
            this.mIs_max = getIntent().getStringExtra("Is_max");
            this.mIsOrderProcrss = getIntent().getBooleanExtra("IsOrderProcrss", false);
            this.mNearbySearchHouse = (NearbySearchHouse) getIntent().getSerializableExtra("nearby_house");
            this.mForemanId = getIntent().getStringExtra("order_company_id");
            // Taken from the search-state singleton, not from the intent.
            this.mToDetailState = SearchStateInfo.getInstance().getIsSearch();
            this.mSourceName = getIntent().getStringExtra("order_source_name");
        }
    }

    /**
     * 初始化ActionBar
     */
    public void iniActionBar() {
        mCommonActionBar = (CommonActionBar) this.findViewById(R.id.common_action_bar);
        // Sets the fixed page title. onScrollChanged swaps it for the housing name once the header
        // has scrolled out of view.
        this.mCommonActionBar.setActionBarTitle("工地详情");
        this.mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goback") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        this.mCommonActionBar.setRightImgBtn(R.drawable.icon_new_actionbar_share, new MyOnClickListener(ClassName, "foremanDetailsShareClick") {
            @Override
            public void myOnClick(View v) {
                Bundle bd = new Bundle();
                // The share screen is told the source with the code 2 and receives the current
                // showcase id, which may have changed since launch.
                bd.putInt("share_from", 2);
                bd.putString(PARAME_SHOW_CASE_ID_KEY, mShowcaseId);
                Intent i = new Intent(NewSolutionDetailActivity.this, NewShareShowActivity.class);
                i.putExtras(bd);
                startActivity(i);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        mOtherSiteView = findViewById(R.id.include_other_site);
        mTvOtherSiteContent = (TextView) findViewById(R.id.tv_foreman_other_site_content);
        mLlForemanLable = (LinearLayout) findViewById(R.id.ll_foreman_content);
        // Thumbnail size derived from screen width. With a 1080 px screen, mWidth = (int)(1080 × 5
        // / 16) = 337 and mHeight = (int)(337 × 2 / 3) = 224. setLayoutParams uses mWidth for both
        // sides, so stage thumbnails come out square at 337 × 337.
        mScreenWidth = UiUtil.getScreenWidth(this);
        mWidth = (int) (mScreenWidth * 5.0 / 16.0);
        mHeight = (int) (mWidth * 2.0 / 3.0);
        mImageSize = new ImageSize(mWidth, mHeight);

        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mScrollView = (ScrollviewImageZoom) findViewById(R.id.sv_activity_solution_detail);
        mTvSolutionName = (TextView) findViewById(R.id.tv_include_solution_detail_header_info_title);
        mTvDistance = (TextView) findViewById(R.id.tv_include_solution_detail_header_info_dis);
        mTvStyle = (TextView) findViewById(R.id.tv_include_solution_detail_header_info_style);
        mTvForemanName = (TextView) findViewById(R.id.tv_include_solution_detail_header_info_foremanname);
        mHeadBg = (ImageView) findViewById(R.id.iv_constraction_head_bg);
        mTvStageComment = (TextView) findViewById(R.id.tv_stage_comment);
        mForemanHead = (CircleImageView) findViewById(R.id.iv_solution_comment_head);
        mTvVisitCount = (TextView) findViewById(R.id.tv_visit_count);

        // 设置headerView 的布局参数
        ViewGroup.LayoutParams params = mHeadBg.getLayoutParams();
        // The header image spans the screen and is half as tall. On a 1080 px screen that gives
        // 1080 × 540.
        params.width = DensityUtil.getScreenWidth(this);
        params.height = params.width * 1 / 2;
        mHeadBg.setLayoutParams(params);

        // The handler must exist before any stage row is clicked, and stage rows are only built
        // after the first response.
        setHandler();
        // Gives the zoom scroll view the header image it stretches on over-scroll.
        mScrollView.setImageView(mHeadBg);

        this.mLlSolusionSchedule = (LinearLayout) findViewById(R.id.ll_solusion_schedule);
        // Before the first layout pass getHeight returns 0. The global layout listener below
        // replaces this value with the measured height.
        height = mHeadBg.getHeight();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_footer_container);
        mViewComment = (LinearLayout) findViewById(R.id.include_solution_detail_comment);
        mTvUserAddress = (TextView) mViewComment.findViewById(R.id.owner_address);
        mTvUserStage = (TextView) mViewComment.findViewById(R.id.comment_stage);
        mRbScore = (RatingBar) mViewComment.findViewById(R.id.rb_solution_comment_score);
        mTvContent = (TextView) mViewComment.findViewById(R.id.tv_solution_comment_content);
        mCvHead = (CircleImageView) mViewComment.findViewById(R.id.iv_solution_comment_head);
        mTvPhone = (TextView) mViewComment.findViewById(R.id.tv_solution_comment_phone);
        mTvTime = (TextView) mViewComment.findViewById(R.id.tv_solution_comment_time);
        mTvCommentNum = (TextView) mViewComment.findViewById(R.id.tv_comment_num);
        // The bar starts transparent over the header image, and onScrollChanged paints it
        // progressively.
        this.mCommonActionBar.setBg(this.getResources().getColor(R.color.transparent));
        // Opens the owner evaluations for the current order id. That id is null until a load
        // succeeds.
        mTvCommentNum.setOnClickListener(new MyOnClickListener(ClassName, "foremanDetailsCommentNumClick") {
            @Override
            public void myOnClick(View v) {
                Bundle bd1 = new Bundle();
                bd1.putString("order_id", mOrderId);
                ActivityUtil.next(NewSolutionDetailActivity.this, OwnersEvaluationActivity.class, bd1, -1);
            }
        });

        mBaojia = findViewById(R.id.ll_01);
        mBaojia = findViewById(R.id.ll_quotation);
        mTvQuotation = (TextView) mBaojia.findViewById(R.id.tv_quotation_info);
        mTvForemanContent = (TextView) findViewById(R.id.tv_include_solution_detail_header_info_foremanname_content);
        // Opens the quotation list for the current order. The visibility of this row is decided
        // per load from is_report and from the future-prices request.
        mBaojia.setOnClickListener(new MyOnClickListener(ClassName, "offeringlist") {
            @Override
            public void myOnClick(View v) {
                Bundle bundler = new Bundle();
                bundler.putString("from_where", "constructionDetail");
                // The quotation list reads the order id under "order".
                bundler.putString("order", mOrderId);
                ActivityUtil.next(NewSolutionDetailActivity.this, QutationListActivityCopy.class, bundler, false);
            }
        });
        // Opens the standard project page, which needs no data from this screen.
        findViewById(R.id.ll_03).setOnClickListener(new MyOnClickListener(ClassName, "standardProject") {

            @Override
            public void myOnClick(View v) {
                ActivityUtil.next(NewSolutionDetailActivity.this, StandarProjectActivity.class, false);
            }
        });
        findViewById(R.id.ll_04).setOnClickListener(new MyOnClickListener(ClassName, "solutionSchedule") {
            @Override
            public void myOnClick(View v) {
            }
        });
        // Opens the acceptance reports for the current order id.
        findViewById(R.id.ll_02).setOnClickListener(new MyOnClickListener(ClassName, "checkReport") {

            @Override
            public void myOnClick(View v) {
                Bundle bundler = new Bundle();
                bundler.putString("order_id", mOrderId);
                ActivityUtil.next(NewSolutionDetailActivity.this, CheckReportActivity.class, bundler, false);
            }
        });
        mTv_yuyue = (TextView) findViewById(R.id.tv_yuyue);
        mTvAppoint = (TextView) findViewById(R.id.tv_submit_yuyue);
        // The appointment button. construction() chooses between the full-appointment dialog and
        // the appointment flow.
        mTvAppoint.setOnClickListener(new MyOnClickListener(ClassName, "order") {

            @Override
            public void myOnClick(View arg0) {
                construction();
            }
        });
        // Opens the foreman's detail using the id and name stored by the latest initHeaderData.
        findViewById(R.id.ll_include_solution_detail_header_info_foremanname).setOnClickListener(new MyOnClickListener(ClassName, "foremanInfo") {

            @Override
            public void myOnClick(View v) {
                Bundle bd = new Bundle();
                bd.putString("foreman_id", mForemanId);
                bd.putString("foreman_name", mForemanName);
                ActivityUtil.next(NewSolutionDetailActivity.this, ForemanOnlineDetailActivity.class, bd, -1);
            }
        });

        mDrawable = this.getResources().getDrawable(R.drawable.common_orange_line);
        // Sets the drawable's bounds to its minimum size, so it can be drawn where no container
        // sets bounds for it.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        ViewTreeObserver vto = mHeadBg.getViewTreeObserver();
        // Runs once, on the first layout of the header. The listener removes itself, records the
        // real header height, and only then registers the scroll listener, so the fade in
        // onScrollChanged uses the laid-out height instead of the 0 read earlier.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mHeadBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = mHeadBg.getHeight();
                mHeadBg.getWidth();

                mScrollView.setScrollViewListener(NewSolutionDetailActivity.this);

            }
        });

        mRvOtherSite = (RecyclerView) findViewById(R.id.rv_other_site);
        // Horizontal list of the foreman's other sites, spaced by MyItemDecoration with the value
        // 15. Its adapter is replaced on every load in initHeaderData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvOtherSite.setLayoutManager(linearLayoutManager);
        mRvOtherSite.setHasFixedSize(true);
        mRvOtherSite.addItemDecoration(new MyItemDecoration(15));
    }

    /**
     * 初始设置 工长信息
     */
    private void initForemanContent(String numberSites, String workingAge, String dueDate) {
        // Builds one line of the form "N sites | A years | D appointments". Each value is orange,
        // each label is black, and all text is 12 dp. The label strings have lengths 6, 6 and 3.
        String s1 = " 工地 | ";
        String s2 = " 工龄 | ";
        String s3 = " 预约";
        // Empty inputs are replaced so the span offsets below always cover non-empty values.
        if (TextUtils.isEmpty(numberSites)) {
            numberSites = "0";
        }
        if (TextUtils.isEmpty(workingAge)) {
            workingAge = "0年";
        }
        if (TextUtils.isEmpty(dueDate)) {
            dueDate = "0";
        }
        LogUtil.e(numberSites + "///" + workingAge + "///" + dueDate);
        // Span boundaries are running sums of these lengths. For "12", "3年" and "5" the lengths
        // are [2,6,2,6,1,3], which gives orange spans 0–2, 8–10 and 16–17 and black spans 2–8,
        // 10–16 and 17–20, where 20 is the full length.
        int[] size = new int[]{numberSites.length(), s1.length(), workingAge.length(), s2.length(), dueDate.length(), s3.length()};
        SpannableString content = new SpannableString(numberSites + s1 + workingAge + s2 + dueDate + s3);
        setSpanString(content, 12, R.color.color_ff6c38, 0, size[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpanString(content, 12, R.color.black, size[0], size[0] + size[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setSpanString(content, 12, R.color.color_ff6c38, size[0] + size[1], size[0] + size[1] + size[2], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpanString(content, 12, R.color.black, size[0] + size[1] + size[2], size[0] + size[1] + size[2] + size[3], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setSpanString(content, 12, R.color.color_ff6c38, size[0] + size[1] + size[2] + size[3], size[0] + size[1] + size[2] + size[3] + size[4], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpanString(content, 12, R.color.black, size[0] + size[1] + size[2] + size[3] + size[4], content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvForemanContent.setText(content);
    }

    private void setSpanString(SpannableString span, int size, int colorid, int start, int end, int spanStyle) {
        // The second argument true makes the size density-independent, so 12 means 12 dp. colorid
        // is a color resource id that is resolved here.
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, spanStyle);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(colorid)), start, end, spanStyle);
    }

    /**
     * 添加 工长标签
     */
    private void addForemanLable(List<String> lables) {
        // Clears labels from a previous load so a reload does not duplicate them.
        mLlForemanLable.removeAllViews();
        for (String lable : lables) {
            TextView lab = (TextView) View.inflate(this, R.layout.include_foreman_lable, null);
            lab.setText(lable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each label is spaced five times the dp1 dimension from its left neighbour.
            params.leftMargin = (int) (getResources().getDimension(R.dimen.dp1) * 5);
            lab.setLayoutParams(params);
            mLlForemanLable.addView(lab);
        }
    }

    /**
     * 工地预约参观
     */
    @Deprecated
    private void httpForVisitConstruction() {
        User user = ZxsqApplication.getInstance().getUser_2();
        ConstructionVisitTask task = new ConstructionVisitTask(this, LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id(), user.getUser_id(), mSolutionDetail.getOrder_id());
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String result) {
                showToastMsg("预约成功，工长将会与您联系参观事宜~", 17);
                // The shown count is the server's visit_num plus one for this booking. A
                // non-numeric or missing value counts as 0, so the first booking shows 1.
                visitNum = SecurityConverUtil.convertToInt(mSolutionDetail.getVisit_num(), 0);
                visitNum++;
                mTv_yuyue.setText("附近已有" + visitNum + "人成功预约参观");
                mTvAppoint.setText("已预约参观");
            }

            @Override
            public void onFailure(int code, String error) {
                showToastMsg(Util.jsonConvert(error), 17);
            }

        });
        task.send();
    }

    /**
     * 设置 hander
     */
    private void setHandler() {

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only WAHT_IMAGE is handled. It always opens the browser at the first image,
                // whichever thumbnail was tapped.
                switch (msg.what) {
                    case WAHT_IMAGE:
                        AnalyticsUtil.onEvent(NewSolutionDetailActivity.this, "click0003");
                        List<String> images = (List<String>) msg.obj;
                        int position = 0;
                        showImage(images, position);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * 显示图片
     */
    private void showImage(List<String> images, int position) {
        Bundle bundle = new Bundle();
        // The cast requires the stage's image list to be an ArrayList at runtime. Any other List
        // type throws ClassCastException here.
        bundle.putStringArrayList("image_urls", (ArrayList<String>) images);
        bundle.putInt("position", position);
        ActivityUtil.next(this, ImageSimpleBrowseActivity.class, bundle, -1);
    }

    /**
     * 用新的工地id重新获取工地详情
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Only the showcase id is taken from the new intent, and every other field keeps its
        // value. setIntent is not called, so getIntent() still returns the launching intent, for
        // example in construction().
        if (intent != null && intent.getExtras() != null) {
            mShowcaseId = intent.getExtras().getString("showcase_id");
            httpRequestSolutionDetail();
        }
    }

    /**
     * 获取工地详情
     */
    private void httpRequestSolutionDetail() {

        // Converts the user's point to strings. If there is no point, the previous latitude and
        // longitude strings remain, and they are null on a first load.
        mMyLatLng = ZxsqApplication.getInstance().getUserPoint();
        if (this.mMyLatLng != null) {
            this.mLatitude = this.mMyLatLng.latitude + "";
            this.mLongitude = this.mMyLatLng.longitude + "";
        }
        SolutionDetailTask solutionDetailTask;
        // A nearby-search house passed in the intent takes precedence over the user's location as
        // the reference point for the distance.
        if (this.mNearbySearchHouse != null) {
            solutionDetailTask = new SolutionDetailTask(this.getApplicationContext(), this.mShowcaseId, this.mNearbySearchHouse.getLat(), this.mNearbySearchHouse.getLng());
        } else {
            solutionDetailTask = new SolutionDetailTask(this.getApplicationContext(), this.mShowcaseId, this.mLatitude, this.mLongitude);
        }
        solutionDetailTask.setCallBack(this.mPageId, new AbstractHttpResponseHandler<SolutionDetail>() {
            @Override
            public void onStart() {
                mDataLoadingLayout.showDataLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                mDataLoadingLayout.showDataLoadFailed(error);
            }

            @Override
            public void onSuccess(SolutionDetail solutionDetail) {
                mDataLoadingLayout.showDataLoadSuccess();
                // Runs before the null check, so a null response also clears the foreman data used
                // for appointments.
                getForemanInfoToOrder(solutionDetail);
                if (solutionDetail == null) {
                    // A null body shows the empty view. The follow-up requests below still run,
                    // using whatever mOrderId an earlier load left behind.
                    mDataLoadingLayout.showDataEmptyView();
                } else {
                    if (!TextUtils.isEmpty(solutionDetail.getIs_max())) {
                        mIs_max = solutionDetail.getIs_max();
                    }
                    // 工地参观信息
                    mVisit = false;
                    // Visit text and button label come straight from the server on each load.
                    mTv_yuyue.setText(solutionDetail.getContent_official());
                    mTvAppoint.setText(solutionDetail.getButton_official());
                    // Stored before initHeaderData so that onScrollChanged, which reads the
                    // housing name, sees the current detail.
                    mSolutionDetail = solutionDetail;
                    NewSolutionDetailActivity.this.initHeaderData(solutionDetail);
                    // The quotation row shows only when is_report is "1", on every load.
                    if (!"1".equals(solutionDetail.getIs_report())) {
                        mBaojia.setVisibility(View.GONE);
                    } else {
                        mBaojia.setVisibility(View.VISIBLE);
                    }
                    // 去图片个数为0的阶段
                    for (int i = 0; i < solutionDetail.getStage_list().size(); i++) {
                        SolutionStageDetail solutionStageDetail = solutionDetail.getStage_list().get(i);
                        try {
                            if (TextUtils.isEmpty(solutionStageDetail.getImage_count()) || Integer.valueOf(solutionStageDetail.getImage_count()) <= 0 || solutionStageDetail.getImage_list().size() <= 0) {
                                solutionDetail.getStage_list().remove(i);
                                i--;
                            }
                        } catch (NumberFormatException e) {
                            // A count that is not a number is reported to monitoring and that
                            // stage is removed like an empty one.
                            MonitorUtil.monitor(ClassName, "5", ClassName + ":工地详情图片个数格式转换异常");
                            e.printStackTrace();
                            solutionDetail.getStage_list().remove(i);
                            i--;
                        }
                    }
                    NewSolutionDetailActivity.this.setSolutionScheduleList(solutionDetail.getStage_list());
                    // Posted so the scroll to the top happens after the newly added stage rows are
                    // laid out.
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, 0);
                        }
                    });

                    // Set last. The two follow-up requests just below read it.
                    mOrderId = solutionDetail.getOrder_id();
                }
                // Both follow-ups run after every success, including a null body.
                httpGetCheckReportList();
                httpForOrderDetail();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

        solutionDetailTask.send();
    }

    /**
     * 获取订单工长所需的信息
     */
    private void getForemanInfoToOrder(SolutionDetail solutionDetail) {
        // A null detail leaves no foreman to pass to the appointment screen.
        if (solutionDetail == null) {
            this.mForemanToOrder = null;
        } else {
            this.mForemanToOrder = new ForemanToOrder();
            this.mForemanToOrder.setAvatar_img(solutionDetail.getAvatar_img());
            this.mForemanToOrder.setForeman_id(solutionDetail.getForeman_id());
            this.mForemanToOrder.setReal_name(solutionDetail.getForeman_name());
        }
    }

    /**
     * 设置 施工进度
     */
    private void setSolutionScheduleList(List<SolutionStageDetail> solutionStageDetailList) {
        // A reload (onNewIntent) replaces the stage rows of the previous load.
        mLlSolusionSchedule.removeAllViews();
        // Null or empty lists leave the timeline blank after the clear above.
        if (solutionStageDetailList != null && solutionStageDetailList.size() > 0) {
            for (int i = 0; i < solutionStageDetailList.size(); i++) {
                final SolutionStageDetail solutionStageDetail = solutionStageDetailList.get(i);
                setSolutionSchedule(solutionStageDetail);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Screen width in px. The thumbnail width and the stage comment margin are derived from it.
     */
    public int mScreenWidth;
    private LinearLayout mLlSolusionSchedule;
    public int mHeight;
    public int mWidth;
    /**
     * Measured header height in px. Set by the layout listener in initView and used as the fade
     * range in onScrollChanged.
     */
    private int height;

    /**
     * 设置单个施工阶段
     *
     * @param solutionStageDetail
     */
    private void setSolutionSchedule(final SolutionStageDetail solutionStageDetail) {
        // Inflated without a parent and then added to the timeline, one row per stage in list
        // order.
        View convertView = LayoutInflater.from(this).inflate(R.layout.adapter_solution_detail_solution_schedule, null);
        mLlSolusionSchedule.addView(convertView);
        ImageView ivTimeLineBottom = (ImageView) convertView.findViewById(R.id.iv_time_line_buttom);
        TextView tvStageAndNum = (TextView) convertView.findViewById(R.id.tv_stage_and_num);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        LinearLayout llImages = (LinearLayout) convertView.findViewById(R.id.ll_images);
        LinearLayout llImagesTop = (LinearLayout) convertView.findViewById(R.id.ll_images_top);
        ImageView ivMedium = (ImageView) convertView.findViewById(R.id.iv_medium);
        ImageView ivTop = (ImageView) convertView.findViewById(R.id.iv_top);
        LinearLayout llImagesButtom = (LinearLayout) convertView.findViewById(R.id.ll_images_buttom);
        ImageView ivTopFirst = (ImageView) convertView.findViewById(R.id.iv_top_first);
        ImageView ivTopSecond = (ImageView) convertView.findViewById(R.id.iv_top_second);
        ImageView ivButtomFirst = (ImageView) convertView.findViewById(R.id.iv_buttom_first);
        ImageView ivButtomSecond = (ImageView) convertView.findViewById(R.id.iv_buttom_second);
        TextView tvStageComment = (TextView) convertView.findViewById(R.id.tv_stage_comment);
        RelativeLayout rlStageComment = (RelativeLayout) convertView.findViewById(R.id.rl_stage_comment);

        // Makes all four thumbnail slots square at mWidth × mWidth.
        setLayoutParams(ivTopFirst);

        setLayoutParams(ivTopSecond);

        setLayoutParams(ivButtomFirst);

        setLayoutParams(ivButtomSecond);

        // The cast requires the comment row's parent in the row layout to be a LinearLayout. On a
        // 1080 px screen the right margin is 1080 × 3 / 32 − 30 = 101 − 30 = 71 px.
        LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) rlStageComment.getLayoutParams();
        rp.rightMargin = mScreenWidth * 3 / 32 - 30;
        rlStageComment.setLayoutParams(rp);
        // A missing or non-numeric node id stays 0 and falls to the default stage name. A
        // non-numeric id is also reported to monitoring.
        int nodeId = 0;
        if (solutionStageDetail.getNode_id() != null) {
            try {
                nodeId = Integer.valueOf(solutionStageDetail.getNode_id());
            } catch (NumberFormatException e) {
                MonitorUtil.monitor(ClassName, "5", ClassName + ":工地详情节点个数格式转换异常");
                e.printStackTrace();
            }
        }
        String stageStr = "";
        // Node ids 1–6 map to six stage names, and any other value, including 0, shows the first
        // stage's name.
        switch (nodeId) {
            case 1:
                stageStr = "开工阶段";
                break;
            case 2:
                stageStr = "水电阶段";
                break;
            case 3:
                stageStr = "泥木阶段";
                break;
            case 4:
                stageStr = "油漆阶段";
                break;
            case 5:
                stageStr = "竣工阶段";
                break;
            case 6:
                stageStr = "实景阶段";
                break;
            default:
                stageStr = "开工阶段";
        }
        // The title shows the stage name followed by the raw image count string, such as "(4图)".
        tvStageAndNum.setText(stageStr + "（" + solutionStageDetail.getImage_count() + "图）");
        tvTime.setText(solutionStageDetail.getAdd_time());
        // The owner comment row is shown with the owner's mobile only when a comment exists and is
        // not the default-praise text; otherwise the row is hidden.
        if (!TextUtils.isEmpty(solutionStageDetail.getComment()) && !solutionStageDetail.getComment().equals("默认好评")) {
            tvStageComment.setText("业主(" + solutionStageDetail.getUser_mobile() + "): " + solutionStageDetail.getComment());
        } else {
            rlStageComment.setVisibility(View.GONE);
        }
        List<String> imgs = solutionStageDetail.getImage_list();
        // Stages reaching this point already passed the filter in onSuccess, so this
        // Integer.valueOf parses a positive number. The "null" substring check covers a literal
        // "null" count.
        if (!TextUtils.isEmpty(solutionStageDetail.getImage_count()) && !solutionStageDetail.getImage_count().contains("null") && Integer.valueOf(solutionStageDetail.getImage_count()) > 0 && imgs.size() > 0) {
            // A single image fills only the first top slot. Only this case loads with a listener,
            // which keeps the delivered bitmap in mBits for recycling in clear().
            if (solutionStageDetail.getImage_list().size() == 1) {
                ivTop.setVisibility(View.GONE);
                ivMedium.setVisibility(View.GONE);
                ivTopFirst.setVisibility(View.VISIBLE);
                ivTopSecond.setVisibility(View.GONE);
                llImagesButtom.setVisibility(View.GONE);
                // Each image URL is passed through converImageSize with the same fixed suffix
                // before loading. The same call is used for every slot below.
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(0), "?imageView2/1/w/200/format/yjpg/q/70"), ivTopFirst, ImageLoaderOptions.newOptionsSolutionDetail,
                        new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String arg0, View arg1) {

                            }

                            @Override
                            public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

                            }

                            @Override
                            public void onLoadingComplete(String arg0, View arg1, Bitmap bitmap) {
                                if (bitmap != null && NewSolutionDetailActivity.this.mBits !=
                                        null)
                                    NewSolutionDetailActivity.this.mBits.add(bitmap);

                            }

                            @Override
                            public void onLoadingCancelled(String arg0, View arg1) {

                            }
                        });
            } else if (solutionStageDetail.getImage_list().size() == 2) {
                ivTop.setVisibility(View.VISIBLE);
                ivMedium.setVisibility(View.GONE);
                ivTopFirst.setVisibility(View.VISIBLE);
                ivTopSecond.setVisibility(View.VISIBLE);
                llImagesButtom.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(0), "?imageView2/1/w/200/format/yjpg/q/70"), ivTopFirst, ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(1), "?imageView2/1/w/200/format/yjpg/q/70"), ivTopSecond, ImageLoaderOptions.newOptionsSolutionDetail);
            } else if (solutionStageDetail.getImage_list().size() == 3) {
                ivTop.setVisibility(View.VISIBLE);
                ivMedium.setVisibility(View.VISIBLE);
                ivTopFirst.setVisibility(View.VISIBLE);
                ivTopSecond.setVisibility(View.VISIBLE);
                llImagesButtom.setVisibility(View.VISIBLE);
                ivButtomFirst.setVisibility(View.VISIBLE);
                // Three images use three slots. The fourth slot is INVISIBLE rather than GONE, so
                // it still takes space and the third thumbnail keeps its size and position.
                ivButtomSecond.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(0), "?imageView2/1/w/200/format/yjpg/q/70"), ivTopFirst, ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(1), "?imageView2/1/w/200/format/yjpg/q/70"), ivTopSecond, ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(2), "?imageView2/1/w/200/format/yjpg/q/70"), ivButtomFirst, ImageLoaderOptions.newOptionsSolutionDetail);
            } else if (solutionStageDetail.getImage_list().size() >= 4) {
                ivTop.setVisibility(View.VISIBLE);
                ivMedium.setVisibility(View.VISIBLE);
                ivTopFirst.setVisibility(View.VISIBLE);
                ivTopSecond.setVisibility(View.VISIBLE);
                llImagesButtom.setVisibility(View.VISIBLE);
                ivButtomFirst.setVisibility(View.VISIBLE);
                ivButtomSecond.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(0), "?imageView2/1/w/200/format/yjpg/q/70"), ivTopFirst, ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(1), "?imageView2/1/w/200/format/yjpg/q/70"), ivTopSecond, ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(2), "?imageView2/1/w/200/format/yjpg/q/70"), ivButtomFirst, ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imgs.get(3), "?imageView2/1/w/200/format/yjpg/q/70"), ivButtomSecond, ImageLoaderOptions.newOptionsSolutionDetail);
            }
        }
        // Tagging the container keeps the stage's image list on the view.
        llImages.setTag(solutionStageDetail.getImage_list());
        // 图片点击
        llImages.setOnClickListener(new MyOnClickListener(ClassName, "images") {

            @Override
            public void myOnClick(View v) {
                // Posts the whole image list to the handler. The browser then opens at position 0.
                Message msg = mHandler.obtainMessage();
                msg.what = WAHT_IMAGE;
                msg.obj = solutionStageDetail.getImage_list();
                msg.sendToTarget();
            }
        });

    }


    /**
     * 释放图片资源
     */
    public void clear() {
        // Recycles every collected bitmap and then nulls the list. Loading callbacks that arrive
        // afterwards see the null and skip adding.
        for (int i = 0; i < this.mBits.size(); i++) {
            final Bitmap bitmap = this.mBits.get(i);
            if (bitmap != null) {
                LogUtil.e("回收拉！+" + bitmap);
                bitmap.recycle();
            }
        }
        this.mBits.clear();
        this.mBits = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 设置施工阶段的图片
     *
     * @param iv
     */
    public void setLayoutParams(ImageView iv) {
        // The cast requires the image's parent to be a LinearLayout. The height is set to the
        // width, so the slot becomes a square.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        lp.width = mWidth;
        lp.height = mWidth;
        iv.setLayoutParams(lp);
    }

    /**
     * 初始化头布局数据
     */
    protected void initHeaderData(SolutionDetail solutionDetail) {

        // Jumps to the top before the header is refilled, which matters when onNewIntent reloads a
        // scrolled page.
        mScrollView.scrollTo(0, 0);
        if (TextUtils.isEmpty(solutionDetail.getHousing_name())) {
            mTvSolutionName.setVisibility(View.GONE);
        } else {
            mTvSolutionName.setText(solutionDetail.getHousing_name());
            mTvSolutionName.setVisibility(View.VISIBLE);
        }
        // Joins area, room model and style. For area "89", room "3室" and style "现代", the result is
        // "89㎡  | 3室·现代", with two spaces because the area part ends in a space and the separator
        // starts with one.
        String styleAndPrice = "";
        if (!TextUtils.isEmpty(solutionDetail.getArea())) {
            styleAndPrice += solutionDetail.getArea().trim() + "㎡ ";
        }
        if (!TextUtils.isEmpty(solutionDetail.getRoom_model())) {
            if (!TextUtils.isEmpty(styleAndPrice)) {
                styleAndPrice += " | ";
            }
            styleAndPrice += solutionDetail.getRoom_model().trim();
        }
        if (!TextUtils.isEmpty(solutionDetail.getStyle())) {
            if (!TextUtils.isEmpty(styleAndPrice)) {
                styleAndPrice += "·";
            }
            styleAndPrice += solutionDetail.getStyle().trim();
        }
        if (TextUtils.isEmpty(styleAndPrice)) {
            mTvStyle.setVisibility(View.GONE);
        } else {
            mTvStyle.setVisibility(View.VISIBLE);
            mTvStyle.setText(styleAndPrice);
        }
        // Appends the distance and node name to the same style line. If the interval is not a
        // number, the distance view is hidden, dis stays 0, and the text formatted by DistanceUtil
        // for 0 is still appended.
        if (!TextUtils.isEmpty(solutionDetail.getInterval())) {
            Double dis = 0d;
            try {
                dis = Double.valueOf(solutionDetail.getInterval());
            } catch (Exception e) {
                MonitorUtil.monitor(ClassName, "5", ClassName + ":工地详情距离格式转换异常");
                mTvDistance.setVisibility(View.GONE);
                e.printStackTrace();
            }
            String distance = DistanceUtil.getDistance(dis);
            if (!TextUtils.isEmpty(styleAndPrice)) {
                // The "·距" prefix is added only when something precedes the distance.
                styleAndPrice += "·" + "距";
            }
            styleAndPrice += distance;
            if (!TextUtils.isEmpty(solutionDetail.getNode_name())) {
                styleAndPrice += "·" + solutionDetail.getNode_name();
            }
            mTvStyle.setText(styleAndPrice);
        }
        // These overwrite the id and name from the intent. The foreman click, httpForKongxian and
        // the relaunch bundle read them.
        mForemanName = solutionDetail.getForeman_name();
        mForemanId = solutionDetail.getForeman_id();
        if (!TextUtils.isEmpty(mForemanName)) {
            mTvForemanName.setVisibility(View.VISIBLE);
            mTvForemanName.setText(mForemanName);
            mTvOtherSiteContent.setText(mForemanName + "的其他工地");
            mTvOtherSiteContent.setVisibility(View.VISIBLE);
        } else {
            mTvForemanName.setVisibility(View.GONE);
            mTvOtherSiteContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(solutionDetail.getAvatar_img())) {
            ImageLoader.getInstance().displayImage(solutionDetail.getAvatar_img(), mForemanHead, ImageLoaderOptions.optionsUserHeader);
        }
        if (!TextUtils.isEmpty(solutionDetail.getVisit_num())) {
            // parseInt is not wrapped here, so a non-empty, non-numeric visit_num throws out of
            // initHeaderData.
            visitNum = Integer.parseInt(solutionDetail.getVisit_num());
        } else {
            visitNum = 0;
        }
        // ordering_num feeds the site count and order_num the appointment count. An empty work age
        // becomes "0" without the year suffix; otherwise the suffix is appended, so "3" becomes
        // "3年".
        initForemanContent(solutionDetail.getOrdering_num(), TextUtils.isEmpty(solutionDetail.getWork_age()) ? "0" : solutionDetail.getWork_age() + "年", solutionDetail.getOrder_num());
        List<String> list = new ArrayList<String>();
        // Uses the class's own isEmpty, which also treats "null" strings as empty.
        list.add(isEmpty(solutionDetail.getForeman_all_comment()) ? "0评价" : solutionDetail.getForeman_all_comment() + "评价");
        // The good-comment rate is floored, so 97.8 shows as 97%.
        list.add("好评率" + (int) Math.floor(solutionDetail.getGood_comment()) + "%");
        addForemanLable(list);
        String priceString = "";
        if (!isEmpty(solutionDetail.getCost())) {
            try {
                // The cost is divided by 1,000,000 and formatted with "#.00". For example 1250000
                // gives "1.25", and 500000 gives ".50" because the pattern has no required integer
                // digit.
                float prive = Float.valueOf(solutionDetail.getCost()) / 1000000;
                DecimalFormat df = new DecimalFormat("#.00");// 格式化小数
                String formattedPrice = df.format(prive);
                priceString = "<font color='#666666' size='28px'>装修报价</font><font color='#ff6c38' size='32px'>" + formattedPrice + "万" + "</font>";
            } catch (NumberFormatException e) {
                MonitorUtil.monitor(ClassName, "5", ClassName + ":工地详情价格格式转换异常");
                e.printStackTrace();
            }
        }
        // When the cost is empty or unparsable, priceString stays "", so the quotation text is
        // cleared rather than keeping the previous load's value.
        mTvQuotation.setText(Html.fromHtml(priceString));
        mOtherSiteAdapter = new ForemanOtherSiteAdapter(this, solutionDetail.getOther_order());
        mRvOtherSite.setAdapter(mOtherSiteAdapter);
        mOtherSiteAdapter.setOnItemClickListener(new MyOnItemClickListener(ClassName, "ForemanOtherSite") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item id becomes the showcase id, and the page is relaunched with it through
                // toSolutionDetailActivity.
                NewSolutionDetailActivity.this.mShowcaseId = "" + id;
                toSolutionDetailActivity();
            }
        });
        // getOther_order must be non-null here. The whole other-sites block hides when the list is
        // empty.
        if (solutionDetail.getOther_order().size() <= 0) {
            mOtherSiteView.setVisibility(View.GONE);
        } else {
            mOtherSiteView.setVisibility(View.VISIBLE);
        }
        final SolutionComment commentInfo = solutionDetail.getComment_info();
        // The comment block is shown only when a total exists and is not "0".
        if (commentInfo != null && !(TextUtils.isEmpty(commentInfo.getComment_total())) && !commentInfo.getComment_total().equals("0")) {
            mViewComment.setVisibility(View.VISIBLE);
            mTvCommentNum.setVisibility(View.VISIBLE);
            mTvCommentNum.setText(commentInfo.getComment_total() + "条评价");
            if (commentInfo.getComment_user() == null) {
                // With no comment user, an empty URI is still loaded, so the avatar view is reset
                // through the loader instead of keeping the previous avatar.
                ImageLoader.getInstance().displayImage("", mCvHead, ImageLoaderOptions.optionsUserHeader);
            } else {
                ImageLoader.getInstance().displayImage(commentInfo.getComment_user().getAvatar(), mCvHead, ImageLoaderOptions.optionsUserHeader);
            }
            if ((commentInfo.getComment_user() != null && !TextUtils.isEmpty(commentInfo.getComment_user().getMobile()))) {
                mTvPhone.setText(commentInfo.getComment_user().getMobile());
                mTvPhone.setVisibility(View.VISIBLE);
            } else {
                mTvPhone.setVisibility(View.GONE);
            }
            // The rating defaults to 5 when the score is null or not a number.
            float score = 5;
            if (commentInfo.getScore() != null) {
                try {
                    score = Float.valueOf(commentInfo.getScore());
                } catch (NumberFormatException e) {
                    MonitorUtil.monitor(ClassName, "5", ClassName + ": 工地详情评论人的评分格式转换异常");
                    e.printStackTrace();
                }
            }
            String housing_name = solutionDetail.getHousing_name();
            if (!TextUtils.isEmpty(housing_name)) {
                mTvUserAddress.setVisibility(View.VISIBLE);
                float textWidth = mTvUserAddress.getPaint().measureText(housing_name);
                DisplayMetrics dm = this.getResources().getDisplayMetrics();
                int screenW = dm.widthPixels;
                // Width is compared against half the screen, using integer division. If the name
                // is too wide, only its first length / 2 + 1 characters are shown followed by
                // "...". A 10-character name shows its first 6.
                if (textWidth >= screenW / 2) {
                    CharSequence tx = housing_name.subSequence(0, housing_name.length() / 2 + 1);
                    mTvUserAddress.setText(tx + "...");
                } else {
                    mTvUserAddress.setText(solutionDetail.getHousing_name());
                }
            } else {
                mTvUserAddress.setVisibility(View.GONE);
            }
            // At this point stage_list is still unfiltered, because onSuccess removes image-less
            // stages only after initHeaderData returns.
            if (solutionDetail.getStage_list().size() > 0) {
                mTvUserStage.setText(solutionDetail.getComment_info().getStage_name());
                mTvUserStage.setVisibility(View.VISIBLE);
            } else {
                mTvUserStage.setVisibility(View.GONE);
            }
            mRbScore.setRating(score);

            if (!TextUtils.isEmpty(commentInfo.getAdd_time())) {
                // The comment timestamp is shown as yyyy-MM-dd, and the view is hidden when there
                // is no time.
                mTvTime.setText(DateUtil.timestampToSdate(commentInfo.getAdd_time(), "yyyy-MM-dd"));
                mTvTime.setVisibility(View.VISIBLE);
            } else {
                mTvTime.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(commentInfo.getContent())) {
                // An empty comment shows the default-praise text.
                mTvContent.setText("默认好评");
            } else {
                mTvContent.setText(commentInfo.getContent());
            }
            if (commentInfo.getForeman_replay_info() != null) {
                if ((!TextUtils.isEmpty(commentInfo.getForeman_replay_info().getContent().trim()) && TextUtils.isEmpty(commentInfo.getForeman_replay_info().getForeman_name().trim()))) {

                }
            }
        } else {
            mViewComment.setVisibility(View.GONE);
        }
    }

    /**
     * 判断内容是否为空
     *
     * @param content
     * @return
     */
    public boolean isEmpty(String content) {
        // Null is checked first, so the other two calls never see null. Any string containing
        // "null", even as part of a longer word, counts as empty.
        return content == null || content.contains("null") || TextUtils.isEmpty(content);
    }

    /**
     * 跳转到当前页面，刷新数据
     */
    private void toSolutionDetailActivity() {
        // Passes the same extra keys that getIntentExtra reads, plus push attribution for the new
        // showcase id, and starts this activity again.
        Bundle bundle = new Bundle();
        bundle.putString("order_company_id", this.mForemanId);
        bundle.putString("showcase_id", this.mShowcaseId);
        bundle.putString("Is_max", this.mIs_max);
        bundle.putBoolean("IsOrderProcrss", this.mIsOrderProcrss);
        bundle.putSerializable("nearby_house", this.mNearbySearchHouse);
        NewBuryUtil.setPushOther(bundle, "", "", this.mShowcaseId, "");
        ActivityUtil.next(this, NewSolutionDetailActivity.class, bundle, false);
    }

    /**
     * 预约已满 提示
     */
    private void showFullAlertDialog(final Bundle bundle) {
        // Asks whether to pick another foreman when this one's appointments are full. The bundle
        // is the launching intent's extras, and it is edited in place.
        final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog.getInstance(this);
        mCommonAlertDialog.setTitleHeightWrap();
        mCommonAlertDialog.setTitleMarginTop();
        mCommonAlertDialog.setMessagePaddingTop();
        mCommonAlertDialog.setTitle(R.string.txt_appoint_full_title);
        mCommonAlertDialog.setMessage(R.string.txt_appoint_full_msg);
        mCommonAlertDialog.setPositiveButton(R.string.txt_appoint, new MyOnClickListener(ClassName, "continue") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
                // Clears the foreman id in the bundle, so the next appointment step does not
                // preselect this foreman.
                bundle.putString("order_company_id", "");
                // From the order process, the bundle is broadcast back to it and this page closes.
                if (mIsOrderProcrss) {
                    BroadCastManager.sendBroadCast(NewSolutionDetailActivity.this, "action_order_process", bundle);

                    finish();
                } else {
                    // Otherwise the foreman list is closed by broadcast. This page then either
                    // finishes, when it was opened from the foreman list fragment, or opens a new
                    // foreman list.
                    BroadCastManager.sendBroadCast(NewSolutionDetailActivity.this.getApplicationContext(), "action_close_foreman_list");
                    Bundle extras = getIntent().getExtras();
                    String from_forman_list_fragment = extras.getString("FROM_FORMAN_LIST_FRAGMENT", "");
                    if (!TextUtils.isEmpty(from_forman_list_fragment)) {
                        bundle.putString("FROM_FORMAN_LIST_FRAGMENT", "FROM_FORMAN_LIST_FRAGMENT");
                        finish();
                    } else {
                        ActivityUtil.next(NewSolutionDetailActivity.this, ForemanListActivity.class);
                    }
                }
            }
        });
        mCommonAlertDialog.setNegativeButton(R.string.txt_cancel, new MyOnClickListener(ClassName, "cancle") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.show();
    }

    /**
     * 预约工长
     */
    private void construction() {
        // "1" means full: the user is registered with the foreman through httpForKongxian and the
        // full dialog is shown. Any other value, including null, goes straight to the appointment
        // flow.
        if ("1".equals(mIs_max)) {
            httpForKongxian();
            showFullAlertDialog(getIntent().getExtras());
        } else {
            Bundle bundle = new Bundle();
            // A missing source name defaults to the showcase-detail source and is kept for later
            // taps.
            if (TextUtils.isEmpty(this.mSourceName)) {
                this.mSourceName = "app_showcase_detail";
            }
            bundle.putString("order_source_name", this.mSourceName);
            bundle.putSerializable("foreman", this.mForemanToOrder);
            // mToDetailState must be non-null here. When it is "isNearby", the nearby house is
            // dropped before the appointment bundle is built.
            if (this.mToDetailState.equals("isNearby")) {
                this.mNearbySearchHouse = null;
            }
            bundle.putSerializable("nearby_house", this.mNearbySearchHouse);
            NewBuryUtil.setPushOther(bundle, this.mSourceName, "", "", "");
            ActivityUtil.goToAppointment(this, bundle, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image loader's memory cache before clear() recycles the bitmaps collected for
        // single-image stages.
        ImageLoader.getInstance().clearMemoryCache();
        clear();
    }

    /**
     * 请求验收报告列表
     */
    private void httpGetCheckReportList() {
        // Sent with the order id from the load that just finished, or with the earlier one after a
        // null response.
        GetAcceptanceReportListTask task = new GetAcceptanceReportListTask(this, mOrderId);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<CheckReportItem>() {

            @Override
            public void onSuccess(CheckReportItem result) {
                // A null or empty result leaves the previous report list in place.
                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                    mCheckedReportList = result.getItems();
                }
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });
        task.send();
    }

    private void httpForOrderDetail() {
        // Requests future prices for the current order. A failure hides the quotation row even
        // when is_report had shown it.
        Ajax.Ajax(this.getApplicationContext(), "{order_id:" + mOrderId + "}", HttpClientApi.NEW_BASE_URL + "/foreman/index/getFuturePrices.do", Map.class, new AbstractHttpResponseHandler<Map>() {
            @Override
            public void onSuccess(Map result) {
                if (result != null) {
                    baojia_data = result;
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mBaojia.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onScrollChanged(ScrollviewImageZoom scrollView, int x, int y, int oldx, int oldy) {
        // Within the header height the bar fades in proportionally. For height 540 and y 270,
        // scale is 0.5 and alpha is (int)127.5 = 127 on the orange 255,108,56.
        if (y <= height) {
            float scale = y * 1.0f / height;
            float alpha = 255 * scale;
            mCommonActionBar.setActionBarTitle("工地详情");
            mCommonActionBar.setBackgroundColor(Color.argb((int) alpha, 255, 108, 56));
        } else {
            // Past the header, the bar shows the housing name on the solid action bar color. This
            // needs mSolutionDetail to be loaded by then.
            mCommonActionBar.setActionBarTitle(mSolutionDetail.getHousing_name());
            mCommonActionBar.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));
        }
    }

}
