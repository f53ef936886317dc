package com.cylerio.zxsq.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.ui.activity.citylist.CityListActivity;
import com.cylerio.zxsq.ui.activity.norder.AppointmentPaySuccess;
import com.cylerio.zxsq.ui.activity.norder.NewOrderDetailActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderAppointmentActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderForemanListActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderNotLoginVerifyPhoneNumerActivity;
import com.cylerio.zxsq.ui.activity.norder.SelectDateActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Booking a renovation from the form and from the dispatch page, logged in and as a guest. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @BeforeClass
    public static void backend() {
        Backend.answer("/order/book/evaluate.do", "{\"evaluate_price\":\"1234500\",\"intro\":\"预估约12345元\",\"intro2\":\"仅供参考\"}");
        Backend.answer("/search/SearchForeman/getForemanByHouse.do",
                "{\"foremanList\":[{\"foreman_id\":\"11\"},{\"foreman_id\":\"12\"},{\"foreman_id\":\"13\"},{\"foreman_id\":\"14\"}]}");
        Backend.answer("/order/index/checkOrder.do", "{\"hasorder\":\"1\"}");
        Backend.answer("/order/index/addorder.do", "{\"order_id\":\"77\",\"deposit\":\"0\",\"type\":\"3\"}");
        Backend.answer("/order/index/initclue.do", "\"c9\"");
        Backend.answer("/user/index/smsLogin.do", "{\"id\":\"s1\"}");
        Backend.answer("/order/index/verifyclue.do", "\"t1\"");
    }

    @Before
    public void sites() {
        Backend.sites("成都", "北京");
    }

    private static Intent bookingAt(Class<? extends Activity> screen) {
        NearbySearchHouse house = new NearbySearchHouse();
        house.setCity("成都");
        house.setHouseName("锦城花园");
        house.setHouseAddress("锦江区红星路");
        house.setLat("30.66");
        house.setLng("104.07");
        return new Intent(ZxsqApplication.getInstance(), screen).putExtra("nearby_house", house)
                .putExtra("order_source_name", "source_test");
    }

    @Test
    public void loggedInBookingWithAMeasuringSlotShowsEstimateAndForemenThenOpensTheOrder() {
        ZxsqApplication.getInstance().setUser(new User());
        final OrderAppointmentActivity activity = Robolectric.buildActivity(OrderAppointmentActivity.class,
                bookingAt(OrderAppointmentActivity.class)).setup().get();
        Backend.waitFor(() -> activity.findViewById(R.id.iv_hear03).getVisibility() == View.VISIBLE);
        assertEquals("成都", Backend.text(activity, R.id.tv_city));
        assertEquals("附近优质工长推荐", Backend.text(activity, R.id.tv_choice_foreman));

        Backend.type(activity, R.id.ed_name, "张三");
        Backend.type(activity, R.id.ed_area, "90");
        activity.findViewById(R.id.rb_decoration_home).performClick();
        activity.findViewById(R.id.rb_deliver_yes).performClick();
        Intent date = Backend.next(activity);
        assertEquals(SelectDateActivity.class.getName(), date.getComponent().getClassName());
        assertFalse(activity.findViewById(R.id.btn_rob).isEnabled());
        Shadows.shadowOf(activity).receiveResult(date, Activity.RESULT_OK, new Intent().putExtra("time", "2026-12-20 09:00"));
        assertEquals("免费上门量房时间：2026-12-20 09:00", Backend.text(activity, R.id.tv_appointment_time));
        assertTrue(activity.findViewById(R.id.btn_rob).isEnabled());
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_probably_money).contains("12345"));
        assertTrue(Backend.last("/order/book/evaluate.do").contains("90"));

        // Choosing a foreman: the list opens, and the chosen one comes back by broadcast.
        activity.findViewById(R.id.rl_choice_foreman).performClick();
        assertTrue(Backend.opened(activity, OrderForemanListActivity.class));
        Backend.next(activity);
        ForemanToOrder foreman = new ForemanToOrder();
        foreman.setForeman_id("12");
        foreman.setReal_name("李工");
        Intent chosen = new Intent("action_order_process").putExtra("foreman", foreman);
        android.support.v4.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(chosen);
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_choice_foreman).equals("已选择李工为您服务"));

        activity.findViewById(R.id.btn_rob).performClick();
        Backend.waitFor(() -> Backend.opened(activity, NewOrderDetailActivity.class));
        assertEquals("77", Backend.next(activity).getStringExtra("order_id"));
        String order = Backend.last("/order/index/addorder.do");
        for (String sent : new String[]{"site_id=1", "housing_name=锦城花园", "measuring_time=2026-12-20 09:00",
                "house_area=90", "is_possession=1", "intention_foreman_id=12", "decorate_type=1", "source=source_test"}) {
            assertTrue(order + " lacks " + sent, order.contains(sent));
        }
        assertTrue(Backend.last("/order/index/checkOrder.do").contains("site_id=1"));
    }

    @Test
    public void aGuestIsSentToPhoneVerificationWhichRecordsTheClueAndChecksTheCode() {
        final OrderAppointmentActivity activity = Robolectric.buildActivity(OrderAppointmentActivity.class,
                bookingAt(OrderAppointmentActivity.class)).setup().get();
        Backend.type(activity, R.id.ed_name, "王五");
        Backend.type(activity, R.id.ed_area, "60");
        activity.findViewById(R.id.rb_decoration_part).performClick();
        int mark = Backend.mark();
        activity.findViewById(R.id.btn_rob).performClick();
        Intent verify = Backend.next(activity);
        assertEquals(OrderNotLoginVerifyPhoneNumerActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("锦城花园", verify.getStringExtra("housing_name"));
        assertEquals("2", verify.getStringExtra("order_decoration_type"));
        assertTrue(Backend.sent("/order/index/checkOrder.do", mark).isEmpty());

        final OrderNotLoginVerifyPhoneNumerActivity page = Robolectric.buildActivity(
                OrderNotLoginVerifyPhoneNumerActivity.class, verify).setup().get();
        Backend.type(page, R.id.et_verify_mobile, "13800138000");
        page.findViewById(R.id.btn_get_sms_code).performClick();
        Backend.waitFor(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.last("/order/index/initclue.do").contains("name=王五"));
        Backend.type(page, R.id.et_verify_code, "1234");
        page.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> Backend.opened(page, AppointmentPaySuccess.class));
        String check = Backend.last("/order/index/verifyclue.do");
        assertTrue(check, check.contains("1234") && check.contains("c9") && check.contains("13800138000"));
    }

    @Test
    public void aCityChangeDropsTheOldHousingAndDisablesSubmit() {
        ZxsqApplication.getInstance().setUser(new User());
        final OrderAppointmentActivity activity = Robolectric.buildActivity(OrderAppointmentActivity.class,
                bookingAt(OrderAppointmentActivity.class)).setup().get();
        Backend.type(activity, R.id.ed_name, "张三");
        Backend.type(activity, R.id.ed_area, "90");
        activity.findViewById(R.id.rb_decoration_part).performClick();
        assertTrue(activity.findViewById(R.id.btn_rob).isEnabled());

        int mark = Backend.mark();
        Intent cities = new Intent(activity, CityListActivity.class);
        activity.startActivityForResult(cities, 33545);
        Shadows.shadowOf(activity).receiveResult(cities, Activity.RESULT_OK, new Intent().putExtra("city", "北京"));
        assertEquals("北京", Backend.text(activity, R.id.tv_city));
        assertFalse(activity.findViewById(R.id.btn_rob).isEnabled());
        activity.findViewById(R.id.btn_rob).performClick();
        Backend.waitFor(() -> true);
        assertEquals("请填写您家小区", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.sent("/order/index/checkOrder.do", mark).isEmpty());
    }

    @Test
    public void aThirdForemanAloneStillShowsTheForemanBar() {
        OrderAppointmentActivity activity = Robolectric.buildActivity(OrderAppointmentActivity.class).setup().get();
        ForemanToOrder third = new ForemanToOrder();
        third.setForeman_id("13");
        activity.showForeManBar(Arrays.asList(null, null, third), false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_hear03).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_choice_foreman).getVisibility());
    }

    @Test
    public void theDispatchPageSubmitsTheBookingLikeTheForm() {
        ZxsqApplication.getInstance().setUser(new User());
        final OrderBookingDispatchActivity activity = Robolectric.buildActivity(OrderBookingDispatchActivity.class,
                bookingAt(OrderBookingDispatchActivity.class)).setup().get();
        assertEquals("锦城花园", Backend.text(activity, R.id.tv_housing));
        Backend.type(activity, R.id.ed_name, "赵六");
        Backend.type(activity, R.id.ed_area, "80");
        Backend.waitFor(() -> Backend.text(activity, R.id.tv_probably_money).contains("12345"));
        activity.findViewById(R.id.btn_rob).performClick();
        Backend.waitFor(() -> Backend.opened(activity, NewOrderDetailActivity.class));
        assertEquals("77", Backend.next(activity).getStringExtra("order_id"));
        String order = Backend.last("/order/index/addorder.do");
        assertTrue(order, order.contains("name=赵六") && order.contains("house_area=80") && order.contains("site_id=1"));
    }

    @Test
    public void aHouseInACityWithoutASiteOpensTheFormAndAsksForForemenOfSiteZero() {
        ZxsqApplication.getInstance().setUser(new User());
        Intent intent = bookingAt(OrderAppointmentActivity.class);
        ((NearbySearchHouse) intent.getSerializableExtra("nearby_house")).setCity("西安");
        int mark = Backend.mark();
        final OrderAppointmentActivity activity = Robolectric.buildActivity(OrderAppointmentActivity.class, intent).setup().get();
        assertEquals("未开通当前站点", Backend.text(activity, R.id.tv_city));
        Backend.waitFor(() -> !Backend.sent("/search/SearchForeman/getForemanByHouse.do", mark).isEmpty());
        assertTrue(Backend.sent("/search/SearchForeman/getForemanByHouse.do", mark).get(0).contains("site_id=0"));
    }

    @Test
    public void aGuestWhoCorrectsTheNumberGetsTheClueRecordedForTheNewNumber() {
        final OrderAppointmentActivity activity = Robolectric.buildActivity(OrderAppointmentActivity.class,
                bookingAt(OrderAppointmentActivity.class)).setup().get();
        Backend.type(activity, R.id.ed_name, "王五");
        Backend.type(activity, R.id.ed_area, "60");
        activity.findViewById(R.id.rb_decoration_part).performClick();
        activity.findViewById(R.id.btn_rob).performClick();
        final OrderNotLoginVerifyPhoneNumerActivity page = Robolectric.buildActivity(
                OrderNotLoginVerifyPhoneNumerActivity.class, Backend.next(activity)).setup().get();
        Backend.type(page, R.id.et_verify_mobile, "13800138000");
        page.findViewById(R.id.btn_get_sms_code).performClick();
        Backend.waitFor(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        int mark = Backend.mark();
        Backend.type(page, R.id.et_verify_mobile, "13900139000");
        page.findViewById(R.id.btn_get_sms_code).performClick();
        Backend.waitFor(() -> !Backend.sent("/user/index/smsLogin.do", mark).isEmpty());
        assertEquals(1, Backend.sent("/order/index/initclue.do", mark).size());
        assertTrue(Backend.sent("/order/index/initclue.do", mark).get(0).contains("mobile=13900139000"));
    }
}
