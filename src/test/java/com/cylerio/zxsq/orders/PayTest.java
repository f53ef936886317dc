package com.cylerio.zxsq.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.ui.activity.npay.CouponListByPayActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayFailureActivity;
import com.cylerio.zxsq.ui.activity.npay.PaySuccessActivity;
import com.cylerio.zxsq.widget.dialog.PayShareDialog;
import com.cylerio.zxsq.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Paying an order stage, its coupons, the pay channels, and the success and failure screens. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private final List<String> broadcasts = new ArrayList<String>();
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent.getAction());
        }
    };

    @BeforeClass
    public static void backend() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String key = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        Backend.answer("/pay/pay/applyPay.do", "{\"pay_id\":\"p9\",\"_input_charset\":\"utf-8\",\"rsa_private_key\":\"" + key
                + "\",\"appid\":\"wx1\",\"prepayid\":\"pp1\",\"url\":\"http://127.0.0.1/bank\",\"args\":{\"a\":\"1\"}}");
        Backend.answer("/pay/Wallet/feeDetail.do", "{}");
        Backend.answer("/pay/pay/successCall.do", "{}");
        Backend.answer("/common/Common/getUrls.do", "null");
        Backend.answer("/user/Activity/getActivityInfo.do", "{\"shareAmount\":\"200\"}");
        Backend.answer("/order/pay/sendSmsAndJpush.do", "{}");
    }

    @Before
    public void setUp() {
        Backend.sites("成都");
        IntentFilter filter = new IntentFilter("action_close_pay_page");
        filter.addAction("action_payinfo_refresh");
        LocalBroadcastManager.getInstance(ZxsqApplication.getInstance()).registerReceiver(mReceiver, filter);
    }

    /** Alipay answering a paid order (the stand-in answers cancelled). */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected String pay(String orderInfo) {
            return "resultStatus={9000};memo={处理成功};result={" + orderInfo + "}";
        }
    }

    /** WeChat answering a paid order by starting the app's WXPayEntryActivity (the stand-in never answers). */
    @Implements(WXAPIFactory.class)
    public static class PaidWeChat {
        @Implementation
        protected static void answer(Context context, BaseReq req) {
            context.startActivity(new Intent(context, WXPayEntryActivity.class).putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0));
        }
    }

    private static NewOrderPayActivity open(String stage, boolean budget, String payInfo) {
        Backend.answer("/pay/wallet/payInfo.do", payInfo);
        Intent intent = new Intent(ZxsqApplication.getInstance(), NewOrderPayActivity.class)
                .putExtra("order_id", "77").putExtra("finance_id", "f1").putExtra("pay_stage", stage)
                .putExtra("pay_from_budget", budget);
        final NewOrderPayActivity activity = Robolectric.buildActivity(NewOrderPayActivity.class, intent).setup().get();
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_need_pay).contains("元"));
        return activity;
    }

    private static String stageInfo(String amount, String node) {
        return "{\"finance_id\":\"f1\",\"amount\":\"" + amount + "\",\"pay_amount\":\"" + amount
                + "\",\"node_name\":\"" + node + "\",\"wallet_amount\":\"0\"}";
    }

    @Test
    @Config(instrumentedPackages = {"com.alipay.sdk.app", "com.tencent.mm.sdk.openapi"}, shadows = {PaidAlipay.class, PaidWeChat.class})
    public void aPaidAlipayStartStageIsConfirmedAndShowsPaySuccessWithItsShareOffer() {
        final NewOrderPayActivity activity = open("1", false, stageInfo("1000000", "开工阶段款"));
        assertTrue(Backend.text(activity, R.id.tv_need_pay).contains("￥10000.00元"));
        assertEquals("支付阶段：开工阶段款", Backend.text(activity, R.id.tv_pay_state));
        activity.findViewById(R.id.cb_activity_pay_zhifubao).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Backend.waitFor(() -> Backend.opened(activity, PaySuccessActivity.class));
        String apply = Backend.last("/pay/pay/applyPay.do");
        assertTrue(apply, apply.contains("mobile_alipay") && apply.contains("1000000") && apply.contains("f1"));
        assertTrue(Backend.last("/pay/pay/successCall.do").contains("p9"));
        assertTrue(broadcasts.contains("action_close_pay_page"));
        assertTrue(activity.isFinishing());

        final PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, Backend.next(activity)).setup().get();
        assertEquals("本阶段款项已全部支付", Backend.text(success, R.id.tv_tips));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("每成功邀请一个新用户，您可获得￥200"));
        success.findViewById(R.id.btn_notify_foreman).performClick();
        Backend.waitFor(() -> "已通知工长".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.last("/order/pay/sendSmsAndJpush.do").contains("f1"));
    }

    @Test
    public void aCancelledAlipayOpensTheFailureScreen() {
        final NewOrderPayActivity activity = open("1", false, stageInfo("1000000", "开工阶段款"));
        activity.findViewById(R.id.cb_activity_pay_zhifubao).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Backend.waitFor(() -> Backend.opened(activity, NewOrderPayFailureActivity.class));
        Intent failure = Backend.next(activity);
        assertEquals(1, failure.getIntExtra("pay_failure_type", 0));
        NewOrderPayFailureActivity page = Robolectric.buildActivity(NewOrderPayFailureActivity.class, failure).setup().get();
        assertEquals("支付已取消", Backend.text(page, R.id.tv_title));
        assertEquals("￥10000.00", Backend.text(page, R.id.tv_money));
    }

    @Test
    public void onlyUsableCouponsAreCountedAndTheChosenOnesAreSent() {
        Backend.answer("/user/index/getCoupon.do", "{\"items\":["
                + "{\"id\":\"c1\",\"amount\":\"5000\",\"use_number\":\"1\"},"
                + "{\"id\":\"c2\",\"amount\":\"9000\",\"use_number\":\"0\"},"
                + "{\"id\":\"c3\",\"amount\":\"3000\",\"use_number\":\"2\"}]}");
        final NewOrderPayActivity activity = open("12", false, stageInfo("1000000", "水电阶段款"));
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_canuse_coupon_num).length() > 0);
        assertEquals("2张可用", Backend.text(activity, R.id.tv_canuse_coupon_num));
        assertEquals("已抵用50.00元", Backend.text(activity, R.id.tv_discount_total));

        activity.findViewById(R.id.rl_coupon).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CouponListByPayActivity.class.getName(), pick.intent.getComponent().getClassName());
        CouponListByPayActivity coupons = Robolectric.buildActivity(CouponListByPayActivity.class, pick.intent).setup().get();
        coupons.findViewById(R.id.btn_ensure).performClick();
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(coupons).getResultIntent());
        assertEquals("已抵用50元", Backend.text(activity, R.id.tv_discount_total));
        activity.findViewById(R.id.cb_activity_pay_zhifubao).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Backend.waitFor(() -> Backend.opened(activity, NewOrderPayFailureActivity.class));
        String apply = Backend.last("/pay/pay/applyPay.do");
        assertTrue(apply, apply.contains("c1") && !apply.contains("c2") && apply.contains("amount=995000"));
    }

    @Test
    public void aSplitBankPaymentReturningFromTheBankPageIsConfirmedAndRefreshesThePayScreen() {
        final NewOrderPayActivity activity = open("12", false, stageInfo("1000000", "水电阶段款"));
        activity.findViewById(R.id.cb_activity_pay_online).performClick();
        activity.findViewById(R.id.tv_split_tips).performClick();
        Dialog split = ShadowDialog.getLatestDialog();
        ((EditText) split.findViewById(R.id.ed_dialog_pay_money)).setText("200");
        split.findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals("金额必须大于300元", ShadowToast.getTextOfLatestToast());
        ((EditText) split.findViewById(R.id.ed_dialog_pay_money)).setText("400");
        split.findViewById(R.id.tv_dialog_positive).performClick();
        Backend.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        String apply = Backend.last("/pay/pay/applyPay.do");
        assertTrue(apply, apply.contains("upop") && apply.contains("40000"));
        ShadowActivity.IntentForResult bank = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("http://127.0.0.1/bank", bank.intent.getStringExtra("url"));
        assertEquals("a=1", bank.intent.getStringExtra("url_data"));

        Shadows.shadowOf(activity).receiveResult(bank.intent, Activity.RESULT_OK, new Intent());
        Backend.waitFor(() -> Backend.opened(activity, PaySuccessActivity.class));
        assertFalse(Backend.next(activity).getBooleanExtra("is_all_pay", true));
        assertTrue(broadcasts.contains("action_payinfo_refresh"));
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = {"com.alipay.sdk.app", "com.tencent.mm.sdk.openapi"}, shadows = {PaidAlipay.class, PaidWeChat.class})
    public void aPaidWeChatBudgetPaymentEndsInWXPayEntryWhichClosesThePayScreen() {
        final NewOrderPayActivity activity = open("12", true, stageInfo("500000", "水电阶段款"));
        activity.findViewById(R.id.cb_activity_pay_weixin).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Backend.waitFor(() -> Backend.opened(activity, WXPayEntryActivity.class));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, Backend.next(activity)).setup().get();
        assertTrue(Backend.opened(entry, PaySuccessActivity.class));
        Intent success = Backend.next(entry);
        assertEquals("77", success.getStringExtra("order_id"));
        assertEquals("5000", success.getStringExtra("pay_amount"));
        assertTrue(broadcasts.contains("action_close_pay_page"));
        assertTrue(activity.isFinishing());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void thePosScreenShowsTheAmountAndTheOrderThePayScreenHandsIt() {
        // nothing on the pay screen chooses pospay; this is the Intent its POS branch sends
        Activity pos = Robolectric.buildActivity(com.cylerio.zxsq.ui.activity.order.OrderPayByPosActivity.class, new Intent()
                .putExtra("pay_money", "1000.00").putExtra("order_id", "77").putExtra("finance_id", "9")).setup().get();
        assertEquals("￥1000.00", Backend.text(pos, R.id.tv_money));
        assertEquals("订单号：77", Backend.text(pos, R.id.tv_content));
    }

    @Test
    public void thePaySuccessShareButtonOpensTheInvitePageThenClosesTheDialog() {
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent().putExtra("is_all_pay", true)).setup().get();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_share).performClick();
        Intent page = Backend.next(success);
        assertTrue(page.getComponent().getClassName().endsWith(".WebJSActivity"));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/decoration"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theShareDialogsShareButtonRunsTheShareListener() {
        Activity activity = Robolectric.buildActivity(NewOrderPayFailureActivity.class).setup().get();
        PayShareDialog dialog = new PayShareDialog(activity);
        final List<String> clicked = new ArrayList<String>();
        dialog.setShareButton(v -> clicked.add("share"));
        dialog.setNoShareButton(v -> clicked.add("no share"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        assertEquals("[share]", clicked.toString());
    }
}
