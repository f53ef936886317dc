package com.cylerio.zxsq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.ui.activity.wallet.MyZfbActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding and unbinding the Alipay account (MyZfbActivity). */
@RunWith(RobolectricTestRunner.class)
public class AlipayBindingTest {

    /** Opens the screen for a logged-in user whose refreshed data carries alipayId. */
    private static MyZfbActivity open(String alipayId) {
        User user = new User();
        user.setUser_id("7");
        ZxsqApplication.getInstance().setUser(user);
        Backend.answer("/user/index/get.do",
                "{\"user_id\":\"7\",\"mobile\":\"13800000000\",\"alipay_user_id\":\"" + alipayId + "\"}");
        MyZfbActivity activity = Robolectric.buildActivity(MyZfbActivity.class).setup().get();
        // the refreshed user has reached this screen once it shows one panel of the two
        Backend.waitFor(() -> shown(activity, R.id.ll_activity_bind_zfb_bind) != shown(activity, R.id.ll_activity_bind_zfb_unbind));
        assertEquals("13800000000", ZxsqApplication.getInstance().getUser_2().getMobile());
        return activity;
    }

    private static boolean shown(MyZfbActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void bindThenUnbindSwitchesThePanelsAndUpdatesTheUser() {
        Backend.answer("/user/index/bindAlipay.do", "\"\"");
        Backend.answer("/user/index/unbindAlipay.do", "\"\"");
        final MyZfbActivity a = open("");
        assertTrue(shown(a, R.id.ll_activity_bind_zfb_bind) && !shown(a, R.id.ll_activity_bind_zfb_unbind));

        a.findViewById(R.id.btn_activity_bind_zfb_bind).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_activity_bind_zfb_bind_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_activity_bind_zfb_bind_number)).setText("zs@alipay.com");
        a.findViewById(R.id.btn_activity_bind_zfb_bind).performClick();
        Backend.waitFor(() -> shown(a, R.id.ll_activity_bind_zfb_unbind));
        String bind = Backend.last("/user/index/bindAlipay.do");
        assertTrue(bind, bind.contains("alipay_user_id=zs@alipay.com") && bind.contains("alipay_user_name=张三")
                && bind.contains("user_id=7"));
        assertEquals(1, Backend.sent("/user/index/bindAlipay.do", 0).size());
        assertTrue(!shown(a, R.id.ll_activity_bind_zfb_bind));
        assertEquals("zs@alipay.com", ((TextView) a.findViewById(R.id.tv_activity_unbind_zfb_unbind_number)).getText().toString());
        assertEquals("zs@alipay.com", ZxsqApplication.getInstance().getUser_2().getAlipay_user_id());
        assertEquals("张三", ZxsqApplication.getInstance().getUser_2().getAlipay_user_name());

        int unbinds = Backend.sent("/user/index/unbindAlipay.do", 0).size();
        a.findViewById(R.id.btn_activity_bind_zfb_unbind).performClick();
        Backend.waitFor(() -> shown(a, R.id.ll_activity_bind_zfb_bind));
        assertEquals(unbinds + 1, Backend.sent("/user/index/unbindAlipay.do", 0).size());
        assertEquals("已经解除绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(a, R.id.ll_activity_bind_zfb_unbind));
        assertEquals("", ZxsqApplication.getInstance().getUser_2().getAlipay_user_id());
        assertEquals("", ((EditText) a.findViewById(R.id.et_activity_bind_zfb_bind_number)).getText().toString());
    }

    @Test
    public void boundAccountShowsTheUnbindPanelAndAFailedUnbindKeepsIt() {
        Backend.answer("/user/index/unbindAlipay.do", 500, "解绑失败", "null");
        final MyZfbActivity a = open("old@alipay.com");
        assertTrue(shown(a, R.id.ll_activity_bind_zfb_unbind) && !shown(a, R.id.ll_activity_bind_zfb_bind));
        assertEquals("old@alipay.com", ((TextView) a.findViewById(R.id.tv_activity_unbind_zfb_unbind_number)).getText().toString());

        a.findViewById(R.id.btn_activity_bind_zfb_unbind).performClick();
        Backend.waitFor(() -> "解绑失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(a, R.id.ll_activity_bind_zfb_unbind));
        assertEquals("old@alipay.com", ZxsqApplication.getInstance().getUser_2().getAlipay_user_id());
    }
}
