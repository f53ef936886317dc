package com.cylerio.zxsq.foreman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.ui.activity.MainActivity;
import com.cylerio.zxsq.ui.activity.foreman.lists.ForemanLisFragment;
import com.cylerio.zxsq.ui.activity.nearby.NearbySearchHouseActivity;
import com.cylerio.zxsq.ui.fragment.nearby.NearByFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The nearby tab of the launcher (NearByContentFragment): the teaser or the foreman list. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTabTest {

    @BeforeClass
    public static void data() {
        Backend.server();
        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\"}]}");
        Backend.answer("/search/SearchForeman/getForemanByHouse.do", "{\"is_true\":\"1\",\"page_count\":\"1\","
                + "\"foremanList\":[{\"foreman_id\":\"7\",\"real_name\":\"王工\"}]}");
    }

    private static Fragment child(MainActivity activity, String tag) {
        Fragment content = activity.getSupportFragmentManager().findFragmentByTag("NearByContentFragment");
        return content == null ? null : content.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void teaserCountsUpAndSearchesAndTheForemanListTakesOverOnceChosenInTheLocatedCity() {
        PreferenceConfig.setNearbyAppointmentNumber(120);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the location fix (成都市 by default) has arrived
        Backend.waitFor(() -> "成都".equals(ZxsqApplication.getInstance().getLocationCity())
                && activity.findViewById(R.id.rb_main_nearby) != null);
        activity.findViewById(R.id.rb_main_nearby).performClick();
        Backend.waitFor(() -> child(activity, "NearByFragment") != null);
        NearByFragment teaser = (NearByFragment) child(activity, "NearByFragment");
        int shown = Integer.parseInt(((TextView) teaser.getView().findViewById(R.id.tv_appointment_number)).getText().toString());
        assertTrue(String.valueOf(shown), shown >= 120 && shown <= 129);
        assertEquals(shown, PreferenceConfig.getNearbyAppointmentNumber());
        assertEquals(1, PreferenceConfig.getNearbyModel());

        teaser.getView().findViewById(R.id.ll_search).performClick();
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NearbySearchHouseActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("nearby_model", 0));

        // the search-box model chosen meanwhile: shown again, the tab re-checks and lists foremen
        PreferenceConfig.setNearbyModel(2);
        int mark = Backend.mark();
        activity.findViewById(R.id.rb_main_home).performClick();
        activity.findViewById(R.id.rb_main_nearby).performClick();
        Backend.waitFor(() -> child(activity, "ForemanLisFragment") instanceof ForemanLisFragment);
        Fixture.waitSent(mark, "/search/SearchForeman/getForemanByHouse.do", "site_id=1", "lat=30.6632", "lng=104.0721");
        assertEquals(2, PreferenceConfig.getNearbyModel());
    }
}
