/*
 * Shows one foreman's construction sites on a Baidu map, with a sideways gallery of site cards,
 * and lets the user filter them by working or completed state. onCreate sends the site request.
 * Its answer inflates the map layout from a view stub, builds icons, geocoder, map and gallery,
 * splits the sites into all, working and completed lists, draws them as markers and starts device
 * location. Each finished map move can trigger a reverse geocode; if the result lies in the used
 * city, nearby foremen are loaded and their markers are updated against the previous set by
 * foreman id. Gallery selection and marker taps point at each other by exact coordinates or
 * foreman id, and local broadcasts change the static filter mode and redraw.
 */
package com.cylerio.zxsq.ui.activity.foreman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.foreman.ForemanLivingConstruction;
import com.cylerio.zxsq.http.bean.nearby.NearByConstruction;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.http.bean.nearby.NearbyForemanList;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.foreman.ForemanLivingConstructionMapTask;
import com.cylerio.zxsq.http.task.nearby.NearbyForemanTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.ui.adapter.foreman.MapConstructListAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.MapForemanListAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.NetworkUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.MyGallery;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部施工现场 - mapData
 */
public class ForemanAllConstructionLivingActivity extends CopyOfBaseActivity {

    private CommonActionBar mCommonActionBar;

    /**
     * Position that the map centres on and that the site request sends; taken from the intent, or
     * from the application's user point when no house was passed.
     */
    public NearbySearchHouse mHouseFromSearch;
    private boolean mIsOrderProcrss;

    /**
     * Inflated map layout; null until the first site response, which uses it to decide whether to
     * inflate the view stub or just show it again.
     */
    private View ViewMapmodel;


    /**
     * Set in initViewMap and nulled in onDestroy; the drawing methods use it without a null check,
     * so they may only run after the first site response has built the map.
     */
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private Button mBtnMyLocation;
    private Button mBtnStateFilter;


    // from search page
    private String mHouseName;
    // 首次进当前定位， 之后跟随地图移动显示地址, 可能为null
    private NearbySearchHouse mHouseByMoveMap;
    private String foreman_name;

    private boolean mAlreadydisplayMyLocation;



    // 百度地图
    private LocationClient mLocClient = null;
    /**
     * Last device fix; addMyMarker draws nothing while it is null.
     */
    private LatLng mMyLatLng;
    /**
     * Position of the site marker tapped while the gallery was hidden; onAnimationEnd reads it to
     * pick the matching card.
     */
    private LatLng markerPosition;

    private GeoCoder mGeoCoder;
    // 跟随地图移动是否开启反向地理编码查询
    private boolean mNeedReverseGeoCode = true;

    private MapForemanListAdapter mMapForemanAdapter;
    private MapConstructListAdapter mMapConstructAdapter;
    /**
     * Latest nearby foreman response, or null after an empty one; a site card selection redraws
     * the foreman markers from it.
     */
    protected List<NearbyForeman> mForemanLists;
    private BitmapDescriptor mForemanBdNormal;
    private BitmapDescriptor mForemanBdSelect;
    /**
     * These three scratch lists are refilled by each diaplayForemanPhotoOnMap call with the
     * foremen kept, added and dropped since the previous call.
     */
    private List<NearbyForeman> mNoChangeList;
    private List<NearbyForeman> mNeedAddList;
    private List<NearbyForeman> mNeedDelList;
    /**
     * Foreman marker that currently carries the select icon; it goes back to the normal icon when
     * another foreman is picked.
     */
    private Marker mLastForemanMarker;
    /**
     * Foreman markers keyed by foreman id, so the marker of a foreman who leaves the result can be
     * found and removed.
     */
    private HashMap<String, Marker> markers;
    /**
     * Clones of the foremen currently drawn, compared with each new foreman response.
     */
    private List<NearbyForeman> oldsList;
    /**
     * Foremen passed in the intent; their ids are joined into foreman_ids before the site request.
     */
    private List<NearbyForeman> nearbyForeman;

    private BitmapDescriptor mMyLocationBd;
    private String mLatitude;
    private String mLongitude;
    /**
     * Last foreman request; it is cancelled before each new one is sent from the geocode listener.
     */
    private NearbyForemanTask mNearbyForemanTask;
    private ViewStub viewStubMap;
    int  PageNum;
    /**
     * Normal and tapped icons per site state. Card selection swaps icons by comparing references,
     * so each state must keep using these same descriptor instances.
     */
    private BitmapDescriptor mConstructionBdNormal;
    private BitmapDescriptor mConstructionBdClick;
    private BitmapDescriptor mConstruction_wangongBdNormal;
    private BitmapDescriptor mConstruction_wangongBdClick;
    //等待开始
    private BitmapDescriptor mConstructioinWaitStart;
    private BitmapDescriptor mConstructionWaitBdClick;
    private BroadcastReceiver mUpdateSiteDataReceiver;
    /**
     * 0 draws every site, 1 only sites whose is_done is not "1", 2 only sites whose is_done is
     * "1". Being static, the value is shared by every instance of this activity, which is why
     * onCreate resets it.
     */
    public static int flag = 0;//默认是全部工地


    /**
     * Number of sites in the last response as text, "0" when none came back.
     */
    private String fujinCount="0";

    /**
     * Pixel height of the tapped working icon, used as a negative y offset so an info window sits
     * above the marker.
     */
    private int mConstructionBdNormalHeight;

