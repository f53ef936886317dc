package com.cylerio.zxsq.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.norder.NewOrderDetailActivity;
import com.cylerio.zxsq.ui.activity.nsupervision.NewCheckInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 and 15 inside the order detail: the change summary and the rework reports. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailPartsTest {

    @Test
    public void orderDetailShowsTheChangeSummaryAndReworkReportsWhichOpenTheCheckInfo() {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", "{\"items\":[{\"order_id\":\"88\",\"is_ad\":\"1\",\"is_stage\":\"1\","
                + "\"node_id\":\"2\",\"foreman_name\":\"王师傅\"}]}");
        Backend.answer("/work/Common/getOrderBuildCost.do", "{\"total\":\"5000\",\"list\":[{\"check_name\":\"水电阶段\",\"total\":\"5000\"}]}");
        Backend.answer("/order/Build/getRebuildList.do", "{\"now\":{\"node_id\":\"3\",\"stage_id\":\"31\"},\"pre\":[{\"node_id\":\"2\",\"stage_id\":\"21\"}]}");
        NewOrderDetailActivity screen = Screen.open(NewOrderDetailActivity.class, "order_id", "88", "site_id", "1");
        Screen.waitForText(screen, "泥木阶段整改报告");
        assertTrue(Screen.request("/work/Common/getOrderBuildCost.do").contains("type=0"));
        assertTrue(Screen.request("/order/Build/getRebuildList.do").contains("node_id=2"));
        Screen.waitForText(screen, "水电阶段整改报告");
        Screen.waitForText(screen, "50.00");

        ListView reports = (ListView) screen.findViewById(R.id.lv_report);
        reports.performItemClick(reports.getChildAt(1), 1, 0);
        Intent next = Screen.next(screen);
        assertEquals(NewCheckInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("stage_id"));
        assertEquals("1", next.getStringExtra("is_history"));
        Activity info = Robolectric.buildActivity(NewCheckInfoActivity.class, next).setup().get();
        String shown = Screen.texts(info);
        assertTrue(shown, shown.contains("水电阶段") && shown.contains("订单：88"));
    }
}
