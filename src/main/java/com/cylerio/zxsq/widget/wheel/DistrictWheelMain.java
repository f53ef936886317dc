/*
 * Drives up to three linked wheel pickers (province, city, district) over the area tree that the
 * application instance holds, fetched once in the constructor. init() fills all wheels from the
 * first branch of the tree and adds listeners, so changing the province wheel rebuilds the city
 * and district adapters, and changing the city wheel rebuilds the district adapter. The getters
 * read from whichever adapter was built last, so their text and ids follow the latest rebuild.
 * Call init() or setCreartHouseAllAdapter before any setter or getter, because only those two look
 * up the wheel views.
 */
package com.cylerio.zxsq.widget.wheel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.area.Area;
import com.cylerio.zxsq.http.bean.area.AreaItem;
import com.cylerio.zxsq.http.bean.area.DistrictArea;
import com.cylerio.zxsq.widget.wheel.adapter.CityWheelAdapter;
import com.cylerio.zxsq.widget.wheel.adapter.DistrictWheelAdapter;
import com.cylerio.zxsq.widget.wheel.adapter.ProWheelAdapter;

import java.util.List;

public class DistrictWheelMain {
	public static final String TYPE_PRO = "type_pro";
	public static final String TYPE_PRO_CITY_DISTRICT = "type_pro_city_district";
	public static final String TYPE_PRO_CITY = "type_pro_city";
	/**
	 * Only TYPE_PRO_CITY_DISTRICT shows the district wheel in init(), so TYPE_PRO acts like the
	 * default here. Call setModule before init() for it to take effect.
	 */
	private String mType = TYPE_PRO_CITY;
	private View view;
	private WheelVerticalView wvPro;
	private WheelVerticalView wvCity;
	private WheelVerticalView wvDistrict;
	private ImageView ivVerticalLineSecond;
	private CityWheelAdapter<AreaItem> cityAdapter;
	private DistrictWheelAdapter<Area> disAdapter;
	private List<DistrictArea> mDistrictAreaList;
	ProWheelAdapter<DistrictArea> proAdapter;
	private Context mContext;

	public DistrictWheelMain(Context context, View view) {
		this.mContext = context;
		this.view = view;
		// init() reads get(0) from this list, so it must hold at least one province before init()
		// runs.
		mDistrictAreaList = ZxsqApplication.getInstance().getmDistrictAreaList();
		setView(view);
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setModule(String type) {
		this.mType = type;
	}

	/**
	 * Each call adds another set of listeners to the same wheels, so call it once per view.
	 */
	public void init() {
		wvPro = (WheelVerticalView) view.findViewById(R.id.one);
		proAdapter = new ProWheelAdapter<DistrictArea>(mContext, mDistrictAreaList);
		proAdapter.setItemResource(R.layout.zxbd_wheel_item);
		proAdapter.setItemTextResource(R.id.name);
		wvPro.setViewAdapter(proAdapter);
		wvPro.setCyclic(false);
		wvPro.setCurrentItem(0);
		wvPro.setVisibleItems(5);

		// The city wheel starts with the first province's cities, which matches the province wheel
		// at position 0.
		cityAdapter = new CityWheelAdapter<AreaItem>(mContext, mDistrictAreaList.get(0).getSecond());
		cityAdapter.setItemResource(R.layout.zxbd_wheel_item);
		cityAdapter.setItemTextResource(R.id.name);
		wvCity = (WheelVerticalView) view.findViewById(R.id.two);
		wvCity.setViewAdapter(cityAdapter);
		wvCity.setCyclic(false);
		wvCity.setCurrentItem(0);
		wvCity.setVisibleItems(5);

		wvDistrict = (WheelVerticalView) view.findViewById(R.id.three);
		ivVerticalLineSecond = (ImageView) view.findViewById(R.id.iv_vertical_line_second);
		if (!TextUtils.isEmpty(mType) && mType.equals(TYPE_PRO_CITY_DISTRICT)) {
			wvDistrict.setVisibility(View.VISIBLE);
			ivVerticalLineSecond.setVisibility(View.VISIBLE);
			disAdapter = new DistrictWheelAdapter<Area>(mContext, mDistrictAreaList.get(0).getSecond().get(0)
					.getThree());
			disAdapter.setItemResource(R.layout.zxbd_wheel_item);
			disAdapter.setItemTextResource(R.id.name);
			wvDistrict.setViewAdapter(disAdapter);
			wvDistrict.setCyclic(false);
			wvDistrict.setCurrentItem(0);
			wvDistrict.setVisibleItems(5);
			// This replaces the adapter built just above with one rebuilt from the tree for
			// province 0 and city 0.
			updateDistrict(wvDistrict, 0);
		} else {
			wvDistrict.setVisibility(View.GONE);
			ivVerticalLineSecond.setVisibility(View.GONE);
		}
		// Cities are rebuilt first and reset to 0, so the district rebuild that follows uses city
		// 0 of the newly selected province.
		OnWheelChangedListener proWheelListener = new OnWheelChangedListener() {

			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				updateCities(wvCity, newValue);
				updateDistrict(wvDistrict, 0);
			}
		};
		OnWheelScrollListener proScrollingListener = new OnWheelScrollListener() {
			public void onScrollingStarted(AbstractWheel wheel) {
				scrolling = true;
			}

			// Repeats the rebuild with the province wheel's final position after a scroll ends.
			public void onScrollingFinished(AbstractWheel wheel) {
				scrolling = false;
				updateCities(wvCity, wvPro.getCurrentItem());
				updateDistrict(wvDistrict, 0);

			}
		};

		OnWheelChangedListener cityWheelListener_month = new OnWheelChangedListener() {

			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				updateDistrict(wvDistrict, newValue);
			}
		};

