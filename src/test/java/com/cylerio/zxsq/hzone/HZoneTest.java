package com.cylerio.zxsq.hzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitation;
import com.cylerio.zxsq.ui.activity.MainActivity;
import com.cylerio.zxsq.ui.fragment.hzone.DiaryListFragment;
import com.cylerio.zxsq.ui.fragment.hzone.HZoneFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The owner-circle tab of the launcher and its three feeds. */
@RunWith(RobolectricTestRunner.class)
public class HZoneTest {

    private static final String CARDS = "/index/CardNew/getCardList.do";
    private MainActivity main;
    private ActivityController<?> controller;

    /** Ends the screen, so its receivers hear no later test's broadcasts. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static String post(int id, String title) {
        return "{\"id\":\"" + id + "\",\"user_id\":\"" + (id + 100) + "\",\"nick_name\":\"n" + id + "\",\"title\":\""
                + title + "\",\"content\":\"c\",\"discuss_number\":\"2\",\"collection\":\"7\",\"is_sc\":\"0\","
                + "\"praise\":\"5\",\"is_praise\":\"0\",\"forward\":\"3\"}";
    }

    private HZoneFragment openTab() {
        return openTab(true);
    }

    /** Opens the tab; without posts both post feeds first load empty. */
    private HZoneFragment openTab(boolean posts) {
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\"}]}");
        Backend.answer(CARDS + "@is_recommend=1", !posts ? "{\"list\":[]}" : "{\"list\":[" + post(1, "推荐一") + "," + post(2, "推荐二") + ","
                + post(3, "推荐三") + "," + post(4, "推荐四") + "],\"ad\":[{\"ad_name\":\"广告一\",\"url\":\"http://127.0.0.1:1/ad\"}]}");
        Backend.answer(CARDS + "@is_recommend=0", !posts ? "{\"list\":[]}" : "{\"list\":[" + post(9, "最新一") + "]}");
        Backend.answer("/index/Diary/getIndexDiaryList.do", "{\"items\":[{\"id\":\"21\",\"user_id\":\"5\",\"content\":\"日记一\","
                + "\"forward\":\"2\",\"praise_num\":\"1\",\"is_praise\":\"0\",\"collection\":\"0\",\"is_sc\":\"0\"}]}");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controller = c;
        main = c.get();
        main.findViewById(R.id.rb_main_hzone).performClick();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("HZoneFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("HZoneFragment").getView() != null);
        return (HZoneFragment) main.getSupportFragmentManager().findFragmentByTag("HZoneFragment");
    }

    private static ViewPager pager(HZoneFragment f) {
        return (ViewPager) f.getView().findViewById(R.id.viewpager);
    }

    private static Fragment page(HZoneFragment f, int i) {
        return ((FragmentPagerAdapter) pager(f).getAdapter()).getItem(i);
    }

