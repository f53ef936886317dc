package com.cylerio.zxsq.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.ui.activity.norder.CreatHouseActivity;
import com.cylerio.zxsq.ui.activity.norder.SelectDateActivity;
import com.cylerio.zxsq.ui.activity.order.SelectHousingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Picking an estate, creating one, picking a measuring slot. */
@RunWith(RobolectricTestRunner.class)
public class EstateTest {

    private final List<Housing> posted = new ArrayList<Housing>();

    @BeforeClass
    public static void places() throws Exception {
        File poi = File.createTempFile("poi", ".json");
        String places = "[{\"name\":\"锦城花园\",\"address\":\"锦江区红星路18号\",\"city\":\"成都市\",\"tag\":\"小区\",\"lat\":30.6672,\"lng\":104.0751},"
                + "{\"name\":\"青羊苑\",\"address\":\"青羊区人民中路66号\",\"city\":\"成都市\",\"tag\":\"小区\",\"lat\":30.6652,\"lng\":104.0641},"
                + "{\"name\":\"望京花园\",\"address\":\"朝阳区望京街1号\",\"city\":\"北京市\",\"tag\":\"小区\",\"lat\":39.99,\"lng\":116.47}]";
        Files.write(poi.toPath(), places.getBytes(StandardCharsets.UTF_8));
        System.setProperty("zxsq.baidu.poi", poi.getPath());
        Backend.answer("/search/SearchForeman/getHouseByName.do", "{\"count\":\"7\"}");
        Backend.answer("/common/house/add.do", "\"h1\"");
        Backend.answer("/common/BaseArea/getAll.do", "{\"items\":["
                + "{\"area_id\":\"510000\",\"area_name\":\"四川省\",\"area_level\":\"1\"},"
                + "{\"area_id\":\"510100\",\"area_name\":\"成都市\",\"area_level\":\"2\",\"province\":\"510000\",\"city\":\"510100\"},"
                + "{\"area_id\":\"510104\",\"area_name\":\"锦江区\",\"area_level\":\"3\",\"province\":\"510000\",\"city\":\"510100\"}]}");
    }

    @Before
    public void data() {
        Backend.sites("成都");
    }

    @Subscribe
    public void onEvent(Housing housing) {
        posted.add(housing);
    }

    @Test
    public void theCitysEstatesShowWithNeighbourCountsAndAPickIsReturnedAndPosted() {
        EventBus.getDefault().register(this);
        // Located in the city asked for: the nearby search (5 km) leaves Beijing's estate out.
        ZxsqApplication.getInstance().setmUserPoint(new LatLng(30.6632, 104.0721));
        ZxsqApplication.getInstance().setLocationCity("成都");
        final SelectHousingActivity activity = Robolectric.buildActivity(SelectHousingActivity.class,
                new Intent().putExtra("city", "成都")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_solution);
        Backend.waitFor(() -> list.getAdapter().getCount() == 2);
        Backend.waitFor(() -> Backend.texts(list.getAdapter().getView(1, null, list)).contains("7名"));
        assertTrue(Backend.texts(list.getAdapter().getView(0, null, list)).contains("锦城花园"));
        String asked = Backend.server().requests().toString();
        assertTrue(asked, asked.contains("getHouseByName.do") && asked.contains("青羊苑"));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(activity.isFinishing());
        Housing housing = (Housing) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("housing");
        assertEquals("青羊苑", housing.getName());
        assertEquals("青羊区人民中路66号", housing.getAddr());
        assertEquals("成都", housing.getCity_name());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(housing), posted);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void anUnknownEstateIsCreatedWithTheTypedAddressAndReturned() {
        final SelectHousingActivity search = Robolectric.buildActivity(SelectHousingActivity.class,
                new Intent().putExtra("city", "成都")).setup().get();
        Backend.type(search, R.id.et_housing_name, "东湖");
        final ListView list = (ListView) search.findViewById(R.id.lv_solution);
        Backend.waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(Backend.texts(list.getAdapter().getView(0, null, list)).contains("创建新的小区：东湖"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(search).getNextStartedActivityForResult();
        assertEquals(300, started.requestCode);
        Intent create = started.intent;
        assertEquals(CreatHouseActivity.class.getName(), create.getComponent().getClassName());

        Backend.waitFor(() -> !ZxsqApplication.getInstance().getmDistrictAreaList().isEmpty());
        final CreatHouseActivity activity = Robolectric.buildActivity(CreatHouseActivity.class, create).setup().get();
        assertEquals("东湖", Backend.text(activity, R.id.et_house_name));
        activity.findViewById(R.id.tv_house_place).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.btn_ensure).performClick();
        assertEquals("成都市 锦江区", Backend.text(activity, R.id.tv_house_place));
        Backend.type(activity, R.id.et_house_addr, "红星路8号");
        Backend.click(activity.getWindow().getDecorView(), activity.getString(R.string.txt_over));
        Backend.waitFor(activity::isFinishing);
        String sent = Backend.last("/common/house/add.do");
        assertTrue(sent, sent.contains("address=红星路8号") && sent.contains("housing_name=东湖")
                && sent.contains("area_id=510104") && sent.contains("site_id=1"));
        Housing housing = (Housing) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("housing");
        assertEquals("红星路8号", housing.getAddr());
        assertEquals("锦江区", housing.getDistrict());

        Shadows.shadowOf(search).receiveResult(create, Activity.RESULT_OK, Shadows.shadowOf(activity).getResultIntent());
        assertEquals("红星路8号", ((Housing) Shadows.shadowOf(search).getResultIntent().getSerializableExtra("housing")).getAddr());
    }

    @Test
    public void aMeasuringSlotIsADayFromTomorrowAndAClockHour() {
        SelectDateActivity activity = Robolectric.buildActivity(SelectDateActivity.class).setup().get();
        GridView days = (GridView) activity.findViewById(R.id.gdv_date);
        GridView hours = (GridView) activity.findViewById(R.id.gdv_time);
        assertEquals(7, days.getAdapter().getCount());
        assertEquals(11, hours.getAdapter().getCount());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertTrue(Backend.texts(days).contains(new SimpleDateFormat("MM/dd").format(tomorrow.getTime())));
        days.performItemClick(null, 6, 6);
        hours.performItemClick(null, 10, 10);
        activity.findViewById(R.id.btn_submit).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 7);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 18:00",
                Shadows.shadowOf(activity).getResultIntent().getStringExtra("time"));
        assertTrue(activity.isFinishing());
    }
}
