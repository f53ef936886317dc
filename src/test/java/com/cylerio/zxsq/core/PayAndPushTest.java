package com.cylerio.zxsq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayFailureActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * The outside SDKs on the app's own paths: Alipay (the stand-in answers unpaid) on the order pay
 * screen, JPush alias and tags on login.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAndPushTest {

    @Test
    public void alipayAnswersUnpaidAndThePayScreenOpensTheCancelledResult() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String key = Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP);
        Backend.answer("/pay/wallet/payInfo.do", "{\"finance_id\":\"F1\",\"node_name\":\"水电阶段款\","
                + "\"amount\":\"100000\",\"pay_amount\":\"100000\",\"wallet_amount\":\"0\"}");
        Backend.answer("/pay/pay/applyPay.do", "{\"pay_id\":\"P1\",\"HZ_AMOUNT\":\"100000\","
                + "\"_input_charset\":\"utf-8\",\"rsa_private_key\":\"" + key + "\"}");
        // the open sites, as the app's start loads them
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"12\",\"site_name\":\"成都\"}]}");
        final boolean[] sites = {false};
        ZxsqApplication.getInstance().loadSiteInfo(() -> sites[0] = true);
        Backend.waitFor(() -> sites[0]);
        Intent intent = new Intent().putExtra("finance_id", "F1").putExtra("order_id", "O1").putExtra("pay_stage", "3");
        final NewOrderPayActivity activity = Robolectric.buildActivity(NewOrderPayActivity.class, intent).setup().get();
        Backend.waitFor(() -> Backend.sentWith("POST /pay/wallet/payInfo.do", "order_finance_id=F1"));
        Backend.waitFor(() -> true);

        activity.findViewById(R.id.cb_activity_pay_zhifubao).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOrderPayFailureActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("pay_failure_type", 0));
        assertEquals("1000.00", result.getStringExtra("max_pay_money"));
        assertTrue(Backend.sentWith("POST /pay/pay/applyPay.do", "pay_type=mobile_alipay"));
        assertTrue(Backend.sentWith("POST /pay/pay/applyPay.do", "order_finance_id=F1"));
        assertTrue(Backend.sentWith("POST /pay/pay/applyPay.do", "site_id=12"));
    }

    @Test
    public void loginSetsTheUserAsJPushAliasWithTheEnvironmentsTag() {
        Backend.answer("/user/index/login.do", "{\"user_id\":\"77\",\"mobile\":\"13800138000\"}");
        Activity activity = Robolectric.buildActivity(UserMessageLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtTxt_login_message_phonenumber)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.edtTxt_login_message_verify)).setText(" 1234 ");
        activity.findViewById(R.id.btn_login_message_login).performClick();
        Backend.waitFor(() -> "77".equals(JPushInterface.alias));
        assertEquals(Collections.singleton(HttpClientApi.JPUSH_TAG), JPushInterface.tags);
        assertTrue(ZxsqApplication.getInstance().isLogged());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(Backend.sentWith("POST /user/index/login.do", "mobile=13800138000&code=1234"));
    }
}
