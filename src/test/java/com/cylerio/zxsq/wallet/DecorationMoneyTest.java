package com.cylerio.zxsq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.activity.wallet.decmoney.MyDecorationMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My decoration money, its pending and paid tabs (MyDecorationMoneyActivity). */
@RunWith(RobolectricTestRunner.class)
public class DecorationMoneyTest {

    private static final String PATH = "/order/wallet/myDecorate.do";

    private static String deposit(String isRefund) {
        return "{\"order_id\":\"30\",\"amount\":\"50000\",\"order_pay_stage\":\"10\",\"order_finance_id\":\"f30\","
                + "\"is_refund\":\"" + isRefund + "\",\"add_time\":\"1450000000\",\"title\":\"定金\"}";
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    @Test
    public void pendingMoneyGoesToPaymentAndARefundableDepositIsRefunded() {
        User user = new User();
        user.setUser_id("7");
        ZxsqApplication.getInstance().setUser(user);
        Backend.answer(PATH + "@status=0", "{\"items\":[{\"order_id\":\"31\",\"amount\":\"250000\","
                + "\"contract_amount\":\"1000000\",\"order_pay_stage\":\"2\",\"real_name\":\"李工\",\"end_time\":\"1450000000\","
                + "\"order_finance_id\":\"f31\",\"title\":\"中期款\"}]}");
        Backend.answer(PATH + "@status=1", "{\"items\":[" + deposit("1")
                + ",{\"order_id\":\"29\",\"amount\":\"100000\",\"order_pay_stage\":\"1\",\"title\":\"首期款\"}]}");
        Backend.answer("/order/pay/depositRefund.do", "\"\"");

        final MyDecorationMoneyActivity a = Robolectric.buildActivity(MyDecorationMoneyActivity.class).setup().get();
        final ListView pending = (ListView) a.findViewById(R.id.xlv_fragment_stay_pay);
        Backend.waitFor(() -> rows(pending) == 1);
        View due = row(pending, 0);
        assertEquals("中期款", Backend.text(due, R.id.tv_item_stay_pay_title));
        assertEquals("待付金额： 2500.00元", Backend.text(due, R.id.tv_item_stay_pay_tv1));
        assertEquals("工长： 李工", Backend.text(due, R.id.tv_item_stay_pay_tv3));
        due.findViewById(R.id.rl_item_stay_pay_zhifu).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent pay = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(NewOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("31", pay.getStringExtra("order_id"));
        assertEquals("250000", pay.getStringExtra("pay_money"));
        assertEquals("2", pay.getStringExtra("pay_stage"));
        assertEquals("f31", pay.getStringExtra("finance_id"));

        a.findViewById(R.id.tv_already_zhifu).performClick();
        Backend.waitFor(() -> a.findViewById(R.id.xlv_fragment_already_pay) != null
                && rows((ListView) a.findViewById(R.id.xlv_fragment_already_pay)) == 2);
        final ListView paid = (ListView) a.findViewById(R.id.xlv_fragment_already_pay);
        View depositRow = row(paid, 0);
        assertEquals("订金： 500.00元", Backend.text(depositRow, R.id.tv_item_already_pay_tv1));
        assertEquals("申请退款", Backend.text(depositRow, R.id.tv_item_already_pay_refund));
        assertTrue(depositRow.findViewById(R.id.rl_item_already_pay_refund).isEnabled());
        assertFalse(row(paid, 1).findViewById(R.id.rl_item_already_pay_refund).isEnabled());

        // the server then reports the deposit as no longer refundable
        Backend.answer(PATH + "@status=1", "{\"items\":[" + deposit("0") + "]}");
        depositRow.findViewById(R.id.rl_item_already_pay_refund).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(Backend.find(ask.getWindow().getDecorView(), "确定要退款吗？"));
        Backend.click(ask.getWindow().getDecorView(), "确定");
        Backend.waitFor(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        String refund = Backend.last("/order/pay/depositRefund.do");
        assertTrue(refund, refund.contains("order_finance_id=f30"));
        Backend.waitFor(() -> rows(paid) == 1 && !row(paid, 0).findViewById(R.id.rl_item_already_pay_refund).isEnabled());
    }
}
