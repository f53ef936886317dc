/*
 * Shows the foremen near a house as a paged pull-to-refresh list, and can switch to a Baidu map of
 * live construction sites around that house, with a gallery of site cards tied to the map markers.
 * The house location is held in mHouseFromSearch and mLatitude/mLongitude. refeashUIData fills it
 * from the arguments or from the application's user point, and the house search result or a
 * reverse geocode after a map move can replace it. onViewCreated runs refeashUIData, then
 * initActionBar, which builds the list and requests its first page, then init. init adds the
 * search header and registers a local broadcast receiver that switches the site filter or returns
 * to the list. The map path goes from toMapView through initViewForemanMap to
 * httpForLiveConstructionDataMap, which inflates the map once, requests sites for the listed
 * foreman ids, splits them by is_done, draws markers for the current flag and loads the
 * not-yet-started sites.
 */
package com.cylerio.zxsq.ui.activity.foreman.lists;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.segment.SegmentControl;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants.XListRefreshType;
import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.foreman.ConstructionNoStart;
import com.cylerio.zxsq.http.bean.foreman.ConstructionNoStartBean;
import com.cylerio.zxsq.http.bean.foreman.EffectImgs;
import com.cylerio.zxsq.http.bean.foreman.ForemanList;
import com.cylerio.zxsq.http.bean.nearby.NearByConstruction;
import com.cylerio.zxsq.http.bean.nearby.NearbyConsList;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.http.bean.nearby.NearbyForemanList;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.foreman.ConstructionNoStartTask;
import com.cylerio.zxsq.http.task.foreman.ForemanConstructionTask;
import com.cylerio.zxsq.http.task.foreman.ForemanListTask;
import com.cylerio.zxsq.http.task.nearby.NearbyForemanTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.foreman.ConstructionFilterActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.activity.nearby.NearbySearchHouseActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanConstructionAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanListAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanListEffecAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.MapConstructListAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.MapForemanListAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.NetworkUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.analytics.AnalyticsUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.utils.pushutil.PvUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyGallery;
import com.cylerio.zxsq.widget.MyListView;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.XListView.IXListViewListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.cylerio.zxsq.constants.AppConstants.XListRefreshType.ON_LOAD_MORE;
import static com.cylerio.zxsq.constants.AppConstants.XListRefreshType.ON_PULL_REFRESH;

public class ForemanLisFragment extends BaseFragment {

    /**
     * Stub for the fallback view that lists sketch images when no foreman is returned.
     * initEffecView inflates it on first use; after that it is only shown or hidden.
     */
    private ViewStub mViewStubEffct;
    /**
     * Container for the live site list. initLiveConstruction looks it up once, and the map and
     * list toggles empty and hide it when they leave that view.
     */
    private FrameLayout popWindow;
    private View mView;

    private View mSearchView;
    private TextView effecViewAddressView2;
    private TextView addressView2;

    /**
     * Stays null until initLiveConstruction first builds the site list. The map request's failure
     * handler checks it to decide whether to drop the shared site adapter.
     */
    private XListView liveXListView;
    private DataLoadingLayout liveDataLoadingLayout;

    /**
     * The house whose name, address and coordinates are sent with the foreman and site requests
     * and passed to every detail screen. refeashUIData sets it whenever the arguments are present,
     * and the search result and the POI lookup in toMapView replace or fill it.
     */
    public NearbySearchHouse mHouseFromSearch;
    private String mHouseName;

    /**
     * Read from PreferenceConfig in onViewCreated after the arguments are parsed. Any value other
     * than 1 or 2 leaves the header inflated but neither hidden nor filled.
     */
    private int nearby;//默认的状态， 1 to 没有搜索框，2，to 有搜索框。

    private boolean isForemanListActivity;
    /**
     * 地图地址
     */
    private String mLatitude;
    /**
     * Kept as text. toMapView parses it with Double.valueOf, which needs numeric text. mMyLatLng
     * uses SecurityConverUtil with a 0.0 fallback, so empty text puts that point at 0.0.
     */
    private String mLongitude;

    /**
     * The "isSearch" extra the house search returned: whether the house was found by a typed
     * search.
     */
    private boolean isS;

    /* 工长的访问控制类 */

    private NearbyForemanTask mNearbyForemanTask;

    /**
     * Used both as the request code for the house search screen and as the result code that screen
     * must return. onActivityResult acts only when both values equal 5001.
     */
    public static final int REQUESTCODE = 5001;
    /**
     * Passed with REQUESTCODE to ActivityUtil.nextByFragment when the house search screen is
     * opened.
     */
    public static final int REQUESTFLAG = 5002;
    private XListView mXListView;
    /**
     * Snapshot of the foreman adapter's list, taken in onFinish of every foreman request.
     * initViewForemanList refills the list from it without a network call, and getForemans
     * replaces it with the foremen near a dragged map point.
     */
    protected List<NearbyForeman> mForemanLists;
    private ForemanListAdapter mForemanListAdapter;
    private ForemanListEffecAdapter mForemanListEffecAdapter;

    /**
     * 条目里无数据时候的仿搜索框
     */
    private MyListView mListViewffec;
    private View mViewEffec;

    /*
     * 地图界面 需要用到的变量
	 */
    private View ViewMapmodel;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private MyGallery mGallery;
    private Button mBtnMyLocation;
    private LocationClient mLocClient = null;
    /**
     * The marker icons are created once in initForemanAndLocationMaker. Marker code tells states
     * apart by comparing descriptor instances with ==, so an icon only matches markers that were
     * built from that same instance.
     */
    private BitmapDescriptor mForemanBdNormal;
    private BitmapDescriptor mForemanBdSelect;
    private BitmapDescriptor mConstructionBdNormal;
    private BitmapDescriptor mConstruction_wangongBdNormal;
    private BitmapDescriptor mMyLocationBd;
    private BitmapDescriptor mConstructioinWaitStart;

    private BitmapDescriptor mConstructionBdClick;
    private BitmapDescriptor mConstructionWaitBdClick;
    private BitmapDescriptor mConstruction_wangongBdClick;
    /**
     * Pixel height of the clicked working-site image, read without decoding the bitmap.
     * showInfoWindow uses it as a negative y offset so the bubble sits above the marker.
     */
    private int mConstructionBdNormalHeight;

    /**
     * Set from mLatitude/mLongitude when the map is first inflated, and replaced by every usable
     * location fix. addMyMarker draws it.
     */
    private LatLng mMyLatLng;
    /**
     * The four lists hold the state for the foreman marker diff. oldsList keeps copies of the
     * foremen already drawn, and each new list is compared with it to build the add, delete and
     * unchanged lists.
     */
    private List<NearbyForeman> oldsList;
    private List<NearbyForeman> mNeedAddList;
    private List<NearbyForeman> mNeedDelList;
    private List<NearbyForeman> mNoChangeList;
    private boolean mAlreadydisplayMyLocation;

    private GeoCoder mGeoCoder;
    /**
     * The foreman marker that currently has the selected icon. setIconBgAndGySelect resets it to
     * normal when another foreman is chosen.
     */
    private Marker mLastForemanMarker;

    /**
     * When false, the next finished map move is not reverse geocoded and only sets the flag back
     * to true. initMapData clears it when there are no sites, and a foreman marker tap clears it
     * as well.
     */
    private boolean mNeedReverseGeoCode = true;
    /**
     * Foreman id to marker, so a foreman dropped from a later list can have its marker removed. It
     * is created lazily by the first foreman marker.
     */
    private HashMap<String, Marker> markers;

    private MapForemanListAdapter mMapForemanAdapter;

    /**
     * The ordered count from the last site response. It is "0" when the response is empty or has
     * no count.
     */
    private String fujinCount = "0";

    /**
     * 用来区别 是从搜索页还是小区列表页过来的
     */

    private String mToDetailState = "isNearby";
    /**
     * 地图业主详情界面 搜索界面的几个控件
     */
    private TextView mTvGoToLook;

    private Button mBtnStateFilter;
    private LinearLayout mLlSearchA2;

    /**
     * Last site list returned to the map request. filterConstruction splits it, and the
     * show*ConstructionList methods draw markers from it.
     */
    private List<NearByConstruction> mConstructionList;
    private MapConstructListAdapter mMapConstructAdapter;

    private ImageView mIvFinish;
    private ImageView mIvActionBarList;
    private ImageView mIvActionBarMap;

    private LinearLayout mLlActionBar;
    private SegmentControl mLl_action_bar;
    private LinearLayout mLlOrderActionBar;
    private LinearLayout mLlOrderTips;

    private ForemanConstructionAdapter commonBaseAdapter;

    private DataLoadingLayout mDataLoadingLayout;
    private View mScrollView;

    /**
     * 消息广播
     */
    private BroadcastReceiver mUpdateSiteDataReceiver;
    /**
     * Read from the fragment's own arguments. When true, the order action bar and tips are shown,
     * full foremen are dropped through Util.getNoFullForemanList, and the foreman detail screen
     * gets is_order_process.
     */
    private boolean mIsOrderProcrss;
    /**
     * is_true of the last foreman response. "1" means a list is expected, "0" switches to the
     * sketch fallback, and empty text shows the empty view.
     */
    protected String mIsForemanList;
    private TextView mTvTitleBottomOrder;
    private View mLiveConstructionView;
    /**
     * Created by the first reverse geocode after a map move. From then on initMapData centres on
     * it instead of mHouseFromSearch.
     */
    private NearbySearchHouse mHouseByMoveMap;
    /**
     * Position of the last tapped marker. onAnimationEnd reads it to pick the matching gallery
     * card.
     */
    private LatLng markerPosition;
    List<NearByConstruction> mWorkingList;
    /**
     * Page of the live site list. It is not set when the fragment is created; onRefresh and reload
     * set it to 1 and onLoadMore increments it.
     */
    int PageNum;
    List<NearByConstruction> mAll;
    List<NearByConstruction> mCompleteList;
    /**
     * Site filter: 0 all, 1 working, 2 completed. It persists across map requests, so a filter
     * chosen earlier is applied again when the map reloads.
     */
    public int flag = 0;
    /**
     * At most the first 50 not-yet-started sites. onMarkerClick searches it to recognise taps on
     * their markers.
     */
    private List<ConstructionNoStartBean> mNoStartConstruction;
    /**
     * Reused buffer for the id list sent with site requests. It is reset with setLength(0) before
     * each build.
     */
    private StringBuilder foreman_ids = new StringBuilder();
    private List<Marker> markerList = new ArrayList<Marker>();
    /**
     * Options of every site marker drawn since the last clear. The gallery selection clears the
     * map and redraws from this list with the chosen site's icon switched.
     */
    private List<MarkerOptions> markerOptionList = new ArrayList<MarkerOptions>();
    /**
     * The foreman list page, starting at 1. The site requests page on their own (the map asks
     * for the first page, the live list pages with PageNum).
     */
    private int mPageNum = 1;

    /**
     * The caller's bundle is nested under "Bundle", and onViewCreated unwraps it before parsing,
     * while the order flag sits beside it at the top level.
     */
    public static ForemanLisFragment newInstance(Bundle bundle, boolean mIsOrderProcrss) {
        ForemanLisFragment fragment = new ForemanLisFragment();

        Bundle mBundle = new Bundle();
        mBundle.putBundle("Bundle", bundle);
        mBundle.putBoolean("mIsOrderProcrss", mIsOrderProcrss);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout holds the foreman list, the loading layout, the action bars and the stubs for
        // the map and the sketch fallback.
        View rootView = inflater.inflate(R.layout.fragment_foreman_lis,
                container, false);

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again while the sketch fallback covers the list, the fallback
        // is hidden and the house is reset to the user's current point and street. The foreman
        // list then reloads from page one of the current mPageNum. This path relies on
        // mHouseFromSearch having been set by refeashUIData.
        super.onHiddenChanged(hidden);

        if (!hidden && mXListView.getVisibility() == View.GONE
                && mListViewffec != null
                && mViewEffec.getVisibility() == View.VISIBLE) {

            if (mListViewffec != null
                    && mViewEffec.getVisibility() == View.VISIBLE) {
                mListViewffec.setFocusable(false);
                mViewEffec.setVisibility(View.GONE);
            }
            mXListView.setVisibility(View.VISIBLE);
            mLatitude = ZxsqApplication.getInstance().getUserPoint().latitude
                    + "";
            mLongitude = ZxsqApplication.getInstance().getUserPoint().longitude
                    + "";
            mHouseFromSearch.setLat(mLatitude);
            mHouseFromSearch.setLng(mLongitude);
            mHouseFromSearch.setHouseAddress(ZxsqApplication.getInstance()
                    .getLocationStreet());
            mHouseFromSearch.setHouseName(ZxsqApplication.getInstance()
                    .getLocationStreet());
            mHouseFromSearch.setCity(ZxsqApplication.getInstance()
                    .getmUsedCity());

            // The header shows the location address here, while the house object gets the street
            // as both its name and its address.
            mHouseName = ZxsqApplication.getInstance().getLocationAddress();
            initSearchViewHeader();
            httpRequestGetForemans(ON_PULL_REFRESH);
        }
    }

