package com.cylerio.zxsq.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.product.CouponInfo;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.activity.product.ProductAllCommentActivity;
import com.cylerio.zxsq.ui.activity.product.ProductCouponActivity;
import com.cylerio.zxsq.ui.activity.product.ProductDetailActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.ui.presenter.product.impl.ProductDetailPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The old product detail (ProductDetailActivity) and claiming its coupon. */
@RunWith(RobolectricTestRunner.class)
public class ProductAndCouponTest {

    private static final String COMMENTS = "[{\"mobile\":\"13812345678\",\"content\":\"好\",\"image\":{},"
            + "\"img_list\":[\"http://img.example/1.jpg\",\"http://img.example/2.jpg\"]}]";

    @Before
    public void sites() {
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\"}]}");
        final boolean[] loaded = {false};
        ZxsqApplication.getInstance().loadSiteInfo(() -> loaded[0] = true);
        Backend.waitFor(() -> loaded[0]);
        ZxsqApplication.getInstance().setUser(null);
    }

    private static ProductDetailActivity openDetail() {
        Backend.answer("/order/Product/productDetailV1.do", "{\"goods_name\":\"半包\",\"buy_num\":\"120\","
                + "\"bz_info\":[{\"title\":\"环保\",\"info\":\"零甲醛\",\"order\":\"1\"}],"
                + "\"coup_info\":{\"ckey\":\"k1\",\"amount\":\"10000\",\"day\":\"30\",\"remark\":\"领100元券\"},"
                + "\"user_evaluate\":{\"data\":" + COMMENTS + "}}");
        Intent intent = new Intent().putExtra("product_goods_code", "g1");
        final ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> a.findViewById(R.id.ll_conpon).getVisibility() == View.VISIBLE);
        return a;
    }

    private static ProductCouponActivity openCoupon() {
        CouponInfo coupon = new CouponInfo();
        coupon.setCkey("k1");
        coupon.setAmount("10000");
        coupon.setDay("30");
        Intent intent = new Intent().putExtra("product_guarantee", coupon);
        return Robolectric.buildActivity(ProductCouponActivity.class, intent).setup().get();
    }

    private static View couponRow(ProductCouponActivity a) {
        ListView list = (ListView) a.findViewById(R.id.lv_coupon);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void detailShowsTheProductAndLeadsToTheCouponAndTheComments() {
        Backend.answer("/order/Product/evaluateV1.do", "{\"items\":" + COMMENTS + ",\"page\":{\"pageCount\":\"1\"}}");
        ProductDetailActivity a = openDetail();
        View root = a.getWindow().getDecorView();
        assertTrue(Backend.last("/order/Product/productDetailV1.do").contains("goods_code=g1&site_id=1"));
        assertEquals("半包", Backend.text(root, R.id.tv_pro_name));
        assertEquals("已有120位业主预约", Backend.text(root, R.id.tv_pro_appointment_num));
        assertEquals("领100元券", Backend.text(root, R.id.tv_coupon));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_appointment).getVisibility());

        a.findViewById(R.id.ll_conpon).performClick();
        Intent coupon = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ProductCouponActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("k1", ((CouponInfo) coupon.getSerializableExtra("product_guarantee")).getCkey());

        a.findViewById(R.id.rl_more_comment).performClick();
        Intent all = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ProductAllCommentActivity.class.getName(), all.getComponent().getClassName());
        ProductAllCommentActivity comments = Robolectric.buildActivity(ProductAllCommentActivity.class, all).setup().get();
        final XListView list = (XListView) comments.findViewById(R.id.xlist);
        final int frame = list.getHeaderViewsCount() + list.getFooterViewsCount();
        Backend.waitFor(() -> list.getAdapter().getCount() == frame + 1);
        assertTrue(Backend.last("/order/Product/evaluateV1.do").contains("page=1&num=10&site_id=1"));
    }

    /** A tap on a comment's picture opens it. */
    @Test
    public void aCommentPictureOpensTheBrowser() {
        ProductDetailActivity a = openDetail();
        ListView list = (ListView) a.findViewById(R.id.mylistview_product_comment);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.comment_img2).performClick();
        Intent browse = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSimpleBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.example/1.jpg", "http://img.example/2.jpg"),
                browse.getStringArrayListExtra("image_urls"));
        assertEquals(1, browse.getIntExtra("position", -1));
    }

    /** The detail request reports "loading" at its start. */
    @Test
    public void theDetailRequestShowsLoadingFirst() {
        ProductDetailActivity a = openDetail();
        final List<String> calls = new ArrayList<String>();
        NetBaseView view = new NetBaseView(null) {
            @Override
            public void showDataLoading(boolean isRefresh) {
                calls.add("loading");
            }

            @Override
            public void showDataLoadSuccess(boolean isRefresh) {
                calls.add("success");
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
                calls.add("finish");
            }

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }
        };
        new ProductDetailPresenter("test", view, a).getProductDetail(true, "g1", "1", "1");
        Backend.waitFor(() -> calls.contains("success"));
        assertEquals(Arrays.asList("loading", "success"), calls);
    }

    @Test
    public void aLoggedInUserClaimsTheCouponAndSeesTheBannerForThreeSeconds() {
        User user = new User();
        user.setUser_id("7");
        ZxsqApplication.getInstance().setUser(user);
        Backend.answer("/order/Product/getCouponByUser.do", "\"\"");
        final ProductCouponActivity a = openCoupon();
        View row = couponRow(a);
        assertEquals("100", Backend.text(row, R.id.tv_price));
        assertEquals("有效期    自领取之日起30天有效", Backend.text(row, R.id.tv_des));
        row.findViewById(R.id.tv_get).performClick();
        Backend.waitFor(() -> a.findViewById(R.id.rl_get_coupon_success).getVisibility() == View.VISIBLE);
        assertTrue(Backend.last("/order/Product/getCouponByUser.do").contains("key=k1"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, a.findViewById(R.id.rl_get_coupon_success).getVisibility());
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        ProductCouponActivity a = openCoupon();
        couponRow(a).findViewById(R.id.tv_get).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent login = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(UserMessageLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", Backend.last("/order/Product/getCouponByUser.do"));
        assertFalse(a.findViewById(R.id.rl_get_coupon_success).getVisibility() == View.VISIBLE);
    }

    /** The claim tap is reported with its screen's tag. */
    @Test
    public void theClaimTapIsReportedWithItsScreen() {
        ProductCouponActivity a = openCoupon();
        couponRow(a).findViewById(R.id.tv_get).performClick();
        assertTrue(Sent.event("ProductCouponActivity", "getCoupon"));
    }
}
