/*
 * Shows a searchable list of residential compounds found through the Baidu POI search, and either
 * returns the picked one to the caller or opens ForemanListActivity with it. Typing, the search
 * key, the enter key and load-more all go through search, which resets or advances currentPage,
 * and searchHouse then picks a city-wide or a 5000-metre nearby query. The one PoiSearch instance
 * delivers every answer to MyPoiListener, which filters the POIs into NearbySearchHouse rows,
 * replaces or appends the adapter list and switches load-more on or off. On a fresh page it also
 * asks the server for counts for the first two rows. mIsLoadMore and currentPage are shared
 * between a request and its asynchronous answer, so the listener reads whichever search was
 * started last.
 */
package com.cylerio.zxsq.ui.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.quotation.SearchStateInfo;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.nearby.NearbyNeighbourTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanListActivity;
import com.cylerio.zxsq.ui.adapter.nearby.NearbySearchHouseAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 附近小区搜索
 *
 */
public class NearbySearchHouseActivity extends CopyOfBaseActivity implements Runnable {

    private TextView mTvEmptyTips;
    private EditText mEtInput;
    private XListView mXListView;

    /**
     * Extras from the launching intent. They are filled in with the picked house before
     * ForemanListActivity opens, and a new Bundle is made if the intent carried none.
     */
    private Bundle mExtraFromNearby;
    private NearbySearchHouseAdapter mAdapter;

    //定位得到的城市
    private String mLocationCity;
    // 获取的经纬度坐标
    private LatLng mMyLatLng;
    /**
     * Created in initView and destroyed in onDestroy; every query result comes back through
     * MyPoiListener.
     */
    private PoiSearch mPoiSearch;

    //是否加载更多
    private boolean mIsLoadMore;
    //当前页码
    private int currentPage = 0;
    //每一页的数量
    private int pageNum = 30;
    //当前的城市
    private String mUsedcity;
    //获取搜索的类型
    private int typeFlag;

