package com.cylerio.zxsq.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.engin.addAndReduce.AddAndReduceAffirmActivity;
import com.cylerio.zxsq.ui.activity.engin.addAndReduce.AddAndReduceDetailActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Added / reduced items (confirmation list and item detail). */
@RunWith(RobolectricTestRunner.class)
public class AddAndReduceTest {

    private static final String LIST = "/work/Common/getOrderBuildCost.do";
    private static final String AFFIRM = "/work/BuildCost/CheckBuildCost.do";

    private static final String STAGES = "{\"list\":[{\"check_name\":\"水电阶段\",\"total\":\"5000\",\"is_display\":\"2\",\"cost\":{"
            + "\"add\":{\"list\":[{\"id\":\"12\",\"status\":\"0\",\"cost_name\":\"加插座\",\"cost_number\":\"3\",\"cost_unit\":\"个\",\"total\":\"15000\"}]},"
            + "\"plus\":{\"list\":[{\"id\":\"15\",\"status\":\"0\",\"cost_name\":\"减吊顶\",\"total\":\"10000\"}]}}}]}";

    private static AddAndReduceAffirmActivity open() {
        Backend.answer(LIST, STAGES);
        AddAndReduceAffirmActivity screen = Backend.open(AddAndReduceAffirmActivity.class, "order_id", "88");
        Backend.waitForText(screen, "减吊顶");
        return screen;
    }

    @Test
    public void allTickedAreAcceptedAndAnEmptyReloadBroadcastsTheRefresh() {
        Backend.answer(AFFIRM, "null");
        AddAndReduceAffirmActivity screen = open();
        assertTrue(Backend.last(LIST).contains("order_id=88"));
        String shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("水电阶段") && shown.contains("50.00") && shown.contains("加插座")
                && shown.contains("3个") && shown.contains("150.00元") && shown.contains("待确认"));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_if_accept).getVisibility());

        Backend.click(screen.getWindow().getDecorView(), "全选");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_if_accept).getVisibility());

        final List<String> heard = new ArrayList<String>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter("action_refresh_order_detail");
        filter.addAction("action_order_refresh");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter);
        Backend.answer(LIST, "{\"list\":[]}");
        screen.findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(() -> heard.size() == 2);
        String sent = Backend.last(AFFIRM);
        assertTrue(sent, sent.contains("id=12,15") && sent.contains("order_id=88") && sent.contains("status=1"));
        assertEquals("[action_refresh_order_detail, action_order_refresh]", heard.toString());
    }

    @Test
    public void oneTickedItemIsRejected() {
        Backend.answer(AFFIRM, "null");
        AddAndReduceAffirmActivity screen = open();
        View first = screen.findViewById(R.id.cb_select);
        first.performClick();
        Backend.waitFor(() -> screen.findViewById(R.id.ll_if_accept).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_no_ok).performClick();
        Backend.waitFor(() -> Backend.last(AFFIRM).contains("status=-1"));
        assertTrue(Backend.last(AFFIRM).contains("id=12&") || Backend.last(AFFIRM).endsWith("id=12"));
    }

    @Test
    public void anItemOpensItsDetailWhoseImagesOpenTheBrowser() {
        Backend.answer("/work/Common/getCostInfo.do", "{\"status\":\"1\",\"cost_name\":\"加插座\",\"by_days\":\"1\",\"cost_number\":\"3\","
                + "\"total\":\"15000\",\"image_list\":[{\"img_path\":\"http://127.0.0.1:1/a.jpg\"},{\"img_path\":\"http://127.0.0.1:1/b.jpg\"}]}");
        AddAndReduceAffirmActivity screen = open();
        screen.findViewById(R.id.ll_add_and_reduce_detail).performClick();
        final Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Backend.next(screen)) != null);
        assertEquals(AddAndReduceDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("12", next[0].getStringExtra("add_and_reduce_id"));

        Activity detail = Robolectric.buildActivity(AddAndReduceDetailActivity.class, next[0]).setup().get();
        Backend.waitForText(detail, "加插座");
        assertTrue(Backend.last("/work/Common/getCostInfo.do").contains("id=12"));
        assertTrue(Backend.texts(detail).contains("确认"));
        GridView images = (GridView) detail.findViewById(R.id.my_gridview);
        Backend.waitFor(() -> images.getChildCount() == 2);
        images.performItemClick(images.getChildAt(1), 1, 0);
        Intent browse = Backend.next(detail);
        assertEquals(ImageSimpleBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(1, browse.getIntExtra("position", -1));
        assertEquals(2, browse.getStringArrayListExtra("image_urls").size());
    }

    @Test
    public void acceptingTheLastItemsLeavesNoRowsAndShowsTheEmptyPrompt() {
        Backend.answer(AFFIRM, "null");
        AddAndReduceAffirmActivity screen = open();
        Backend.click(screen.getWindow().getDecorView(), "全选");
        Backend.answer(LIST, "{\"list\":[]}");
        screen.findViewById(R.id.btn_ok).performClick();
        Backend.waitForText(screen, "暂无数据");
        String shown = Backend.texts(screen);
        assertTrue(shown, !shown.contains("减吊顶") && shown.contains("全选") && !shown.contains("全不选"));
    }
}
