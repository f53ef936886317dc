package com.cylerio.zxsq.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.ui.activity.user.ThirdAccountBindPhoneActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.ui.activity.user.UserRegisterAgreementActicity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The SMS-code login (ThirdAccountBindPhoneActivity, UserMessageLoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    /** The phone's SMS store: its newest message carries a code. */
    public static class Sms extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"body"});
            cursor.addRow(new Object[] {"您的验证码是 5678，请勿泄露"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void loggedOut() {
        // the preferences helper outlives a test: clear a user stored by an earlier one
        ZxsqApplication.getInstance().setUser(null);
        Backend.answer("/user/index/sendcode.do", "{\"guoducode\":\"1\",\"codenum\":\"4\"}");
        Backend.answer("/user/index/login.do", "{\"user_id\":\"9\",\"mobile\":\"13800000000\"}");
    }

    private static EditText field(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }

    private static void sendCode(Activity a) {
        field(a, R.id.edtTxt_login_message_phonenumber).setText("13800000000");
        a.findViewById(R.id.btn_login_message_send_verify).performClick();
    }

    @Test
    public void codeLoginStoresTheUserSetsThePushAliasBroadcastsAndReturnsOk() {
        final boolean[] refreshed = {false};
        final ThirdAccountBindPhoneActivity a = Backend.open(ThirdAccountBindPhoneActivity.class);
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter("action_order_refresh"));

        final Button send = (Button) a.findViewById(R.id.btn_login_message_send_verify);
        sendCode(a);
        Backend.waitFor(() -> !send.isClickable());
        assertTrue(Backend.last("/user/index/sendcode.do").endsWith("cate=login&mobile=13800000000"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59\t秒后发送验证码", send.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        field(a, R.id.edtTxt_login_message_verify).setText(" 1234 ");
        assertTrue(a.findViewById(R.id.btn_login_message_login).isEnabled());
        a.findViewById(R.id.btn_login_message_login).performClick();
        Backend.waitFor(() -> a.isFinishing() && refreshed[0] && "9".equals(JPushInterface.alias));
        assertTrue(Backend.last("/user/index/login.do").endsWith("mobile=13800000000&code=1234"));
        assertEquals("9", ZxsqApplication.getInstance().getUser_2().getUser_id());
        assertTrue(JPushInterface.tags.contains(HttpClientApi.JPUSH_TAG));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    }

    @Test
    public void protocolLinkOpensTheAgreement() {
        ThirdAccountBindPhoneActivity a = Backend.open(ThirdAccountBindPhoneActivity.class);
        a.findViewById(R.id.tv_login_message_protocal).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(UserRegisterAgreementActicity.class.getName(), next.getComponent().getClassName());
        Backend.open(UserRegisterAgreementActicity.class);
    }

    /** The observer tests the number before blanking it and posts what 1001. */
    @Test
    public void aReceivedSmsFillsTheCode() {
        Robolectric.setupContentProvider(Sms.class, "sms");
        final ThirdAccountBindPhoneActivity a = Backend.open(ThirdAccountBindPhoneActivity.class);
        sendCode(a);
        a.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        Backend.waitFor(() -> "5678".equals(field(a, R.id.edtTxt_login_message_verify).getText().toString()));
    }

    @Test
    public void loggedOutLoginScreenLeavesTheCallerLoggedIn() {
        final UserMessageLoginActivity a = Backend.open(UserMessageLoginActivity.class);
        field(a, R.id.edtTxt_login_message_phonenumber).setText("13800000000");
        field(a, R.id.edtTxt_login_message_verify).setText("1234");
        a.findViewById(R.id.btn_login_message_login).performClick();
        Backend.waitFor(a::isFinishing);
        assertTrue(ZxsqApplication.getInstance().isLogged());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    }

    @Test
    public void aRejectedCodeKeepsTheScreenAndLogsNobodyIn() {
        Backend.answer("/user/index/login.do", 400, "验证码错误", "null");
        final UserMessageLoginActivity a = Backend.open(UserMessageLoginActivity.class);
        field(a, R.id.edtTxt_login_message_phonenumber).setText("13800000000");
        field(a, R.id.edtTxt_login_message_verify).setText("1111");
        a.findViewById(R.id.btn_login_message_login).performClick();
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(ZxsqApplication.getInstance().isLogged());
    }
}
