package com.cylerio.zxsq.foreman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.ui.activity.foreman.ConstructionFilterActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanAllConstructionLivingActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.widget.MyGallery;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** One foreman's sites on a map (ForemanAllConstructionLivingActivity). */
@RunWith(RobolectricTestRunner.class)
public class LiveSitesMapTest {

    @BeforeClass
    public static void data() {
        Backend.server();
        Fixture.poi("[" + Fixture.place("近邻小区", "小区", 30.665, 104.073) + "]");
    }

    @After
    public void tearDown() {
        ForemanAllConstructionLivingActivity.flag = 0; // the filter is static
        System.clearProperty("zxsq.location.lat");
        System.clearProperty("zxsq.location.lng");
    }

    private static ForemanAllConstructionLivingActivity open() {
        Backend.sites("成都");
        ZxsqApplication.getInstance().setmUserPoint(new LatLng(30.6632, 104.0721));
        Backend.answer("/search/SearchForeman/foremanShowcaseList.do", "{\"items\":["
                + "{\"id\":\"s1\",\"is_done\":\"0\",\"lat\":\"30.661\",\"lng\":\"104.071\",\"name\":\"工地1\",\"img_url\":\"http://img/1.jpg\"},"
                + "{\"id\":\"s2\",\"is_done\":\"0\",\"lat\":\"30.662\",\"lng\":\"104.072\",\"name\":\"工地2\",\"img_url\":\"http://img/2.jpg\"},"
                + "{\"id\":\"s3\",\"is_done\":\"1\",\"lat\":\"30.663\",\"lng\":\"104.073\",\"name\":\"工地3\",\"img_url\":\"http://img/3.jpg\"}]}");
        Backend.answer("/search/SearchForeman/getForemanListByUser.do",
                "{\"list\":[{\"foreman_id\":\"9\",\"real_name\":\"赵工\",\"lat\":\"30.6555\",\"lng\":\"104.0666\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForemanAllConstructionLivingActivity.class);
        intent.putExtra("foreman_id", "7");
        intent.putExtra("foreman_name", "王工");
        intent.putExtra("nearby_house", new NearbySearchHouse("30.6672", "104.0751", "锦城花园", "红星路", "成都市"));
        return Robolectric.buildActivity(ForemanAllConstructionLivingActivity.class, intent).setup().get();
    }

    private static BaiduMap mapOf(ForemanAllConstructionLivingActivity activity) {
        Backend.waitFor(() -> activity.findViewById(R.id.mapView) != null);
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void showsTheForemansSitesAsMarkersAndCardsFilteredByStateAndACardOpensItsSite() {
        int mark = Backend.mark();
        ForemanAllConstructionLivingActivity activity = open();
        Fixture.waitSent(mark, "/search/SearchForeman/foremanShowcaseList.do", "foreman_id=7", "lng=104.0751", "lat=30.6672");
        BaiduMap map = mapOf(activity);
        Backend.waitFor(() -> Fixture.sites(map) == 3);
        Fixture.settle(); // the foremen around the house come into the gallery
        MyGallery gallery = (MyGallery) activity.findViewById(R.id.gl_foreman_list_gy);

        // the filter keeps the finished site only
        activity.findViewById(R.id.btn_foreman_construct_filter).performClick();
        Intent filter = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ConstructionFilterActivity.class.getName(), filter.getComponent().getClassName());
        ConstructionFilterActivity filterActivity = Robolectric.buildActivity(ConstructionFilterActivity.class, filter).setup().get();
        filterActivity.findViewById(R.id.tv_filter_complete).performClick();
        assertTrue(filterActivity.isFinishing());
        Backend.waitFor(() -> Fixture.sites(map) == 1);
        assertEquals(1, gallery.getAdapter().getCount());
        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        Intent site = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSolutionDetailActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("s3", site.getStringExtra("showcase_id"));
    }

    @Test
    public void aDragWithNoForemanAroundLeavesTheSitesOnTheMap() {
        int mark = Backend.mark();
        ForemanAllConstructionLivingActivity activity = open();
        BaiduMap map = mapOf(activity);
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "lat=30.6632");
        Fixture.settle();
        Backend.answer("/search/SearchForeman/getForemanListByUser.do", "{\"list\":[]}");
        Fixture.drag(map, mark);
        Fixture.settle();
        // the 3 sites and the own location
        assertEquals(4, Fixture.sites(map));
    }

    @Test
    public void myLocationCentresOnTheFixAndAStoppedMapLoadsTheForemenAroundIt() {
        int mark = Backend.mark();
        ForemanAllConstructionLivingActivity activity = open();
        BaiduMap map = mapOf(activity);
        // the map settles on the location fix and on the house
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "lat=30.6632", "lng=104.0721");
        Fixture.settle();

        System.setProperty("zxsq.location.lat", "30.6801");
        System.setProperty("zxsq.location.lng", "104.0502");
        mark = Backend.mark();
        activity.findViewById(R.id.btn_foreman_list_by_mylocation).performClick();
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "site_id=1", "lat=30.6801", "lng=104.0502");
        Fixture.settle();

        mark = Backend.mark();
        Fixture.drag(map, mark);
        Fixture.settle();
    }

    @Test
    public void foremenFoundByADragStandOnTheMapAndInTheGalleryAndASiteMarkerShowsItsSite() {
        int mark = Backend.mark();
        ForemanAllConstructionLivingActivity activity = open();
        BaiduMap map = mapOf(activity);
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "lat=30.6632");
        Fixture.settle();
        // a stopped map draws the foremen around its centre
        Backend.answer("/search/SearchForeman/getForemanListByUser.do",
                "{\"list\":[{\"foreman_id\":\"10\",\"real_name\":\"钱工\",\"lat\":\"30.6556\",\"lng\":\"104.0667\"}]}");
        Fixture.drag(map, mark);
        Marker foreman = Fixture.foremanMarker(map, "10");
        assertNotNull(foreman);
        MyGallery gallery = (MyGallery) activity.findViewById(R.id.gl_foreman_list_gy);
        assertEquals("10", ((NearbyForeman) gallery.getSelectedItem()).getForeman_id());
        map.performMarkerClick(foreman);
        assertEquals("10", ((NearbyForeman) gallery.getSelectedItem()).getForeman_id());
        gallery.performItemClick(gallery.getSelectedView(), 0, 0);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // a site marker brings the sites back
        final Marker[] site = new Marker[1];
        Backend.waitFor(() -> {
            for (Marker marker : Fixture.markers(map)) {
                if (marker.getExtraInfo() == null && marker.getPosition().latitude == 30.662) {
                    site[0] = marker;
                }
            }
            return site[0] != null;
        });
        map.performMarkerClick(site[0]);
        assertEquals("s2", ((com.cylerio.zxsq.http.bean.nearby.NearByConstruction) gallery.getSelectedItem()).getId());
    }
}
