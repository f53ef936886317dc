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

/** Inside the order detail: the settlement list, the change summary and the rework reports. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailPartsTest {

    @Test
    public void orderDetailShowsTheChangeSummaryAndReworkReportsWhichOpenTheCheckInfo() {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", "{\"items\":[{\"order_id\":\"88\",\"is_ad\":\"1\",\"is_stage\":\"1\","
                + "\"node_id\":\"2\",\"foreman_name\":\"王师傅\"}]}");
        Backend.answer("/work/Common/getOrderBuildCost.do", "{\"total\":\"5000\",\"list\":[{\"check_name\":\"水电阶段\",\"total\":\"5000\"}]}");
        Backend.answer("/order/Build/getRebuildList.do", "{\"now\":{\"node_id\":\"3\",\"stage_id\":\"31\"},\"pre\":[{\"node_id\":\"2\",\"stage_id\":\"21\"}]}");
        NewOrderDetailActivity screen = Backend.open(NewOrderDetailActivity.class, "order_id", "88", "site_id", "1");
        Backend.waitForText(screen, "泥木阶段整改报告");
        assertTrue(Backend.last("/work/Common/getOrderBuildCost.do").contains("type=0"));
        assertTrue(Backend.last("/order/Build/getRebuildList.do").contains("node_id=2"));
        Backend.waitForText(screen, "水电阶段整改报告");
        Backend.waitForText(screen, "50.00");

        ListView reports = (ListView) screen.findViewById(R.id.lv_report);
        reports.performItemClick(reports.getChildAt(1), 1, 0);
        Intent next = Backend.next(screen);
        assertEquals(NewCheckInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("stage_id"));
        assertEquals("1", next.getStringExtra("is_history"));
        Activity info = Robolectric.buildActivity(NewCheckInfoActivity.class, next).setup().get();
        String shown = Backend.texts(info);
        assertTrue(shown, shown.contains("水电阶段") && shown.contains("订单：88"));
    }

    @Test
    public void orderDetailShowsTheSettlementListRows() {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", "{\"items\":[{\"order_id\":\"89\",\"status\":\"30\","
                + "\"is_newprocess\":\"1\",\"house_name\":\"阳光小区\",\"house_area\":\"100\",\"bz_sub_total\":\"1200000\","
                + "\"sj_sub_total\":\"1000000\",\"quot\":[{\"type\":\"1\",\"quote_price\":\"12000\"},"
                + "{\"type\":\"2\",\"quote_name\":\"地暖\",\"quantity\":\"20\",\"quote_price\":\"50000\",\"quote_unit\":\"/m²\"}]}]}");
        NewOrderDetailActivity screen = Backend.open(NewOrderDetailActivity.class, "order_id", "89", "site_id", "1");
        Backend.waitForText(screen, "地暖");
        String shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("新房装修(标准包)\n阳光小区/100.00㎡/单价120.00"));
        assertTrue(shown, shown.contains("基础装修(含辅材)\n100.00\n120.00"));
        assertTrue(shown, shown.contains("小计：12000.00"));
        assertTrue(shown, shown.contains("新房装修(升级包)"));
        assertTrue(shown, shown.contains("升级项目\n数量\n单价\n地暖\n20\n500.00/m²"));
        assertTrue(shown, shown.contains("小计：10000.00"));
    }
}
