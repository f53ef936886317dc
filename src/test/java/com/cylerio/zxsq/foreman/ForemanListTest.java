package com.cylerio.zxsq.foreman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.ui.activity.foreman.ForemanListActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.nearby.NearbySearchHouseActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Foremen near a house (ForemanListActivity hosting ForemanLisFragment): list, house search, map, live sites. */
@RunWith(RobolectricTestRunner.class)
public class ForemanListTest {

    private static final String FOREMEN = "{\"is_true\":\"1\",\"page_count\":\"3\",\"foremanList\":["
            + "{\"foreman_id\":\"7\",\"real_name\":\"王工\"},{\"foreman_id\":\"8\",\"real_name\":\"李工\"}]}";

    @BeforeClass
    public static void data() {
        Backend.server();
        // the location fixes name no city or street, so a house without a name is looked up nearby
        System.setProperty("zxsq.location.city", "");
        Fixture.poi("[" + Fixture.place("近邻小区", "小区", 30.665, 104.073) + ","
                + Fixture.place("府河家园", "小区", 30.6752, 104.0821) + ","
                + Fixture.place("远郊小区", "小区", 30.5, 103.92) + ","
                + Fixture.place("春熙路购物中心", "商场", 30.6642, 104.0781) + "]");
    }

    @Before
    public void setUp() {
        Backend.sites("成都");
        ZxsqApplication.getInstance().setmUserPoint(new LatLng(30.6632, 104.0721));
        Backend.answer("/search/SearchForeman/getForemanByHouse.do", FOREMEN);
        StringBuilder sites = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sites.append(i == 0 ? "" : ",").append("{\"id\":\"s").append(i).append("\",\"is_done\":\"").append(i % 2)
                    .append("\",\"lat\":\"30.66").append(i).append("\",\"lng\":\"104.07\",\"name\":\"工地").append(i)
                    .append("\",\"img_url\":\"http://img/").append(i).append(".jpg\"}");
        }
        Backend.answer("/showcase/ShowCase/getList.do", "{\"ordered_nbr\":\"4\",\"list\":[" + sites + "]}");
        Backend.answer("/showcase/ShowCase/getPreOpenList.do", "{\"list\":[{\"lat\":\"30.68\",\"lng\":\"104.09\"}]}");
        Backend.answer("/search/SearchForeman/getForemanListByUser.do",
                "{\"list\":[{\"foreman_id\":\"9\",\"real_name\":\"赵工\",\"lat\":\"30.6555\",\"lng\":\"104.0666\"}]}");
    }

    @After
    public void tearDown() {
        System.clearProperty("zxsq.location.lat");
        System.clearProperty("zxsq.location.lng");
        System.setProperty("zxsq.location.city", "");
    }

    private static ForemanListActivity open(NearbySearchHouse house) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForemanListActivity.class);
        if (house != null) {
            intent.putExtra("nearby_house", house);
        }
        ForemanListActivity activity = Robolectric.buildActivity(ForemanListActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.xlistview_vertical);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 2);
        return activity;
    }

    /** Opens the map segment and waits for its site markers. */
    private static BaiduMap openMap(ForemanListActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.ll_action_bar)).getChildAt(1).performClick();
        Backend.waitFor(() -> activity.findViewById(R.id.mapView) != null);
        final BaiduMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        Backend.waitFor(() -> map.getOverlays().size() >= 6);
        return map;
    }

    @Test
    public void headerSearchReloadsThePickedHouseFromPageOneAndADetailGetsHowItWasFound() {
        PreferenceConfig.setNearbyModel(2);
        int mark = Backend.mark();
        ForemanListActivity activity = open(new NearbySearchHouse("30.6672", "104.0751", "锦城花园", "红星路", "成都市"));
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanByHouse.do", "site_id=1", "lat=30.6672", "lng=104.0751", "page=1");
        ListView list = (ListView) activity.findViewById(R.id.xlistview_vertical);

        // the search header opens the house search, which answers with the house picked from its list
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_search).performClick();
        ShadowActivity.IntentForResult search = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NearbySearchHouseActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(5002, search.intent.getFlags());
        assertEquals(1, search.intent.getIntExtra("nearby_model", 0));
        NearbySearchHouseActivity searchActivity = Robolectric.buildActivity(NearbySearchHouseActivity.class, search.intent)
                .setup().get();
        final ListView houses = (ListView) searchActivity.findViewById(R.id.xlistview);
        Backend.waitFor(() -> Fixture.rows(houses).getCount() == 3);
        Fixture.tapRow(houses, 1);
        ShadowActivity picked = Shadows.shadowOf(searchActivity);
        assertTrue(searchActivity.isFinishing());
        assertEquals(5001, picked.getResultCode());
        assertEquals("府河家园", ((NearbySearchHouse) picked.getResultIntent().getSerializableExtra("NearbySearchHouse")).getHouseName());

        mark = Backend.mark();
        Shadows.shadowOf(activity).receiveResult(search.intent, 5001, picked.getResultIntent());
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanByHouse.do", "lat=30.6752", "lng=104.0821", "page=1");
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 2);

        // a picked (not typed) house reaches the foreman detail as "isNearby"
        Fixture.tapRow(list, 0);
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ForemanOnlineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("foreman_id"));
        assertEquals("isNearby", detail.getStringExtra("is_search"));
        assertEquals("府河家园", ((NearbySearchHouse) detail.getSerializableExtra("nearby_house")).getHouseName());
    }

    @Test
    public void mapTakesTheFirstNearbyEstateAsTheHouseAndAsksTheFirstSitePages() {
        int mark = Backend.mark();
        ForemanListActivity activity = open(null);
        ListView list = (ListView) activity.findViewById(R.id.xlistview_vertical);
        Fixture.loadMore(list);
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanByHouse.do", "page=2");

        BaiduMap map = openMap(activity);
        String sites = Fixture.waitSent(mark, "/showcase/ShowCase/getList.do", "housing_name=近邻小区");
        assertTrue(sites, sites.contains("lat=30.665") && sites.contains("pageno=1") && sites.contains("foreman_id_list=[7,8,7,8]"));
        Fixture.waitSent(mark, "/showcase/ShowCase/getPreOpenList.do", "site_id=1", "pageno=1");
        // 10 sites and the waiting one
        Backend.waitFor(() -> Fixture.sites(map) == 11);
    }

    @Test
    public void whenTheMapStopsMovingTheForemenAroundItsCentreAreLoaded() {
        int mark = Backend.mark();
        ForemanListActivity activity = open(null);
        BaiduMap map = openMap(activity);
        // the map settles on the location fix and on the house (in either order)
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "lat=30.6632", "lng=104.0721");
        Fixture.settle();
        mark = Backend.mark();
        Backend.answer("/search/SearchForeman/getForemanListByUser.do",
                "{\"list\":[{\"foreman_id\":\"10\",\"real_name\":\"钱工\",\"lat\":\"30.6556\",\"lng\":\"104.0667\"}]}");
        Fixture.drag(map, mark);
        // the list segment then shows the foremen found there, without asking again
        final ListView list = (ListView) activity.findViewById(R.id.xlistview_vertical);
        Backend.waitFor(() -> {
            ((ViewGroup) activity.findViewById(R.id.ll_action_bar)).getChildAt(0).performClick();
            return Fixture.rows(list).getCount() == 1
                    && "10".equals(((NearbyForeman) Fixture.rows(list).getItem(0)).getForeman_id());
        });
        assertEquals("10", ((NearbyForeman) Fixture.rows(list).getItem(0)).getForeman_id());
    }

    @Test
    public void aDragWithNoForemanAroundLeavesTheSitesOnTheMap() {
        int mark = Backend.mark();
        BaiduMap map = openMap(open(null));
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "lat=30.6632");
        Fixture.settle();
        Backend.answer("/search/SearchForeman/getForemanListByUser.do", "{\"list\":[]}");
        Fixture.drag(map, mark);
        Fixture.settle();
        // 10 sites and the waiting one
        assertEquals(11, Fixture.sites(map));
    }

    @Test
    public void myLocationButtonCentresTheMapOnTheFixJustReceived() {
        ForemanListActivity activity = open(null);
        openMap(activity);
        Fixture.settle();
        System.setProperty("zxsq.location.lat", "30.6801");
        System.setProperty("zxsq.location.lng", "104.0502");
        int mark = Backend.mark();
        activity.findViewById(R.id.btn_foreman_list_by_mylocation).performClick();
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "lat=30.6801", "lng=104.0502");
        assertEquals(30.6801, ZxsqApplication.getInstance().getUserPoint().latitude, 0);
    }

    @Test
    public void liveSitesListPagesOnItsOwnAndOpensASite() {
        // a located city without a site: the site requests fall back to the default one
        System.setProperty("zxsq.location.city", "拉萨市");
        ForemanListActivity activity = open(null);
        openMap(activity);
        activity.findViewById(R.id.iv_foreman_list_list).performClick();
        final ListView live = (ListView) activity.findViewById(R.id.xlist);
        assertNotNull(live);
        int mark = Backend.mark();
        ((com.cylerio.zxsq.widget.XListView) live).onRefresh();
        Fixture.waitSent(mark, "/showcase/ShowCase/getList.do", "site_id=1", "pageno=1");
        Backend.waitFor(() -> Fixture.rows(live).getCount() == 10);
        Fixture.loadMore(live);
        Fixture.waitSent(mark, "/showcase/ShowCase/getList.do", "pageno=2");
        Backend.waitFor(() -> Fixture.rows(live).getCount() == 20);

        Fixture.tapRow(live, 3);
        Intent site = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSolutionDetailActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("s3", site.getStringExtra("showcase_id"));

        // back on the map, the waiting sites are asked from their first page still
        mark = Backend.mark();
        activity.findViewById(R.id.iv_foreman_list_map).performClick();
        Fixture.waitSent(mark, "/showcase/ShowCase/getPreOpenList.do", "site_id=1", "pageno=1");
    }

    @Test
    public void inTheOrderFlowWithNoForemanListedTheSketchesShowAndOpenInTheBrowserAndALookOpensTheOwnerCases() {
        Backend.answer("/search/SearchForeman/getForemanByHouse.do", "{\"is_true\":\"0\",\"skethList\":["
                + "{\"imgs\":[{\"img_url\":\"http://img/k1.jpg\"},{\"img_url\":\"http://img/k2.jpg\"}]},{\"imgs\":[{\"img_url\":\"http://img/k3.jpg\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForemanListActivity.class);
        intent.putExtra("nearby_house", new NearbySearchHouse("30.6672", "104.0751", "锦城花园", "红星路", "成都市"));
        intent.putExtra("is_order_process", true);
        ForemanListActivity activity = Robolectric.buildActivity(ForemanListActivity.class, intent).setup().get();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.ll_order_action_bar).getVisibility());
        assertEquals("锦城花园", ((android.widget.TextView) activity.findViewById(R.id.tv_foreman_list_title_bottom_order)).getText().toString());
        Backend.waitFor(() -> activity.findViewById(R.id.listview_search_none) != null);
        final ListView sketches = (ListView) activity.findViewById(R.id.listview_search_none);
        Backend.waitFor(() -> Fixture.rows(sketches).getCount() == 2);
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.xlistview_vertical).getVisibility());
        Fixture.tapRow(sketches, 0);
        Intent browse = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(2, browse.getStringArrayListExtra("image_urls").size());
        activity.findViewById(R.id.tv_goto_look).performClick();
        assertEquals(Backend.server().getAddress() + "/people.html", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void foremenFoundByADragStandOnTheMapAndInTheGalleryAndASiteMarkerShowsTheSiteWhoseCardOpensIt() {
        int mark = Backend.mark();
        ForemanListActivity activity = open(null);
        BaiduMap map = openMap(activity);
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "lat=30.6632");
        Fixture.settle();
        // a stopped map draws the foremen around its centre
        Backend.answer("/search/SearchForeman/getForemanListByUser.do",
                "{\"list\":[{\"foreman_id\":\"10\",\"real_name\":\"钱工\",\"lat\":\"30.6556\",\"lng\":\"104.0667\"}]}");
        Fixture.drag(map, mark);
        Marker foreman = Fixture.foremanMarker(map, "10");
        assertNotNull(foreman);
        com.cylerio.zxsq.widget.MyGallery gallery = (com.cylerio.zxsq.widget.MyGallery) activity.findViewById(R.id.gl_foreman_list_gy);
        assertEquals("10", ((NearbyForeman) gallery.getSelectedItem()).getForeman_id());
        Marker site = null;
        for (Marker marker : Fixture.markers(map)) {
            if (marker.getExtraInfo() == null && marker.getPosition().latitude == 30.663) {
                site = marker;
            }
        }
        BitmapDescriptor normal = foreman.getIcon();
        map.performMarkerClick(foreman);
        assertEquals("10", ((NearbyForeman) gallery.getSelectedItem()).getForeman_id());
        assertTrue(foreman.getIcon() != normal);
        // a foreman card opens no site
        gallery.performItemClick(gallery.getSelectedView(), 0, 0);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        map.performMarkerClick(site);
        assertEquals(3, gallery.getSelectedItemPosition());
        assertEquals(10, gallery.getAdapter().getCount());
        gallery.performItemClick(gallery.getAdapter().getView(3, null, gallery), 3, 0);
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSolutionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s3", detail.getStringExtra("showcase_id"));
        assertEquals("1", detail.getStringExtra("Is_max"));
        assertEquals("FROM_FORMAN_LIST_FRAGMENT", detail.getStringExtra("FROM_FORMAN_LIST_FRAGMENT"));
    }
}
