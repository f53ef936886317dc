/*
 * Shows one product's detail screen: an auto-flowing image strip, name, price, guarantees, coupon,
 * activities, user comments and up to four tabbed web pages, plus a booking button and a share
 * button. The base class drives setup through getIntentExtra, initialActionBar, initialView and
 * initialPresenter; initialPresenter asks ProductDetailPresenter for the detail, and the presenter
 * answers through the IProductDetailView show* callbacks below. Several callbacks read the
 * visibility that earlier callbacks left on the guarantee and coupon sections to decide which
 * divider lines to show. Booking sends the package config, source name and optional foreman and
 * nearby house on to OrderBookingDispatchActivity. Image strip auto-flow runs only between
 * onResume and onPause.
 */
package com.cylerio.zxsq.ui.activity.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.compare.ProImgInfoComparator;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.norder.OrderPackage;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.http.bean.product.CouponInfo;
import com.cylerio.zxsq.http.bean.product.ProductComment;
import com.cylerio.zxsq.http.bean.product.ProductImageInfo;
import com.cylerio.zxsq.http.bean.product.ProductInfo;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.norder.IsBoughtTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.receiver.JpushReceiver;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.share.JsShareCallBack;
import com.cylerio.zxsq.ui.adapter.product.ProductActiveAdapter;
import com.cylerio.zxsq.ui.adapter.product.ProductCirculationAdapter;
import com.cylerio.zxsq.ui.adapter.product.ProductCommentAdapter;
import com.cylerio.zxsq.ui.presenter.product.IProductDetailPre;
import com.cylerio.zxsq.ui.presenter.product.impl.ProductDetailPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductDetailView;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.JavaScriptUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.ShareUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.CircleFlowIndicator;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyGridView;
import com.cylerio.zxsq.widget.MyListView;
import com.cylerio.zxsq.widget.MyScrollView;
import com.cylerio.zxsq.widget.SecretWebView;
import com.cylerio.zxsq.widget.ViewFlow;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that implements IProductDetailView, so the presenter can fill each section of the
 * screen by calling the show* methods.
 */
