package com.cylerio.zxsq.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.engin.check.StageCheckActivity;
import com.cylerio.zxsq.ui.activity.norder.ContactForemanActivity;
import com.cylerio.zxsq.ui.activity.norder.EditContractDeliveryActivity;
import com.cylerio.zxsq.ui.activity.norder.NewOrderCancelReasonListActivity;
import com.cylerio.zxsq.ui.activity.norder.NewOrderDetailActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderContractActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderEnsureActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsListActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsSucessActivity;
import com.cylerio.zxsq.ui.fragment.engin.addandredeuce.InventoryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Filling in the order, the order detail, cancelling an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

    @BeforeClass
    public static void backend() {
        Backend.answer("/order/OrderCenterNew/getOrderAddrDetail.do", "{\"mobile\":\"13800138000\",\"housing_name\":\"锦城花园\","
                + "\"building\":\"3栋\",\"floor\":\"12层\",\"room\":\"3室\",\"hall\":\"2厅\"}");
        Backend.answer("/order/OrderCenterNew/putOrder.do", "{\"title\":\"\",\"url\":\"\"}");
        Backend.answer("/order/OrderCenterNew/applyPaperContract.do", "{}");
        Backend.answer("/order/OrderCenterNew/getcontract.do", "{\"content\":\"<p>装修合同第一条</p>\"}");
        Backend.answer("/order/index/getCancelList.do", "{\"items\":[{\"id\":\"r1\",\"name\":\"不想装了\"},{\"id\":\"r2\",\"name\":\"价格太高\"}]}");
        Backend.answer("/order/index/cancelOrder.do", "{}");
    }

    @Test
    public void theOrderFormIsPrefilledAndSubmittedWithThePaperContractsDelivery() {
        final OrderEnsureActivity activity = Robolectric.buildActivity(OrderEnsureActivity.class,
                new Intent().putExtra("order_id", "77")).setup().get();
        Backend.waitFor(() -> Backend.text(activity, R.id.et_contact).equals("13800138000"));
        assertEquals("锦城花园", Backend.text(activity, R.id.et_details_addr));
        assertEquals("3室2厅", Backend.text(activity, R.id.tv_house_type));
        assertEquals("3栋", Backend.text(activity, R.id.tv_building));

        activity.findViewById(R.id.tv_look_xieyi).performClick();
        Intent contract = Backend.next(activity);
        final OrderContractActivity contractPage = Robolectric.buildActivity(OrderContractActivity.class, contract).setup().get();
        Backend.waitFor(() -> Backend.text(contractPage, R.id.tv_content).contains("装修合同第一条"));
        assertTrue(Backend.last("/order/OrderCenterNew/getcontract.do").contains("order_id=77"));

        Backend.type(activity, R.id.et_receiver, "张三");
        Backend.type(activity, R.id.et_idcard, "11010519491231002X");
        activity.findViewById(R.id.cb_apply_for_contract).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请将物流信息填写完整", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_delivery_address).performClick();
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        EditContractDeliveryActivity delivery = Robolectric.buildActivity(EditContractDeliveryActivity.class, edit.intent).setup().get();
        Backend.type(delivery, R.id.et_receiver, "李四");
        Backend.type(delivery, R.id.et_contact, "13900139000");
        Backend.type(delivery, R.id.et_delivery_pro_and_city, "四川成都");
        Backend.type(delivery, R.id.et_details_addr, "红星路8号");
        delivery.findViewById(R.id.btn_submit).performClick();
        assertTrue(delivery.isFinishing());
        Shadows.shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, Shadows.shadowOf(delivery).getResultIntent());
        assertEquals("四川成都红星路8号", Backend.text(activity, R.id.tv_delivery_address));

        activity.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(activity::isFinishing);
        String put = Backend.last("/order/OrderCenterNew/putOrder.do");
        assertTrue(put, put.contains("order_id=77") && put.contains("张三") && put.contains("11010519491231002X")
                && put.contains("13800138000") && put.contains("room=3室"));
        String apply = Backend.last("/order/OrderCenterNew/applyPaperContract.do");
        assertTrue(apply, apply.contains("contract_receiver=李四") && apply.contains("contract_contact=13900139000")
                && apply.contains("contract_area=四川成都") && apply.contains("contract_address=红星路8号"));
    }

    private static String order(String status, String operation, String extra) {
        return "{\"items\":[{\"order_id\":\"77\",\"status\":\"" + status + "\",\"type\":\"2\",\"house_type\":\"1\","
                + "\"house_name\":\"锦城花园\",\"house_area\":\"90\",\"foreman_name\":\"李工\",\"node_id\":\"5\","
                + "\"text\":\"工长已进场\"," + extra
                + "\"status_name\":{\"master\":\"施工中\",\"sub\":[\"" + operation + "\"]}}]}";
    }

    @Test
    public void theDetailShowsTheOrderAndItsOperationOpensThePayScreen() {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", order("41", "去支付", ""));
        final NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("order_id", "77").putExtra("site_id", "5")).setup().get();
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_address).length() > 0);
        assertEquals("锦城花园  90㎡", Backend.text(activity, R.id.tv_address));
        assertEquals("现房 · 新房装修", Backend.text(activity, R.id.tv_title));
        assertEquals("工长：李工", Backend.text(activity, R.id.tv_order_foreman));
        assertEquals("工长已进场", Backend.text(activity, R.id.tv_tips));
        assertTrue(Backend.texts(activity).contains("施工中"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_order_inventory));
        String sent = Backend.last("/order/OrderCenterNew/getUserOrderList.do");
        assertTrue(sent, sent.contains("order_id=77") && sent.contains("site_id=5"));

        activity.findViewById(R.id.btn_operation).performClick();
        Intent pay = Backend.next(activity);
        assertEquals(NewOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("5", pay.getStringExtra("pay_stage"));
        assertEquals("77", pay.getStringExtra("order_id"));
    }

    @Test
    public void theOperationOpensTheScreenTheAppOpensForItsLabel() {
        for (String label : new String[]{"去验收", "咨询工长"}) {
            Backend.answer("/order/OrderCenterNew/getUserOrderList.do", order("41", label, ""));
            final NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class,
                    new Intent().putExtra("order_id", "77")).setup().get();
            Backend.waitFor(() -> Backend.text(activity, R.id.btn_operation).equals(label));
            activity.findViewById(R.id.btn_operation).performClick();
            Intent next = Backend.next(activity);
            assertEquals((label.equals("去验收") ? StageCheckActivity.class : ContactForemanActivity.class).getName(),
                    next.getComponent().getClassName());
            assertEquals("77|5|李工", next.getStringExtra("order_id") + "|" + next.getStringExtra("node_id")
                    + "|" + next.getStringExtra("foreman_name"));
        }
    }

    @Test
    public void deletingTheOrderFromItsDetailSendsItAndClosesTheScreen() throws Exception {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", order("41", "", ""));
        final NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("order_id", "77")).setup().get();
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_address).length() > 0);
        // no operation label leads here (the presenter clears 删除), so its presenter is asked
        Backend.answer("/order/OrderCenter/delView.do", "null");
        java.lang.reflect.Field presenter = NewOrderDetailActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        ((com.cylerio.zxsq.ui.presenter.order.impl.NewOrderDetailPresenter) presenter.get(activity)).deleteOrderById();
        Backend.waitFor(activity::isFinishing);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.last("/order/OrderCenter/delView.do").contains("order_id=77"));
    }

    @Test
    public void theDetailHostsTheChangeListAndTheCheckReportsWhenTheOrderHasThem() {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", order("41", "", "\"is_ad\":\"1\",\"is_stage\":\"1\","));
        Backend.answer("/work/Common/getOrderBuildCost.do", "{\"total\":\"12345\",\"list\":[{\"check_name\":\"水电验收\",\"total\":\"12345\"}]}");
        Backend.answer("/order/Build/getRebuildList.do", "{\"now\":{\"node_id\":\"3\",\"stage_id\":\"s3\"},\"pre\":[{\"node_id\":\"2\",\"stage_id\":\"s2\"}]}");
        final NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("order_id", "77")).setup().get();
        final FragmentManager fm = activity.getSupportFragmentManager();
        Backend.waitFor(() -> fm.findFragmentById(R.id.fl_order_add_reduce) != null
                && fm.findFragmentById(R.id.fl_order_node_report) != null);
        assertTrue(fm.findFragmentById(R.id.fl_order_inventory) instanceof InventoryFragment);
        final View change = fm.findFragmentById(R.id.fl_order_add_reduce).getView();
        Backend.waitFor(() -> ((TextView) change.findViewById(R.id.tv_total_price)).getText().toString().equals("123.45"));
        assertTrue(Backend.last("/work/Common/getOrderBuildCost.do").contains("order_id=77"));
        final ListView reports = (ListView) fm.findFragmentById(R.id.fl_order_node_report).getView().findViewById(R.id.lv_report);
        Backend.waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getCount() == 2);
        assertEquals("泥木阶段整改报告", ((TextView) reports.getAdapter().getView(0, null, reports).findViewById(R.id.tv_name)).getText().toString());
        String sent = Backend.last("/order/Build/getRebuildList.do");
        assertTrue(sent, sent.contains("order_id=77") && sent.contains("node_id=5"));
    }

    @Test
    public void aComplaintGoesToTheNewComplaintOrToTheOneAlreadyMade() {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", order("41", "", "\"is_stage\":\"0\","));
        final NewOrderDetailActivity activity = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("order_id", "77")).setup().get();
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_address).length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_operation).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_order_add_reduce));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_order_node_report));

        Backend.answer("/user/Dispute/disputeInfo.do", "{}");
        Backend.click(activity.getWindow().getDecorView(), "投诉");
        Backend.waitFor(() -> Backend.opened(activity, ComplaintsListActivity.class));
        assertTrue(Backend.last("/user/Dispute/disputeInfo.do").contains("order_id=77"));
        Backend.next(activity);

        Backend.answer("/user/Dispute/disputeInfo.do", "{\"dispute_id\":\"d1\",\"question\":\"工期拖延\",\"reason\":\"迟到\"}");
        Backend.click(activity.getWindow().getDecorView(), "投诉");
        Backend.waitFor(() -> Backend.opened(activity, ComplaintsSucessActivity.class));
        assertEquals("工期拖延", Backend.next(activity).getStringExtra("complaints_question_name"));
    }

    @Test
    public void anEarlyOrderIsCancelledWithTheChosenReason() {
        Backend.answer("/order/OrderCenterNew/getUserOrderList.do", order("12", "", ""));
        final NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("order_id", "77")).setup().get();
        Backend.waitFor(() -> Backend.text(detail, R.id.tv_address).length() > 0);
        Backend.click(detail.getWindow().getDecorView(), "取消订单");
        Intent cancel = Backend.next(detail);
        assertEquals(NewOrderCancelReasonListActivity.class.getName(), cancel.getComponent().getClassName());

        final NewOrderCancelReasonListActivity activity = Robolectric.buildActivity(NewOrderCancelReasonListActivity.class, cancel).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_cancel_reason);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        int mark = Backend.mark();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 1, 1);
        Backend.type(activity, R.id.et_content, "预算不够");
        activity.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(activity::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        String sent = Backend.sent("/order/index/cancelOrder.do", mark).get(0);
        assertTrue(sent, sent.contains("order_id=77") && sent.contains("r2") && sent.contains("预算不够"));
    }
}
