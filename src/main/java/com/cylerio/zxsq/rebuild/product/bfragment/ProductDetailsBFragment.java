/*
 * Shows one product detail page: a header image with prices, stats, two link tabs, a service
 * banner, quality tags, an optional video and a bottom WebView, along with a top bar that fades in
 * and a back-to-top button. The product and extra beans arrive as Serializable arguments from
 * newInstance and are read in onCreateView. onViewCreated binds the views through
 * initialActionBar, initView, backToTop and dealWithAlpha before the set*Data methods fill them.
 * setCenterData fills listTab, listActive and mBanner, which the click handlers read later.
 * setBottomData sets mTrustedHost, which the WebView client checks on each navigation to decide
 * whether the JavaScript bridge stays attached.
 */
package com.cylerio.zxsq.rebuild.product.bfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.helper.BackToTopHelper;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.http.bean.product.QualityTag;
import com.cylerio.zxsq.http.bean.product.ServiceProviderBean;
import com.cylerio.zxsq.http.bean.product.TabWeb;
import com.cylerio.zxsq.http.bean.product.productB.ProductDetailsBInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.rebuild.product.bean.ProductExtraBean;
import com.cylerio.zxsq.receiver.JpushReceiver;
import com.cylerio.zxsq.ui.activity.product.ProductAllCommentActivity;
import com.cylerio.zxsq.ui.activity.product.ProductGuaranteeActivity;
import com.cylerio.zxsq.ui.activity.share.JsShareCallBack;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.JavaScriptUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ShareUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.MyScrollView;
import com.cylerio.zxsq.widget.SecretWebView;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCBuriedPointStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fragment for the product detail page; its state is the view references plus the product-derived
 * fields below, refilled each time the view is created.
 */
public class ProductDetailsBFragment extends BaseFragment {

    /**
     * Built by showProductDetails from the product; the appointment click prefers it and falls
     * back to the extra bean's config while it is still null.
     */
    private PackageConfig mPackageConfig;
    private ImageView headerImgView;
    private TextView priceTv, marketPriceTv, titleTv;
    /**
     * Link tabs copied from the product: entries 0 and 1 back the two header tabs and their
     * clicks, while entry 2 of the product's own list is read by setBottomData for the WebView
     * URL.
     */
    private List<TabWeb> listTab;
    private LinearLayout videoLayout;
    /**
     * Indexed in parallel with mWebViceTitles and mTabWebLayouts; the length of 2 caps how many
     * tabs setCenterData can show.
     */
    private TextView[] mWebTitles = new TextView[2];
    private TextView[] mWebViceTitles = new TextView[2];
    private LinearLayout[] mTabWebLayouts = new LinearLayout[2];
    private TextView measureAmountTv;
    private TextView mUserNumTv;
    private TextView mCommentNumTv;
    private ImageView mBannerImg;
    private View backToTopView;
    private JCVideoPlayerStandard videoPlayer;
    /**
     * Slots for at most three quality tags; tags beyond the third still reach listActive but get
     * no label here.
     */
    private TextView[] qualityTags = new TextView[3];
    private LinearLayout llGuarantee;
    /**
     * One ActiveInfo per quality tag, rebuilt by setCenterData and passed as a whole to the
     * guarantee screen.
     */
    private List<ActiveInfo> listActive;
    /**
     * Set true once any quality tag has info text; nothing in this class sets it back to false, so
     * it stays true for the fragment's life.
     */
    private boolean isShowGua = false;
    private FrameLayout viewGroup;
    private SecretWebView mWebView;
    private MyScrollView mScrollView;
    private RelativeLayout mTopRl;
    /**
     * Natural height of the top bar, measured in dealWithAlpha; scroll offsets at or past it make
     * the bar fully opaque.
     */
    private int rlHigh = 0;
    /**
     * Service provider of the current product, read by the banner click for its URL and title.
     */
    private ServiceProviderBean mBanner;
    private ProductDetailsBInfo mPro;
    private ProductExtraBean extraBean;
    /**
     * Host of the bottom WebView's first URL; navigations to any other host lose the JavaScript
     * bridge. It stays null until setBottomData finds a URL, and equalsIgnoreCase with null is
     * false for every host.
     */
    private String mTrustedHost;

