package com.cylerio.zxsq.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.NewOrderStage;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsListActivity;
import com.cylerio.zxsq.ui.activity.complaint.NewMyComplaintsResultsActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.EnginArrangeDateActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.norder.AppointmentPaySuccess;
import com.cylerio.zxsq.ui.activity.norder.ContactForemanActivity;
import com.cylerio.zxsq.ui.activity.norder.NewEvaluationActivity;
import com.cylerio.zxsq.ui.activity.norder.WateReformActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.utils.OrderUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Evaluation, the contact sheet, the success message, the promo page, the order alert, the complaint result. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    @BeforeClass
    public static void backend() {
        Backend.answer("/order/index/getOrderDetail.do", "{\"foreman\":{\"foreman_id\":\"11\",\"real_name\":\"李工\",\"mobile\":\"13800138000\",\"is_sign\":\"1\",\"score\":\"4.5\"}}");
        Backend.answer("/common/Evaluate/reason.do", "{\"items\":[[{\"reason_id\":\"1\",\"display\":\"态度差\"}],"
                + "[{\"reason_id\":\"5\",\"display\":\"很专业\"},{\"reason_id\":\"6\",\"display\":\"准时\"}]]}");
        Backend.answer("/common/evaluate/add.do", "{\"title\":\"\",\"url\":\"\"}");
        Backend.answer("/user/Dispute/disputeInfo.do", "{}");
    }

    @Test
    public void aStageEvaluationSendsStarsChosenOptionsTextAndDiarySync() {
        Backend.sites("成都");
        final NewEvaluationActivity activity = Robolectric.buildActivity(NewEvaluationActivity.class,
                new Intent().putExtra("order_id", "77").putExtra("node_id", "2")).setup().get();
        assertTrue(Backend.texts(activity).contains("水电评价"));
        Backend.waitFor(() -> !Backend.last("/common/Evaluate/reason.do").isEmpty() && Backend.texts(activity).contains("李工"));
        assertTrue(Backend.last("/common/Evaluate/reason.do").contains("stage=water"));
        final View flow = activity.findViewById(R.id.my_flow_layout);
        Backend.waitFor(() -> {
            ((android.widget.RatingBar) activity.findViewById(R.id.rb_my_grade_score)).setRating(5);
            return Backend.texts(flow).contains("很专业");
        });
        Backend.click(flow, "很专业");
        Backend.type(activity, R.id.et_evaluation, "工长很专业，水电做得规范整齐，材料也都是品牌货，满意");
        ((CheckBox) activity.findViewById(R.id.cb_diary_async)).setChecked(true);
        activity.findViewById(R.id.btn_submit).performClick();
        Backend.waitForRequest("/common/evaluate/add.do");
        String sent = Backend.last("/common/evaluate/add.do");
        for (String part : new String[]{"store_id=11", "site_id=1", "order_id=77", "reason_id=[5]", "rank=5.0",
                "stage=water", "is_synchronously=1", "水电做得规范"}) {
            assertTrue(sent + " lacks " + part, sent.contains(part));
        }
    }

    @Test
    public void aMeasureEvaluationsComplaintOpensTheComplaintList() {
        final NewEvaluationActivity activity = Robolectric.buildActivity(NewEvaluationActivity.class,
                new Intent().putExtra("order_id", "77").putExtra("is_measure", true)).setup().get();
        assertTrue(Backend.texts(activity).contains("量房评价"));
        Backend.click(activity.getWindow().getDecorView(), activity.getString(R.string.txt_complaints));
        Backend.waitFor(() -> Backend.opened(activity, ComplaintsListActivity.class));
        assertTrue(Backend.last("/user/Dispute/disputeInfo.do").contains("order_id=77"));
    }

    @Test
    public void theContactSheetCallsTheForemanOrOpensHisPage() {
        ContactForemanActivity activity = Robolectric.buildActivity(ContactForemanActivity.class, new Intent()
                .putExtra("foreman_id", "11").putExtra("foreman_mobile", "13800138000").putExtra("foreman_name", "张三"))
                .setup().get();
        assertEquals("联系张工长", Backend.text(activity, R.id.btn_contact_foreman));
        activity.findViewById(R.id.btn_contact_foreman).performClick();
        Intent call = Backend.next(activity);
        assertEquals("tel:13800138000", String.valueOf(call.getData()));
        activity.findViewById(R.id.btn_look_detail).performClick();
        Intent detail = Backend.next(activity);
        assertEquals(ForemanOnlineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("foreman_id"));
    }

    @Test
    public void theSuccessMessageShowsItsTitleAndBothLines() {
        AppointmentPaySuccess activity = Robolectric.buildActivity(AppointmentPaySuccess.class, new Intent()
                .putExtra("title", "预约成功").putExtra("content01", "恭喜您，预约成功！")
                .putExtra("content02", "客服将尽快与您电话联系").putExtra("order_id", "77")).setup().get();
        assertTrue(Backend.texts(activity).contains("预约成功"));
        assertEquals("恭喜您，预约成功！", Backend.text(activity, R.id.tv_tips01));
        assertEquals("客服将尽快与您电话联系", Backend.text(activity, R.id.tv_tips02));
    }

    @Test
    public void thePromoPageCountsDownTheTimeLeftAndBooks() {
        long end = System.currentTimeMillis() + ((2 * 24 + 3) * 3600 + 4 * 60 + 30) * 1000L;
        final WateReformActivity activity = Robolectric.buildActivity(WateReformActivity.class, new Intent()
                .putExtra("activity", "act_299").putExtra("act_litmit_num", "50")
                .putExtra("act_end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)))).setup().get();
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_countdown).contains("天"));
        assertTrue(Backend.text(activity, R.id.tv_countdown), Backend.text(activity, R.id.tv_countdown).startsWith("2天3小时4分"));
        activity.findViewById(R.id.btn_appointment).performClick();
        Intent booking = Backend.next(activity);
        assertEquals(OrderBookingDispatchActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("act_299", booking.getStringExtra("activity"));
    }

    private static NewOrderStage alert(String number, String text, String button) {
        NewOrderStage stage = new NewOrderStage();
        stage.setNumber_is_operate("0");
        stage.setStatus("45");
        stage.setNumber(number);
        stage.setNode("2");
        stage.setOrder_id("77");
        stage.setFinance_id("f2");
        stage.setText(text);
        stage.setButton(button);
        return stage;
    }

    @Test
    public void eachOrderAlertShowsItsOwnTextAndRoutesItsOwnOperation() {
        AppointmentPaySuccess activity = Robolectric.buildActivity(AppointmentPaySuccess.class).setup().get();
        OrderUtil.dealWithOrderOpration(activity, "test", alert("3", "请支付水电阶段款", "去支付"));
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("请支付水电阶段款", ((TextView) first.findViewById(R.id.tv_message)).getText().toString());
        first.findViewById(R.id.tv_dialog_positive).performClick();
        Intent pay = Backend.next(activity);
        assertEquals(NewOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("pay_stage"));
        assertEquals("f2", pay.getStringExtra("finance_id"));

        OrderUtil.dealWithOrderOpration(activity, "test", alert("7", "请确认工程排期", "去确认"));
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("请确认工程排期", ((TextView) second.findViewById(R.id.tv_message)).getText().toString());
        second.findViewById(R.id.tv_dialog_positive).performClick();
        Intent schedule = Backend.next(activity);
        assertEquals(EnginArrangeDateActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("77", schedule.getStringExtra("order_id"));
    }

    @Test
    public void theComplaintResultMarksOnlyTheHotlineNumber() {
        Backend.answer("/user/dispute/getDetailDispute.do", "{\"question\":\"工期拖延\",\"reason\":\"迟到\",\"items\":["
                + "{\"reason\":\"如有疑问请拨打400-123-4567，工作日9点至18点\",\"add_time\":\"2026-12-01\"}]}");
        final NewMyComplaintsResultsActivity activity = Robolectric.buildActivity(NewMyComplaintsResultsActivity.class,
                new Intent().putExtra("dispute_id", "d1")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.xlistview);
        Backend.waitFor(() -> list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        Spanned text = (Spanned) ((TextView) row.findViewById(R.id.tv_deal_with_stage)).getText();
        int start = text.toString().indexOf("400");
        ForegroundColorSpan colour = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        UnderlineSpan underline = text.getSpans(0, text.length(), UnderlineSpan.class)[0];
        assertEquals(start, text.getSpanStart(colour));
        assertEquals(start + 12, text.getSpanEnd(colour));
        assertEquals(start, text.getSpanStart(underline));
        assertEquals(start + 12, text.getSpanEnd(underline));
    }
}