    /**
     * The full response and its three filtered views, rebuilt by filterConstruction; the filter
     * broadcasts hand one of the three views to the gallery adapter.
     */
    private List<NearByConstruction> mConstructionList;
    List<NearByConstruction> mAllList;
    List<NearByConstruction> mCompleteList;
    List<NearByConstruction> mWorkingList;
    private MyGallery mGallery;
    private String mForemanId;
    /**
     * Bracketed, comma-separated list of the passed foremen's ids.
     */
    private StringBuilder foreman_ids = new StringBuilder();
    private List<Marker> markerList = new ArrayList<Marker>();
    /**
     * Options of every site marker currently drawn. Selecting a card clears the map and redraws
     * from this list with swapped icons, so it must hold exactly what
     * addMarker(NearByConstruction, int) added.
     */
    private List<MarkerOptions> markerOptionList = new ArrayList<MarkerOptions>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreman_all_construction_living);
        // Resets the static filter, which a previous instance may have left at 1 or 2.
        flag = 0;
        initActionBar();
        initViews();
        // The receiver's filter branches use mMapConstructAdapter and mGallery, which exist only
        // once the first site response has been handled.
        registBroadcastReceiver();
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_foreman_all_construction_living;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed and both map fields nulled; the location listener checks
        // mMapView for null and so ignores fixes that arrive afterwards.
        if (mMapView != null) {
            mMapView.onDestroy();
            mBaiduMap = null;
            mMapView = null;
        }
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mGeoCoder != null) {
            mGeoCoder.setOnGetGeoCodeResultListener(null);
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        // Sends the "action_map_finish" broadcast through the app's broadcast helper.
        BroadCastManager.sendBroadCast(this, "action_map_finish");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateSiteDataReceiver);
        System.gc();
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        Bundle extra = null;
        // Extras are read only when the intent carries a bundle; otherwise every field set here
        // keeps its default.
        if (getIntent() != null) {
            extra = getIntent().getExtras();
            if (extra != null) {
                mIsOrderProcrss = getIntent().getBooleanExtra(
                        "is_order_process", false);
                mHouseFromSearch = (NearbySearchHouse) extra.getSerializable(
                        "nearby_house");
                // Without a searched house, the position falls back to the application's stored
                // user point. With no point either, the new house has no coordinates set, and in
                // this branch mLatitude and mLongitude stay unset.
                if (mHouseFromSearch == null) {
                    mHouseFromSearch = new NearbySearchHouse();
                    LatLng userPoint = ZxsqApplication.getInstance().getUserPoint();
                    if (userPoint != null) {
                        mHouseFromSearch.setLat(ZxsqApplication.getInstance()
                                .getUserPoint().latitude + "");
                        mHouseFromSearch.setLng(ZxsqApplication.getInstance()
                                .getUserPoint().longitude + "");
                    }
                } else {
                    mHouseName = mHouseFromSearch.getHouseName();
                    mLatitude = mHouseFromSearch.getLat();
                    mLongitude = mHouseFromSearch.getLng();
                }

                // The foreman id is passed unchanged to the site request.
                mForemanId = getIntent().getExtras().getString("foreman_id");
                nearbyForeman = (List<NearbyForeman>) intent
                        .getSerializableExtra("foreman_map_foreman_list");
                // A missing list becomes empty, so the id join yields "[]".
                if (nearbyForeman == null) {
                    nearbyForeman = new ArrayList<NearbyForeman>();
                }
                foreman_name = extra.getString("foreman_name");
            }
        }
    }

    private void initViews() {


        httpForLiveConstructionDataMap();

    }

    /**
     * Local broadcasts switch the state filter. Each filter branch clears the remembered marker
     * options, sets flag, gives the matching list to the gallery, clears the map and passes every
     * site to addMarker, which skips the ones the flag excludes. These branches walk the whole
     * mConstructionList, not the 50-site cap that initMapData uses.
     */
    private void registBroadcastReceiver() {
        mUpdateSiteDataReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // This action is registered but its branch does nothing.
                if (intent.getAction().equals("action_order_process")) {

                } else if (intent.getAction().equals("action_close_foreman_list")) {
                    finish();
                } else if (intent.getAction().equals("action_filter_all")) {
                    markerOptionList.clear();
                    flag = 0;
                    mMapConstructAdapter.setList(mAllList);
                    // Setting the adapter again makes the gallery rebuild from the new list.
                    mGallery.setAdapter(mMapConstructAdapter);
                    if(mBaiduMap!=null) {
                        // Clearing the map also removes foreman and own-location markers; only
                        // site markers are drawn again.
                        mBaiduMap.clear();
                    }
                    if (mConstructionList!=null && mConstructionList.size()>0) {
                        for (NearByConstruction cons : mConstructionList) {
                            addMarker(cons, flag);
                        }
                    }

                } else if (intent.getAction().equals("action_filter_is_working")) {
                    markerOptionList.clear();
                    // The gallery gets only sites whose is_done is "0", while addMarker with 1
                    // also draws sites with an empty or other value.
                    flag =1;
                    mMapConstructAdapter.setList(mWorkingList);
                    mGallery.setAdapter(mMapConstructAdapter);
                    if(mBaiduMap!=null) {
                        mBaiduMap.clear();
                    }
                    if (mConstructionList!=null &&mConstructionList.size()>0) {
                        for (NearByConstruction cons : mConstructionList) {
                            addMarker(cons, flag);
                        }
                    }

                } else if (intent.getAction().equals("action_filter_complete")) {
                    markerOptionList.clear();
                    // Here the gallery list and the drawn markers agree: both contain only sites
                    // whose is_done is "1".
                    flag = 2;
                    mMapConstructAdapter.setList(mCompleteList);
                    mGallery.setAdapter(mMapConstructAdapter);
                    if(mBaiduMap!=null){
                        mBaiduMap.clear();
                    }
                    if (mConstructionList!=null && mConstructionList.size()>0) {
                        for (NearByConstruction cons : mConstructionList) {
                            addMarker(cons, flag);
                        }
                    }

                }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_process");
        filter.addAction("action_close_foreman_list");
        filter.addAction("action_filter_all");
        filter.addAction("action_filter_is_working");
        filter.addAction("action_filter_complete");

        LocalBroadcastManager.getInstance(this).registerReceiver(mUpdateSiteDataReceiver, filter);
    }


    /**
     * 获取附辖施工现场数据
     */
    private void httpForLiveConstructionDataMap() {
        // The id list is rebuilt on each call: foremen with ids 3 and 8 give "[3,8]", and an empty
        // list gives "[]".
        foreman_ids.setLength(0);
        foreman_ids.append("[");
        if (nearbyForeman != null) {
            for (int i=0;i<nearbyForeman.size();i++) {
                if (i==0) {
                    foreman_ids.append(nearbyForeman.get(i).getForeman_id());
                } else {
                    foreman_ids.append(",").append(nearbyForeman.get(i).getForeman_id());
                }

            }
        }
        foreman_ids.append("]");
        // The request carries the foreman id and the house position, longitude before latitude.
        ForemanLivingConstructionMapTask task = new ForemanLivingConstructionMapTask(this, mForemanId,
                mHouseFromSearch.getLng(), mHouseFromSearch.getLat());
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<ForemanLivingConstruction>() {
            @Override
            public void onSuccess(ForemanLivingConstruction result) {
                // Location starts on every success, empty or not, and its first usable fix
                // recentres the map.
                initLocation();
                // result.getItems() is used without a null check, so a successful response must
                // carry a list.
                if (result != null && result.getItems().size() > 0) {
                    mConstructionList = result.getItems();
                    // The sites are split before anything is drawn, so the filter broadcasts have
                    // lists to hand out.
                    filterConstruction();
                    fujinCount = result.getItems().size() + "";
                } else {
                    fujinCount = "0";
                    ToastUtil.showMessage(ForemanAllConstructionLivingActivity.this, "没有数据了！！！！！！！");
                }

                // The first response inflates the stub, then builds icons, geocoder, map and
                // gallery in that order. The icons must exist before any marker is added, the
                // geocoder before the map-move listener fires, and the gallery adapter before
                // initMapData uses it.
                if (ViewMapmodel == null) {

                    mPageCreateTime = System.currentTimeMillis();
                    ViewStub viewStubMap = (ViewStub) findViewById(R.id.viewstub_foreman_list_map);
                    ViewMapmodel = viewStubMap.inflate();
                    initForemanAndLocationMaker();
                    initGeocoder();
                    initViewMap(ViewMapmodel);
                    initViewForemanInfo(ViewMapmodel);

                } else {

                    // A later response only shows the already inflated layout again.
                    mPageCreateTime = System.currentTimeMillis();
                    ViewMapmodel.setVisibility(View.VISIBLE);
                }
                    // The map is cleared before redrawing so that markers from an earlier response
                    // do not pile up.
                    if(mBaiduMap!=null) {
                        mBaiduMap.clear();
                    }
                // The gallery is shown here; displayConstructionInfo hides it again when there are
                // no sites.
                mGallery.setVisibility(View.VISIBLE);

                // A null result reaches initMapData as null, which hides the gallery only when the
                // house has coordinates.
                if (result != null) {
                    initMapData(result.getItems());
                } else {
                    initMapData(null);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                showJsonMsg(error);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.send();
    }

    /**
     * Centres on the house from the last reverse geocode if there is one, otherwise on the
     * searched house, and does nothing unless both coordinates are present.
     */
    private void initMapData(List<NearByConstruction> list) {
        NearbySearchHouse house;

        if (mHouseByMoveMap == null) {
            house = mHouseFromSearch;
        } else {
            house = mHouseByMoveMap;
        }

        if (!TextUtils.isEmpty(house.getLat()) && !TextUtils.isEmpty(house.getLng())) {
            LatLng houseLatLng = new LatLng(Double.valueOf(house.getLat()),
                    Double.valueOf(house.getLng()));
            if (list == null || list.size() == 0) {
                displayConstructionInfo(null);
                // With no sites, the next camera move skips its reverse geocode.
                mNeedReverseGeoCode = false;
            } else {

                List<NearByConstruction> subList ;
                // At most 50 sites become cards and markers: 73 sites give a view of indices 0 to
                // 49 of the same list.
                if (list.size()>50 ) {
                    subList = list.subList(0, 50);
                } else {
                    subList = list;
                }
                // 在地图上显示 现场数据和工地工长数据
                displayConstructionInfo(subList);
                // The recorded options are reset so that card selection redraws only this batch.
                markerOptionList.clear();
                markerList.clear();
                for (NearByConstruction cons : subList) {
                    // With flag 1 or 2 some sites get no marker, but every site in the batch still
                    // appears in the gallery.
                    addMarker(cons, flag);
                }

                // Zoom 15 around the house; the end of the animation reaches
                // onMapStatusChangeFinish, which may start a reverse geocode.
                MapStatus mapStatus = new MapStatus.Builder().target(houseLatLng).zoom(15)
                        .build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            }
        }
    }

    /**
     * Builds three new lists from mConstructionList, which must be non-null: all sites, sites with
     * is_done "0" and sites with "1". A site with any other value, or null, appears only in the
     * full list.
     */
    public void filterConstruction() {
        mAllList= new ArrayList<NearByConstruction>();
        mWorkingList = new ArrayList<NearByConstruction>();
        mCompleteList = new ArrayList<NearByConstruction>();
        for (NearByConstruction con : mConstructionList) {
            mAllList.add(con);
            if ("0".equals(con.getIs_done())) {
                mWorkingList.add(con);
            }else if ("1".equals(con.getIs_done())) {
                mCompleteList.add(con);
            }
     }
    }

    /**
     * Draws one site marker if the filter allows it and records its options in markerOptionList
     * for later icon swaps. The flag parameter shadows the static field of the same name. A site
     * without both coordinates draws nothing, and a non-numeric coordinate makes Double.valueOf
     * throw NumberFormatException.
     */
    public void addMarker(NearByConstruction construct, int flag) {
        if (construct!=null) {
          switch (flag) {

              case 0:
                  if (!TextUtils.isEmpty(construct.getLat()) && !TextUtils.isEmpty(construct.getLng())) {
                      LatLng latlng = new LatLng(Double.valueOf(construct.getLat()),
                              Double.valueOf(construct.getLng()));
                      // A site marked "1" gets the completed icon and title; any other value, such
                      // as "0" or empty, gets the working icon and title.
                      if (!TextUtils.isEmpty(construct.getIs_done()) && construct.getIs_done().equals("1")) {
                          MarkerOptions title = new MarkerOptions().icon(mConstruction_wangongBdNormal).position(
                                  latlng).title("已完工");
                          markerOptionList.add(title);

                         mBaiduMap.addOverlay(title);
                      } else{

                          MarkerOptions title = new MarkerOptions().icon(mConstructionBdNormal).position(
                                  latlng).title("施工中");
                          markerOptionList.add(title);
                          mBaiduMap.addOverlay(title);
                      }

                  }
                  break;
              case 1:
                  if (!TextUtils.isEmpty(construct.getLat()) && !TextUtils.isEmpty(construct.getLng())) {
                      LatLng latlng = new LatLng(Double.valueOf(construct.getLat()),
                              Double.valueOf(construct.getLng()));
                      if (!TextUtils.isEmpty(construct.getIs_done()) && construct.getIs_done().equals("1")) {
                            // In mode 1 completed sites are skipped; return ends the method just
                            // as break would.
                            return;
                      } else{
                          MarkerOptions title = new MarkerOptions().icon(mConstructionBdNormal).position(
                                  latlng).title("施工中");
                          markerOptionList.add(title);
                          mBaiduMap.addOverlay(title);
                      }
                  }
                  break;
              case 2:
                  // Mode 2 draws only sites marked "1" and ignores all others.
                  if (!TextUtils.isEmpty(construct.getLat()) && !TextUtils.isEmpty(construct.getLng())) {
                      LatLng latlng = new LatLng(Double.valueOf(construct.getLat()),
                              Double.valueOf(construct.getLng()));
                      if (!TextUtils.isEmpty(construct.getIs_done()) && construct.getIs_done().equals("1")) {
                          MarkerOptions title = new MarkerOptions().icon(mConstruction_wangongBdNormal).position(
                                  latlng).title("已完工");
                          markerOptionList.add(title);
                          mBaiduMap.addOverlay(title);
                      }
                  }
                  break;
        }
      }

        }




    /**
     * 显示工地
     */
    private void displayConstructionInfo(List<NearByConstruction> constructionList) {
        // A non-empty list replaces the cards. An empty or null list only hides the gallery and
        // leaves the previous cards in the adapter.
        if (constructionList != null && constructionList.size() > 0) {
            mMapConstructAdapter.setList(constructionList);
        } else {
            mGallery.setVisibility(View.GONE);
        }
    }

    /**
     * 地图流程
     *
     * @param rlAllForemanMap
     */
    private void initViewForemanInfo(View rlAllForemanMap) {
        // Creates the site adapter and wires the gallery to the map: selection recolours the
        // matching marker, and a click opens the site detail.
        mGallery = (MyGallery) rlAllForemanMap.findViewById(R.id.gl_foreman_list_gy);

        mMapConstructAdapter = new MapConstructListAdapter(this,foreman_name);
        mGallery.setAdapter(mMapConstructAdapter);
        mGallery.setVisibility(View.VISIBLE);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The foremen may select before any site is held.
                if (parent.getAdapter() != mMapConstructAdapter || position >= mMapConstructAdapter.getCount()) {
                    return;
                }
                // The card's coordinates are read as doubles, with 0 passed as the default when a
                // value cannot be converted.
                NearByConstruction map = mMapConstructAdapter.getList().get(position);
                double lat=0, lng=0;
                if (!TextUtils.isEmpty(map.getLat())) {
                    lat = SecurityConverUtil.convertToDouble(map.getLat(), 0.00);
                }
                if (!TextUtils.isEmpty(map.getLng())) {
                    lng = SecurityConverUtil.convertToDouble(map.getLng(), 0.00);
                }
                // The map is cleared and every recorded site marker drawn again. The marker at
                // exactly the card's coordinates takes its tapped icon and all others return to
                // normal. Matching uses exact double equality, so two sites at the same point both
                // light up.
                mBaiduMap.clear();
                for (MarkerOptions options : markerOptionList) {
                    if (options.getPosition().latitude == lat && options.getPosition().longitude == lng) {
                        // Icons are compared by reference with the shared descriptors, and options
                        // are changed in place, so the swapped icon remains for later redraws.
                        if (options.getIcon() == mConstruction_wangongBdNormal) {
                            options.icon(mConstruction_wangongBdClick);
                        } else if (options.getIcon() == mConstructionBdNormal) {
                            options.icon(mConstructionBdClick);
                        }
                    } else {
                        if (options.getIcon() == mConstruction_wangongBdClick) {
                            options.icon(mConstruction_wangongBdNormal);
                        } else if (options.getIcon() == mConstructionBdClick) {
                            options.icon(mConstructionBdNormal);
                        }

                    }
                    mBaiduMap.addOverlay(options);
                }
                // Clearing the map also removed the foreman markers, so the remembered foremen,
                // their marker index and the last selection are reset and the last foreman list is
                // drawn again from nothing.
                if (oldsList != null) {
                    oldsList.clear();
                    if (markers != null) {
                        markers.clear();
                    }
                    mLastForemanMarker = null;
                    diaplayForemanPhotoOnMap(mForemanLists);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mGallery.setOnItemClickListener(new MyOnItemClickListener(ClassName, "foremanDetail") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A foreman card (after a foreman marker tap) opens no site.
                if (parent.getAdapter() != mMapConstructAdapter) {
                    return;
                }
                // The detail screen receives the site id, its is_done value, a false order-process
                // flag and the search house.
                NearByConstruction map = mMapConstructAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("showcase_id",mMapConstructAdapter.getList().get(position).getId());
                bundle.putString("Is_max",map.getIs_done());
                bundle.putBoolean("IsOrderProcrss", false);
                bundle.putSerializable("nearby_house", mHouseFromSearch);
                ActivityUtil.next(ForemanAllConstructionLivingActivity.this, NewSolutionDetailActivity.class,bundle,false);
            }

        });

    }


    private void initGeocoder() {
        // The geocoder is used only for reverse lookups started when the map stops moving.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new MyOnGetGeoCoderResultListener());
    }

    /**
     * Handles reverse geocode results after a map move. It takes the first POI name as the house
     * name, records the new centre in mHouseByMoveMap and, when the city matches the used city,
     * reloads the nearby foremen.
     */
    public class MyOnGetGeoCoderResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult arg0) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
            if (arg0 != null) {
                if (arg0.getPoiList() != null && arg0.getPoiList().size() > 0) {
                    PoiInfo poi = arg0.getPoiList().get(0);
                    if (poi != null) {
                        // A null first POI leaves the previous name in place.
                        mHouseName = poi.name;
                    }
                } else {
                    // A result without POIs clears the name.
                    mHouseName = "";
                }

                if (arg0.getAddressDetail() != null && arg0.getLocation() != null) {
                    String geoCodeCityName = arg0.getAddressDetail().city;

                    LatLng latlng = arg0.getLocation();
                    mLatitude = String.valueOf(latlng.latitude);
                    mLongitude = String.valueOf(latlng.longitude);
                    if (mHouseByMoveMap == null) {
                        mHouseByMoveMap = new NearbySearchHouse();
                    }

                    mHouseByMoveMap.setCity(Util.getCity(geoCodeCityName));
                    mHouseByMoveMap.setLat(mLatitude);
                    mHouseByMoveMap.setLng(mLongitude);

                    if(!TextUtils.isEmpty(geoCodeCityName)) {
                        String usedCity = ZxsqApplication.getInstance().getmUsedCity();
                        // Without a stored city, a fixed default city name is compared instead.
                        if (TextUtils.isEmpty(usedCity)) {
                            usedCity = "成都";
                        }

                        // Containment in either direction lets a geocoded name that carries a city
                        // suffix match the bare stored name.
                        if (geoCodeCityName.contains(usedCity) || usedCity.contains(geoCodeCityName)) {
                            if (mNearbyForemanTask != null) {
                                LogUtil.e("============mNearbyForemanTask.cancel()");
                                mNearbyForemanTask.cancel();
                            }
                            getForemans(geoCodeCityName, latlng);
                        }
                    }
                }

            }

            // Runs even for a null result.
            displayHouseName();
        }
    }

    /**
     * 显示新的小区信息
     */
    private void displayHouseName() {
        String city = ZxsqApplication.getInstance().getmUsedCity();
        if (TextUtils.isEmpty(city)) {
            city = "成都";
        }
        city = Util.getCity(city);
        if (TextUtils.isEmpty(mHouseName)) {
        }
    }


    /**
     * 根据维度获取工长数据
     *
     * @param usedCity
     * @param latlng
     */
    public void getForemans(String usedCity, LatLng latlng) {
        // Sends the foreman request only when the city resolves to a site with an id and a point
        // is given. Success with foremen draws their markers and shows them in the gallery. An
        // empty success removes the foreman markers and hides the gallery. A failure is only
        // logged.
        SiteInfo siteInfo = LocationUtil.getSiteInfoByCity(usedCity);
        if (siteInfo != null && latlng != null && !TextUtils.isEmpty(siteInfo.getSite_id()) && !TextUtils.isEmpty(String.valueOf(latlng.latitude)) && !TextUtils.isEmpty(String.valueOf(latlng.longitude))) {
            mNearbyForemanTask = new NearbyForemanTask(this, siteInfo.getSite_id()
                    , String.valueOf(latlng.latitude), String.valueOf(latlng.longitude));
            mNearbyForemanTask.setCallBack(mPageId, new AbstractHttpResponseHandler<NearbyForemanList>() {
                @Override
                public void onSuccess(NearbyForemanList result) {
                    if (result != null && result.getList() != null && result.getList().size() > 0) {
                        mForemanLists = result.getList();
                        diaplayForemanPhotoOnMap(mForemanLists);
                        // The gallery adapter gets a copy, a separate list object from
                        // mForemanLists.
                        displayForemanInfo(new ArrayList<NearbyForeman>(mForemanLists));
                    } else {
                        mForemanLists = null;
                        diaplayForemanPhotoOnMap(null);
                        displayForemanInfo(null);
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    LogUtil.e(error);
                }
            });
            mNearbyForemanTask.send();
        }
    }

    /**
     * 显示工长列表
     *
     * @param nearbyForemanList
     */
    protected void displayForemanInfo(List<NearbyForeman> nearbyForemanList) {

        // The foreman adapter is created on first use and then reused; putting it on the gallery
        // replaces the site cards until a site marker is tapped.
        if (nearbyForemanList != null && nearbyForemanList.size() > 0) {
            if (mMapForemanAdapter == null) {
                mMapForemanAdapter = new MapForemanListAdapter(this);
            }
            mMapForemanAdapter.setList(nearbyForemanList);
            // The gallery shows the foremen, so its pick leaves their markers on the map.
            mGallery.setAdapter(mMapForemanAdapter);
            mGallery.setSelection(0);
            mGallery.setVisibility(View.VISIBLE);
        } else {
            mGallery.setVisibility(View.GONE);
        }
    }


    /**
     * Updates foreman markers step by step. The new list is compared with oldsList by foreman id.
     * Foremen only in the new list get markers, foremen only in the old list lose theirs, and
     * oldsList becomes clones of the kept plus the added foremen. For example, old ids {1,2} and
     * new ids {2,3}: 3 is added, 1 removed, 2 kept.
     */
    protected void diaplayForemanPhotoOnMap(List<NearbyForeman> newLists) {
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

        mNeedAddList.clear();
        mNeedDelList.clear();
        mNoChangeList.clear();

        // An empty or null foreman result removes the foreman markers; the construction markers
        // stay. The own-location marker is drawn, and the remembered foreman list is reset.
        if (newLists == null || newLists.size() == 0) {
            oldsList.clear();
            if (markers != null) {
                for (Marker marker : markers.values()) {
                    marker.remove();
                }
            }
            mAlreadydisplayMyLocation = false;
            addMyMarker();
        } else {
            // With nothing drawn yet, every foreman with an id and both coordinates is queued for
            // adding.
            if (oldsList.size() < 1) {
                for (NearbyForeman nearbyForeman : newLists) {
                    if (nearbyForeman != null && !TextUtils.isEmpty(nearbyForeman.getForeman_id()) && !TextUtils.isEmpty(nearbyForeman.getLat()) && !TextUtils.isEmpty(nearbyForeman.getLng())) {
                        mNeedAddList.add(nearbyForeman);
                    }
                }
                oldsList.clear();
                cloneList(mNeedAddList, oldsList);
            } else {
                // mNeedDelList starts as clones of all old foremen; remove drops an entry only
                // when NearbyForeman's equals matches it with the new foreman.
                cloneList(oldsList, mNeedDelList);
                for (int i = 0; i < newLists.size(); i++) {
                    NearbyForeman nearbyForeman = newLists.get(i);
                    // Foremen without an id are neither kept nor added.
                    if(TextUtils.isEmpty(nearbyForeman.getForeman_id())){
                        continue;
                    }
                    for (int j = 0; j < oldsList.size(); j++) {
                        NearbyForeman oldNearbyForeman = oldsList.get(j);
                        if(TextUtils.isEmpty(oldNearbyForeman.getForeman_id())){
                            continue;
                        }
                        if (oldNearbyForeman.getForeman_id().equals(nearbyForeman.getForeman_id())) {
                            mNoChangeList.add(nearbyForeman);
                            mNeedDelList.remove(nearbyForeman);
                            break;
                        } else {
                            // A new foreman is queued for adding when its comparison with the last
                            // old entry fails to match.
                            if (j == oldsList.size() - 1) {
                                mNeedAddList.add(nearbyForeman);
                            }
                        }
                    }
                }
                oldsList.clear();
                cloneList(mNoChangeList, oldsList);
                addCloneList(mNeedAddList, oldsList);
            }
            // Added foremen without both coordinates get no marker.
            for (NearbyForeman nearbyForeman : mNeedAddList) {
                if (nearbyForeman != null && !TextUtils.isEmpty(nearbyForeman.getForeman_id()) && !TextUtils.isEmpty(nearbyForeman.getLat()) && !TextUtils.isEmpty(nearbyForeman.getLng())) {
                    addMarker(nearbyForeman);
                }
            }
            for (NearbyForeman nearbyForeman : mNeedDelList) {
                if (nearbyForeman != null && !TextUtils.isEmpty(nearbyForeman.getForeman_id()) && !TextUtils.isEmpty(nearbyForeman.getLat()) && !TextUtils.isEmpty(nearbyForeman.getLng()) && markers!=null) {
                    // The marker of a dropped foreman is looked up by id, taken out of the index
                    // and removed from the map.
                    Overlay overlay = markers.remove(nearbyForeman.getForeman_id());
                    if (overlay != null) {
                        overlay.remove();
                    }

                }
            }
        }
    }


    /**
     * 添加工长旗帜
     */
    public void addMarker(NearbyForeman nearbyForeman) {
        // Adds a normal foreman marker and stores the foreman as its extra info, which is how
        // onMarkerClick tells foreman markers from site markers. The index is keyed by foreman id,
        // so a second foreman with the same id replaces the index entry while the first marker
        // stays on the map.
        if (nearbyForeman != null && !TextUtils.isEmpty(nearbyForeman.getLat()) && !TextUtils.isEmpty(nearbyForeman.getLng())) {
            LatLng latlng = new LatLng(Double.valueOf(nearbyForeman.getLat()), Double.valueOf(nearbyForeman.getLng()));
            Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().icon(mForemanBdNormal).position(latlng));
            if (markers == null) {
                markers = new HashMap<String, Marker>();
            }
            Bundle bd = new Bundle();
            bd.putSerializable("foreman_info", nearbyForeman);
            marker.setExtraInfo(bd);
            markers.put(nearbyForeman.getForeman_id(), marker);
        }
    }

    /**
     * Appends a clone of each foreman in org to copy. A failed clone is printed and reported to
     * monitoring, and that foreman is skipped. A null copy is replaced by a local list, so the
     * results reach only a non-null list that the caller passed in.
     */
    private void addCloneList(List<NearbyForeman> org, List<NearbyForeman> copy) {
        if (copy == null) {
            copy = new ArrayList<NearbyForeman>();
        }
        if (org != null && org.size() > 0) {
            for (NearbyForeman nearbyForeman : org) {
                try {
                    copy.add(nearbyForeman.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    MonitorUtil.monitor(ClassName, "3", ClassName + "addCloneList()异常");
                }
            }
        }
    }

    /**
     * Same as addCloneList but clears copy first, so copy ends up holding only clones of org.
     */
    private void cloneList(List<NearbyForeman> org, List<NearbyForeman> copy) {
        if (copy == null) {
            copy = new ArrayList<NearbyForeman>();
        }
        copy.clear();
        if (org != null && org.size() > 0) {
            for (NearbyForeman nearbyForeman : org) {
                try {
                    copy.add(nearbyForeman.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    MonitorUtil.monitor(ClassName, "3", ClassName + "CloneList()异常");
                }
            }
        }
    }

    public void addMyMarker() {
        // Draws the own-location marker at the last fix. It has no extra info, and onMarkerClick
        // recognises it by its icon.
        if (mMyLatLng != null) {


            MarkerOptions mMymarkerOptions = new MarkerOptions().icon(mMyLocationBd).position(mMyLatLng);
            mBaiduMap.addOverlay(mMymarkerOptions);
        }
    }

    /**
     * Loads every marker icon once; this must run before any marker is added, since the addMarker
     * methods pass these fields as icons.
     */
    private void initForemanAndLocationMaker() {
        mForemanBdNormal = BitmapDescriptorFactory.fromResource(R.drawable.ic_foreman_maker_normal);
        mForemanBdSelect = BitmapDescriptorFactory.fromResource(R.drawable.ic_foreman_maker_select);
        mMyLocationBd = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
        mConstructionBdNormal = BitmapDescriptorFactory.fromResource(R.drawable.ic_working);
        mConstructionBdClick = BitmapDescriptorFactory.fromResource(R.drawable.ic_working_click);
        // 获取图标的高度
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated; the resulting height feeds
        // the info window offset.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_working_click, options);
        mConstructionBdNormalHeight = options.outHeight;
        mConstruction_wangongBdNormal = BitmapDescriptorFactory.fromResource(R.drawable.ic_end);
        mConstruction_wangongBdClick = BitmapDescriptorFactory.fromResource(R.drawable.ic_end_click);
        mConstructioinWaitStart = BitmapDescriptorFactory.fromResource(R.drawable.ic_wait);
        mConstructionWaitBdClick = BitmapDescriptorFactory.fromResource(R.drawable.ic_wait_click);

    }


    private void initViewMap(View rlAllForemanMap) {
        mMapView = (MapView) rlAllForemanMap.findViewById(R.id.mapView);
        mBtnMyLocation = (Button) rlAllForemanMap.findViewById(R.id.btn_foreman_list_by_mylocation);
        mBtnStateFilter = (Button)rlAllForemanMap.findViewById(R.id.btn_foreman_construct_filter);

        mBtnMyLocation.setOnClickListener(new MyOnClickListener(ClassName, "") {
            @Override
            public void myOnClick(View v) {

                // Location starts only with a network connection; the next location callback hides
                // the wait dialog.
                if (NetworkUtil.isConnect(ForemanAllConstructionLivingActivity.this)) {
                    initLocation();

                    showWaitDialog("正在定位");
                } else {
                    showToastMsg("网络未连接！");
                }

            }
        });
        mBtnStateFilter.setOnClickListener(new MyOnClickListener(ClassName,"stateFilter") {
            @Override
            public void myOnClick(View view) {
                ActivityUtil.next(ForemanAllConstructionLivingActivity.this,ConstructionFilterActivity.class);
            }
        });

        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // Both listeners are set after initGeocoder has run, so mGeoCoder exists when a map move
        // finishes.
        mBaiduMap.setOnMarkerClickListener(new MyMarkerClickListener());
        mBaiduMap.setOnMapStatusChangeListener(new MyOnMapStatusChangeListener());

    }

    private void initActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("全部施工现场");

        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Replaces any running location client with a new one: GPS on, bd09ll coordinates, a fix
     * requested every 1000 ms and the full address. The listener stops the client after the first
     * fix that has both province and city.
     */
    private void initLocation() {

        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = new LocationClient(this);
        MyLocationListenner myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    /**
     * Handles each fix. It hides the wait dialog and ignores fixes that lack province or city or
     * arrive after destroy. A usable fix stops the client, stores the point and city in the
     * application and animates the map there.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            hideWaitDialog();
            if (location == null || mMapView == null || location.getProvince() == null || location.getCity() == null) {
                return;
            }

            mLocClient.stop();
            mMyLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // 设置当前用户已定位
            ZxsqApplication.getInstance().setmUserPoint(mMyLatLng);
            // The city is stored with every occurrence of its suffix character removed.
            ZxsqApplication.getInstance().setLocationCity(location.getCity().replace("市", ""));


            // The camera centres on the device fix just received.
            MapStatus mMapStatus = new MapStatus.Builder().target(mMyLatLng).zoom(15).build();

            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBaiduMap.animateMapStatus(mMapStatusUpdate);

            // Re-enables reverse geocoding, so the move this animation causes looks up the new
            // centre.
            mNeedReverseGeoCode = true;
        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Links marker taps to the gallery: a site marker selects the card at the same coordinates,
     * and a foreman marker selects that foreman and highlights its marker.
     */
    public class MyMarkerClickListener implements BaiduMap.OnMarkerClickListener, InfoWindow.OnInfoWindowClickListener,Animation.AnimationListener {

        private TextView infoWindow;

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Shows the gallery and selects the card whose coordinates equal markerPosition, which
            // a site tap must have set before.
            mGallery.setVisibility(View.VISIBLE);
           List<NearByConstruction> list = mMapConstructAdapter.getList();
            for (NearByConstruction data:list) {
                if (markerPosition.latitude==SecurityConverUtil.convertToDouble(data.getLat(),0)&&markerPosition.longitude==SecurityConverUtil.convertToDouble(data.getLng(),0)){
                    mGallery.setSelection(mMapConstructAdapter.getList().indexOf(data),true);
                    break;
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        /**
         * 显示InfoWindow
         */
        private void showInfoWindow(LatLng pt, String text) {
            // A single text view is created once and reused for every info window; the negative
            // offset lifts the window by the icon height above the point.
            if (infoWindow == null) {
                infoWindow = new TextView(getApplicationContext());
                infoWindow.setBackgroundResource(R.drawable.ic_user_marker_popwoindow);
                infoWindow.setGravity(Gravity.CENTER);
            }
            infoWindow.setText(text);
            InfoWindow mInfoWindow = new InfoWindow(infoWindow, pt, -mConstructionBdNormalHeight);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // The own-location marker is recognised by its icon reference. Every other marker is
            // treated as a construction first; foreman markers carry their foreman as extra info.
            if (marker != null && marker.getExtraInfo() == null && marker.getIcon() != mMyLocationBd) {
                // The gallery goes back to the sites if a foreman tap showed the foremen.
                if (mGallery.getAdapter() != mMapConstructAdapter) {
                    mGallery.setAdapter(mMapConstructAdapter);
                }
                // When the gallery was hidden, the tapped position is remembered and the gallery
                // shown before a card is selected.
                if (mGallery.getVisibility()==View.GONE) {
                    markerPosition = marker.getPosition();
                    mGallery.setVisibility(View.VISIBLE);
                    // Cards are matched by exact coordinate equality. The first match wins, and a
                    // tap with no matching card selects nothing.
                    for (NearByConstruction data :mMapConstructAdapter.getList()) {
                        if (markerPosition.latitude==SecurityConverUtil.convertToDouble(data.getLat(),0)&&markerPosition.longitude==SecurityConverUtil.convertToDouble(data.getLng(),0)){
                            mGallery.setSelection(mMapConstructAdapter.getList().indexOf(data),true);
                            break;
                        }
                    }
                    return true;

                } else {
                    for (NearByConstruction data :mMapConstructAdapter.getList()) {
                        if (marker.getPosition().latitude==SecurityConverUtil.convertToDouble(data.getLat(),0)&&marker.getPosition().longitude==SecurityConverUtil.convertToDouble(data.getLng(),0)){
                            mGallery.setSelection(mMapConstructAdapter.getList().indexOf(data),true);
                            break;
                        }
                    }
                    return true;
                }
            } else if (marker != null && marker.getExtraInfo() != null) {
                NearbyForeman nearbyForeman = (NearbyForeman) marker.getExtraInfo().getSerializable(
                        "foreman_info");
                // The foreman is found by id in the foreman adapter's list, whose index is also
                // the gallery position.
                List<NearbyForeman> lists = mMapForemanAdapter.getList();
                if (lists != null && lists.size() > 0) {
                    for (int i = 0; i < lists.size(); i++) {
                        NearbyForeman foreman = lists.get(i);
                        if (foreman != null && !TextUtils.isEmpty(foreman.getForeman_id()) && !TextUtils.isEmpty(nearbyForeman.getForeman_id()) && foreman.getForeman_id().equals(nearbyForeman.getForeman_id())) {
                            setIconBgAndGySelect(i);
                            break;
                        }
                    }
                }
                // The next finished map move skips its reverse geocode.
                mNeedReverseGeoCode = false;
            }

            // Always returns true, including for a tap on the own-location marker.
            return true;
        }

        @Override
        public void onInfoWindowClick() {
        }
    }

    /**
     * 地图移动
     */
    public class MyOnMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChange(MapStatus arg0) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus arg0) {
            if (!mNeedReverseGeoCode) {
                mNeedReverseGeoCode = true;
                return;
            }
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(arg0.target));
        }

        @Override
        public void onMapStatusChangeStart(MapStatus arg0) {
        }

    }

    /**
     * 设置工长背景和listview显示指定item
     *
     * @param position
     */
    private void setIconBgAndGySelect(int position) {
        // The gallery is positioned first, and the selected item is then read back to find the
        // foreman's marker by id. The gallery shows the foremen for this.
        if (mGallery.getAdapter() != mMapForemanAdapter) {
            mGallery.setAdapter(mMapForemanAdapter);
        }
        mGallery.setSelection(position);
        NearbyForeman foremanSelected = (NearbyForeman) mGallery.getSelectedItem();
        if (foremanSelected != null && markers != null) {
            Marker marker = markers.get(foremanSelected.getForeman_id());//根据选中的工长获取对应的marker
            // Only one foreman marker carries the select icon: the previous one returns to normal
            // unless it is the same marker.
            if (mLastForemanMarker != null) {
                if (mLastForemanMarker != marker) {
                    mLastForemanMarker.setIcon(mForemanBdNormal);
                    marker.setIcon(mForemanBdSelect);
                }
            } else {
                marker.setIcon(mForemanBdSelect);
            }

            mLastForemanMarker = marker;
        }

    }

}
