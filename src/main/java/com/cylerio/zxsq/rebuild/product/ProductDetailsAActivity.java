/*
 * Shows a product detail screen that picks one of two layouts depending on which reply the server
 * sends. Intent extras are read into fields and bundled into a ProductExtraBean, and then the
 * goods code and the current site id go to ProductDetailsABPresenter. The presenter calls back
 * onDetailsASuccess, onDetailsBSuccess or onDetailsFailure. The A path reveals a three-page
 * ViewPager with tabs, a share button and a booking button, while the B path hides that layout and
 * adds ProductDetailsBFragment instead. getIntentExtra must run before initialView, and
 * initialView before initialPresenter, because each one reads fields that the previous one sets.
 */
package com.cylerio.zxsq.rebuild.product;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.tablayout.SlidingTabLayout;
import com.cylerio.common.widget.tablayout.listener.OnTabSelectListener;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.CommentItem;
import com.cylerio.zxsq.http.bean.product.ProductPriceItem;
import com.cylerio.zxsq.http.bean.product.TabWeb;
import com.cylerio.zxsq.http.bean.product.productA.BannerImg;
import com.cylerio.zxsq.http.bean.product.productA.ProductDetailsInfo;
import com.cylerio.zxsq.http.bean.product.productB.ProductDetailsBInfo;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnPageChangeListener;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.rebuild.product.afragment.ProductCommentFragment;
import com.cylerio.zxsq.rebuild.product.afragment.ProductDetailsFragment;
import com.cylerio.zxsq.rebuild.product.afragment.ProductGuaranteeFragment;
import com.cylerio.zxsq.rebuild.product.bean.EventBusItems;
import com.cylerio.zxsq.rebuild.product.bean.ProductAExtraBean;
import com.cylerio.zxsq.rebuild.product.bean.ProductExtraBean;
import com.cylerio.zxsq.rebuild.product.bfragment.ProductDetailsBFragment;
import com.cylerio.zxsq.rebuild.product.contract.IProductDetailsContract;
import com.cylerio.zxsq.rebuild.product.presenter.ProductDetailsABPresenter;
import com.cylerio.zxsq.receiver.JpushReceiver;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.ui.activity.share.JsShareCallBack;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ShareUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the view side of IProductDetailsContract, so the presenter drives which layout becomes
 * visible through the success and failure callbacks below.
 */
public class ProductDetailsAActivity extends CopyOfBaseFragmentActivity implements IProductDetailsContract.IView {

    /**
     * Set only by initAView on the A path; the go2 methods dereference it, so they work only after
     * an A reply has arrived.
     */
    private ViewPager fragViewPager;

    private SlidingTabLayout tabLayout;

    private RelativeLayout mALayout;

    /**
     * Each of these is assigned only when the pager adapter first creates that page, so it can
     * still be null; go2DetailsTop and go2GuaranteeTop check for that.
     */
    private ProductDetailsFragment detailsFragment;
    private ProductGuaranteeFragment guaranteeFragment;
    private ProductCommentFragment commentFragment;
    private DataLoadingLayout mDataLoadingLayout;
    // 默认包
    private PackageConfig mPackageConfig;
    /**
     * Built once in initialView from the intent fields; it is handed to the B fragment and read
     * later by the booking and share handlers.
     */
    private ProductExtraBean extraBean;
    /**
     * Filled by initData from the A reply and passed to the first pager page.
     */
    private ProductAExtraBean aExtraBean;

