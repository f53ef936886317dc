package com.cylerio.zxsq.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cylerio.zxsq.http.bean.engin.card.CardRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One month of the site's clock-in records: a week-day header and the days in rows of seven,
 * Sunday first. Days with a record (at_date "yyyy-MM-dd" in this month) sit on a filled circle,
 * today's number is coloured. A tap selects a day (ringed): only one in single mode, any number
 * when setSelectMore(true).
 */
public class CardRecordCalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFFFF6C38;

    private int mYear;
    private int mMonth;
    private int mFirstWeekDay;
    private int mDayCount;
    private int mToday;
    private final Set<Integer> mRecordDays = new HashSet<Integer>();
    private final Set<Integer> mSelectedDays = new HashSet<Integer>();
    private boolean mSelectMore;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public CardRecordCalendarView(Context context) {
        this(context, null);
    }

    public CardRecordCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * mDensity);
        mFillPaint.setColor(ACCENT);
        mRingPaint.setColor(ACCENT);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(1.5f * mDensity);
        setCalendarData(new Date(), null);
    }

    /** Shows the month of displayDate with the days of records that fall in it. */
    public void setCalendarData(Date displayDate, List<CardRecord> records) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(displayDate);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mFirstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar now = Calendar.getInstance();
        mToday = now.get(Calendar.YEAR) == mYear && now.get(Calendar.MONTH) == mMonth ? now.get(Calendar.DAY_OF_MONTH) : -1;
        String monthKey = String.format("%04d-%02d", mYear, mMonth + 1);
        mRecordDays.clear();
        mSelectedDays.clear();
        if (records != null) {
            for (CardRecord record : records) {
                String date = record.getAt_date();
                if (date != null && date.length() >= 10 && date.startsWith(monthKey)) {
                    mRecordDays.add(Integer.parseInt(date.substring(8, 10)));
                }
            }
        }
        requestLayout();
        invalidate();
    }

    public void setSelectMore(boolean selectMore) {
        mSelectMore = selectMore;
    }

    private int rows() {
        return (mFirstWeekDay + mDayCount + 6) / 7;
    }

    private float cellHeight() {
        return 44 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (cellHeight() * (rows() + 1));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        float radius = Math.min(cellWidth, cellHeight) / 2 - 4 * mDensity;
        mTextPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), cellHeight / 2 + textOffset, mTextPaint);
        }
        for (int day = 1; day <= mDayCount; day++) {
            int cell = mFirstWeekDay + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = cellHeight * (cell / 7 + 1.5f);
            boolean recorded = mRecordDays.contains(day);
            if (recorded) {
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            }
            if (mSelectedDays.contains(day)) {
                canvas.drawCircle(cx, cy, radius + 2 * mDensity, mRingPaint);
            }
            mTextPaint.setColor(recorded ? 0xFFFFFFFF : day == mToday ? ACCENT : 0xFF333333);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int row = (int) (event.getY() / cellHeight()) - 1;
            int column = (int) (event.getX() / (getWidth() / 7f));
            int day = row * 7 + column - mFirstWeekDay + 1;
            if (row >= 0 && day >= 1 && day <= mDayCount) {
                if (mSelectedDays.contains(day)) {
                    mSelectedDays.remove(day);
                } else {
                    if (!mSelectMore) {
                        mSelectedDays.clear();
                    }
                    mSelectedDays.add(day);
                }
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
