/*
 * Shows a foreman's schedule for an order's main materials as one or more month calendars, and
 * lets the user accept, reject or confirm arrival dates. The intent extra "order_main_material"
 * picks one of three modes: "main_material_date_affirm" loads changed schedules,
 * "main_material_arrive_affirm" loads pending arrival requests, and any other value, or none,
 * loads the full schedule. The presenter calls back into the get…Success methods, which store the
 * list and draw its first entry; the title popup redraws another entry from the same list. Tapping
 * a calendar day in the full-schedule mode opens a dialog that posts an arrival date, and each
 * successful submit broadcasts an order-detail refresh and closes the screen.
 */
package com.cylerio.zxsq.ui.activity.engin.arrange;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dnsconfig.DnsConfig;
import com.cylerio.zxsq.http.bean.engin.arrange.ColorAndTextInfo;
import com.cylerio.zxsq.http.bean.engin.arrange.MArrange;
import com.cylerio.zxsq.http.bean.engin.arrange.MStayAudit;
import com.cylerio.zxsq.http.bean.engin.arrange.MainMaterial;
import com.cylerio.zxsq.http.bean.engin.arrange.MainMaterialArrange;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.engin.arrange.MainMaterialAdapter;
import com.cylerio.zxsq.ui.presenter.engin.arrange.IMainMatetialPre;
import com.cylerio.zxsq.ui.presenter.engin.arrange.impl.MainMatetialPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.arrange.IMainMaterialArrangeDateView;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.calendar.CalendarView;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMaterialArrangeDateActivity extends CopyOfBaseActivity
		implements IMainMaterialArrangeDateView {

	/**
	 * Shared "yyyy-MM-dd" formatter, created lazily by the show… methods before any calendar is
	 * built; the day-tap listeners also use it to format the tapped date.
	 */
	private SimpleDateFormat format;
	/**
	 * Replaced on each showArriveAffirmDialog call; its button handlers dismiss whatever instance
	 * this field holds.
	 */
	private CommonAlertDialog mCommonAlertDialog;
	/**
	 * Raw foreman name from the intent; only its first character is displayed, through
	 * mForemanFirstName.
	 */
	private String mForemanName;
	// 日历
	private CalendarView calendarView;
	private CommonActionBar mCommonActionBar;
	/**
	 * Entry most recently drawn by showSingleAllMetial or showSingleEditMetial; setListener and
	 * the arrival dialog read its confirmation flag and mid, so a day tap must come after one of
	 * those has run.
	 */
	private MArrange mCurrentMainMaterial;

	private LinearLayout mLlButtom;
	/**
	 * Created in initialPresenter; the button and dialog handlers null-check it because the
	 * buttons exist before it is set.
	 */
	private IMainMatetialPre mMainMatetialPresenter;
	// 订单id
	private String mOrderId;

	/**
	 * Holds the calendar pages; each show method clears it before adding its own pages, so only
	 * one material is on screen at a time.
	 */
	private LinearLayout mLlCalendarContainer;
	// 工长名字的首字
	private char mForemanFirstName;
	// 编辑主材显示的时间
	private String mEditAddtime;
	// 全部主材的信息
	private List<MArrange> MainMatetialAllInfo;
	// 重新编辑的主材
	private List<MArrange> mEditMainMatetial;
	// 等待确认主材的信息
	private List<MStayAudit> mStayAuditMainMatetial;
	private LinearLayout mLlWeek;
	protected MainMaterialAdapter mMainMaterialAdapter;
	protected ListView mPopupListView;
	protected PopupWindow mPopupWindow;
	private LinearLayout mLlActionBarTitle;
	private TextView mTvTitle;
	private ImageView mIvDown;
	private ImageView mIvUp;
	private DataLoadingLayout mDataLoadingLayout;
	private TextView mTvArrayInfo;
	private FrameLayout mFlFloatLayer;
	protected String mSelectArriveTime;
	/**
	 * Mid of the material now drawn; the popup's item handler compares against it to skip
	 * redrawing the material already shown.
	 */
	private String mLastDisplayMaterialMid;
	// 主材信息
	private String mMainMaterialInfo;

	@Override
	public int getContentViewRes() {
		return R.layout.activity_main_material_arrage_date;
	}

	/**
	 * Wires the back button and makes the title row open the material popup; the arrow starts in
	 * its "down" state.
	 */
	@Override
	public void initialActionBar() {
		findViewById(R.id.img_btn_left).setOnClickListener(
				new MyOnClickListener(ClassName, "goBack") {

					@Override
					public void myOnClick(View v) {
						MainMaterialArrangeDateActivity.this.finish();
					}

				});
		mLlActionBarTitle = (LinearLayout) findViewById(R.id.ll_action_bar_title);
		mLlWeek = (LinearLayout) findViewById(R.id.ll_week);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mIvDown = (ImageView) findViewById(R.id.iv_down);
		mIvUp = (ImageView) findViewById(R.id.iv_up);
		mIvUp.setVisibility(View.GONE);
		mIvDown.setVisibility(View.VISIBLE);
		mLlActionBarTitle.setOnClickListener(new MyOnClickListener(ClassName,
				"selectMainMaterial") {

			@Override
			public void myOnClick(View v) {
				showPopupWindow();
			}
		});
	}

	/**
	 * Builds the popup on the first call only (window, list, item handler and adapter are reused),
	 * then on every call refills the adapter from the list that matches the current mode. Each
	 * entry copies only the name and mid, which is all the item handler needs to find the full
	 * record again. The popup is shown under the week row only when the list has entries, so an
	 * empty list makes the tap do nothing.
	 */
	public void showPopupWindow() {
		if (mPopupWindow == null) {
			mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.popup_main_material, null);
			mPopupWindow.setContentView(contentView);
			mPopupWindow.setOutsideTouchable(false);
			mPopupListView = (ListView) contentView.findViewById(R.id.lv);
			mPopupListView.setOnItemClickListener(new MyOnItemClickListener(
					ClassName, "clickMaterialName") {

				@Override
				public void myOnItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Keeps exactly one row marked as selected: the adapter's sparse array is
					// cleared and then set for the tapped position.
					mMainMaterialAdapter.getmSparseArray().clear();
					mMainMaterialAdapter.getmSparseArray().put(position, true);
					mMainMaterialAdapter.notifyDataSetChanged();
					if (mPopupWindow != null && mPopupWindow.isShowing()) {
						mPopupWindow.dismiss();
					}
					mIvUp.setVisibility(View.VISIBLE);
					mIvDown.setVisibility(View.GONE);
					MainMaterial mainMaterial = mMainMaterialAdapter
							.getItem(position);

					// Redraws only when the tapped entry has a mid that differs from the material
					// already displayed; tapping the current material just closes the popup.
					if (mainMaterial != null
							&& !TextUtils.isEmpty(mainMaterial.getMid())
							&& (TextUtils.isEmpty(mLastDisplayMaterialMid) || !mainMaterial
									.getMid().equals(mLastDisplayMaterialMid))) {
						// The list searched must be the same one the popup was filled from, so
						// this mode test mirrors the one further down that builds the list.
						if (!TextUtils.isEmpty(mMainMaterialInfo)) {

							if (mMainMaterialInfo
									.equals("main_material_date_affirm")) {

								if (mEditMainMatetial != null
										&& mEditMainMatetial.size() > 0) {
									// Each entry whose mid matches is drawn, so with duplicate
									// mids the last match is the one left on screen.
									for (int i = 0; i < mEditMainMatetial
											.size(); i++) {
										MArrange editMainMatetial = mEditMainMatetial
												.get(i);
										if (editMainMatetial != null
												&& !TextUtils
														.isEmpty(editMainMatetial
																.getMid())
												&& mainMaterial
														.getMid()
														.equals(editMainMatetial
																.getMid())) {
											showSingleEditMetial(editMainMatetial);
										}
									}
								}
							} else if (mMainMaterialInfo
									.equals("main_material_arrive_affirm")) {
								if (mStayAuditMainMatetial != null
										&& mStayAuditMainMatetial.size() > 0) {
									for (int i = 0; i < mStayAuditMainMatetial
											.size(); i++) {
										MStayAudit stayMainMatetial = mStayAuditMainMatetial
												.get(i);
										if (stayMainMatetial != null
												&& !TextUtils
														.isEmpty(stayMainMatetial
																.getMid())
												&& mainMaterial
														.getMid()
														.equals(stayMainMatetial
																.getMid())) {
											showSingleStayAuditMaterial(stayMainMatetial);
										}
									}
								}
							} else {
								if (MainMatetialAllInfo != null
										&& MainMatetialAllInfo.size() > 0) {
									for (int i = 0; i < MainMatetialAllInfo
											.size(); i++) {
										MArrange mainMatetial = MainMatetialAllInfo
												.get(i);
										if (mainMatetial != null
												&& !TextUtils
														.isEmpty(mainMatetial
																.getMid())
												&& mainMaterial
														.getMid()
														.equals(mainMatetial
																.getMid())) {
											showSingleAllMetial(mainMatetial);
										}

									}
								}
							}
						} else {
							if (MainMatetialAllInfo != null
									&& MainMatetialAllInfo.size() > 0) {
								for (int i = 0; i < MainMatetialAllInfo.size(); i++) {
									MArrange mainMatetial = MainMatetialAllInfo
											.get(i);
									if (mainMatetial != null
											&& !TextUtils.isEmpty(mainMatetial
													.getMid())
											&& mainMaterial.getMid().equals(
													mainMatetial.getMid())) {
										showSingleAllMetial(mainMatetial);
									}
								}
							}
						}
					}
				}
			});
			mMainMaterialAdapter = new MainMaterialAdapter(this);
			mPopupListView.setAdapter(mMainMaterialAdapter);
		}

		// A fresh list per call, so entries never pile up across repeated opens of the popup.
		ArrayList<MainMaterial> materialNameList = new ArrayList<MainMaterial>();
		materialNameList.clear();

		if (!TextUtils.isEmpty(mMainMaterialInfo)) {
			if (mMainMaterialInfo
					.equals("main_material_date_affirm")) {
				if (mEditMainMatetial != null && mEditMainMatetial.size() > 0) {
					for (int i = 0; i < mEditMainMatetial.size(); i++) {
						MainMaterial mainMaterial = new MainMaterial();
						mainMaterial.setMaterial_name(mEditMainMatetial.get(i)
								.getMaterial_name());
						mainMaterial.setMid(mEditMainMatetial.get(i).getMid());
						materialNameList.add(mainMaterial);
					}
				}
			} else if (mMainMaterialInfo
					.equals("main_material_arrive_affirm")) {

				if (mStayAuditMainMatetial != null
						&& mStayAuditMainMatetial.size() > 0) {
					for (int i = 0; i < mStayAuditMainMatetial.size(); i++) {
						MainMaterial mainMaterial = new MainMaterial();
						mainMaterial.setMaterial_name(mStayAuditMainMatetial
								.get(i).getMaterial_name());
						mainMaterial.setMid(mStayAuditMainMatetial.get(i)
								.getMid());
						materialNameList.add(mainMaterial);
					}
				}
			} else {
				if (MainMatetialAllInfo != null
						&& MainMatetialAllInfo.size() > 0) {
					for (int i = 0; i < MainMatetialAllInfo.size(); i++) {
						MainMaterial mainMaterial = new MainMaterial();
						mainMaterial.setMaterial_name(MainMatetialAllInfo.get(i).getMaterial_name());
						mainMaterial.setMid(MainMatetialAllInfo.get(i).getMid());
						materialNameList.add(mainMaterial);
					}
				}
			}
		}else {
			if (MainMatetialAllInfo != null && MainMatetialAllInfo.size() > 0) {
				for (int i = 0; i < MainMatetialAllInfo.size(); i++) {
					MainMaterial mainMaterial = new MainMaterial();
					mainMaterial.setMaterial_name(MainMatetialAllInfo.get(i)
							.getMaterial_name());
					mainMaterial.setMid(MainMatetialAllInfo.get(i).getMid());
					materialNameList.add(mainMaterial);
				}
			}
		}

		// The adapter keeps the previous selection marks in its sparse array; only a row tap
		// resets them.
		mMainMaterialAdapter.setList(materialNameList);

		if (mMainMaterialAdapter.getCount() > 0) {
			mPopupWindow.showAsDropDown(mLlWeek);
			mIvUp.setVisibility(View.GONE);
			mIvDown.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Binds the info text, the calendar container and the accept/reject bar; the bar starts
	 * visible and initialPresenter hides it for the full-schedule mode.
	 */
	@Override
	public void initialView() {
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
		mTvArrayInfo = (TextView) findViewById(R.id.tv_array_info);
		mLlCalendarContainer = (LinearLayout) findViewById(R.id.ll_container_calendar);
		mLlButtom = (LinearLayout) findViewById(R.id.ll_bottom);

		mLlButtom.setVisibility(View.VISIBLE);

		// Accept sends "1" and reject sends "0" to the presenter call that belongs to the mode; in
		// the full-schedule mode neither button does anything.
		findViewById(R.id.btn_ok).setOnClickListener(
				new MyOnClickListener(ClassName, "accept") {

					@Override
					public void myOnClick(View v) {
						if (mMainMatetialPresenter != null
								&& !TextUtils.isEmpty(mMainMaterialInfo)) {

							if (mMainMaterialInfo
									.equals("main_material_date_affirm")) {
								mMainMatetialPresenter
										.MainMaterialArrangeAffirm(true,
												mOrderId,
												"1");
							} else if (mMainMaterialInfo
									.equals("main_material_arrive_affirm")) {
								mMainMatetialPresenter.AuditMainMaterialArrive(
										true, mOrderId,
										"1");
							}

						}

					}
				});
		findViewById(R.id.btn_no_ok).setOnClickListener(
				new MyOnClickListener(ClassName, "disAccept") {

					@Override
					public void myOnClick(View v) {
						if (mMainMatetialPresenter != null
								&& !TextUtils.isEmpty(mMainMaterialInfo)) {
							if (mMainMaterialInfo
									.equals("main_material_date_affirm")) {
								mMainMatetialPresenter
										.MainMaterialArrangeAffirm(true,
												mOrderId,
												"0");
							} else if (mMainMaterialInfo
									.equals("main_material_arrive_affirm")) {
								mMainMatetialPresenter.AuditMainMaterialArrive(
										true, mOrderId,
										"0");
							}

						}
					}
				});

	}

	/**
	 * Reads the order id, foreman name and mode. mForemanFirstName gets the first character of the
	 * trimmed name, or a space when the name is missing, so the info texts always begin with one
	 * character.
	 */
	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		if (intent != null && intent.getExtras() != null) {
			mOrderId = intent.getExtras().getString(
					"order_id");
			mForemanName = intent.getStringExtra("foreman_name");
			mMainMaterialInfo = intent.getExtras().getString("order_main_material");
			LogUtil.e("******************mMainMaterialInfo:"+mMainMaterialInfo);
		}
		if (!TextUtils.isEmpty(mForemanName)) {
			mForemanFirstName = mForemanName.trim().charAt(0);
		} else {
			mForemanFirstName = ' ';
		}
	}

	/**
	 * Chooses the first request by mode and shows or hides the accept/reject bar to match. It
	 * reads mMainMaterialInfo and mLlButtom, so getIntentExtra and initialView must have run
	 * before it.
	 */
	@Override
	public void initialPresenter() {
		// Loading-state view for the presenter: it never reports the current data as empty and
		// does nothing when loading finishes.
		NetBaseView mNetBaseView = new NetBaseView(mDataLoadingLayout) {

			@Override
			public boolean isCurrentEmptyData() {
				return false;
			}

			@Override
			public void showDataLoadFinish(boolean isRefresh) {

			}
		};
		mMainMatetialPresenter = new MainMatetialPresenter(ClassName,
				mNetBaseView, this);

		// Full schedule is requested with type "2" and changed schedules with type "1"; both use
		// getMainMaterialArrangeInfo and differ only in that argument.
		if (!TextUtils.isEmpty(mMainMaterialInfo)) {
			if (mMainMaterialInfo
					.equals("main_material_date_affirm")) {
				mLlButtom.setVisibility(View.VISIBLE);
				mMainMatetialPresenter.getMainMaterialArrangeInfo(true,
						mOrderId, "1");

			} else if (mMainMaterialInfo
					.equals("main_material_arrive_affirm")) {
				mLlButtom.setVisibility(View.VISIBLE);

				mMainMatetialPresenter.getStayAuditMainMaterialInfo(true,
						mOrderId);
			} else {
				mLlButtom.setVisibility(View.GONE);
				mMainMatetialPresenter.getMainMaterialArrangeInfo(true,
						mOrderId, "2");
			}
		} else {
			mLlButtom.setVisibility(View.GONE);
			mMainMatetialPresenter.getMainMaterialArrangeInfo(true, mOrderId,
					"2");
		}
	}

	/**
	 * 获取全部主材排期信息成功回调
	 */
	@Override
	public void getMainMatetialAllInfoSuccess(boolean isRefresh,
			List<MArrange> mainMatetialAllInfo, MainMaterialArrange base) {
		// Keeps the whole list for the popup and draws its first entry; an empty or null list
		// leaves the container as it was.
		MainMatetialAllInfo = mainMatetialAllInfo;

		if (MainMatetialAllInfo != null && MainMatetialAllInfo.size() > 0) {
			MArrange firstMetial = MainMatetialAllInfo.get(0);
			showSingleAllMetial(firstMetial);
		}
	}

	/**
	 * 显示单个主材的排期信息
	 * 
	 * @param firstMetial
	 */
	private void showSingleAllMetial(MArrange firstMetial) {
		// Any parse failure of the schedule dates lands in the catch below, which shows a toast
		// and reports to MonitorUtil instead of failing.
		try {
			mTvArrayInfo.setVisibility(View.VISIBLE);
			// mEditAddtime is set only by getEditMainMatetialArrangeSuccess, so in this mode it is
			// normally empty and the shorter text without a time is shown.
			if (TextUtils.isEmpty(mEditAddtime)) {
				mTvArrayInfo.setText(mForemanFirstName + "工长提供了"
						+ firstMetial.getMaterial_name() + "排期");
			} else {
				mTvArrayInfo.setText(mForemanFirstName + "工长于" + mEditAddtime
						+ "提供了" + firstMetial.getMaterial_name() + "排期");
			}
			mLlCalendarContainer.removeAllViews();
			mCurrentMainMaterial = firstMetial;

			LogUtil.e("显示当前主材的信息：" + mCurrentMainMaterial.toString());
			
			if (!TextUtils.isEmpty(firstMetial.getMaterial_name())) {
				mLastDisplayMaterialMid = firstMetial.getMid();
				mTvTitle.setText(firstMetial.getMaterial_name());
			}
		
			// Number of month pages to stack; stays 1 unless a branch below measures a span with
			// DateUtil.getMonthNumber.
			int monthNumber = 1;
			if (format == null) {
				format = new SimpleDateFormat("yyyy-MM-dd");
			}
			
			List<ColorAndTextInfo> infos = new ArrayList<ColorAndTextInfo>();
			if (firstMetial != null) {
				// No new time: the schedule date is shown against today, padded with invisible
				// markers (white text and circle, empty name) so the pages reach one month past
				// both ends.
				if (TextUtils.isEmpty(firstMetial.getNewTime())) {
					// 还没有修改过

					Calendar materialCalendar = Calendar.getInstance();
					Date materialDate = format.parse(firstMetial
							.getSchedule_date());
					materialCalendar.setTime(materialDate
							);

					Calendar nowCalendar = Calendar.getInstance();
					Date now = new Date();
					nowCalendar.setTime(now);

					// Calendar.compareTo returns 1 only when the schedule date is later than now,
					// so this branch handles future dates.
					if (materialCalendar.compareTo(nowCalendar) == 1) {
						// The invisible marker one month before today is added first because the
						// page loop starts from infos.get(0); the span then runs from one month
						// before today to one month after the schedule date.
						nowCalendar.add(Calendar.MONTH, -1);
						ColorAndTextInfo info = new ColorAndTextInfo();
						info.setTextColor("#ffffff");
						info.setName("");
						info.setCircleColor("#ffffff");
						info.setTimeColor("#333333");
						info.setStart(format.format(nowCalendar.getTime()));
						info.setEnd(format.format(nowCalendar.getTime()));
						infos.add(info);

						info = new ColorAndTextInfo();
						info.setTextColor("#cccccc");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#333333");
						info.setCircleColor("#ebebeb");
						info.setStart(firstMetial.getSchedule_date());
						info.setEnd(firstMetial.getSchedule_date());
						infos.add(info);

						materialCalendar.add(Calendar.MONTH, 1);
						info = new ColorAndTextInfo();
						info.setTextColor("#ffffff");
						info.setName("");
						info.setCircleColor("#ffffff");
						info.setTimeColor("#333333");
						info.setStart(format.format(materialCalendar.getTime()));
						info.setEnd(format.format(materialCalendar.getTime()));
						infos.add(info);
						monthNumber = DateUtil.getMonthNumber(nowCalendar,
								materialCalendar);

					} else {

						// Past or current schedule: the span runs instead from one month before
						// the schedule date to one month after today.
						materialCalendar.add(Calendar.MONTH, -1);
						ColorAndTextInfo info = new ColorAndTextInfo();
						info.setTextColor("#ffffff");
						info.setName("");
						info.setCircleColor("#ffffff");
						info.setTimeColor("#333333");
						info.setStart(format.format(materialCalendar.getTime()));
						info.setEnd(format.format(materialCalendar.getTime()));
						infos.add(info);

						info = new ColorAndTextInfo();
						info.setTextColor("#cccccc");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#333333");
						info.setCircleColor("#ebebeb");
						info.setStart(firstMetial.getSchedule_date());
						info.setEnd(firstMetial.getSchedule_date());
						infos.add(info);

						nowCalendar.add(Calendar.MONTH, 1);
						info = new ColorAndTextInfo();
						info.setTextColor("#ffffff");
						info.setName("");
						info.setCircleColor("#ffffff");
						info.setTimeColor("#333333");
						info.setStart(format.format(nowCalendar.getTime()));
						info.setEnd(format.format(nowCalendar.getTime()));
						infos.add(info);
						monthNumber = DateUtil.getMonthNumber(
								materialCalendar, nowCalendar);
					}

				} else {
					// 修改过了 新建立一个calendar的集合
					Calendar startCalendar = Calendar.getInstance();
					Date startDate = format.parse(firstMetial.getSchedule_date());
					startCalendar.setTime(startDate);

					Calendar endCalendar = Calendar.getInstance();
					Date endDate = format.parse(firstMetial.getNewTime());
					endCalendar.setTime(endDate);
					// Whichever date is earlier is added first, since infos.get(0) sets the first
					// page; here the new time is earlier, so its entry leads.
					if (startCalendar.compareTo(endCalendar) == 1) {
						monthNumber = DateUtil.getMonthNumber(endCalendar,
								startCalendar);
						ColorAndTextInfo info = new ColorAndTextInfo();
						info.setTextColor("#00c367");
						info.setName(firstMetial.getMaterial_name());
						info.setCircleColor("#00c367");
						info.setTimeColor("#ffffff");
						info.setStart(firstMetial.getNewTime());
						info.setEnd(firstMetial.getNewTime());
						infos.add(info);

						info = new ColorAndTextInfo();
						info.setTextColor("#cccccc");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#333333");
						info.setCircleColor("#ebebeb");
						info.setStart(firstMetial.getSchedule_date());
						info.setEnd(firstMetial.getSchedule_date());
						infos.add(info);

					} else {
						ColorAndTextInfo info = new ColorAndTextInfo();
						info.setTextColor("#cccccc");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#333333");
						info.setCircleColor("#ebebeb");
						info.setStart(firstMetial.getSchedule_date());
						info.setEnd(firstMetial.getSchedule_date());
						infos.add(info);

						info = new ColorAndTextInfo();
						info.setTextColor("#00c367");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#ffffff");
						info.setCircleColor("#00c367");
						info.setStart(firstMetial.getNewTime());
						info.setEnd(firstMetial.getNewTime());
						infos.add(info);
						monthNumber = DateUtil.getMonthNumber(startCalendar,
								endCalendar);
					}

				}
			}

			LogUtil.e("monthNumber:" + monthNumber);
			LogUtil.e("infos:" + infos.toString());
			// Page 0 opens on the exact first date; page i opens on day 1 of the month i months
			// later. Example: if the first entry falls on day 15 of month M and monthNumber is 3,
			// the pages open on M/15, (M+1)/1 and (M+2)/1.
			for (int i = 0; i < monthNumber; i++) {
				if (infos.size() > 0) {
					calendarView = new CalendarView(this, true);
					calendarView.setInfos(infos);
					if (i == 0) {
						Date date = format.parse(infos.get(0).getStart());
						calendarView.setCalendarData(date);
					} else {
						Calendar calendar = Calendar.getInstance();
						Date date = format.parse(infos.get(0).getStart());
						calendar.setTime(date);
						calendar.add(Calendar.MONTH, i);
						calendar.set(Calendar.DAY_OF_MONTH, 1);
						calendarView.setCalendarData(calendar.getTime());
					}
					setCalendarAllView(calendarView);
					mLlCalendarContainer.addView(calendarView);
				}
			}

		} catch (Exception e) {
			showToastMsg("出错了...");
			MonitorUtil.monitor(ClassName, "3", ClassName
					+ "showSingleAllMetial()出错了");
			e.printStackTrace();
		}
	}

	/**
	 * 给CalendarView添加监听回调
	 * 
	 * @param view
	 */
	private void setCalendarAllView(CalendarView view) {
		// Single-day selection. The body works on the calendarView field, which the caller has
		// just set to the page being added.
		calendarView.setSelectMore(false);
		calendarView
				.setOnItemClickListener(new CalendarView.OnItemClickListener() {
					@Override
					public void OnItemClick(Date selectedStartDate,
							Date selectedEndDate, Date downDate) {
						// The tapped date is echoed as a toast only in the develop and test
						// environments; in every environment it is then passed to setListener.
						if (DnsConfig.ENVIRONMENT
								.equals(AppConstants.ENVIRONMENT_DEVELOP)
								|| DnsConfig.ENVIRONMENT
										.equals(AppConstants.ENVIRONMENT_TEST)) {
							if (calendarView.isSelectMore()) {
								showToastMsg(format.format(selectedStartDate)
										+ "到"
										+ format.format(selectedEndDate));
							} else {
								showToastMsg(format.format(downDate));
							}
						}
						setListener(format.format(downDate));
					}
				});
	}

	/**
	 * 显示单个主材信息
	 * 
	 * @param firstMetial
	 */
	private void showSingleEditMetial(MArrange firstMetial) {
		// Draws one changed-schedule entry: the old date in grey and the current schedule date in
		// green, or only the green date when there is no old date. Parse failures go to the catch
		// at the end.
		try {
			mTvArrayInfo.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(mEditAddtime)) {
				mTvArrayInfo.setText(mForemanFirstName + "工长修改了"
						+ firstMetial.getMaterial_name() + "排期");
			} else {
				mTvArrayInfo.setText(mForemanFirstName + "工长于" + mEditAddtime
						+ "修改了" + firstMetial.getMaterial_name() + "排期");
			}
			mLlCalendarContainer.removeAllViews();
			mCurrentMainMaterial = firstMetial;
		
			if (!TextUtils.isEmpty(firstMetial.getMaterial_name())) {
				mLastDisplayMaterialMid = firstMetial.getMid();
				mTvTitle.setText(firstMetial.getMaterial_name());
			}

			int monthNumber = 1;
			if (format == null) {
				format = new SimpleDateFormat("yyyy-MM-dd");
			}
			// One Calendar reused by every page after the first; each use resets its time before
			// shifting it, so nothing carries over between pages.
			Calendar calendar = Calendar.getInstance();
			List<ColorAndTextInfo> infos = new ArrayList<ColorAndTextInfo>();
			if (firstMetial != null) {
				// No old time means nothing was moved, so a single green marker on one page is
				// enough.
				if (TextUtils.isEmpty(firstMetial.getOldTime())) {
					ColorAndTextInfo info = new ColorAndTextInfo();
					info.setTextColor("#00c367");
					info.setName(firstMetial.getMaterial_name());
					info.setTimeColor("#ffffff");
					info.setCircleColor("#00c367");
					info.setStart(firstMetial.getSchedule_date());
					info.setEnd(firstMetial.getSchedule_date());
					infos.add(info);
					monthNumber = 1;

				} else {
					// 修改过了 新建立一个calendar的集合
					Calendar startCalendar = Calendar.getInstance();
					Date startDate = format.parse(firstMetial.getOldTime());
					startCalendar.setTime(startDate);

					Calendar endCalendar = Calendar.getInstance();
					Date endDate = format.parse(firstMetial.getSchedule_date());
					endCalendar.setTime(endDate);
					// Old date later than the new one: the new date is added first so the first
					// page opens on it, and the page count covers both months.
					if (startCalendar.compareTo(endCalendar) == 1) {
						monthNumber = DateUtil.getMonthNumber(endCalendar,
								startCalendar);
						ColorAndTextInfo info = new ColorAndTextInfo();
						info.setTextColor("#00c367");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#ffffff");
						info.setCircleColor("#00c367");
						info.setStart(firstMetial.getSchedule_date());
						info.setEnd(firstMetial.getSchedule_date());
						infos.add(info);

						info = new ColorAndTextInfo();
						info.setTextColor("#cccccc");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#333333");
						info.setCircleColor("#ebebeb");
						info.setStart(firstMetial.getOldTime());
						info.setEnd(firstMetial.getOldTime());
						infos.add(info);

					} else {
						ColorAndTextInfo info = new ColorAndTextInfo();
						info.setTextColor("#cccccc");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#333333");
						info.setCircleColor("#ebebeb");
						info.setStart(firstMetial.getOldTime());
						info.setEnd(firstMetial.getOldTime());
						infos.add(info);

						info = new ColorAndTextInfo();
						info.setTextColor("#00c367");
						info.setName(firstMetial.getMaterial_name());
						info.setTimeColor("#ffffff");
						info.setCircleColor("#00c367");
						info.setStart(firstMetial.getSchedule_date());
						info.setEnd(firstMetial.getSchedule_date());
						infos.add(info);
						monthNumber = DateUtil.getMonthNumber(startCalendar,
								endCalendar);
					}

				}
			}
			// Same page layout as in showSingleAllMetial: page 0 starts on the first entry's date,
			// later pages on day 1 of each following month.
			for (int i = 0; i < monthNumber; i++) {
				if (infos.size() > 0) {
					calendarView = new CalendarView(this, true);
					calendarView.setInfos(infos);
					if (i == 0) {
						Date date = format.parse(infos.get(0).getStart());
						calendarView.setCalendarData(date);
					} else {
						Date date = format.parse(infos.get(0).getStart());
						calendar.setTime(date);
						calendar.add(Calendar.MONTH, i);
						calendar.set(Calendar.DAY_OF_MONTH, 1);
						calendarView.setCalendarData(calendar.getTime());
					}

				}
				setCalendarViewListener(calendarView);
				mLlCalendarContainer.addView(calendarView);
			}

		} catch (Exception e) {
			showToastMsg("出错了...");
			MonitorUtil.monitor(ClassName, "3", ClassName
					+ "显示主材信息出错了");
			e.printStackTrace();
		}
	}

	/**
	 * 给CalendarView添加监听回调
	 * 
	 * @param calendarView
	 */
	public void setCalendarViewListener(final CalendarView calendarView) {
		// The tap listener is declared on the final parameter, so each page reports its own
		// selection state.
		calendarView.setSelectMore(false);
		calendarView
				.setOnItemClickListener(new CalendarView.OnItemClickListener() {
					@Override
					public void OnItemClick(Date selectedStartDate,
							Date selectedEndDate, Date downDate) {
						if (DnsConfig.ENVIRONMENT
								.equals(AppConstants.ENVIRONMENT_DEVELOP)
								|| DnsConfig.ENVIRONMENT
										.equals(AppConstants.ENVIRONMENT_TEST)) {
							if (calendarView.isSelectMore()) {
								showToastMsg(format.format(selectedStartDate)
										+ "到"
										+ format.format(selectedEndDate));
							} else {
								showToastMsg(format.format(downDate));
							}
						}
						setListener(format.format(downDate));
					}
				});
	}

	/**
	 * 监听
	 */
	public void setListener(String time) {
		// The dialog opens only in the full-schedule mode (any mode other than the two confirm
		// modes, or no mode) and only while the current material's confirmation flag is not "1".
		// In the two confirm modes, taps produce at most the debug toast.
		if (!TextUtils.isEmpty(mMainMaterialInfo)) {
			if (!mMainMaterialInfo
					.equals("main_material_date_affirm") && 
					!mMainMaterialInfo.equals("main_material_arrive_affirm")) {
				// 尚未确认到场时才弹出确认框
				if (TextUtils.isEmpty(mCurrentMainMaterial.getIsAlreadyAffrim())
						|| !mCurrentMainMaterial.getIsAlreadyAffrim().equals(
								"1")) {

					showArriveAffirmDialog(time);
				}
			}
		} else {
			if (TextUtils.isEmpty(mCurrentMainMaterial.getIsAlreadyAffrim())
					|| !mCurrentMainMaterial.getIsAlreadyAffrim().equals(
							"1")) {
				showArriveAffirmDialog(time);
			}
		}
	}

	/**
	 * 到场的确认
	 */
	private void showArriveAffirmDialog(final String selectArriveTime) {
		// The dialog text takes the material name from the title view, which the show methods set
		// to the displayed material.
		this.mCommonAlertDialog = CommonAlertDialog
				.getInstance(MainMaterialArrangeDateActivity.this);
		mCommonAlertDialog.setCanceledOnTouchOutside(false);
		mCommonAlertDialog.setTitle("温馨提示");
		mCommonAlertDialog.setMessage("是否确认"
				+ mTvTitle.getText().toString() + "于" + selectArriveTime
				+ "到场，需工长同意");
		mCommonAlertDialog.setMessageGravity(Gravity.CENTER_HORIZONTAL);

		mCommonAlertDialog.setPositiveButton(R.string.ensure,
				new MyOnClickListener(ClassName, "modifyDialogEnsure") {
					@Override
					public void myOnClick(View v) {
						if (mMainMatetialPresenter != null) {
							// Request body is a one-element JSON array holding the displayed
							// material's mid and the tapped date as "showup_date", in "yyyy-MM-dd"
							// form from the shared formatter.
							JSONArray jsonArray = null;
							try {
								jsonArray = new JSONArray();
								JSONObject jsonObject = new JSONObject();
								jsonObject.put("mid",
										mCurrentMainMaterial.getMid());
								jsonObject.put("showup_date", selectArriveTime);
								jsonArray.put(jsonObject);

								mMainMatetialPresenter
										.MainMaterialArriveAffirm(
												true,
												mOrderId,
												jsonArray.toString());
							} catch (JSONException e) {
								e.printStackTrace();
								MonitorUtil
										.monitor(
												ClassName,
												"3",
												ClassName
														+ "json解析异常");
							}

							// The dialog closes even when building the JSON failed, but only when
							// a presenter exists; without one the ensure button leaves it open.
							mCommonAlertDialog.dismiss();
						}
					}
				});
		mCommonAlertDialog.setNegativeButton(R.string.txt_cancel,
				new MyOnClickListener(ClassName, "modifyDialogCancel") {
					@Override
					public void myOnClick(View v) {
						mCommonAlertDialog.dismiss();
					}
				});
		mCommonAlertDialog.show();
	}

	/**
	 * 同意或者不同意后
	 */
	@Override
	public void MainMaterialArrangeAffirmFailure(boolean isRefresh,
			String message) {
		showToastMsg(message);
	}

	/**
	 * mEditAddtime must be set before showSingleEditMetial runs, because that method puts it in
	 * the info text; add_time is turned into "yyyy年MM月dd日" form by DateUtil.timestampToSdate.
	 */
	@Override
	public void getEditMainMatetialArrangeSuccess(boolean isRefresh,
			List<MArrange> editMainMatetial, MainMaterialArrange base) {
		if (base != null && !TextUtils.isEmpty(base.getAdd_time())) {
			mEditAddtime = DateUtil.timestampToSdate(base.getAdd_time(),
					"yyyy年MM月dd日");
		}
		mEditMainMatetial = editMainMatetial;

		if (mEditMainMatetial != null && mEditMainMatetial.size() > 0) {
			MArrange firstMetial = mEditMainMatetial.get(0);
			showSingleEditMetial(firstMetial);
		}
	}
	
	@Override
	public void getMainMatetialAllInfoFailure(boolean isRefresh,
			String message) {

	}

	@Override
	public void getEditMainMatetialArrangeFailure(boolean isRefresh,
			String message) {
		MonitorUtil.monitor(ClassName, "3", ClassName + "获取主材排期错误");
	}

	/**
	 * Turns a "yyyy-MM-dd" string into the Chinese year-month-day form. Example: "Y-M-D" becomes
	 * "Y年M月D日". Null, empty or "0" give an empty string, which callers treat as "no time".
	 */
	public String getDisplayTime(String time) {
		String date = "";
		try {
			if (!TextUtils.isEmpty(time) && !time.equals("0")) {
				// "yyyy-MM-dd" has two dashes: the day's "日" is appended.
				date = time.replaceFirst("-", "年").replaceFirst("-", "月") + "日";
			}
		} catch (Exception e) {
			e.printStackTrace();
			MonitorUtil.monitor(ClassName, "3", ClassName
					+ "获取时间异常");
		}

		return date;
	}

	@Override
	public void getStayAuditMainMaterialSuccess(boolean isRefresh,
			List<MStayAudit> stayMainMaterial) {
		// Stores the pending-arrival list for the popup and draws its first entry; an empty list
		// draws nothing.
		mStayAuditMainMatetial = stayMainMaterial;

		if (mStayAuditMainMatetial != null && mStayAuditMainMatetial.size() > 0) {
			MStayAudit firstStayAuditMetial = mStayAuditMainMatetial.get(0);
			showSingleStayAuditMaterial(firstStayAuditMetial);
		}
	}

	/**
	 * 显示等待确认的主材信息
	 * 
	 * @param firstStayAuditMetial
	 */
	private void showSingleStayAuditMaterial(MStayAudit firstStayAuditMetial) {
		// Draws one pending arrival request as a single green marker on its arrival date, on one
		// page. Only the steps from the title onward are inside the try, so a parse failure there
		// shows a toast and is reported.
		mTvArrayInfo.setVisibility(View.VISIBLE);

		// The same arrival date feeds both the info text (in year-month-day form) and the calendar
		// marker.
		String time = getDisplayTime(firstStayAuditMetial.getShowup_date());
		if (TextUtils.isEmpty(time)) {

			mTvArrayInfo.setText(mForemanFirstName + "工长发起了"
					+ firstStayAuditMetial.getMaterial_name() + "到场确认");
		} else {
			mTvArrayInfo.setText(mForemanFirstName + "工长于" + time + "发起了"
					+ firstStayAuditMetial.getMaterial_name() + "到场确认");
		}
		mLlCalendarContainer.removeAllViews();

		if (format == null) {
			format = new SimpleDateFormat("yyyy-MM-dd");
		}

		try {
			if (!TextUtils.isEmpty(firstStayAuditMetial.getMaterial_name())) {
				mLastDisplayMaterialMid = firstStayAuditMetial.getMid();
				mTvTitle.setText(firstStayAuditMetial.getMaterial_name());
			}
			

			List<ColorAndTextInfo> infos = new ArrayList<ColorAndTextInfo>();
			ColorAndTextInfo info = new ColorAndTextInfo();
			info.setTextColor("#00c367");
			info.setName(firstStayAuditMetial.getMaterial_name());
			info.setTimeColor("#ffffff");
			info.setCircleColor("#00c367");
			info.setStart(firstStayAuditMetial.getShowup_date());
			info.setEnd(firstStayAuditMetial.getShowup_date());
			infos.add(info);

			if (infos.size() > 0) {
				calendarView = new CalendarView(this, true);
				calendarView.setInfos(infos);
				Date date = format.parse(infos.get(0).getStart());
				calendarView.setCalendarData(date);
				setCalendarViewListener(calendarView);
				mLlCalendarContainer.addView(calendarView);
			}
		} catch (Exception e) {
			showToastMsg("出错了...");
			e.printStackTrace();
			MonitorUtil
					.monitor(ClassName, "3", ClassName
							+ "showSingleStayAuditMaterial()待确认主材到场异常");
		}
	}

	@Override
	public void getStayAuditMainMaterialFailure(boolean isRefresh, String message) {
	}

	/**
	 * This success handler and the ones after it share the same ending: broadcast
	 * "action_refresh_order_detail" so the order detail can reload, then close this screen.
	 */
	@Override
	public void AuditMainMaterialArriveSuccess(boolean isRefresh) {
		BroadCastManager.sendBroadCast(this, "action_refresh_order_detail");
		finish();
	}

	@Override
	public void AuditMainMaterialArriveFailure(boolean isRefresh, String message) {
		showToastMsg(message);
	}

	@Override
	public void MainMaterialArriveAffirmSuccess(boolean isRefresh) {
		BroadCastManager.sendBroadCast(this, "action_refresh_order_detail");
		finish();
	}

	@Override
	public void MainMaterialArriveAffirmFailure(boolean isRefresh, String message) {
		showToastMsg(message);
	}

	@Override
	public void MainMaterialArrangeAffirmSuccess(boolean isRefresh) {
		// 刷新订单详情
		BroadCastManager.sendBroadCast(this, "action_refresh_order_detail");
		finish();
	}

	/**
	 * With no data, hides the info text and shows a single page for the current month with no
	 * markers; no tap listener is attached here, so setListener is never reached from this page.
	 */
	@Override
	public void showEmptyData(boolean isRefresh) {
		mTvArrayInfo.setVisibility(View.GONE);
		mLlCalendarContainer.removeAllViews();

		// 显示一个当前的日历
		Calendar calendar = Calendar.getInstance();
		Date now = new Date();
		calendar.setTime(now);
		calendarView = new CalendarView(this, true);
		calendarView.setCalendarData(calendar.getTime());

		mLlCalendarContainer.addView(calendarView);

	}

}
