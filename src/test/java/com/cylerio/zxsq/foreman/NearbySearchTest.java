package com.cylerio.zxsq.foreman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.ui.activity.foreman.ForemanListActivity;
import com.cylerio.zxsq.ui.activity.nearby.NearbySearchHouseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Estate search (NearbySearchHouseActivity) as the nearby teaser opens it. */
@RunWith(RobolectricTestRunner.class)
public class NearbySearchTest {

    @BeforeClass
    public static void data() {
        Backend.server();
        // the app's own fix finds no city: the search covers the used city (成都 by default)
        System.setProperty("zxsq.location.city", "");
        StringBuilder places = new StringBuilder("[");
        for (int i = 0; i < 30; i++) {
            places.append(Fixture.place("花园" + i, "小区", 30.66 + i / 10000.0, 104.07)).append(",");
        }
        places.append(Fixture.place("府河家园", "小区", 30.6752, 104.0821)).append(",");
        places.append(Fixture.place("远郊小区", "小区", 30.5, 103.92)).append("]");
        Fixture.poi(places.toString());
    }

    @Before
    public void setUp() {
        Backend.sites("成都");
        ZxsqApplication.getInstance().setmUserPoint(new LatLng(30.6632, 104.0721));
        Backend.answer("/search/SearchForeman/getHouseByName.do", "{\"count\":3}");
    }

    private static NearbySearchHouseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbySearchHouseActivity.class);
        intent.putExtra("nearby_model", 1);
        return Robolectric.buildActivity(NearbySearchHouseActivity.class, intent).setup().get();
    }

    private static String neighbours(ListView list, int row) {
        View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        TextView count = (TextView) view.findViewById(R.id.tv_neighbour_number);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void estatesOfTheCityComeWithNeighbourCountsPageByPageAndATypedPickOpensItsForemen() {
        int mark = Backend.mark();
        NearbySearchHouseActivity activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.xlistview);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 30);
        Fixture.waitSent(mark, "/search/SearchForeman/getHouseByName.do", "housing_name=花园0", "address=花园0路1号");
        Fixture.waitSent(mark, "/search/SearchForeman/getHouseByName.do", "housing_name=花园1");
        Backend.waitFor(() -> neighbours(list, 1).length() > 0);
        assertEquals("3名邻居预约了装修", neighbours(list, 0));
        assertEquals("", neighbours(list, 2));

        // a full page lets the next one load
        Fixture.loadMore(list);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 32);
        assertEquals("远郊小区", ((NearbySearchHouse) Fixture.rows(list).getItem(31)).getHouseName());

        ((EditText) activity.findViewById(R.id.et_search_input)).setText("府河");
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 1);
        Fixture.tapRow(list, 0);
        Intent foremen = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ForemanListActivity.class.getName(), foremen.getComponent().getClassName());
        assertEquals("府河家园", ((NearbySearchHouse) foremen.getSerializableExtra("nearby_house")).getHouseName());
        assertTrue(foremen.getBooleanExtra("isSearch", false));
        assertEquals(1, foremen.getIntExtra("nearby_model", 0));
    }

    @Test
    public void inTheLocatedCityTheDefaultSearchKeepsWithinFiveKilometres() {
        ZxsqApplication.getInstance().setLocationCity("成都");
        NearbySearchHouseActivity activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.xlistview);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 30);
        Fixture.loadMore(list);
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 31);
        assertEquals("府河家园", ((NearbySearchHouse) Fixture.rows(list).getItem(30)).getHouseName());
    }

    @Test
    public void loadingMorePastTheLastPageKeepsTheEstatesShown() {
        NearbySearchHouseActivity activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.xlistview);
        ((EditText) activity.findViewById(R.id.et_search_input)).setText("花园");
        Backend.waitFor(() -> Fixture.rows(list).getCount() == 30);
        Fixture.loadMore(list);
        Fixture.settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(30, Fixture.rows(list).getCount());
    }
}
