package com.cylerio.zxsq.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderAppointmentActivity;
import com.cylerio.zxsq.ui.activity.solution.AcceptanceReportActivity;
import com.cylerio.zxsq.ui.activity.solution.CheckReportActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.ui.activity.solution.OwnersEvaluationActivity;
import com.cylerio.zxsq.ui.activity.solution.QutationListActivityCopy;
import com.cylerio.zxsq.ui.activity.solution.StandarProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The site detail (NewSolutionDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class SiteDetailTest {

    private static final String DETAIL = "/foreman/index/getShowCaseDetail_new.do";

    private static String stage(String node, String count, String comment) {
        return "{\"node_id\":\"" + node + "\",\"image_count\":\"" + count + "\",\"image_list\":[\"http://127.0.0.1:1/a.jpg\"],"
                + "\"add_time\":\"2016-05-01\",\"comment\":\"" + comment + "\",\"user_mobile\":\"138****0000\"}";
    }

    private static String detail(String isReport, String isMax, String stages) {
        return "{\"order_id\":\"88\",\"foreman_id\":\"7\",\"foreman_name\":\"王工\",\"housing_name\":\"阳光小区\","
                + "\"area\":\"90\",\"room_model\":\"两室一厅\",\"style\":\"简约\",\"cost\":\"12345678\",\"is_report\":\"" + isReport + "\","
                + "\"is_max\":\"" + isMax + "\",\"work_age\":\"8\",\"ordering_num\":\"12\",\"order_num\":\"5\",\"foreman_all_comment\":\"30\","
                + "\"good_comment\":\"97.8\",\"content_official\":\"附近已有3人预约\",\"button_official\":\"预约参观\",\"stage_list\":[" + stages + "],"
                + "\"comment_info\":{\"comment_total\":\"4\",\"score\":\"4\",\"content\":\"干活细致\",\"stage_name\":\"水电阶段\","
                + "\"comment_user\":{\"mobile\":\"139****1111\"}},"
                + "\"other_order\":[{\"id\":\"501\",\"housing_name\":\"绿地花园\",\"node_name\":\"泥木\"}]}";
    }

    private ActivityController<NewSolutionDetailActivity> open(String isMax) {
        Backend.answer("/foreman/index/getFuturePrices.do", "{\"total\":\"100\"}");
        Backend.answer("/foreman/index/getAcceptanceReportList.do", "{\"items\":[]}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewSolutionDetailActivity.class);
        intent.putExtra("showcase_id", "31");
        intent.putExtra("Is_max", isMax);
        intent.putExtra("order_company_id", "7");
        ActivityController<NewSolutionDetailActivity> controller = Robolectric.buildActivity(NewSolutionDetailActivity.class, intent).setup();
        Backend.waitForText(controller.get(), "阳光小区");
        Backend.waitForRequest("/foreman/index/getFuturePrices.do");
        return controller;
    }

    private static int stageRows(NewSolutionDetailActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.ll_solusion_schedule)).getChildCount();
    }

    @Test
    public void detailShowsHeaderForemanStagesCommentAndOtherSites() {
        Backend.answer(DETAIL, detail("1", "0", stage("2", "3", "很好") + "," + stage("3", "0", "")));
        NewSolutionDetailActivity activity = open("0").get();
        String shown = Backend.texts(activity);
        assertTrue(Backend.last(DETAIL), Backend.last(DETAIL).contains("showcase_id=31"));
        assertTrue(Backend.last("/foreman/index/getFuturePrices.do").contains("order_id=88"));
        assertTrue(Backend.last("/foreman/index/getAcceptanceReportList.do").contains("order_id=88"));
        assertTrue(shown, shown.contains("90㎡  | 两室一厅·简约"));
        assertTrue(shown, shown.contains("王工的其他工地") && shown.contains("绿地花园"));
        assertTrue(shown, shown.contains("12 工地 | 8年 工龄 | 5 预约"));
        assertTrue(shown, shown.contains("好评率97%") && shown.contains("30评价"));
        assertTrue(shown, shown.contains("装修报价12.35万"));
        // the stage without images is dropped
        assertEquals(1, stageRows(activity));
        assertTrue(shown, shown.contains("水电阶段（3图）") && shown.contains("业主(138****0000): 很好"));
        assertTrue(shown, shown.contains("4条评价") && shown.contains("干活细致") && shown.contains("139****1111"));
    }

    @Test
    public void reloadReplacesTheStageRowsAndShowsTheQuotationRowAgain() {
        Backend.answer(DETAIL, detail("0", "0", stage("2", "3", "") + "," + stage("4", "2", "")));
        ActivityController<NewSolutionDetailActivity> controller = open("0");
        NewSolutionDetailActivity activity = controller.get();
        assertEquals(2, stageRows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_quotation).getVisibility());

        Backend.answer(DETAIL, detail("1", "0", stage("5", "1", "")));
        Intent again = new Intent();
        again.putExtra("showcase_id", "32");
        controller.newIntent(again);
        Backend.waitFor(() -> Backend.last(DETAIL).contains("showcase_id=32"));
        Backend.waitFor(() -> Backend.texts(activity).contains("竣工阶段（1图）"));
        assertEquals(1, stageRows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_quotation).getVisibility());
    }

    @Test
    public void tapsOpenQuotationListWithTheOrderIdAndTheOtherScreens() {
        Backend.answer(DETAIL, detail("1", "0", stage("2", "3", "")));
        NewSolutionDetailActivity activity = open("0").get();

        activity.findViewById(R.id.ll_quotation).performClick();
        Intent next = Backend.next(activity);
        assertEquals(QutationListActivityCopy.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("order"));

        activity.findViewById(R.id.ll_02).performClick();
        next = Backend.next(activity);
        assertEquals(CheckReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("order_id"));

        activity.findViewById(R.id.tv_comment_num).performClick();
        next = Backend.next(activity);
        assertEquals(OwnersEvaluationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("order_id"));

        activity.findViewById(R.id.ll_03).performClick();
        assertEquals(StandarProjectActivity.class.getName(), Backend.next(activity).getComponent().getClassName());
        activity.findViewById(R.id.ll_include_solution_detail_header_info_foremanname).performClick();
        next = Backend.next(activity);
        assertEquals(ForemanOnlineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("foreman_id"));

        activity.findViewById(R.id.tv_submit_yuyue).performClick();
        next = Backend.next(activity);
        assertEquals(OrderAppointmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("app_showcase_detail", next.getStringExtra("order_source_name"));
    }

    @Test
    public void fullForemanSendsAddUserAndShowsTheBookingFullDialog() {
        Backend.answer("/search/SearchForeman/addUserByForemanId.do", "null");
        Backend.answer(DETAIL, detail("1", "1", stage("2", "3", "")));
        NewSolutionDetailActivity activity = open("1").get();
        activity.findViewById(R.id.tv_submit_yuyue).performClick();
        Backend.waitForRequest("/search/SearchForeman/addUserByForemanId.do");
        assertTrue(Backend.last("/search/SearchForeman/addUserByForemanId.do").contains("foreman_id=7"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("该工长本月预约已满"));
        assertFalse(Backend.next(activity) != null);
    }

    @Test
    public void checkReportListsReportsAndAPassedOneOpensItsAcceptanceReport() {
        Backend.answer("/foreman/index/getAcceptanceReportList.do", "{\"items\":["
                + "{\"status_name\":\"合格\",\"stage_id\":\"9\",\"node_id\":\"2\",\"node_name\":\"水电验收\",\"stage_time\":\"2016-05-20\"},"
                + "{\"status_name\":\"待验收\",\"stage_id\":\"10\",\"node_id\":\"3\",\"node_name\":\"泥木验收\"}]}");
        Backend.answer("/foreman/index/getAcceptanceReportPhaseDetail.do",
                "{\"items\":[{\"name\":\"线路\",\"description\":\"横平竖直\",\"img_path\":\"http://127.0.0.1:1/a.jpg\"}]}");
        CheckReportActivity reports = Backend.open(CheckReportActivity.class, "order_id", "88");
        Backend.waitForText(reports, "泥木验收");
        assertTrue(Backend.last("/foreman/index/getAcceptanceReportList.do").contains("order_id=88"));
        android.widget.ListView list = (android.widget.ListView) reports.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(null, Backend.next(reports));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = Backend.next(reports);
        assertEquals(AcceptanceReportActivity.class.getName(), next.getComponent().getClassName());

        AcceptanceReportActivity report = Robolectric.buildActivity(AcceptanceReportActivity.class, next).setup().get();
        Backend.waitForText(report, "验收标准：横平竖直");
        String sent = Backend.last("/foreman/index/getAcceptanceReportPhaseDetail.do");
        assertTrue(sent, sent.contains("node_id=2") && sent.contains("stage_id=9"));
        assertTrue(Backend.texts(report).contains("水电验收"));
    }

    @Test
    public void ownersEvaluationsAndTheStandardProjectAreShown() {
        Backend.answer("/common/evaluate/stageIndex_new.do", "{\"items\":[{\"display\":\"水电阶段\",\"user_name\":\"138****0000\",\"rank\":\"4\",\"content\":\"很专业\"}]}");
        OwnersEvaluationActivity evaluations = Backend.open(OwnersEvaluationActivity.class, "order_id", "88");
        Backend.waitForText(evaluations, "很专业");
        assertTrue(Backend.last("/common/evaluate/stageIndex_new.do").contains("order_no=88"));
        assertTrue(Backend.texts(evaluations).contains("水电") && Backend.texts(evaluations).contains("138****0000"));

        StandarProjectActivity standard = Backend.open(StandarProjectActivity.class);
        assertTrue(Backend.texts(standard).contains("水电改造"));
    }
}
