/*
 * Shows a full-width panel anchored to the bottom of the screen with two grids: seven upcoming
 * days starting tomorrow, and the hourly slots in strTinm. A tap in either grid clears every check
 * flag in that grid's list, marks the tapped item, hands the list back to its adapter so it
 * redraws, and remembers the item. Submit returns the chosen date and slot joined by a space under
 * "time", but only once both have been picked. getDate and getTime also store the lists that the
 * click handlers index by position, so both must run before any tap.
 */
package com.cylerio.zxsq.ui.activity.norder;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.selecttime.OrderSelectDate;
import com.cylerio.zxsq.http.bean.norder.selecttime.OrderSelectTime;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.norder.OrderSeletDateAdapter;
import com.cylerio.zxsq.ui.adapter.norder.OrderSeletTimeAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDateActivity extends CopyOfBaseActivity {

	/**
	 * Labels for the time grid in display order; a grid position is also the index into
	 * mOrderSelectTimeList.
	 */
	private String[] strTinm = {"08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00"};
	private GridView mGdvDate,mGdvTime;
	private Button mBtnSubmit;
	private List<OrderSelectTime> mOrderSelectTimeList;
	private List<OrderSelectDate> mOrderOrderSelectDateList;
	private OrderSelectTime mTime;
	private OrderSelectDate mDate;
	private OrderSeletDateAdapter mOrderSeletDateAdapter;
	private OrderSeletTimeAdapter mOrderSeletTimeAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window attributes are changed after super.onCreate, giving a panel that spans the width,
		// wraps its height and sits at the bottom.
		LayoutParams lp=getWindow().getAttributes();
		lp.width=LayoutParams.MATCH_PARENT;
		lp.height=LayoutParams.WRAP_CONTENT;
		lp.gravity=Gravity.BOTTOM;
		getWindow().setAttributes(lp);
		initView();
	}
	@Override
	public int getContentViewRes() {
		return R.layout.dialog_select_date;
	}

	
	private void initView(){
		mGdvDate=(GridView) findViewById(R.id.gdv_date);
		mGdvTime=(GridView) findViewById(R.id.gdv_time);
		mBtnSubmit=(Button) findViewById(R.id.btn_submit);
		mOrderSeletDateAdapter=new OrderSeletDateAdapter(this);
		mOrderSeletTimeAdapter=new OrderSeletTimeAdapter(this);
		mGdvDate.setAdapter(mOrderSeletDateAdapter);
		mGdvTime.setAdapter(mOrderSeletTimeAdapter);
		// Besides feeding the adapters, getDate and getTime assign the fields that the click
		// handlers below read.
		mOrderSeletDateAdapter.setList(getDate());
		mOrderSeletTimeAdapter.setList(getTime());
		mGdvTime.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Clearing first keeps at most one slot checked; re-setting the list makes the
				// adapter show the change.
				clearTimeCheck();
				mOrderSelectTimeList.get(arg2).setCheck(true);
				mOrderSeletTimeAdapter.setList(mOrderSelectTimeList);
				mTime=mOrderSelectTimeList.get(arg2);
			}
		});
		mGdvDate.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Same single-selection pattern as the time grid, applied to the date list.
				clearDataCheck();
				mOrderOrderSelectDateList.get(arg2).setCheck(true);
				mOrderSeletDateAdapter.setList(mOrderOrderSelectDateList);
				mDate=mOrderOrderSelectDateList.get(arg2);
			}
		});
		mBtnSubmit.setOnClickListener(new MyOnClickListener(ClassName,"backPreActivity") {
			
			@Override
			public void myOnClick(View v) {
				backPreActivity();
			}
		});
	}
	/**
	 * 日期
	 */
	private List<OrderSelectDate> getDate(){
		List<OrderSelectDate> list=new ArrayList<OrderSelectDate>();
		// Once a day labelled 周日 is seen, every later day gets setHasDown(true). The Sunday itself
		// gets false, because the flag is read before it is set in the same pass. For example, if
		// i=3 is Sunday, only i=4, 5 and 6 are marked.
		boolean hasSunday=false;
		for(int i=0;i<7;i++){
			OrderSelectDate osd=new OrderSelectDate();
			osd.setCheck(false);
			if(hasSunday){
				osd.setHasDown(true);
			}else{
				osd.setHasDown(false);
			}
			// Offset i+1 is 1 here, so this is tomorrow. It gets fixed text instead of a weekday
			// name, so a Sunday tomorrow never sets hasSunday.
			if(i==0){
				osd.setContent("明天");
			}else{
				if(DateUtil.getWeekStrTow(DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", (i+1))).equals("周日")){
					hasSunday=true;
				}
				osd.setContent(DateUtil.getWeekStrTow(DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", (i+1))));
			}
			// MM/dd is kept for display; the yyyy-MM-dd form goes into setTime and is what
			// backPreActivity sends back.
			osd.setDate(DateUtil.getNextDay(DateUtil.getStringDateShort(), "MM/dd", (i+1)));
			osd.setTime(DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", (i+1)));
			list.add(osd);
		}
		mOrderOrderSelectDateList=list;
		return list;
	}
	/**
	 * 获取时间
	 */
	private List<OrderSelectTime> getTime(){
		List<OrderSelectTime> list=new ArrayList<OrderSelectTime>();
		for(int i=0;i<strTinm.length;i++){
			OrderSelectTime time=new OrderSelectTime();
			time.setTime(strTinm[i]);
			list.add(time);
		}
		LogUtil.e("list:"+list.size());
		mOrderSelectTimeList=list;
		return list;
	}
	/**
	 * 选择的初始化
	 */
	private void clearTimeCheck(){
		for(OrderSelectTime time:mOrderSelectTimeList){
			time.setCheck(false);
		}
	}
	private void clearDataCheck(){
		for(OrderSelectDate odt:mOrderOrderSelectDateList){
			odt.setCheck(false);
		}
	}
	
	private void backPreActivity(){
		// The date is checked first, so with neither picked only the date prompt appears.
		if(mDate==null){
			showToastMsg("请选择日期");
		}else if(mTime==null){
			showToastMsg("请选择时间");
		}else{
			// The date's yyyy-MM-dd string, a space, then a slot label such as "09:00".
			String time=mDate.getTime()+" "+mTime.getTime();
			LogUtil.e("==time:"+time);
			Bundle bundle=new Bundle();
			bundle.putString("time", time);
			ActivityUtil.backWithResult(this, Activity.RESULT_OK, bundle);
		}
	}
}
