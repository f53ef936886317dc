package com.cylerio.zxsq.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.rebuild.quotation.QuotationActivity;
import com.cylerio.zxsq.rebuild.quotation.presenter.impl.QuotationPresenter;
import com.cylerio.zxsq.rebuild.solution.PackageDetailsActivity;
import com.cylerio.zxsq.ui.activity.budget.BudgetActivity;
import com.cylerio.zxsq.ui.activity.budget.SolutionBudgetActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.activity.solution.QutationListActivityCopy;
import com.cylerio.zxsq.ui.activity.advertise.WebJSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Quotation list, quote (accept / pay / reject), decoration budget, quotation confirmation. */
@RunWith(RobolectricTestRunner.class)
public class QuotationTest {

    private static final String QUOTED = "/order/OrderCenterNew/getQuotedPrice.do";


    @Test
    public void quotationListShowsRowsAndTotalAndARowOpensItsOwnPackage() {
        // no standard package: the upgrade is row 0
        Backend.answer(QUOTED, "{\"total_price\":\"1234500\",\"upgrade\":{\"title\":\"升级包\",\"amount\":\"1600000\",\"formula\":\"3项\",\"count\":\"2\"}}");
        QutationListActivityCopy list = Backend.open(QutationListActivityCopy.class, "order", "88");
        Backend.waitForText(list, "升级包");
        String shown = Backend.texts(list);
        assertTrue(shown, shown.contains("￥16000.00") && shown.contains("x2") && shown.contains("报价总金额:￥12345.00"));

        ListView rows = (ListView) list.findViewById(R.id.quotaion_listview);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = Backend.next(list);
        assertEquals(PackageDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("packageType"));
        Activity details = Robolectric.buildActivity(PackageDetailsActivity.class, next).setup().get();
        assertTrue(Backend.texts(details).contains("升级套餐"));
    }

    @Test
    public void quotationListFailureToastsTheServersMessage() {
        Backend.answer(QUOTED, 500, "订单不存在", "null");
        QutationListActivityCopy list = Backend.open(QutationListActivityCopy.class, "order", "88");
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求失败订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quotationPresenterApplyForContractSendsTheApplication() {
        Backend.answer("/order/OrderCenterNew/applyPaperContract.do", "null");
        new QuotationPresenter("test", Backend.quietView(), null).applyForContract(true, "88", "张三", "13800000000", "上海", "幸福路1号");
        Backend.waitForRequest("/order/OrderCenterNew/applyPaperContract.do");
        String sent = Backend.last("/order/OrderCenterNew/applyPaperContract.do");
        assertTrue(sent, sent.contains("order_id=88") && sent.contains("contract_receiver=张三") && sent.contains("contract_address=幸福路1号"));
    }

    private static final String BUDGET = "{\"order_no\":\"D1\",\"house_type\":\"1\",\"package_name\":\"精装套餐\",\"total_price\":\"8800000\","
            + "\"role\":\"0\",\"type\":\"2\",\"is_pay\":\"0\",\"finance_amount\":\"500000\",\"total_day\":\"60\",\"goods_code\":\"G9\","
            + "\"package_id\":\"P3\",\"standard\":{\"title\":\"标准包\",\"formula\":\"90㎡x800\",\"amount\":\"7200000\"},"
            + "\"upgrade\":{\"title\":\"升级包\",\"count\":\"3\",\"amount\":\"1600000\"},\"img_list\":[\"http://127.0.0.1:1/a.jpg\"]}";

    @Test
    public void quoteShowsPackageRowsAndPayOpensThePayment() {
        Backend.answer(QUOTED, BUDGET);
        Backend.answer("/order/OrderCenterNew/getFinanceAmount.do", "{\"order_finance_id\":\"F1\",\"order_pay_stage\":\"1\"}");
        BudgetActivity budget = Backend.open(BudgetActivity.class, "order_id", "88");
        Backend.waitForText(budget, "精装套餐");
        String shown = Backend.texts(budget);
        assertTrue(shown, shown.contains("新房") && shown.contains("订单号：D1") && shown.contains("￥88000.00"));
        assertTrue(shown, shown.contains("90㎡x800=72000.00元") && shown.contains("共计3项升级项目，总计16000.00元"));
        assertTrue(shown, shown.contains("60天") && shown.contains("同意报价，支付5000.00元即可开工"));

        budget.findViewById(R.id.tv_look_detail).performClick();
        assertEquals("G9", Backend.next(budget).getStringExtra("product_goods_code"));

        Backend.click(budget.getWindow().getDecorView(), "去支付");
        final Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Backend.next(budget)) != null);
        assertTrue(Backend.last("/order/OrderCenterNew/getFinanceAmount.do").startsWith("GET"));
        assertEquals(NewOrderPayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("F1", next[0].getStringExtra("finance_id"));
        assertEquals("1", next[0].getStringExtra("pay_stage"));
        assertTrue(next[0].getBooleanExtra("pay_from_budget", false));
    }

