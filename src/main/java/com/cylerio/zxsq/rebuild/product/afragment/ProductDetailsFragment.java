/*
 * Renders a product detail page from one serialized bean passed in the fragment arguments: a
 * rotating image banner, a price block with up to three tag labels and six avatars, a comment
 * summary, an optional video with a promo image, and a web page below. The bean is read in
 * onCreateView, and onViewCreated binds the views and then calls initPresenter, which fills each
 * section in turn and hides the loading layout. The scroll offset is saved in onDestroyView and
 * reapplied the next time initPresenter runs. Lifecycle and EventBus callbacks stop the carousel
 * timer and release playing videos when the page pauses, is hidden or is paged away from.
 */
package com.cylerio.zxsq.rebuild.product.afragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cylerio.common.helper.BackToTopHelper;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.flowtaglayout.FlowTagLayout;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.http.bean.product.CommentItem;
import com.cylerio.zxsq.http.bean.product.ProductPriceItem;
import com.cylerio.zxsq.http.bean.product.QualityTag;
import com.cylerio.zxsq.http.bean.product.ServiceProviderBean;
import com.cylerio.zxsq.http.bean.product.TabWeb;
import com.cylerio.zxsq.http.bean.product.productA.BannerImg;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.rebuild.product.ProductDetailsAActivity;
import com.cylerio.zxsq.rebuild.product.bean.EventBusItems;
import com.cylerio.zxsq.rebuild.product.bean.ProductAExtraBean;
import com.cylerio.zxsq.rebuild.product.bean.ProductExtraBean;
import com.cylerio.zxsq.ui.activity.product.ProductGuaranteeActivity;
import com.cylerio.zxsq.ui.adapter.product.ProductBannerAdapter;
import com.cylerio.zxsq.ui.adapter.product.TagAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.JavaScriptUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.widget.CircleFlowIndicator;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.ReboundScrollView;
import com.cylerio.zxsq.widget.SecretWebView;
import com.cylerio.zxsq.widget.ViewFlow;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCBuriedPointStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 产品A详情页
 */
public class ProductDetailsFragment extends BaseFragment {
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Passed to the carousel's setTimeSpan in showViewFlow each time the banner is rebuilt.
     */
    private int DELAY_TIME = 5000; // 轮播时间间隔
    private ViewFlow mViewFlow;
    private CircleFlowIndicator mCircleFlowIndicator;
    private View mVideoLayout;
    private JCVideoPlayerStandard mVideoPlayer;
    private ReboundScrollView mScrollView;
    private DataLoadingLayout loadingLayout;
    private TextView mPriceTitle;
    private TextView mNewPrice;
    private TextView mOldPrice;
    /**
     * Slots are addressed by each quality tag's sort value minus one, so sort values 1 to 3 fill
     * slots 0 to 2.
     */
    private TextView[] mPriceTags = new TextView[3];
    /**
     * Only the first six avatar URLs are shown; any later entries are ignored.
     */
    private CircleImageView[] mPriceHeads = new CircleImageView[6];
    private TextView mOrderNum;
    /**
     * Built from the quality tags in showProductPrice and passed whole to the guarantee screen, so
     * it must stay a Serializable list type.
     */
    private List<ActiveInfo> listActive;
    private TextView mCommentProportion;
    private TextView mCommentCount;
    private FlowTagLayout mCommentTagLayout;
    private TagAdapter<String> mTagAdapter;
    private TextView mCommentArea;
    private TextView mCommentStage;
    private TextView mCommentContent;
    private RatingBar mCommentScore;
    private CircleImageView mCommentHead;
    private TextView mCommentPhone;
    private TextView mCommentName;
    private TextView mCommentTime;
    private ImageView mBannerImg;
    private TextView mVideoTitle;
    private SecretWebView mWebView;
    private ProductExtraBean extraBean;
    private ProductAExtraBean aExtraBean;
    /**
     * Static, so the first config set by any instance is kept for every later instance until the
     * process ends.
     */
    public static PackageConfig mPackageConfig;
    /**
     * Only ever set to true in the shown code, once any quality tag carries non-empty info text;
     * until then a tap on the guarantee row does nothing.
     */
    private boolean isShowGua = false;
    /**
     * Mirrors the list given to the carousel so that the item click handler can look up the tapped
     * image's link.
     */
    private List<BannerImg> mListImg = new ArrayList<>();
    private int mWidth = 720;
    private int mHeight = 1280;
    /**
     * Survives the loss of the view while the fragment instance itself is kept, so a rebuilt view
     * scrolls back to where the user left it.
     */
    private int mScrollY = 0;
    private View backToTopView;//返回顶部

