package com.cylerio.zxsq.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.engin.feemodify.FeeModifyActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fee changes (FeeModifyActivity). */
@RunWith(RobolectricTestRunner.class)
public class FeeModifyTest {

    private static final String LIST = "/work/BuildCost/getBuildCostList.do";

    private static String item(String id, String name, String total) {
        return "{\"id\":\"" + id + "\",\"cost_type\":1,\"category_name\":\"水电\",\"cost_name\":\"" + name + "\",\"by_days\":\"1\","
                + "\"cost_number\":\"2\",\"cost_unit\":\"个\",\"cost_price\":\"50\",\"total\":\"" + total + "\",\"stage_id\":\"3\",\"node_id\":\"2\"}";
    }

    private static final String ALL = "{\"total\":\"27090\",\"op_total\":\"27090\",\"button\":[\"costPay\"],\"list\":{\"node1\":{\"sname\":\"水电\","
            + "\"stateBean\":{\"normal\":[" + item("5", "加插座", "150.5") + "," + item("6", "加开关", "100.4") + "],"
            + "\"is_not_pay\":[" + item("7", "改水管", "20000") + "],\"cfmd\":[],\"is_pay\":[],\"refuse\":[],\"canceled\":[]}}}}";

    private static FeeModifyActivity open() {
        Backend.answer(LIST, ALL);
        FeeModifyActivity screen = Backend.open(FeeModifyActivity.class, "order_id", "88");
        Backend.waitForText(screen, "待支付");
        return screen;
    }

    /** Opens the group whose header reads title. */
    private static void expand(FeeModifyActivity screen, String title) {
        RecyclerView groups = (RecyclerView) screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < groups.getChildCount(); i++) {
            View group = groups.getChildAt(i);
            if (title.equals(((TextView) group.findViewById(R.id.title_textView)).getText().toString())) {
                group.findViewById(R.id.id_title_bar).performClick();
                return;
            }
        }
        throw new AssertionError("no group " + title);
    }

    @Test
    public void groupsShowOnceWithTheirCountsAndTheSumKeepsFractions() {
        FeeModifyActivity screen = open();
        assertTrue(Backend.last(LIST).contains("order_id=88"));
        RecyclerView groups = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertEquals(2, groups.getAdapter().getItemCount());
        String shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("待确认\n共2项") || shown.contains("共2项"));
        assertTrue(shown, shown.contains("共1项") && !shown.contains("共4项"));

        expand(screen, "待确认");
        shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("水电加插座") && shown.contains("1.51"));
        assertTrue(shown, shown.contains("总计: 2.51"));
    }

    @Test
    public void agreeSendsTheTickedItemsAndReloads() {
        Backend.answer("/work/BuildCost/CheckBuildCost.do", "null");
        FeeModifyActivity screen = open();
        expand(screen, "待确认");
        int loads = Backend.sent(LIST, 0).size();
        Backend.click(screen.getWindow().getDecorView(), "同意");
        Backend.clickInDialog("确定");
        Backend.waitFor(() -> Backend.sent(LIST, 0).size() > loads);
        String sent = Backend.last("/work/BuildCost/CheckBuildCost.do");
        assertTrue(sent, sent.contains("id=5,6") && sent.contains("order_id=88") && sent.contains("status=1"));
    }

    @Test
    public void disagreeAndCancelSendTheirStatus() {
        Backend.answer("/work/BuildCost/CheckBuildCost.do", "null");
        FeeModifyActivity screen = open();
        expand(screen, "待确认");
        // the disagreed items leave the list
        Backend.answer(LIST, ALL.replaceFirst("\"normal\":\\[.*?\\],\"is_not_pay\"", "\"normal\":[],\"is_not_pay\""));
        Backend.click(screen.getWindow().getDecorView(), "不同意");
        Backend.clickInDialog("确定");
        Backend.waitFor(() -> !Backend.texts(screen).contains("待确认"));
        assertTrue(Backend.last("/work/BuildCost/CheckBuildCost.do").contains("status=-1"));
        expand(screen, "待支付");
        Backend.click(screen.getWindow().getDecorView(), "取消变更项");
        Backend.clickInDialog("确定取消");
        Backend.waitFor(() -> Backend.last("/work/BuildCost/CheckBuildCost.do").contains("status=-2"));
        assertTrue(Backend.last("/work/BuildCost/CheckBuildCost.do").contains("id=7&"));
    }

    @Test
    public void payOpensThePaymentWithTheFinanceId() {
        Backend.answer("/work/BuildCost/payBuildCost.do", "{\"order_finance_id\":901}");
        FeeModifyActivity screen = open();
        expand(screen, "待支付");
        Backend.click(screen.getWindow().getDecorView(), "支付");
        final Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Backend.next(screen)) != null);
        assertTrue(Backend.last("/work/BuildCost/payBuildCost.do").contains("stage_id=3"));
        assertEquals(NewOrderPayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("901", next[0].getStringExtra("finance_id"));
        assertEquals("88", next[0].getStringExtra("order_id"));
        assertTrue(next[0].getBooleanExtra("pay_from_feemodify", false));
    }

}
