package com.cylerio.zxsq.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.rebuild.product.ProductDetailsAActivity;
import com.cylerio.zxsq.ui.activity.product.ProductGuaranteeActivity;
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity;
import com.cylerio.zxsq.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The package detail (ProductDetailsAActivity) and its guarantee sheet. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailTest {

    private static final String A = "{\"layout\":\"1\",\"show_price\":\"1\",\"goods_name\":\"半包\","
            + "\"product_goods_name\":\"半包套餐\",\"price\":\"29900\",\"market_price\":\"39900\",\"package_id\":\"3\","
            + "\"dated_user_nbr\":\"120\",\"good_ratio\":\"98\",\"comment_amount\":\"45\",\"banner_imgs\":[],"
            + "\"quality_tags\":[{\"essort\":\"1\",\"estit\":\"环保\",\"esinfo\":\"零甲醛\"}],\"head_icons\":[],"
            + "\"comment_tags\":[\"干净\"],\"comment_data\":{\"mobile\":\"13812345678\",\"user_name\":\"李\","
            + "\"content\":\"不错\",\"rank\":\"4\"},\"video_url\":\"http://v.example/a.mp4\",\"video_title\":\"工地\","
            + "\"tab_web\":[{\"img_title\":\"详情\",\"img_http_url\":\"\"},{\"img_title\":\"评价\",\"img_http_url\":\"\"},"
            + "{\"img_title\":\"保障\",\"img_http_url\":\"\"}]}";

    @Before
    public void sites() {
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\"}]}");
        final boolean[] loaded = {false};
        ZxsqApplication.getInstance().loadSiteInfo(() -> loaded[0] = true);
        Backend.waitFor(() -> loaded[0]);
    }

    private static ProductDetailsAActivity open(String answer, boolean fromOrder) {
        Backend.answer("/order/Product/productDetail.do", answer);
        Intent intent = new Intent().putExtra("product_goods_code", "g1").putExtra("order_source_name", "home")
                .putExtra("is_from_order_detail", fromOrder);
        return Robolectric.buildActivity(ProductDetailsAActivity.class, intent).setup().get();
    }

    /** Runs the main looper on for a while: layout passes place the pager's pages. */
    private static void settle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static ProductDetailsAActivity openA(boolean fromOrder) {
        final ProductDetailsAActivity a = open(A, fromOrder);
        Backend.waitFor(() -> a.findViewById(R.id.product_price_newPrice) != null || pagerOf(a).getAdapter() != null);
        settle();
        return a;
    }

    private static ViewPager pagerOf(Activity a) {
        return (ViewPager) a.findViewById(R.id.add_fragment_viewpager);
    }

    @Test
    public void packageLayoutShowsTheDetailsOpensTheGuaranteeAndBooks() {
        ProductDetailsAActivity a = openA(false);
        assertTrue(Backend.last("/order/Product/productDetail.do").contains("goods_code=g1&site_id=1"));
        assertEquals("半包套餐", Backend.text(a, R.id.product_price_title));
        assertEquals("￥299元/㎡", Backend.text(a, R.id.product_price_newPrice));
        assertEquals("市场价￥399元/㎡", Backend.text(a, R.id.product_price_oldPrice));
        assertEquals("120位业主已预约", Backend.text(a, R.id.product_price_order_num));
        assertEquals("138****5678", Backend.text(a, R.id.tv_product_comment_phone));
        assertEquals("工地", Backend.text(a, R.id.product_video_title));
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.tab_layout);
        assertEquals("保障", ((TextView) tabs.getChildAt(1)).getText().toString());

        a.findViewById(R.id.layout_guarantee).performClick();
        Intent sheet = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ProductGuaranteeActivity.class.getName(), sheet.getComponent().getClassName());
        ProductGuaranteeActivity g = Robolectric.buildActivity(ProductGuaranteeActivity.class, sheet).setup().get();
        ListView rows = (ListView) g.findViewById(R.id.lv_guarantee);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("环保", Backend.text(row, R.id.tv_guarantee_title));
        assertEquals("零甲醛", Backend.text(row, R.id.tv_guarantee_des));
        g.findViewById(R.id.tv_finish).performClick();
        assertTrue(g.isFinishing());

        a.findViewById(R.id.img_share).performClick();
        Intent share = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(NewShareShowActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("share_params").contains("product.html?site_id=1&goods_code=g1&source=home"));

        a.findViewById(R.id.product_btn_appointment).performClick();
        Intent book = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderBookingDispatchActivity.class.getName(), book.getComponent().getClassName());
        PackageConfig config = (PackageConfig) book.getSerializableExtra("order_package_config");
        assertEquals("g1", config.getGoods_code());
        assertEquals("3", config.getPackage_id());
        assertEquals("home", book.getSerializableExtra("order_source_name"));
    }

    @Test
    public void commentTabLoadsTheCommentsPageByPage() {
        Backend.answer("/order/Product/evaluateV1.do",
                "{\"items\":[{\"mobile\":\"13900001111\",\"content\":\"好\",\"image\":{}}],\"page\":{\"pageCount\":\"2\"}}");
        Backend.answer("/order/Product/evaluateV1.do@page=2",
                "{\"items\":[{\"mobile\":\"13900002222\",\"content\":\"差\",\"image\":{}}],\"page\":{\"pageCount\":\"2\"}}");
        ProductDetailsAActivity a = openA(false);
        ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        settle();
        final XListView list = (XListView) pagerOf(a).findViewById(R.id.xlist);
        final int frame = list.getHeaderViewsCount() + list.getFooterViewsCount();
        Backend.waitFor(() -> list.getAdapter().getCount() == frame + 1);
        assertTrue(Backend.last("/order/Product/evaluateV1.do").contains("page=1&num=10&site_id=1"));
        settle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Backend.waitFor(() -> list.getAdapter().getCount() == frame + 2);
        assertTrue(Backend.last("/order/Product/evaluateV1.do").contains("page=2&num=10&site_id=1"));
        assertEquals("亲，没有更多评价了哟~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondLayoutShowsTheSingleDetailPage() {
        final ProductDetailsAActivity a = open("{\"layout\":\"2\",\"show_price\":\"1\",\"product_goods_name\":\"全包\","
                + "\"price\":\"50000\",\"market_price\":\"60000\",\"tab_web\":[],\"quality_tags\":[]}", false);
        Backend.waitFor(() -> a.findViewById(R.id.product_title_b) != null);
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.product_a_layout).getVisibility());
        assertEquals("全包", Backend.text(a, R.id.product_title_b));
        assertEquals("500", Backend.text(a, R.id.product_price_tv));
    }

    /** Opened from the order detail (is_from_order_detail), the booking button hides. */
    @Test
    public void fromAnOrderTheBookingButtonIsHidden() {
        ProductDetailsAActivity a = openA(true);
        assertEquals(View.GONE, a.findViewById(R.id.product_btn_appointment).getVisibility());
    }

    /** A failed load closes the wait dialog. */
    @Test
    public void aFailedLoadClosesTheWaitDialog() {
        Backend.answer("/order/Product/productDetail.do", 500, "下架了", "null");
        Intent intent = new Intent().putExtra("product_goods_code", "g1");
        Robolectric.buildActivity(ProductDetailsAActivity.class, intent).setup();
        Backend.waitFor(() -> "下架了".equals(ShadowToast.getTextOfLatestToast()));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertNotNull(wait);
        assertFalse(wait.isShowing());
    }

    /** The guarantee and comment tabs report their own event names. */
    @Test
    public void eachTabReportsItsOwnEvent() {
        ProductDetailsAActivity a = openA(false);
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.tab_layout);
        tabs.getChildAt(1).performClick();
        assertTrue(Sent.event("ProductDetailsAActivity", "productGuarantee"));
        assertFalse(Sent.event("ProductDetailsAActivity", "lookComment"));
        tabs.getChildAt(2).performClick();
        assertTrue(Sent.event("ProductDetailsAActivity", "lookComment"));
    }

    @Test
    public void packageWithoutACommentStillShowsItsDetails() {
        final ProductDetailsAActivity a = open(A.replace("\"comment_data\":{\"mobile\":\"13812345678\",\"user_name\":\"李\","
                + "\"content\":\"不错\",\"rank\":\"4\"},", ""), false);
        Backend.waitFor(() -> a.findViewById(R.id.product_price_newPrice) != null || pagerOf(a).getAdapter() != null);
        settle();
        assertEquals("120位业主已预约", Backend.text(a, R.id.product_price_order_num));
        assertEquals("业主好评率(98%)", Backend.text(a, R.id.product_comment_proportion));
    }

    @Test
    public void secondLayoutWithoutTabPagesStillShows() {
        final ProductDetailsAActivity a = open("{\"layout\":\"2\",\"show_price\":\"1\",\"product_goods_name\":\"全包\","
                + "\"price\":\"50000\",\"market_price\":\"60000\",\"quality_tags\":[]}", false);
        Backend.waitFor(() -> a.findViewById(R.id.product_title_b) != null);
        settle();
        assertEquals("全包", Backend.text(a, R.id.product_title_b));
        assertEquals("500", Backend.text(a, R.id.product_price_tv));
    }
}