    /**
     * Stores the bean in the arguments Bundle rather than in a field, so the Android framework can
     * restore it when it recreates the fragment.
     */
    public static ProductDetailsFragment newInstance(ProductAExtraBean extraBean) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("extraBean", extraBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is paired with unregister in onDestroy, so events keep
        // arriving while only the view is torn down and rebuilt.
        super.onCreate(savedInstanceState);
        mNotPushPv = true;
        EventBus.getDefault().register(this);
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("ProductDetailsFragment onCreateView");
        // The argument must be present, which holds when the fragment is made through newInstance;
        // a null bean is tolerated later by initPresenter.
        aExtraBean = (ProductAExtraBean) getArguments().getSerializable("extraBean");
        return inflater.inflate(R.layout.fragment_product_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        // Loading state stays up until initPresenter finishes; if the bean is null it is never
        // replaced by the success state.
        loadingLayout.showDataLoading();
        mViewFlow = (ViewFlow) view.findViewById(R.id.vf_product_intro);
        mVideoLayout = view.findViewById(R.id.video_layout);
        ViewGroup.LayoutParams params = mViewFlow.getLayoutParams();
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Fixes the banner at an 8:3 ratio using integer division first, e.g. width 1080 gives
        // 1080 / 8 = 135, times 3 = 405 pixels high.
        int high = width / 8 * 3;
        params.width = width;
        params.height = high;
        mViewFlow.setLayoutParams(params);
        mCircleFlowIndicator = (CircleFlowIndicator) view.findViewById(R.id.cfi_product_intro_indicator);
        mScrollView = (ReboundScrollView) view.findViewById(R.id.product_detail_scroo_a);
        mViewFlow.setOnItemClickListener(new MyOnItemClickListener(ClassName, "bannerImgs") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only images with a non-empty link open a page when tapped; images without one
                // ignore the tap.
                if (mListImg != null && !TextUtils.isEmpty(mListImg.get(position).getImg_http_url())) {
                    ActivityUtil.switchHzone(getActivity(), "" + mListImg.get(position).getImg_http_url(), null, " ", "false", "false", "true", null, false);
                }
            }
        });
        mPriceTitle = (TextView) view.findViewById(R.id.product_price_title);
        mNewPrice = (TextView) view.findViewById(R.id.product_price_newPrice);
        mOldPrice = (TextView) view.findViewById(R.id.product_price_oldPrice);
        mPriceTags[0] = (TextView) view.findViewById(R.id.product_price_tag1);
        mPriceTags[1] = (TextView) view.findViewById(R.id.product_price_tag2);
        mPriceTags[2] = (TextView) view.findViewById(R.id.product_price_tag3);
        mPriceHeads[0] = (CircleImageView) view.findViewById(R.id.product_price_head1);
        mPriceHeads[1] = (CircleImageView) view.findViewById(R.id.product_price_head2);
        mPriceHeads[2] = (CircleImageView) view.findViewById(R.id.product_price_head3);
        mPriceHeads[3] = (CircleImageView) view.findViewById(R.id.product_price_head4);
        mPriceHeads[4] = (CircleImageView) view.findViewById(R.id.product_price_head5);
        mPriceHeads[5] = (CircleImageView) view.findViewById(R.id.product_price_head6);
        mOrderNum = (TextView) view.findViewById(R.id.product_price_order_num);
        listActive = new ArrayList<>();
        mCommentProportion = (TextView) view.findViewById(R.id.product_comment_proportion);
        mCommentCount = (TextView) view.findViewById(R.id.product_comment_count);
        mCommentCount.setOnClickListener(new MyOnClickListener(ClassName, "lookComment") {
            @Override
            public void myOnClick(View v) {
                ((ProductDetailsAActivity) getActivity()).go2Comment();
            }
        });
        mCommentTagLayout = (FlowTagLayout) view.findViewById(R.id.product_comment_tags);
        mCommentTagLayout.setVisibility(View.VISIBLE);
        mTagAdapter = new TagAdapter<>(getActivity());
        mCommentTagLayout.setAdapter(mTagAdapter);
        mCommentArea = (TextView) view.findViewById(R.id.tv_product_comment_area);
        mCommentStage = (TextView) view.findViewById(R.id.tv_product_comment_stage);
        mCommentContent = (TextView) view.findViewById(R.id.tv_product_comment_content);
        mCommentScore = (RatingBar) view.findViewById(R.id.rb_product_comment_score);
        mCommentHead = (CircleImageView) view.findViewById(R.id.iv_product_comment_head);
        mCommentPhone = (TextView) view.findViewById(R.id.tv_product_comment_phone);
        mCommentName = (TextView) view.findViewById(R.id.tv_product_comment_name);
        mCommentTime = (TextView) view.findViewById(R.id.tv_product_comment_time);
        mBannerImg = (ImageView) view.findViewById(R.id.product_banner_bottom);
        mVideoTitle = (TextView) view.findViewById(R.id.product_video_title);
        mVideoPlayer = (JCVideoPlayerStandard) view.findViewById(R.id.video_player);
        mVideoPlayer.thumbImageView.setImageResource(R.drawable.bg_photo_default);
        // Hooks the player's static callback so a tap on the start icon schedules hiding of the
        // no-wifi view; onDestroy clears it again.
        JCVideoPlayerStandard.setJcBuriedPointStandard(jcBuriedPointStandard);
        initWebView(view);
        // Must run after every view above is bound, because it writes into all of them and scrolls
        // mScrollView.
        initPresenter();
        view.findViewById(R.id.layout_guarantee).setOnClickListener(new MyOnClickListener(ClassName, "lookGuarantee") {
            @Override
            public void myOnClick(View v) {
                // The guarantee screen opens only once some tag has info text, which
                // showProductPrice signals through isShowGua.
                if (listActive != null && isShowGua) {
                    Intent intent = new Intent(getActivity(), ProductGuaranteeActivity.class);
                    intent.putExtra("product_guarantee", (Serializable) listActive);
                    startActivity(intent);
                }
            }
        });
        backToTopView = view.findViewById(R.id.btn_back_to_top);
        // Needs mScrollView already bound, since it installs scroll and pull listeners on it.
        backToTop();//回到顶部
    }

    //回到顶部
    private void backToTop() {
        //设置初始状态隐藏
        backToTopView.setVisibility(View.GONE);
        backToTopView.setOnClickListener(new MyOnClickListener(ClassName, "backtotop") {
            @Override
            public void myOnClick(View v) {
                //回到顶部
                BackToTopHelper.onBackToTop(mScrollView);
            }
        });

        mScrollView.setOnScrollListener(new ReboundScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Shows the button once the content has scrolled past one full height of the
                // scroll view, e.g. height 1600 and scrollY 1700 shows it, scrollY 900 hides it.
                if (scrollY > mScrollView.getHeight()) {//当滑动一屏
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });

        mScrollView.setOnPullListener(new ReboundScrollView.OnPullListener() {
            @Override
            public void onPullUp() {

                ((ProductDetailsAActivity)getActivity()).go2GuaranteeTop();

            }

            @Override
            public void onPullDown() {
            }
        });


    }

    //回到顶部
    public void go2Top() {
        // Public entry so the host activity can reset this page to the top, using the same helper
        // as the floating button.
        BackToTopHelper.onBackToTop(mScrollView);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(View view) {
        mWebView = (SecretWebView) view.findViewById(R.id.product_details_web);
        mWebView.setFocusable(false);
        // Exposes a JavaScriptUtil bound to this page id to loaded pages under the name
        // HZ_APP_JSSDK.
        mWebView.addJavascriptInterface(new JavaScriptUtil(getActivity(),
                String.valueOf(mPageId)), "HZ_APP_JSSDK");
        final android.webkit.WebSettings webSettings = mWebView.getSettings();
        // Network images stay blocked while the page loads and are unblocked in onPageFinished, so
        // the page's text and layout load before its images.
        webSettings.setBlockNetworkImage(true);
        webSettings.setJavaScriptEnabled(true);
        android.webkit.WebViewClient webViewClient = new android.webkit.WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                String current = view.getUrl();
                // Links to the same host as the current page, compared without regard to letter
                // case, stay inside this view; other hosts, or a URL with no host, go to
                // WebUtil.openOutside.
                if (host != null && current != null && host.equalsIgnoreCase(Uri.parse(current).getHost())) {
                    mWebView.loadUrl(url, true);
                } else {
                    WebUtil.openOutside(getActivity(), url);
                }
                // Returning true in both branches means the WebView never loads the link by
                // itself.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           android.webkit.SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lifting the block lets the WebView fetch the images it held back while the page
                // loaded.
                webSettings.setBlockNetworkImage(false);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              String url) {
                return super.shouldInterceptRequest(view, url);
            }
        };
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * Each section is filled in a fixed order; the getters of the bean must return non-null
     * banner, price, comment and web lists, since the show methods read them without null checks.
     */
    private void initPresenter() {
        if (aExtraBean == null) {
            return;
        }
        // Kept in a field because setPackageConfig later reads the goods code from it.
        extraBean = aExtraBean.getExtraBean();
        showViewFlow(aExtraBean.getBannerImg());
        showProductPrice(aExtraBean.getPriceItem());
        showProductCommentItem(aExtraBean.getCommentItem());
        showProductVideoItem(aExtraBean.getServiceProviderBean(), aExtraBean.getVideoUrl(), aExtraBean.getVideoTitle(), aExtraBean.getVideoImg());
        showProductWeb(aExtraBean.getWebs());
        // Restores the offset saved in onDestroyView; on first creation mScrollY is still 0.
        mScrollView.scrollTo(0, mScrollY);
        loadingLayout.showDataLoadSuccess();
    }

    public void showViewFlow(List<BannerImg> imgs) {
        LogUtil.i(mListImg + "=============2=============>" + imgs.toString());
        mListImg.clear();
        mListImg.addAll(imgs);
        ProductBannerAdapter adapter = new ProductBannerAdapter(ZxsqApplication.getInstance(), imgs);
        // The carousel is told the real image count and started at count times 1000, e.g. four
        // images give selection 4000, a multiple of the count.
        mViewFlow.setValidCount(imgs.size());
        mViewFlow.setTimeSpan(DELAY_TIME);
        mViewFlow.setFlowIndicator(mCircleFlowIndicator);
        mViewFlow.startAutoFlowTimer();
        mViewFlow.setViewGroup(mScrollView);
        mViewFlow.setSelection(imgs.size() * 1000);
        mViewFlow.setAdapter(adapter);
        // Zero images hides the banner; one image shows it but locks scrolling and hides the dots;
        // two or more show both and allow swiping.
        if (imgs.size() == 0) {
            mViewFlow.setVisibility(View.GONE);
        } else if (imgs.size() == 1) {
            mViewFlow.setVisibility(View.VISIBLE);
            mViewFlow.setNoScroll(true);
            mCircleFlowIndicator.setVisibility(View.GONE);
        } else {
            mCircleFlowIndicator.setVisibility(View.VISIBLE);
            mViewFlow.setVisibility(View.VISIBLE);
            mViewFlow.setNoScroll(false);
        }
    }

    public void showProductPrice(ProductPriceItem priceItem) {
        // Cleared first so a repeated call does not stack old guarantee entries on top of new
        // ones.
        listActive.clear();
        List<QualityTag> listTag = priceItem.getQuality_tags();
        if (listTag != null) {
            for (QualityTag tag : listTag) {
                ActiveInfo info = new ActiveInfo();
                info.setOrder(String.valueOf(tag.getEssort()));
                info.setTitle(tag.getEstit());
                info.setInfo(tag.getEsinfo());
                if (!TextUtils.isEmpty(tag.getEsinfo())) {
                    isShowGua = true;
                }
                listActive.add(info);
            }
        }
        mPriceTitle.setText(String.valueOf(priceItem.getProduct_goods_name()));
        DecimalFormat df = new DecimalFormat("######0");
        // Prices arrive as numeric strings divided by 100 and shown with no decimals under
        // HALF_EVEN rounding, e.g. "12860" gives 128.6, shown as "129".
        mNewPrice.setText(String.format("￥%s元/㎡", String.valueOf(df.format(Double.parseDouble(priceItem.getPrice()) / 100))));
        // The struck-through market price appears only when it is non-empty and show_price equals
        // "1"; otherwise the view is hidden.
        if (priceItem.getMarket_price() != null && !TextUtils.isEmpty(priceItem.getMarket_price()) && priceItem.getShow_price().equals("1")) {
            mOldPrice.setText(String.format("市场价￥%s元/㎡", String.valueOf(df.format(Double.parseDouble(priceItem.getMarket_price()) / 100))));
            //中间带横线
            mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mOldPrice.setVisibility(View.GONE);
        }

        List<QualityTag> listTags = priceItem.getQuality_tags();
        if (listTags != null) {
            for (int i = 0; i < listTags.size(); i++) {
                // The tag's sort value picks its slot, e.g. a sort value of "2" writes into
                // mPriceTags[1].
                int position = Integer.parseInt(listTags.get(i).getEssort());
                if ((position - 1) < 3) {
                    mPriceTags[position - 1].setText(listTags.get(i).getEstit());
                }
            }
            // Visibility depends only on the list size, not on the sort values: with two tags,
            // slots 0 and 1 are shown and slot 2 is hidden.
            for (int count = 0; count < mPriceTags.length; count++) {
                if (count < listTags.size()) {
                    mPriceTags[count].setVisibility(View.VISIBLE);
                } else {
                    mPriceTags[count].setVisibility(View.GONE);
                }
            }
        } else {
            for (TextView priceTag : mPriceTags) {
                priceTag.setVisibility(View.GONE);
            }
        }

        List<String> listHeads = priceItem.getHead_icons();
        if (listHeads != null) {
            for (int count = 0; count < mPriceHeads.length; count++) {
                // Avatars beyond the list size are hidden; those within it load through the image
                // loader with the default empty-photo options.
                if (count < listHeads.size()) {
                    ImageLoader.getInstance().displayImage(
                            ImageLoaderUriUtils.converImageSize(listHeads.get(count), "?imageView2/1/w/50/format/yjpg"), mPriceHeads[count], ImageLoaderOptions.optionsDefaultEmptyPhoto);
                } else {
                    mPriceHeads[count].setVisibility(View.GONE);
                }
            }
        } else {
            for (CircleImageView priceHead : mPriceHeads) {
                priceHead.setVisibility(View.GONE);
            }
        }
        // The appointment count is inserted as text, so a null count shows the word null.
        mOrderNum.setText(String.format("%s位业主已预约", String.valueOf(priceItem.getDated_user_nbr())));
    }

    public void showProductCommentItem(CommentItem commentItem) {
        // The doubled percent sign in the format prints a literal percent after the ratio.
        mCommentProportion.setText(String.format("业主好评率(%s%%)", commentItem.getGood_ratio()));
        mCommentCount.setText(String.format("更多%s条", commentItem.getComment_amount()));
        List<String> tags = commentItem.getComment_tags();
        // A null tag list hides the tag strip; a non-null list replaces the adapter's contents.
        if (tags != null) {
            mTagAdapter.clearAndAddAll(tags);
        } else {
            mCommentTagLayout.setVisibility(View.GONE);
        }
        if (commentItem.getComment_data() != null) {
            mCommentArea.setText(commentItem.getComment_data().getHousing_name());
            mCommentStage.setText(commentItem.getComment_data().getDecorate_stage());
        }
        // Defaults to a full five stars, which also applies when there is no comment data or the
        // rank is empty.
        float score = 5;
        if (commentItem.getComment_data() != null && !TextUtils.isEmpty(commentItem.getComment_data().getRank())) {
            try {
                // Ranks are capped at 5, and any rank that formats as "0.0" or fails to parse
                // falls back to 5, e.g. "4.6" stays 4.6, "7" becomes 5, "0" becomes 5 and "abc"
                // becomes 5.
                score = Float.valueOf(commentItem.getComment_data().getRank());
                // 设置一下最大值
                if (score >= 5.f) {
                    score = 5.f;
                }
                DecimalFormat df = new DecimalFormat("0.0");
                String strScore = df.format(score);
                if (!TextUtils.isEmpty(strScore) && strScore.equals("0.0")) {
                    score = 5.f;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                score = 5.f;
            }
        }
        if (!TextUtils.isEmpty(String.valueOf(score))) {
            mCommentScore.setRating(score);
        }
        if (commentItem.getComment_data() != null && !TextUtils.isEmpty(commentItem.getComment_data().getContent())) {
            mCommentContent.setText(commentItem.getComment_data().getContent());
        }
        // Without comment data the head, phone, name and time views keep their layout defaults.
        if (commentItem.getComment_data() == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(
                ImageLoaderUriUtils.converImageSize(commentItem.getComment_data().getHead_url(), "?imageView2/1/w/50/format/yjpg"), mCommentHead, ImageLoaderOptions.optionsDefaultEmptyPhoto);
        StringBuilder buffer = new StringBuilder(commentItem.getComment_data().getMobile());
        // Masks the characters at indexes 3 to 6 of the mobile number, e.g. "13812345678" becomes
        // "138****5678".
        buffer.replace(3, 7, "****");
        mCommentPhone.setText(buffer.toString());
        mCommentName.setText(commentItem.getComment_data().getUser_name());
        mCommentTime.setText(commentItem.getComment_data().getDate());
    }

    public void showProductVideoItem(final ServiceProviderBean banner, String videoUrl, String videoTitle, String videoImg) {
        // An empty video URL hides the whole video block; the thumbnail is still loaded below
        // either way.
        if (TextUtils.isEmpty(videoUrl)) {
            mVideoLayout.setVisibility(View.GONE);
        } else {
            mVideoPlayer.setUp(videoUrl, "");
        }
        if (!TextUtils.isEmpty(videoImg)) {
            ImageLoader.getInstance().displayImage(
                    ImageLoaderUriUtils.converImageSize(videoImg, "?imageView2/2/w/750/format/yjpg/q/70"), mVideoPlayer.thumbImageView, ImageLoaderOptions.optionsDefaultEmptyPhoto);
            LogUtil.d("---------->视频Url:" + videoImg);
        } else {
            // An empty URI goes through the same options, so the loader's empty-URI handling
            // replaces the thumbnail.
            ImageLoader.getInstance().displayImage("", mVideoPlayer.thumbImageView, ImageLoaderOptions.optionsDefaultEmptyPhoto);
        }
        // The promo image shows only when the provider has an image; its click reads the link at
        // tap time and does nothing if it is empty.
        if (banner != null && !TextUtils.isEmpty(banner.getService_img())) {
            LogUtil.d("------------->广告url:" + banner.getService_img());
            ImageLoader.getInstance().displayImage(
                    ImageLoaderUriUtils.converImageSize(banner.getService_img(),
                            "?imageView2/2/h/180/format/yjpg/q/70"), mBannerImg, ImageLoaderOptions.optionsDefaultEmptyPhoto);
            mBannerImg.setOnClickListener(new MyOnClickListener(ClassName, "bannerClick") {
                @Override
                public void myOnClick(View v) {
                    if (!TextUtils.isEmpty(banner.getService_url())) {
                        ActivityUtil.switchHzone(getActivity(), banner.getService_url(), null, banner.getService_title(), "false", "false", "true", null, false);
                    }
                }
            });
        } else {
            mBannerImg.setVisibility(View.GONE);
        }
        // An empty title hides the title view instead of leaving it blank.
        if (!TextUtils.isEmpty(videoTitle)) {
            mVideoTitle.setText(videoTitle);
        } else {
            mVideoTitle.setVisibility(View.GONE);
        }
    }

    public void showProductWeb(List<TabWeb> tabWebs) {
        // Only the first tab's URL is used; an empty URL hides the web view.
        if (!TextUtils.isEmpty(tabWebs.get(0).getImg_http_url())) {
            mWebView.loadUrl(tabWebs.get(0).getImg_http_url(), true);
        } else {
            mWebView.setVisibility(View.GONE);
        }
    }

    public void setPackageConfig(PackageConfig packageConfig) {
        // Only the first config is kept and stamped with this product's goods code; it reads
        // extraBean, so it must follow a successful initPresenter.
        if (mPackageConfig == null) {
            mPackageConfig = packageConfig;
            mPackageConfig.setGoods_code(extraBean.getGoodsCode());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll offset is read before the view is gone so that the next initPresenter can
        // restore it.
        mScrollY = mScrollView.getScrollY();
        LogUtil.d("ProductDetailsFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static player callback set in onViewCreated and unregisters from EventBus,
        // matching the registration in onCreate.
        JCVideoPlayerStandard.setJcBuriedPointStandard(null);
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            // The web view is emptied, cleared of history and destroyed here, when the fragment
            // itself ends, not in onDestroyView.
            mWebView.setFocusable(true);
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewFlow != null) {
            // The auto-scroll timer is stopped here and restarted in onResume, and any playing
            // video is released.
            mViewFlow.stopAutoFlowTimer();
        }
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewFlow != null) {
            mViewFlow.startAutoFlowTimer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(EventBusItems.ViewPageChange item) {
        if (item != null) {
            // Any page change to a position other than 0 releases all videos.
            if (item.getPosition() != 0) {
                JCVideoPlayer.releaseAllVideos();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment, e.g. through a fragment transaction, releases all videos.
        if (hidden) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is sent by onClickStartIcon with a 2000 ms delay; it hides the player's
            // no-wifi view.
            if(msg.what == 0) {
                mVideoPlayer.isNoWifi.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Only onClickStartIcon acts; every other player callback is left empty.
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
            // Waits 2000 ms after the start icon is tapped, then sends message 0 so mHandler hides
            // the no-wifi view.
            mHandler.sendEmptyMessageDelayed(0,2000);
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
}