    private static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(R.id.xlv_recommend_invitation);
    }

    private static BaseAdapter rows(Fragment page) {
        ListAdapter a = list(page).getAdapter();
        return (BaseAdapter) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    private static View row(Fragment page, int i) {
        return rows(page).getView(i, null, list(page));
    }

    private void waitRows(final Fragment page, final int n) {
        Backend.waitFor(() -> page.getView() != null && rows(page).getCount() == n);
    }

    private Intent next() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static View publishButton(View bar) {
        if (bar instanceof ImageView && bar.getVisibility() == View.VISIBLE && bar.hasOnClickListeners()) {
            return bar;
        }
        if (bar instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
                View v = publishButton(((ViewGroup) bar).getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private Intent publish(HZoneFragment f, int which) {
        publishButton(f.getView().findViewById(R.id.common_action_bar)).performClick();
        ShadowDialog.getLatestDialog().findViewById(which).performClick();
        return next();
    }

    /** A tap on a row's avatar opens the author's page in the H5 screen. */
    private void assertAvatarOpens(View row, String userId) {
        row.findViewById(R.id.fl_user_head).performClick();
        Intent page = next();
        assertEquals("WebJSActivity", target(page));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/mypage/index/userid/" + userId));
    }

    @Test
    public void tabShowsThreeFeedsPublishChoicesAndRefreshesOnLoginAndResults() {
        ZxsqApplication.getInstance().setUser(null);
        HZoneFragment f = openTab();
        ViewPager vp = pager(f);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals("推荐 最新 日记", vp.getAdapter().getPageTitle(0) + " " + vp.getAdapter().getPageTitle(1)
                + " " + vp.getAdapter().getPageTitle(2));
        waitRows(page(f, 0), 4);

        // logged out, both choices ask for the login
        assertEquals("UserMessageLoginActivity", target(publish(f, R.id.publish_topic)));
        User user = new User();
        user.setUser_id("8");
        user.setIs_diary("1");
        ZxsqApplication.getInstance().setUser(user);
        Intent topic = publish(f, R.id.publish_topic);
        assertEquals("PublishPostsActivity", target(topic));
        Intent archive = publish(f, R.id.publish_diary);
        assertEquals("EditDiaryArchiveActivity", target(archive));

        // a login broadcast reloads the feeds (the diary page loads once it is first shown)
        int cards = Backend.sent(CARDS, 0).size(), diaries = Backend.sent("/index/Diary/getIndexDiaryList.do", 0).size();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("action_user_login"));
        Backend.waitFor(() -> Backend.sent(CARDS, 0).size() == cards + 2);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("action_user_logout"));
        Backend.waitFor(() -> Backend.sent(CARDS, 0).size() == cards + 4);

        // result 1 (topic published): feeds reloaded, the latest page shown
        Shadows.shadowOf(main).receiveResult(topic, Activity.RESULT_OK, null);
        assertEquals(1, vp.getCurrentItem());
        Backend.waitFor(() -> Backend.sent(CARDS, 0).size() == cards + 6);
        // result 3 (profile written) goes on to the diary editor, whose result 2 shows the diaries
        Shadows.shadowOf(main).receiveResult(archive, Activity.RESULT_OK, null);
        Intent diary = next();
        assertEquals("PublishDiaryActivity", target(diary));
        Shadows.shadowOf(main).receiveResult(diary, Activity.RESULT_OK, null);
        assertEquals(2, vp.getCurrentItem());
        Backend.waitFor(() -> Backend.sent("/index/Diary/getIndexDiaryList.do", 0).size() > diaries);
    }

    @Test
    public void recommendedFeedShowsAdsAndForwardsCollectsPraisesAndOpensPosts() {
        ZxsqApplication.getInstance().setUser(null);
        HZoneFragment f = openTab();
        Fragment rec = page(f, 0);
        waitRows(rec, 4);
        assertTrue(Backend.sent(CARDS, 0).toString().contains("is_recommend=1"));
        View first = row(rec, 0);
        assertEquals("推荐一", Backend.text(first, R.id.tv_invitation_title));
        assertEquals("3", Backend.text(first, R.id.tv_transmit_num));
        // the ad strip sits in row 3 only, and an ad opens its H5 page
        assertEquals(View.VISIBLE, row(rec, 3).findViewById(R.id.hlv_adv).getVisibility());
        assertEquals(View.GONE, row(rec, 2).findViewById(R.id.hlv_adv).getVisibility());
        android.widget.AdapterView<?> ads = (android.widget.AdapterView<?>) row(rec, 3).findViewById(R.id.hlv_adv);
        ads.performItemClick(null, 0, 0);
        Intent ad = next();
        assertEquals("WebJSActivity", target(ad));
        assertTrue(ad.getExtras().toString().contains("http://127.0.0.1:1/ad"));
        // the avatar opens its author's H5 page
        assertAvatarOpens(row(rec, 0), "101");

        // forward: the share screen gets the row, its result 1 counts it and tells the server
        Backend.answer("/index/CardNew/addAssionCardNum.do", "null");
        row(rec, 1).findViewById(R.id.ll_transmit_num).performClick();
        Intent share = next();
        assertEquals("NewShareShowActivity", target(share));
        assertEquals(1, share.getIntExtra("share_invitation_position", -1));
        Shadows.shadowOf(main).receiveResult(share, Activity.RESULT_OK,
                new Intent().putExtra("share_result", 1).putExtra("share_invitation_position", 1));
        assertEquals("4", ((RecommendAndLatestInvitation) rows(rec).getItem(1)).getForward());
        Backend.waitFor(() -> Backend.sent("/index/CardNew/addAssionCardNum.do", 0).toString().contains("card_id=2"));

        // a post opens the article screen; coming back collected counts the collection
        first.performClick();
        Intent article = next();
        assertEquals("WebArticleDetailActivity", target(article));
        ArticleDetail detail = article.getParcelableExtra("param_article");
        assertEquals(1, detail.getId());
        detail.setCollected(1);
        Shadows.shadowOf(main).receiveResult(article, Activity.RESULT_OK, new Intent().putExtra("param_article", detail));
        assertEquals("8", ((RecommendAndLatestInvitation) rows(rec).getItem(0)).getCollection());
        // opened again and returned with the collection unchanged, its comment count is taken
        row(rec, 0).performClick();
        article = next();
        detail.setCommented(9);
        Shadows.shadowOf(main).receiveResult(article, Activity.RESULT_OK, new Intent().putExtra("param_article", detail));
        assertEquals("9", ((RecommendAndLatestInvitation) rows(rec).getItem(0)).getDiscuss_number());

        // collect needs a login; logged in it is sent; praise is sent and counted
        row(rec, 2).findViewById(R.id.ll_collect_num).performClick();
        assertEquals("UserMessageLoginActivity", target(next()));
        User user = new User();
        user.setUser_id("8");
        ZxsqApplication.getInstance().setUser(user);
        Backend.answer("/index/Collect/addCollect.do", "null");
        row(rec, 2).findViewById(R.id.ll_collect_num).performClick();
        Backend.waitFor(() -> "1".equals(((RecommendAndLatestInvitation) rows(rec).getItem(2)).getIs_sc()));
        Backend.answer("/index/Collect/delCollect.do", "null");
        row(rec, 2).findViewById(R.id.ll_collect_num).performClick();
        Backend.waitFor(() -> "0".equals(((RecommendAndLatestInvitation) rows(rec).getItem(2)).getIs_sc()));
        assertTrue(Backend.sent("/index/Collect/delCollect.do", 0).toString().contains("type_id=3&type="));
        Backend.answer("/index/Card/praise.do", "null");
        row(rec, 2).findViewById(R.id.ll_praise_num).performClick();
        Backend.waitFor(() -> "6".equals(((RecommendAndLatestInvitation) rows(rec).getItem(2)).getPraise()));
    }

    @Test
    public void latestFeedShowsNewPostsAndACollectionDoesNotEndAPraiseInFlight() throws Exception {
        User user = new User();
        user.setUser_id("8");
        ZxsqApplication.getInstance().setUser(user);
        HZoneFragment f = openTab();
        Fragment latest = page(f, 1);
        waitRows(latest, 1);
        assertEquals("最新一", Backend.text(row(latest, 0), R.id.tv_invitation_title));
        assertTrue(Backend.sent(CARDS, 0).toString().contains("is_recommend=0"));
        assertEquals("3", Backend.text(row(latest, 0), R.id.tv_transmit_num));
        assertAvatarOpens(row(latest, 0), "109");
        row(latest, 0).findViewById(R.id.ll_transmit_num).performClick();
        assertEquals("NewShareShowActivity", target(next()));

        // while a praise is in flight, a collection's success must not let a second praise go
        Field praising = latest.getClass().getDeclaredField("mPraising");
        praising.setAccessible(true);
        praising.setBoolean(latest, true);
        int praises = Backend.sent("/index/Card/praise.do", 0).size();
        Backend.answer("/index/Collect/addCollect.do", "null");
        row(latest, 0).findViewById(R.id.ll_collect_num).performClick();
        Backend.waitFor(() -> "1".equals(((RecommendAndLatestInvitation) rows(latest).getItem(0)).getIs_sc()));
        row(latest, 0).findViewById(R.id.ll_praise_num).performClick();
        Backend.waitFor(() -> true);
        Thread.sleep(200);
        assertEquals(praises, Backend.sent("/index/Card/praise.do", 0).size());
    }

    @Test
    public void diaryFeedShowsDiariesPraisesAndForwards() {
        ZxsqApplication.getInstance().setUser(null);
        HZoneFragment f = openTab();
        pager(f).setCurrentItem(2);
        Fragment diaries = page(f, 2);
        waitRows(diaries, 1);
        View row = row(diaries, 0);
        assertEquals("2", Backend.text(row, R.id.tv_transmit_num));
        assertAvatarOpens(row, "5");
        Backend.answer("/index/Diary/praise.do", "null");
        row.findViewById(R.id.ll_praise_num).performClick();
        Backend.waitFor(() -> "2".equals(Backend.text(row(diaries, 0), R.id.tv_praise_num)));
        row.findViewById(R.id.ll_transmit_num).performClick();
        Intent share = next();
        assertEquals("NewShareShowActivity", target(share));
        assertEquals(0, share.getIntExtra("share_invitation_position", -1));
        // collect, as on the other feeds: login first, then sent
        row(diaries, 0).findViewById(R.id.ll_collect_num).performClick();
        assertEquals("UserMessageLoginActivity", target(next()));
        User user = new User();
        user.setUser_id("8");
        ZxsqApplication.getInstance().setUser(user);
        Backend.answer("/index/Collect/addCollect.do", "null");
        row(diaries, 0).findViewById(R.id.ll_collect_num).performClick();
        Backend.waitFor(() -> Backend.sent("/index/Collect/addCollect.do", 0).toString().contains("type_id=21&type=5"));
    }

    /** A finger dragged over view from y0 to y1 in ten moves. */
    private static void drag(View view, float y0, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, action, 100, y0 + (y1 - y0) * Math.min(i, 10) / 10, 0));
        }
    }

    /** The titles an owner-circle tab lists, blank-separated. */
    private static String titles(Fragment tab) {
        try {
            Field f = com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleOtherFragment.class.getDeclaredField("mAdapter");
            f.setAccessible(true);
            BaseAdapter a = (BaseAdapter) f.get(tab);
            StringBuilder out = new StringBuilder();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                out.append(i == 0 ? "" : " ").append(((com.cylerio.api.bean.owner.OwnerCircleRecommendHomeBean) a.getItem(i)).getTitle());
            }
            return out.toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleHomeFragment openOwnerCircle() {
        Backend.answer("/index/OwnerCircle/getRecommendList.do", "[{\"id\":\"1\",\"title\":\"r1\"}]");
        Backend.answer("/index/Diary/getIndexDiaryList.do", "{\"items\":[]}");
        ActivityController<android.support.v4.app.FragmentActivity> c =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        controller = c;
        com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleHomeFragment f = new com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleHomeFragment();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void ownerCircleHomeAdOfType2OpensTheMarketPage() {
        Backend.answer("/index/OwnerCircle/getFirstData.do", "{\"nav_configure\":[],\"alert_Advertisement\":{\"dialog_type\":\"2\","
                + "\"apply_recommend_dialog_pic\":\"http://127.0.0.1:1/p.jpg\",\"dialog_link_url\":\"http://127.0.0.1:1/m\"}}");
        final com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleHomeFragment f = openOwnerCircle();
        Backend.waitFor(() -> Shadows.shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        Intent market = Shadows.shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals("H5MarketActivity", target(market));
        assertEquals("http://127.0.0.1:1/m", market.getStringExtra("url"));
        assertEquals("http://127.0.0.1:1/p.jpg", market.getStringExtra("pic"));
    }

    @Test
    public void ownerCircleHomeLoadsBannerArticlesTabsAndButtonsAndRefreshesTheCurrentTab() throws Exception {
        // the sites the launcher loads at the start
        com.cylerio.zxsq.http.bean.site.SiteInfo site = new com.cylerio.zxsq.http.bean.site.SiteInfo();
        site.setSite_id("1");
        site.setSite_name("成都");
        ZxsqApplication.getInstance().getmListSiteInfo().add(site);
        Backend.answer("/index/OwnerCircle/getFirstData.do", "{\"coupon\":{\"type\":2},\"nav_configure\":["
                + "{\"id\":\"1\",\"type\":1,\"custom_title\":\"推荐\"},{\"id\":\"2\",\"type\":2,\"custom_title\":\"日记\"},"
                + "{\"id\":\"3\",\"type\":3,\"custom_title\":\"美图\"},{\"id\":\"9\",\"type\":4,\"custom_title\":\"问答\"}],"
                + "\"edition_selection\":[{\"id\":\"5\",\"jump_type\":2,\"title\":\"图集\"},{\"id\":\"6\",\"jump_type\":13,\"title\":\"日记\"},"
                + "{\"id\":\"7\",\"jump_type\":1,\"title\":\"专题\",\"jump_url\":\"http://127.0.0.1:1/h5\"}],"
                + "\"alert_Advertisement\":{\"dialog_type\":\"1\",\"dialog_link_url\":\"http://127.0.0.1:1/a\"}}");
        final com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleHomeFragment f = openOwnerCircle();
        android.support.v4.app.FragmentActivity host = f.getActivity();
        final ViewPager vp = (ViewPager) f.getView().findViewById(R.id.viewpager);
        Backend.waitFor(() -> vp.getAdapter().getCount() == 3);
        assertEquals("推荐 日记 问答", vp.getAdapter().getPageTitle(0) + " " + vp.getAdapter().getPageTitle(1)
                + " " + vp.getAdapter().getPageTitle(2));
        Intent dialog = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("LastTimeBrowseDialogActivity", target(dialog));

        ViewGroup articles = (ViewGroup) f.getView().findViewById(R.id.rcv_article_list);
        assertEquals(3, articles.getChildCount());
        articles.getChildAt(0).performClick();
        Intent album = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("DecorateImgListActivity", target(album));
        assertEquals("5", album.getStringExtra("album_id"));
        articles.getChildAt(1).performClick();
        Intent diary = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("DiaryDetailActivityV2", target(diary));
        assertEquals("6", diary.getStringExtra("card_id"));
        articles.getChildAt(2).performClick();
        Intent h5 = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("WebJSActivity", target(h5));
        assertEquals("http://127.0.0.1:1/h5", h5.getStringExtra("url"));
        f.getView().findViewById(R.id.iv_bane).performClick();
        assertEquals("CompanyListActivity", target(Shadows.shadowOf(host).getNextStartedActivity()));
        f.getView().findViewById(R.id.ibDiscountBooking).performClick();
        assertEquals("liuzhe_small_ad", Shadows.shadowOf(host).getNextStartedActivity().getStringExtra("order_source_name"));
        publishButton(f.getView().findViewById(R.id.common_action_bar)).performClick();
        assertEquals("MessagesCenterActivity", target(Shadows.shadowOf(host).getNextStartedActivity()));

        // a pull asks the current tab (推荐: all items) for its first page again, its end for the next page;
        // each answer is awaited, so none lands in the next test
        final String rec = "/index/OwnerCircle/getRecommendList.do";
        final Fragment tab = ((com.cylerio.zxsq.ui.adapter.owner.OwnerCircleHomeViewPagerAdapter) vp.getAdapter())
                .getCurrentFragment();
        Backend.waitFor(() -> "r1".equals(titles(tab)));
        int before = Backend.sent(rec, 0).size();
        Backend.answer(rec, "[{\"id\":\"2\",\"title\":\"r2\"}]");
        // the pages fill the refresh layout, so a drag from y 30 starts on the tab's first row
        View layout = f.getView().findViewById(R.id.smartRefreshLayout);
        drag(layout, 30, 500);
        Backend.waitFor(() -> "r2".equals(titles(tab)));
        assertTrue(Backend.sent(rec, 0).get(before).contains("page=1"));
        Backend.answer(rec, "[{\"id\":\"3\",\"title\":\"r3\"}]");
        drag(layout, 30, -250);
        Backend.waitFor(() -> "r2 r3".equals(titles(tab)));
        assertTrue(Backend.sent(rec, 0).get(before + 1).contains("page=2"));

        // the nav grid of the drop-down: an entry without a tab (type 3) goes to the launcher's home
        f.getView().findViewById(R.id.iv_drag_down).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        android.widget.GridView nav = (android.widget.GridView) Shadows.shadowOf(host.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.grid_view_drop_down);
        assertEquals(4, nav.getAdapter().getCount());
        // an entry with a tab (日记) switches to it
        nav.performItemClick(null, 1, 0);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(((com.cylerio.zxsq.ui.adapter.owner.OwnerCircleHomeViewPagerAdapter) vp.getAdapter())
                .getCurrentFragment() instanceof com.cylerio.zxsq.ui.fragment.hzone.DiaryListFragment);
        f.getView().findViewById(R.id.iv_drag_down).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        nav = (android.widget.GridView) Shadows.shadowOf(host.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.grid_view_drop_down);
        nav.performItemClick(null, 2, 0);
        Intent home = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("MainActivity", target(home));
        assertEquals(3, home.getIntExtra("go_home", -1));
    }

    /** The tag line of a post shows on both feeds. */
    @Test
    public void postTagsShowOnTheRecommendedAndLatestFeeds() {
        ZxsqApplication.getInstance().setUser(null);
        HZoneFragment f = openTab();
        Fragment rec = page(f, 0);
        Fragment latest = page(f, 1);
        waitRows(rec, 4);
        String tagged = post(9, "最新一").replace("}", ",\"tags\":[{\"tag_name\":\"厨房\"},{\"tag_name\":\"北欧\"}]}");
        Backend.answer(CARDS + "@is_recommend=1", "{\"list\":[" + tagged + "]}");
        Backend.answer(CARDS + "@is_recommend=0", "{\"list\":[" + tagged + "]}");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("action_user_logout"));
        waitRows(rec, 1);
        waitRows(latest, 1);
        assertEquals("#厨房   #北欧", Backend.text(row(rec, 0), R.id.tv_tag_first));
        assertEquals(View.VISIBLE, row(rec, 0).findViewById(R.id.tv_tag_first).getVisibility());
        assertEquals("#厨房   #北欧", Backend.text(row(latest, 0), R.id.tv_tag_first));
        assertEquals(View.VISIBLE, row(latest, 0).findViewById(R.id.tv_tag_first).getVisibility());
    }

    /** A post feed whose first load was empty shows the posts its made-again view loads. */
    @Test
    public void anEmptyFeedShowsThePostsLoadedWhenItsViewIsMadeAgain() {
        ZxsqApplication.getInstance().setUser(null);
        HZoneFragment f = openTab(false);
        Backend.waitFor(() -> Backend.sent(CARDS, 0).size() >= 2);
        Backend.answer(CARDS + "@is_recommend=1", "{\"list\":[" + post(9, "最新一") + "]}");
        Backend.answer(CARDS + "@is_recommend=0", "{\"list\":[" + post(9, "最新一") + "]}");
        for (Fragment page : new Fragment[]{page(f, 0), page(f, 1)}) {
            waitRows(page, 0);
            page.getFragmentManager().beginTransaction().detach(page).commitNow();
            page.getFragmentManager().beginTransaction().attach(page).commitNow();
            waitRows(page, 1);
            assertEquals("最新一", Backend.text(row(page, 0), R.id.tv_invitation_title));
        }
    }

    private static String diary(int id) {
        return "{\"items\":[{\"id\":\"" + id + "\",\"user_id\":\"5\",\"content\":\"日记" + id + "\","
                + "\"forward\":\"0\",\"praise_num\":\"0\",\"is_praise\":\"0\",\"collection\":\"0\",\"is_sc\":\"0\"}]}";
    }

    @Test
    public void aFailedDiaryRefreshLeavesTheNextLoadMoreOnThePageAfterTheShownOnes() {
        final String diaries = "/index/Diary/getIndexDiaryList.do";
        ZxsqApplication.getInstance().setUser(null);
        HZoneFragment f = openTab();
        pager(f).setCurrentItem(2);
        DiaryListFragment page = (DiaryListFragment) page(f, 2);
        waitRows(page, 1);
        Backend.answer(diaries + "@page=2", diary(22));
        page.fetchData(false);
        waitRows(page, 2);
        // the refresh fails: the two pages stay on screen
        Backend.answer(diaries, 500, "网络不给力", "null");
        page.fetchData(true);
        Backend.waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(page).getCount());
        Backend.answer(diaries + "@page=3", diary(23));
        final int mark = Backend.mark();
        page.fetchData(false);
        Backend.waitFor(() -> !Backend.sent(diaries, mark).isEmpty());
        assertTrue(Backend.sent(diaries, mark).get(0), Backend.sent(diaries, mark).get(0).contains("page=3"));
        waitRows(page, 3);
    }
}