    /**
     * Loads the house and flags from the nested argument bundle. With no house the user's location
     * becomes a new house, with the street as its name and address and the used city as its city.
     * With null arguments nothing is changed.
     */
    public void refeashUIData(Bundle arguments) {
        if (null != arguments) {
            isForemanListActivity = arguments.getBoolean(
                    "ForemanListActivity", false);
            // The order flag is read from the outer arguments, not from the nested bundle passed
            // in.
            mIsOrderProcrss = getArguments().getBoolean("mIsOrderProcrss");
            mHouseFromSearch = (NearbySearchHouse) arguments
                    .getSerializable("nearby_house");
            if (null != mHouseFromSearch) {
                mHouseName = mHouseFromSearch.getHouseName();
                if (TextUtils.isEmpty(mHouseName)) {
                    mHouseName = ZxsqApplication.getInstance()
                            .getLocationAddress();
                }

                // The coordinates are copied as given and may be empty text.
                mLatitude = mHouseFromSearch.getLat();
                mLongitude = mHouseFromSearch.getLng();

            } else {
                // The header label uses the location address, while the house gets the street, so
                // the two can differ.
                mHouseName = ZxsqApplication.getInstance().getLocationAddress();
                mHouseFromSearch = new NearbySearchHouse();
                mLatitude = ZxsqApplication.getInstance().getUserPoint().latitude
                        + "";
                mLongitude = ZxsqApplication.getInstance().getUserPoint().longitude
                        + "";
                mHouseFromSearch.setLat(mLatitude);
                mHouseFromSearch.setLng(mLongitude);
                mHouseFromSearch.setHouseAddress(ZxsqApplication.getInstance()
                        .getLocationStreet());
                mHouseFromSearch.setHouseName(ZxsqApplication.getInstance()
                        .getLocationStreet());
                mHouseFromSearch.setCity(ZxsqApplication.getInstance()
                        .getmUsedCity());
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 从mapping 过来的页面传递的值！
        Bundle arguments = getArguments().getBundle("Bundle");
        refeashUIData(arguments);
        mView = view;
        // Read after refeashUIData and before initActionBar, because the back button's visibility
        // and the header setup both depend on it.
        nearby = PreferenceConfig.getNearbyModel();

        // Looked up before initActionBar, which attaches its reload listener and whose first
        // foreman request drives this loading layout.
        mDataLoadingLayout = (DataLoadingLayout) mView
                .findViewById(R.id.data_load_layout);


        // 1，初始化的顶部现在的状况
        initActionBar();
        // 2,初始化的内容区域
        init();
    }

    /**
     * Both branches end in initSearchViewHeader, which adds the header to mXListView. That list
     * exists only because initActionBar ran first.
     */
    private void init() {
        if (nearby == 2) {

            onPoiSearch();
        } else {
            initSearchViewHeader();
        }
        // 注册广播监听
        registBroadcastReceiver();
    }

    /**
     * With no network, only a reload listener is installed, replacing the one set in
     * initActionBar, and the header is built when the user retries. Otherwise the spinner is shown
     * and the header is built at once. The first foreman request itself comes from
     * initViewForemanList.
     */
    private void onPoiSearch() {
        if (!NetworkUtil.isConnect(getActivity())) {
            mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(
                    ClassName, "reload") {
                @Override
                public void myOnClick(View v) {
                    initSearchViewHeader();
                    httpRequestGetForemans(ON_PULL_REFRESH);
                }
            });
        } else {
            mDataLoadingLayout.showDataLoading();
            initSearchViewHeader();
        }
    }

    /**
     * Inflates the header once and adds it above the foreman rows, then refreshes its label on
     * every call. Because the header occupies the first adapter position, the item click reads
     * rows through parent.getAdapter(), and the null check there skips taps on the header.
     */
    private void initSearchViewHeader() {
        if (mSearchView == null) {
            mSearchView = getActivity().getLayoutInflater().inflate(
                    R.layout.foreman_list_search_header_view, null);
            mLlSearchA2 = (LinearLayout) mSearchView
                    .findViewById(R.id.ll_search);
            addressView2 = (TextView) mSearchView
                    .findViewById(R.id.tv_item_address_name);
            mXListView.addHeaderView(mSearchView);
        }
        LogUtil.d("nearby:" + nearby + "address:"
                + mHouseFromSearch.getHouseName());
        // 属性设置
        if (nearby == 1) {
            mLlSearchA2.setVisibility(View.GONE);
            // A local that shadows the field of the same name but resolves to the same view in the
            // header.
            TextView addressView2 = (TextView) mSearchView
                    .findViewById(R.id.tv_item_address_name);
            String houseName = mHouseFromSearch.getHouseName();
            if (!TextUtils.isEmpty(houseName)) {
                addressView2.setVisibility(View.VISIBLE);
                addressView2.setText("当前: " + mHouseFromSearch.getHouseName());
            } else {
                addressView2.setVisibility(View.GONE);
            }
        }
        // In mode 2 the label uses mHouseName, which can differ from the house object's own name.
        if (nearby == 2) {
            addressView2.setText("当前: " + mHouseName);
        }
        if (nearby == 2) {
            LinearLayout mLlSearchA2 = (LinearLayout) mSearchView
                    .findViewById(R.id.ll_search);
            mLlSearchA2.setOnClickListener(nearbySearchOnClickListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying REQUESTCODE as both request and result code is handled. Its
        // extras replace the house, its name and the coordinates used by the next request.
        if ((requestCode == REQUESTCODE) && (resultCode == REQUESTCODE)) {
            mHouseFromSearch = (NearbySearchHouse) data
                    .getSerializableExtra("NearbySearchHouse");
            mHouseName = mHouseFromSearch.getHouseName();

            // 从搜索页获取的经纬度，用来作详情地址搜索
            mLatitude = mHouseFromSearch.getLat();
            mLongitude = mHouseFromSearch.getLng();

            // Starts the reload from the first page, so the pull refresh below replaces the rows
            // instead of appending to them.
            mPageNum = 1;// 刷新
            if (addressView2 != null) {
                addressView2.setText("当前: " + mHouseName);

                // The value set here is overwritten a few lines below by the isSearch extra.
                mToDetailState = "isSearch";
            }
            if (effecViewAddressView2 != null) {
                effecViewAddressView2.setText("当前: " + mHouseName);
            }
            // The foreman detail screen receives this as is_search: "isSearch" for a typed
            // search, "isNearby" for a house picked from the nearby list.
            isS = data.getBooleanExtra("isSearch", false);
            // For example, a house picked from the nearby list arrives without the extra, so the
            // flag defaults to false and the detail screen gets "isNearby".
            if (isS) {
                mToDetailState = "isSearch";
            } else {
                mToDetailState = "isNearby";
            }
            httpRequestGetForemans(ON_PULL_REFRESH);
        }
    }

    /**
     * 在附近才使用的重新搜索的监听器
     */
    MyOnClickListener nearbySearchOnClickListener = new MyOnClickListener(
            ClassName, "gosearch") {
        @Override
        public void myOnClick(View v) {
            // Opens the house search in nearby_model 1; its result comes back through
            // onActivityResult.
            Bundle bd1 = new Bundle();
            bd1.putInt("nearby_model", 1);
            ActivityUtil.nextByFragment(ForemanLisFragment.this,
                    NearbySearchHouseActivity.class, bd1, REQUESTCODE,
                    REQUESTFLAG);
        }
    };

    /**
     * commonBaseAdapter also marks whether sites were already fetched. When it is null, the map is
     * inflated if needed, the site list is requested and the markers are drawn in the callback.
     * When it exists, from an earlier map open or from initLiveConstruction, its current list is
     * reused without a request.
     */
    private void httpForLiveConstructionDataMap() {

        if (commonBaseAdapter == null) {
            commonBaseAdapter = new ForemanConstructionAdapter(ClassName,
                    getActivity(), mHouseFromSearch);

            // 获得附近的foreman_id
            foreman_ids.setLength(0);
            foreman_ids.append("[");
            // Builds the foreman ids as a bracketed list, so ids 12 and 34 give "[12,34]". With no
            // foremen it ends as "[]", although toMapView refuses to open the map in that case.
            // The closing bracket is added after the map setup below.
            for (int i = 0; i < mForemanListAdapter.getList().size(); i++) {
                if (i == 0) {
                    foreman_ids.append(mForemanListAdapter.getList().get(i)
                            .getForeman_id());
                } else {
                    foreman_ids.append(",").append(
                            mForemanListAdapter.getList().get(i)
                                    .getForeman_id());
                }

            }

            // The map stub is inflated once. The icons must exist before any marker is drawn and
            // the geocoder before the map's status listener can use it, and initViewForemanInfo
            // needs the inflated layout. mMyLatLng falls back to 0.0 for unparsable coordinates.
            if (null == ViewMapmodel) {
                mPageCreateTime = System.currentTimeMillis();
                ViewStub viewStubMap = (ViewStub) mView
                        .findViewById(R.id.viewstub_foreman_list_map);
                ViewMapmodel = viewStubMap.inflate();

                initForemanAndLocationMaker();

                initGeocoder();

                initViewMap(ViewMapmodel);
                initLocation();
                initViewForemanInfo(ViewMapmodel);
                mMyLatLng = new LatLng(SecurityConverUtil.convertToDouble(
                        mLatitude, 0.0), SecurityConverUtil.convertToDouble(
                        mLongitude, 0.0));// 当前经纬度点
            }
            foreman_ids.append("]");
            ViewMapmodel.setVisibility(View.VISIBLE);
            // Requests page "1" with a size of "50" for the current house, using the used city's
            // site or the default one.
            ForemanConstructionTask mTask = new ForemanConstructionTask(getActivity(), LocationUtil
                    .getSiteInfoByUsedCityHaveDefault().getSite_id(),
                    foreman_ids.toString(), mHouseFromSearch.getHouseName(),
                    mHouseFromSearch.getHouseAddress(),
                    mHouseFromSearch.getLng(), mHouseFromSearch.getLat(),
                    "1", "50");
            mTask.setCallBack(new AbstractHttpResponseHandler<NearbyConsList>() {

                @Override
                public void onSuccess(NearbyConsList nearbySearchHouseList) {

                    mDataLoadingLayout.showDataLoadSuccess();
                    // Stored before the null checks, so mConstructionList is null when the
                    // response or its list is missing, and the show methods then draw nothing.
                    mConstructionList = nearbySearchHouseList == null ? null
                            : nearbySearchHouseList.getList();
                    // filterConstruction runs only when a list is present, since it iterates
                    // mConstructionList.
                    if (null == nearbySearchHouseList
                            || nearbySearchHouseList.getList() == null) {

                        fujinCount = "0";
                        showToastMsg("没有数据了!");

                        MonitorUtil.monitor(ClassName, "3", ClassName
                                + ":地图页面直播工地数据为空了");
                    } else {
                        // 数据筛选
                        filterConstruction();

                        // The ordered count falls back to "0" when the response leaves it empty.
                        fujinCount = TextUtils.isEmpty(nearbySearchHouseList
                                .getOrdered_nbr()) ? "0"
                                : nearbySearchHouseList.getOrdered_nbr();
                        commonBaseAdapter.setList(nearbySearchHouseList
                                .getList());

                    }
                    // The map is cleared before new markers, so markers from an earlier filter or
                    // house do not stay.
                    mPageCreateTime = System.currentTimeMillis();
                    if (null != mBaiduMap) {
                        mBaiduMap.clear();
                    }
                    // An empty but present list hides both toggle icons. A missing response goes
                    // to the else branch, where initMapData finds no sites and hides the gallery.
                    if (nearbySearchHouseList != null
                            && nearbySearchHouseList.getList() != null
                            && nearbySearchHouseList.getList().size() <= 0) {
                        mIvActionBarList.setVisibility(View.GONE);
                        mIvActionBarMap.setVisibility(View.GONE);
                        LogUtil.e("\u8bf7\u6c42\u7684\u5de5\u5730\u6570\u91cf\u4e3a\u7a7a\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u300b");
                    } else {
                        mGallery.setVisibility(View.VISIBLE);
                        // Draws the site markers and centres the camera. The not-started request
                        // follows, and then the chosen filter clears and redraws the markers for
                        // flag.
                        initMapData();

                        // 初始化未开工的工地
                        httpForGetPreOpenConstructionList();

                        if (flag == 0) {
                            showALLConstructionList();
                        }
                        if (flag == 1) {
                            showWorkingConstructionList();
                        }
                        if (flag == 2) {
                            showCompleteConstructionList();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    // On failure the map stays as it was. The spinner set by onPoiSearch or the
                    // foreman request is not changed here.
                    showJsonMsg(error);
                    // Without a loaded site list, the next map open requests again.
                    if (liveXListView == null) {
                        commonBaseAdapter = null;
                    }
                }
            });
            mTask.send();

        } else {
            // Cached path: the adapter's list is checked for null, while the filter and the show
            // methods read mConstructionList, which only the request callback sets.
            List<NearByConstruction> nearbySearchHouseList = commonBaseAdapter
                    .getList();
            ViewMapmodel.setVisibility(View.VISIBLE);
            if (nearbySearchHouseList != null) {
                filterConstruction();
            }
            mPageCreateTime = System.currentTimeMillis();
            if (null != mBaiduMap) {
                mBaiduMap.clear();
            }
            // Same empty rule as the request path: an empty list hides both toggle icons and draws
            // nothing.
            if (mConstructionList != null && mConstructionList.size() <= 0) {
                mIvActionBarList.setVisibility(View.GONE);
                mIvActionBarMap.setVisibility(View.GONE);
                LogUtil.e("\u8bf7\u6c42\u7684\u5de5\u5730\u6570\u91cf\u4e3a\u7a7a\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u300b");
            } else {
                mGallery.setVisibility(View.VISIBLE);
                initMapData();

                // 初始化未开工的工地
                httpForGetPreOpenConstructionList();

                if (flag == 0) {
                    showALLConstructionList();
                }
                if (flag == 1) {
                    showWorkingConstructionList();
                }
                if (flag == 2) {
                    showCompleteConstructionList();
                }
            }
        }

    }

    /**
     * Loads one page of live sites for the listed foremen and the current house, with a size of
     * 50. PageNum decides whether rows are replaced or appended, and the callbacks roll PageNum
     * back on a failed load-more.
     */
    private void httpForLiveConstructionData() {
        foreman_ids.setLength(0);
        foreman_ids.append("[");
        // Same id format as the map request, for example "[12,34]". The list is rebuilt on every
        // page, so it follows the foreman list as it is at request time.
        for (int i = 0; i < mForemanListAdapter.getList().size(); i++) {
            if (i == 0) {
                foreman_ids.append(mForemanListAdapter.getList().get(i)
                        .getForeman_id());
            } else {
                foreman_ids.append(",").append(
                        mForemanListAdapter.getList().get(i).getForeman_id());
            }

        }
        foreman_ids.append("]");

        ForemanConstructionTask mTask = new ForemanConstructionTask(getActivity(), LocationUtil
                .getSiteInfoByUsedCityHaveDefault().getSite_id(), foreman_ids.toString(),
                mHouseFromSearch.getHouseName(),
                mHouseFromSearch.getHouseAddress(), mHouseFromSearch.getLng(),
                mHouseFromSearch.getLat(), String.valueOf(PageNum), "50");

        mTask.setCallBack(new AbstractHttpResponseHandler<NearbyConsList>() {
            @Override
            public void onStart() {
                // The spinner is shown only when no site is listed yet, so a refresh over existing
                // rows stays quiet.
                if (commonBaseAdapter.getCount() == 0) {
                    liveDataLoadingLayout.showDataLoading();
                }
            }

            @Override
            public void onSuccess(NearbyConsList nearbySearchHouseList) {
                // The ordered count is updated from any non-null response, even when that response
                // has no site list.
                if (nearbySearchHouseList != null) {
                    fujinCount = TextUtils.isEmpty(nearbySearchHouseList
                            .getOrdered_nbr()) ? "0"
                            : nearbySearchHouseList.getOrdered_nbr();
                }
                if (nearbySearchHouseList != null
                        && nearbySearchHouseList.getList() != null) {
                    liveDataLoadingLayout.showDataLoadSuccess();
                    List<NearByConstruction> NearbySearchHouseList = nearbySearchHouseList
                            .getList();
                    // Page 1 replaces the shared adapter's rows, which the map also reads; later
                    // pages are appended.
                    if (PageNum == 1) {
                        commonBaseAdapter.setList(NearbySearchHouseList);
                        if ((NearbySearchHouseList.size() == 0)) {
                            MonitorUtil.monitor(ClassName, "3", ClassName
                                    + ":直播工地列表页面没有数据");
                        }
                    } else {
                        commonBaseAdapter.addList(NearbySearchHouseList);
                    }
                    if (null != NearbySearchHouseList) {
                        // Fewer than 10 rows on a page ends paging. For example, a page of 7
                        // disables load-more, and a page of 10 or more keeps it on.
                        if (NearbySearchHouseList.size() < 10) {
                            liveXListView.setPullLoadEnable(false);
                        } else {
                            liveXListView.setPullLoadEnable(true);
                        }

                    } else {
                        liveXListView.setPullLoadEnable(false);
                    }

                } else {
                    // A response without a list only stops paging. A null response shows the empty
                    // message and hides the map icon.
                    if (nearbySearchHouseList != null && nearbySearchHouseList.getList() == null) {
                        liveXListView.setPullLoadEnable(false);
                    } else {
                        liveDataLoadingLayout
                                .showDataLoadEmpty("附近暂无直播工地,去逛逛业主圈吧");
                        mIvActionBarMap.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(int code, String error) {

                // On the first page the full failure view is shown only when no row is held. Its
                // message depends on whether any foreman is listed, and the map icon is hidden.
                // Otherwise the error is a toast above the existing rows.
                if (PageNum == 1) {
                    if (commonBaseAdapter.getCount() == 0) {

                        if (mForemanListAdapter.getList().size() == 0) {
                            liveDataLoadingLayout
                                    .showDataLoadFailed("附近暂无直播工地,去逛逛业主圈吧");
                            mIvActionBarMap.setVisibility(View.GONE);
                        } else {
                            liveDataLoadingLayout.showDataLoadFailed(error);
                            mIvActionBarMap.setVisibility(View.GONE);
                        }

                    } else {
                        showJsonMsg(error);
                    }
                } else {
                    // Undoes the increment from onLoadMore, so for example page 3 failing returns
                    // PageNum to 2 and the next load-more asks for page 3 again.
                    PageNum--;
                    showJsonMsg(error);
                }
            }

            @Override
            public void onFinish() {
                // The spinner stopped depends on PageNum when the request finishes. Page 1 ends
                // the pull refresh; any other page ends the load-more footer.
                if (PageNum == 1) {
                    liveXListView.onRefreshComplete();
                } else {
                    liveXListView.onLoadMoreComplete();
                }
            }
        });
        mTask.send();
    }

    @TargetApi(19)
    private void initLiveConstruction() {

        // The container and the list view are created together once. Later calls only show them
        // again.
        if (mLiveConstructionView == null && popWindow == null) {
            popWindow = (FrameLayout) mView
                    .findViewById(R.id.id_layout_foreman_list_map);
            mLiveConstructionView = View.inflate(getActivity(),
                    R.layout.activity_foreman_construction_list, null);
            liveXListView = (XListView) mLiveConstructionView
                    .findViewById(R.id.xlist);
            mLiveConstructionView.findViewById(R.id.common_action_bar)
                    .setVisibility(View.GONE);
            liveDataLoadingLayout = (DataLoadingLayout) mLiveConstructionView
                    .findViewById(R.id.data_load_layout);
            // Load-more starts off and is turned on by the first page holding 10 or more rows.
            // Auto refresh is enabled here, unlike on the foreman list.
            liveXListView.setPullRefreshEnable(true);
            liveXListView.setPullLoadEnable(false);
            liveXListView.setAutoLoadMoreEnable(false);
            liveXListView.setAutoRefreshEnable(true);
            liveXListView.setXListViewListener(new IXListViewListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts from the first page, so the rows are replaced.
                    PageNum = 1;
                    httpForLiveConstructionData();
                }

                @Override
                public void onLoadMore() {
                    // Incremented before the request. A failed page is rolled back in onFailure.
                    PageNum++;
                    httpForLiveConstructionData();
                }
            });
            liveXListView
                    .setOnItemClickListener(new MyOnItemClickListener(
                            ClassName, "constractionclick") {
                        @Override
                        public void myOnItemClick(AdapterView<?> parent,
                                                  View view, int position, long id) {
                            // Rows are read through the list's own adapter, so header offsets are
                            // handled, and a null item does nothing.
                            NearByConstruction map = (NearByConstruction) parent
                                    .getAdapter().getItem(position);
                            if (map != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("showcase_id", map.getId());
                                bundle.putString("Is_max", map.getIs_done());

                                bundle.putBoolean("IsOrderProcrss", false);
                                bundle.putSerializable("nearby_house",
                                        mHouseFromSearch);

                                bundle.putString("FROM_FORMAN_LIST_FRAGMENT",
                                        "FROM_FORMAN_LIST_FRAGMENT");
                                ActivityUtil.next(getActivity(),
                                        NewSolutionDetailActivity.class,
                                        bundle, false);
                            }
                        }
                    });

            liveDataLoadingLayout = (DataLoadingLayout) mLiveConstructionView
                    .findViewById(R.id.data_load_layout);

            liveDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(
                    ClassName, "reload") {
                @Override
                public void myOnClick(View v) {
                    PageNum = 1;
                    httpForLiveConstructionData();
                }
            });
            // The adapter is shared with the map. If the map created it first, its rows appear
            // here at once.
            if (commonBaseAdapter == null) {
                commonBaseAdapter = new ForemanConstructionAdapter(ClassName,
                        getActivity(), mHouseFromSearch);
            }
            liveXListView.setAdapter(commonBaseAdapter);
        }
        mLiveConstructionView.setVisibility(View.VISIBLE);
        // The view is removed before being added again, because adding a view that already has a
        // parent throws IllegalStateException.
        popWindow.removeAllViews();
        popWindow.setVisibility(View.VISIBLE);
        popWindow.addView(mLiveConstructionView);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initActionBar() {
        // 1,初始化屏幕中间的 列表样式按钮
        mLl_action_bar = (SegmentControl) mView
                .findViewById(R.id.ll_action_bar);
        mLl_action_bar.setVisibility(View.VISIBLE);
        // The default reload reruns the foreman request. onPoiSearch and the failure callback can
        // replace this listener.
        mDataLoadingLayout
                .setOnReloadClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpRequestGetForemans(ON_PULL_REFRESH);
                    }
                });
        // Each new view starts with the all-sites filter.
        flag = 0;
        mIvActionBarMap = (ImageView) mView
                .findViewById(R.id.iv_foreman_list_map);
        mIvActionBarList = (ImageView) mView
                .findViewById(R.id.iv_foreman_list_list);
        // The foreman list is built here, before init, so mXListView exists when the search header
        // is added to it.
        initViewForemanList();

        // 业主预约
        if (mIsOrderProcrss) {
            mLlOrderActionBar = (LinearLayout) mView
                    .findViewById(R.id.ll_order_action_bar);
            mLlActionBar = (LinearLayout) mView.findViewById(R.id.ll_action_bar);
            mLlOrderTips = (LinearLayout) mView.findViewById(R.id.ll_order_tips);
            mTvTitleBottomOrder = (TextView) mView
                    .findViewById(R.id.tv_foreman_list_title_bottom_order);
            if (mHouseFromSearch != null
                    && !TextUtils.isEmpty(mHouseFromSearch.getHouseName())) {
                mTvTitleBottomOrder.setText(mHouseFromSearch.getHouseName());
            }
            mLlOrderActionBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the normal bar's space while the order bar is shown in its place.
            mLlActionBar.setVisibility(View.INVISIBLE);
            mLlOrderTips.setVisibility(View.VISIBLE);
        }
        mIvFinish = (ImageView) mView.findViewById(R.id.iv_foreman_list_finish);

        mLl_action_bar
                .setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
                    @Override
                    public void onSegmentControlClick(final int index) {
                        // Index 0 returns to the foreman list and index 1 opens the map. Other
                        // indexes do nothing.
                        if (index == 0) {
                            changeViewForemanList();
                        }
                        if (index == 1) {
                            toMapView();
                        }
                    }
                });
        // The back button shows when the fragment is hosted by the foreman list activity or runs
        // in mode 1. Otherwise it is hidden and disabled.
        if (isForemanListActivity) {
            mIvFinish.setVisibility(View.VISIBLE);
            mIvFinish.setEnabled(true);
        } else if (nearby == 1) {//首页附近没有搜索框，显示返回按钮
            mIvFinish.setVisibility(View.VISIBLE);
            mIvFinish.setEnabled(true);
        } else {
            mIvFinish.setVisibility(View.GONE);
            mIvFinish.setEnabled(false);
        }

        // The list icon starts hidden. Opening the map reveals it.
        mIvActionBarList.setVisibility(View.GONE);
        mIvFinish.setOnClickListener(new MyOnClickListener(ClassName,
                "goback") {
            @Override
            public void myOnClick(View v) {
                AnalyticsUtil.onEvent(getActivity(), "click0076");
                getActivity().finish();
            }
        });

        mIvActionBarList.setOnClickListener(new MyOnClickListener(ClassName,
                "foremanList") {
            @Override
            public void myOnClick(View v) {
                // The two timestamps are taken around the view switch and pushed as a page-view
                // record named after this class.
                mPageCreateTime = System.currentTimeMillis();
                NewBuryUtil.setCounter();
                initLiveConstruction();
                if (mGallery != null) {
                    mGallery.setVisibility(View.GONE);
                }
                ViewMapmodel.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                mIvActionBarMap.setVisibility(View.VISIBLE);
                mPageResumeTime = System.currentTimeMillis();
                PvUtil.getPvUtil().pvPush(mPageCreateTime, mPageResumeTime,
                        ClassName);
            }
        });

        mIvActionBarMap.setOnClickListener(new MyOnClickListener(ClassName,
                "foremanMap") {
            @Override
            public void myOnClick(View v) {
                // Switches from the live site list back to the map. It rebuilds the map from the
                // cached sites, or requests them if none are held, and then empties the list
                // container.
                mPageCreateTime = System.currentTimeMillis();
                NewBuryUtil.setCounter();
                initViewForemanMap();
                v.setVisibility(View.GONE);
                mIvActionBarList.setVisibility(View.VISIBLE);
                mPageResumeTime = System.currentTimeMillis();
                mGallery.setVisibility(View.VISIBLE);
                PvUtil.getPvUtil().pvPush(mPageCreateTime, mPageResumeTime,
                        ClassName);
                if (popWindow != null) {
                    popWindow.removeAllViews();
                    popWindow.setVisibility(View.GONE);
                }
            }
        });
        displayHouseName();
    }

    private void toMapView() {
        // The click is recorded before the empty check, so refused attempts are counted too.
        Cv2Util.getCvUtil().cvPush(ClassName, "foremanCons");//埋点记录 点击地图

        // 工长列表无数据时不进入地图
        if (mForemanListAdapter.getList().size() == 0) {
            // The segment is set back to the list. This is queued with post, so it runs after the
            // current click callback returns.
            mLl_action_bar.post(new Runnable() {
                @Override
                public void run() {
                    mLl_action_bar.setCurrentIndex(0);
                }
            });
            ToastUtil.showMessage(getActivity(), "亲，还没有直播工地哦~~~");
        } else {
            if (null != mXListView) {
                mXListView.setVisibility(View.GONE);
            }
            if (null != mViewStubEffct) {
                mViewStubEffct.setVisibility(View.GONE);
            }
            // The map is opened only when the live site list is not showing in the container.
            if (null == popWindow || popWindow.getChildCount() <= 0) {
                mIvActionBarList.setVisibility(View.VISIBLE);
                mIvActionBarMap.setVisibility(View.GONE);
                // With a house name the map opens at once. Otherwise the nearest "小区" POI around
                // mLatitude/mLongitude names the house first. Double.valueOf needs both to hold
                // numeric text here.
                if (null != mHouseFromSearch
                        && !TextUtils.isEmpty(mHouseFromSearch.getHouseName())) {
                    initViewForemanMap();
                } else {
                    PoiSearchHelper.getInstance().searchNearby(
                            new OnGetPoiSearchResultListener() {
                                @Override
                                public void onGetPoiResult(PoiResult poiResult) {
                                    // 搜索到地址就取第一条数据，否则显示失败
                                    if (poiResult != null) {
                                        // The first POI becomes the house. An empty result does
                                        // nothing, and a null result shows the failure view.
                                        int size = poiResult.getAllPoi().size();

                                        if (size > 0) {
                                            PoiInfo poiInfo = poiResult.getAllPoi().get(0);
                                            if (poiInfo == null) {
                                                ToastUtil.showMessage(getActivity(), "亲，还没有直播工地哦~~~");
                                                return;
                                            } else {
                                                // The POI replaces the house's name, coordinates,
                                                // address and city before the map loads around it.
                                                mHouseName = poiInfo.name;

                                                mHouseFromSearch.setLat(String
                                                        .valueOf(poiInfo.location.latitude));
                                                mHouseFromSearch.setLng(String
                                                        .valueOf(poiInfo.location.longitude));
                                                mHouseFromSearch
                                                        .setHouseAddress(poiInfo.address);
                                                mHouseFromSearch
                                                        .setHouseName(poiInfo.name);
                                                mHouseFromSearch.setCity(poiInfo.city);

                                                initViewForemanMap();
                                            }
                                        }
                                    } else {
                                        mDataLoadingLayout.showDataLoadFailed("获取位置信息失败");
                                    }
                                }

                                @Override
                                public void onGetPoiDetailResult(
                                        PoiDetailResult poiDetailResult) {
                                }
                            }, "小区", new LatLng(Double.valueOf(mLatitude),
                                    Double.valueOf(mLongitude)));
                }
            }

        }
    }

    /**
     * Shows the foreman list again, posts the integer 1002 on the default EventBus and empties the
     * live site container. It then refills the rows from mForemanLists or requests them.
     */
    private void changeViewForemanList() {
        if (mXListView != null) {
            mXListView.setVisibility(View.VISIBLE);
        }
        Cv2Util.getCvUtil().cvPush(ClassName, "foremanList");
        EventBus.getDefault().post(1002);

        if (popWindow != null) {
            popWindow.removeAllViews();
            popWindow.setVisibility(View.GONE);
        }
        mIvActionBarMap.setVisibility(View.GONE);
        initViewForemanList();
    }

    private void displayHouseName() {
        // The city falls back to "成都" when none is in use before it is passed to Util.getCity.
        String city = ZxsqApplication.getInstance().getmUsedCity();
        if (TextUtils.isEmpty(city)) {
            city = "成都";
        }
        Util.getCity(city);
        if (TextUtils.isEmpty(mHouseName)) {
        }
    }

    protected void initEffecView(List<EffectImgs> skethList) {

        // Inflates the fallback once and wires its header, list and button. Later calls just show
        // the inflated stub, since a ViewStub's visibility passes to the view it inflated.
        if (mViewEffec == null) {

            mViewStubEffct = (ViewStub) mView
                    .findViewById(R.id.viewstub_foreman_list_effect);
            mViewEffec = mViewStubEffct.inflate();
            mTvGoToLook = (TextView) mViewEffec
                    .findViewById(R.id.tv_goto_look);

            mListViewffec = (MyListView) mViewEffec
                    .findViewById(R.id.listview_search_none);
            // This header belongs to the fallback view and is separate from the list header held
            // in the field of the same name.
            View mSearchView = mViewEffec
                    .findViewById(R.id.layout_search_none_header);
            LinearLayout mLlSearchA2 = (LinearLayout) mSearchView
                    .findViewById(R.id.ll_search);
            effecViewAddressView2 = (TextView) mSearchView
                    .findViewById(R.id.tv_item_address_name);
            // The label is set only on first inflation. onActivityResult updates it later through
            // effecViewAddressView2.
            effecViewAddressView2.setText("当前: " + mHouseName);
            if (nearby == 1) {
                mLlSearchA2.setVisibility(View.GONE);
            }
            if (nearby == 2) {
                mLlSearchA2.setOnClickListener(nearbySearchOnClickListener);
            }

            mForemanListEffecAdapter = new ForemanListEffecAdapter(
                    getActivity());
            mListViewffec.setAdapter(mForemanListEffecAdapter);

            mTvGoToLook.setOnClickListener(new MyOnClickListener(ClassName,
                    "gotolook") {
                @Override
                public void myOnClick(View v) {
                    goToLook();
                }
            });

            mListViewffec.setOnItemClickListener(new MyOnItemClickListener(
                    ClassName, "viewEffec") {
                @Override
                public void myOnItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {

                    EffectImgs EffectImgs = (EffectImgs) mForemanListEffecAdapter
                            .getItem(position);

                    // Collects the non-empty image URLs of the tapped item and opens the browser
                    // at the first one. For example, three images with one empty URL open a
                    // browser of two. An item without images does nothing.
                    if (EffectImgs != null && EffectImgs.getImgs() != null
                            && EffectImgs.getImgs().size() > 0) {
                        ArrayList<String> ImageUrs = new ArrayList<String>();
                        for (int i = 0; i < EffectImgs.getImgs().size(); i++) {
                            if (null != EffectImgs.getImgs().get(i)
                                    && !TextUtils
                                    .isEmpty(EffectImgs.getImgs().get(i)
                                            .getImg_url())) {
                                ImageUrs.add(EffectImgs.getImgs().get(i)
                                        .getImg_url());
                            }
                        }

                        Bundle bd = new Bundle();
                        bd.putStringArrayList("image_urls", ImageUrs);
                        bd.putInt("position", 0);

                        ActivityUtil.next(getActivity(),
                                ImageSimpleBrowseActivity.class, bd, -1);
                    }

                }
            });

        } else {
            // Later calls only show the fallback again. Its list is refilled below.
            mViewStubEffct.setVisibility(View.VISIBLE);
        }

        if (null != ViewMapmodel) {
            ViewMapmodel.setVisibility(View.GONE);
        }

        if (null != mXListView) {
            mXListView.setVisibility(View.GONE);
        }

        // The list and map are hidden first, then the loading layout reports success so the
        // fallback itself is visible.
        mDataLoadingLayout.showDataLoadSuccess();
        mForemanListEffecAdapter.setList(skethList);

    }

    /**
     * 初始化工长列表 展示
     */
    private void initViewForemanList() {
        // The list view, its listeners and the adapter are set up once. Later calls only show it
        // again.
        if (mXListView == null) {

            mXListView = (XListView) mView
                    .findViewById(R.id.xlistview_vertical);
            mXListView.setOnItemClickListener(new MyOnItemClickListener(
                    ClassName, "foremanlistclick") {
                @Override
                public void myOnItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {

                    // Rows are read through the wrapping adapter, so a tap on the header yields
                    // null and is ignored.
                    NearbyForeman nearbyForeman = (NearbyForeman) parent
                            .getAdapter().getItem(position);
                    if (nearbyForeman != null) {
                        Bundle bd = new Bundle();
                        if (mIsOrderProcrss) {
                            bd.putBoolean("is_order_process", mIsOrderProcrss);
                        }
                        bd.putString("is_search", mToDetailState);
                        bd.putSerializable("nearby_house", mHouseFromSearch);
                        bd.putString("foreman_id",
                                nearbyForeman.getForeman_id());
                        bd.putString("foreman_name",
                                nearbyForeman.getReal_name());
                        // The detail screen gets the whole current foreman list when there is one,
                        // next to the tapped foreman.
                        if (mForemanListAdapter != null
                                && mForemanListAdapter.getList().size() > 0) {
                            bd.putSerializable("foreman_map_foreman_list",
                                    (Serializable) mForemanListAdapter.getList());
                        }
                        NewBuryUtil.setPushOther(bd, "", "",
                                nearbyForeman.getForeman_id(), "");
                        bd.putString("FROM_FORMAN_LIST_FRAGMENT",
                                "FROM_FORMAN_LIST_FRAGMENT");
                        ActivityUtil.next(getActivity(),
                                ForemanOnlineDetailActivity.class, bd, false);
                    }

                }
            });

            // Pull refresh and load-more are both on. Load-more is later switched by the
            // page_count check.
            mXListView.setPullRefreshEnable(true);
            mXListView.setPullLoadEnable(true);
            mXListView.setAutoLoadMoreEnable(false);
            mXListView.setAutoRefreshEnable(false);
            mXListView.setXListViewListener(new IXListViewListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts at the first page and replaces the rows.
                    mPageNum = 1;
                    httpRequestGetForemans(ON_PULL_REFRESH);
                }

                @Override
                public void onLoadMore() {
                    // Advances before the request. A failed load-more rolls mPageNum back.
                    mPageNum++;
                    httpRequestGetForemans(ON_LOAD_MORE);
                }
            });

            mForemanListAdapter = new ForemanListAdapter(getActivity());
            mXListView.setAdapter(mForemanListAdapter);

        } else {//非第一次
            mXListView.setVisibility(View.VISIBLE);
        }