    @Test
    public void rejectedQuoteClosesAndAFailedRejectToastsTheServersMessage() {
        Backend.answer(QUOTED, BUDGET);
        Backend.answer("/order/OrderCenterNew/turnDownQuote.do", 500, "报价已失效", "null");
        BudgetActivity budget = Backend.open(BudgetActivity.class, "order_id", "88");
        Backend.waitForText(budget, "去支付");
        budget.findViewById(R.id.tv_reject).performClick();
        Backend.clickInDialog("确认驳回");
        Backend.waitFor(() -> "报价已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.last("/order/OrderCenterNew/turnDownQuote.do").contains("order_id=88"));

        Backend.answer("/order/OrderCenterNew/turnDownQuote.do", "{\"flag\":\"0\"}");
        budget.findViewById(R.id.tv_reject).performClick();
        Backend.clickInDialog("确认驳回");
        Backend.waitFor(budget::isFinishing);
        assertEquals("驳回报价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decorationBudgetLoadsTheOrdersBudget() {
        Backend.answer("/order/OrderCenterNew/getDecorateBudget.do", "{}");
        SolutionBudgetActivity screen = Backend.open(SolutionBudgetActivity.class, "order_id", "88");
        Backend.waitForRequest("/order/OrderCenterNew/getDecorateBudget.do");
        assertTrue(Backend.last("/order/OrderCenterNew/getDecorateBudget.do").contains("order_id=88"));
        assertTrue(Backend.texts(screen).contains("订单号：88"));
        Backend.waitFor(() -> screen.findViewById(R.id.data_loading_layout).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void quotationConfirmationFillsTheContractFormFromTheAddressAnswer() {
        Backend.answer("/order/OrderCenterNew/getOrderAddrDetail.do", "{\"contract_receiver\":\"李四\",\"contract_contact\":\"13900000000\","
                + "\"contract_area\":\"成都\",\"contract_address\":\"春熙路2号\"}");
        QuotationActivity screen = Backend.open(QuotationActivity.class, "order_id", "88");
        Backend.waitFor(() -> "李四".equals(((EditText) screen.findViewById(R.id.et_name)).getText().toString()));
        assertEquals("13900000000", ((EditText) screen.findViewById(R.id.et_mobile)).getText().toString());
        assertEquals("成都", ((EditText) screen.findViewById(R.id.et_city)).getText().toString());
        assertEquals("春熙路2号", ((EditText) screen.findViewById(R.id.et_address)).getText().toString());
    }

    @Test
    public void quotationConfirmationShowsRowsAndSendsContractAndRedPacketRequests() {
        Backend.answer(QUOTED, "{\"order_no\":\"D2\",\"total_price\":\"8800000\",\"standard\":{\"title\":\"标准包\",\"amount\":\"7200000\"},"
                + "\"upgrade\":{\"title\":\"升级包\",\"amount\":\"1600000\"}}");
        Backend.answer("/order/OrderCenterNew/getOrderAddrDetail.do", "{}");
        Backend.answer("/order/OrderCenterNew/applyPaperContract.do", "null");
        Backend.answer("/common/Common/getUrls.do", "{\"url\":\"http://127.0.0.1:1/hongbao.html\"}");
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\"}]}");
        final boolean[] sites = {false};
        ZxsqApplication.getInstance().loadSiteInfo(() -> sites[0] = true);
        Backend.waitFor(() -> sites[0]);
        QuotationActivity screen = Backend.open(QuotationActivity.class, "order_id", "88");
        Backend.waitForText(screen, "升级包");
        String shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("订单号：D2") && shown.contains("标准包") && shown.contains("报价总金额：￥88000.00"));

        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_address)).setText("幸福路1号");
        screen.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> "纸质合同申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.last("/order/OrderCenterNew/applyPaperContract.do").contains("contract_receiver=张三"));

        screen.findViewById(R.id.tv_hongbao).performClick();
        final Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Backend.next(screen)) != null);
        assertTrue(Backend.last("/common/Common/getUrls.do").contains("urlkey=StartOrder_RedBag") && Backend.last("/common/Common/getUrls.do").contains("site_id=1"));
        assertEquals(WebJSActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url").startsWith("http://127.0.0.1:1/hongbao.html"));
    }
}
