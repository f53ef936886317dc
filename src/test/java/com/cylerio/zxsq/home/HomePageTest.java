package com.cylerio.zxsq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.home.HomeAllInfo;
import com.cylerio.zxsq.http.bean.home.HomeBase;
import com.cylerio.zxsq.message.MessageDbService;
import com.cylerio.zxsq.ui.activity.MainActivity;
import com.cylerio.zxsq.ui.adapter.home.HomeFlowAdapter;
import com.cylerio.zxsq.utils.FileUtil;
import com.cylerio.zxsq.widget.XSuperSwipeRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The home tab of the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private static final String LAYOUT_A = "{\"layout\":1,\"nearby\":2,\"ordering\":1,"
            + "\"jiaodiantu\":[{\"url\":\"http://x/1.jpg\",\"sort\":\"2\",\"type\":\"1\"},{\"url\":\"http://x/2.jpg\",\"sort\":\"1\",\"type\":\"1\"}],"
            + "\"jingxuanfenlei\":[{\"title\":\"报价\",\"type\":\"14\"},{\"title\":\"随手记\",\"type\":\"16\"},{\"title\":\"收藏\",\"type\":\"6\"}],"
            + "\"zhuangxiutaocan\":[{\"url\":\"http://x/l.jpg\",\"type\":\"5\"},{\"url\":\"http://x/r.jpg\",\"type\":\"10\"}],"
            + "\"weinituijian\":[{\"id\":\"9\",\"type\":\"11\",\"target_url\":\"http://x/qa/9\",\"target_title\":\"问答\",\"colleted\":0}],"
            + "\"jinrizuixin\":[{\"id\":\"8\",\"type\":\"12\",\"digest\":\"最新的\"}]}";

    private MainActivity activity;
    private View root;

    @BeforeClass
    public static void backend() {
        Backend.server();
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\",\"province\":\"四川\"},"
                + "{\"site_id\":\"2\",\"site_name\":\"重庆\",\"province\":\"重庆\"}]}");
        Backend.answer("/common/home/getPackageConfig.do", "{}");
    }

    @Before
    public void located() {
        ZxsqApplication.getInstance().setUser(null);
        PreferenceConfig.setUseCity("");
        System.setProperty("zxsq.location.city", "成都市");
        System.setProperty("zxsq.location.province", "四川省");
        Backend.answer("/common/Home/index.do", LAYOUT_A);
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> {
            ListView list = (ListView) root.findViewById(R.id.mylistview);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        return controller;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        return Backend.texts(dialog.getWindow().getDecorView());
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void homeTabShowsTheServerContentSavesItsFlagsAndPullRefreshReloads() throws Exception {
        start();
        assertTrue(Backend.sentWith("POST /common/Home/index.do", "site_id=1", "app_type=1", "terminal=2"));
        assertTrue(Backend.sentWith("/common/home/getPackageConfig.do"));
        View a = root.findViewById(R.id.include_home_a);
        HomeFlowAdapter banner = (HomeFlowAdapter) ((android.widget.AdapterView<?>) a.findViewById(R.id.vf_home_header)).getAdapter();
        assertEquals("http://x/2.jpg", banner.getList().get(0).getUrl());
        GridView entries = (GridView) a.findViewById(R.id.mygv_four_icon);
        assertEquals(3, entries.getAdapter().getCount());
        TabLayout tabs = (TabLayout) a.findViewById(R.id.ll_recommend_and_latest);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, PreferenceConfig.getNearbyModel());
        assertNotNull(FileUtil.readFile(activity, "home"));

        // layout 2: the tools grid of layout B instead of the tabs
        Backend.answer("/common/Home/index.do", "{\"layout\":2,\"nearby\":1,\"tuijiangongju\":[{\"title\":\"预算\",\"type\":\"14\"}]}");
        XSuperSwipeRefreshLayout refresh = (XSuperSwipeRefreshLayout) root.findViewById(R.id.mysuperswiperefreshlayout);
        ((XSuperSwipeRefreshLayout.OnPullRefreshListener) field(refresh, XSuperSwipeRefreshLayout.class, "mOnPullRefreshListener")).onPullRefresh();
        final View b = root.findViewById(R.id.include_home_b);
        Backend.waitFor(() -> {
            GridView tools = (GridView) b.findViewById(R.id.mygv_eight_icon);
            return tools.getAdapter() != null && tools.getAdapter().getCount() == 1;
        });
        assertEquals(View.VISIBLE, b.getVisibility());
        assertEquals(View.GONE, a.getVisibility());
        assertEquals(1, PreferenceConfig.getNearbyModel());
    }

    @Test
    public void offlineTheCachedHomeIsDrawnAndKept() {
        FileUtil.saveFile(RuntimeEnvironment.getApplication(), "home", JSON.parseObject(LAYOUT_A, HomeAllInfo.class));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Backend.answer("/common/Home/index.do", 500, "busy", "null");
        start();
        Backend.waitFor(() -> Backend.sentWith("POST /common/Home/index.do"));
        Backend.waitFor(() -> true);
        GridView entries = (GridView) root.findViewById(R.id.include_home_a).findViewById(R.id.mygv_four_icon);
        assertEquals(3, entries.getAdapter().getCount());
        assertEquals(1, ((ListView) root.findViewById(R.id.mylistview)).getAdapter().getCount());
    }

    @Test
    public void eachEntryTypeOpensItsScreen() throws Exception {
        User user = new User();
        user.setUser_id("7");
        user.setMobile("13800000000");
        ZxsqApplication.getInstance().setUser(user);
        String[] types = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"};
        StringBuilder entries = new StringBuilder();
        for (String type : types) {
            entries.append(entries.length() == 0 ? "" : ",").append("{\"type\":\"").append(type)
                    .append("\",\"id\":\"4").append(type).append("\",\"title\":\"t").append(type)
                    .append("\",\"target_url\":\"http://x/").append(type)
                    .append("\",\"album_id\":\"3\",\"room_style\":\"5\",\"goods_code\":\"G1\",\"colleted\":0}");
        }
        Backend.answer("/common/Home/index.do", LAYOUT_A.replaceFirst("\"jingxuanfenlei\":\\[[^]]*]", "\"jingxuanfenlei\":[" + entries + "]"));
        start();
        GridView grid = (GridView) root.findViewById(R.id.include_home_a).findViewById(R.id.mygv_four_icon);
        Backend.waitFor(() -> grid.getAdapter().getCount() == 16);
        String[] screens = {"WebJSActivity", "DecorateImgListActivity", "ProductDetailsAActivity", "WebJSActivity", null,
                "WebJSActivity", "PublishDiaryActivity", "ForemanOnlineDetailActivity", "NewSolutionDetailActivity", null,
                "WebArticleDetailActivity", "WebArticleDetailActivity", "WebArticleDetailActivity", "DecorationBudgetActivity",
                "WebArticleDetailActivity", "WebJSActivity"};
        for (int i = 0; i < 16; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            Backend.waitFor(() -> true);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertTrue("type " + types[i], next == null);
            } else {
                assertTrue("type " + types[i] + ": " + next, next != null && next.getComponent().getClassName().endsWith("." + screens[i]));
            }
            if (i == 1) {
                assertEquals("3", next.getStringExtra("album_id"));
            } else if (i == 2) {
                assertEquals("G1", next.getStringExtra("product_goods_code"));
            } else if (i == 4) {
                assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HZoneFragment").isVisible());
            } else if (i == 7) {
                assertEquals("48", next.getStringExtra("foreman_id"));
            } else if (i == 8) {
                assertEquals("49", next.getStringExtra("showcase_id"));
                assertTrue(next.hasExtra("IsOrderProcrss"));
            } else if (i == 9) {
                assertTrue(activity.getSupportFragmentManager().findFragmentByTag("NearByContentFragment").isVisible());
                activity.switchTab(MainActivity.TAB_HOME);
                Backend.waitFor(() -> true);
            } else if (i == 10) {
                ArticleDetail article = next.getParcelableExtra("param_article");
                assertEquals("http://x/11", article.getUrl());
                Intent back = new Intent();
                back.putExtra("param_article", new ArticleDetail(411, article.getUrl(), "", 3, 7, 1));
                Shadows.shadowOf(activity).receiveResult(next, Activity.RESULT_OK, back);
                assertEquals(1, ((HomeBase) grid.getAdapter().getItem(10)).getColleted());
            }
        }
    }

    @Test
    public void chosenCityReloadsTheHomeAndIsBroadcast() {
        start();
        final List<String> broadcast = new ArrayList<String>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.add(intent.getStringExtra("city"));
            }
        }, new IntentFilter("action_change_city_in_home_fragment"));
        TextView city = (TextView) root.findViewById(R.id.tv_home_header_city);
        assertEquals("成都", city.getText().toString());
        city.performClick();
        Backend.waitFor(() -> true);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".CityListActivity"));
        Shadows.shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("city", "重庆市"));
        Backend.waitFor(() -> Backend.sentWith("POST /common/Home/index.do", "site_id=2"));
        assertEquals("重庆", city.getText().toString());
        assertEquals("[重庆]", broadcast.toString());
    }

    @Test
    public void locatedInAnotherSiteCityOffersTheSwitch() {
        PreferenceConfig.setUseCity("成都");
        System.setProperty("zxsq.location.city", "重庆市");
        System.setProperty("zxsq.location.province", "重庆市");
        start();
        Backend.waitFor(() -> dialogText().contains("当前定位城市是:重庆"));
        Backend.clickInDialog(activity.getString(R.string.ensure));
        TextView city = (TextView) root.findViewById(R.id.tv_home_header_city);
        assertEquals("重庆", city.getText().toString());
        assertEquals("重庆", PreferenceConfig.getUseCity());
        Backend.waitFor(() -> Backend.sentWith("POST /common/Home/index.do", "site_id=2"));
    }

    @Test
    public void aPromptDeferredOnTheOwnerCircleStaysOpenWhenGoHomeReturns() {
        PreferenceConfig.setUseCity("成都");
        ActivityController<MainActivity> controller = start();
        activity.openDecorateInHomeFragemnt();
        System.setProperty("zxsq.location.city", "重庆市");
        System.setProperty("zxsq.location.province", "重庆市");
        ZxsqApplication.getInstance().startLocation();
        Backend.waitFor(() -> true);
        int shown = ShadowDialog.getShownDialogs().size(); // earlier tests' home tabs still hear the fix
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("go_home", 1));
        Backend.waitFor(() -> true);
        assertTrue(ShadowDialog.getShownDialogs().size() > shown && dialogText().contains("当前定位城市是:重庆"));
    }

    /** The "no site for your location" dialog shows. */
    @Test
    public void locatedOutsideEverySiteShowsTheNoSiteDialog() {
        System.setProperty("zxsq.location.city", "拉萨市");
        System.setProperty("zxsq.location.province", "西藏自治区");
        start();
        Backend.waitFor(() -> dialogText().contains("拉萨"));
        Backend.clickInDialog(activity.getString(R.string.location_hint_cancel));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".CityListActivity"));
    }

    @Test
    public void messageBadgeFollowsTheStoreAndTheBroadcastsAndOpensTheCenter() throws Exception {
        User user = new User();
        user.setUser_id("7");
        user.setMobile("13800000000");
        ZxsqApplication.getInstance().setUser(user);
        MessageDbService.getMessageService().saveMessage("1", "0");
        start();
        View badge = root.findViewById(R.id.ib_home_header_right);
        Class<?> type = com.cylerio.common.widget.badge.BadgeView.class;
        assertEquals(true, field(badge, type, "mShowBadge"));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        broadcasts.sendBroadcastSync(new Intent("action_message_readed"));
        assertEquals(false, field(badge, type, "mShowBadge"));
        broadcasts.sendBroadcastSync(new Intent("action_new_message"));
        assertEquals(true, field(badge, type, "mShowBadge"));
        badge.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".MessagesCenterActivity"));
        assertEquals(1, next.getIntExtra("fragmentTag", 0));

        ZxsqApplication.getInstance().setUser(null);
        broadcasts.sendBroadcastSync(new Intent("action_new_recommend"));
        assertEquals(true, field(badge, type, "mShowBadge"));
        badge.performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".UserMessageLoginActivity"));
    }

    /** A pull refresh on the latest tab keeps the latest items under it. */
    @Test
    public void aPullRefreshOnTheLatestTabKeepsItsItems() throws Exception {
        start();
        TabLayout tabs = (TabLayout) root.findViewById(R.id.include_home_a).findViewById(R.id.ll_recommend_and_latest);
        tabs.getTabAt(1).getCustomView().performClick();
        ListView list = (ListView) root.findViewById(R.id.mylistview);
        assertTrue(list.getAdapter() instanceof com.cylerio.zxsq.ui.adapter.home.HomeLatestAdapter);
        int mark = Backend.mark();
        XSuperSwipeRefreshLayout refresh = (XSuperSwipeRefreshLayout) root.findViewById(R.id.mysuperswiperefreshlayout);
        ((XSuperSwipeRefreshLayout.OnPullRefreshListener) field(refresh, XSuperSwipeRefreshLayout.class, "mOnPullRefreshListener")).onPullRefresh();
        Backend.waitFor(() -> !Backend.sent("/common/Home/index.do", mark).isEmpty());
        Backend.waitFor(() -> true);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(list.getAdapter() instanceof com.cylerio.zxsq.ui.adapter.home.HomeLatestAdapter);
    }
}
