/*
 * Shows a bottom-anchored dialog in which the user picks one of seven upcoming days and one of
 * seven fixed start times, then returns them as one string. The constructor inflates the layout
 * and fills both grids. Each grid tap clears the other checks in its list, checks one entry and
 * stores it in mDate or mTime. The submit button checks that both are set, passes "date time" to
 * the registered listener and closes the dialog; setDefaultDate can preselect entries before any
 * tap.
 */
package com.cylerio.zxsq.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.selecttime.OrderSelectDate;
import com.cylerio.zxsq.http.bean.norder.selecttime.OrderSelectTime;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.norder.OrderSeletDateAdapter;
import com.cylerio.zxsq.ui.adapter.norder.OrderSeletTimeAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectMeasureDateDialog {
	private View mRootView;
	private Dialog mSelectDialog;
	private Activity mContext;
	private GridView mGdvDate;
	private GridView mGdvTime;
	private Button mBtnSubmit;
	private OrderSeletDateAdapter mOrderSeletDateAdapter;
	private OrderSeletTimeAdapter mOrderSeletTimeAdapter;
	private List<OrderSelectTime> mOrderSelectTimeList;
	private List<OrderSelectDate> mOrderOrderSelectDateList;
	/**
	 * Fixed start-time labels in display order; getTime builds one grid entry per element, so
	 * changing this array changes the time grid.
	 */
	private String[] strTinm = { "09:00", "11:00", "13:00", "15:00", "17:00",
			"19:00", "21:00" };
	private OrderSelectDate mDate;
	private OrderSelectTime mTime;
	private Toast mToast;
	/**
	 * Becomes true on the first tap in either grid and is never reset, so once the user has
	 * tapped, setDefaultDate does nothing.
	 */
	private boolean isSelect;

	public interface onSelectListener {
		public void onSelect(String time);
	}

	private onSelectListener onSelectListener;

	public void setOnSelectListener(onSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	/**
	 * The view is built here, but the Dialog itself is only created on the first showDialog call.
	 */
	public SelectMeasureDateDialog(Activity context) {
		this.mContext = context;
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		mRootView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_select_date, null);
		mGdvDate = (GridView) mRootView.findViewById(R.id.gdv_date);
		mGdvTime = (GridView) mRootView.findViewById(R.id.gdv_time);
		mBtnSubmit = (Button) mRootView.findViewById(R.id.btn_submit);
		mOrderSeletDateAdapter = new OrderSeletDateAdapter(mContext);
		mOrderSeletTimeAdapter = new OrderSeletTimeAdapter(mContext);
		mGdvDate.setAdapter(mOrderSeletDateAdapter);
		mGdvTime.setAdapter(mOrderSeletTimeAdapter);
		// getDate and getTime also store their lists in the fields that the click handlers and
		// setDefaultDate index into, so the adapters and the handlers share the same objects.
		mOrderSeletDateAdapter.setList(getDate());
		mOrderSeletTimeAdapter.setList(getTime());
		mGdvTime.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Clearing first keeps at most one time checked; the list is then handed back to
				// the adapter so the grid shows the new check.
				clearTimeCheck();
				isSelect = true;
				mOrderSelectTimeList.get(arg2).setCheck(true);
				mOrderSeletTimeAdapter.setList(mOrderSelectTimeList);
				mTime = mOrderSelectTimeList.get(arg2);

			}
		});
		mGdvDate.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				clearDataCheck();
				isSelect = true;
				mOrderOrderSelectDateList.get(arg2).setCheck(true);
				mOrderSeletDateAdapter.setList(mOrderOrderSelectDateList);
				mDate = mOrderOrderSelectDateList.get(arg2);
			}
		});
		mBtnSubmit.setOnClickListener(new MyOnClickListener(mContext.getClass()
				.getName(), "backPreActivity") {

			@Override
			public void myOnClick(View view) {
				backPreActivity();
			}
		});

	}

	/**
	 * Checks the entry whose date matches offset 2, the second entry because entry i uses offset i
	 * + 1, and the entry labelled "11:00". It does not clear checks already set, so call it before
	 * the user taps.
	 */
	public void setDefaultDate() {
		if (!isSelect) {
			
			for(int i =0; i < mOrderOrderSelectDateList.size(); i++) {
				OrderSelectDate osd = mOrderOrderSelectDateList.get(i);
				String date = DateUtil.getNextDay(DateUtil.getStringDateShort(), "MM/dd", 2);
				if(osd.getDate().contains(date) || osd.getDate().equalsIgnoreCase(date)) {
					mOrderOrderSelectDateList.get(i).setCheck(true);
					mOrderSeletDateAdapter.setList(mOrderOrderSelectDateList);
					mDate = mOrderOrderSelectDateList.get(i);
					break;
				}
			}
			
			for(int i = 0; i < mOrderSelectTimeList.size(); i++) {
				OrderSelectTime osd = mOrderSelectTimeList.get(i);
				if(osd.getTime().contains("11:00") || osd.getTime().equalsIgnoreCase("11:00")) {
					mOrderSelectTimeList.get(i).setCheck(true);
					mOrderSeletTimeAdapter.setList(mOrderSelectTimeList);
					mTime = mOrderSelectTimeList.get(i);
					break;
				}
			}
		}

	}

	/**
	 * Entry 0 gets a fixed label, and the others get the weekday text for their offset. The
	 * "MM/dd" string is used for display and matching, and the "yyyy-MM-dd" string is returned on
	 * submit.
	 */
	@SuppressWarnings("unused")
	private List<OrderSelectDate> getDate() {
		List<OrderSelectDate> list = new ArrayList<OrderSelectDate>();
		boolean hasSunday = false;
		for (int i = 0; i <7; i++) {
			OrderSelectDate osd = new OrderSelectDate();
			osd.setCheck(false);
			// The flag is read before this entry's own weekday is tested, so only entries after
			// the first one whose label matches get setHasDown(true).
			if (hasSunday) {
				osd.setHasDown(true);
			} else {
				osd.setHasDown(false);
			}
			if (i==0) {
				osd.setContent("明天");
			} else {
				// Entry 0 never reaches this test, so its day can never set the flag.
				if (DateUtil.getWeekStrTow(DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", i + 1)).equals("周日")) {
					hasSunday = true;
				}
				osd.setContent(DateUtil.getWeekStrTow(DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", i + 1)));
			}
			osd.setDate(DateUtil.getNextDay(DateUtil.getStringDateShort(), "MM/dd", i + 1));
			osd.setTime(DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", i + 1));
			list.add(osd);
		}
		
		mOrderOrderSelectDateList = list;
		return list;
	}

	/**
	 * Time entries are created without calling setCheck, so their initial check state is whatever
	 * OrderSelectTime defaults to.
	 */
	private List<OrderSelectTime> getTime() {
		List<OrderSelectTime> list = new ArrayList<OrderSelectTime>();
		for (int i = 0; i < strTinm.length; i++) {
			OrderSelectTime time = new OrderSelectTime();
			time.setTime(strTinm[i]);
			list.add(time);
		}
		LogUtil.e("list:" + list.size());
		mOrderSelectTimeList = list;
		return list;
	}

	private void clearTimeCheck() {
		for (OrderSelectTime time : mOrderSelectTimeList) {
			time.setCheck(false);
		}
	}

	private void clearDataCheck() {
		for (OrderSelectDate date : mOrderOrderSelectDateList) {
			date.setCheck(false);
		}
	}

	/**
	 * Date is validated before time, so with neither chosen only the date message shows. The
	 * dialog stays open until both are set.
	 */
	private void backPreActivity() {
		if (mDate == null) {
			showToastMsg("请选择日期");
		} else if (mTime == null) {
			showToastMsg("请选择时间");
		} else {
			// Joins the date's "yyyy-MM-dd" text and a label such as "09:00" with one space, for
			// example "<date> 09:00".
			String time = mDate.getTime() + " " + mTime.getTime();
			onSelectListener.onSelect(time);
			dismissDialog();
		}
	}

	/**
	 * Reuses one Toast so repeated messages replace the text instead of stacking. Below API 14 the
	 * shown toast is cancelled before it is shown again.
	 */
	private void showToastMsg(String msg) {
		if (mToast != null) {
			if (Build.VERSION.SDK_INT < 14) {
				mToast.cancel();
			}
		} else {
			mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
		}
		msg = TextUtils.isEmpty(msg) ? ""
				: msg;
		mToast.setText(msg);
		mToast.show();
	}

	/**
	 * The first call creates the dialog, makes its window full-width, sized to its content and
	 * anchored at the bottom, and attaches the root view. Later calls only show it again, so the
	 * selection state remains.
	 */
	public void showDialog() {
		if (mSelectDialog == null) {
			mSelectDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
			Window win = mSelectDialog.getWindow();
			win.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = win.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.BOTTOM;
			win.setAttributes(lp);
			mSelectDialog.setContentView(mRootView);
		}
		mSelectDialog.show();
		}

	/**
	 * Does nothing if showDialog was never called.
	 */
	public void dismissDialog() {
		if (mSelectDialog != null) {
			mSelectDialog.dismiss();
		}
	}


}