@Deprecated
public class ProductDetailActivity extends CopyOfBaseActivity implements
        IProductDetailView {

    /**
     * Request code that onActivityResult matches, together with RESULT_OK, before it checks
     * whether the user has already bought.
     */
    public static final int REQ_CODE_USER_LOGIN = 100;
    /**
     * Value of the is_buy field in the purchase-check reply that means the user has already
     * bought; NOT_BUY below is the value that leads to the order screen.
     */
    public static final String IS_BUY = "1";// 已抢购过
    public static final String NOT_BUY = "0"; // 未抢购

    /**
     * Sent as "order_package" when the purchase check returns NOT_BUY; no code in this class
     * assigns it.
     */
    private OrderPackage mOrderPackage;

    /**
     * Passed to IsBoughtTask in httpRequestIsRob; no code in this class assigns it.
     */
    private String mAct;
    private String mForemanId;
    /**
     * This field is shadowed by a local variable of the same name in getProdectDetailShareParams.
     */
    private String siteId;
    private int mStartWorkPrice;
    private String mSourceName;
    private ForemanToOrder mForeman;
    private NearbySearchHouse mNearbySearchHouse;

    /**
     * Not read by any code in this class; the tab pages live in mNewListPageCard instead.
     */
    private List<ProductImageInfo> mListPageCards;
    /**
     * True when the launching intent set is_from_order_detail; initialView reads it to decide
     * whether the booking bar is shown.
     */
    private boolean mIsFromOrderDetail;

    private ViewFlow mVfImages;
    private FrameLayout mFlImages;
    private CircleFlowIndicator mCircleFlowIndicator;
    private ImageView mIvProNameGradule;
    private LinearLayout mllProName;
    private TextView mTvProName;
    private TextView mTvAppointmentNum;
    private TextView mTvPriceLeft;
    private TextView mTvPrice;
    private TextView mTvPriceRight;
    private TextView mTvAppointmentPrice;
    private TextView mTvDes;
    private View mVLineOne;
    private View mVLineTwo;
    private LinearLayout mllGuarantee;
    private TextView mTvGuranteeFirst;
    private TextView mTvGuranteeSecond;
    private TextView mTvGuranteeThird;
    private LinearLayout mllCoupon;
    private TextView mTvCoupon;
    private View mVVirtualLine;
    private MyListView mMyLvActive;
    private View mVLineThree;
    private View mVLineFour;
    private DataLoadingLayout mDataLoadingLayout;

    private RelativeLayout mRlMoreComment;
    private TextView mTvTotleComment;
    private MyListView mMyLvComment;
    private View mVWideLineTop;
    private View mVWideLineButtom;

    private RelativeLayout mRlAppointment;
    private Button mBtnAppointment;
    private LinearLayout mLlAppointmentPrice;

    private TextView mTvTabFirst;
    private TextView mTvTabSeconde;
    private TextView mTvTabThird;
    private TextView mTvTabFourth;

    private LinearLayout mLlTabBefore;
    private LinearLayout mLlFourTab;
    private View mIncludeFourTab;
    private View mIncludeComment;

    private ImageView mIvTabFirst;
    private ImageView mIvTabSeconde;
    private ImageView mIvTabThird;
    private ImageView mIvTabFourth;

    private MyScrollView mMyScrollView;

    private MyGridView mMyGridView;

    private IProductDetailPre mProductDetailPresenter;
    private ProductCirculationAdapter mProductCirculationAdapter;
    private ProductActiveAdapter mActiveAdapter;
    private ProductActiveAdapter mProductGuaranteeAdapter;
    private ProductCommentAdapter mProductCommentAdapter;
    private CommonActionBar mCommonActionBar;
    private SecretWebView mWebView;
    /**
     * Page-card list from the last showPagecard call. The tab click handlers read it to choose a
     * URL, and isPageCardUrl reads it to decide whether a link stays inside the web view. It is
     * null until showPagecard runs.
     */
    protected List<ProductImageInfo> mNewListPageCard;
    /**
     * Passed to the image strip's setTimeSpan in showViewFlow as its auto-flow interval.
     */
    private int DELAY_TIME = 5000;
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Product key sent with the detail request and the share link; taken from the intent, or from
     * the package config when the intent has none.
     */
    private String mGoodsCode;
    private ProductInfo mProductInfo;
    /**
     * Carried to the booking screen. It comes from the intent, or setMakeOrderRelativeParams
     * builds it from the loaded product when the intent had none.
     */
    private PackageConfig mPackageConfig;
    private ProImgInfoComparator mProImgInfoComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listeners installed next use views such as mllCoupon, so those views must already
        // have been looked up by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        setOnClickListener();
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onResume() {
        // Restarts image auto-flow; onPause stops it, so the timer runs only while the screen is
        // in the foreground.
        super.onResume();
        if (mVfImages != null) {
            mVfImages.startAutoFlowTimer();
        }
    }

    /**
     * Reads the launch extras into fields before the views and presenter are set up.
     */
    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        if (intent != null) {
            // The package config, goods code, source name and foreman id are read only when an
            // intent was passed in.
            mPackageConfig = (PackageConfig) intent
                    .getSerializableExtra("order_package_config");
            mGoodsCode = intent
                    .getStringExtra("product_goods_code");
            mSourceName = intent
                    .getStringExtra("order_source_name");
            mForemanId = intent
                    .getStringExtra("order_company_id");
        }

        // Fallback: with no explicit goods code, the one stored in the package config is used. If
        // both are missing, mGoodsCode stays empty and is sent that way with the detail request.
        if (TextUtils.isEmpty(mGoodsCode) && mPackageConfig != null) {
            mGoodsCode = mPackageConfig.getGoods_code();
        }

        if (intent != null) {
            mIsFromOrderDetail = intent.getBooleanExtra(
                    "is_from_order_detail", false);
        } else {
            mIsFromOrderDetail = false;
        }

        // These two extras come from getIntent() rather than from the intent parameter. Each field
        // is set only when its extra is present, so an earlier value is kept when the extra is
        // missing.
        if (getIntent().getSerializableExtra("nearby_house") != null) {
            mNearbySearchHouse = (NearbySearchHouse) getIntent()
                    .getSerializableExtra("nearby_house");
        }
        if (getIntent().getSerializableExtra("foreman") != null) {
            mForeman = (ForemanToOrder) getIntent().getSerializableExtra(
                    "foreman");
        }
    }

    @Override
    public void initialActionBar() {
        // The title starts as the app name; showProductInfo replaces it with the goods name once
        // the product arrives.
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle(R.string.app_name);
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
                new MyOnClickListener(ClassName, "goBack") {
                    @Override
                    public void myOnClick(View v) {
                        finish();
                    }
                });
        // Share button: passes the JSON from getProdectDetailShareParams to ShareUtil. The
        // callback's myHandleMessage returns false for every message.
        mCommonActionBar.setRightImgBtn(R.drawable.ic_actionbar_share,
                new MyOnClickListener(ClassName, "share") {
                    @Override
                    public void myOnClick(View v) {
                        ShareUtil.shareToDifPlatform(ProductDetailActivity.this,
                                ProductDetailActivity.this,
                                getProdectDetailShareParams(),
                                new JsShareCallBack(true) {
                                    @Override
                                    public boolean myHandleMessage(Message msg) {
                                        return false;
                                    }
                                });
                    }
                });
    }

    /**
     * Builds the share payload as a JSON string. Any exception, such as a missing base URL or
     * site, is logged and reported to MonitorUtil with code "3", and an empty string is returned
     * instead.
     */
    private String getProdectDetailShareParams() {
        String json = "";
        try {
            String url = Util.getDns().getMBaseUrl() + "/product.html";
            // This local variable hides the siteId field. Its value comes from the current city's
            // site, which has a default when no city is set.
            String siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault()
                    .getSite_id();
            String goodsCode = mGoodsCode;
            String source = mSourceName;
            String channel = NewBuryUtil.getChannel();

            // Appends site_id, goods_code, source, channel and share=1 as query parameters.
            // Because the values are joined with string concatenation, a null source or goods code
            // appears as the text null.
            url = WebUtil.jointUrl(url, "site_id=" + siteId + "&goods_code="
                    + goodsCode + "&source=" + source + "&channel=" + channel
                    + "&share=1");
            LogUtil.e("url:" + url);
            String imageUrl = "http://img.example/share/share200.png";
            String title = "分享一个'半包装修套餐'给你 ";
            String text = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String wechatTitle = "分享一个'半包装修套餐'给你 ";
            String wechatText = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String wechatMomentTitle = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String qqText = " 分享一个“半包装修套餐”给你！"
                    + "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%！"
                    + "最适合工薪阶层的装修方式。";
            String qqTitle = "分享一个“半包装修套餐”给你！";
            String sinaText = "#惠装#"
                    + "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%！"
                    + "惠装，最适合工薪阶层的装修方式。 @惠装";
            // The same product link is passed three times, once for each link slot that
            // getShareJson takes, alongside per-platform titles and texts.
            JSONObject jsonObject = ShareUtil.getShareJson("", url, url,
                    url, "惠装", imageUrl, title, text, qqText, qqTitle,
                    sinaText, wechatMomentTitle, wechatTitle, wechatText);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MonitorUtil.monitor(ClassName, "3",
                    ClassName + "json转换异常");
            json = "";
        }
        return json;
    }

    @Override
    public void initialView() {
        // The web view is set up first, before the other lookups, so its JavaScript bridge and
        // client exist before any page-card load.
        initWebview();
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mFlImages = (FrameLayout) findViewById(R.id.fl_product_intro);
        mVfImages = (ViewFlow) findViewById(R.id.vf_product_intro);
        mCircleFlowIndicator = (CircleFlowIndicator) findViewById(R.id.cfi_product_intro_indicator);
        mIvProNameGradule = (ImageView) findViewById(R.id.iv_title_gradule);
        mllProName = (LinearLayout) findViewById(R.id.ll_pro_name);
        mTvProName = (TextView) findViewById(R.id.tv_pro_name);
        mTvAppointmentNum = (TextView) findViewById(R.id.tv_pro_appointment_num);
        mTvPriceLeft = (TextView) findViewById(R.id.tv_price_left);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvPriceRight = (TextView) findViewById(R.id.tv_price_right);
        mTvAppointmentPrice = (TextView) findViewById(R.id.tv_appointment_price);
        mTvDes = (TextView) findViewById(R.id.tv_des);
        // Looks up tv_pro_name a second time. mTvTotleComment and mTvAppointmentPrice are also
        // looked up twice in this method; each repeat assigns the same view again.
        mTvProName = (TextView) findViewById(R.id.tv_pro_name);
        mVWideLineTop = findViewById(R.id.v_wide_line_top);
        mVLineOne = findViewById(R.id.active_line_one);
        mVLineTwo = findViewById(R.id.active_line_two);
        mllGuarantee = (LinearLayout) findViewById(R.id.ll_guarantee);
        mTvGuranteeFirst = (TextView) findViewById(R.id.tv_guarantee_first);
        mTvGuranteeSecond = (TextView) findViewById(R.id.tv_guarantee_second);
        mTvGuranteeThird = (TextView) findViewById(R.id.tv_guarantee_third);
        mllCoupon = (LinearLayout) findViewById(R.id.ll_conpon);
        mTvCoupon = (TextView) findViewById(R.id.tv_coupon);
        mVVirtualLine = findViewById(R.id.iv_virtual_line);
        mMyLvActive = (MyListView) findViewById(R.id.mylv_active);
        mVLineThree = findViewById(R.id.active_line_three);
        mVLineFour = findViewById(R.id.active_line_four);
        mIncludeComment = findViewById(R.id.include_product_comment);
        mMyLvComment = (MyListView) findViewById(R.id.mylistview_product_comment);
        mRlMoreComment = (RelativeLayout) findViewById(R.id.rl_more_comment);
        mTvTotleComment = (TextView) findViewById(R.id.tv_totle_comment);
        mVWideLineButtom = findViewById(R.id.v_wide_line_buttom);

        mLlTabBefore = (LinearLayout) findViewById(R.id.ll_tab_before);
        mLlFourTab = (LinearLayout) findViewById(R.id.ll_product_four_tab);
        mIncludeFourTab = findViewById(R.id.include_pro_four_tab);
        mIvTabFirst = (ImageView) findViewById(R.id.iv_pro_tab_first);
        mIvTabSeconde = (ImageView) findViewById(R.id.iv_pro_tab_seconde);
        mIvTabThird = (ImageView) findViewById(R.id.iv_pro_tab_third);
        mIvTabFourth = (ImageView) findViewById(R.id.iv_pro_tab_fourth);
        mTvTabFirst = (TextView) findViewById(R.id.tv_pro_tab_first);
        mTvTabSeconde = (TextView) findViewById(R.id.tv_pro_tab_seconde);
        mTvTabThird = (TextView) findViewById(R.id.tv_pro_tab_third);
        mTvTabFourth = (TextView) findViewById(R.id.tv_pro_tab_fourth);

        mTvTotleComment = (TextView) findViewById(R.id.tv_totle_comment);
        mTvAppointmentPrice = (TextView) findViewById(R.id.tv_appointment_price);

        mRlAppointment = (RelativeLayout) findViewById(R.id.rl_appointment);
        mLlAppointmentPrice = (LinearLayout) findViewById(R.id.ll_appointment_price);
        mBtnAppointment = (Button) findViewById(R.id.btn_appointment);

        // The screen size is cached here. The image frame uses the width, and scrollToPageCard
        // uses the height.
        mScreenWidth = UiUtil.getScreenWidth(this);
        mScreenHeight = UiUtil.getScreenHeight(this);

        // The image strip gets a fixed 2:1 box across the full screen width; for example, a
        // 1080-pixel-wide screen gives a 1080 by 540 frame.
        RelativeLayout.LayoutParams lpFl = (RelativeLayout.LayoutParams) mFlImages
                .getLayoutParams();
        lpFl.width = mScreenWidth;
        lpFl.height = mScreenWidth / 2;
        mFlImages.setLayoutParams(lpFl);

        FrameLayout.LayoutParams lpIvGradule = (FrameLayout.LayoutParams) mIvProNameGradule
                .getLayoutParams();
        // The name row is measured with UNSPECIFIED specs because it has not been laid out yet.
        // The gradient image behind it then takes the row's natural height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mllProName.measure(w, h);
        lpIvGradule.height = mllProName.getMeasuredHeight();
        mIvProNameGradule.setLayoutParams(lpIvGradule);

        mMyScrollView = (MyScrollView) findViewById(R.id.sv_product_intro);
        // The touch listener returns false for every action, so the scroll view keeps handling all
        // touches itself.
        mMyScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {
                    default:
                        break;
                }
                return false;
            }
        });

        // 从订单详情进来，则预约按钮隐藏

        if (mIsFromOrderDetail) {
            mRlAppointment.setVisibility(View.GONE);
        } else {
            mRlAppointment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the web view that shows the tab pages: a JavaScript bridge keyed by this page's id,
     * and a client that decides where links open.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        mWebView = (SecretWebView) findViewById(R.id.webview_product);
        // Registers a JavaScriptUtil object built with this activity and mPageId, so scripts in
        // loaded pages can call into the app under that interface name.
        mWebView.addJavascriptInterface(new JavaScriptUtil(
                ProductDetailActivity.this, String.valueOf(mPageId)),
                "HZ_APP_JSSDK");
        mWebView.getSettings().setJavaScriptEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {
            // Returns true in every case, so the web view never follows a link on its own. Links
            // whose host matches a page card reload inside it; all other links go to
            // WebUtil.openOutside.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isPageCardUrl(url)) {
                    mWebView.loadUrl(url, true);
                } else {
                    WebUtil.openOutside(ProductDetailActivity.this, url);
                }
                return true;
            }

            // Calls the default WebViewClient handling, whose behavior is to cancel the load on a
            // certificate error.
            @Override
            public void onReceivedSslError(WebView view,
                    SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // These overrides only call through to the default client behavior.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                    String url) {
                return super.shouldInterceptRequest(view, url);
            }
        };
        mWebView.setWebViewClient(webViewClient);
    }

    private boolean isPageCardUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || mNewListPageCard == null
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        for (ProductImageInfo info : mNewListPageCard) {
            String cardUrl = info.getImg_http_url();
            // Cards with an empty URL are skipped, so they can never make a link match.
            if (!TextUtils.isEmpty(cardUrl)
                    && host.equalsIgnoreCase(Uri.parse(cardUrl).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the loading view and presenter, then starts the detail request. This needs
     * mDataLoadingLayout, so initialView must have run first.
     */
    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {

            @Override
            public void showDataLoadFinish(boolean isRefresh) {

            }

            // Always reports the data as empty. That state is what the base loading view receives
            // on each refresh.
            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }
        };
        mProductDetailPresenter = new ProductDetailPresenter(ClassName,
                netBaseView, this);
        // The site id comes from the current city, with a default when none is set, and is sent
        // along with the goods code and the app version name.
        SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
        mProductDetailPresenter.getProductDetail(true, mGoodsCode,
                siteInfo.getSite_id(), ZxsqApplication.getInstance()
                        .getmAppCurVersionName());
    }

    /**
     * 滚动到每个页卡
     */
    private void scrollToPageCard() {

        // 获取控件在屏幕的位置
        int[] location = new int[2];
        // Target scroll position is the tab row's on-screen y plus the full screen height. For
        // example, a tab row at y=400 on a 1920-pixel-tall screen gives setScrollY(2320).
        mLlFourTab.getLocationOnScreen(location);
        int x = location[0];
        final int y = location[1] + mScreenHeight;
        LogUtil.e("=======页卡在屏幕中的位置: X:" + x + "Y:" + y);
        LogUtil.e("mMyScrollView.getScrollY():" + mMyScrollView.getScrollY());
        // The scroll is posted so that it runs on the UI thread after pending layout passes.
        mMyScrollView.post(new Runnable() {

            @SuppressLint("NewApi")
            @Override
            public void run() {
                mMyScrollView.setScrollY(y);
            }
        });
    }

    /**
     * Sets a tab's underline height and color. The layout params object comes from mIvTabFirst and
     * is given to iv after its height is set, so every call changes that same params object.
     */
    public void setLineHeightAndColor(ImageView iv, int height, int color) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvTabFirst
                .getLayoutParams();
        lp.height = height;
        iv.setLayoutParams(lp);
        iv.setBackgroundColor(color);
    }

    private void setOnClickListener() {
        // The coupon row opens the coupon screen only after the presenter holds coupon info. The
        // info is sent under the key "product_guarantee".
        mllCoupon.setOnClickListener(new MyOnClickListener(ClassName,
                "lookCoupon") {

            @Override
            public void myOnClick(View v) {
                if (mProductDetailPresenter != null
                        && mProductDetailPresenter.getmCouponInfo() != null) {
                    Intent intent = new Intent(ProductDetailActivity.this,
                            ProductCouponActivity.class);
                    intent.putExtra("product_guarantee",
                            mProductDetailPresenter.getmCouponInfo());
                    startActivity(intent);
                }
            }
        });

        // The guarantee row opens the guarantee screen only when the presenter's guarantee list is
        // non-empty. The list is cast to Serializable so it can be put in the intent.
        mllGuarantee.setOnClickListener(new MyOnClickListener(ClassName,
                "lookGuarantee") {

            @Override
            public void myOnClick(View v) {
                if (mProductDetailPresenter != null
                        && mProductDetailPresenter.getmGuaranteeInfo() != null
                        && mProductDetailPresenter.getmGuaranteeInfo().size() > 0) {
                    Intent intent = new Intent(ProductDetailActivity.this,
                            ProductGuaranteeActivity.class);
                    intent.putExtra("product_guarantee",
                            (Serializable) mProductDetailPresenter
                                    .getmGuaranteeInfo());
                    startActivity(intent);
                }
            }
        });

        // Booking button: builds a bundle with the package config and source name, then the
        // foreman and nearby house only when they were given, and opens
        // OrderBookingDispatchActivity.
        findViewById(R.id.btn_appointment).setOnClickListener(
                new MyOnClickListener(ClassName, "appointment") {
                    @Override
                    public void myOnClick(View v) {

                        JpushReceiver.playVideo(ProductDetailActivity.this,
                                "yuyue");

                        Bundle bundle = new Bundle();
                        // mPackageConfig may have come from the intent or from
                        // setMakeOrderRelativeParams. Before the product loads without an intent
                        // config it is still null, and null is what gets sent.
                        bundle.putSerializable("order_package_config",
                                mPackageConfig);
                        bundle.putSerializable(
                                "order_source_name", mSourceName);
                        NewBuryUtil.setPushOther(bundle, mSourceName, "", "",
                                "");

                        if (mForeman != null) {
                            bundle.putSerializable(
                                    "foreman", mForeman);
                        }

                        if (mNearbySearchHouse != null) {

                            bundle.putSerializable("nearby_house",
                                    mNearbySearchHouse);
                        }

                        ActivityUtil.next(ProductDetailActivity.this,
                                OrderBookingDispatchActivity.class, bundle, false);
                    }
                });

        // Each of the four tab handlers turns its own underline to the accent color and the other
        // three to grey, then loads its card. The load happens only when the list has at least
        // that many entries and the card's URL is non-empty; otherwise only the underlines change.
        findViewById(R.id.tv_pro_tab_first).setOnClickListener(
                new MyOnClickListener(ClassName, "fristPageCard") {

                    @Override
                    public void myOnClick(View v) {

                        setLineHeightAndColor(mIvTabFirst, 3, getResources()
                                .getColor(R.color.color_ff6c38));
                        setLineHeightAndColor(mIvTabSeconde, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabThird, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabFourth, 3, getResources()
                                .getColor(R.color.color_d9d9d9));

                        if (mNewListPageCard != null
                                && mNewListPageCard.size() >= 1
                                && !TextUtils.isEmpty(mNewListPageCard.get(0)
                                        .getImg_http_url())) {

                            LogUtil.e(mNewListPageCard.get(0).getImg_http_url());
                            mWebView.loadUrl(mNewListPageCard.get(0)
                                    .getImg_http_url(), true);
                        }
                    }
                });

        findViewById(R.id.tv_pro_tab_seconde).setOnClickListener(
                new MyOnClickListener(ClassName, "secondePageCard") {

                    @Override
                    public void myOnClick(View v) {

                        setLineHeightAndColor(mIvTabSeconde, 3, getResources()
                                .getColor(R.color.color_ff6c38));
                        setLineHeightAndColor(mIvTabFirst, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabThird, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabFourth, 3, getResources()
                                .getColor(R.color.color_d9d9d9));

                        if (mNewListPageCard != null
                                && mNewListPageCard.size() >= 2
                                && !TextUtils.isEmpty(mNewListPageCard.get(1)
                                        .getImg_http_url())) {

                            LogUtil.e(mNewListPageCard.get(1).getImg_http_url());
                            mWebView.loadUrl(mNewListPageCard.get(1)
                                    .getImg_http_url(), true);
                        }

                    }
                });

        findViewById(R.id.tv_pro_tab_third).setOnClickListener(
                new MyOnClickListener(ClassName, "thirdPageCard") {

                    @Override
                    public void myOnClick(View v) {

                        setLineHeightAndColor(mIvTabThird, 3, getResources()
                                .getColor(R.color.color_ff6c38));
                        setLineHeightAndColor(mIvTabFirst, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabSeconde, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabFourth, 3, getResources()
                                .getColor(R.color.color_d9d9d9));

                        if (mNewListPageCard != null
                                && mNewListPageCard.size() >= 3
                                && !TextUtils.isEmpty(mNewListPageCard.get(2)
                                        .getImg_http_url())) {

                            LogUtil.e(mNewListPageCard.get(2).getImg_http_url());
                            mWebView.loadUrl(mNewListPageCard.get(2)
                                    .getImg_http_url(), true);
                        }
                    }
                });

        findViewById(R.id.tv_pro_tab_fourth).setOnClickListener(
                new MyOnClickListener(ClassName, "fourthPageCard") {

                    @Override
                    public void myOnClick(View v) {

                        setLineHeightAndColor(mIvTabFourth, 3, getResources()
                                .getColor(R.color.color_ff6c38));
                        setLineHeightAndColor(mIvTabFirst, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabSeconde, 3, getResources()
                                .getColor(R.color.color_d9d9d9));
                        setLineHeightAndColor(mIvTabThird, 3, getResources()
                                .getColor(R.color.color_d9d9d9));

                        if (mNewListPageCard != null
                                && mNewListPageCard.size() >= 4
                                && !TextUtils.isEmpty(mNewListPageCard.get(3)
                                        .getImg_http_url())) {

                            LogUtil.e(mNewListPageCard.get(3).getImg_http_url());
                            mWebView.loadUrl(mNewListPageCard.get(3)
                                    .getImg_http_url(), true);
                        }
                    }
                });

        // Opens the full comment list; no product key or other extra is passed.
        mRlMoreComment.setOnClickListener(new MyOnClickListener(ClassName,
                "lookComment") {

            @Override
            public void myOnClick(View v) {
                ActivityUtil.next(ProductDetailActivity.this,
                        ProductAllCommentActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both adapters are cleared on destroy. ImageLoader's memory cache is also emptied, and
        // that cache is the library's shared instance used by the whole app.
        if (mProductGuaranteeAdapter != null) {
            mProductGuaranteeAdapter.clear();
        }
        if (mProductCommentAdapter != null) {
            mProductCommentAdapter.clear();
        }

        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录之后 判断现在是否已经抢购过
        if (REQ_CODE_USER_LOGIN == requestCode
                && Activity.RESULT_OK == resultCode) {
            httpRequestIsRob();
        }
    }

    /**
     * 判断是否已经抢购过
     */
    private void httpRequestIsRob() {
        // Asks the server whether the user has already bought, then sends the user to the order
        // flow only when the answer is NOT_BUY.
        IsBoughtTask task = new IsBoughtTask(this, mAct);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String result) {
                String isBuy;
                try {
                    // A missing is_buy field or invalid JSON throws JSONException, which is
                    // reported below. Any is_buy value other than "1" or "0" does nothing.
                    isBuy = new JSONObject(result).getString("is_buy");
                    if (IS_BUY.equals(isBuy)) {
                        // 已抢购过
                        showToastMsg("您已抢购过，把机会留给别人吧!");
                    } else if (NOT_BUY.equals(isBuy)) {
                        // 未抢购，跳转到下单页面
                        Bundle bundle = new Bundle();
                        // Bundle for the order screen: the package, "activity" set to "1", the
                        // source name under the push key, and the foreman id.
                        bundle.putSerializable(
                                "order_package",
                                mOrderPackage);
                        bundle.putString("activity",
                                "1");

                        bundle.putString(
                                "push_other_order_source",
                                mSourceName);
                        bundle.putString("order_company_id",
                                mForemanId);

                        NewBuryUtil.setPushOther(bundle, mSourceName, "", "",
                                "");
                        ActivityUtil.next(ProductDetailActivity.this,
                                OrderBookingDispatchActivity.class, bundle, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MonitorUtil.monitor(ClassName,
                            "3", ClassName
                                    + "json转换异常");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // The server's error text is shown to the user as given.
                showToastMsg(error);
            }
        });
        task.send();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVfImages != null) {
            mVfImages.stopAutoFlowTimer();
        }
    }

    /**
     * Sets up the image strip from the presenter's list. The valid count and the starting
     * selection come from the list size; for example, 3 images give setValidCount(3) and
     * setSelection(3000), and 0 images give setSelection(0).
     */
    @Override
    public void showViewFlow(List<ProductImageInfo> productcirculationImgs) {
        mProductCirculationAdapter = new ProductCirculationAdapter(
                ZxsqApplication.getInstance(), productcirculationImgs);
        mVfImages.setValidCount(productcirculationImgs.size());
        mVfImages.setTimeSpan(DELAY_TIME);
        mVfImages.setFlowIndicator(mCircleFlowIndicator);
        mVfImages.setViewGroup(mMyScrollView);
        mVfImages.setSelection(productcirculationImgs.size() * 1000);
        mVfImages.setAdapter(mProductCirculationAdapter);
        LogUtil.e("--------productcirculationImgs.size():"
                + productcirculationImgs.size());

        // No images hides the whole frame. One image shows the frame but disables scrolling and
        // hides the dots. Two or more images show the dots and allow scrolling.
        if (productcirculationImgs.size() == 0) {
            mFlImages.setVisibility(View.GONE);
        } else if (productcirculationImgs.size() == 1) {
            mFlImages.setVisibility(View.VISIBLE);
            mVfImages.setNoScroll(true);
            mCircleFlowIndicator.setVisibility(View.GONE);
        } else {
            mCircleFlowIndicator.setVisibility(View.VISIBLE);
            mFlImages.setVisibility(View.VISIBLE);
            mVfImages.setNoScroll(false);
        }
        mVfImages
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        // The item clicked is looked up through the adapter position. Only URLs
                        // starting with "http" are opened; any other URL makes the tap do nothing.
                        String httpUrl = ((ProductImageInfo) mProductCirculationAdapter
                                .getItem(position)).getImg_http_url();
                        String title = ((ProductImageInfo) mProductCirculationAdapter
                                .getItem(position)).getImg_title();
                        if (!TextUtils.isEmpty(httpUrl)
                                && httpUrl.startsWith("http")) {
                            ActivityUtil.switchHzone(
                                    ProductDetailActivity.this, httpUrl, "",
                                    title, "false", "false", "false", "0", false);
                        }
                    }
                });

    }

    @Override
    public void showEmptyComment() {
        // Hides the comment block and the wide line under it. The wide line above stays only while
        // the guarantee row is visible, so this reads whatever visibility showGurantee or
        // showEmptyGuarantee set last.
        mIncludeComment.setVisibility(View.GONE);
        mVWideLineButtom.setVisibility(View.GONE);

        if (mllGuarantee.getVisibility() == View.GONE) {
            mVWideLineTop.setVisibility(View.GONE);
        } else {
            mVWideLineTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter and its image-tap handler are created once, on the first call; later calls only
     * swap in the new comment list.
     */
    @Override
    public void showUserComments(List<ProductComment> userComments) {
        if (mProductCommentAdapter == null) {
            mProductCommentAdapter = new ProductCommentAdapter(this);
            // A picture tap opens the comment's pictures; the tapped image's tag holds its row.
            mProductCommentAdapter.setOnCommentImgClickListener(new ProductCommentAdapter.OnCommentImgClickListener() {
                @Override
                public void onCommentImgClick(View v, int position) {
                    // The tapped image's tag must hold its row as an Integer; the position
                    // argument is the index of the image within that comment.
                    ProductComment comment = (ProductComment) mProductCommentAdapter.getItem((Integer) v.getTag());
                    Bundle bd = new Bundle();
                    // Copies the comment's image list into an ArrayList so that it can go into the
                    // Bundle.
                    bd.putStringArrayList("image_urls", new ArrayList<String>(comment.getImg_list()));
                    bd.putInt("position", position);
                    ActivityUtil.next(ProductDetailActivity.this, ImageSimpleBrowseActivity.class, bd, -1);
                }
            });
            mMyLvComment.setAdapter(mProductCommentAdapter);
        }
        mProductCommentAdapter.setList(userComments);
        mIncludeComment.setVisibility(View.VISIBLE);
        mVWideLineButtom.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tab row and the area above it. mNewListPageCard keeps whatever value it had, so
     * isPageCardUrl and the tab handlers keep using it.
     */
    @Override
    public void showEmptyPageCard() {
        mIncludeFourTab.setVisibility(View.GONE);
        mLlTabBefore.setVisibility(View.GONE);
    }

    /**
     * Stores the cards and loads the first one at once, so the list must be non-empty. Each switch
     * case shows one tab per card, titles it, and makes the first tab's underline the active one.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void showPagecard(List<ProductImageInfo> pageCard) {
        mNewListPageCard = pageCard;
        mIncludeFourTab.setVisibility(View.VISIBLE);
        mLlTabBefore.setVisibility(View.VISIBLE);
        mWebView.loadUrl(mNewListPageCard.get(0).getImg_http_url(), true);

        // Sizes 1 to 3 show that many tabs. The default case covers four or more cards and reads
        // indices 0 to 3, so cards past the fourth get no tab.
        switch (mNewListPageCard.size()) {
            case 1:
                mTvTabFourth.setVisibility(View.GONE);
                mTvTabThird.setVisibility(View.GONE);
                mTvTabSeconde.setVisibility(View.GONE);
                mTvTabFirst.setVisibility(View.VISIBLE);
                mTvTabFirst.setText(mNewListPageCard.get(0).getImg_title());

                mIvTabFourth.setVisibility(View.GONE);
                mIvTabThird.setVisibility(View.GONE);
                mIvTabSeconde.setVisibility(View.GONE);
                mIvTabFirst.setVisibility(View.VISIBLE);

                setLineHeightAndColor(mIvTabFirst, 3, getResources().getColor(
                        R.color.color_ff6c38));

                break;
            case 2:
                mTvTabFourth.setVisibility(View.GONE);
                mTvTabThird.setVisibility(View.GONE);
                mTvTabSeconde.setVisibility(View.VISIBLE);
                mTvTabFirst.setVisibility(View.VISIBLE);
                mTvTabFirst.setText(mNewListPageCard.get(0).getImg_title());
                mTvTabSeconde.setText(mNewListPageCard.get(1).getImg_title());

                mIvTabFourth.setVisibility(View.GONE);
                mIvTabThird.setVisibility(View.GONE);
                mIvTabSeconde.setVisibility(View.VISIBLE);
                mIvTabFirst.setVisibility(View.VISIBLE);

                setLineHeightAndColor(mIvTabFirst, 3, getResources().getColor(
                        R.color.color_ff6c38));
                setLineHeightAndColor(mIvTabSeconde, 3, getResources()
                        .getColor(R.color.color_d9d9d9));

                break;
            case 3:
                mTvTabFourth.setVisibility(View.GONE);
                mTvTabThird.setVisibility(View.VISIBLE);
                mTvTabSeconde.setVisibility(View.VISIBLE);
                mTvTabFirst.setVisibility(View.VISIBLE);
                mTvTabFirst.setText(mNewListPageCard.get(0).getImg_title());
                mTvTabSeconde.setText(mNewListPageCard.get(1).getImg_title());
                mTvTabThird.setText(mNewListPageCard.get(2).getImg_title());

                mIvTabFourth.setVisibility(View.GONE);
                mIvTabThird.setVisibility(View.VISIBLE);
                mIvTabSeconde.setVisibility(View.VISIBLE);
                mIvTabFirst.setVisibility(View.VISIBLE);

                setLineHeightAndColor(mIvTabFirst, 3, getResources().getColor(
                        R.color.color_ff6c38));
                setLineHeightAndColor(mIvTabSeconde, 3, getResources()
                        .getColor(R.color.color_d9d9d9));
                setLineHeightAndColor(mIvTabThird, 3, getResources().getColor(
                        R.color.color_d9d9d9));

                break;
            default:

                mTvTabFourth.setVisibility(View.VISIBLE);
                mTvTabThird.setVisibility(View.VISIBLE);
                mTvTabSeconde.setVisibility(View.VISIBLE);
                mTvTabFirst.setVisibility(View.VISIBLE);
                mTvTabFirst.setText(mNewListPageCard.get(0).getImg_title());
                mTvTabSeconde.setText(mNewListPageCard.get(1).getImg_title());
                mTvTabThird.setText(mNewListPageCard.get(2).getImg_title());
                mTvTabFourth.setText(mNewListPageCard.get(3).getImg_title());

                mIvTabFourth.setVisibility(View.VISIBLE);
                mIvTabThird.setVisibility(View.VISIBLE);
                mIvTabSeconde.setVisibility(View.VISIBLE);
                mIvTabFirst.setVisibility(View.VISIBLE);

                setLineHeightAndColor(mIvTabFirst, 3, getResources().getColor(
                        R.color.color_ff6c38));
                setLineHeightAndColor(mIvTabSeconde, 3, getResources()
                        .getColor(R.color.color_d9d9d9));
                setLineHeightAndColor(mIvTabThird, 3, getResources().getColor(
                        R.color.color_d9d9d9));
                setLineHeightAndColor(mIvTabFourth, 3, getResources()
                        .getColor(R.color.color_d9d9d9));

                break;
        }
    }

    @Override
    public void showCoupon(CouponInfo couponInfo) {
        // Shows the coupon row with the coupon's remark text. This visibility is what
        // showEmptyActive later reads.
        mllCoupon.setVisibility(View.VISIBLE);
        mVVirtualLine.setVisibility(View.VISIBLE);
        mTvCoupon.setText(couponInfo.getRemark());
    }

    @Override
    public void showNoCoupon() {
        mllCoupon.setVisibility(View.GONE);
        mVVirtualLine.setVisibility(View.GONE);
    }

    @Override
    public void showActive(List<ActiveInfo> activeInfo) {
        mVLineThree.setVisibility(View.VISIBLE);
        mVLineFour.setVisibility(View.VISIBLE);
        mMyLvActive.setVisibility(View.VISIBLE);
        if (mActiveAdapter == null) {
            mActiveAdapter = new ProductActiveAdapter(this);
            mMyLvActive.setAdapter(mActiveAdapter);

            mMyLvActive.setOnItemClickListener(new MyOnItemClickListener(
                    ClassName, "activeItemClick") {
                @Override
                public void myOnItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    ActiveInfo active = (ActiveInfo) parent.getAdapter()
                            .getItem(position);
                    if (active != null) {
                        String url = active.getInfo();
                        String title = active.getTitle();
                        if (TextUtils.isEmpty(title)) {
                            title = "惠装";
                        }
                        if (!TextUtils.isEmpty(url)
                                && (url.contains("http:") || url
                                        .contains("https:"))) {
                            ActivityUtil.switchHzone(
                                    ProductDetailActivity.this, url, "", title,
                                    "false", "false", "false", "0", false);
                        }
                    }
                }
            });

        }
        mActiveAdapter.setList(activeInfo);

    }

    /**
     * Hides the activity list and sets dividers from the coupon row's current visibility, so
     * coupon state must be set first for the result to match. Line three and line four both show
     * only when the coupon row is visible, and in that case the dotted line is hidden.
     */
    @Override
    public void showEmptyActive() {
        if (mllCoupon.getVisibility() == View.GONE) {
            mVLineThree.setVisibility(View.GONE);
        } else {
            mVLineThree.setVisibility(View.VISIBLE);
        }

        if (mllCoupon.getVisibility() == View.VISIBLE) {
            mVLineFour.setVisibility(View.VISIBLE);
            mVVirtualLine.setVisibility(View.GONE);
        } else {
            mVLineFour.setVisibility(View.GONE);
        }

        mMyLvActive.setVisibility(View.GONE);

        // The activity list was hidden just above, so the top wide line ends up hidden only when
        // both the guarantee row and the coupon row are gone too.
        if (mllGuarantee.getVisibility() == View.GONE
                && mllCoupon.getVisibility() == View.GONE
                && mMyLvActive.getVisibility() == View.GONE) {

            mVWideLineTop.setVisibility(View.GONE);
        } else {
            mVWideLineTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows up to three guarantee titles. For example, 5 entries show the first three; an empty
     * list shows the row but leaves the three texts as they were.
     */
    @Override
    public void showGurantee(List<ActiveInfo> guaranteeInfo) {
        mVLineOne.setVisibility(View.VISIBLE);
        mllGuarantee.setVisibility(View.VISIBLE);
        mVLineTwo.setVisibility(View.VISIBLE);

        if (guaranteeInfo.size() == 1) {
            ActiveInfo guarantee = guaranteeInfo.get(0);
            mTvGuranteeFirst.setText(guarantee.getTitle());
            mTvGuranteeFirst.setVisibility(View.VISIBLE);
            mTvGuranteeSecond.setVisibility(View.GONE);
            mTvGuranteeThird.setVisibility(View.GONE);
        } else if (guaranteeInfo.size() == 2) {
            ActiveInfo guarantee1 = guaranteeInfo.get(0);
            ActiveInfo guarantee2 = guaranteeInfo.get(1);
            mTvGuranteeFirst.setText(guarantee1.getTitle());
            mTvGuranteeSecond.setText(guarantee2.getTitle());
            mTvGuranteeFirst.setVisibility(View.VISIBLE);
            mTvGuranteeSecond.setVisibility(View.VISIBLE);
            mTvGuranteeThird.setVisibility(View.GONE);
        } else if (guaranteeInfo.size() >= 3) {
            ActiveInfo guarantee1 = guaranteeInfo.get(0);
            ActiveInfo guarantee2 = guaranteeInfo.get(1);
            ActiveInfo guarantee3 = guaranteeInfo.get(2);
            mTvGuranteeFirst.setText(guarantee1.getTitle());
            mTvGuranteeSecond.setText(guarantee2.getTitle());
            mTvGuranteeThird.setText(guarantee3.getTitle());
            mTvGuranteeFirst.setVisibility(View.VISIBLE);
            mTvGuranteeSecond.setVisibility(View.VISIBLE);
            mTvGuranteeThird.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyGuarantee() {
        mVLineOne.setVisibility(View.GONE);
        mllGuarantee.setVisibility(View.GONE);
        mVLineTwo.setVisibility(View.GONE);
    }

    /**
     * Hides every price view. The booking bar's price area is set to INVISIBLE rather than GONE,
     * so it still keeps its space.
     */
    public void setNoPrice() {
        mTvPrice.setVisibility(View.GONE);
        mTvPriceLeft.setVisibility(View.GONE);
        mTvPriceRight.setVisibility(View.GONE);
        mLlAppointmentPrice.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProductInfo(ProductInfo productInfo) {

        // This runs first, so the booking button has a package config even when the intent did not
        // provide one.
        setMakeOrderRelativeParams(productInfo);

        if (!TextUtils.isEmpty(productInfo.getGoods_name())) {
            mCommonActionBar.setActionBarTitle(productInfo.getGoods_name());
            mTvProName.setText(productInfo.getGoods_name());
            mTvProName.setVisibility(View.VISIBLE);
        } else {
            mTvProName.setVisibility(View.GONE);
        }

        // The booking count is shown as given in the text; it is not parsed as a number.
        if (!TextUtils.isEmpty(productInfo.getBuy_num())) {
            mTvAppointmentNum.setText("已有" + productInfo.getBuy_num()
                    + "位业主预约");
            mTvAppointmentNum.setVisibility(View.VISIBLE);
        } else {
            mTvAppointmentNum.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(productInfo.getGoods_price())) {
            String goods_price = productInfo.getGoods_price();
            try {

                // The price string goes through Util.formatMoneyFromFToY with pattern "0.00", is
                // parsed to a double with 0.0 as the fallback, and is rounded to a whole number.
                // For example, a formatted value of "1299.50" rounds to 1300 and shows as "1300元".
                long pY = Math
                        .round(SecurityConverUtil.convertToDouble(
                                Util.formatMoneyFromFToY(goods_price, "0.00"),
                                0.0));

                // A rounded price of 0 or less, including the 0.0 parse fallback, counts as no
                // price. A conversion exception also hides the price and is reported with code
                // "5".
                if (pY > 0) {

                    mTvPrice.setText(pY + "元");
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvPriceLeft.setVisibility(View.VISIBLE);
                    mTvPriceRight.setVisibility(View.VISIBLE);

                    mTvAppointmentPrice.setText(pY + "元");
                    mLlAppointmentPrice.setVisibility(View.VISIBLE);
                } else {
                    setNoPrice();
                }

            } catch (Exception e) {
                setNoPrice();
                MonitorUtil.monitor(ClassName, "5",
                        ClassName + "金钱转换异常");
            }
        } else {
            setNoPrice();
        }

        if (!TextUtils.isEmpty(productInfo.getGoods_description())) {
            mTvDes.setText(productInfo.getGoods_description());
            mTvDes.setVisibility(View.VISIBLE);
        } else {
            mTvDes.setVisibility(View.GONE);
        }

        // The button text comes from the server when provided; otherwise it uses the default
        // booking label.
        if (!TextUtils.isEmpty(productInfo.getButton_official())) {
            mBtnAppointment.setText(productInfo.getButton_official());
        } else {
            mBtnAppointment.setText("预约装修");
        }

    }

    /**
     * Fills a new package config from the loaded product only when none came in with the intent. A
     * config passed in the intent is never overwritten, and its goods code is taken from
     * mGoodsCode rather than from the product.
     */
    private void setMakeOrderRelativeParams(final ProductInfo productInfo) {
        if (mPackageConfig == null) {
            mPackageConfig = new PackageConfig();
            mPackageConfig.setGoods_name(productInfo.getGoods_name());
            mPackageConfig.setGoods_code(mGoodsCode);
            mPackageConfig.setGoods_price(productInfo.getGoods_price());
            mPackageConfig.setBuy_num(productInfo.getBuy_num());
            mPackageConfig.setPackage_id(productInfo.getPackage_id());
            mPackageConfig.setBargain_price(productInfo.getBargain_price());
        }
    }

}
