package com.cylerio.zxsq.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.engin.check.CheckOpinionActivity;
import com.cylerio.zxsq.ui.activity.engin.check.MainCheckActivity;
import com.cylerio.zxsq.ui.activity.engin.check.StageCheckActivity;
import com.cylerio.zxsq.ui.activity.engin.feemodify.FeeModifyActivity;
import com.cylerio.zxsq.ui.activity.engin.progress.EnginProgressDetailActivity;
import com.cylerio.zxsq.ui.activity.norder.NewEvaluationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Stage acceptance with its tabs, the main check list, step detail. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {

    private static final String MINOR = "/work/Nodes/getOrderProcedure.do";

    private static String minor(String checkCost) {
        return "{\"check_name\":\"水电验收\",\"end\":\"2016-05-20\",\"end_real\":\"2016-05-21\",\"main_status\":\"待验收\","
                + "\"stage_status\":\"2\",\"check_cost\":\"" + checkCost + "\",\"status\":{\"foreman\":\"4\",\"hz\":\"4\",\"user\":\"2\"},"
                + "\"list\":[{\"name\":\"线路检查\",\"content\":\"横平竖直\"}]}";
    }


    private static StageCheckActivity stage(String checkCost) {
        Backend.answer(MINOR, minor(checkCost));
        StageCheckActivity screen = Backend.open(StageCheckActivity.class, "order_id", "88", "node_id", "2");
        Backend.waitForText(screen, "线路检查");
        return screen;
    }

    @Test
    public void stageCheckShowsItsItemsAndPassOpensTheEvaluation() {
        Backend.answer("/work/Nodes/validation.do", "null");
        StageCheckActivity screen = stage("0");
        assertTrue(Backend.last(MINOR).contains("order_id=88") && Backend.last(MINOR).contains("node_id=2"));
        String shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("水电验收") && shown.contains("计划验收时间：2016-05-20")
                && shown.contains("实际验收时间：2016-05-21") && shown.contains("当前状态：待验收") && shown.contains("横平竖直"));
        screen.findViewById(R.id.btn_ok).performClick();
        final Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Backend.next(screen)) != null);
        assertTrue(Backend.last("/work/Nodes/validation.do").contains("node_id=2"));
        assertEquals(NewEvaluationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("88", next[0].getStringExtra("order_id"));
        assertEquals("2", next[0].getStringExtra("node_id"));
    }

    @Test
    public void failOpensTheOpinionWhichSendsTheRectifyAndBroadcasts() {
        Backend.answer("/work/Nodes/rectify.do", "null");
        StageCheckActivity screen = stage("0");
        screen.findViewById(R.id.btn_no_ok).performClick();
        Intent next = Backend.next(screen);
        assertEquals(CheckOpinionActivity.class.getName(), next.getComponent().getClassName());

        final List<String> heard = new ArrayList<String>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("action_refresh_order_stage_check"));
        Activity opinion = Robolectric.buildActivity(CheckOpinionActivity.class, next).setup().get();
        ((EditText) opinion.findViewById(R.id.et_content)).setText("插座不平");
        opinion.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(opinion::isFinishing);
        String sent = Backend.last("/work/Nodes/rectify.do");
        assertTrue(sent, sent.contains("order_id=88") && sent.contains("node_id=2") && sent.contains("cause=插座不平"));
        assertEquals("[action_refresh_order_stage_check]", heard.toString());
    }

    @Test
    public void aCheckFeeOffersTheFeeChanges() {
        StageCheckActivity screen = stage("1");
        screen.findViewById(R.id.btn_ok).performClick();
        Backend.clickInDialog("确认合格");
        Intent next = Backend.next(screen);
        assertEquals(FeeModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("order_id"));
    }

    @Test
    public void photoAndRecordTabsLoadTheirLists() {
        Backend.answer("/work/Nodes/getStageInfo.do", "{\"img\":[{\"name\":\"开关面板\",\"description\":\"水平\"}]}");
        Backend.answer("/work/Nodes/getOrderStageCheck.do", "{\"items\":[{\"user_name\":\"张监理\",\"reslut\":\"1\",\"content\":\"合格\"}]}");
        StageCheckActivity screen = stage("0");
        screen.findViewById(R.id.tv_check_photo).performClick();
        Backend.waitForText(screen, "开关面板");
        screen.findViewById(R.id.tv_check_record).performClick();
        Backend.waitForText(screen, "意见反馈：合格");
        assertTrue(Backend.texts(screen).contains("验收通过"));
    }

    @Test
    public void mainCheckListsStagesAndOpensADoneOne() {
        Backend.answer("/work/Common/getNodesByOrder.do", "{\"items\":[{\"node_id\":\"2\",\"check_name\":\"水电验收\",\"status\":{\"foreman\":\"4\"}},"
                + "{\"node_id\":\"3\",\"check_name\":\"泥木验收\",\"status\":{\"foreman\":\"1\"}}]}");
        MainCheckActivity screen = Backend.open(MainCheckActivity.class, "order_id", "88", "type", "1");
        Backend.waitForText(screen, "泥木验收");
        assertTrue(Backend.last("/work/Common/getNodesByOrder.do").contains("type=1"));
        ListView list = (ListView) screen.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(null, Backend.next(screen));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = Backend.next(screen);
        assertEquals(StageCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("node_id"));
    }

    @Test
    public void stepDetailShowsNameTimesImagesAndText() {
        Backend.answer("/work/Nodes/getOrderNodesData.do", "{\"name\":\"开槽布管\",\"content\":\"按图纸开槽\","
                + "\"imgs\":[{\"img_url\":\"http://127.0.0.1:1/a.jpg\"},{\"img_url\":\"http://127.0.0.1:1/b.jpg\"}]}");
        EnginProgressDetailActivity screen = Backend.open(EnginProgressDetailActivity.class, "order_id", "88", "engin_progress_nid", "12",
                "param_plan_start_time", "2016-05-10", "param_real_start_time", "2016-05-11");
        Backend.waitForText(screen, "开槽布管");
        assertTrue(Backend.last("/work/Nodes/getOrderNodesData.do").contains("nid=12"));
        String shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("计划时间：2016-05-10") && shown.contains("实际时间：2016-05-11") && shown.contains("按图纸开槽"));
        assertEquals(2, ((GridView) screen.findViewById(R.id.my_gridview)).getAdapter().getCount());
    }
}
