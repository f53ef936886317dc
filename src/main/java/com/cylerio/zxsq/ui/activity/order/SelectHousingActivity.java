/*
 * Activity that lets the user pick a housing entry from a searchable list and returns it to the
 * caller. SelectHousePresenter reads the intent, runs the nearby and keyword searches, and pushes
 * results back through hasHouseData. A tapped row becomes a Housing that is returned as RESULT_OK
 * and also posted on EventBus. When the adapter's key flag is set, the last row instead opens
 * CreatHouseActivity, whose returned Housing takes the same path. mapList is shared between list
 * refreshes and the asynchronous neighbour-count replies, which write counts into entries 0 and 1.
 */
package com.cylerio.zxsq.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.http.bean.order.MapInfo;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.nearby.NearbyNeighbourTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.norder.CreatHouseActivity;
import com.cylerio.zxsq.ui.adapter.SelectHoseAdapter;
import com.cylerio.zxsq.ui.presenter.order.impl.SelectHousePresenter;
import com.cylerio.zxsq.ui.view.order.SelectHousingView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SelectHousingActivity extends CopyOfBaseActivity implements
		SelectHousingView {
	private RelativeLayout mRlSolution;
	private ListView mListView;
	private SelectHoseAdapter mHouseInfoAdapter;
	/**
	 * Backing list handed to the adapter; hasHouseData clears and refills it, and neighbour-count
	 * replies read it by index 0 or 1.
	 */
	private List<MapInfo> mapList = new ArrayList<MapInfo>();
	private EditText mEtSearch;
	private TextView mTvCity;
	private Button mBtnCancel;
	private String mCity;
	private Button mBtnEnsure;
	private ImageView mIvClean;
	private DataLoadingLayout mDataLoadingLayout;
	public static final String PARAM_HOUSING = "housing";

	private CommonActionBar mCommonActionBar;
	private SelectHousePresenter mSelectHousePresenter;
	private SelectHousingView mSelectHousingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is built and reads the intent before views exist, while the initial search
		// starts only after initViews so the adapter and list are ready when results arrive
		// through hasHouseData.
		mSelectHousePresenter = new SelectHousePresenter(this, this);
		mSelectHousePresenter.handleIntentExtra(getIntent());
		initActionBar();
		initViews();
		mSelectHousePresenter.initSearchNearByHouse();
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_select_housing;
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		// A null intent leaves mCity unchanged; initViews hides the city label when mCity has no
		// text.
		if (intent != null) {
			mCity = intent.getStringExtra("city");
		}
	}

	private void initActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle(R.string.txt_title_choise_house);

		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
				new MyOnClickListener(ClassName, "goBack") {
					@Override
					public void myOnClick(View v) {
						finish();
					}
				});
	}

	private void initViews() {

		mHouseInfoAdapter = new SelectHoseAdapter(this);
		mTvCity = (TextView) findViewById(R.id.tv_city);
		mRlSolution = (RelativeLayout) findViewById(R.id.rl_solution);
		mBtnEnsure = (Button) findViewById(R.id.btn_ensure);
		mIvClean = (ImageView) findViewById(R.id.iv_clean);
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
		mListView = (ListView) findViewById(R.id.lv_solution);
		mEtSearch = (EditText) findViewById(R.id.et_housing_name);
		mBtnCancel = (Button) findViewById(R.id.btn_search_cancel); // 取消按钮
		mListView.setAdapter(mHouseInfoAdapter);

		if (TextUtils.isEmpty(mCity)) {
			mTvCity.setVisibility(View.GONE);
		} else {
			mTvCity.setText(mCity);
			mTvCity.setVisibility(View.VISIBLE);
		}

		mListView.setOnItemClickListener(new MyOnItemClickListener(ClassName,
				"itemClick") {
			@Override
			public void myOnItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mHouseInfoAdapter.notifyDataSetChanged();
				hideSoftInput();
				// With the key flag set, the final position is the create-housing row, e.g. with
				// count 5 only position 4 opens CreatHouseActivity (request code 300), seeded with
				// the typed text and the presenter's city; its result returns through
				// onActivityResult.
				if (mHouseInfoAdapter.getKey()
						&& position == (mHouseInfoAdapter.getCount() - 1)) {
					// 最后一行：创建小区
					Bundle bd = new Bundle();
					Housing housing = new Housing();
					housing.setName(mEtSearch.getText().toString());
					housing.setCity_name(mSelectHousePresenter.getmExtraCity());
					bd.putSerializable(PARAM_HOUSING, housing);
					ActivityUtil.next(SelectHousingActivity.this,
							CreatHouseActivity.class, bd, 300, false);
				} else {
					// Reuses the presenter's Housing instance and fills it from the tapped
					// MapInfo; road name goes into both district and addr.
					Housing housing = mSelectHousePresenter.getmHousing();
					housing.setName(((MapInfo) mHouseInfoAdapter.getItem(position))
							.getHouseName());
					housing.setDistrict(((MapInfo) mHouseInfoAdapter
							.getItem(position)).getRoadName());
					housing.setLat(((MapInfo) mHouseInfoAdapter.getItem(position))
							.getLat());
					housing.setLon(((MapInfo) mHouseInfoAdapter.getItem(position))
							.getLng());
					housing.setAddr(((MapInfo) mHouseInfoAdapter.getItem(position))
							.getRoadName());
					SelectHousingActivity.this.backPreActivity(housing);
					EventBus.getDefault().post(housing);
				}
			}
		});

		// 监听输入框
		mEtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every edit reruns the keyword search, including an empty key after clearing.
				mSelectHousePresenter.searchHourseByKey(s.toString());

				if (TextUtils.isEmpty(s.toString())) {
					mIvClean.setVisibility(View.GONE);
				} else {
					mIvClean.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 点击清空
		mIvClean.setOnClickListener(new MyOnClickListener(ClassName, "clean") {
			@Override
			public void myOnClick(View v) {
				// Setting empty text fires onTextChanged, so this also reruns the search with an
				// empty key and hides the clean icon.
				mEtSearch.setText("");
			}
		});

		// 取消
		mBtnCancel.setOnClickListener(new MyOnClickListener(ClassName, "cancle") {
			@Override
			public void myOnClick(View v) {
				finish();
			}
		});
		
		mEtSearch.requestFocus();
	}

	@Override
	public void hasHouseData(boolean visible, List<MapInfo> list, boolean hasKey) {
		LogUtil.e("visible:" + visible);
		if (visible) {
			// Results are copied into mapList instead of keeping the caller's list, so later
			// neighbour-count replies index the activity's own list.
			mapList.clear();
			mapList.addAll(list);
			mHouseInfoAdapter.setList(mapList);
			mListView.setVisibility(View.VISIBLE);
			if (hasKey) {
				mHouseInfoAdapter.setKey(true);
			} else {
				mHouseInfoAdapter.setKey(false);
			}
			// Each refresh starts new count requests for the first two entries of the refreshed
			// list.
			getNeighborCount(mapList);
		} else {
			mListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void backPreActivity(Housing housing) {
		Bundle bd = new Bundle();
		// Removes the "[当前]" marker from the name, so "X[当前]" becomes "X"; the passed Housing is
		// changed in place, so the object callers post on EventBus afterwards carries the cleaned
		// name too.
		housing.setName(housing.getName().replace("[当前]", ""));
		bd.putSerializable(PARAM_HOUSING, housing);
		ActivityUtil.backWithResult(this, RESULT_OK, bd);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results carrying a Housing under PARAM_HOUSING are forwarded; requestCode and
		// resultCode are not checked.
		if (data != null && data.getSerializableExtra(PARAM_HOUSING) != null) {
			Housing mHouse = (Housing) data
					.getSerializableExtra(PARAM_HOUSING);
			backPreActivity(mHouse);
			EventBus.getDefault().post(mHouse);
		}
	}

	/**
	 * 查询列表前两个小区的附近邻居数量
	 */
	public void getNeighborCount(List<MapInfo> list) {
		// Only positions 0 and 1 are queried, each on its own; an entry is skipped if road name,
		// house name, lat or lng is empty, and a one-item list queries only index 0.
		if (list != null && list.size() > 0) {
			MapInfo nearbySearchHouse = list.get(0);
			String address = nearbySearchHouse.getRoadName();
			String houseName = nearbySearchHouse.getHouseName();
			String lat = nearbySearchHouse.getLat();
			String lng = nearbySearchHouse.getLng();
			if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(houseName)
					&& !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
				httpGetNeighborCount(address, houseName, lat, lng, 0);
			}
		}
		if (list != null && list.size() > 1) {
			MapInfo nearbySearchHouse = list.get(1);
			String address = nearbySearchHouse.getRoadName();
			String houseName = nearbySearchHouse.getHouseName();
			String lat = nearbySearchHouse.getLat();
			String lng = nearbySearchHouse.getLng();
			if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(houseName)
					&& !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
				httpGetNeighborCount(address, houseName, lat, lng, 1);
			}
		}
	}

	private void httpGetNeighborCount(String address, final String houseName,
			final String lat, final String lng, final int order) {
		// Site id comes from the currently used city, falling back to the 成都 site when none is
		// found.
		SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCity();
		if (siteInfo == null) {
			siteInfo = LocationUtil.getSiteInfoByCity("成都");
		}
		String siteId = siteInfo.getSite_id();
		// order carries the list index back to the reply so the count is written to the same
		// position it was requested for.
		NearbyNeighbourTask task = new NearbyNeighbourTask(this, siteId, lat,
				lng, houseName, address);
		task.setCallBack(new AbstractHttpResponseHandler<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject json = new JSONObject(result);
					// optString yields an empty string when "count" is missing, which makes
					// parseInt throw; that, like malformed JSON, is caught and reported through
					// MonitorUtil.
					String count = json.optString("count");
					int num = Integer.parseInt(count);
					// Zero or negative counts leave the list untouched.
					if (num > 0) {
						// The reply can arrive after hasHouseData has cleared and refilled
						// mapList, so the index is checked against the current size and the entry
						// there must still be the queried housing before the count is written.
						if (mapList != null && mapList.size() > order) {
							MapInfo house = mapList.get(order);
							if (houseName.equals(house.getHouseName())
									&& lat.equals(house.getLat())
									&& lng.equals(house.getLng())) {
								house.setCount(String.valueOf(num));
							}
						}
						// The adapter is refreshed whenever the count is positive, even if the
						// entry no longer matched and nothing was written.
						mHouseInfoAdapter.setList(mapList);
					}
				} catch (Exception e) {
					MonitorUtil.monitor(ClassName, "5", ClassName
							+ "json格式转换错误");
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
			}
		});
		// The request runs asynchronously; the reply arrives in the callback set above.
		task.send();
	}

}
