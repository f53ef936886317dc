package com.cylerio.zxsq.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.widget.wheel.adapter.StringLableWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom panel with year, month and day wheels. The year wheel runs from the start year for
 * YEAR_COUNT years; the day wheel follows the chosen month. getDate gives "yyyy年MM月dd日".
 */
public class CommonDatePickerWheelPanel {

    private static final int YEAR_COUNT = 10;

    private Context mContext;
    private Dialog mSelectDialog;
    private View mRootView;
    private TextView mTvTitle;
    private Button mBtnEnsure;
    private WheelVerticalView mWheelYear;
    private WheelVerticalView mWheelMonth;
    private WheelVerticalView mWheelDay;
    private int mStartYear = Calendar.getInstance().get(Calendar.YEAR);

    public CommonDatePickerWheelPanel(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.widget_wheel_date_picker_layout, null);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mWheelYear = (WheelVerticalView) mRootView.findViewById(R.id.one);
        mWheelMonth = (WheelVerticalView) mRootView.findViewById(R.id.two);
        mWheelDay = (WheelVerticalView) mRootView.findViewById(R.id.three);
        OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        mWheelYear.addChangingListener(dayUpdater);
        mWheelMonth.addChangingListener(dayUpdater);
        mRootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public void setStartYear(int startYear) {
        mStartYear = startYear;
    }

    public void setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    public void setEnsureClickListener(View.OnClickListener clickListener) {
        mBtnEnsure = (Button) mRootView.findViewById(R.id.btn_ensure);
        mBtnEnsure.setOnClickListener(clickListener);
    }

    /**
     * month is zero-based, as in Calendar. A year before the start year shows the start year.
     */
    public void initDateTimePicker(int year, int month, int day) {
        List<String> years = new ArrayList<String>();
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add((mStartYear + i) + "年");
        }
        List<String> months = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.format(Locale.getDefault(), "%02d月", i));
        }
        initWheel(mWheelYear, years);
        initWheel(mWheelMonth, months);
        mWheelYear.setCurrentItem(year - mStartYear);
        mWheelMonth.setCurrentItem(month);
        updateDays();
        mWheelDay.setCurrentItem(day - 1);
    }

    private void initWheel(WheelVerticalView wheel, List<String> items) {
        StringLableWheelAdapter adapter = new StringLableWheelAdapter(mContext, items);
        adapter.setItemResource(R.layout.zxbd_wheel_item);
        adapter.setItemTextResource(R.id.name);
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(false);
        wheel.setVisibleItems(5);
    }

    /** Rebuilds the day wheel for the chosen year and month, keeping the day where it exists. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mStartYear + mWheelYear.getCurrentItem(), mWheelMonth.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= maxDay; i++) {
            days.add(String.format(Locale.getDefault(), "%02d日", i));
        }
        int current = mWheelDay.getCurrentItem();
        initWheel(mWheelDay, days);
        mWheelDay.setCurrentItem(Math.min(current, maxDay - 1));
    }

    /** The chosen date as "yyyy年MM月dd日", e.g. "2016年03月05日". */
    public String getDate() {
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", mStartYear + mWheelYear.getCurrentItem(),
                mWheelMonth.getCurrentItem() + 1, mWheelDay.getCurrentItem() + 1);
    }

    public void showDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new Dialog(mContext, R.style.DatetimePickerDialog);
            Window win = mSelectDialog.getWindow();
            LayoutParams params = win.getAttributes();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
            mSelectDialog.setContentView(mRootView);
        }
        mSelectDialog.show();
    }

    public void dismissDialog() {
        if (mSelectDialog != null) {
            mSelectDialog.dismiss();
        }
    }
}
