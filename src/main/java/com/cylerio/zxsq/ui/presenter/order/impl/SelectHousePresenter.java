/*
 * Presenter that looks up residential estates with the Baidu map POI search and turns the hits
 * into MapInfo rows for SelectHousingView. A search starts either near the user's location or by
 * keyword within a city. Every result comes back asynchronously to mPoiListener, which the
 * constructor binds once. mExtraCity, read from the launching intent, sets which city is searched
 * and which results are kept. mKey carries a typed keyword from searchHourseByKey to the listener,
 * so the listener can add a row offering to create a new estate under that name.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import android.content.Context;
import android.content.Intent;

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
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.http.bean.order.MapInfo;
import com.cylerio.zxsq.manager.OrderManager;
import com.cylerio.zxsq.ui.presenter.BasePresenter;
import com.cylerio.zxsq.ui.presenter.order.ISelectHousePre;
import com.cylerio.zxsq.ui.view.order.SelectHousingView;

import java.util.ArrayList;
import java.util.List;

public class SelectHousePresenter extends BasePresenter implements ISelectHousePre{

	private PoiSearch mPoiSearch;

	private SelectHousingView mselectHousingView;
	private Housing mHousing;
	private OrderManager mOrderManager;
	private String mExtraCity;
	
	/**
	 * Holds the keyword the user typed. searchHourseByKey sets it, SearchHousingForByCity uses it
	 * in place of its own key, and the listener resets it to null after appending the create-new
	 * row so a later result does not repeat that row.
	 */
	private String mKey;
	// 定义搜索Key来源
	private final static int SEARCH_LAYLNG = 0;
	private final static int SEARCH_CITY_KEY = 1;
	
	public SelectHousePresenter(Context context,SelectHousingView selectHousingView) {
		super(context);
		mKey = "";
		mselectHousingView = selectHousingView;
		mOrderManager = OrderManager.getInstance();
		mHousing = new Housing();
		// 百度地图监听
		initBaiduMap();
	}
	

	private void initBaiduMap() {
		if (mPoiSearch == null) {
			mPoiSearch = PoiSearch.newInstance();
		}
		mPoiSearch.setOnGetPoiSearchResultListener(mPoiListener);
	}

	OnGetPoiSearchResultListener mPoiListener = new OnGetPoiSearchResultListener() {

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {

		}

		@Override
		public void onGetPoiResult(PoiResult result) {
			List<PoiInfo> poiList = result.getAllPoi();
			List<MapInfo> MapInfoList = new ArrayList<MapInfo>();
			// A search error or a null list drops to the final two branches, where a pending mKey
			// still produces a create-new row.
			if (result.error == SearchResult.ERRORNO.NO_ERROR && poiList!=null) {
				if (poiList.size() > 0) {
					// Only the first hit's city decides whether the page is kept. If that city is
					// known and does not contain mExtraCity, every hit is discarded. Example:
					// mExtraCity "A" with a first city "B市" drops the whole page.
					String city = result.getAllPoi().get(0).city;
					if ((!TextUtils.isEmpty(city) && !TextUtils.isEmpty(mExtraCity)
							&& !city.contains(mExtraCity))) {
						// Results from another city are dropped, and only the "create new estate"
						// row, built from mKey, is shown when a keyword was typed.
						MapInfoList.clear();
						if (TextUtils.isEmpty(mKey)) {
							mselectHousingView.hasHouseData(false, null, false);
							return;
						}
						MapInfo mapInfo = new MapInfo();
						mapInfo.setHouseName("没有找到你的小区？");
						mapInfo.setRoadName("创建新的小区："+mKey);
						
						MapInfoList.add(mapInfo);
						
						mKey = null;

						// The third argument to hasHouseData is true in exactly the branches that
						// appended the create-new row.
						mselectHousingView.hasHouseData(true, MapInfoList, true);
					}else{
						MapInfoList.clear();
						for (int i = 0; i < poiList.size(); i++) {
							if (poiList.get(i)!=null) {
								MapInfo mapInfo = new MapInfo();
								mapInfo.setHouseName(poiList.get(i).name);
								mapInfo.setRoadName(poiList.get(i).address);
								if (poiList.get(i).location!=null) {
									mapInfo.setLat(String.valueOf(poiList.get(i).location.latitude));
									mapInfo.setLng(String.valueOf(poiList.get(i).location.longitude));
								}
								// A hit without a city gets a fixed default city name. Other hits
								// have the 市 suffix stripped, the same way the city is normalised
								// for searching.
								if (TextUtils.isEmpty(poiList.get(i).city)) {
									mapInfo.setCity_name("成都");
								}else{
									mapInfo.setCity_name(poiList.get(i).city.replace("市", ""));
								}
								MapInfoList.add(mapInfo);
							}
						}
						if (!TextUtils.isEmpty(mKey)) {
							MapInfo mapInfo = new MapInfo();
							mapInfo.setHouseName("没有找到你的小区？");
							mapInfo.setRoadName("创建新的小区："+mKey);
							
							MapInfoList.add(mapInfo);
							
							mKey = null;
							mselectHousingView.hasHouseData(true, MapInfoList, true);
						}else{
							mselectHousingView.hasHouseData(true, MapInfoList, false);
						}
					}
					
				} else {
					if (!TextUtils.isEmpty(mKey)) {
						MapInfo mapInfo = new MapInfo();
						mapInfo.setHouseName("没有找到当前小区");
						mapInfo.setRoadName("创建新的小区："+mKey);
						
						MapInfoList.add(mapInfo);
						
						mKey = null;
						
						mselectHousingView.hasHouseData(true, MapInfoList, true);
					}else{
						mselectHousingView.hasHouseData(false, null, false);
					}
				}
			} else if (!TextUtils.isEmpty(mKey)) {
				MapInfo mapInfo = new MapInfo();
				mapInfo.setHouseName("没有找到当前小区");
				mapInfo.setRoadName("创建新的小区："+mKey);
				
				MapInfoList.add(mapInfo);
				
				mKey = null;
				
				mselectHousingView.hasHouseData(true, MapInfoList, true);
			}else{
				mselectHousingView.hasHouseData(false, null, false);

			}
		}
	};

	/**
	 * Must run before initSearchNearByHouse, which calls replace on mExtraCity whenever the
	 * located city is non-empty. A null intent leaves mExtraCity unchanged, but the value is still
	 * copied into mHousing.
	 */
	public void handleIntentExtra(Intent intent) {
		if (intent != null) {
			mExtraCity = intent.getStringExtra("city");
		}
		mHousing.setCity_name(mExtraCity);
	}
	@Override
	public void initSearchNearByHouse() {
		String city = ZxsqApplication.getInstance().getLocationCity();
		ZxsqApplication.getInstance().getUserPoint();
		
		// The nearby search runs only when the located city, with 市 removed, lies inside
		// mExtraCity and a user point exists. In every other case a city-wide search for the
		// generic estate keyword is used.
		if (!TextUtils.isEmpty(city)&&mExtraCity.replace("市", "").contains(city.replace("市", ""))) {
			LatLng laylng = ZxsqApplication.getInstance().getUserPoint();
			if (laylng != null) {
				searchHourse(SEARCH_LAYLNG, laylng, null, null);
			} else {
				searchHourse(SEARCH_CITY_KEY, null, "小区", mExtraCity);
			}
		}else{
			searchHourse(SEARCH_CITY_KEY, null, "小区",mExtraCity);
		}

	}

	private void searchNearHourseByLatLng(LatLng latLng) {
		if (latLng != null) {
			// Looks for estates within 5000 metres, returning only the first page of up to 50
			// hits.
			mPoiSearch.searchNearby(new PoiNearbySearchOption()
					.keyword("小区")
					.location(latLng)
					.radius(5000)
					.pageNum(0)
					.pageCapacity(50)
					);
		}
	}

	private void SearchHousingForByCity(String city, String key) {

		// Both key and city must be non-empty, otherwise nothing is sent and the listener never
		// fires. When mKey is set it replaces key as the search word, so the key plus suffix
		// passed by searchHourseByKey only serves this emptiness check.
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(city)) {
			if (TextUtils.isEmpty(mKey)) {
				mPoiSearch.searchInCity((new PoiCitySearchOption())
						.city(city.replace("市", ""))
						.keyword(key)
						.pageCapacity(50));
			} else {
				mPoiSearch.searchInCity((new PoiCitySearchOption())
						.city(city.replace("市", ""))
						.keyword(mKey)
						.pageCapacity(50));
			}
		}
	}

	public void searchHourse(int searchType, LatLng latLng, String key, String city) {
		switch (searchType) {
		case SEARCH_LAYLNG:
			// 定位时间搜索
			searchNearHourseByLatLng(latLng);
			break;
		case SEARCH_CITY_KEY:
			// 城市搜索
			SearchHousingForByCity(city, key);
			break;
		default:
			break;
	
		}
	}


	@Override
	public void searchHourseByKey(String key) {
		LatLng laylng = ZxsqApplication.getInstance().getUserPoint();
		// An empty key reruns the default search, nearby if a location is known and city-wide
		// otherwise. It leaves mKey untouched, so a keyword the listener has not yet used would
		// still steer a city search.
		if (TextUtils.isEmpty(key.toString())) {
			if (laylng != null) {
				searchHourse(SEARCH_LAYLNG, laylng, null, null);
			} else {
				searchHourse(SEARCH_CITY_KEY, null, "小区", mExtraCity);
			}

		} else {
			// mKey is set before the search so the listener can build the create-new row from the
			// raw keyword.
			mKey = key;
			searchHourse(SEARCH_CITY_KEY, null, key+"小区", mExtraCity);
		}
	}


	public Housing getmHousing() {
		return mHousing;
	}


	public String getmExtraCity() {
		return mExtraCity;
	}


	public void setmExtraCity(String mExtraCity) {
		this.mExtraCity = mExtraCity;
	}
}
