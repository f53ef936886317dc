/*
 * Draws one month as a seven-column grid of day cells under a centred year-month title. Each day
 * that falls inside one of the ColorAndTextInfo ranges gets a filled circle behind its number and
 * the range's name underneath, and today's cell is labelled 今天. The month shown follows curDate:
 * onMeasure rebuilds the day grid and row count from it, onLayout rebuilds the Surface sizes and
 * paints when the size changes, and onDraw reads both, so a change to curDate must be followed by
 * requestLayout and invalidate, as the month-switching methods do. One Calendar instance is shared
 * by the measuring, drawing, title and touch code, and each re-points it with setTime before use.
 * The view handles its own touches: a press maps its coordinates to a cell and a date, and the
 * release applies single or two-tap range selection and reports it to the OnItemClickListener.
 */
package com.cylerio.zxsq.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.engin.arrange.ColorAndTextInfo;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.UiUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历控件
 */

public class CalendarView extends View implements View.OnTouchListener {

    private static final int RED = 0xFFFF0000;    // 红色
    private static final String TAG = "Calendar";

    private Surface surface;
    private int month;
    private int year;
    /**
     * Indexes run row by row, seven per row, with column 0 for Sunday because calculateDate puts
     * day 1 at DAY_OF_WEEK - 1; 42 cells are six rows, more than the 37 a 31-day month starting on
     * Saturday needs.
     */
    private int[] date = new int[42]; // 用于存储每个格子的日期数值，大于0表示本月的日子，0表示空格子

    private Date curDate;
    private Calendar calendar;
    /**
     * Cell index of day 1, from 0 for a month starting on Sunday to 6 for one starting on
     * Saturday.
     */
    private int curStartIndex;
    private int curEndIndex;
    /**
     * Cells from index 0 through the month's last day (curStartIndex plus the month length);
     * onDraw stops here and calculateHeight turns it into a row count.
     */
    private int mCurrentMonthDisPlayLength;

    private Date selectedStartDate;
    private Date selectedEndDate;
    private Date today;
    private boolean completed = false; // 选择结束日期是否完毕
    /**
     * Reset on every press by setSelectedDateByCoor and read on release; null means the press hit
     * no day.
     */
    private Date downDate; // 用于临时存储按下时对应的日期
    private int downIndex; // 用于临时存储按下时对应的格子下标

    private Date showFirstDate; // 当前显示的日历的第一天
    private Date showLastDate; // 当前显示的日历的最后一天

    private OnItemClickListener onItemClickListener;
    /**
     * false gives one-date selection per tap, true gives two-tap range selection in onTouch.
     */
    private boolean isSelectMore = false;

    /**
     * Parses the start and end strings of the ColorAndTextInfo entries in init and onDraw.
     */
    private SimpleDateFormat format;
    /**
     * Ranges drawn by onDraw; where ranges overlap, the first entry in the list that contains a
     * day decides its colours and name.
     */
    private List<ColorAndTextInfo> infos;
    private Context mContext;
    /**
     * Decides whether onDraw draws the horizontal separator lines after the cells.
     */
    private boolean mNeedHorizontalLine;

    public CalendarView(Context context, boolean needHorizontalLine) {
        super(context);
        mContext = context;
        mNeedHorizontalLine = needHorizontalLine;
        init();
    }

    public CalendarView(Context context, boolean needHorizontalLine, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mNeedHorizontalLine = needHorizontalLine;
        init();
    }

