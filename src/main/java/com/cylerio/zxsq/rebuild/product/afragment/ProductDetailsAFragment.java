/*
 * Hosts a product detail screen with three pager tabs: details, comments and guarantee.
 * onCreateView reads the product and an extra bean from the arguments, and onViewCreated wires the
 * action bar, the tab views, the booking button and the tab clicks, then starts the presenter. The
 * presenter's callbacks fill a ProductAExtraBean piece by piece. getInfoSucceed then builds the
 * three child fragments, giving the details fragment that bean, installs the pager adapter and
 * opens tab 0. Tab highlighting follows both taps and swipes, and swipes are also posted on
 * EventBus. Sharing and booking build their payloads from the extra bean.
 */
package com.cylerio.zxsq.rebuild.product.afragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.CommentItem;
import com.cylerio.zxsq.http.bean.product.ProductPriceItem;
import com.cylerio.zxsq.http.bean.product.ServiceProviderBean;
import com.cylerio.zxsq.http.bean.product.TabWeb;
import com.cylerio.zxsq.http.bean.product.productA.BannerImg;
import com.cylerio.zxsq.http.bean.product.productA.ProductDetailsInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnPageChangeListener;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.rebuild.product.bean.EventBusItems;
import com.cylerio.zxsq.rebuild.product.bean.ProductAExtraBean;
import com.cylerio.zxsq.rebuild.product.bean.ProductExtraBean;
import com.cylerio.zxsq.receiver.JpushReceiver;
import com.cylerio.zxsq.ui.activity.share.JsShareCallBack;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.product.impl.ProductDetailsAPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductDetailsAView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ShareUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 产品详情A版
 */
@Deprecated
public class ProductDetailsAFragment extends BaseFragment implements IProductDetailsAView {

    private DataLoadingLayout mDataLoadingLayout;

    /**
     * Read from the arguments; the presenter fetches details for it, and its tab_web list is
     * handed to the guarantee tab.
     */
    private ProductDetailsInfo mPro;
    private ProductDetailsFragment detailsFragment; //产品详情
    private ProductCommentFragment commentFragment; //宝友评价
    private ProductGuaranteeFragment guaranteeFragment; //品牌承诺

    /**
     * Caller-supplied data used for booking and sharing: source name, goods code, package config,
     * foreman and nearby house.
     */
    private ProductExtraBean extraBean;
    /**
     * Created empty in onCreateView and filled by the presenter callbacks before getInfoSucceed
     * passes it to the details tab.
     */
    private ProductAExtraBean aExtraBean;
    private View contentView;
    private ViewPager fragViewPager;
    private FragmentManager manager;

    /**
     * Both objects are stored as Serializable arguments; onCreateView reads them back under the
     * same keys.
     */
    public static ProductDetailsAFragment newInstance(ProductExtraBean extraBean, ProductDetailsInfo pro) {
        ProductDetailsAFragment fragment = new ProductDetailsAFragment();
        Bundle args = new Bundle();
        args.putSerializable("extraBean", extraBean);
        args.putSerializable("product", pro);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotPushPv=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The keys must match those written in newInstance, or these casts receive null.
        extraBean = (ProductExtraBean) getArguments().getSerializable("extraBean");
        mPro = (ProductDetailsInfo) getArguments().getSerializable("product");
        aExtraBean = new ProductAExtraBean();
        return inflater.inflate(R.layout.fragment_product_details_a, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);

        initialActionBar(view);

        initView(view);

        initAppointment(view);

        // Must run after initView, which fills the tvTitles array that this method attaches click
        // listeners to.
        initTitle(view);

        // Runs last so that tvTitles and fragViewPager already exist when the presenter's
        // callbacks use them.
        initPresenter();
    }

    /**
     * 初始化tab按钮
     *
     * @param view
     */
    private void initTitle(View view) {

        // The index in tvTitles is the pager page index, so each tap opens the matching page 0, 1
        // or 2.
        tvTitles[0].setOnClickListener(new MyOnClickListener(ClassName, "productDetails") {
            @Override
            public void myOnClick(View v) {
                go2details();
            }
        });
        tvTitles[1].setOnClickListener(new MyOnClickListener(ClassName, "lookComment") {
            @Override
            public void myOnClick(View v) {
                go2Comment();
            }
        });
        tvTitles[2].setOnClickListener(new MyOnClickListener(ClassName, "productGuarantee") {
            @Override
            public void myOnClick(View v) {
                go2Guarantee();
            }
        });
    }

