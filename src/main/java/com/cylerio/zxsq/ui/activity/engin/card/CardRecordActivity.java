/*
 * Shows the clock-in records of one work order. It loads every record for the order through the
 * presenter, lists today's records, and draws a one-month calendar of the records whose date falls
 * in the displayed month. mDisplayDate holds the displayed month. The left and right arrows move
 * it by one month, update the title and rebuild the calendar from the cached mCardRecordList
 * without a new request. Records are matched on their at_date string in yyyy-MM-dd form: the whole
 * string for today, and its first seven characters for the month.
 */
package com.cylerio.zxsq.ui.activity.engin.card;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.card.CardRecord;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.engin.card.CardRecordAdapter;
import com.cylerio.zxsq.ui.presenter.engin.card.ICardRecordPre;
import com.cylerio.zxsq.ui.presenter.engin.card.impl.CardRecordPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.card.ICardRecordView;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyListView;
import com.cylerio.zxsq.widget.calendar.CardRecordCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 打卡记录Activity
 */
public class CardRecordActivity extends CopyOfBaseActivity implements ICardRecordView {


    /**
     * 打卡记录 单条数据对象
     */
    private CardRecord cardRecord;
    /**
     * 工单ID
     */
    private String mOrderId;

    private TextView mTvTime; // 时间

    protected Calendar mDisplayCalendar;// 当前显示的日历
    private SimpleDateFormat format;
    private SimpleDateFormat mYearAndMonthAndDayFormat;// 年月日格式化
    private LinearLayout mLlCalendarContainer;
    private TextView mTvTodayRecordCount;

    private CardRecordCalendarView calendarView;

    /**
     * Cached result of the last load, null after an empty result; month navigation filters this
     * list instead of fetching again.
     */
    private List<CardRecord> mCardRecordList;// 所有的打卡记录
    private ICardRecordPre mCardRecordPresenter;

    private MyListView mMyListView; // 今日打卡记录列表
    private CardRecordAdapter mCardRecordAdapter;

    private DataLoadingLayout mDataLoadingLayout;
    private String mTodayYMD; // 今日时间 格式：yyyy-MM-dd
    private SimpleDateFormat mYearAndMonthFormat;
    private Date mNowDate;
    private Date mDisplayDate;
    /**
     * Filled by displayTitle: the displayed year and the 1-based displayed month.
     */
    private int mDisplayear;
    private int mDisplayMonth;
    @Override
    public int getContentViewRes() {
        return R.layout.activity_card_record;
    }

    @Override
    public void initialActionBar() {
        mYearAndMonthFormat = new SimpleDateFormat("yyyy年MM月");
        mYearAndMonthAndDayFormat = new SimpleDateFormat("yyyy-MM-dd");
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mNowDate = new Date();
        // The first load and the first calendar show the month that contains the current date.
        mDisplayDate = mNowDate;
        // Computed once when the screen opens, so "today" stays that day for as long as the
        // activity lives.
        mTodayYMD = mYearAndMonthAndDayFormat.format(mNowDate);
        displayTitle(mDisplayDate);
        // 返回按钮事件
        findViewById(R.id.img_btn_left).setOnClickListener(new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        // 上个月
        findViewById(R.id.iv_left).setOnClickListener(new MyOnClickListener(ClassName, "preMonth") {
            @Override
            public void myOnClick(View v) {
                mDisplayCalendar = Calendar.getInstance();
                mDisplayCalendar.setTime(mDisplayDate);
                // Calendar.add moves to the previous month and rolls the year back from January to
                // December; a day such as the 31st is clamped to the month's length, which does
                // not matter because only year and month are used later.
                mDisplayCalendar.add(Calendar.MONTH, -1);
                mDisplayDate =  mDisplayCalendar.getTime();
                displayTitle(mDisplayDate);
                // 展示打卡信息
                showCalendarCardRecord(mDisplayDate );

            }
        });
        // 下个月
        findViewById(R.id.iv_right).setOnClickListener(new MyOnClickListener(ClassName, "nextMonth") {
            @Override
            public void myOnClick(View v) {
                mDisplayCalendar = Calendar.getInstance();
                mDisplayCalendar.setTime(mDisplayDate);
                mDisplayCalendar.add(Calendar.MONTH, 1);
                mDisplayDate =  mDisplayCalendar.getTime();
                // 设置标题
                displayTitle(mDisplayDate);
                // 展示打卡信息
                showCalendarCardRecord(mDisplayDate );

            }
        });


    }


    /**
     * 设置标题
     */
    public void displayTitle(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        mDisplayear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is read as 0 and shown as 1.
        mDisplayMonth = c.get(Calendar.MONTH) + 1;
        mTvTime.setText(mDisplayear + "年" + mDisplayMonth + "月");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        // 装载日历的容器
        mLlCalendarContainer = (LinearLayout) findViewById(R.id.ll_container_calendar);
        mTvTodayRecordCount = (TextView) findViewById(R.id.tv_today_record_count);
        mMyListView = (MyListView) findViewById(R.id.mylv_record);
        // The adapter starts empty; getTodayCardRecord fills it once the presenter returns data.
        mCardRecordAdapter = new CardRecordAdapter(this);
        mMyListView.setAdapter(mCardRecordAdapter);

    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // Without extras mOrderId stays null, and initialPresenter still sends its request with
        // that null id.
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
        }
    }