        mDataLoadingLayout.showDataLoadSuccess();
        mIvActionBarList.setVisibility(View.GONE);
        if (null != mViewStubEffct) {
            mViewStubEffct.setVisibility(View.GONE);
        }
        if (null != ViewMapmodel) {
            ViewMapmodel.setVisibility(View.GONE);
        }

        // 已有工长数据时直接显示
        if (mForemanLists != null && mForemanLists.size() != 0) {
            // The adapter gets a copy, so later adapter changes do not alter the saved snapshot.
            mForemanListAdapter.setList(new ArrayList<NearbyForeman>(
                    mForemanLists));
            mXListView.setSelection(0);
        } else {// 没有数据时重新请求
            // No snapshot: the rows are emptied and the first page is requested.
            mPageNum = 1;
            mForemanListAdapter.setList(new ArrayList<NearbyForeman>());
            httpRequestGetForemans(ON_PULL_REFRESH);
        }

    }

    /**
     * 初始化--- 地图展示
     */
    private void initViewForemanMap() {
        // 直播工地请求
        httpForLiveConstructionDataMap();
    }

    /**
     * 初始化-- 展开地图
     */
    private void initMapData() {
        // A house reached by dragging the map takes precedence over the searched one.
        NearbySearchHouse mHouse = null;
        if (mHouseByMoveMap == null) {
            mHouse = mHouseFromSearch;
        } else {// 拖拽地图
            mHouse = mHouseByMoveMap;
        }

        // Nothing is drawn and the camera does not move unless the map exists and the house has a
        // city and both coordinates.
        if (mBaiduMap != null && !TextUtils.isEmpty(mHouse.getCity())
                && !TextUtils.isEmpty(mHouse.getLat())
                && !TextUtils.isEmpty(mHouse.getLng())) {

            LatLng houseLatLng = new LatLng(Double.valueOf(mHouse.getLat()), Double.valueOf(mHouse.getLng()));
            // No sites: the gallery is hidden and the next finished map move is not reverse
            // geocoded.
            if (commonBaseAdapter.getList().size() == 0) {
                displayConstructionInfo(null);
                mNeedReverseGeoCode = false;
            } else {
                List<NearByConstruction> myarrayList;
                // At most 50 sites become cards and markers. For example, 73 sites give the first
                // 50 through a subList view of the adapter's list.
                if (commonBaseAdapter.getList().size() > 50) {
                    myarrayList = commonBaseAdapter.getList().subList(
                            0, 50);
                } else {
                    myarrayList = commonBaseAdapter.getList();
                }
                displayConstructionInfo(myarrayList);
                markerOptionList.clear();
                markerList.clear();
                // The markers use the current flag. Callers then clear and redraw through the show
                // methods.
                for (NearByConstruction cons : myarrayList) {
                    addMarker(cons,
                            flag);
                }

                // 移动到指定地点
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(houseLatLng).zoom(15).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                // The camera moves to the house at zoom 15. When the move finishes, the status
                // listener reverse geocodes the centre unless the skip flag is set.
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            }
        }
    }

    private void initForemanAndLocationMaker() {

        // Icons for foreman markers (normal and selected) and the user's location.
        mForemanBdNormal = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_foreman_maker_normal);
        mForemanBdSelect = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_foreman_maker_select);
        mMyLocationBd = BitmapDescriptorFactory.fromResource(
                R.drawable.ic_center_marker);

        // 工地：标记选中和非选中状态
        mConstructionBdNormal = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_working);
        mConstructionBdClick = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_working_click);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 为true的时候不会真正加载图片，而是得到图片的宽高信息
        BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_working_click, options);
        // outHeight is the resource's pixel height after density scaling, read from the
        // bounds-only decode above.
        mConstructionBdNormalHeight = options.outHeight;

        // Icons for completed sites, normal and clicked.
        mConstruction_wangongBdNormal = BitmapDescriptorFactory.fromResource(R.drawable.ic_end);
        mConstruction_wangongBdClick = BitmapDescriptorFactory.fromResource(R.drawable.ic_end_click);
    }

    /**
     * 初始化 通用的 地图！
     *
     * @param viewMap
     */
    private void initViewMap(View viewMap) {
        mMapView = (MapView) viewMap.findViewById(R.id.mapView);
        mBtnMyLocation = (Button) viewMap
                .findViewById(R.id.btn_foreman_list_by_mylocation);

        mBtnStateFilter = (Button) viewMap
                .findViewById(R.id.btn_foreman_construct_filter);

        mBtnMyLocation.setOnClickListener(new MyOnClickListener(ClassName,
                "tomylocation") {
            @Override
            public void myOnClick(View v) {
                // Restarts the location client and shows a wait dialog. The first location
                // callback hides it.
                if (NetworkUtil.isConnect(getActivity())) {
                    initLocation();
                    showWaitDialog("正在定位");
                } else
                    showToastMsg("网络未连接！");
            }
        });
        // Opens the filter screen. The filter itself changes when one of the action_filter_*
        // broadcasts reaches the receiver registered in init.
        mBtnStateFilter.setOnClickListener(new MyOnClickListener(ClassName,
                "stateFilter") {
            @Override
            public void myOnClick(View v) {
                ActivityUtil.next(getActivity(),
                        ConstructionFilterActivity.class);
            }
        });

        // Zoom buttons are hidden and the map handle is kept, so the marker code can draw on it.
        mMapView.showZoomControls(false);// 隐藏缩放按钮
        mBaiduMap = mMapView.getMap();

        // 监听Marker和地图状态变化事件
        mBaiduMap.setOnMarkerClickListener(new MyMarkerClickListener());
        mBaiduMap.setOnMapStatusChangeListener(new MyOnMapStatusChangeListener());

    }

    /**
     * 初始化 地图页面的工地展示部分
     */
    private void initViewForemanInfo(View viewMapmodel) {
        // The gallery starts on the site adapter. displayForemanInfo and setIconBgAndGySelect can
        // swap it for the foreman adapter.
        mGallery = (MyGallery) viewMapmodel.findViewById(R.id.gl_foreman_list_gy);
        mMapConstructAdapter = new MapConstructListAdapter(getActivity());
        mGallery.setAdapter(mMapConstructAdapter);
        mGallery.setVisibility(View.VISIBLE);

        mGallery.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Selecting a gallery item highlights its marker by rebuilding every recorded
                // marker with a normal or clicked icon. The foremen may select before any site is
                // held.
                if (parent.getAdapter() != mMapConstructAdapter || position >= mMapConstructAdapter.getCount()) {
                    return;
                }
                // The card's coordinates are parsed with a 0.0 fallback and matched against each
                // recorded marker by exact double equality.
                NearByConstruction map = mMapConstructAdapter.getList().get(position);
                double lat = SecurityConverUtil.convertToDouble(map.getLat(), 0.0);
                double lng = SecurityConverUtil.convertToDouble(map.getLng(), 0.0);
                // Clearing removes every overlay. Only the options in markerOptionList are
                // redrawn, so foreman markers, the location marker and any info window are not put
                // back.
                mBaiduMap.clear();
                for (MarkerOptions options : markerOptionList) {
                    // The matching marker switches to its clicked icon and any other clicked
                    // working or completed marker goes back to normal. Not-started markers keep
                    // their icon.
                    if (options.getPosition().latitude == lat && options.getPosition().longitude == lng) {// 选中项的标记切换为点击状态
                        if (options.getIcon() == mConstruction_wangongBdNormal) {
                            options.icon(mConstruction_wangongBdClick);
                        } else if (options.getIcon() == mConstructionBdNormal) {
                            options.icon(mConstructionBdClick);
                        }
                    } else if (options.getIcon() == mConstruction_wangongBdClick) {
                        options.icon(mConstruction_wangongBdNormal);
                    } else if (options.getIcon() == mConstructionBdClick) {
                        options.icon(mConstructionBdNormal);
                    }
                    mBaiduMap.addOverlay(options);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        mGallery.setOnItemClickListener(new MyOnItemClickListener(ClassName, "foremanDetail") {
            @Override
            public void myOnItemClick(AdapterView<?> parent,
                                      View view, int position, long id) {
                // A foreman card (after a foreman marker tap) opens no site.
                if (parent.getAdapter() != mMapConstructAdapter) {
                    return;
                }
                // A site card opens the site detail with its id, its is_done value and the current
                // house.
                NearByConstruction map = mMapConstructAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("showcase_id",
                        mMapConstructAdapter.getList().get(position).getId());
                bundle.putString("Is_max", map.getIs_done());// 完工完成按钮控制

                bundle.putBoolean("IsOrderProcrss", false);

                bundle.putSerializable("nearby_house", mHouseFromSearch);
                bundle.putString("FROM_FORMAN_LIST_FRAGMENT",
                        "FROM_FORMAN_LIST_FRAGMENT");
                ActivityUtil.next(getActivity(),
                        NewSolutionDetailActivity.class, bundle, false);

            }
        });
    }

    /**
     * 初始化反地址编码器
     */
    private void initGeocoder() {
        // The geocoder's reverse results update the house and, within the used city, reload the
        // foremen near the new point.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new MyOnGetGeoCoderResultListener());

    }

    /**
     * mNoChangeList clone oldsList
     * <p/>
     * mNoChangeList * +mNeedAddList = mOldsList;
     * <p/>
     * 防止意外影响原来的数组对象。 全部拷贝
     *
     * @param newLists
     */
    protected void diaplayForemanPhotoOnMap(List<NearbyForeman> newLists) {

        // Draws only the change between the last foreman list and this one. For example, with old
        // {A, B} and new {B, C}, B is matched and kept, C reaches the last old entry unmatched and
        // is added. A starts in the delete list and stays there unless List.remove finds an equal
        // entry, which depends on NearbyForeman.equals.
        if (oldsList == null) {
            oldsList = new ArrayList<NearbyForeman>();
        }
        if (mNeedAddList == null) {
            mNeedAddList = new ArrayList<NearbyForeman>();
        }

        if (mNeedDelList == null) {
            mNeedDelList = new ArrayList<NearbyForeman>();
        }
        if (mNoChangeList == null) {
            mNoChangeList = new ArrayList<NearbyForeman>();
        }

        // The three work lists are emptied on every call, so they describe only this update.
        mNeedAddList.clear();
        mNeedDelList.clear();
        mNoChangeList.clear();

        // An empty or null list removes the foreman markers, and the set of drawn foremen; the
        // construction markers stay.
        if (newLists == null || newLists.size() == 0) {
            // All foreman markers are removed from the map. The id map itself is not emptied.
            oldsList.clear();
            if (markers != null) {
                for (Marker marker : markers.values()) {
                    marker.remove();
                }
            }
            mAlreadydisplayMyLocation = false;
        } else {

            // First draw: only entries with an id and both coordinates are kept, and copies of
            // them become the drawn set.
            if (oldsList.size() < 1) {
                for (NearbyForeman nearbyForeman : newLists) {
                    if (nearbyForeman != null
                            && !TextUtils.isEmpty(nearbyForeman
                            .getForeman_id())
                            && !TextUtils.isEmpty(nearbyForeman.getLat())
                            && !TextUtils.isEmpty(nearbyForeman.getLng()))
                        mNeedAddList.add(nearbyForeman);
                }
                oldsList.clear();
                cloneList(mNeedAddList, oldsList);
            } else {
                // The delete list starts as copies of every old entry, and matches are taken out
                // of it below.
                cloneList(oldsList, mNeedDelList);
                for (int i = 0; i < newLists.size(); i++) {
                    NearbyForeman nearbyForeman = newLists.get(i);
                    if (TextUtils.isEmpty(nearbyForeman.getForeman_id())) {
                        continue;
                    }
                    // Old entries without an id are skipped, but the last-index check below still
                    // runs when such an entry is the last one.
                    for (int j = 0; j < oldsList.size(); j++) {
                        NearbyForeman bakNearbyForeman = oldsList.get(j);
                        if (TextUtils
                                .isEmpty(bakNearbyForeman.getForeman_id())) {
                            continue;
                        }
                        if (bakNearbyForeman.getForeman_id().equals(
                                nearbyForeman.getForeman_id())) {
                            // 保持不变的
                            mNoChangeList.add(nearbyForeman);
                            // 从要被删除数组中剔除
                            mNeedDelList.remove(nearbyForeman);
                            break;
                        }
                        // A new entry with no matching id, reached at the last old entry, is to be
                        // added.
                        if (j == oldsList.size() - 1) {
                            // 要被添加的工头
                            mNeedAddList.add(nearbyForeman);

                        }
                    }
                }
                // The drawn set becomes the copies of the unchanged entries plus the added ones.
                oldsList.clear();
                cloneList(mNoChangeList, oldsList);
                addCloneList(mNeedAddList, oldsList);
                LogUtil.e("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                LogUtil.e("oldsList.size()" + oldsList.size());
                LogUtil.e("mNoChangeList.size()" + mNoChangeList.size());
                LogUtil.e("mNeedAddList.size()" + mNeedAddList.size());
                LogUtil.e("mNeedDelList.size()" + mNeedDelList.size());
            }
            // 添加新增的工头
            for (NearbyForeman nearbyForeman : mNeedAddList) {
                // Only entries with an id and both coordinates get a marker.
                if (nearbyForeman != null
                        && !TextUtils.isEmpty(nearbyForeman.getForeman_id())
                        && !TextUtils.isEmpty(nearbyForeman.getLat())
                        && !TextUtils.isEmpty(nearbyForeman.getLng())) {

                    addMarker(nearbyForeman);
                }
            }

            // 删除 其中需要删除的工头
            for (NearbyForeman nearbyForeman : mNeedDelList) {
                // Removal is by id through the id map, so only markers recorded there are taken
                // off the map.
                if (nearbyForeman != null
                        && !TextUtils.isEmpty(nearbyForeman.getForeman_id())
                        && !TextUtils.isEmpty(nearbyForeman.getLat())
                        && !TextUtils.isEmpty(nearbyForeman.getLng())
                        && markers != null) {
                    // An id with no recorded marker gives null and is skipped.
                    Overlay overlay = markers.remove(nearbyForeman
                            .getForeman_id());
                    if (overlay != null) {
                        overlay.remove();
                    }
                }
            }
        }
    }

    /**
     * Clears the target and fills it with clones of each source entry. A clone that throws is
     * printed and skipped, so the copy can be shorter than the source.
     */
    private void cloneList(List<NearbyForeman> org, List<NearbyForeman> copy) {
        if (copy == null) {
            copy = new ArrayList<NearbyForeman>();
        }
        copy.clear();
        if (org == null || org.size() <= 0) {
            return;
        }
        // A raw iterator with a cast, so every element must be a NearbyForeman.
        Iterator iterator = org.iterator();
        while (iterator.hasNext()) {
            try {
                copy.add(((NearbyForeman) iterator.next()).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same as cloneList but appends to the target without clearing it first.
     */
    private void addCloneList(List<NearbyForeman> org, List<NearbyForeman> copy) {
        if (copy == null) {
            copy = new ArrayList<NearbyForeman>();
        }
        if (org == null || org.size() <= 0) {
            return;
        }
        Iterator iterator = org.iterator();
        while (iterator.hasNext()) {
            try {
                copy.add(((NearbyForeman) iterator.next()).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 在 Gallery 中显示附近工地，无数据时隐藏。
     *
     * @param mMyMarkerLists
     */
    private void displayConstructionInfo(
            List<NearByConstruction> mMyMarkerLists) {
        // Only fills the cards. The caller makes the gallery visible, and an empty or null list
        // hides it.
        if (mMyMarkerLists != null && mMyMarkerLists.size() > 0) {
            // 更新数据
            mMapConstructAdapter.setList(mMyMarkerLists);
        } else {
            mGallery.setVisibility(View.GONE);
        }
    }

    /**
     * 显示 附近工头，Gallery 选中第一项。
     *
     * @param mMyMarkerLists
     */
    protected void displayForemanInfo(List<NearbyForeman> mMyMarkerLists) {
        // Creates the foreman adapter on first use, puts the copy of the list in it and shows the
        // gallery on the first foreman. Empty or null hides the gallery.
        if (mMyMarkerLists != null && mMyMarkerLists.size() > 0) {
            if (mMapForemanAdapter == null) {
                mMapForemanAdapter = new MapForemanListAdapter(getActivity());
            }
            mMapForemanAdapter.setList(mMyMarkerLists);
            // The gallery shows the foremen, so its pick leaves their markers on the map.
            mGallery.setAdapter(mMapForemanAdapter);
            // 设置选中项
            mGallery.setSelection(0);
            mGallery.setVisibility(View.VISIBLE);
        } else {
            mGallery.setVisibility(View.GONE);
        }
    }

    /**
     * 到看一看--按钮操作
     */
    private void goToLook() {
        // The web page is the HZone base URL from the current DNS entry with "/people.html"
        // appended.
        DnsFactory dnsFactory = DnsFactory.getInstance();
        Dns dns = dnsFactory.getDns();
        String mBaseUrl = dns.getHZoneBaseUrl();
        mBaseUrl = mBaseUrl + "/people.html";
        ActivityUtil.switchHzone(getActivity(), mBaseUrl,
                "", "业主案例", "false", "false", "false", "0",
                false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The map view is destroyed and its handles nulled, so callbacks that check mBaiduMap or
        // mMapView for null do nothing afterwards.
        if (mMapView != null) {
            mMapView.onDestroy();
            mBaiduMap = null;
            mMapView = null;
        }
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // The listener is detached before destroy, so no late result reaches this fragment.
        if (mGeoCoder != null) {
            mGeoCoder.setOnGetGeoCodeResultListener(null);
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        // Announces the end of the map with "action_map_finish", then drops cached images. The
        // receiver registered in init is unregistered last.
        BroadCastManager.sendBroadCast(getActivity(), "action_map_finish");
        System.gc();
        ImageLoader.getInstance().clearMemoryCache();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                mUpdateSiteDataReceiver);
    }

    private void httpRequestGetForemans(XListRefreshType xListRefreshType) {
        LogUtil.e("httpRequestQueryDiaryList mPageIndex = "
                + mPageNum);

        // Requests the foremen near mLatitude/mLongitude for page mPageNum under the used city's
        // site or the default one.
        SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
        // mLatitude、mLongitude 在进入页面时已赋值，这里直接使用
        ForemanListTask listTask = new ForemanListTask(ClassName,
                siteInfo.getSite_id(), mLatitude, mLongitude, String.valueOf(mPageNum), "");
        // The callbacks use the refresh type: a pull refresh replaces rows and shows the empty and
        // failure views, and a load-more appends rows or rolls the page back.
        listTask.setCallBack(new AbstractHttpResponseHandler<ForemanList>() {

            @Override
            public void onSuccess(ForemanList result) {
                mDataLoadingLayout.showDataLoadSuccess();
                if (result != null) {
                    // The whole response is kept in the foremanList field; the local below of the
                    // same name holds only its rows.
                    foremanList = result;
                    mIsForemanList = result.getIs_true();
                    // An empty is_true shows the empty view only on a pull refresh while no row is
                    // held.
                    if (TextUtils.isEmpty(mIsForemanList)) {
                        if (ON_PULL_REFRESH == xListRefreshType
                                && mForemanListAdapter.getCount() == 0) {
                            mDataLoadingLayout.showDataEmptyView();
                        }
                    } else {
                        if (mIsForemanList.equals("1")) {
                            List<NearbyForeman> foremanList = result.getForemanList();
                            if (null != foremanList && foremanList.size() > 0) {
                                if (mXListView != null
                                        && mXListView.getVisibility() == View.GONE) {
                                    mXListView.setVisibility(View.VISIBLE);
                                }
                                if (mViewStubEffct != null) {
                                    mViewStubEffct.setVisibility(View.GONE);
                                }
                                // In the order flow, full foremen are removed before display.
                                if (mIsOrderProcrss) {
                                    foremanList = Util.getNoFullForemanList(foremanList);
                                }


                                // A pull refresh replaces the rows; a load-more appends them.
                                if (ON_PULL_REFRESH == xListRefreshType) {
                                    mForemanListAdapter.setList(foremanList);
                                } else {
                                    mForemanListAdapter.addList(foremanList);
                                }

                                // Load-more stays on while page_count exceeds the page just
                                // loaded. For example, page_count "3" on page 2 keeps it on and on
                                // page 3 turns it off. Text that is not a number turns it off.
                                if (!TextUtils.isEmpty(result.getPage_count())) {
                                    try {
                                        if (Integer
                                                .valueOf(result.getPage_count()) > mPageNum) {
                                            mXListView.setPullLoadEnable(true);
                                        } else {
                                            mXListView.setPullLoadEnable(false);
                                        }
                                    } catch (NumberFormatException e) {
                                        mXListView.setPullLoadEnable(false);
                                        e.printStackTrace();
                                    }
                                } else {
                                    mXListView.setPullLoadEnable(false);
                                }
                            } else {
                                // "1" with no rows switches to the fallback only on a pull refresh
                                // with nothing shown. A load-more with no rows changes nothing.
                                if (ON_PULL_REFRESH == xListRefreshType
                                        && mForemanListAdapter.getCount() == 0) {
                                    // 列表为空时展示默认图片
                                    mXListView.setPullLoadEnable(false);
                                    showNothingADView(result, xListRefreshType);
                                }
                            }
                        } else if (mIsForemanList.equals("0")) {
                            showNothingADView(result, xListRefreshType);
                        }
                    }
                } else {
                    // A null response only shows the empty view when a pull refresh finds no row
                    // held.
                    if (ON_PULL_REFRESH == xListRefreshType
                            && mForemanListAdapter.getCount() == 0) {
                        // result为空
                        mDataLoadingLayout.showDataEmptyView();
                    }
                }

            }

            @Override
            public void onFailure(int code, String error) {

                // A failed pull refresh with no rows shows the failure view, whose reload shows
                // the spinner and retries. With rows the error is only a toast.
                if (ON_PULL_REFRESH == xListRefreshType) {
                    if (mForemanListAdapter.getCount() == 0) {
                        mDataLoadingLayout.showDataLoadFailed(error);
                        mDataLoadingLayout
                                .setOnReloadClickListener(new MyOnClickListener(
                                        ClassName, "reload") {
                                    @Override
                                    public void myOnClick(View v) {
                                        mDataLoadingLayout.showDataLoading();
                                        httpRequestGetForemans(ON_PULL_REFRESH);
                                    }
                                });
                    } else {
                        showJsonMsg(error);
                    }
                } else {
                    // Undoes the load-more increment, so the same page is asked for next time.
                    mPageNum--;
                    showJsonMsg(error);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The spinner is shown only in mode 1. In mode 2 onPoiSearch already showed it.
                if (ON_PULL_REFRESH == xListRefreshType
                        && mForemanListAdapter.getCount() == 0) {
                    //首页进入的条目页面并且无数据处理
                    if (nearby == 1) {
                        mDataLoadingLayout.showDataLoading();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the matching list spinner and saves the adapter's rows as the snapshot, on
                // success and on failure alike.
                if (ON_PULL_REFRESH == xListRefreshType) {
                    mXListView.onRefreshComplete();
                } else {
                    mXListView.onLoadMoreComplete();
                }
                // 保存加载条目
                mForemanLists = mForemanListAdapter.getList();
            }
        });
        listTask.send();
    }

    /**
     * Last non-null foreman response, set in onSuccess.
     */
    private ForemanList foremanList;

    private void showNothingADView(ForemanList result,
                                   XListRefreshType xListRefreshType) {
        // The rows are emptied first, so the count check below turns on the refresh type.
        mForemanListAdapter.setList(new ArrayList<NearbyForeman>());
        if (ON_PULL_REFRESH == xListRefreshType
                && mForemanListAdapter.getCount() == 0) {
            // The fallback opens only when the first sketch entry exists and has images. Every
            // other case shows the empty view.
            List<EffectImgs> skethList = result.getSkethList();

            if (skethList != null && skethList.size() > 0) {
                if (skethList.get(0) != null) {
                    if (skethList.get(0).getImgs() != null
                            && skethList.get(0).getImgs().size() > 0) {
                        initEffecView(skethList);
                    } else {
                        mDataLoadingLayout.showDataEmptyView();
                    }
                } else
                    mDataLoadingLayout.showDataEmptyView();
            } else {
                mDataLoadingLayout.showDataEmptyView();
            }
        } else {
            mDataLoadingLayout.showDataEmptyView();
        }
    }

    /**
     * 在地图上显示 一个mark
     *
     * @param nearbyForeman
     */
    public void addMarker(NearbyForeman nearbyForeman) {
        // The foreman travels with the marker as extra info, which is how onMarkerClick tells
        // foreman markers from site markers.
        if (nearbyForeman != null
                && !TextUtils.isEmpty(nearbyForeman.getLat())
                && !TextUtils.isEmpty(nearbyForeman.getLng())) {
            LatLng latlng = new LatLng(Double.valueOf(nearbyForeman.getLat()),
                    Double.valueOf(nearbyForeman.getLng()));
            // Parsed with Double.valueOf, so both coordinates must be numeric text.
            Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions()
                    .icon(mForemanBdNormal).position(latlng));
            if (markers == null) {
                markers = new HashMap<String, Marker>();
            }
            Bundle bd = new Bundle();
            bd.putSerializable("foreman_info", nearbyForeman);
            marker.setExtraInfo(bd);
            // A second foreman with the same id replaces the map entry, and the earlier marker
            // stays drawn but is no longer tracked.
            markers.put(nearbyForeman.getForeman_id(), marker);
        }
    }

    public void addMarker(ConstructionNoStartBean constructionNoStartBean) {
        // The not-started icons are created again on each call. onMarkerClick compares icons by
        // instance, so it matches the icons from the latest call.
        mConstructioinWaitStart = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_wait);
        mConstructionWaitBdClick = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_wait_click);
        if (constructionNoStartBean != null
                && !TextUtils.isEmpty(constructionNoStartBean.getLat())
                && !TextUtils.isEmpty(constructionNoStartBean.getLng())) {
            LatLng latlng = new LatLng(SecurityConverUtil.convertToDouble(
                    constructionNoStartBean.getLat(), 0.0),
                    SecurityConverUtil.convertToDouble(
                            constructionNoStartBean.getLng(), 0.0));

            MarkerOptions title = new MarkerOptions().icon(mConstructioinWaitStart)
                    .position(latlng).title("待开工");
            // Recorded with the site markers, so a gallery selection redraws not-started sites
            // too.
            markerOptionList.add(title);
            if (mBaiduMap != null)
                mBaiduMap.addOverlay(title);

        }
    }

    /**
     * 直播以外加上待开工的工地
     */
    private void httpForGetPreOpenConstructionList() {
        // Uses the used city's site (or the default one), and the first page with a size of 50.
        ConstructionNoStartTask mTask = new ConstructionNoStartTask(
                ClassName,
                LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id(), "1",
                "50");
        // Every usable entry in the response gets a marker, while only the first 50 are kept for
        // tap lookup. For example, 60 entries give 60 markers, and the last 10 are not recognised
        // as not started when tapped.
        mTask.setCallBack(mPageId,
                new AbstractHttpResponseHandler<ConstructionNoStart>() {

                    @Override
                    public void onSuccess(ConstructionNoStart result) {
                        if (result != null && result.getList() != null
                                && result.getList().size() > 0) {
                            if (result.getList().size() > 50) {
                                mNoStartConstruction = result.getList().subList(0, 50);
                            } else {
                                mNoStartConstruction = result.getList();
                            }
                            // 添加对应的marker
                            for (ConstructionNoStartBean bean : result.getList()) {
                                if (bean != null) {
                                    if (!TextUtils.isEmpty(bean.getLat())
                                            && !TextUtils.isEmpty(bean.getLng())) {
                                        addMarker(bean);
                                    }
                                }
                            }
                        }

                    }

                    // A failure is ignored, and the map keeps only the live site markers.
                    @Override
                    public void onFailure(int code, String error) {
                    }
                });
        mTask.send();

    }

    /**
     * 按施工状态筛选工地
     */
    public void filterConstruction() {

        // 过滤器
        mWorkingList = new ArrayList<NearByConstruction>();
        // Splits sites by is_done: "0" goes to mWorkingList, "1" goes to mCompleteList. Any other
        // value, or none, appears only under all.
        mCompleteList = new ArrayList<NearByConstruction>();
        // Needs a non-null mConstructionList.
        for (NearByConstruction con : mConstructionList) {

            if ("0".equals(con.getIs_done())) {
                mWorkingList.add(con);
            } else if ("1".equals(con.getIs_done())) {
                mCompleteList.add(con);
            }
        }
        // mAll refers to the same list object, not a copy.
        mAll = mConstructionList;

    }

    /**
     * Adds one site marker if it fits the filter. Flag 0 draws every site, with the completed icon
     * for is_done "1" and the working icon otherwise. Flag 1 draws only "0" and flag 2 only "1".
     * For example, is_done "2" shows with the working icon under all and nowhere else. Other flags
     * draw nothing.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void addMarker(NearByConstruction construct, int flag) {
        if (construct == null) {
            return;
        }

        // Each case skips sites without coordinates. Double.valueOf needs numeric text.
        switch (flag) {
            case 0:
                if (TextUtils.isEmpty(construct.getLat())
                        || TextUtils.isEmpty(construct.getLng())) {
                    return;
                }
                LatLng latlng = new LatLng(Double.valueOf(construct.getLat()),
                        Double.valueOf(construct.getLng()));
                // Any value other than "1", including empty, gets the working icon in the all
                // view.
                if (!TextUtils.isEmpty(construct.getIs_done())
                        && construct.getIs_done().equals("1")) {
                    MarkerOptions title = new MarkerOptions().icon(mConstruction_wangongBdNormal)
                            .position(latlng).title("已完工");
                    markerOptionList.add(title);
                    if (mBaiduMap != null)
                        mBaiduMap.addOverlay(title);
                } else {
                    MarkerOptions title = new MarkerOptions().icon(mConstructionBdNormal)
                            .position(latlng).title("施工中");
                    markerOptionList.add(title);
                    if (mBaiduMap != null)
                        mBaiduMap.addOverlay(title);
                }
                break;
            // Working only: sites with is_done "0".
            case 1:
                if (TextUtils.isEmpty(construct.getLat())
                        || TextUtils.isEmpty(construct.getLng())) {
                    return;
                }
                LatLng latlng2 = new LatLng(Double.valueOf(construct.getLat()),
                        Double.valueOf(construct.getLng()));
                if (!TextUtils.isEmpty(construct.getIs_done())
                        && construct.getIs_done().equals("0")) {
                    MarkerOptions title = new MarkerOptions().icon(mConstructionBdNormal)
                            .position(latlng2).title("施工中");
                    markerOptionList.add(title);
                    if (mBaiduMap != null)
                        mBaiduMap.addOverlay(title);
                }
                break;
            // Completed only: sites with is_done "1".
            case 2:
                if (TextUtils.isEmpty(construct.getLat())
                        || TextUtils.isEmpty(construct.getLng())) {
                    return;
                }
                LatLng latlng3 = new LatLng(Double.valueOf(construct.getLat()),
                        Double.valueOf(construct.getLng()));
                if (!TextUtils.isEmpty(construct.getIs_done())
                        && construct.getIs_done().equals("1")) {
                    MarkerOptions title = new MarkerOptions().icon(mConstruction_wangongBdNormal)
                            .position(latlng3).title("已完工");
                    markerOptionList.add(title);
                    if (mBaiduMap != null)
                        mBaiduMap.addOverlay(title);
                }

                break;
        }

    }

    /**
     * 在地图上显示 用户自己的mark
     */
    public void addMyMarker() {
        // Draws the user's point with the location icon when one is known.
        if (mMyLatLng != null) {
            MarkerOptions mMymarkerOptions = new MarkerOptions().icon(mMyLocationBd).position(mMyLatLng);
            mBaiduMap.addOverlay(mMymarkerOptions);
        }

    }

    /**
     * 选择了用户位置之后就去获取该位置附近的工长
     *
     * @param usedCity
     */
    public void getForemans(String usedCity, LatLng latlng) {
        // The site is looked up by the geocoded city, and the request needs a site id and a point.
        // The geocode handler cancels any earlier nearby request before this call.
        SiteInfo siteInfo = LocationUtil.getSiteInfoByCity(usedCity);
        if (siteInfo != null && latlng != null
                && !TextUtils.isEmpty(siteInfo.getSite_id())
                && !TextUtils.isEmpty(String.valueOf(latlng.latitude))
                && !TextUtils.isEmpty(String.valueOf(latlng.longitude))) {

            // The task is kept in a field, so the next geocode result can cancel it before sending
            // a new one.
            mNearbyForemanTask = new NearbyForemanTask(getActivity(),
                    siteInfo.getSite_id(), String.valueOf(latlng.latitude),
                    String.valueOf(latlng.longitude));
            mNearbyForemanTask.setCallBack(new AbstractHttpResponseHandler<NearbyForemanList>() {
                @Override
                public void onSuccess(NearbyForemanList result) {

                    if (result != null && result.getList() != null
                            && result.getList().size() > 0) {

                        // The list is both drawn as markers and copied into the foreman gallery.
                        mForemanLists = result.getList();
                        diaplayForemanPhotoOnMap(mForemanLists);
                        displayForemanInfo(new ArrayList<NearbyForeman>(
                                mForemanLists));

                    } else {
                        // No foremen removes their markers and hides the gallery.
                        mForemanLists = null;
                        diaplayForemanPhotoOnMap(null);
                        displayForemanInfo(null);
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    LogUtil.e(error);
                    // A failure only shows "网络异常" on the loading layout. The map keeps its
                    // markers.
                    if (mDataLoadingLayout != null) {
                        mDataLoadingLayout.showDataLoadFailed("网络异常");
                    }

                }
            });
            mNearbyForemanTask.send();
        }
    }

    /**
     * 启动定位
     */
    private void initLocation() {

        // 定位初始化
        if (mLocClient == null) {
            // Created and configured once: GPS on, bd09ll coordinates, a 1000 ms scan span and
            // full addresses. Later calls only start the client again.
            mLocClient = new LocationClient(getActivity());
            MyLocationListenner myListener = new MyLocationListenner();
            mLocClient.registerLocationListener(myListener);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // Fixes repeat every second until onReceiveLocation stops the client after a usable
            // one.
            option.setScanSpan(1000);
            option.setAddrType("all");
            mLocClient.setLocOption(option);
            mLocClient.start();
        } else {
            mLocClient.start();
        }

    }

    /**
     * 实现定位回调 -- 定位后把地图移到当前地址
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The wait dialog is hidden first, even for a fix that is ignored.
            hideWaitDialog();
            // A fix without province or city is skipped and the client keeps running, so the next
            // fix is tried.
            if (location == null || null == mMapView || location.getProvince() == null || location.getCity() == null) {
                return;
            }

            // Stopped after the first usable fix, so repeated fixes do not keep moving the camera.
            mLocClient.stop();

            mMyLatLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // The fix becomes the app's user point and city, with "市" removed, so "成都市" becomes
            // "成都".
            ZxsqApplication.getInstance().setmUserPoint(mMyLatLng);
            ZxsqApplication.getInstance().setLocationCity(
                    location.getCity().replace("市", ""));
            // 移动到指定地点: the camera moves to the fix just received.
            MapStatus mMapStatus = new MapStatus.Builder().target(mMyLatLng)
                    .zoom(15).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(mMapStatus);
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
            // Re-arms the reverse geocode, so when the camera settles on the fix the foremen there
            // are loaded.
            mNeedReverseGeoCode = true;

        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    /**
     * 地图状态变化回调
     */
    public class MyOnMapStatusChangeListener implements
            BaiduMap.OnMapStatusChangeListener {
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // The flag is a one-shot skip: a finished move while it is false only re-arms it.
            if (!mNeedReverseGeoCode) {
                mNeedReverseGeoCode = true;
            } else {
                // Looks up the map centre. The result can change the house and reload the foremen.
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }
    }

    /**
     * 地图位置 反地址编码！
     */
    public class MyOnGetGeoCoderResultListener implements
            OnGetGeoCoderResultListener {
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }

        /**
         * The first POI names the house, or the name becomes empty when there is none. With an
         * address and a location the coordinates move to the result and the dragged house is
         * updated. Foremen reload only when the geocoded city and the used city, "成都" by default,
         * contain one another. For example, "成都市" and "成都" match, and another city sends no
         * request.
         */
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null) {
                // A null POI entry leaves the name unchanged.
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    PoiInfo poi = result.getPoiList().get(0);
                    if (poi != null) {
                        mHouseName = poi.name;
                    }
                } else {
                    mHouseName = "";
                }
                if (result.getAddressDetail() != null && result.getLocation() != null) {
                    String geoCodeCityName = result.getAddressDetail().city;
                    LatLng latlng = result.getLocation();

                    // 经纬度更新为地图坐标
                    mLatitude = latlng.latitude + "";
                    mLongitude = latlng.longitude + "";

                    // The dragged house is created once and updated in place afterwards.
                    if (mHouseByMoveMap == null) {
                        mHouseByMoveMap = new NearbySearchHouse();
                    }

                    mHouseByMoveMap.setCity(Util.getCity(geoCodeCityName));
                    mHouseByMoveMap.setLat(mLatitude);
                    mHouseByMoveMap.setLng(mLongitude);

                    if (!TextUtils.isEmpty(geoCodeCityName)) {
                        String usedCity = ZxsqApplication.getInstance()
                                .getmUsedCity();
                        if (TextUtils.isEmpty(usedCity)) {
                            usedCity = "成都";
                        }
                        if (geoCodeCityName.contains(usedCity) || usedCity.contains(geoCodeCityName)) {
                            if (null != mNearbyForemanTask) {
                                LogUtil.e("============mNearbyForemanTask.cancel()");
                                mNearbyForemanTask.cancel();
                            }
                            getForemans(geoCodeCityName, latlng);
                        }
                    }

                }
            }
            // Runs for every result, including a null one.
            displayHouseName();
        }
    }

    /**
     * 地图上marker的点击监听类
     */
    public class MyMarkerClickListener implements
            BaiduMap.OnMarkerClickListener, InfoWindow.OnInfoWindowClickListener, Animation.AnimationListener {
        /**
         * One TextView is reused for every info window.
         */
        private TextView infoWindow;

        private void showInfoWindow(LatLng pt, String text) {
            if (infoWindow == null) {
                infoWindow = new TextView(getActivity());
                infoWindow.setBackgroundResource(R.drawable.ic_user_marker_popwoindow);
                infoWindow.setGravity(Gravity.CENTER);
            }
            infoWindow.setText(text);
            // The negative offset lifts the bubble by the marker icon's height above its point.
            InfoWindow mInfoWindow = new InfoWindow(infoWindow, pt, -mConstructionBdNormalHeight);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // Every marker tap is recorded before its kind is checked.
            Cv2Util.getCvUtil().cvPush(ClassName, "onclickMapMarker");//点击工地跟工长

            // Kept for onAnimationEnd, which reads it to pick a card.
            markerPosition = marker.getPosition();

            // Foreman markers carry their foreman as extra info; the location marker is told
            // apart from the site markers only by its descriptor instance.
            if (marker != null && marker.getExtraInfo() == null && marker.getIcon() != mMyLocationBd) {
                // The gallery goes back to the sites if a foreman tap showed the foremen.
                if (mGallery.getAdapter() != mMapConstructAdapter) {
                    mGallery.setAdapter(mMapConstructAdapter);
                }

                // A hidden gallery is shown again. Both branches select the card whose parsed
                // coordinates equal the marker's exactly, and a marker with no matching card
                // changes no selection.
                if (mGallery.getVisibility() == View.GONE) {
                    mGallery.setVisibility(View.VISIBLE);
                    for (NearByConstruction data : mMapConstructAdapter.getList()) {
                        if (markerPosition.latitude == SecurityConverUtil.convertToDouble(data.getLat(), 0.0)
                                && markerPosition.longitude == SecurityConverUtil.convertToDouble(data.getLng(), 0.0)) {
                            mGallery.setSelection(mMapConstructAdapter.getList().indexOf(data), true);
                            break;
                        }
                    }
                } else {
                    //选中当前
                    for (NearByConstruction data : mMapConstructAdapter.getList()) {
                        if (marker.getPosition().latitude == SecurityConverUtil.convertToDouble(data.getLat(), 0.0)
                                && marker.getPosition().longitude == SecurityConverUtil.convertToDouble(data.getLng(), 0.0)) {
                            mGallery.setSelection(mMapConstructAdapter.getList().indexOf(data), true);
                            break;
                        }
                    }
                }

                // Not-started markers are found by coordinates in the saved list. Whatever their
                // icon was, they end with the clicked wait icon, and a toast says the site cannot
                // be opened yet.
                if (mNoStartConstruction != null) {
                    for (ConstructionNoStartBean bean : mNoStartConstruction) {
                        if (bean != null) {
                            if (marker.getPosition().latitude == SecurityConverUtil
                                    .convertToDouble(bean.getLat(), 0.0)
                                    && marker.getPosition().longitude == SecurityConverUtil
                                    .convertToDouble(bean.getLng(), 0.0)) {
                                if (marker.getIcon() == mConstructioinWaitStart) {
                                    marker.setIcon(mConstructionWaitBdClick);
                                } else if (marker.getIcon() == mConstructionWaitBdClick) {
                                    marker.setIcon(mConstructioinWaitStart);
                                }

                                marker.setIcon(mConstructionWaitBdClick);
                                showToastMsg("当前工地待开工，暂不可查看详情!");

                            }
                        }
                    }
                }
            } else if (marker != null && marker.getExtraInfo() != null) {
                // Foreman markers exist only after getForemans drew them, and the same callback
                // created mMapForemanAdapter through displayForemanInfo. The tapped foreman is
                // found in it by id.
                NearbyForeman foreman = (NearbyForeman) marker.getExtraInfo().getSerializable("foreman_info");
                List<NearbyForeman> lists = mMapForemanAdapter.getList();

                if (lists != null && lists.size() > 0) {
                    for (int i = 0; i < lists.size(); i++) {
                        NearbyForeman mForeman = lists.get(i);
                        if (mForeman != null
                                && !TextUtils.isEmpty(mForeman.getForeman_id())
                                && !TextUtils.isEmpty(foreman.getForeman_id())
                                && mForeman.getForeman_id().equals(
                                foreman.getForeman_id())) {
                            setIconBgAndGySelect(i);
                            break;
                        }
                    }
                }
                // A finished map move after a foreman tap only re-arms the flag, so the foremen
                // are not reloaded.
                mNeedReverseGeoCode = false;
            }
            // Returning true reports every marker click as handled.
            return true;
        }

        @Override
        public void onInfoWindowClick() {
        }


        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Shows the gallery and selects the card at the last tapped marker's position.
            // Double.parseDouble needs numeric coordinates here.
            mGallery.setVisibility(View.VISIBLE);
            for (NearByConstruction data : mMapConstructAdapter.getList()) {
                if (markerPosition.latitude == Double.parseDouble(data.getLat())
                        && markerPosition.longitude == Double.parseDouble(data.getLng())) {
                    mGallery.setSelection(mMapConstructAdapter.getList().indexOf(data), true);
                    break;
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }

    /**
     * 设置 Gallery 和 marker的选中一致
     */
    private void setIconBgAndGySelect(int position) {
        // Marks the selected foreman's marker. mLastForemanMarker remembers it, so tapping the
        // same marker again does not set its icon again. The gallery shows the foremen for this.
        if (mGallery.getAdapter() != mMapForemanAdapter) {
            // The gallery switches to the foremen before selecting, so position indexes the
            // foreman list.
            mGallery.setAdapter(mMapForemanAdapter);
        }
        mGallery.setSelection(position);
        // The foreman is read back from the gallery, and its id gives the marker to highlight.
        NearbyForeman foremanSelected = (NearbyForeman) mGallery.getSelectedItem();
        if (foremanSelected != null && markers != null) {
            Marker marker = markers.get(foremanSelected.getForeman_id());
            if (mLastForemanMarker != null) {
                if (mLastForemanMarker != marker)// 防止marker的动画被重复执行
                {
                    mLastForemanMarker.setIcon(mForemanBdNormal);
                    marker.setIcon(mForemanBdSelect);
                }
            } else {
                // The first selection sets the icon with no earlier marker to reset.
                marker.setIcon(mForemanBdSelect);
            }
            mLastForemanMarker = marker;
        }

    }

    /**
     * Shows every site. The map is cleared, the all list becomes the cards and every site gets a
     * marker for flag 0. For example, 5 sites with three "0" and two "1" give 5 cards and 5
     * markers.
     */
    private void showALLConstructionList() {
        markerOptionList.clear();
        flag = 0;
        if (null != mBaiduMap) {
            mBaiduMap.clear();
        }
        if (mConstructionList != null) {
            // The adapter is set on the gallery again, so the site cards replace any foreman cards
            // shown after a foreman tap.
            mMapConstructAdapter.setList(mAll);
            mGallery.setAdapter(mMapConstructAdapter);
            // Markers come from the full list and addMarker filters them by flag, so cards and
            // markers stay in step.
            for (NearByConstruction cons : mConstructionList) {
                addMarker(cons,
                        flag);
            }
        }
    }


    /**
     * Working filter: with three "0" sites among five, the gallery gets 3 cards and the map 3
     * markers.
     */
    private void showWorkingConstructionList() {
        markerOptionList.clear();
        flag = 1;
        if (null != mBaiduMap) {
            mBaiduMap.clear();
        }
        if (mConstructionList != null) {
            mMapConstructAdapter.setList(mWorkingList);
            mGallery.setAdapter(mMapConstructAdapter);
            for (NearByConstruction cons : mConstructionList) {
                addMarker(cons,
                        flag);
            }
        }
    }

    /**
     * Completed filter: with two "1" sites among five, the gallery gets 2 cards and the map 2
     * markers.
     */
    private void showCompleteConstructionList() {
        markerOptionList.clear();
        flag = 2;
        if (null != mBaiduMap) {
            mBaiduMap.clear();
        }
        if (mConstructionList != null) {
            mMapConstructAdapter.setList(mCompleteList);
            mGallery.setAdapter(mMapConstructAdapter);
            for (NearByConstruction cons : mConstructionList) {
                addMarker(cons,
                        flag);
            }
        }
    }

    private void registBroadcastReceiver() {
        // Handles the local broadcasts. The order-process action does nothing, the close action
        // returns to the list, and the three filter actions redraw the map with that filter.
        mUpdateSiteDataReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A filter match means the intent carries one of the registered actions.
                if (intent.getAction().equals("action_order_process")) {
                } else if (intent.getAction().equals("action_close_foreman_list")) {
                    if (mLl_action_bar != null) {
                        mLl_action_bar.setCurrentIndex(0);
                        changeViewForemanList();
                    }

                } else if (intent.getAction().equals("action_filter_all")) {
                    showALLConstructionList();
                } else if (intent.getAction()
                        .equals("action_filter_is_working")) {
                    showWorkingConstructionList();
                } else if (intent.getAction().equals("action_filter_complete")) {
                    showCompleteConstructionList();
                }
            }
        };

        // Five actions are registered, the same five that the receiver checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_process");
        filter.addAction("action_close_foreman_list");
        filter.addAction("action_filter_all");
        filter.addAction("action_filter_is_working");
        filter.addAction("action_filter_complete");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // arrive. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                mUpdateSiteDataReceiver, filter);
    }



}