    /**
     * 根据参数改变Title颜色及下面的View
     *
     * @param position
     */
    private void changeTitleClor(int position) {
        // Exactly one tab, the one at position, gets the selected text color and a visible
        // underline; every other tab gets the gray color and its underline removed.
        for (int i = 0; i < tvTitles.length; i++) {
            if (position == i) {
                tvTitles[i].setTextColor(getResources().getColor(R.color.color_ff6c38));
                vTitles[i].setVisibility(View.VISIBLE);
                LogUtil.d("滑动viewpager" + i);
            } else {
                tvTitles[i].setTextColor(getResources().getColor(R.color.color_a8a8a8));
                vTitles[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化预约按钮
     *
     * @param view
     */
    private void initAppointment(View view) {
        View appointment = view.findViewById(R.id.product_btn_appointment);
        appointment.setOnClickListener(new MyOnClickListener(ClassName, "appointment") {
            @Override
            public void myOnClick(View v) {
                JpushReceiver.playVideo(getActivity(), "yuyue");
                Bundle bundle = new Bundle();
                // The package config delivered by the presenter takes priority; the one passed in
                // through extraBean is used only if none has arrived yet.
                if (mPackageConfig != null) {
                    bundle.putSerializable("order_package_config", mPackageConfig);
                } else {
                    bundle.putSerializable("order_package_config", extraBean.getPackageConfig());
                }
                bundle.putSerializable("order_source_name", extraBean.getSourceName());
                NewBuryUtil.setPushOther(bundle, extraBean.getSourceName(), "", "", "");

                // The foreman and nearby-house entries are added only when present, so when one is
                // missing the booking screen finds no key for it at all.
                if (extraBean.getForeman() != null) {
                    bundle.putSerializable("foreman", extraBean.getForeman());
                }
                if (extraBean.getNearbySearchHouse() != null) {
                    bundle.putSerializable("nearby_house", extraBean.getNearbySearchHouse());
                }
                ActivityUtil.next(getActivity(), OrderBookingDispatchActivity.class, bundle, false);
            }
        });
    }

    private void initPresenter() {
        // The overrides do nothing when loading finishes and always report empty data.
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {

            }

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }
        };
        ProductDetailsAPresenter mPresenter = new ProductDetailsAPresenter(ClassName, netBaseView, this);
        // Results come back through the show callbacks and setPackageConfig, then end with
        // getInfoSucceed or getInfoFialed.
        mPresenter.getProductDetail(mPro);
    }

    /**
     * 初始化状态栏
     *
     * @param view
     */
    public void initialActionBar(View view) {
        View imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                getActivity().finish();
            }
        });
        View imgShare = view.findViewById(R.id.img_share);
        imgShare.setOnClickListener(new MyOnClickListener(ClassName, "share") {
            @Override
            public void myOnClick(View v) {
                // The share payload is the JSON string built below; it is an empty string if
                // building it failed.
                ShareUtil.shareToDifPlatform(getActivity(), getActivity(), getProdectDetailShareParams(), false, new JsShareCallBack(true) {
                    @Override
                    public boolean myHandleMessage(Message msg) {
                        return false;
                    }
                });
            }
        });
    }

    /**
     * 初始化TAB
     */
    private TextView[] tvTitles = new TextView[3];
    /**
     * Underline views, one per tab in the same index order as tvTitles; initView fills both
     * arrays.
     */
    private View[] vTitles = new View[3];

    /**
     * 初始化viewpager
     *
     * @param view
     */
    private void initView(View view) {

        tvTitles[0] = (TextView) view.findViewById(R.id.tv_title_details);
        tvTitles[1] = (TextView) view.findViewById(R.id.tv_title_comment);
        tvTitles[2] = (TextView) view.findViewById(R.id.tv_title_guarantee);
        vTitles[0] = view.findViewById(R.id.v_title_details);
        vTitles[1] = view.findViewById(R.id.v_title_comment);
        vTitles[2] = view.findViewById(R.id.v_title_guarantee);
        fragViewPager = (ViewPager) view.findViewById(R.id.add_fragment_viewpager);
        // A swipe keeps the tab highlight in step with the page and posts the new page index to
        // any EventBus subscriber.
        fragViewPager.setOnPageChangeListener(new MyOnPageChangeListener(ClassName, "changePage") {
            @Override
            public void myOnPageScrolled(int positionCity, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void myOnPageSelected(int positionCity) {
                changeTitleClor(positionCity);
                EventBusItems.ViewPageChange view = new EventBusItems.ViewPageChange();
                view.setPosition(positionCity);
                EventBus.getDefault().post(view);
            }

            @Override
            public void myOnPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 显示产品亮点和体验
     */
    public void go2details() {
        changeTitleClor(0);
        // false switches pages without the scroll animation; the title is highlighted directly on
        // the line above.
        fragViewPager.setCurrentItem(0, false);

    }

    /**
     * 显示宝友评价
     */
    public void go2Comment() {

        changeTitleClor(1);
        fragViewPager.setCurrentItem(1, false);
    }

    /**
     * 显示品牌承诺
     */
    public void go2Guarantee() {
        changeTitleClor(2);
        fragViewPager.setCurrentItem(2, false);
    }

    // 获取分享参数
    private String getProdectDetailShareParams() {
        // Stays empty if any step below throws; the exception is printed and reported to
        // MonitorUtil.
        String jsonStr = "";
        try {
            String host = Util.getDns().getMBaseUrl() + "/product.html";
            String site_id = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
            String share_url;
            String icon_url = "http://images.example/share/share200.png";
            String title = "分享一个'半包装修套餐'给你 ";
            String content = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String wx_title = "分享一个'半包装修套餐'给你 ";
            String wx_content = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String pyq_content = "我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%";
            String qq_content = " 分享一个“半包装修套餐”给你！我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%！最适合工薪阶层的装修方式。";
            String qq_title = "分享一个“半包装修套餐”给你！";
            String sina_content = "#惠装#我在【惠装APP】找到一个装修套餐，直接找工长装修，比装修公司省40%！惠装，最适合工薪阶层的装修方式。 @惠装";

            String source = extraBean.getSourceName();
            String channel = NewBuryUtil.getChannel();
            String goodsCode = extraBean.getGoodsCode();
            // The query carries site_id, goods_code, source, channel and share=1. For site 5 and
            // goods code G, it reads site_id=5&goods_code=G&source=…&channel=…&share=1.
            share_url = WebUtil.jointUrl(host, "site_id=" + site_id + "&goods_code=" + goodsCode + "&source=" + source + "&channel=" + channel + "&share=1");
            LogUtil.e("url:" + share_url);
            // The same share_url is passed for three link arguments, so every platform shares one
            // link.
            JSONObject jsonObject = ShareUtil.getShareJson("", share_url, share_url, share_url, "惠装", icon_url, title, content,
                    qq_content, qq_title, sina_content, pyq_content, wx_title, wx_content);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MonitorUtil.monitor(ClassName, "3", ClassName + "json转换异常");
        }
        return jsonStr;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showViewFlow(List<BannerImg> bannerImgs) {
        // Each show callback only stores its data in aExtraBean; nothing is displayed until
        // getInfoSucceed hands the bean to the details tab.
        aExtraBean.setBannerImg(bannerImgs);
    }

    @Override
    public void showProductPrice(ProductPriceItem priceItem) {
        aExtraBean.setPriceItem(priceItem);
    }

    @Override
    public void showProductCommentItem(CommentItem commentItem) {
        aExtraBean.setCommentItem(commentItem);
    }

    @Override
    public void showProductVideoItem(ServiceProviderBean serviceProviderBean, String videoPath, String videoTitle, String videoImg) {
        aExtraBean.setServiceProviderBean(serviceProviderBean);
        aExtraBean.setVideoUrl(videoPath);
        aExtraBean.setVideoTitle(videoTitle);
        aExtraBean.setVideoImg(videoImg);
    }

    @Override
    public void showProductWeb(List<TabWeb> webs) {
        aExtraBean.setWebs(webs);
        // Tab labels are replaced in order by the web tabs' titles, so the first title goes to tab
        // 0, the second to tab 1, and so on.
        if (webs != null && webs.size() > 0) {
            for (int i = 0; i < webs.size(); i++) {
                tvTitles[i].setText(webs.get(i).getImg_title());
            }
        }

    }

    /**
     * Holds the first package config received; booking prefers it over the one in extraBean.
     */
    private PackageConfig mPackageConfig;

    @Override
    public void setPackageConfig(PackageConfig packageConfig) {
        aExtraBean.setPackageConfig(packageConfig);
        // Only the first config is kept and stamped with extraBean's goods code; later calls still
        // update aExtraBean but leave this field unchanged.
        if (mPackageConfig == null) {
            mPackageConfig = packageConfig;
            mPackageConfig.setGoods_code(extraBean.getGoodsCode());
        }
    }

    @Override
    public void getInfoSucceed() {
        // extraBean is attached last so the details tab receives the fetched pieces together with
        // the caller's data.
        aExtraBean.setExtraBean(extraBean);
        hideWaitDialog();
        getFragmentsList();
    }

    /**
     * 设置Fragment集合，并且初始化adapter
     */
    private void getFragmentsList() {
        // All three child fragments are created anew on each successful load and placed at pager
        // indices 0, 1 and 2.
        List<Fragment> fragList = new ArrayList<Fragment>();
        detailsFragment = ProductDetailsFragment.newInstance(aExtraBean);
        commentFragment = ProductCommentFragment.newInstance();
        guaranteeFragment = ProductGuaranteeFragment.newInstance(mPro.getTab_web());
        fragList.add(0, detailsFragment);
        fragList.add(1, commentFragment);
        fragList.add(2, guaranteeFragment);
        // Uses the child fragment manager because these pages are nested inside this fragment.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragList != null ? fragList.get(position) : null;
            }

            @Override
            public int getCount() {
                return fragList != null ? fragList.size() : 0;
            }
        };


        fragViewPager.setAdapter(adapter);

        // Opens on the details page with its title highlighted.
        go2details();


    }

    @Override
    public void getInfoFialed() {
        // Failure only hides the dialog; no pager adapter is installed on this path, so the pages
        // stay empty.
        hideWaitDialog();
    }
}