    /**
     * Everything runs in one try block, so an exception at any step skips the later steps,
     * including creating surface and registering the touch listener.
     */
    @SuppressLint("SimpleDateFormat")
    private void init() {
        try {
            format = new SimpleDateFormat("yyyy-MM-dd");
            ColorAndTextInfo firstInfo = new ColorAndTextInfo("2016-3-3", "2016-3-14", "#ffa300", "#000000", "开工");
            if (infos != null && infos.size() > 0) {
                firstInfo = infos.get(0);
            }

            // The start, end and shown dates all begin as the same parsed date, so the first month
            // drawn is that date's month.
            selectedStartDate = format.parse(firstInfo.getStart());
            selectedEndDate = selectedStartDate;
            curDate = selectedStartDate;
            // Read once here; onDraw compares the shown month with this value to find today's
            // cell.
            today = new Date();
            calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so the field is kept 1-based; getmonth and
            // getYearAndmonth follow the same convention.
            month = calendar.get(Calendar.MONTH) + 1;
            surface = new Surface();
            // Surface.init derives borderWidth from this density.
            surface.density = getResources().getDisplayMetrics().density;
            this.setBackgroundColor(surface.bgColor);
            this.setOnTouchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtil.e("*******************执行onMeasure()方法");

        // The grid must be rebuilt before the row count, since calculateHeight reads
        // mCurrentMonthDisPlayLength set by calculateDate.
        calculateDate();
        calculateHeight();

        surface.width = this.getResources().getDisplayMetrics().widthPixels;
        // The requested specs are ignored. Example: a 31-day month starting on Wednesday (index 3)
        // fills 34 cells, giving 5 rows and a height of 6 × 70dp plus the monthHeight and
        // weekHeight last set by Surface.init.
        surface.height = (int) ((surface.totalCell + 1) * UiUtil.dp2px(mContext, 70) + surface.monthHeight + surface.weekHeight);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(surface.width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(surface.height, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        LogUtil.e("widthMeasureSpec:" + widthMeasureSpec + "heightMeasureSpec:" + heightMeasureSpec);
        // View.onMeasure sets the measured size again from these EXACTLY specs, so the final size
        // is surface.width by surface.height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LogUtil.e("*******************执行onLayout()方法: changed:" + (changed ? "new size" : "not change") + " left:"
                + left + " top:" + top + " right:" + right + " bottom:" + bottom);

        // Surface.init sizes cells from surface.width, so paints and cell sizes are rebuilt only
        // when the layout size changes.
        if (changed) {
            surface.init();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.e("*******************执行onDraw()方法");

        //1、画月份单元
        String yearAndMonthStr = getYearAndmonth();
        // The title is centred horizontally with its baseline at 40% of the title band height.
        float textWidth = surface.monthPaint.measureText(yearAndMonthStr);
        canvas.drawText(yearAndMonthStr, (surface.width - textWidth) / 2,
                surface.monthHeight * 0.4f, surface.monthPaint);

        //3、画日期单元
        // 取得当前年月进行比较, 确定是否需要画背景颜色
        int todayIndex = -1; // 用于标记’今天‘的位置
        // Both strings join the year with the 0-based month, so they match only when the shown
        // month is today's month; this also leaves the shared calendar on today.
        calendar.setTime(curDate);
        String curYearAndMonth = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH);
        calendar.setTime(today);
        String todayYearAndMonth = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH);
        if (curYearAndMonth.equals(todayYearAndMonth)) { // 说明是当月
            int todayNumber = calendar.get(Calendar.DATE);// 今天是几号
            // Example: if day 1 sits at index 2 and today is the 15th, today's cell is 2 + 15 - 1
            // = 16.
            todayIndex = curStartIndex + todayNumber - 1; // 今天所在格子的下标
        }

        try {
            // Cells before curStartIndex hold 0 and are skipped, so only days of the month are
            // drawn.
            for (int i = 0; i < mCurrentMonthDisPlayLength; i++) {
                if (date[i] > 0) {
                    // Defaults for a day no range covers; its empty name tells drawCellText to
                    // draw no circle and no name line.
                    String circleColor = "#3cbcff";
                    String chineseName = "";
                    String chineseColor = "#3cbcff";
                    String dayStr = "" + date[i];
                    String dayColor = "#333333";

                    // monthToday keeps the current time of day with the cell's year, month and
                    // day; isMiddle matches range ends by calendar date, so that time cannot push
                    // a boundary day out of its range.
                    Calendar monthStart = Calendar.getInstance();
                    Calendar monthEnd = Calendar.getInstance();
                    Calendar monthToday = Calendar.getInstance();
                    monthToday.set(Calendar.YEAR, getYear());
                    monthToday.set(Calendar.MONTH, getmonth() - 1);
                    monthToday.set(Calendar.DATE, date[i]);

                    if (infos != null && infos.size() > 0) {
                        // The loop stops at the first range containing the day, and any empty
                        // colour field keeps the default set above.
                        for (int j = 0; j < infos.size(); j++) {
                            ColorAndTextInfo info = infos.get(j);
                            monthStart.setTime(format.parse(info.getStart()));
                            monthEnd.setTime(format.parse(info.getEnd()));
                            if (isMiddle(monthToday, monthStart, monthEnd) == 0) {
                                chineseName = info.getName();
                                chineseColor = TextUtils.isEmpty(info.getTextColor()) ? chineseColor : info.getTextColor();
                                dayStr = "" + date[i];
                                dayColor = TextUtils.isEmpty(info.getTimeColor()) ? dayColor : info.getTimeColor();
                                circleColor = TextUtils.isEmpty(info.getCircleColor()) ? circleColor : info.getCircleColor();
                                break;
                            }
                        }
                    }
                    // The 今天 label replaces the day number but keeps any range colours, circle and
                    // name.
                    if (todayIndex != -1 && i == todayIndex) {
                        dayStr = "今天";
                    }
                    drawCellText(canvas, i, dayStr, dayColor, chineseName, chineseColor, circleColor);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Lines are drawn after the cells, so they lie over any text or circles they cross.
        if (mNeedHorizontalLine) {
            drawTransverseLine(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * 判断当前日期是否在范围之内
     *
     * @param monthToday 当前日期
     * @param start      开始日期
     * @param end        结束日期
     * @return 0表示在范围以内, -1表示在范围之前, 1表示在范围之后
     */
    public int isMiddle(Calendar monthToday, Calendar start, Calendar end) {
        // Calendar.compareTo returns exactly -1, 0 or 1 by comparing instants; a day before or
        // after the range by instant still counts as inside when its year, month and day match the
        // start or end. Example: 15:00 on the end day is after the end's midnight instant but
        // matches its date, so the result is 0.
        if (monthToday.compareTo(start) == -1) {
            if ((monthToday.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                    && monthToday.get(Calendar.MONTH) == start.get(Calendar.MONTH)
                    && monthToday.get(Calendar.DATE) == start.get(Calendar.DATE))
                    || (monthToday.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                    && monthToday.get(Calendar.MONTH) == end.get(Calendar.MONTH)
                    && monthToday.get(Calendar.DATE) == end.get(Calendar.DATE))) {
                return 0;
            }
            return -1;
        } else if (monthToday.compareTo(end) == 1) {
            if ((monthToday.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                    && monthToday.get(Calendar.MONTH) == start.get(Calendar.MONTH)
                    && monthToday.get(Calendar.DATE) == start.get(Calendar.DATE))
                    || (monthToday.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                    && monthToday.get(Calendar.MONTH) == end.get(Calendar.MONTH)
                    && monthToday.get(Calendar.DATE) == end.get(Calendar.DATE))) {
                return 0;
            }
            return 1;
        } else {
            // Reached when the instant lies between start and end inclusive.
            return 0;
        }
    }

    /**
     * 计算控件的高度
     */
    private void calculateHeight() {
        // Rows are the cell count divided by seven, rounded up: 34 cells give 4 + 1 = 5 rows, and
        // 35 cells give exactly 5.
        if (mCurrentMonthDisPlayLength % 7 == 0) {
            surface.totalCell = mCurrentMonthDisPlayLength / 7;
        } else {
            surface.totalCell = mCurrentMonthDisPlayLength / 7 + 1;
        }

        LogUtil.e("周数：" + surface.totalCell);
    }

    /**
     * 画水平分割线
     */
    private void drawTransverseLine(Canvas canvas) {
        // Draws totalCell + 1 lines, one at the top edge of the grid and one under each row,
        // cellHeight apart.
        for (int i = 0; i <= surface.totalCell; i++) {
            float startY = surface.monthHeight + surface.weekHeight + (i * surface.cellHeight);
            canvas.drawLine(0, startY, surface.width, startY + 1, surface.linePaint);
        }
    }

    private void calculateDate() {
        // 清空上一次计算的日期
        Arrays.fill(date, 0);
        // 计算要显示的日历的起始、终止日期
        calendar.setTime(curDate);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so day 1 lands in column 0 to 6 of
        // the first row.
        calendar.set(Calendar.DATE, 1); // 从一号开始算起
        int day_in_week = calendar.get(Calendar.DAY_OF_WEEK);
        Log.d(TAG, "day in week:" + day_in_week);
        curStartIndex = day_in_week - 1;
        date[curStartIndex] = 1;

        calendar.setTime(curDate);
        calendar.add(Calendar.MONTH, 1);
        // Moving ahead one month and then setting day 0 makes the lenient Calendar roll back to
        // the last day of the shown month, whose number is the month length; add clamps a 31st to
        // the next month's last day, so this holds for any day of curDate.
        calendar.set(Calendar.DATE, 0); // 本月最后一天
        int monthLength = calendar.get(Calendar.DATE);
        // Fills days 2 to monthLength after day 1; the highest index is 6 + 30 = 36, inside the
        // 42-cell array.
        for (int i = 1; i < monthLength; i++) {
            date[curStartIndex + i] = i + 1;
        }
        mCurrentMonthDisPlayLength = curStartIndex + monthLength;
    }

    /**
     * 绘制每个单元格中的文字
     */
    private void drawCellText(Canvas canvas, int index, String dayStr, String dayColor, String chineseName, String chineseColor, String circleColor) {
        // x and y are the 1-based column and row, so (x - 1) and (y - 1) give the cell's left and
        // top offsets in cell units.
        int x = getXByIndex(index);
        int y = getYByIndex(index);

        // These paints are shared by all cells, so their colours are set again for each cell
        // before drawing.
        surface.timePaint.setColor(Color.parseColor(dayColor));
        if(TextUtils.isEmpty(circleColor)){
            LogUtil.e("圆圈颜色值为空");
        }
        surface.circleBgPaint.setColor(Color.parseColor(circleColor));
        surface.ChinesePaint.setColor(Color.parseColor(chineseColor));


        //数字背景颜色
        if (!TextUtils.isEmpty(chineseName)) {
            // The circle's top sits intervalHeightOne (5dp) below the row top and its radius is
            // 16dp, so it spans 5dp to 37dp down the 70dp row.
            float circleY = surface.monthHeight + surface.weekHeight + (y - 1) * surface.cellHeight
                    + surface.intervalHeightOne + surface.circleRedius;
            float circleX = surface.cellWidth * (x - 1) + surface.cellWidth / 2;

            canvas.drawCircle(circleX, circleY, surface.circleRedius, surface.circleBgPaint);
        }

        // 填充时间文字
        float timeY = surface.monthHeight + surface.weekHeight + (y - 1) * surface.cellHeight
                + surface.intervalHeightOne + UiUtil.dp2px(mContext, 20);
        // The number's baseline is 25dp below the row top, inside the circle, and the text is
        // centred in the cell by its measured width.
        float timeX = surface.cellWidth * (x - 1) + (surface.cellWidth - surface.timePaint.measureText(dayStr)) / 2;
        canvas.drawText(dayStr, timeX, timeY, surface.timePaint);

        // 填充中文文字
        if (!TextUtils.isEmpty(chineseName)) {
            // The name's baseline is 5 + 32 + 2 × 10 = 57dp below the row top; its width is
            // measured with timePaint, which has the same 14dp text size as ChinesePaint.
            float chineseY = surface.monthHeight + surface.weekHeight + (y - 1) * surface.cellHeight
                    + surface.intervalHeightOne + surface.circleRedius * 2 + surface.intervalHeightTwo * 2;
            float chineseX = surface.cellWidth * (x - 1)
                    + (surface.cellWidth - surface.timePaint.measureText(chineseName)) / 2;
            canvas.drawText(chineseName, chineseX, chineseY, surface.ChinesePaint);
        }
    }

    /**
     * 填充某个cell的背景
     */
    private void drawCellBg(Canvas canvas, int index, int color) {
        int x = getXByIndex(index);
        int y = getYByIndex(index);

        surface.cellBgPaint.setColor(color);
        float left = surface.cellWidth * (x - 1) + surface.borderWidth;
        float top = surface.monthHeight + surface.weekHeight + (y - 1) * surface.cellHeight + surface.borderWidth;

        canvas.drawRect(left, top, left + surface.cellWidth - surface.borderWidth, top + surface.cellHeight
                - surface.borderWidth, surface.cellBgPaint);
    }

    /**
     * 填充按下去和被选中日期的背景
     */
    private void drawDownOrSelectedBg(Canvas canvas) {
        // 先填充按下去的背景
        if (downDate != null) {
            drawCellBg(canvas, downIndex, surface.cellDownColor);
        }

        // 填充选中日期的背景
        if (!(selectedEndDate.before(showFirstDate) || selectedStartDate.after(showLastDate))) { // 选中的日期在当前显示的范围内
            // 只可能在上月、本月、下月中
            int[] section = { -1, -1 };

            calendar.setTime(curDate);
            calendar.add(Calendar.MONTH, -1);
            findSelectedIndex(0, curStartIndex, calendar, section);

            if (section[1] == -1) {
                calendar.setTime(curDate);
                findSelectedIndex(curStartIndex, curEndIndex, calendar, section);
            }

            if (section[1] == -1) {
                calendar.setTime(curDate);
                calendar.add(Calendar.MONTH, 1);
                findSelectedIndex(curEndIndex, 42, calendar, section);
            }

            // 修正section的范围
            if (section[0] == -1)
                section[0] = 0;
            if (section[1] == -1)
                section[1] = 41;
            // section[0]是填充背景的下标开始值，section[1]是结束值
            for (int i = section[0]; i <= section[1]; i++) {
                drawCellBg(canvas, i, surface.cellSelectedColor);
            }
        }

    }

    /**
     * 查找选中日期所在的下标范围
     */
    private void findSelectedIndex(int start, int end, Calendar calendar, int[] section) {
        for (int i = start; i < end; i++) {
            calendar.set(Calendar.DATE, date[i]);
            Date temp = calendar.getTime();
            if (temp.compareTo(selectedStartDate) == 0) {
                section[0] = i;
            }
            if (temp.compareTo(selectedEndDate) == 0) {
                section[1] = i;
                break;
            }
        }
    }

    /**
     * 选中的开始日期
     */
    public Date getSelectedStartDate() {
        // Start of the last selection made in onTouch; before any tap, the date parsed in init.
        return selectedStartDate;
    }

    /**
     * 选中的结束日期
     */
    public Date getSelectedEndDate() {
        return selectedEndDate;
    }

    /**
     * 由数组下标获得X坐标
     */
    private int getXByIndex(int i) {
        // Column 1 to 7 from the index: index 16 gives column 16 % 7 + 1 = 3, and getYByIndex
        // gives row 16 / 7 + 1 = 3.
        return (i) % 7 + 1;
    }

    /**
     * 由数组下标获得Y坐标
     */
    private int getYByIndex(int i) {
        return i / 7 + 1;
    }

    /**
     * 获取 年月
     */
    public String getYearAndmonth() {
        // Also refreshes the year and month fields; the month is 1-based and not zero-padded.
        calendar.setTime(curDate);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        return year + "-" + month;
    }

    /**
     * 获取 年
     */
    public int getYear() {
        calendar.setTime(curDate);
        year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * 获取月份
     */
    public int getmonth() {
        calendar.setTime(curDate);
        month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    /**
     * 上一个月
     */
    public String clickLeftMonth() {
        // add moves curDate back one month, clamping a day missing from the target month to that
        // month's last day; requestLayout makes onMeasure rebuild the grid and height, and
        // invalidate redraws.
        calendar.setTime(curDate);
        calendar.add(Calendar.MONTH, -1);// 月份减1
        curDate = calendar.getTime();
        this.requestLayout();
        this.invalidate();
        return getYearAndmonth();
    }

    /**
     * 下一个月
     */
    public String clickRightMonth() {
        // Same steps as clickLeftMonth, one month forward.
        calendar.setTime(curDate);
        calendar.add(Calendar.MONTH, 1);// 月份加1
        curDate = calendar.getTime();
        this.requestLayout();
        this.invalidate();
        return getYearAndmonth();
    }

    public List<ColorAndTextInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<ColorAndTextInfo> infos) {
        // No redraw is requested here, so new ranges appear on the next draw, such as after a
        // month change.
        this.infos = infos;
    }

    public void setCalendarData(Date date) {
        // curDate decides the shown month; requestLayout rebuilds the grid and height and
        // invalidate redraws it.
        this.curDate = date;
        calendar.setTime(date);
        this.requestLayout();
        this.invalidate();
    }

    public void getCalendatData() {
        calendar.getTime();
    }

    public boolean isSelectMore() {
        return isSelectMore;
    }

    /**
     * 设置日历是否可重复选择，即设置单选还是多选
     * <p>
     * isSelectMore 默认为false
     */
    public void setSelectMore(boolean isSelectMore) {
        // completed is not reset here, so a range begun in multi-select mode keeps its pending
        // state.
        this.isSelectMore = isSelectMore;
    }

    /**
     * Holds the pixel sizes and paints that onDraw and its helpers use; init needs width from
     * onMeasure, since cell width and path lengths depend on it.
     */
    private class Surface {
        public float lineHeight;
        public float monthHeight; // 年月高度
        public float weekHeight; // 表示周高度
        public float cellHeight; // 每个格子的高度
        public int totalCell; // 总周数
        public float cellWidth; // 每个格子的宽度
        /**
         * Gap from a row's top to its circle; intervalHeightTwo is added twice below the circle
         * before the name line.
         */
        public float intervalHeightOne = UiUtil.dp2px(mContext, 5);
        public float intervalHeightTwo = UiUtil.dp2px(mContext, 10);
        public float intervalHeightThree = UiUtil.dp2px(mContext, 10);
        public float density;

        public Paint borderPaint;
        public Paint monthPaint, weekPaint, timePaint, ChinesePaint; // 各类文字的画笔
        public Paint cellBgPaint; // 表示方格背景颜色
        public Paint circleBgPaint;
        public Path boxPath; // 画四周和表格的路径

        public float borderWidth;
        public int bgColor = Color.WHITE;

        /**
         * With intervalHeightOne this puts the circle's bottom 37dp below the row top.
         */
        public int circleRedius = UiUtil.dp2px(mContext, 16);
        public int width;
        public int height;
        public int lineColor = Color.parseColor("#e6e6e6");

        public Paint linePaint;

        // 画线与线内填充
        public Paint monthChangeBtnPaint; // 三角形背景
        public float monthChangeWidth; // 三角形按钮宽度

        private int circleColor = 0xFF00FF00; // 绿色
        private int textDateColor = 0xFF000000; // 日期字体颜色
        private int textMonthColor = Color.parseColor("#333333"); // 年月字体的颜色
        private int textChineseColor = 0xFF0000FF; // 中文字体的颜色

        private int btnColor = Color.parseColor("#666666"); // 三角形按钮颜色
        private int preBorderColor = Color.parseColor("#CCCCCC"); // 每个格子上方水平边框颜色(月份上方)
        private int nextBorderColor = Color.parseColor("#CCCCCC"); // 每个格子右方竖直边框颜色
        public int todayNumberColor = RED; // 表示今天日期的数字颜色
        public int cellDownColor = Color.parseColor("#CCFFFF"); // 用户触摸按下的那一天
        public int cellSelectedColor = Color.parseColor("#99CCFF"); // 表示选中日期的背景颜色

        public String[] weekText = new String[] { "日", "一", "二", "三", "四", "五", "六" };

        public void init() {
            // 定义并初始化高度
            monthHeight = UiUtil.dp2px(mContext, 35);
            weekHeight = 0;
            // The same 70dp per row that onMeasure uses for the view height.
            cellHeight = UiUtil.dp2px(mContext, 70);
            // Seven equal columns, e.g. 1080 px of width gives about 154.3 px per cell.
            cellWidth = width / 7.0f;

            // 定义borderPaint,用于绘画borderPath的路径,之后会调用框画空心矩形
            borderPaint = new Paint();
            borderPaint.setColor(preBorderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            // 根据像素密度（density）来计算合适的borderWidth
            borderWidth = (float) (0.5 * density);
            LogUtil.e(TAG, "borderwidth:" + borderWidth);
            // At least one pixel: density 1.5 gives 0.75 and is raised to 1, density 3 gives 1.5.
            borderWidth = borderWidth < 1 ? 1 : borderWidth;
            borderPaint.setStrokeWidth(borderWidth);

            monthPaint = new Paint();
            // 定义并初始化最顶上的年月文字颜色
            monthPaint.setColor(textMonthColor);
            monthPaint.setAntiAlias(true);
            float textSizeDay = cellHeight * 0.4f;
            Log.d(TAG, "text size:" + textSizeDay);
            monthPaint.setTextSize(UiUtil.dp2px(mContext, 14));
            monthPaint.setTypeface(Typeface.DEFAULT_BOLD);

            weekPaint = new Paint();
            // 定义并初始化周文字颜色
            weekPaint.setColor(textDateColor);
            weekPaint.setAntiAlias(true);
            float textSizeWeek = weekHeight * 0.6f;
            weekPaint.setTextSize(textSizeWeek);
            weekPaint.setTypeface(Typeface.DEFAULT_BOLD);

            // 定义并初始化时间的文字颜色
            timePaint = new Paint();
            timePaint.setColor(textDateColor);
            timePaint.setAntiAlias(true);
            timePaint.setTextSize(UiUtil.dp2px(mContext, 14));

            boxPath = new Path();
            // 在path中连续定义画布的边界
            boxPath.rLineTo(width, 0);
            boxPath.moveTo(0, monthHeight + weekHeight);
            boxPath.rLineTo(width, 0);

            // 画横线和竖线
            for (int i = 1; i < 6; i++) {
                boxPath.moveTo(0, monthHeight + weekHeight + i * cellHeight);
                boxPath.rLineTo(width, 0);
                boxPath.moveTo(i * cellWidth, monthHeight);
                boxPath.rLineTo(0, height - monthHeight);
            }
            // 画最后一根竖线
            boxPath.moveTo(6 * cellWidth, monthHeight);
            boxPath.rLineTo(0, height - monthHeight);

            // 定义并初始化三角形按钮
            monthChangeBtnPaint = new Paint();
            monthChangeBtnPaint.setAntiAlias(true);
            monthChangeBtnPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            monthChangeBtnPaint.setColor(btnColor);

            // 初始化格子背景的画笔, 默认选中日期的背景颜色
            cellBgPaint = new Paint();
            cellBgPaint.setAntiAlias(true);
            cellBgPaint.setStyle(Paint.Style.FILL);
            cellBgPaint.setColor(cellSelectedColor);

            // 初始化圆圈画笔
            circleBgPaint = new Paint();
            circleBgPaint.setColor(circleColor);

            ChinesePaint = new Paint();
            ChinesePaint.setColor(textChineseColor);
            ChinesePaint.setTextSize(UiUtil.dp2px(mContext, 14));

            linePaint = new Paint();
            linePaint.setColor(lineColor);
        }
    }

    public interface OnItemClickListener {
        /**
         * startDate and endDate are the current selection and clickDate the day just tapped; in
         * single mode all three are the same date.
         */
        void OnItemClick(Date startDate, Date endDate, Date clickDate);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is not masked here, so only single-pointer down and up codes match the cases
        // below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Finds the cell and date under the finger and redraws.
                setSelectedDateByCoor(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // 获取到downDate,火速填充选中的日期
                if (downDate != null) {
                    // First tap sets both ends and asks for the end date; the second tap orders
                    // the pair so start is never after end. Example: tapping the 10th then the 4th
                    // gives start 4th, end 10th.
                    if (isSelectMore) { // 选择多个日期
                        if (completed) { // 选完开始日期，开始选择结束日期
                            if (downDate.before(selectedStartDate)) {
                                selectedEndDate = selectedStartDate;
                                selectedStartDate = downDate;
                            } else {
                                selectedEndDate = downDate;
                            }
                            // Clearing the flag makes the next tap begin a new range.
                            completed = false;

                            if (downIndex >= 0 && downIndex < date.length) {
                                if (date[downIndex] > 0) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
                                    }
                                }
                            }
                        } else {
                            selectedStartDate = downDate;
                            selectedEndDate = downDate;

                            // Only a message is shown here; the listener is called only after the
                            // second tap completes the range.
                            ToastUtil.showMessage(mContext, "请选择结束日期");
                            completed = true;
                        }
                    } else { // 只能选择一个日期
                        // Each tap replaces the selection with one day and reports it at once.
                        selectedStartDate = downDate;
                        selectedEndDate = downDate;
                        if (downIndex >= 0 && downIndex < date.length) {
                            if (date[downIndex] > 0) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate,
                                        downDate);
                                }
                            }
                        }
                    }
                    // Redraw after any release that hit a day.
                    this.invalidate();
                }
                break;
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 由按下的坐标来设置选中的日期
     */
    private void setSelectedDateByCoor(float x, float y) {

        // Each press starts with no date, so a press on the title area or an empty cell selects
        // nothing when released; such a press on the title area keeps downIndex.
        downDate = null;
        if (y > surface.monthHeight + surface.weekHeight) {

            // 手指点击到的方块是第几列
            int xc = (int) (Math.floor(x / surface.cellWidth) + 1);
            // 手指点击到的方块是第几行
            int yc = (int) (Math.floor((y - (surface.monthHeight + surface.weekHeight)) / Float.valueOf(surface.cellHeight)) + 1);
            // Example: with cells 154.3 px wide and 70dp tall, a press at x = 500 in the third row
            // gives column floor(3.24) + 1 = 4, row 3 and index 2 × 7 + 3 = 17; a press below the
            // sixth row gives 42 or more.
            downIndex = (yc - 1) * 7 + xc - 1;
            LogUtil.e(TAG, "downIndex:" + downIndex);

            // The day is set on curDate's calendar, so downDate keeps curDate's time of day; empty
            // cells and indexes outside 0 to 41 leave downDate null.
            calendar.setTime(curDate);
            if (downIndex >= 0 && downIndex < date.length) {
                if (date[downIndex] > 0) {
                    calendar.set(Calendar.DATE, date[downIndex]);
                    downDate = calendar.getTime();
                }
            }
        }
        // Redraws after every press, even one that selected no day.
        this.invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; with null, taps still change the selection but report
        // nothing.
        this.onItemClickListener = onItemClickListener;
    }

}