		OnWheelScrollListener cityScrollingListener = new OnWheelScrollListener() {
			public void onScrollingStarted(AbstractWheel wheel) {
				scrolling = true;
			}

			public void onScrollingFinished(AbstractWheel wheel) {
				scrolling = false;
				updateDistrict(wvDistrict, wvCity.getCurrentItem());

			}
		};
		wvPro.addChangingListener(proWheelListener);
		wvPro.addScrollingListener(proScrollingListener);
		wvCity.addChangingListener(cityWheelListener_month);
		wvCity.addScrollingListener(cityScrollingListener);

	}

	/**
	 * Works like init() but uses adapters the caller supplies, adds no listeners and leaves
	 * visibility unchanged.
	 */
	public void setCreartHouseAllAdapter(ProWheelAdapter<DistrictArea> proAdapter,
			CityWheelAdapter<AreaItem> cityAdapter, DistrictWheelAdapter<Area> disAdapter) {
		wvPro = (WheelVerticalView) view.findViewById(R.id.one);
		proAdapter.setItemResource(R.layout.zxbd_wheel_item);
		proAdapter.setItemTextResource(R.id.name);
		wvPro.setViewAdapter(proAdapter);
		wvPro.setCyclic(false);
		wvPro.setCurrentItem(0);
		wvPro.setVisibleItems(5);

		cityAdapter.setItemResource(R.layout.zxbd_wheel_item);
		cityAdapter.setItemTextResource(R.id.name);
		wvCity = (WheelVerticalView) view.findViewById(R.id.two);
		wvCity.setViewAdapter(cityAdapter);
		wvCity.setCyclic(false);
		wvCity.setCurrentItem(0);
		wvCity.setVisibleItems(5);

		disAdapter.setItemResource(R.layout.zxbd_wheel_item);
		disAdapter.setItemTextResource(R.id.name);

		wvDistrict = (WheelVerticalView) view.findViewById(R.id.three);
		wvDistrict.setViewAdapter(disAdapter);
		wvDistrict.setCyclic(false);
		wvDistrict.setCurrentItem(0);
		wvDistrict.setVisibleItems(5);
		// This puts a district adapter built from the tree onto the wheel. The caller's adapter is
		// set again below and stored, so the caller's data is what stays shown.
		updateDistrict(wvDistrict, 0);

		wvPro.setViewAdapter(proAdapter);
		wvCity.setViewAdapter(cityAdapter);
		wvDistrict.setViewAdapter(disAdapter);

		this.proAdapter = proAdapter;
		this.disAdapter = disAdapter;
		this.cityAdapter = cityAdapter;
	}

	/**
	 * newValue is a city index within the province now on the province wheel. For province 2 and
	 * city 3 the list comes from get(2).getSecond().get(3).getThree(). An index past the end makes
	 * List.get throw. The wheel then goes back to its first district.
	 */
	protected void updateDistrict(AbstractWheel district, int newValue) {
		disAdapter = new DistrictWheelAdapter<Area>(mContext, mDistrictAreaList.get(wvPro.getCurrentItem()).getSecond()
				.get(newValue).getThree());
		disAdapter.setItemResource(R.layout.zxbd_wheel_item);
		disAdapter.setItemTextResource(R.id.name);
		district.setViewAdapter(disAdapter);
		district.setCurrentItem(0);

	}

	private boolean scrolling = false;

	/**
	 * Rebuilds the city wheel from the province at index and resets it to its first city. It does
	 * not touch the district wheel.
	 */
	private void updateCities(AbstractWheel city, int index) {
		cityAdapter = new CityWheelAdapter<AreaItem>(mContext, mDistrictAreaList.get(index).getSecond());
		cityAdapter.setItemResource(R.layout.zxbd_wheel_item);
		cityAdapter.setItemTextResource(R.id.name);
		city.setViewAdapter(cityAdapter);
		city.setCurrentItem(0);
	}

	public void setDistrictGone() {
		wvDistrict.setVisibility(View.GONE);
	}

	/**
	 * pos is an index into the province list. It should stay in range, because the rebuild methods
	 * index the tree with the wheel's position.
	 */
	public void setProCurPos(int pos) {
		wvPro.setCurrentItem(pos);
	}

	public void setCityCurPos(int pos) {
		wvCity.setCurrentItem(pos);
	}

	/**
	 * Uses the adapter field rather than the wheel, so the text matches the last rebuilt adapter.
	 */
	public String getPro() {
		return (String) proAdapter.getItemText(wvPro.getCurrentItem());

	}

	public String getCity() {
		return (String) cityAdapter.getItemText(wvCity.getCurrentItem());
	}

	public String getDistrict() {
		return (String) disAdapter.getItemText(wvDistrict.getCurrentItem());
	}

	/**
	 * Returns the same value as getDistrict().
	 */
	public String getDistrictByCreateHouse() {
		return (String) disAdapter.getItemText(wvDistrict.getCurrentItem());
	}

	public String getCityByCreateHouse() {
		return (String) cityAdapter.getItemText(wvCity.getCurrentItem());
	}

	/**
	 * Reads the area id from the current adapter rather than the display text.
	 */
	public String getCityAreaId() {
		return (String) cityAdapter.getItemAreaId(wvCity.getCurrentItem());
	}

	public String getDistrictAreaId() {
		return (String) disAdapter.getItemAreaId(wvDistrict.getCurrentItem());
	}

}