    private String mGoodsCode;
    private String mSourceName;
    private String mForemanId;
    private boolean mIsFromOrderDetail;
    private NearbySearchHouse mNearbySearchHouse;
    private ForemanToOrder mForeman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_product_details_a;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        if (intent != null) {
            // Any missing extra leaves its field null; goods code, source name and foreman id are
            // all optional here.
            mPackageConfig = (PackageConfig) intent.getSerializableExtra("order_package_config");
            mGoodsCode = intent.getStringExtra("product_goods_code");
            mSourceName = intent.getStringExtra("order_source_name");
            mForemanId = intent.getStringExtra("order_company_id");
        }
        // Falls back to the package config's goods code when the intent carries none; if both are
        // missing, the code stays empty and is still sent to the presenter.
        if (TextUtils.isEmpty(mGoodsCode) && mPackageConfig != null) {
            mGoodsCode = mPackageConfig.getGoods_code();
        }
        if (intent != null) {
            // Defaults to false both when the extra is absent and when there is no intent.
            mIsFromOrderDetail = intent.getBooleanExtra("is_from_order_detail", false);
        } else
            mIsFromOrderDetail = false;
        // These two are read from the activity's own intent, and each is assigned only when the
        // extra exists, so the fields otherwise stay null.
        if (getIntent().getSerializableExtra("nearby_house") != null) {
            mNearbySearchHouse = (NearbySearchHouse) getIntent().getSerializableExtra("nearby_house");
        }
        if (getIntent().getSerializableExtra("foreman") != null) {
            mForeman = (ForemanToOrder) getIntent().getSerializableExtra("foreman");
        }
    }

    @Override
    public void initialActionBar() {
        super.initialActionBar();
    }

    @Override
    public void initialView() {
        super.initialView();
        // packageConfig 为 null 时也照样传入
        extraBean = new ProductExtraBean(mPackageConfig, mGoodsCode, mSourceName, mForemanId, mIsFromOrderDetail, mNearbySearchHouse, mForeman);
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mALayout = (RelativeLayout) findViewById(R.id.product_a_layout);
    }

    private NetBaseView netBaseView;

    @Override
    public void initialPresenter() {
        // Wraps the loading layout for the presenter; load-finish is ignored, and the data is
        // reported as empty on every call.
        netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {

            }

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }
        };
        // Uses the selected city's site, with a default when none is chosen, so a site id is
        // always available for the request.
        SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
        // The presenter is kept only as a local; this activity holds no reference to it after
        // starting the request.
        ProductDetailsABPresenter presenter = new ProductDetailsABPresenter(this, netBaseView);
        presenter.getProductDetails(ClassName, extraBean.getGoodsCode(),siteInfo.getSite_id(), ZxsqApplication.getInstance().getmAppCurVersionName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetailsASuccess(ProductDetailsInfo info) {
        LogUtil.d("进入A版详情页");
        // Order matters: setAListener uses the tab layout and pager that initAView looks up, and
        // setViewPager's first page reads aExtraBean, which initData builds.
        initAView();
        setAListener();
        // 从订单详情进来，则预约按钮隐藏
        if (mIsFromOrderDetail) {
            // Only the button is hidden; setAListener has already attached its click handler.
            findViewById(R.id.product_btn_appointment).setVisibility(View.GONE);
        }
        initData(info);
        setViewPager(info);
    }

    @Override
    public void onDetailsBSuccess(ProductDetailsBInfo info) {
        LogUtil.d("进入B版详情页");
        // The A views are never looked up on this path, so the go2 navigation methods must not be
        // called after a B reply.
        mALayout.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.id_product_content, ProductDetailsBFragment.newInstance(extraBean, info));
        transaction.commit();
    }

    @Override
    public void onDetailsFailure(int code, String msg) {
        // A failure only shows the message; both layouts stay as they were.
        showToastMsg(msg);
    }

    // 显示A版布局并取得 viewpager 和 tab
    private void initAView() {
        mALayout.setVisibility(View.VISIBLE);

        fragViewPager = (ViewPager) findViewById(R.id.add_fragment_viewpager);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
    }

    /**
     * Splits the A reply into the price block, the comment block, the provider, the video and the
     * web tabs for the details page, and also derives a fresh package config.
     */
    private void initData(ProductDetailsInfo result) {
        aExtraBean = new ProductAExtraBean();
        List<BannerImg> imgList = result.getBanner_imgs();
        aExtraBean.setBannerImg(imgList);

        ProductPriceItem priceItem = new ProductPriceItem();
        priceItem.setGoods_name(result.getGoods_name());
        priceItem.setPrice(result.getPrice());
        priceItem.setMarket_price(result.getMarket_price());
        priceItem.setQuality_tags(result.getQuality_tags());
        priceItem.setHead_icons(result.getHead_icons());
        priceItem.setDated_user_nbr(result.getDated_user_nbr());
        priceItem.setShow_price(result.getShow_price());
        priceItem.setProduct_goods_name(result.getProduct_goods_name());
        aExtraBean.setPriceItem(priceItem);

        CommentItem commentItem = new CommentItem();
        commentItem.setGood_ratio(result.getGood_ratio());
        commentItem.setComment_tags(result.getComment_tags());
        commentItem.setComment_amount(result.getComment_amount());
        commentItem.setComment_data(result.getComment_data());
        aExtraBean.setCommentItem(commentItem);

        aExtraBean.setServiceProviderBean(result.getService_provider());
        aExtraBean.setVideoUrl(result.getVideo_url());
        aExtraBean.setVideoTitle(result.getVideo_title());
        aExtraBean.setVideoImg(result.getVideo_img());
        aExtraBean.setWebs(result.getTab_web());

        PackageConfig mConfig = new PackageConfig();
        mConfig.setGoods_name(result.getGoods_name());
        mConfig.setGoods_price(result.getPrice());
        mConfig.setBuy_num(result.getDated_user_nbr());
        mConfig.setPackage_id(result.getPackage_id());
        mConfig.setBargain_price(result.getBargain_price());
        // The goods code comes from the intent or its package-config fallback, not from the reply.
        mConfig.setGoods_code(extraBean.getGoodsCode());
        aExtraBean.setPackageConfig(mConfig);
        // Replaces the intent's config, so the booking button sends this server-derived config
        // from then on.
        mPackageConfig = mConfig;
    }

    private FragmentPagerAdapter adapter;

    private void setViewPager(final ProductDetailsInfo result) {
        final List<TabWeb> webs = result.getTab_web();
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position, so the fields below are normally assigned once per page.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    detailsFragment = ProductDetailsFragment.newInstance(aExtraBean);
                    return detailsFragment;
                } else if (position == 1) {
                    // Reads the tab list from the reply again rather than from the captured webs
                    // list.
                    guaranteeFragment = ProductGuaranteeFragment.newInstance(result.getTab_web());
                    return guaranteeFragment;
                } else if (position == 2) {
                    commentFragment = ProductCommentFragment.newInstance();
                    return commentFragment;
                }
                return new Fragment();
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are not taken in page order: tab 0 uses webs[0], tab 1 uses webs[2] and
                // tab 2 uses webs[1], each guarded by a size check. For example, with two entries,
                // tab 1 gets an empty title and tab 2 shows webs[1].
                if (position == 0) {
                    if (webs != null && webs.size() > 0) {
                        return webs.get(0).getImg_title();
                    }
                } else if (position == 1) {
                    if (webs != null && webs.size() > 2) {
                        return webs.get(2).getImg_title();
                    }
                } else if (position == 2) {
                    if (webs != null && webs.size() > 1) {
                        return webs.get(1).getImg_title();
                    }
                }
                return "";
            }
        };
        fragViewPager.setAdapter(adapter);

        // Must follow setAdapter, since the tab layout builds its tabs from the pager's adapter.
        tabLayout.setViewPager(fragViewPager);
        go2details();
    }

    private void setAListener() {
        // Each handler is wrapped in MyOnClickListener together with the class name and an action
        // label, and the real work is done in myOnClick.
        findViewById(R.id.img_back).setOnClickListener(new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        findViewById(R.id.img_share).setOnClickListener(new MyOnClickListener(ClassName, "share") {
            @Override
            public void myOnClick(View v) {
                // The share parameters are built at click time, so they use the site and source
                // current at that moment.
                ShareUtil.shareToDifPlatform(ProductDetailsAActivity.this,
                        ProductDetailsAActivity.this.getApplicationContext(),
                        getProdectDetailShareParams(), new JsShareCallBack(true) {
                            @Override
                            public boolean myHandleMessage(Message msg) {
                                // Returning false leaves every share result message unhandled
                                // here.
                                return false;
                            }
                });
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab position maps to its own event name: 0 details, 1 guarantee, 2
                // comments; any other position is ignored.
                if(position == 0){
                    Cv2Util.getCvUtil().cvPush(ClassName, "productDetails");
                }else if(position == 1){
                    Cv2Util.getCvUtil().cvPush(ClassName, "productGuarantee");
                }else if(position == 2){
                    Cv2Util.getCvUtil().cvPush(ClassName, "lookComment");
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        findViewById(R.id.product_btn_appointment).setOnClickListener(new MyOnClickListener(ClassName, "appointmentA") {
            @Override
            public void myOnClick(View v) {
                JpushReceiver.playVideo(ProductDetailsAActivity.this, "yuyue");
                Bundle bundle = new Bundle();
                // Prefers the config rebuilt by initData, and falls back to the one from the
                // intent only when that is still null.
                if (mPackageConfig != null) {
                    bundle.putSerializable("order_package_config", mPackageConfig);
                } else bundle.putSerializable("order_package_config", extraBean.getPackageConfig());
                bundle.putSerializable("order_source_name", extraBean.getSourceName());
                NewBuryUtil.setPushOther(bundle, extraBean.getSourceName(), "", "", "");

                // Foreman and nearby house are added only when present, so the booking screen sees
                // those keys only if this screen received them.
                if (extraBean.getForeman() != null) {
                    bundle.putSerializable("foreman", extraBean.getForeman());
                }
                if (extraBean.getNearbySearchHouse() != null) {
                    bundle.putSerializable("nearby_house", extraBean.getNearbySearchHouse());
                }
                ActivityUtil.next(ProductDetailsAActivity.this, OrderBookingDispatchActivity.class, bundle, false);
            }
        });

        fragViewPager.setOnPageChangeListener(new MyOnPageChangeListener(ClassName, "changePage") {
            @Override
            public void myOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void myOnPageSelected(int position) {
                // Broadcasts each selected page index on the default EventBus for any subscriber,
                // for example 2 when the comment page is shown.
                EventBusItems.ViewPageChange view = new EventBusItems.ViewPageChange();
                view.setPosition(position);
                EventBus.getDefault().post(view);
            }

            @Override
            public void myOnPageScrollStateChanged(int state) {

            }
        });
    }


    /*
     * 通用处理
     */
    public void go2details() {
        // Jumps without smooth scrolling; the same is true for the other go2 methods.
        fragViewPager.setCurrentItem(0, false);
    }

    public void go2DetailsTop() {
        go2details();
        // The page may not have been created yet, in which case only the page switch happens.
        if (detailsFragment != null) {
            detailsFragment.go2Top();
        }
    }

    public void go2Comment() {
        // Index 2 is the comment page in the adapter's getItem.
        fragViewPager.setCurrentItem(2, false);
    }

    public void go2Guarantee() {
        // Index 1 is the guarantee page.
        fragViewPager.setCurrentItem(1, false);
    }

    public void go2GuaranteeTop() {
        go2Guarantee();
        if (guaranteeFragment != null) {
            guaranteeFragment.go2Top();
        }
    }
    /**
     * 获取生成产品详情分享参数json
     *
     * @return 返回json格式string的字符串
     */
    private String getProdectDetailShareParams() {
        // Starts empty; this empty value is passed as the first argument to getShareJson and is
        // also what the method returns after any exception.
        String content = "";
        try {
            String webUrl = Util.getDns().getMBaseUrl() + "/product.html";
            String siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
            String goods_code = extraBean.getGoodsCode();
            String sourece = extraBean.getSourceName();
            String channel = NewBuryUtil.getChannel();
            // Values are appended as they are, without encoding; a null source or goods code
            // becomes the text null in the URL.
            String parms = "site_id=" + siteId + "&goods_code=" + goods_code + "&source=" + sourece + "&channel=" + channel + "&share=1";
            webUrl = WebUtil.jointUrl(webUrl, parms);

            LogUtil.e("url:" + webUrl);
            // Fixed share texts for each platform; only the URL varies with site, goods and
            // source.
            String wechatPageTitle = "\u5206\u4eab\u4e00\u4e2a'\u534a\u5305\u88c5\u4fee\u5957\u9910'\u7ed9\u4f60 ";
            String wechatPageDesc = "\u6211\u5728\u3010\u60e0\u88c5APP\u3011\u627e\u5230\u4e00\u4e2a\u88c5\u4fee\u5957\u9910\uff0c\u76f4\u63a5\u627e\u5de5\u957f\u88c5\u4fee\uff0c\u6bd4\u88c5\u4fee\u516c\u53f8\u770140%";
            String wechatCircleTitle = "\u6211\u5728\u3010\u60e0\u88c5APP\u3011\u627e\u5230\u4e00\u4e2a\u88c5\u4fee\u5957\u9910\uff0c\u76f4\u63a5\u627e\u5de5\u957f\u88c5\u4fee\uff0c\u6bd4\u88c5\u4fee\u516c\u53f8\u770140%";
            String picUrl = "http://img.example/share/share200.png";

            String title = "\u5206\u4eab\u4e00\u4e2a'\u534a\u5305\u88c5\u4fee\u5957\u9910'\u7ed9\u4f60 ";
            String desc = "\u6211\u5728\u3010\u60e0\u88c5APP\u3011\u627e\u5230\u4e00\u4e2a\u88c5\u4fee\u5957\u9910\uff0c\u76f4\u63a5\u627e\u5de5\u957f\u88c5\u4fee\uff0c\u6bd4\u88c5\u4fee\u516c\u53f8\u770140%";
            String qq_text = " \u5206\u4eab\u4e00\u4e2a\u201c\u534a\u5305\u88c5\u4fee\u5957\u9910\u201d\u7ed9\u4f60\uff01\u6211\u5728\u3010\u60e0\u88c5APP\u3011\u627e\u5230\u4e00\u4e2a\u88c5\u4fee\u5957\u9910\uff0c\u76f4\u63a5\u627e\u5de5\u957f\u88c5\u4fee\uff0c\u6bd4\u88c5\u4fee\u516c\u53f8\u770140%\uff01\u6700\u9002\u5408\u5de5\u85aa\u9636\u5c42\u7684\u88c5\u4fee\u65b9\u5f0f\u3002";
            String qq_title = "\u5206\u4eab\u4e00\u4e2a\u201c\u534a\u5305\u88c5\u4fee\u5957\u9910\u201d\u7ed9\u4f60\uff01";
            String weibo_text = "#\u60e0\u88c5#\u6211\u5728\u3010\u60e0\u88c5APP\u3011\u627e\u5230\u4e00\u4e2a\u88c5\u4fee\u5957\u9910\uff0c\u76f4\u63a5\u627e\u5de5\u957f\u88c5\u4fee\uff0c\u6bd4\u88c5\u4fee\u516c\u53f8\u770140%\uff01\u60e0\u88c5\uff0c\u6700\u9002\u5408\u5de5\u85aa\u9636\u5c42\u7684\u88c5\u4fee\u65b9\u5f0f\u3002 @\u60e0\u88c5";
            // The same product URL is passed in all three link positions.
            JSONObject object = ShareUtil.getShareJson(content, webUrl, webUrl, webUrl, "惠装", picUrl, title, desc, qq_text, qq_title, weibo_text,
                    wechatCircleTitle, wechatPageTitle, wechatPageDesc);
            content = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the JSON is reported through MonitorUtil, and the share
            // call then receives an empty string.
            MonitorUtil.monitor(ClassName, "3", ClassName + "json转换异常");
            content = "";
        }
        return content;
    }



}