    /**
     * Packs both beans into the arguments under the keys that onCreateView reads back; the keys
     * must match or both fields load as null.
     */
    public static ProductDetailsBFragment newInstance(ProductExtraBean extraBean, ProductDetailsBInfo
            pro) {
        ProductDetailsBFragment productDetailsBFragment = new ProductDetailsBFragment();
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("extraBean", extraBean);
        localBundle.putSerializable("product", pro);
        productDetailsBFragment.setArguments(localBundle);
        return productDetailsBFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotPushPv = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments are read here rather than in onCreate, so they are loaded again each time
        // the view is recreated.
        extraBean = (ProductExtraBean) getArguments().getSerializable("extraBean");
        mPro = (ProductDetailsBInfo) getArguments().getSerializable("product");
        View view = inflater.inflate(R.layout.fragment_product_details_b, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: initView must run before the set*Data calls, since they write into
        // the views it looks up, and dealWithAlpha needs mTopRl and titleTv bound first.
        initialActionBar(view);
        mTopRl = (RelativeLayout) view.findViewById(R.id.rl_top_product);
        titleTv = (TextView) view.findViewById(R.id.product_title_b);
        // The title starts transparent and becomes visible only through the scroll listener in
        // dealWithAlpha.
        titleTv.setTextColor(getResources().getColor(R.color.transparent));
        mScrollView = (MyScrollView) view.findViewById(R.id.details_b_scroll);
        view.findViewById(R.id.product_btn_appointment).setOnClickListener(new MyOnClickListener
                (ClassName, "appointmentB") {
            @Override
            public void myOnClick(View v) {
                JpushReceiver.playVideo(getActivity(), "yuyue");
                Bundle bundle = new Bundle();
                // mPackageConfig is still null when no product was passed, because
                // showProductDetails then never runs, so the extra bean's config is sent instead.
                if (mPackageConfig != null) {
                    bundle.putSerializable("order_package_config", mPackageConfig);
                } else {
                    bundle.putSerializable("order_package_config", extraBean
                            .getPackageConfig());
                }
                bundle.putSerializable("order_source_name", extraBean.getSourceName());
                NewBuryUtil.setPushOther(bundle, extraBean.getSourceName(), "", "", "");
                // Foreman and nearby house are added only when present, so the booking screen
                // finds those keys absent rather than holding null values.
                if (extraBean.getForeman() != null) {
                    bundle.putSerializable("foreman", extraBean.getForeman());
                }
                if (extraBean.getNearbySearchHouse() != null) {
                    bundle.putSerializable("nearby_house", extraBean.getNearbySearchHouse());
                }
                ActivityUtil.next(getActivity(),
                        OrderBookingDispatchActivity.class, bundle, false);
            }
        });
        // 从订单详情进来，则预约按钮隐藏
        if (extraBean.isFromOrderDetail()) {
            view.findViewById(R.id.product_btn_appointment).setVisibility(View.GONE);
        }
        initView(view);
        backToTop(view);
        dealWithAlpha();
        // With no product, the views keep their layout defaults and only the toolbar, buttons and
        // scroll behavior work.
        if (mPro != null) {
            setTopData(mPro);
            setCenterData(mPro);
            setBottomData(mPro);
            setVideoView(mPro);
            showProductDetails(mPro);
        }
    }

    /**
     * Hides the video block when there is no video URL; otherwise it loads the thumbnail, passing
     * an empty URI to the loader when there is none, and gives the URL to the player with an empty
     * title.
     */
    private void setVideoView(ProductDetailsBInfo info) {
        String videoPath = info.getVideo_url();
        String videoImg = info.getVideo_img();
        if (TextUtils.isEmpty(videoPath)) {
            videoLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(videoImg)) {
                // The thumbnail URL goes through converImageSize with the same suffix string that
                // setTopData uses for the header image.
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize
                        (videoImg, "?imageView2/2/w/750/format/yjpg/q/70"), videoPlayer.thumbImageView,
                        ImageLoaderOptions.optionsDefaultEmptyPhoto);
            } else {
                ImageLoader.getInstance().displayImage("", videoPlayer
                        .thumbImageView, ImageLoaderOptions.optionsDefaultEmptyPhoto);
            }
            videoPlayer.setUp(videoPath, "");
        }
    }

    /**
     * Looks up every view this fragment writes to and wires the click handlers that read listTab,
     * mBanner and listActive; those lists are created empty here, so clicks made before data
     * arrives do nothing.
     */
    private void initView(View itemView) {
        headerImgView = (ImageView) itemView.findViewById(R.id.id_header_img);
        priceTv = (TextView) itemView.findViewById(R.id.product_price_tv);
        marketPriceTv = (TextView) itemView.findViewById(R.id.product_market_price_tv);
        marketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        listActive = new ArrayList<>();
        mTabWebLayouts[0] = (LinearLayout) itemView.findViewById(R.id.ll_tab_web1);
        mTabWebLayouts[1] = (LinearLayout) itemView.findViewById(R.id.ll_tab_web2);
        videoLayout = (LinearLayout) itemView.findViewById(R.id.video_layout);
        measureAmountTv = (TextView) itemView.findViewById(R.id.tv_dated_measure_amount);
        mUserNumTv = (TextView) itemView.findViewById(R.id.tv_dated_user_nbr);
        mCommentNumTv = (TextView) itemView.findViewById(R.id.tv_comment_amount);
        mCommentNumTv.setOnClickListener(new MyOnClickListener(ClassName, "lookComment") {
            @Override
            public void myOnClick(View v) {
                ActivityUtil.next(getActivity(), ProductAllCommentActivity.class);
            }
        });
        mWebTitles[0] = (TextView) itemView.findViewById(R.id.tv_web1_title);
        mWebTitles[1] = (TextView) itemView.findViewById(R.id.tv_web2_title);
        mWebViceTitles[0] = (TextView) itemView.findViewById(R.id.tv_web1_vice_title);
        mWebViceTitles[1] = (TextView) itemView.findViewById(R.id.tv_web2_vice_title);
        mBannerImg = (ImageView) itemView.findViewById(R.id.img_center_banner);
        mBannerImg.setOnClickListener(new MyOnClickListener(ClassName, "bannerClick") {
            @Override
            public void myOnClick(View v) {
                // Opens the banner link only when the product had a service provider with a
                // non-empty URL.
                if (mBanner != null && !TextUtils.isEmpty(mBanner.getService_url())) {
                    ActivityUtil.switchHzone(getActivity(), mBanner.getService_url(), null,
                            mBanner.getService_title(), "false", "false", "true", null, false);
                }
            }
        });
        // The click callback set just below is static on JCVideoPlayerStandard, so it applies to
        // every such player until onDestroy clears it.
        videoPlayer = (JCVideoPlayerStandard) itemView.findViewById(R.id.video_player);
        // Default thumbnail shown until setVideoView loads the product's own image.
        videoPlayer.thumbImageView.setImageResource(R.drawable.bg_photo_default);
        //视频中的画面添加点击回调抽象类
        JCVideoPlayerStandard.setJcBuriedPointStandard(jcBuriedPointStandard);
        //View 保障
        llGuarantee = (LinearLayout) itemView.findViewById(R.id.ll_guarantee);
        llGuarantee.setOnClickListener(new MyOnClickListener(ClassName, "lookGuarantee") {
            @Override
            public void myOnClick(View v) {
                // Opens the guarantee list only when some tag carried info text; the Serializable
                // cast holds because listActive is always the ArrayList created above.
                if (listActive != null) {
                    if (isShowGua) {
                        Intent intent = new Intent(getActivity(), ProductGuaranteeActivity.class);
                        intent.putExtra("product_guarantee",
                                (Serializable) listActive);
                        startActivity(intent);
                    }
                }
            }
        });
        //质量标签
        qualityTags[0] = (TextView) itemView.findViewById(R.id.product_quality_tags1);
        qualityTags[1] = (TextView) itemView.findViewById(R.id.product_quality_tags2);
        qualityTags[2] = (TextView) itemView.findViewById(R.id.product_quality_tags3);
        // Created empty so the tab clicks below do nothing until setCenterData fills the list.
        listTab = new ArrayList<>();
        mWebViceTitles[0].setOnClickListener(new MyOnClickListener(ClassName, "firstTabWeb") {
            @Override
            public void myOnClick(View v) {
                // Tab 0 needs at least one entry and a non-empty URL; the handler for tab 1 below
                // needs at least two entries.
                if (listTab != null && listTab.size() > 0) {
                    if (!TextUtils.isEmpty(listTab.get(0).getImg_http_url())) {
                        ActivityUtil.switchHzone(getActivity(), listTab.get(0).getImg_http_url(),
                                null, listTab.get(0).getImg_title(), "false", "false",
                                "true", null, false);
                    }
                }
            }
        });
        mWebViceTitles[1].setOnClickListener(new MyOnClickListener(ClassName, "secondTabWeb") {
            @Override
            public void myOnClick(View v) {
                if (listTab != null && listTab.size() > 0) {
                    if (listTab.size() >= 2 && !TextUtils.isEmpty(listTab.get(1)
                            .getImg_http_url())) {
                        ActivityUtil.switchHzone(getActivity(), listTab.get(1).getImg_http_url(),
                                null, listTab.get(1).getImg_title(), "false", "false", "true",
                                null, false);
                    }
                }
            }
        });
        viewGroup = (FrameLayout) itemView.findViewById(R.id.fra_web);
        // initWebView runs right after this lookup and before setBottomData loads a URL, so the
        // client and the bridge are in place for the first page.
        mWebView = (SecretWebView) itemView.findViewById(R.id.product_details_web);
        initWebView();
    }

    /**
     * Player click callbacks; only the start-icon click does anything, and every other callback is
     * left empty.
     */
    private JCBuriedPointStandard jcBuriedPointStandard = new JCBuriedPointStandard() {
        @Override
        public void onClickStartThumb(String url, Object... objects) {

        }

        @Override
        public void onClickBlank(String url, Object... objects) {

        }

        @Override
        public void onClickBlankFullscreen(String url, Object... objects) {

        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
            // Posts message 0 to mHandler after 2000 ms so that the player's no-Wi-Fi view is
            // hidden.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        }

        @Override
        public void onClickStartError(String url, Object... objects) {

        }

        @Override
        public void onClickStop(String url, Object... objects) {

        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {

        }

        @Override
        public void onClickResume(String url, Object... objects) {

        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {

        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {

        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {

        }

        @Override
        public void onAutoComplete(String url, Object... objects) {

        }

        @Override
        public void onAutoCompleteFullscreen(String url, Object... objects) {

        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {

        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {

        }

        @Override
        public void onTouchScreenSeekVolume(String url, Object... objects) {

        }

        @Override
        public void onTouchScreenSeekPosition(String url, Object... objects) {

        }
    };

    /**
     * Acts only on message code 0 and ignores any other code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                videoPlayer.isNoWifi.setVisibility(View.GONE);
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The bridge is attached before anything loads, so it is present for the first page that
        // setBottomData loads.
        mWebView.addJavascriptInterface(new JavaScriptUtil(getActivity(), String
                .valueOf(mPageId)), "HZ_APP_JSSDK");
        mWebView.setFocusable(false); //当一个view是在一个ScrollView中时，要将此view内的所有focusable子view的focusable属性设置为false，令他们不能再获取焦点。因为一但它们中的某一个获取了焦点，在它们里面就会滚动的是它们自己而不是ScrollView了
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Network images stay blocked while the first page loads and are unblocked in
        // onPageFinished, so images are fetched only after that page finishes.
        webSettings.setBlockNetworkImage(true);
        WebViewClient mWebClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String u) {
                // Each navigation checks its host again: a case-insensitive match with
                // mTrustedHost adds the bridge back, and any other host, including a null one,
                // removes it before the load.
                String host = Uri.parse(u).getHost();
                if (host != null && host.equalsIgnoreCase(mTrustedHost)) {
                    mWebView.addJavascriptInterface(new JavaScriptUtil(getActivity(), String
                            .valueOf(mPageId)), "HZ_APP_JSSDK");
                } else {
                    mWebView.removeJavascriptInterface("HZ_APP_JSSDK");
                }
                // Loads the URL directly and returns true, so the WebView does not load it a
                // second time.
                mWebView.loadUrl(u, true);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Leaves the handling to the WebViewClient default, which cancels the load on an
                // SSL error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once images are unblocked here, nothing blocks them again, so later pages load
                // their images straight away.
                webSettings.setBlockNetworkImage(false);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }
        };
        mWebView.setWebViewClient(mWebClient);
    }


    /**
     * The back-to-top button starts hidden; the scroll listener in dealWithAlpha shows it, and a
     * tap passes mScrollView to BackToTopHelper.
     */
    private void backToTop(View view) {
        backToTopView = view.findViewById(R.id.btn_back_to_top);
        backToTopView.setVisibility(View.GONE);
        backToTopView.setOnClickListener(new MyOnClickListener(ClassName, "backtotop") {
            @Override
            public void myOnClick(View v) {
                BackToTopHelper.onBackToTop(mScrollView);
            }
        });
    }

    /**
     * Makes the top bar fade in as the page scrolls and toggles the back-to-top button. Measuring
     * with UNSPECIFIED specs gives the bar's natural height before layout, and that height is
     * stored in rlHigh as the threshold for full opacity.
     */
    private void dealWithAlpha() {
        //初始化透明度
        mTopRl.getBackground().setAlpha(0);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mTopRl.measure(w, h);
        rlHigh = mTopRl.getMeasuredHeight();
        int width = mTopRl.getMeasuredWidth();
        LogUtil.d("top的高度" + rlHigh + "," + width);
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY >= rlHigh) {
                    mTopRl.getBackground().setAlpha(255);
                    titleTv.setTextColor(getResources().getColor(R.color.color_ffffff_title));//这里注意，一旦超过了这个值就不会走每次测量距离了
                } else {
                    // Alpha grows linearly with the scroll: with rlHigh 100 and scrollY 40, dis is
                    // 0.4 and alpha is (int)(255 * 0.4) = 102.
                    float dis = Math.abs(scrollY) * 1.0f / rlHigh;
                    int realAlpha = (int) (255 * dis);
                    LogUtil.d("top的滑动：" + scrollY + "，透明：" + realAlpha);
                    mTopRl.getBackground().setAlpha(realAlpha);
                    // The title turns transparent again only at an alpha of exactly 0; at values
                    // in between it keeps whatever color it last had.
                    if (realAlpha == 0) {
                        titleTv.setTextColor(getResources().getColor(R.color.transparent));
                    }
                }
                // The button shows once the scroll passes one full height of the scroll view, e.g.
                // scrollY 1200 against a height of 1000.
                if (Math.abs(scrollY) > mScrollView.getHeight()) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化Actionbar
     */
    public void initialActionBar(View view) {
        // Back closes the whole host activity, not just this fragment.
        view.findViewById(R.id.img_back).setOnClickListener(new MyOnClickListener(ClassName,
                "goBack") {
            @Override
            public void myOnClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.img_share).setOnClickListener(new MyOnClickListener(ClassName,
                "share") {
            @Override
            public void myOnClick(View v) {
                // The share data comes from getProductDetailShareParams and can be an empty string
                // when building it failed; the callback returns false for every message.
                ShareUtil.shareToDifPlatform(getActivity(), getActivity(),
                        getProductDetailShareParams(), new JsShareCallBack(true) {
                            @Override
                            public boolean myHandleMessage(Message msg) {
                                return false;
                            }
                        });
            }

        });
    }

    /**
     * Builds the share JSON string: a product page URL carrying the site id, goods code, source,
     * channel and share=1, plus fixed titles and texts for each platform. Any exception is printed
     * and reported through MonitorUtil, and the method then returns the empty string.
     */
    private String getProductDetailShareParams() {
        String shareData = "";
        try {
            String url = Util.getDns().getMBaseUrl() + "/product.html";
            String siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
            String goodsCode = extraBean.getGoodsCode();
            String source = extraBean.getSourceName();
            String channel = NewBuryUtil.getChannel();
            url = WebUtil.jointUrl(url, "site_id=" + siteId + "&goods_code=" + goodsCode +
                    "&source=" + source + "&channel=" + channel + "&share=1");
            LogUtil.e("url:" + url);
            String imageUrl = "http://img.example/share/share200.png";
            String title = "分享一个'半包装修套餐'给你 ";
            String text = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String wechatTitle = "分享一个'半包装修套餐'给你 ";
            String wechatText = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String wechatMomentTitle = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String qqText = " 分享一个“半包装修套餐”给你！我在【惠装APP】找到一个装修套餐，直接找工长装" +
                    "修，比装修公司省40%！最适合工薪阶层的装修方式。";
            String qqTitle = "分享一个“半包装修套餐”给你！";
            String sinaText = "#惠装#我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%！惠" +
                    "装，最适合工薪阶层的装修方式。 @惠装";
            // The same url fills three slots of the share JSON.
            JSONObject jsonObject = ShareUtil.getShareJson("", url, url, url, "惠装", imageUrl,
                    title, text, qqText, qqTitle, sinaText, wechatMomentTitle, wechatTitle,
                    wechatText);
            shareData = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MonitorUtil.monitor(ClassName, "3", ClassName + "json转换异常");
        }
        return shareData;
    }

    /**
     * Sets the title text and builds mPackageConfig the first time only; a null result still
     * yields a config with empty fields plus the extra bean's goods code.
     */
    public void showProductDetails(ProductDetailsBInfo result) {
        if (result != null && result.getProduct_goods_name() != null) {
            titleTv.setText(String.valueOf(result.getProduct_goods_name()));
        }
        if (mPackageConfig == null) {
            mPackageConfig = new PackageConfig();
            mPackageConfig.setGoods_name(result != null ? result.getGoods_name() : "");
            mPackageConfig.setGoods_price(result != null ? result.getPrice() : "");
            mPackageConfig.setBuy_num(result != null ? result.getDated_user_nbr() : "");
            mPackageConfig.setPackage_id(result != null ? result.getPackage_id() : "");
            // The goods code comes from the extra bean, not from the product.
            mPackageConfig.setGoods_code(extraBean.getGoodsCode());
            mPackageConfig.setBargain_price(result != null ? result.getBargain_price() : "");
        }
    }

    /*头部数据展示*/
    private void setTopData(ProductDetailsBInfo info) {
        // Prices arrive as strings and are divided by 100 for display; DecimalFormat with the
        // pattern ######0 drops decimals using half-even rounding, so "12800" prints 128, "12850"
        // (128.5) prints 128 and "12950" (129.5) prints 130.
        String imgUrl = info.getHead_icons();
        if (!android.text.TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize
                    (imgUrl, "?imageView2/2/w/750/format/yjpg/q/70"), headerImgView,
                    ImageLoaderOptions.optionsDefaultEmptyPhoto);
        }
        DecimalFormat df = new DecimalFormat("######0");
        priceTv.setText(String.valueOf(df.format(Double.parseDouble(info.getPrice()) / 100)));//套餐价格
        // The market price shows only when it is present and show_price is exactly "1"; otherwise
        // its view is hidden.
        if (!TextUtils.isEmpty(info.getMarket_price()) && info.getShow_price().equals("1")) {
            //#### 元/㎡(市场价)
            marketPriceTv.setText(String.format("市场价%s元/㎡", String.valueOf(df.format(Double
                    .parseDouble(info.getMarket_price()) / 100))));
        } else {
            marketPriceTv.setVisibility(View.GONE);
        }
    }

    /*中间数据部分*/
    private void setCenterData(ProductDetailsBInfo info) {
        // Fills the stats, the two link tabs, the service banner and the quality tags. Clearing
        // first means a second call does not append to the old tabs.
        listTab.clear();
        if (info.getTab_web() != null) {
            listTab.addAll(info.getTab_web());
        }
        measureAmountTv.setText(String.format("%s位业主预约量房,%s位业主已完成量房", info
                .getDated_measure_amount(), info.getMeasure_amount()));
        mUserNumTv.setText(String.format("本地已有%s位业主选择了惠装", info.getDated_user_nbr()));
        mCommentNumTv.setText(String.format("%s条评论", info.getComment_amount()));
        int i;
        for (i = 0; i < mTabWebLayouts.length; i++) {
            // A tab shows text only when both its title and vice title are set, and it is hidden
            // when both are empty; with only one of them set, neither branch runs and the layout
            // defaults stay.
            if (i < listTab.size()) {
                if (!TextUtils.isEmpty(info.getTab_web().get(i).getImg_title()) && !TextUtils
                        .isEmpty(info.getTab_web().get(i).getImg_vice_title())) {
                    mWebTitles[i].setText(String.valueOf(info.getTab_web().get(i).getImg_title()));
                    mWebViceTitles[i].setText(String.valueOf(info.getTab_web().get(i)
                            .getImg_vice_title()));
                } else if (TextUtils.isEmpty(info.getTab_web().get(i).getImg_title()) && TextUtils
                        .isEmpty(info.getTab_web().get(i).getImg_vice_title())) {
                    //说明就没有了，就不显示了
                    mTabWebLayouts[i].setVisibility(View.GONE);
                    mWebTitles[i].setVisibility(View.GONE);
                    mWebViceTitles[i].setVisibility(View.GONE);
                }
            } else {
                // Slots beyond the tab count are hidden; for example, a single tab hides slot 1.
                mTabWebLayouts[i].setVisibility(View.GONE);
                mWebTitles[i].setVisibility(View.GONE);
                mWebViceTitles[i].setVisibility(View.GONE);
            }
        }
        mBanner = info.getService_provider();
        if (mBanner != null && !TextUtils.isEmpty(mBanner.getService_img())) {
            mBannerImg.setVisibility(View.VISIBLE);
            // The banner is stretched to full width and given a height of 85 dp in pixels before
            // the image loads.
            ViewGroup.LayoutParams p = mBannerImg.getLayoutParams();// 取控件当前的布局参数
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = UiUtil.dp2px(getActivity(), 85);
            mBannerImg.setLayoutParams(p);
            ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(info
                    .getService_provider().getService_img(), "?imageView2/2/h/180/format/yjpg/q/70"), mBannerImg,
                    ImageLoaderOptions.optionsDefaultEmptyPhoto);
        } else {
            mBannerImg.setVisibility(View.GONE);
        }
        String videoPath = info.getVideo_url();
        if (TextUtils.isEmpty(videoPath)) {
            videoLayout.setVisibility(View.GONE);
        }
        //质量标签
        List<QualityTag> listTag = info.getQuality_tags();
        // Cleared before refilling, so repeated calls keep one entry per tag.
        listActive.clear();
        if (listTag != null) {
            for (i = 0; i < qualityTags.length; i++) {
                if (i < listTag.size()) {
                    if (!TextUtils.isEmpty(listTag.get(i).getEstit())) {
                        qualityTags[i].setText(listTag.get(i).getEstit());
                    } else {
                        // INVISIBLE keeps the slot's space, so the remaining tags keep their
                        // positions.
                        qualityTags[i].setVisibility(View.INVISIBLE);
                    }
                } else {
                    qualityTags[i].setVisibility(View.INVISIBLE);
                }
            }
            // Every tag, including any beyond the third, becomes an ActiveInfo for the guarantee
            // screen.
            for (QualityTag tag : listTag) {
                ActiveInfo active = new ActiveInfo();
                active.setOrder(String.valueOf(tag.getEssort()));
                active.setTitle(tag.getEstit());
                active.setInfo(tag.getEsinfo());
                if (!TextUtils.isEmpty(tag.getEsinfo())) {
                    isShowGua = true;
                }
                listActive.add(active);
            }
        } else {
            // With no tags the guarantee row is hidden, and isShowGua keeps its previous value.
            llGuarantee.setVisibility(View.GONE);
        }
    }

    /*底部的WebView*/
    private void setBottomData(ProductDetailsBInfo info) {
        // Loads the URL of the third tab_web entry into the bottom WebView, storing its host as
        // mTrustedHost first so later navigations can be checked against it; with two or fewer
        // tabs, or an empty URL, nothing loads and mTrustedHost stays null.
        List<TabWeb> list = info.getTab_web();
        if (list != null && list.size() > 2) {
            String url = info.getTab_web().get(2).getImg_http_url();
            if (!TextUtils.isEmpty(url)) {
                mTrustedHost = Uri.parse(url).getHost();
                mWebView.loadUrl(url, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static player callback so it no longer refers to this fragment's anonymous
        // class.
        JCVideoPlayerStandard.setJcBuriedPointStandard(null);
        // The WebView is detached from its parent and cleared before destroy is called.
        if (viewGroup != null && mWebView != null) {
            viewGroup.removeView(mWebView);
            mWebView.setFocusable(true);
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player through the library's static call when the page is paused, not
        // only this fragment's player.
        JCVideoPlayer.releaseAllVideos();
    }
}
