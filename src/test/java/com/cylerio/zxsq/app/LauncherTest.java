package com.cylerio.zxsq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher: sites first, then the three tabs; the home page filled from the backend. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @BeforeClass
    public static void backend() {
        Backend.answer("/common/index/getsite.do", 500, "busy", "null");
        Backend.answer("/common/Home/index.do", "{\"layout\":1,\"jingxuanfenlei\":[{\"id\":\"1\",\"type\":\"2\",\"title\":\"效果图\"}]}");
    }

    private static boolean shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void failedSitesOfferARetryThenTheHomeTabShowsAndEachTabOpens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        final MainActivity activity = controller.get();
        Backend.waitFor(() -> Backend.find(activity.getWindow().getDecorView(), "城市数据加载失败，点击重试") != null);

        Backend.answer("/common/index/getsite.do", "{\"items\":[{\"site_id\":\"1\",\"site_name\":\"成都\"}]}");
        activity.findViewById(R.id.data_loading_layout).performClick();
        Backend.waitFor(() -> shown(activity, "HomeFragment")
                && Backend.find(activity.getWindow().getDecorView(), "效果图") != null);
        assertTrue(Backend.server().requests().toString().contains("/common/Home/index.do skey="));

        activity.findViewById(R.id.rb_main_nearby).performClick();
        Backend.waitFor(() -> shown(activity, "NearByContentFragment") && !shown(activity, "HomeFragment"));
        activity.openDecorateInHomeFragemnt();
        Backend.waitFor(() -> shown(activity, "HZoneFragment"));
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("go_home", 1));
        Backend.waitFor(() -> shown(activity, "HomeFragment") && !shown(activity, "HZoneFragment"));
        activity.openNearbyFragmentInHomeFragemnt();
        Backend.waitFor(() -> shown(activity, "NearByContentFragment"));
        assertEquals(R.id.rb_main_nearby, ((android.widget.RadioGroup) activity.findViewById(R.id.rg_main_tab)).getCheckedRadioButtonId());
    }
}
