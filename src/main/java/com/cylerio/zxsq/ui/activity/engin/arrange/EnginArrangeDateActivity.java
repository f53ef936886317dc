/*
 * Shows a foreman's change to an order's schedule as a row of month calendars and lets the user
 * accept or reject it. The intent supplies the order id and the foreman name. initialPresenter
 * asks EnginArrangePresenter for the schedule, and the presenter calls back
 * showEditEnginArrangeSuccess or showBaseEnginArrangeSuccess with the number of months to draw.
 * Both callbacks turn the schedule items into coloured ColorAndTextInfo entries and append one
 * CalendarView per month to a shared container. The action bar's right button switches between the
 * original and the edited schedule by clearing that container and asking the presenter to draw
 * again. The bottom buttons send acceptance or rejection; on success two refresh actions are
 * broadcast and the screen closes.
 */
package com.cylerio.zxsq.ui.activity.engin.arrange;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dnsconfig.DnsConfig;
import com.cylerio.zxsq.http.bean.engin.arrange.Arrange;
import com.cylerio.zxsq.http.bean.engin.arrange.ColorAndTextInfo;
import com.cylerio.zxsq.http.bean.engin.arrange.EnginArrange;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.engin.arrange.IEnginArrangePre;
import com.cylerio.zxsq.ui.presenter.engin.arrange.impl.EnginArrangePresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.arrange.IEnginArrangeView;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.calendar.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 排期修改通知
 */
public class EnginArrangeDateActivity extends CopyOfBaseActivity implements IEnginArrangeView {

    private String mOrderId;
    private CommonActionBar mCommonActionBar;
    /**
     * Label the right button currently shows. It is null until the first tap, and that first tap
     * is handled like "原排期" (original schedule).
     */
    protected String mRightTxt;
    private LinearLayout mLlButtom;

    private IEnginArrangePre mEnginArragePresenter;
    private DataLoadingLayout mDataLoadingLayout;
    private TextView mTvArrayInfo;
    private LinearLayout mLlCalendarContainer;
    /**
     * Created lazily by the display callbacks with the "yyyy-MM-dd" pattern. It parses start dates
     * and also formats the dates shown in tap toasts.
     */
    private SimpleDateFormat format;
    /**
     * Holds the most recently created month view; each new calendar overwrites it.
     */
    private CalendarView calendarView;

    private String mEditTime;
    private String mBaseTime;
    private String mForemanName;
    /**
     * First character of the trimmed foreman name, or a space when no name was given; it is placed
     * before the fixed text in the info line.
     */
    private char mForemanFirstName;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_array_date;
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("排期修改通知");

        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName,"goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });

        mCommonActionBar.setRightTxtBtn("原排期", new MyOnClickListener(ClassName,"oldEnginArrange") {
            @Override
            public void myOnClick(View v) {
                // The label names the view that the tap switches to. From "原排期" (or no label yet),
                // the tap shows the original schedule, hides the accept and reject bar and
                // relabels the button "现排期". From "现排期", it restores the edited schedule and the
                // bar. The container is cleared first because both display callbacks only append
                // calendars.
                if (TextUtils.isEmpty(mRightTxt) || mRightTxt.equals("原排期")) {
                    mRightTxt = "现排期";
                    mCommonActionBar.setRightTxtBtn(mRightTxt);
                    mLlButtom.setVisibility(View.GONE);
                    mLlCalendarContainer.removeAllViews();
                    if(mEnginArragePresenter != null){
                        mEnginArragePresenter.displayBaseArrange();
                    }
                } else {
                    mRightTxt = "原排期";
                    mCommonActionBar.setRightTxtBtn(mRightTxt);
                    mLlButtom.setVisibility(View.VISIBLE);
                    mLlCalendarContainer.removeAllViews();
                    if(mEnginArragePresenter != null){
                        mEnginArragePresenter.displayEditArrange();
                    }
                }
            }
        });
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mTvArrayInfo = (TextView) findViewById(R.id.tv_array_info);
        mLlCalendarContainer = (LinearLayout) findViewById(R.id.ll_container_calendar);
        mLlButtom = (LinearLayout) findViewById(R.id.ll_bottom);
        mLlButtom.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_ok).setOnClickListener(new MyOnClickListener(ClassName,"accept") {
            @Override
            public void myOnClick(View v) {
                if(mEnginArragePresenter != null){
                    // "1" sends acceptance of the changed schedule for this order; the reject
                    // button below sends "0" for the same order.
                    mEnginArragePresenter.EnginArrangeAffirm(true,mOrderId,"1");
                }
            }
        });
        findViewById(R.id.btn_no_ok).setOnClickListener(new MyOnClickListener(ClassName,"disAccept") {
            @Override
            public void myOnClick(View v) {
                mEnginArragePresenter.EnginArrangeAffirm(true,mOrderId,"0");
            }
        });
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // The order id is read from the extras bundle and the name with getStringExtra; both stay
        // null when the intent or its extras are missing.
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
            mForemanName = intent.getStringExtra("foreman_name");
        }
        if(!TextUtils.isEmpty(mForemanName)){
            mForemanFirstName = mForemanName.trim().charAt(0);
        }else{
            mForemanFirstName = ' ';
        }
    }

    @Override
    public void initialPresenter() {
        // This view reports the current data as not empty and ignores load-finish events.
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {

            @Override
            public void showDataLoadFinish(boolean loadMore) {

            }

            @Override
            public boolean isCurrentEmptyData() {
                return false;
            }
        };
        mEnginArragePresenter = new EnginArrangePresenter(ClassName, netBaseView, this);

        // Requests the schedule for mOrderId with "1" as the last argument; the presenter chooses
        // which display callback follows.
        mEnginArragePresenter.getEnginArrangeInfo(true,mOrderId,"1");

    }

    @Override
    public void showEditEnginArrangeSuccess(boolean isRefresh, EnginArrange editEnginArrangeInfo,int monthNumber,Calendar startCalendar,Calendar endCalendar) {
        mTvArrayInfo.setVisibility(View.VISIBLE);

        mEditTime = "";
        if(editEnginArrangeInfo != null && !TextUtils.isEmpty(editEnginArrangeInfo.getAdd_time())){
            mEditTime = DateUtil.timestampToSdate(editEnginArrangeInfo.getAdd_time(), "yyyy年MM月dd日");
        }
        // Without a usable add time the line leaves out the date. Because the right operand is a
        // String, the char is joined as a character, not as its numeric code.
        if(TextUtils.isEmpty(mEditTime)){
            mTvArrayInfo.setText(mForemanFirstName + "工长" + "修改了工程排期");
        }else{
            mTvArrayInfo.setText(mForemanFirstName + "工长于" + mEditTime + "修改了工程排期");
        }
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        }

        // Each schedule item becomes one entry whose text and circle share a colour chosen from
        // its node id; a null item or a missing id gives white. The same list is passed to every
        // month view.
        List<Arrange> lists = editEnginArrangeInfo.getList();
        List<ColorAndTextInfo> infos = new ArrayList<ColorAndTextInfo>();
        for (int i = 0; i < lists.size(); i++) {
            ColorAndTextInfo info = new ColorAndTextInfo();
            Arrange arrange = lists.get(i);
            String circleColor = "#ffffff";
            if(arrange != null && !TextUtils.isEmpty(arrange.getNode_id())){
                circleColor = getCircleColorByNodeId(arrange.getNode_id());
            }
            info.setTextColor(circleColor);
            info.setCircleColor(circleColor);
            info.setName(arrange.getSname());
            info.setTimeColor("#ffffff");
            info.setStart(arrange.getStart());
            info.setEnd(arrange.getEnd());
            infos.add(info);
        }

        // One view per month: the first starts at the schedule's start date, and each later one at
        // the 1st of the month i months on. Example: a start on the 20th with monthNumber 3 gives
        // the 20th of that month, then the 1st of each of the next two months.
        for (int i = 0; i < monthNumber; i++) {
            try {
                calendarView = new CalendarView(this,true);
                calendarView.setInfos(infos);
                if(i == 0){
                    calendarView.setCalendarData(format.parse(editEnginArrangeInfo.getStart_date()));
                }else{
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(format.parse(editEnginArrangeInfo.getStart_date()));
                    calendar.add(Calendar.MONTH, i);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendarView.setCalendarData(calendar.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendarView.setSelectMore(false); // 单选
            // The listener reads the shared calendarView field, which by then refers to the last
            // view made. Every view is set to single-select, so the single-date toast is the
            // branch that runs.
            calendarView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
                public void OnItemClick(Date selectedStartDate,
                                        Date selectedEndDate, Date downDate) {
                    // Tap toasts appear only when DnsConfig.ENVIRONMENT differs from
                    // AppConstants.ENVIRONMENT_ONLINE, whereas the original-schedule view shows
                    // them in every environment.
                    if (!DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_ONLINE)) {
                        if (calendarView.isSelectMore()) {
                            showToastMsg(format.format(selectedStartDate) + "到"
                                    + format.format(selectedEndDate));
                        } else {
                            showToastMsg(format.format(downDate));
                        }
                    }
                }
            });
            mLlCalendarContainer.addView(calendarView);
        }
    }

    /**
     * Maps node ids "1" to "5" to fixed hex colours; for example, "3" gives "#00c367". Any other,
     * empty or null id gives white, "#ffffff".
     */
    public String getCircleColorByNodeId(String node_id){
        String circleColor = "#ffffff";
        if (!TextUtils.isEmpty(node_id)) {
            if (node_id.equals("1")){
                circleColor = "#ffa300";
            } else if (node_id.equals("2")) {
                circleColor = "#3cbcff";
            } else if (node_id.equals("3")) {
                circleColor = "#00c367";
            } else if (node_id.equals("4")) {
                circleColor = "#fc7073";
            } else if (node_id.equals("5")) {
                circleColor = "#ff6c38";
            }
        }

        return circleColor;
    }

    /**
     * Draws the same way as the edited view but is fed the original schedule, and its info line
     * says the foreman provided the schedule rather than changed it.
     */
    @Override
    public void showBaseEnginArrangeSuccess(boolean isRefresh, EnginArrange baseEnginArrangeInfo,int monthNumber,Calendar startCalendar,Calendar endCalendar) {
        mTvArrayInfo.setVisibility(View.VISIBLE);
        mBaseTime = "";
        if(baseEnginArrangeInfo != null && !TextUtils.isEmpty(baseEnginArrangeInfo.getAdd_time())){
            mBaseTime = DateUtil.timestampToSdate(baseEnginArrangeInfo.getAdd_time(), "yyyy年MM月dd日");
        }
        // The info line leaves out the date when the add time is missing or formats to an empty
        // string.
        if(TextUtils.isEmpty(mBaseTime)){
            mTvArrayInfo.setText(mForemanFirstName + "工长" + "提供了工程排期");
        }else{
            mTvArrayInfo.setText(mForemanFirstName + "工长于" + mBaseTime + "提供了工程排期");
        }
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        }

        List<Arrange> lists = baseEnginArrangeInfo.getList();
        List<ColorAndTextInfo> infos = new ArrayList<ColorAndTextInfo>();
        for (int i = 0; i < lists.size(); i++) {
            ColorAndTextInfo info = new ColorAndTextInfo();
            Arrange arrange = lists.get(i);
            String circleColor = "#ffffff";
            if(arrange != null && !TextUtils.isEmpty(arrange.getNode_id())){
                circleColor = getCircleColorByNodeId(arrange.getNode_id());
            }
            info.setTextColor(circleColor);
            info.setCircleColor(circleColor);
            info.setName(arrange.getSname());
            info.setTimeColor("#ffffff");
            info.setStart(arrange.getStart());
            info.setEnd(arrange.getEnd());
            infos.add(info);
        }

        // Month views follow the same rule as in the edited schedule: the start date first, then
        // the 1st of each later month.
        for (int i = 0; i < monthNumber; i++) {
            try {
                calendarView = new CalendarView(this,true);
                calendarView.setInfos(infos);
                if(i == 0){
                    calendarView.setCalendarData(format.parse(baseEnginArrangeInfo.getStart_date()));
                }else{
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(format.parse(baseEnginArrangeInfo.getStart_date()));
                    calendar.add(Calendar.MONTH, i);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendarView.setCalendarData(calendar.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendarView.setSelectMore(false); // 单选
            calendarView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
                public void OnItemClick(Date selectedStartDate,
                                        Date selectedEndDate, Date downDate) {
                    if (calendarView.isSelectMore()) {
                        showToastMsg(format.format(selectedStartDate) + "到"
                                + format.format(selectedEndDate));
                    } else {
                        showToastMsg(format.format(downDate));
                    }
                }
            });
            mLlCalendarContainer.addView(calendarView);
        }
    }

    @Override
    public void showEnginArrangeAffrimSuccess(boolean isRefresh) {
        // Broadcasts "action_order_refresh" and "action_refresh_order_detail" through
        // BroadCastManager before closing, so that receivers registered for those actions can
        // reload.
        BroadCastManager.sendBroadCast(this,"action_order_refresh");
        BroadCastManager.sendBroadCast(this,"action_refresh_order_detail");
        finish();
    }

    @Override
    public void showEnginArrangeAffrimFailure(boolean isRefresh, String error) {
        // Shows the presenter's error text and leaves the screen open so the user can answer
        // again.
        showToastMsg(error);
    }

    @Override
    public void showEnginArrangeAffrimEmpty(boolean isRefresh) {
        // With no schedule, the info line is hidden and a single calendar for the current month is
        // shown, with no items and no tap listener.
        mTvArrayInfo.setVisibility(View.GONE);
        mLlCalendarContainer.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendarView = new CalendarView(this,true);
        calendarView.setCalendarData(calendar.getTime());
        mLlCalendarContainer.addView(calendarView);
    }
}
