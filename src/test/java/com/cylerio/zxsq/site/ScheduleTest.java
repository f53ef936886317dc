package com.cylerio.zxsq.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.engin.arrange.EnginArrangeDateActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.MainMaterialArrangeDateActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.ProjectScheduleActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.ScheduleChangeRecordActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.SchedulePreviewActivity;
import com.cylerio.zxsq.ui.activity.engin.card.CardRecordActivity;
import com.cylerio.zxsq.ui.presenter.engin.arrange.impl.EnginArrangePresenter;
import com.cylerio.zxsq.widget.calendar.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Schedule-change notice, main-material dates and arrival, schedule hub, clock-in records. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {


    private static int calendars(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.ll_container_calendar)).getChildCount();
    }

    @Test
    public void scheduleChangeShowsEditedAndOriginalMonthsAndAcceptSendsCheck() {
        Backend.answer("/work/ScheduleOrder/getScheduleOrder.do", "{"
                + "\"edit\":{\"start_date\":\"2016-05-10\",\"end_date\":\"2016-07-02\",\"list\":[{\"node_id\":\"2\",\"sname\":\"水电\",\"start\":\"2016-05-10\",\"end\":\"2016-05-20\"}]},"
                + "\"base\":{\"start_date\":\"2016-05-10\",\"end_date\":\"2016-06-02\",\"list\":[{\"node_id\":\"2\",\"sname\":\"水电\",\"start\":\"2016-05-10\",\"end\":\"2016-05-18\"}]}}");
        Backend.answer("/work/ScheduleOrder/checkScheduleOrderUser.do", 500, "已处理", "null");
        EnginArrangeDateActivity screen = Backend.open(EnginArrangeDateActivity.class, "order_id", "88", "foreman_name", "王师傅");
        Backend.waitFor(() -> Backend.texts(screen).contains("王工长修改了工程排期"));
        assertTrue(Backend.last("/work/ScheduleOrder/getScheduleOrder.do").contains("order_id=88"));
        assertEquals(3, calendars(screen));

        Backend.click(screen.getWindow().getDecorView(), "原排期");
        assertTrue(Backend.texts(screen).contains("王工长提供了工程排期"));
        assertEquals(2, calendars(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());

        screen.findViewById(R.id.btn_no_ok).performClick();
        Backend.waitFor(() -> "已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.last("/work/ScheduleOrder/checkScheduleOrderUser.do").contains("check=0"));
        Backend.answer("/work/ScheduleOrder/checkScheduleOrderUser.do", "null");
        screen.findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(screen::isFinishing);
        assertTrue(Backend.last("/work/ScheduleOrder/checkScheduleOrderUser.do").contains("check=1"));
    }

    @Test
    public void schedulePresenterSendsTheTypeItIsGiven() {
        Backend.answer("/work/ScheduleOrder/getScheduleOrder.do", "null");
        new EnginArrangePresenter("test", Backend.quietView(), null).getEnginArrangeInfo(true, "77", "2");
        Backend.waitFor(() -> Backend.last("/work/ScheduleOrder/getScheduleOrder.do").contains("order_id=77"));
        assertTrue(Backend.last("/work/ScheduleOrder/getScheduleOrder.do").contains("type=2"));
    }

    @Test
    public void mainMaterialDateChangeIsShownAndAccepted() {
        Backend.answer("/work/ScheduleMaterial/getScheduleMaterial.do", "{"
                + "\"base\":{\"list\":[{\"mid\":\"4\",\"material_name\":\"瓷砖\",\"schedule_date\":\"2016-05-10\"}]},"
                + "\"edit\":{\"list\":[{\"mid\":\"4\",\"material_name\":\"瓷砖\",\"schedule_date\":\"2016-05-12\"}]}}");
        Backend.answer("/work/ScheduleMaterial/checkScheduleMaterial.do", "null");
        MainMaterialArrangeDateActivity screen = Backend.open(MainMaterialArrangeDateActivity.class, "order_id", "88",
                "foreman_name", "王师傅", "order_main_material", "main_material_date_affirm");
        Backend.waitForText(screen, "王工长修改了瓷砖排期");
        assertTrue(Backend.last("/work/ScheduleMaterial/getScheduleMaterial.do").contains("type=1"));
        screen.findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(screen::isFinishing);
        assertTrue(Backend.last("/work/ScheduleMaterial/checkScheduleMaterial.do").contains("check=1"));
    }

    @Test
    public void mainMaterialArrivalShowsTheDayAndIsRejected() {
        Backend.answer("/work/ScheduleMaterial/getWaitCheckMaterialShowup.do",
                "{\"items\":[{\"mid\":\"4\",\"material_name\":\"瓷砖\",\"showup_date\":\"2016-05-03\"}]}");
        Backend.answer("/work/ScheduleMaterial/checkScheduleMaterialShowup.do", "null");
        MainMaterialArrangeDateActivity screen = Backend.open(MainMaterialArrangeDateActivity.class, "order_id", "88",
                "foreman_name", "王师傅", "order_main_material", "main_material_arrive_affirm");
        Backend.waitForText(screen, "王工长于2016年05月03日发起了瓷砖到场确认");
        screen.findViewById(R.id.btn_no_ok).performClick();
        Backend.waitFor(screen::isFinishing);
        assertTrue(Backend.last("/work/ScheduleMaterial/checkScheduleMaterialShowup.do").contains("check=0"));
    }

    @Test
    public void mainMaterialDatesAreShownReadOnlyByDefault() {
        Backend.answer("/work/ScheduleMaterial/getScheduleMaterial.do", "{"
                + "\"base\":{\"list\":[{\"mid\":\"4\",\"material_name\":\"地板\",\"schedule_date\":\"2016-05-10\"}]},\"showup\":[]}");
        MainMaterialArrangeDateActivity screen = Backend.open(MainMaterialArrangeDateActivity.class, "order_id", "88", "foreman_name", "王师傅");
        Backend.waitForText(screen, "王工长提供了地板排期");
        assertTrue(Backend.last("/work/ScheduleMaterial/getScheduleMaterial.do").contains("type=2"));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on a shown day asks to confirm its arrival; a later tap on the month title asks nothing. */
    @Test
    public void aTapOnTheMonthTitleAfterADayAsksNothing() {
        Backend.answer("/work/ScheduleMaterial/getScheduleMaterial.do", "{"
                + "\"base\":{\"list\":[{\"mid\":\"4\",\"material_name\":\"地板\",\"schedule_date\":\"2016-05-10\"}]},\"showup\":[]}");
        MainMaterialArrangeDateActivity screen = Backend.open(MainMaterialArrangeDateActivity.class, "order_id", "88", "foreman_name", "王师傅");
        Backend.waitForText(screen, "王工长提供了地板排期");
        ViewGroup months = (ViewGroup) screen.findViewById(R.id.ll_container_calendar);
        CalendarView month = null;
        for (int i = 0; month == null; i++) {
            CalendarView shown = (CalendarView) months.getChildAt(i);
            month = "2016-5".equals(shown.getYearAndmonth()) ? shown : null;
        }
        float dp = month.getResources().getDisplayMetrics().density;
        float cell = month.getWidth() / 7f;
        // 2016-05-01 is a Sunday, so the 10th is the third cell of the second row under the 35dp title
        tap(month, cell * 2.5f, 35 * dp + 70 * dp * 1.5f);
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("于2016-05-10到场"));
        int shown = ShadowDialog.getShownDialogs().size();
        tap(month, cell * 2.5f, 10 * dp);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void scheduleHubOpensPreviewWhichAgreesAndChangeRecordsWhichAccept() {
        Backend.answer("/work/Delay/getDelayList.do", "{\"items\":[{\"wait_check\":\"1\",\"node_name\":\"水电阶段\","
                + "\"list\":[{\"id\":\"61\",\"status\":\"0\",\"days\":\"3\",\"liable\":\"0\",\"cause\":\"材料未到\"}]}]}");
        Backend.answer("/work/ScheduleOrder/getScheduleOrder.do", "{\"edit\":{\"status\":\"0\",\"count_day\":\"45\","
                + "\"list\":[{\"node_id\":\"2\",\"node_name\":\"水电\",\"start\":\"2016-05-10\",\"end\":\"2016-05-20\"}]}}");
        Backend.answer("/work/ScheduleOrder/checkScheduleOrderUser.do", "null");
        Backend.answer("/work/Delay/checkDelay.do", "{}");
        ProjectScheduleActivity hub = Backend.open(ProjectScheduleActivity.class, "order_id", "88");
        Backend.waitFor(() -> hub.findViewById(R.id.iv_project_red_spot).getVisibility() == View.VISIBLE
                && hub.findViewById(R.id.iv_preview_icon).getVisibility() == View.VISIBLE);

        hub.findViewById(R.id.rl_project_preview).performClick();
        Intent next = Backend.next(hub);
        assertEquals(SchedulePreviewActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(SchedulePreviewActivity.class, next).setup().get();
        Backend.waitForText(preview, "45天");
        assertTrue(Backend.texts(preview).contains("2016-05-10——2016-05-20"));
        preview.findViewById(R.id.btn_ok).performClick();
        Backend.clickInDialog("同意排期");
        Backend.waitFor(preview::isFinishing);
        assertTrue(Backend.last("/work/ScheduleOrder/checkScheduleOrderUser.do").contains("check=1"));

        hub.findViewById(R.id.rl_project_change_record).performClick();
        next = Backend.next(hub);
        assertEquals(ScheduleChangeRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(ScheduleChangeRecordActivity.class, next).setup().get();
        Backend.waitForText(records, "材料未到");
        String shown = Backend.texts(records);
        assertTrue(shown, shown.contains("水电阶段") && shown.contains("3天") && shown.contains("业主") && shown.contains("待确认"));
        records.findViewById(R.id.tv_accept).performClick();
        Backend.waitFor(() -> Backend.last("/work/Delay/checkDelay.do").contains("did=61"));
        assertTrue(Backend.last("/work/Delay/checkDelay.do").contains("check=1"));
        Backend.waitFor(() -> org.robolectric.Shadows.shadowOf(records).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void changeRecordsShowEachRequestOfAStageAndTheSecondIsAccepted() {
        Backend.answer("/work/Delay/getDelayList.do", "{\"items\":[{\"node_name\":\"水电阶段\",\"list\":["
                + "{\"id\":\"61\",\"status\":\"0\",\"days\":\"3\",\"cause\":\"材料未到\"},"
                + "{\"id\":\"62\",\"status\":\"0\",\"days\":\"2\",\"cause\":\"工人请假\"}]}]}");
        Backend.answer("/work/Delay/checkDelay.do", "{}");
        ScheduleChangeRecordActivity records = Backend.open(ScheduleChangeRecordActivity.class, "order_id", "88");
        Backend.waitForText(records, "工人请假");
        ViewGroup stage = (ViewGroup) ((ViewGroup) records.findViewById(R.id.ll_container)).getChildAt(0);
        stage.getChildAt(1).findViewById(R.id.tv_accept).performClick();
        Backend.waitFor(() -> Backend.last("/work/Delay/checkDelay.do").contains("did=62"));
    }

    @Test
    public void clockInRecordsShowTodaysListAndTurnTheMonth() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Backend.answer("/work/Attendance/getCardRecordList.do", "{\"list\":[{\"at_date\":\"" + today + "\",\"user_name\":\"王师傅\",\"addr\":\"阳光小区\"},"
                + "{\"at_date\":\"2001-01-02\",\"user_name\":\"李师傅\",\"addr\":\"别处\"}]}");
        CardRecordActivity screen = Backend.open(CardRecordActivity.class, "order_id", "88");
        Backend.waitForText(screen, "今日共1条记录");
        assertTrue(Backend.last("/work/Attendance/getCardRecordList.do").contains("order_id=88"));
        assertTrue(Backend.texts(screen).contains("王师傅在阳光小区打卡"));
        Calendar month = Calendar.getInstance();
        screen.findViewById(R.id.iv_right).performClick();
        month.add(Calendar.MONTH, 1);
        assertTrue(Backend.texts(screen).contains(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月"));
        assertEquals(1, calendars(screen));
    }
}
