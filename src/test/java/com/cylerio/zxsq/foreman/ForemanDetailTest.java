package com.cylerio.zxsq.foreman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.foreman.NeighborOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.ui.activity.advertise.WebJSActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanConstructionListActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanInteractActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanLivingConstructionActivity;
import com.cylerio.zxsq.ui.activity.foreman.LiveConstructionDetailActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanStandardListActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderAppointmentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Foreman detail (ForemanOnlineDetailActivity) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ForemanDetailTest {

    @BeforeClass
    public static void data() {
        Backend.server();
    }

    @Before
    public void setUp() {
        Backend.sites("成都");
        ZxsqApplication.getInstance().setmUserPoint(new LatLng(30.6632, 104.0721));
        Backend.answer("/search/SearchForeman/foremanDetail.do", "{\"basic_info\":{\"foreman_id\":\"7\",\"real_name\":\"王工\","
                + "\"rank_level\":\"金牌\",\"is_max\":\"0\",\"content_official\":\"本月可约\",\"button_official\":\"立即预约\"},"
                + "\"foreman_card\":{\"total_num\":\"2\"},"
                + "\"neighbor_order\":[{\"name\":\"张先生\",\"housing_name\":\"锦城花园\",\"add_time\":\"2016-05-01\"}],"
                + "\"photo_show\":[{\"img\":\"http://img/a.jpg\"},{\"img\":\"http://img/b.jpg\"}],"
                + "\"user_comment\":[{}],\"real_photos\":[{\"housing_name\":\"锦城花园\",\"img_list\":[\"http://img/c.jpg\"]}]}");
    }

    private static ForemanOnlineDetailActivity open(boolean orderProcess) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForemanOnlineDetailActivity.class);
        intent.putExtra("foreman_id", "7");
        intent.putExtra("foreman_name", "王工");
        intent.putExtra("is_order_process", orderProcess);
        intent.putExtra("nearby_house", new NearbySearchHouse("30.6672", "104.0751", "锦城花园", "红星路", "成都市"));
        final ForemanOnlineDetailActivity activity = Robolectric.buildActivity(ForemanOnlineDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> "王工".equals(Backend.text(activity, R.id.tv_foreman_detail_name)));
        return activity;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void detailShowsItsSectionsAndAPhotoOpensTheBrowserAtThatPhoto() {
        int mark = Backend.mark();
        ForemanOnlineDetailActivity activity = open(false);
        Fixture.waitSent(mark, "/search/SearchForeman/foremanDetail.do", "foreman_id=7", "site_id=1");
        assertEquals("金牌", Backend.text(activity, R.id.tv_foreman_detail_level));
        assertEquals("本月可约", Backend.text(activity, R.id.tv_yuyue));
        assertEquals("立即预约", Backend.text(activity, R.id.tv_submit_yuyue));
        assertEquals("业主互动(2)", Backend.text(activity, R.id.tv_foreman_detail_interact));
        assertEquals("用户点评(1)", Backend.text(activity, R.id.tv_foreman_detail_comment));
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_foreman_detail_neighbor)).getAdapter().getCount());

        AdapterView<?> photos = (AdapterView<?>) activity.findViewById(R.id.gv_foreman_detail_fengcai);
        assertEquals(2, photos.getAdapter().getCount());
        photos.performItemClick(photos.getAdapter().getView(1, null, photos), 1, 1);
        ImageSimpleBrowseActivity browser = follow(activity, ImageSimpleBrowseActivity.class);
        ViewPager pager = (ViewPager) browser.findViewById(R.id.vp_image_browse);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", Backend.text(browser, R.id.tv_image_browse_index));
        pager.setCurrentItem(0);
        assertEquals("1/2", Backend.text(browser, R.id.tv_image_browse_index));
    }

    @Test
    public void moreNeighbourOrdersBringsTheNextPageAfterTheFirst() {
        Backend.answer("/search/SearchForeman/foremanDetail.do@page=2",
                "{\"neighbor_order\":[{\"name\":\"刘女士\",\"housing_name\":\"府河家园\"}]}");
        ForemanOnlineDetailActivity activity = open(false);
        final ListView neighbours = (ListView) activity.findViewById(R.id.lv_foreman_detail_neighbor);
        activity.findViewById(R.id.tv_foreman_detail_neighbor_more).performClick();
        Backend.waitFor(() -> neighbours.getAdapter().getCount() == 2);
        assertEquals("张先生", ((NeighborOrder) neighbours.getAdapter().getItem(0)).getName());
        assertEquals("刘女士", ((NeighborOrder) neighbours.getAdapter().getItem(1)).getName());
    }

    @Test
    public void inTheOrderFlowBookingFromTheInteractionsHandsTheForemanBackToTheOrder() {
        final List<Intent> received = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("action_order_process"));
        Backend.answer("/search/SearchForeman/allAppCard.do", "{\"items\":[{\"id\":\"31\",\"title\":\"水电验收\"},{\"id\":\"32\",\"title\":\"瓷砖\"}]}");
        int mark = Backend.mark();
        ForemanOnlineDetailActivity detail = open(true);
        detail.findViewById(R.id.tv_foreman_detail_interact).performClick();
        ForemanInteractActivity interact = follow(detail, ForemanInteractActivity.class);
        Fixture.waitSent(mark, "/search/SearchForeman/allAppCard.do", "foreman_id=7");
        final ListView list = (ListView) interact.findViewById(R.id.mXlistview);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 2);
        // a post opens its H5 page
        Fixture.tapRow(list, 1);
        Intent post = Shadows.shadowOf(interact).getNextStartedActivity();
        assertEquals(WebJSActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(post.getStringExtra(ActivityUtil.EXTRA_URL), post.getStringExtra(ActivityUtil.EXTRA_URL).endsWith("32"));

        interact.findViewById(R.id.tv_submit_yuyue).performClick();
        Backend.waitFor(() -> received.size() == 1);
        assertEquals("7", ((ForemanToOrder) received.get(0).getSerializableExtra("foreman")).getForeman_id());
        assertEquals("王工", ((ForemanToOrder) received.get(0).getSerializableExtra("foreman")).getReal_name());
        assertTrue(interact.isFinishing());
    }

    @Test
    public void standardsBookTheForemanTheyWereOpenedFor() {
        ForemanOnlineDetailActivity detail = open(false);
        detail.findViewById(R.id.tv_foreman_detail_standard).performClick();
        ForemanStandardListActivity standards = follow(detail, ForemanStandardListActivity.class);
        assertTrue(((ListView) standards.findViewById(R.id.x_list_view)).getAdapter().getCount() > 0);
        standards.findViewById(R.id.ll_submit).performClick();
        Intent booking = Shadows.shadowOf(standards).getNextStartedActivity();
        assertEquals(OrderAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("7", ((ForemanToOrder) booking.getSerializableExtra("foreman")).getForeman_id());
    }

    @Test
    public void theForemansSitesListOpensASite() {
        Backend.answer("/search/SearchForeman/getForemanCaseList.do", "{\"items\":[{\"showcase_id\":\"c1\",\"housing_name\":\"锦城花园\","
                + "\"cover_img\":\"http://img/c1.jpg\"},{\"showcase_id\":\"c2\",\"housing_name\":\"青羊苑\",\"cover_img\":\"http://img/c2.jpg\"}]}");
        int mark = Backend.mark();
        ForemanOnlineDetailActivity detail = open(false);
        detail.findViewById(R.id.tv_foreman_detail_sites_list).performClick();
        ForemanConstructionListActivity sites = follow(detail, ForemanConstructionListActivity.class);
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanCaseList.do", "foreman_id=7");
        final ListView list = (ListView) sites.findViewById(R.id.xlist);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 2);
        Fixture.tapRow(list, 1);
        Intent site = Shadows.shadowOf(sites).getNextStartedActivity();
        assertEquals(NewSolutionDetailActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("c2", site.getStringExtra("showcase_id"));
        assertEquals("锦城花园", ((NearbySearchHouse) site.getSerializableExtra("nearby_house")).getHouseName());
    }

    @Test
    public void liveSiteDetailShowsItsStagesAndAPhotoOpensTheBrowserAtThatPhoto() {
        Backend.answer("/search/SearchForeman/showcaseDetail.do", "{\"housing_name\":\"锦城花园\",\"img_info\":["
                + "{\"stage_name\":\"水电\",\"img_info\":[{\"construct_img\":\"http://img/1.jpg\"},{\"construct_img\":\"http://img/2.jpg\"},"
                + "{\"construct_img\":\"http://img/3.jpg\"}]},{\"stage_name\":\"泥木\",\"img_info\":[{\"construct_img\":\"http://img/4.jpg\"}]}]}");
        int mark = Backend.mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForemanLivingConstructionActivity.class);
        intent.putExtra("showcase_id", "s1");
        ForemanLivingConstructionActivity activity = Robolectric.buildActivity(ForemanLivingConstructionActivity.class, intent).setup().get();
        Fixture.waitSent(mark, "/search/SearchForeman/showcaseDetail.do", "id=s1");
        final ListView list = (ListView) activity.findViewById(R.id.xlist);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 2);
        android.view.View stage = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("水电", ((TextView) stage.findViewById(R.id.tv_construction_stage)).getText().toString());
        AdapterView<?> photos = (AdapterView<?>) stage.findViewById(R.id.live_construction_show_img);
        photos.performItemClick(photos.getAdapter().getView(2, null, photos), 2, 2);
        Backend.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent browse = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSimpleBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(3, browse.getStringArrayListExtra("image_urls").size());
        assertEquals(2, browse.getIntExtra("position", -1));
    }

    @Test
    public void liveConstructionDetailOpensItsLayout() {
        Activity activity = Robolectric.buildActivity(LiveConstructionDetailActivity.class).setup().get();
        assertTrue(activity.getWindow().getDecorView().findViewById(android.R.id.content) != null);
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    @Test
    public void inTheOrderFlowAFullForemanAsksFirstAndThenHandsTheOrderBackForAnotherForeman() {
        Backend.answer("/search/SearchForeman/foremanDetail.do", "{\"basic_info\":{\"foreman_id\":\"7\",\"real_name\":\"王工\",\"is_max\":\"1\"}}");
        Backend.answer("/search/SearchForeman/allAppCard.do", "{\"items\":[]}");
        final List<Intent> received = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("action_order_process"));
        ForemanOnlineDetailActivity detail = open(true);
        detail.findViewById(R.id.tv_foreman_detail_interact).performClick();
        ForemanInteractActivity interact = follow(detail, ForemanInteractActivity.class);
        interact.findViewById(R.id.tv_submit_yuyue).performClick();
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(received.isEmpty());
        assertNotNull(Backend.find(dialog, "该工长本月预约已满，是否预约其他工长？"));
        Backend.click(dialog, "继续预约");
        Backend.waitFor(() -> received.size() == 1);
        assertEquals("", received.get(0).getStringExtra("order_company_id"));
        assertEquals("7", ((ForemanToOrder) received.get(0).getSerializableExtra("foreman")).getForeman_id());
        assertTrue(interact.isFinishing());
    }

    @Test
    public void aForemanSentWithoutTheFullFlagOpensHisInteractionsWithTheServerTexts() {
        Backend.answer("/search/SearchForeman/foremanDetail.do", "{\"basic_info\":{\"foreman_id\":\"7\",\"real_name\":\"王工\","
                + "\"content_official\":\"本月可约\",\"button_official\":\"立即预约\"}}");
        ForemanOnlineDetailActivity detail = open(true);
        detail.findViewById(R.id.tv_foreman_detail_interact).performClick();
        ForemanInteractActivity interact = follow(detail, ForemanInteractActivity.class);
        assertEquals("立即预约", Backend.text(interact, R.id.tv_submit_yuyue));
    }

}