    private TextView tv_city;
    private String default_city;
    /**
     * Holds the most recently started count request, so a fresh first page can cancel it before
     * new requests go out.
     */
    private NearbyNeighbourTask mNearbyNeighbourTask;
    /**
     * The list handed to the adapter for the current first page; count responses write into it
     * only while it is still the list they were made for.
     */
    private List<NearbySearchHouse> mHouseList;
    /**
     * Keyword used for every search made with an empty input.
     */
    private String KEY_WROD = "小区";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the first search, because search relies on mPoiSearch,
        // mUsedcity and mMyLatLng, which it sets.
        initView();
        //默认加载显示定位到的位置
        search(false, "");
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_nearby_search;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);

        if (getIntent() != null) {
            mExtraFromNearby = getIntent().getExtras();
            // The launch flags act as a mode here: the value 5002 makes an item tap return the
            // house as a result instead of opening the foreman list.
            typeFlag = getIntent().getFlags();
        }
    }
    //吊起软键盘
    @Override
    public void run() {
        Util.showInputMethod(mEtInput, getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs run() after 500 ms, so the keyboard opens on every resume, not only the first one.
        mClickHandler.postDelayed(this, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPoiSearch != null) {
            // mPoiSearch is null only if initView never ran; destroy releases the search instance
            // once the screen is gone.
            mPoiSearch.destroy();
        }
    }

    /**
     * Created with the activity on the main thread and used only to post the delayed keyboard
     * call.
     */
    private Handler mClickHandler = new Handler();

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e("====NearbySearchHouseActivity()=======super.onRestart()");
        if (mAdapter != null) {
            List<NearbySearchHouse> list = mAdapter.getList();
            // The default search is re-run on return only when nothing is listed and the input is
            // empty, so a typed search and its results are kept.
            if ((list == null || list.size() == 0)
                    && mEtInput != null && TextUtils.isEmpty(mEtInput.getText().toString())) {
                LogUtil.e("====NearbySearchHouseActivity()=======super.onRestart()==search(false,'')");
                search(false, "");
            }
        }
    }

    private void initView() {

        // Default city label, derived through Util.getCity from the site of the used city.
        default_city = Util.getCity(LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_name());
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setText(default_city);
        mTvEmptyTips = (TextView) findViewById(R.id.tv_empty_tips);

        mEtInput = (EditText) findViewById(R.id.et_search_input);
        mEtInput.setOnClickListener(new MyOnClickListener(ClassName, "clickInput") {
            @Override
            public void myOnClick(View v) {

            }
        });
        // The watcher starts a search on text changes, so a query goes out as the user types.
        mEtInput.addTextChangedListener(mTextWatcher);
        mEtInput.setOnKeyListener(new View.OnKeyListener() {
            //处理搜索键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handle = false;
                // Search key on key-up: an empty input falls back to the default compound search.
                if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_UP) {
                    LogUtil.e("========输入了搜索键");
                    String input = mEtInput.getText().toString();
                    //处理输入了搜索键
                    if (!TextUtils.isEmpty(input)) {
                        search(false, input);
                    } else {
                        search(false, "");
                    }
                    handle = true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    LogUtil.e("========输入了回车键");
                    String input = mEtInput.getText().toString();
                    //处理输入了回车键 先去除回车键&重置输出框
                    if (!TextUtils.isEmpty(input)) {
                        // A trailing newline that the enter key put into the text is stripped. The
                        // watcher is detached while the text is reset, so setText does not fire
                        // another search, and is then reattached. For example, "ab\n" becomes "ab"
                        // and searches "ab", while "\n" alone becomes empty and runs the default
                        // search.
                        if (input.charAt(input.length() - 1) == '\n') {
                            input = input.substring(0, input.length() - 1);
                            mEtInput.removeTextChangedListener(mTextWatcher);
                            mEtInput.setText(input);
                            mEtInput.setSelection(input.length());
                            mEtInput.addTextChangedListener(mTextWatcher);
                        }
                        if (TextUtils.isEmpty(input)) {
                            search(false, "");
                        } else {
                            search(false, input);
                        }
                    } else {
                        search(false, "");
                    }
                    handle = true;
                }
                // Only key-up of search or enter is consumed; key-down and all other keys pass
                // through to the field.
                return handle;
            }
        });

        mXListView = (XListView) findViewById(R.id.xlistview);
        // Pull-to-refresh and automatic loading stay off; pull-to-load is switched on later, only
        // after a full page arrives.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // 暂不实现

            }

            @Override
            public void onLoadMore() {
                // Loading more reuses the current input as the key, so with empty input it pages
                // through the default search.
                String input = mEtInput.getText().toString();
                search(true, input);
            }
        });
        mAdapter = new NearbySearchHouseAdapter(this);
        mXListView.setAdapter(mAdapter);

        mXListView.setOnItemClickListener(new MyOnItemClickListener(ClassName, "clickItem") {

            @Override
            public void myOnItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NearbySearchHouse house = (NearbySearchHouse) adapterView.getAdapter().getItem(position);
                // Flag 5002: the house goes back with result code 5001 and the screen closes.
                if (typeFlag == 5002) {
                    Intent intent = new Intent();
                    intent.putExtra("NearbySearchHouse", house);
                    // A non-empty input marks the pick as coming from a typed search, both in the
                    // extras and in the SearchStateInfo singleton; an empty one marks it as a
                    // nearby pick.
                    if (!TextUtils.isEmpty(mEtInput.getText().toString())) {
                        intent.putExtra("isSearch", true);
                        SearchStateInfo.getInstance().setIsSearch(SearchStateInfo.SEARCH);
                    } else {
                        intent.putExtra("isSearch", false);
                        SearchStateInfo.getInstance().setIsSearch(SearchStateInfo.NEARBY);
                    }
                    setResult(5001, intent);
                    finish();
                } else {
                    if (house != null) {
                        if (mExtraFromNearby == null) {
                            mExtraFromNearby = new Bundle();
                        }
                        // The same Bundle is reused, so a later pick overwrites these keys before
                        // the next launch.
                        mExtraFromNearby.putInt("nearby_model", 1);
                        mExtraFromNearby.putSerializable("nearby_house", house);
                        if (!TextUtils.isEmpty(mEtInput.getText().toString())) {
                            mExtraFromNearby.putBoolean("isSearch", true);
                            SearchStateInfo.getInstance().setIsSearch(SearchStateInfo.SEARCH);
                        } else {
                            mExtraFromNearby.putBoolean("isSearch", false);
                            SearchStateInfo.getInstance().setIsSearch(SearchStateInfo.NEARBY);
                        }
                        ActivityUtil.next(NearbySearchHouseActivity.this, ForemanListActivity.class, mExtraFromNearby, false);
                    }
                }
            }
        });

        findViewById(R.id.btn_search_cancel).setOnClickListener(new MyOnClickListener(ClassName, "cancel") {

            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        mUsedcity = ZxsqApplication.getInstance().getmUsedCity();
        if (TextUtils.isEmpty(mUsedcity)) {
            // With no used city, 成都 is used, so every city-wide query still names a city.
            mUsedcity = "成都";
        }
        // 声明PoiSearch实例
        mPoiSearch = PoiSearch.newInstance();
        // One listener serves every query made through mPoiSearch.
        MyPoiListener myPoiListener = new MyPoiListener();
        // 设置查询结果监听者
        mPoiSearch.setOnGetPoiSearchResultListener(myPoiListener);

        // 得到位置坐标点
        mMyLatLng = ZxsqApplication.getInstance().getUserPoint();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        //实现修改内容监听
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
                String input = s.toString();
                //判断输入内容 ：1输入的为空 2输入有内容
                {
                    if (!TextUtils.isEmpty(input)) {
                        //判断最后一个字符是不是回车键
                        if (input.charAt(input.length() - 1) == '\n') {
                            LogUtil.e("========输入了回车键");
                        } else {
                            // Any other non-empty change starts a fresh first-page search with the
                            // whole text.
                            search(false, input);
                        }
                    } else {
                        // Clearing the input returns to the default compound search.
                        search(false, "");
                    }
                }
            } else {
                //查询默认值
                search(false, "");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * @param isLoadMore 是否加载更多
     * @param key 搜索的关键字
     */
    private void search(boolean isLoadMore, String key) {
        //当前加载的页面数
        mIsLoadMore = isLoadMore;
        // Load-more advances currentPage before querying, and any other search resets it to 0.
        // Example: a fresh search followed by three load-mores requests pages 0, 1, 2 and 3, each
        // holding up to pageNum (30) results.
        if (mIsLoadMore) {
            currentPage++;
            searchHouse(key);
        } else {
            currentPage = 0;
            searchHouse(key);
        }
    }


    /**
     * @param key 本地搜索的关键字
     */
    private void searchHouse(String key) {
        // An empty key searches KEY_WROD around the user. The nearby query is used only when a
        // location is known and the located city and the used city contain one another; otherwise
        // a city-wide query in mUsedcity is made.
        if (TextUtils.isEmpty(key)) {
            if (mMyLatLng != null) {
                mLocationCity = ZxsqApplication.getInstance().getLocationCity();
                if (TextUtils.isEmpty(mLocationCity)) {

                    // The located city is unknown, so a city-wide search replaces the distance
                    // search.
                    mPoiSearch.searchInCity((new PoiCitySearchOption()).keyword(KEY_WROD)
                            .city(mUsedcity).pageNum(currentPage).pageCapacity(pageNum));

                } else {
                    // A match in either direction counts as the same city: located "成都市" and used
                    // "成都" choose the nearby search, while "北京市" and "成都" choose the city-wide
                    // one.
                    if (!mLocationCity.contains(mUsedcity) && !mUsedcity.contains(mLocationCity)) {
                        mPoiSearch.searchInCity((new PoiCitySearchOption()).keyword(KEY_WROD)
                                .city(mUsedcity).pageNum(currentPage).pageCapacity(pageNum));
                    } else {
                        mPoiSearch.searchNearby((new PoiNearbySearchOption()).keyword(KEY_WROD)
                                .location(mMyLatLng).radius(5000).pageNum(currentPage)
                                .pageCapacity(pageNum));
                    }

                }
            } else {
                mPoiSearch.searchInCity((new PoiCitySearchOption()).keyword(KEY_WROD).city(mUsedcity)
                        .pageNum(currentPage).pageCapacity(pageNum));
            }

        } else {

            // A typed key is always searched city-wide in mUsedcity, never by distance.
            mPoiSearch.searchInCity((new PoiCitySearchOption()).keyword(key).city(mUsedcity)
                    .pageNum(currentPage).pageCapacity(pageNum));

        }
    }


    public class MyPoiListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult result) {

            // With no result object at all, the empty tip is shown and the list hidden.
            if (result == null) {
                mTvEmptyTips.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                return;
            }
            // 获取POI检索结果
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // 如果切换为非定位城市，搜索出结果不是切换的城市，则需要特殊处理
                String city1 = result.getAllPoi().get(0).city;
                // Only the first POI's city is checked. If it is not the chosen city, the whole
                // page is treated as empty: a loaded-more page is dropped, otherwise the list is
                // cleared and hidden.
                if (!TextUtils.isEmpty(city1) && !TextUtils.isEmpty(mUsedcity) && !city1.contains(mUsedcity)) {
                    if (mIsLoadMore) {
                        mXListView.onLoadMoreComplete();
                    } else {
                        mAdapter.getList().clear();
                        mAdapter.notifyDataSetChanged();
                        mTvEmptyTips.setVisibility(View.VISIBLE);
                        mXListView.setVisibility(View.GONE);
                    }
                } else {
                    mTvEmptyTips.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                    // A list of its own for this page: the adapter keeps the list it was given.
                    List<NearbySearchHouse> page = new ArrayList<>();
                    List<PoiInfo> poiList = result.getAllPoi();
                    if (poiList != null && poiList.size() > 0) {
                        for (PoiInfo info : poiList) {
                            if (info != null) {
                                String name = info.name;
                                String address = info.address;
                                LatLng location = info.location;
                                String city = info.city;
                                // A POI is kept only if it has a location and a non-empty name,
                                // address and city; its coordinates are stored as strings.
                                if (location != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(city)) {
                                    NearbySearchHouse house = new NearbySearchHouse(String.valueOf(location.latitude), String.valueOf(location.longitude), name, address, city);
                                    page.add(house);
                                }

                            }


                        }
                    }

                    // Load-more appends to the adapter; a fresh search replaces the list and
                    // requests counts for its new rows.
                    if (mIsLoadMore) {
                        mXListView.onLoadMoreComplete();
                        mAdapter.addList(page);
                    } else {
                        mHouseList = page;
                        mAdapter.setList(mHouseList);
                        //先取消数据的网络获取
                        if (mNearbyNeighbourTask != null) {
                            // Only the last started count request is held, and that is the one
                            // cancelled here.
                            mNearbyNeighbourTask.cancel();
                        }
                        GetNeighborCount(mHouseList);
                        if (mHouseList.size() > 0) {
                            // A fresh result list scrolls back to its first row.
                            mXListView.setSelection(0);
                        }
                    }
                    // A page with fewer than pageNum (30) usable entries ends loading more; a
                    // full page lets the user load the next one. Entries dropped by the filter
                    // above also count toward this shortfall.
                    if (page.size() < pageNum) {
                        mXListView.setPullLoadEnable(false);
                    } else {
                        mXListView.setPullLoadEnable(true);
                    }
                }
            } else if (mIsLoadMore) {
                // On an error code, a load-more only ends the loading indicator and keeps the rows
                // already shown.
                mXListView.onLoadMoreComplete();
            } else {
                // A failed fresh search hides the list but does not clear the adapter's rows.
                mTvEmptyTips.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }
    }

    /**
     * Counts are requested only for the first two rows, with order 0 or 1 as the index to write
     * back to; a row missing its address, name or coordinates is skipped. A one-row list sends at
     * most one request, and an empty or null list sends none.
     */
    public void GetNeighborCount(List<NearbySearchHouse> houseList) {
        if (houseList != null && houseList.size() > 0) {
            NearbySearchHouse house1 = houseList.get(0);
            String address = house1.getHouseAddress();
            String housename = house1.getHouseName();
            String lat = house1.getLat();
            String lng = house1.getLng();
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(housename) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                httpGetNeighborCount(address, housename, lat, lng, 0);
            }
        }
        if (houseList != null && houseList.size() > 1) {
            NearbySearchHouse house2 = houseList.get(1);
            String address = house2.getHouseAddress();
            String housename = house2.getHouseName();
            String lat = house2.getLat();
            String lng = house2.getLng();
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(housename) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                httpGetNeighborCount(address, housename, lat, lng, 1);
            }
        }
    }

    private void httpGetNeighborCount(String address, String housename, String lat, String lng, final int order) {
        // The site comes from the used city, falling back to the site for 成都.
        SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCity();
        if (siteInfo == null) {
            siteInfo = LocationUtil.getSiteInfoByCity("成都");
        }
        String siteId = siteInfo.getSite_id();
        mNearbyNeighbourTask = new NearbyNeighbourTask(this, siteId, lat, lng, housename, address);
        // Captures the list current at request time, so the response can tell whether a newer
        // search has replaced it.
        final List<NearbySearchHouse> requestList = mHouseList;
        mNearbyNeighbourTask.setCallBack(new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    String optString = object.optString("count");
                    // The count must parse as an integer. A missing key gives an empty string from
                    // optString, parseInt throws, and the catch reports it through MonitorUtil.
                    int count = Integer.parseInt(optString);
                    if (count > 0) {
                        // The response can arrive after mHouseList was replaced by a newer
                        // search, so the list is checked to be the requested one and the index is
                        // bounds-checked before writing.
                        if (mHouseList != null && mHouseList == requestList && mHouseList.size() > order) {
                            NearbySearchHouse house = mHouseList.get(order);
                            house.setCount(String.valueOf(count));
                        }
                        // The adapter is redrawn whenever the count is positive, even when the
                        // write was skipped.
                        mAdapter.notifyDataSetChanged();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    MonitorUtil.monitor(ClassName, "5", ClassName+"json格式转换错误");
                }


            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
        // The callback has to be set before send starts the request.
        mNearbyNeighbourTask.send();
    }
}
