/*
 * Lets the user fill in a new residential compound's name, region and detailed address, saves it
 * on the server and returns it to the caller. The Housing object passed in the intent is edited in
 * place and must be present, since the view setup and the region picker both read it. The region
 * picker fills mCity, mDistr and mAreaId; the done button validates the three inputs and geocodes
 * city plus district with Baidu's GeoCoder. The geocode callback writes the inputs and coordinates
 * into mHouse before AddHousingTask sends them, and on success mHouse goes back to the caller with
 * RESULT_OK.
 */
package com.cylerio.zxsq.ui.activity.norder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.area.Area;
import com.cylerio.zxsq.http.bean.area.AreaItem;
import com.cylerio.zxsq.http.bean.area.DistrictArea;
import com.cylerio.zxsq.http.bean.area.ProvinceCityArea;
import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.http.task.norder.AddHousingTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.pay.IFeeDetailPre;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.wheel.DistrictWheelMain;
import com.cylerio.zxsq.widget.wheel.adapter.CityWheelAdapter;
import com.cylerio.zxsq.widget.wheel.adapter.DistrictWheelAdapter;
import com.cylerio.zxsq.widget.wheel.adapter.ProWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreatHouseActivity extends CopyOfBaseActivity {
	private Housing mHouse;
	private TextView mEtHouseName;
	private TextView mTvHousePlace;
	private DistrictWheelMain mDistrictWheel;
	/**
	 * mCity, mDistr and mAreaId are set only when the picker is confirmed; they feed the geocode
	 * query and the saved house, and stay null until then.
	 */
	private String mCity;
	private String mDistr;
	private TextView mEtHouseAddr;
	/** 百度地址搜索对象 */
	private GeoCoder mGeoCoder;
	private TextView mTvAlreadyPay;
	private RelativeLayout mRlAlreadyPay;
	private View mVLine;
	private IFeeDetailPre mFeeDetailPresenter;
	private DataLoadingLayout mDataLoadingLayout;
	private String mOrderId;
	private String mFinanceId;
	private String mPayStage;
	private String mPro;
	private String mAreaId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The geocoder is created once per activity and its listener is registered before any
		// geocode can be requested.
		initGeocoder();
	}

	@Override
	protected void onDestroy() {
		// Destroying the geocoder before super.onDestroy releases the search instance; nulling the
		// field makes a repeat call do nothing.
		if (mGeoCoder != null) {
			mGeoCoder.destroy();
			mGeoCoder = null;
		}
		super.onDestroy();
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		if (intent != null) {
			// The "housing" extra becomes the object that prefills the name, supplies the city for
			// the picker, and is later filled in and returned.
			mHouse = (Housing) intent.getSerializableExtra("housing");
		}
	}

	@Override
	public void initialActionBar() {
		CommonActionBar mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle("创建小区");
		mCommonActionBar.setRightTxtBtn(R.string.txt_over,
				new MyOnClickListener(ClassName, "createHouse") {
					@Override
					public void myOnClick(View v) {
						// Geocoding starts only once all three fields pass validation; the query
						// uses the picked city and district, not the typed street address, and the
						// save continues in the geocode listener.
						if (setClickAble()) {
							showWaitDialog("请稍等...");
							mGeoCoder.geocode((new GeoCodeOption())
									.city(mCity).address(mDistr));
						}
					}
				});
		mCommonActionBar.setLeftImgBtn(R.drawable.back,
				new MyOnClickListener(ClassName, "cancle") {
					@Override
					public void myOnClick(View v) {
						finish();
					}
				});

	}

	@Override
	public void initialView() {
		// Both views are cast to EditText here though the fields are typed TextView, so the layout
		// must hold EditText widgets under these ids.
		mEtHouseName = (EditText) findViewById(R.id.et_house_name);
		mTvHousePlace = (TextView) findViewById(R.id.tv_house_place);
		mEtHouseAddr = (EditText) findViewById(R.id.et_house_addr);
		mTvHousePlace.setOnClickListener(new MyOnClickListener(ClassName,
				"selectHouse") {
			@Override
			public void myOnClick(View v) {
				showMomentDialog();
			}
		});
		// Prefills the name from the passed-in house when it has one.
		if (!TextUtils.isEmpty(mHouse.getName())) {
			mEtHouseName.setText(mHouse.getName());
		}
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_creat_house;
	}

	@SuppressWarnings({ "deprecation" })
	private void showMomentDialog() {
		// Each tap inflates a fresh picker view and creates a new DistrictWheelMain and Dialog, so
		// the wheel does not keep an earlier selection.
		View pickerview = LayoutInflater.from(this).inflate(
				R.layout.district_wheel, null, false);
		mDistrictWheel = new DistrictWheelMain(this, pickerview);
		mDistrictWheel.setModule("type_pro_city_district");
		// The house's city is looked up at level "2" and resolved to province and city names, each
		// becoming the only entry of its wheel; the third wheel lists the level "3" areas returned
		// for that id, with their names and ids.
		String areaId = LocationUtil.getAreaIdByCityAndLevel(
				mHouse.getCity_name(), "2");
		String[] proCity = null;
		if (!TextUtils.isEmpty(areaId)) {
			proCity = LocationUtil.getProAndCityByAreaId(areaId);// 根据区域id拿到省市名称
		}
		// If no area id or names are found, no adapters are set on the wheel and the dialog still
		// opens.
		if (proCity != null && proCity.length > 0) {
			List<DistrictArea> proList = new ArrayList<DistrictArea>();
			DistrictArea proArea = new DistrictArea();
			proArea.setArea_name(proCity[0]);
			proList.add(proArea);
			ProWheelAdapter<DistrictArea> proAdapter = new ProWheelAdapter<DistrictArea>(
					this, proList);
			List<AreaItem> cityList = new ArrayList<AreaItem>();
			AreaItem cityArea = new AreaItem();
			cityArea.setArea_name(proCity[1]);
			cityList.add(cityArea);
			CityWheelAdapter<AreaItem> cityAdapter = new CityWheelAdapter<AreaItem>(
					this, cityList);

			List<com.cylerio.zxsq.http.bean.area.Area> areaList = new ArrayList<com.cylerio.zxsq.http.bean.area.Area>();
			List<ProvinceCityArea> pcs = LocationUtil.getAreaListByAreaIdAndLevel(
					areaId, "3");
			for (ProvinceCityArea pca :pcs) {
				com.cylerio.zxsq.http.bean.area.Area area = new com.cylerio.zxsq.http.bean.area.Area();
				area.setArea_name(pca.getArea_name());
				area.setArea_id(pca.getArea_id());
				areaList.add(area);
			}

			DistrictWheelAdapter<com.cylerio.zxsq.http.bean.area.Area> disAdapter = new DistrictWheelAdapter<com.cylerio.zxsq.http.bean.area.Area>(
					this, areaList);
			mDistrictWheel.setCreartHouseAllAdapter(proAdapter, cityAdapter,
					disAdapter);
		}

		final Dialog dialog = new Dialog(this, R.style.DialogBottomPop);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The dialog spans the full screen width and sits at the bottom with its height following
		// the picker.
		lp.width = UiUtil.getScreenWidth(CreatHouseActivity.this);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(lp);
		dialog.setContentView(pickerview);
		dialog.show();
		dialog.setContentView(pickerview);
		pickerview.findViewById(R.id.btn_cancel).setOnClickListener(
				new MyOnClickListener(ClassName, "pickCancle") {
					@Override
					public void myOnClick(View v) {
						dialog.cancel();
					}
				});
		pickerview.findViewById(R.id.btn_ensure).setOnClickListener(
				new MyOnClickListener(ClassName, "pickEnsure") {
					@Override
					public void myOnClick(View v) {
						// Confirming copies the picked city, district and district area id into
						// fields and shows them as "city district", e.g. city "A" and district "B"
						// give "A B"; cancelling leaves the previous values.
						mCity = mDistrictWheel.getCityByCreateHouse();
						mDistr = mDistrictWheel.getDistrictByCreateHouse();
						mAreaId = mDistrictWheel.getDistrictAreaId();
						
						LogUtil.e("mAreaId:"+mAreaId);
						mTvHousePlace.setText(mCity + " " + mDistr);
						dialog.cancel();
					}
				});
	}

	private boolean setClickAble() {
		boolean isClickAble = false;
		// Checks run in order and only the first empty field is reported; true is returned only
		// when name, region text and address are all non-empty.
		if (TextUtils.isEmpty(mEtHouseName.getText().toString())) {
			showToastMsg("请填写名称");
		} else if (TextUtils.isEmpty(mTvHousePlace.getText().toString())) {
			showToastMsg("请选择地区");
		} else if (TextUtils.isEmpty(mEtHouseAddr.getText().toString())) {
			showToastMsg("请填写详细地址");
		} else {
			isClickAble = true;
		}
		return isClickAble;
	}

	// 初始化Geocoder搜索实例
	private void initGeocoder() {
		// 初始化搜索模块，注册事件监听
		mGeoCoder = GeoCoder.newInstance();
		// Results arrive in MyOnGetGeoCoderResultListener, which carries on the save after the
		// geocode started from the done button.
		mGeoCoder.setOnGetGeoCodeResultListener(new MyOnGetGeoCoderResultListener());
	}

	/**
	 * 地理编码监听器
	 */
	public class MyOnGetGeoCoderResultListener implements
			OnGetGeoCoderResultListener {
		/**
		 * Hides the wait dialog shown before geocoding, writes the form values into mHouse, and
		 * picks coordinates in order: the geocoded location, else the user's stored point, else
		 * "0.0" for both.
		 */
		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
			// 关闭等待对话框
			hideWaitDialog();
			mHouse.setName(mEtHouseName.getText().toString());
			mHouse.setDistrict(mDistr);
			mHouse.setCity_name(mCity);
			// The typed address is the one saved and returned.
			mHouse.setAddr(mEtHouseAddr.getText().toString());

			// Coordinates are stored as strings by appending "", e.g. latitude 31.23 becomes
			// "31.23".
			if (result.getLocation() == null) {
				if (ZxsqApplication.getInstance().getUserPoint() != null) {
					mHouse.setLat(ZxsqApplication.getInstance().getUserPoint().latitude + "");
					mHouse.setLon(ZxsqApplication.getInstance().getUserPoint().longitude + "");
				} else {
					mHouse.setLat("0.0");
					mHouse.setLon("0.0");
				}
			} else {
				mHouse.setLat(result.getLocation().latitude + "");
				mHouse.setLon(result.getLocation().longitude + "");
			}

			// Values are read back from mHouse, so the request carries the same data the caller
			// will receive.
			httSaveHouse(mHouse.getLat(), mHouse.getLon(),
					mHouse.getName(), mHouse.getAddr(), mAreaId);
		}

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		}
	}

	/**
	 * 添加小区
	 */
	private void httSaveHouse(String lat, String lng, String name,
			String address, String areaId) {
		// The site id comes from LocationUtil.getSiteInfoByUsedCityHaveDefault, and the district
		// area id chosen in the picker is sent alongside the house fields.
		AddHousingTask mAddHousingTask = new AddHousingTask(this,
				LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id(),
				lat, lng, name, address, areaId);
		mAddHousingTask
				.setCallBack(new AbstractResponseHandler<String>() {
					@Override
					public void onSuccess(String result) {
						// The server's string result is not used; the locally built mHouse is
						// returned to the caller with RESULT_OK.
						Bundle bd = new Bundle();
						bd.putSerializable("housing", mHouse);
						ActivityUtil.backWithResult(
								CreatHouseActivity.this, RESULT_OK, bd);
					}

					@Override
					public void onFailure(int code, String error) {
						// On failure the error is toasted and the activity stays open, so the done
						// button can be pressed again.
						showToastMsg(error);
					}

					@Override
					public void onStart() {
						super.onStart();
						// A second wait dialog covers the save request, since the geocode callback
						// already hid the first one.
						showWaitDialog("请稍后...");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						hideWaitDialog();
					}
				});
		mAddHousingTask.send();
	}
}