    @Override
    public void initialPresenter() {
        // The view reports empty data on every call and ignores the load-finish signal; everything
        // else about loading state is left to NetBaseView and the DataLoadingLayout.
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {

            }

            @Override
            public boolean isCurrentEmptyData() {

                return true;
            }
        };
        mCardRecordPresenter = new CardRecordPresenter(ClassName, netBaseView, this);
        // Requests data right away; this relies on getIntentExtra having set mOrderId and on
        // initialView having found mDataLoadingLayout. Results come back through the
        // showCardRecordInfo callbacks.
        mCardRecordPresenter.getCardRecordInfo(true,mOrderId);

    }


    @Override
    public void showCardRecordInfoSuccess(boolean isRefresh, List<CardRecord> cardRecordList) {
        // Caches the list before either view is built, because the calendar filter reads the field
        // rather than the parameter.
        mCardRecordList = cardRecordList;
        getTodayCardRecord(cardRecordList);
        showCalendarCardRecord(mDisplayDate);

    }

    /**
     * 根据当前所在的日历 显示该月 所有的打卡记录
     *
     * @param displayDate 当前月份
     */
    private void showCalendarCardRecord(Date displayDate) {
        List<CardRecord> monthCardRecordList = new ArrayList<CardRecord>(); // 该月的的所有数据
        String displayTime = mYearAndMonthAndDayFormat.format(displayDate); // 格式：yyyy-MM-dd
        // The formatted date is yyyy-MM-dd, and keeping 7 characters leaves the yyyy-MM key that
        // each record's date prefix is compared against.
        if(!TextUtils.isEmpty(displayTime) && displayTime.length() >= 7) {
            displayTime = displayTime.substring(0, 7);
            if(mCardRecordList!=null && mCardRecordList.size()>0 ) {
                for (int i=0;i<mCardRecordList.size();i++) {
                    cardRecord = mCardRecordList.get(i);
                    // 日期格式：格式：yyyy-MM-dd
                    if (!TextUtils.isEmpty(cardRecord.getAt_date())) {
                        String time = cardRecord.getAt_date();
                        // Relies on at_date starting with yyyy-MM; only those first seven
                        // characters decide the month.
                        time = time.substring(0, 7);

                        if (!TextUtils.isEmpty(displayTime) && !TextUtils.isEmpty(time)) {
                            if (displayTime.equals(time)) {// 属于当前显示月份的数据
                                monthCardRecordList.add(cardRecord);
                            }
                        }
                    }
                }
            }
        }
        // Runs even when nothing matched, so the month grid is still drawn with no marks.
        showSingleCalendar(monthCardRecordList);

    }

    /**
     * 显示单个日历
     *
     * @param monthCardRecordList 月份里的所有的打卡记录
     */
    private void showSingleCalendar(List<CardRecord> monthCardRecordList) {
        try {
            if (format == null) {
                format = new SimpleDateFormat("yyyy-MM-dd");
            }

            // Removes the previous calendar before adding a new one, so the container holds
            // exactly one calendar view.
            mLlCalendarContainer.removeAllViews();
            calendarView = new CardRecordCalendarView(this);
            calendarView.setCalendarData(mDisplayDate, monthCardRecordList);
            calendarView.setSelectMore(false); // 单选
            mLlCalendarContainer.addView(calendarView);


        } catch (Exception e) {
            showToastMsg("出错了...");
            e.printStackTrace();
            MonitorUtil.monitor(ClassName, "3",
                    ClassName + "showSingleCalendar()显示主材信息异常");

        }

    }

    /**
     * 获取今日打卡记录
     */
    private void getTodayCardRecord(List<CardRecord> cardRecordList) {
        List<CardRecord> todayCardRecordList = new ArrayList<>();
        if (cardRecordList != null && cardRecordList.size() > 0) {
            for (int i=0;i<cardRecordList.size();i++) {
                cardRecord = cardRecordList.get(i);
                if (!TextUtils.isEmpty(mTodayYMD) && !TextUtils.isEmpty(cardRecord.getAt_date())) {
                    // Exact string equality, so a record counts as today's only if its at_date is
                    // exactly today's yyyy-MM-dd.
                    if (mTodayYMD.equals(cardRecord.getAt_date())) {
                        todayCardRecordList.add(cardRecord);
                    }
                }
            }
        }
        // With a null or empty list the label reads a count of 0 and the adapter gets an empty
        // list.
        mTvTodayRecordCount.setText("今日共" + todayCardRecordList.size() + "条记录");
        mCardRecordAdapter.setList(todayCardRecordList);
    }

    @Override
    public void showCardRecordInfoEmpty(boolean isRefresh) {
        // An empty result reuses the success path with null: the cache becomes null, today's count
        // shows 0 and the calendar is drawn with no records.
        showCardRecordInfoSuccess(isRefresh, null);

    }

    /**
     * A failure changes nothing, so whatever was shown before stays on screen.
     */
    @Override
    public void showCardRecordInfoFailure(boolean isRefresh, String msg) {

    }
}
