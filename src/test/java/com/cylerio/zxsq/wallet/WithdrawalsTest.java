package com.cylerio.zxsq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;
import com.cylerio.zxsq.ui.activity.wallet.cash.SaveBankCardInfoActivity;
import com.cylerio.zxsq.ui.activity.wallet.cash.WithdrawalsActivity;
import com.cylerio.zxsq.ui.activity.wallet.cash.WithdrawalsSuccessActivity;
import com.cylerio.zxsq.ui.activity.wallet.cash.WithdrawalsVerityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Withdrawing the balance (in fen) to a bank card, and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {

    private static final String CARD = "{\"bank_id\":\"2\",\"card_no\":\"6222001234\",\"account_name\":\"张三\","
            + "\"bank_city_name\":\"成都\",\"bank_branch\":\"高新支行\"}";

    @Before
    public void loggedIn() {
        User user = new User();
        user.setUser_id("7");
        user.setMobile("13800000000");
        ZxsqApplication.getInstance().setUser(user);
        Backend.answer("/user/cash/getBankList.do",
                "{\"items\":[{\"bank_id\":\"1\",\"bank_name\":\"工行\"},{\"bank_id\":\"2\",\"bank_name\":\"农行\"}]}");
    }

    /** The withdrawal form for a balance of 123.45 元, once the card and the bank list are in. */
    private static WithdrawalsActivity openForm(String card) {
        Backend.answer("/user/cash/getBankInfo.do", card);
        Intent intent = new Intent().putExtra("withdrawals_money", "12345");
        final WithdrawalsActivity form = Robolectric.buildActivity(WithdrawalsActivity.class, intent).setup().get();
        Backend.waitFor(() -> form.findViewById(R.id.rl_bank_card).getVisibility()
                != form.findViewById(R.id.rl_add_bank_card).getVisibility());
        return form;
    }

    @Test
    public void savedCardWithdrawsTheCappedAmountAfterTheSmsCheck() {
        Backend.answer("/user/cash/sendCode.do", "\"\"");
        Backend.answer("/user/cash/verifyCode.do", "\"\"");
        Backend.answer("/user/cash/applyWithdraw.do", "\"\"");
        WithdrawalsActivity form = openForm(CARD);
        assertEquals(View.GONE, form.findViewById(R.id.rl_add_bank_card).getVisibility());
        assertEquals("农行(尾号1234)", Backend.text(form, R.id.tv_card_name));
        Backend.type(form, R.id.et_money, "500");
        assertEquals("123.45", Backend.text(form, R.id.et_money));
        form.findViewById(R.id.btn_submit).performClick();
        Intent next = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(WithdrawalsVerityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12345", next.getStringExtra("withdrawals_money"));

        final WithdrawalsVerityActivity verify = Robolectric.buildActivity(WithdrawalsVerityActivity.class, next).setup().get();
        assertEquals("13800000000", Backend.text(verify, R.id.tv_phone));
        final Button send = (Button) verify.findViewById(R.id.btn_send_verify);
        send.performClick();
        Backend.waitFor(() -> !send.isEnabled());
        assertTrue(Backend.last("/user/cash/sendCode.do").contains("mobile=13800000000"));
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("秒后发送验证码"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());

        Backend.type(verify, R.id.et_verify_code, "4321");
        verify.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> verify.isFinishing() && form.isFinishing());
        assertTrue(Backend.last("/user/cash/verifyCode.do").contains("mobile=13800000000&code=4321"));
        String apply = Backend.last("/user/cash/applyWithdraw.do");
        for (String part : new String[] {"bank_id=2", "bank_city_name=成都", "bank_branch=高新支行",
                "card_no=6222001234", "account_name=张三", "amount=12345"}) {
            assertTrue(apply, apply.contains(part));
        }
        Intent success = Shadows.shadowOf(verify).getNextStartedActivity();
        assertEquals(WithdrawalsSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("6222001234", success.getStringExtra("bank_no"));
        assertEquals("12345", success.getStringExtra("withdrawals_money"));
    }

    @Test
    public void withoutACardTheFormAsksForOneAndTheCardFormReturnsIt() {
        Backend.answer("/user/cash/submitBankInfo.do", "\"\"");
        WithdrawalsActivity form = openForm("{}");
        assertEquals(View.GONE, form.findViewById(R.id.rl_bank_card).getVisibility());
        Backend.type(form, R.id.et_money, "10");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请绑定银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());

        form.findViewById(R.id.rl_add_bank_card).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SaveBankCardInfoActivity.class.getName(), asked.intent.getComponent().getClassName());
        final SaveBankCardInfoActivity cardForm = Robolectric.buildActivity(SaveBankCardInfoActivity.class, asked.intent)
                .setup().get();
        Spinner banks = (Spinner) cardForm.findViewById(R.id.sp_bank_name);
        assertEquals(2, banks.getCount());
        banks.setSelection(1);
        Backend.type(cardForm, R.id.et_bank_city_name, "成都");
        Backend.type(cardForm, R.id.et_bank_branch, "高新支行");
        Backend.type(cardForm, R.id.et_card_no, "6222001234");
        Backend.type(cardForm, R.id.et_account_name, "张三");
        cardForm.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(cardForm::isFinishing);
        String saved = Backend.last("/user/cash/submitBankInfo.do");
        for (String part : new String[] {"bank_id=2", "bank_city_name=成都", "bank_branch=高新支行",
                "card_no=6222001234", "account_name=张三"}) {
            assertTrue(saved, saved.contains(part));
        }
        ShadowActivity result = Shadows.shadowOf(cardForm);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("6222001234", ((BankCardInfo) result.getResultIntent().getSerializableExtra("bank_card_info")).getCard_no());

        Shadows.shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, result.getResultIntent());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_bank_card).getVisibility());
        assertEquals("农行(尾号1234)", Backend.text(form, R.id.tv_card_name));
    }

    @Test
    public void amountKeepsTwoDecimalsAndNoLeadingZero() {
        WithdrawalsActivity form = openForm(CARD);
        Backend.type(form, R.id.et_money, "1.234");
        assertEquals("1.23", Backend.text(form, R.id.et_money));
        Backend.type(form, R.id.et_money, "05");
        assertEquals("0", Backend.text(form, R.id.et_money));
        Backend.type(form, R.id.et_money, ".");
        assertEquals("0.", Backend.text(form, R.id.et_money));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aRejectedSmsCodeSubmitsNothing() {
        Backend.answer("/user/cash/verifyCode.do", 400, "验证码错误", "null");
        int applied = Backend.sent("/user/cash/applyWithdraw.do", 0).size();
        BankCardInfo card = new BankCardInfo();
        card.setCard_no("6222001234");
        Intent intent = new Intent().putExtra("bank_card_info", card).putExtra("withdrawals_money", "100");
        WithdrawalsVerityActivity verify = Robolectric.buildActivity(WithdrawalsVerityActivity.class, intent).setup().get();
        Backend.type(verify, R.id.et_verify_code, "1111");
        verify.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertEquals(applied, Backend.sent("/user/cash/applyWithdraw.do", 0).size());
        assertNull(Shadows.shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void successScreenShowsTheMaskedCardAndTheAmountInYuan() {
        Intent intent = new Intent().putExtra("bank_no", "6222001234").putExtra("withdrawals_money", "12345");
        WithdrawalsSuccessActivity done = Robolectric.buildActivity(WithdrawalsSuccessActivity.class, intent).setup().get();
        assertEquals("**** **** **** 1234", Backend.text(done, R.id.tv_bank_no));
        assertEquals("123.45元", Backend.text(done, R.id.tv_bank_city));
        done.findViewById(R.id.btn_submit).performClick();
        assertTrue(done.isFinishing());
    }
}
