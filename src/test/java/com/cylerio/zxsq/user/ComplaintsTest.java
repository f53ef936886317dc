package com.cylerio.zxsq.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsListActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsSucessActivity;
import com.cylerio.zxsq.ui.activity.complaint.NewMyComplaintsResultsActivity;
import com.cylerio.zxsq.ui.activity.norder.NewEvaluationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Filing a complaint and reading its result. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Before
    public void sitesAndQuestions() {
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\"}]}");
        final boolean[] loaded = {false};
        ZxsqApplication.getInstance().loadSiteInfo(() -> loaded[0] = true);
        Backend.waitFor(() -> loaded[0]);
        Backend.answer("/user/Dispute/getCategory.do",
                "{\"items\":[{\"question_id\":\"3\",\"question\":\"迟到\"},{\"question_id\":\"4\",\"question\":\"态度差\"}]}");
    }

    private static ComplaintsListActivity openForm() {
        Intent intent = new Intent().putExtra("order_id", "5").putExtra("dispute_node_id", "2");
        final ComplaintsListActivity form = Robolectric.buildActivity(ComplaintsListActivity.class, intent).setup().get();
        final ListView questions = (ListView) form.findViewById(R.id.lv);
        Backend.waitFor(() -> questions.getAdapter() != null);
        return form;
    }

    @Test
    public void theEvaluationScreenOpensTheFormWhenNoComplaintExists() {
        Backend.answer("/user/Dispute/disputeInfo.do", "{}");
        Intent intent = new Intent().putExtra("order_id", "5");
        final NewEvaluationActivity evaluation = Robolectric.buildActivity(NewEvaluationActivity.class, intent).setup().get();
        Backend.click(evaluation.getWindow().getDecorView(), "投诉");
        Backend.waitFor(() -> Shadows.shadowOf(evaluation).peekNextStartedActivity() != null);
        assertTrue(Backend.last("/user/Dispute/disputeInfo.do").contains("order_id=5&dispute_node_id=1"));
        Intent next = Shadows.shadowOf(evaluation).getNextStartedActivity();
        assertEquals(ComplaintsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("order_id"));
        assertEquals("1", next.getStringExtra("dispute_node_id"));
    }

    @Test
    public void aChosenQuestionIsFiledAndShown() {
        Backend.answer("/user/Dispute/add.do", "{\"dispute_id\":\"88\"}");
        final ComplaintsListActivity form = openForm();
        assertTrue(Backend.last("/user/Dispute/getCategory.do").contains("category_id=2"));
        ListView questions = (ListView) form.findViewById(R.id.lv);
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals("态度差", questions.getAdapter().getItem(1));

        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择投诉问题", ShadowToast.getTextOfLatestToast());
        assertEquals("", Backend.last("/user/Dispute/add.do"));

        questions.setItemChecked(1, true);
        ((EditText) form.findViewById(R.id.et_content)).setText("很凶");
        form.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(form::isFinishing);
        assertTrue(Backend.last("/user/Dispute/add.do").contains(
                "order_id=5&question_id=4&dispute_node_id=2&site_id=1&other_reason=很凶"));
        Intent next = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(ComplaintsSucessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("dispute_id"));
        ComplaintsSucessActivity done = Robolectric.buildActivity(ComplaintsSucessActivity.class, next).setup().get();
        assertEquals("态度差", Backend.text(done, R.id.tv_complaints_question));
        assertEquals("很凶", Backend.text(done, R.id.tv_complaints_reason));
    }

    @Test
    public void aRefusedComplaintStaysOnTheForm() {
        Backend.answer("/user/Dispute/add.do", 400, "已投诉过", "null");
        final ComplaintsListActivity form = openForm();
        ((ListView) form.findViewById(R.id.lv)).setItemChecked(0, true);
        form.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> "已投诉过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theResultShowsTheComplaintAndItsSteps() {
        Backend.answer("/user/dispute/getDetailDispute.do", "{\"question\":\"迟到\",\"reason\":\"等了两小时\","
                + "\"items\":[{\"reason\":\"已处理，请致电4001234567\",\"add_time\":\"2016-05-02\"},"
                + "{\"reason\":\"已受理\",\"add_time\":\"2016-05-01\"}]}");
        Intent intent = new Intent().putExtra("dispute_id", "88");
        final NewMyComplaintsResultsActivity result = Robolectric.buildActivity(NewMyComplaintsResultsActivity.class, intent)
                .setup().get();
        final ListView list = (ListView) result.findViewById(R.id.xlistview);
        Backend.waitFor(() -> result.getRlListHeaderView() != null);
        assertTrue(Backend.last("/user/dispute/getDetailDispute.do").contains("dispute_id=88"));
        assertEquals("迟到", Backend.text(result, R.id.tv_complaints_question));
        assertEquals("等了两小时", Backend.text(result, R.id.tv_complaints_reason));
        int first = list.getHeaderViewsCount();
        assertEquals(first + 2 + list.getFooterViewsCount(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("已处理，请致电4001234567", ((TextView) row.findViewById(R.id.tv_deal_with_stage)).getText().toString());
        assertEquals("2016-05-02", ((TextView) row.findViewById(R.id.tv_deal_with_date)).getText().toString());
    }
}
