package com.cylerio.zxsq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.ui.activity.advertise.HomePageAdvWebActivity;
import com.cylerio.zxsq.ui.activity.diary.DiaryDetailActivityV2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import unnamed.ShareCallback;
import unnamed.ShareHelper;

/** The diary detail presenter in its screen, and the invite share. */
@RunWith(RobolectricTestRunner.class)
public class DiaryShareTest {

    private static DiaryDetailActivityV2 diary() {
        ZxsqApplication.getInstance().setmUserPoint(new LatLng(30.6, 104.0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivityV2.class);
        intent.putExtra("card_id", "77");
        return Robolectric.buildActivity(DiaryDetailActivityV2.class, intent).setup().get();
    }

    @Test
    public void diaryShowsItsDetailCompanyAndReplies() {
        Backend.answer("/index/Diary/getDiaryDetail.do", "{\"title\":\"我的日记\",\"content\":\"开工啦\"}");
        Backend.answer("/index/Diary/getReplies.do", "{\"list\":[{\"user_name\":\"小王\",\"content\":\"不错\"}]}");
        Backend.answer("/company/Index/getCompanyList.do", "{\"name\":\"好公司\"}");
        DiaryDetailActivityV2 activity = diary();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title);
        final TextView company = (TextView) activity.findViewById(R.id.tv_name);
        final ListView replies = (ListView) activity.findViewById(R.id.listview);
        Backend.waitFor(() -> title.length() > 0 && company.length() > 0 && replies.getAdapter() != null);
        assertTrue(Backend.sentWith("/index/Diary/getDiaryDetail.do", "diary_user_id=77"));
        assertTrue(Backend.sentWith("/company/Index/getCompanyList.do", "104.0", "30.6"));
        assertEquals("我的日记", title.getText().toString());
        assertEquals("开工啦", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("好公司", company.getText().toString());
        assertEquals("小王：不错", replies.getAdapter().getItem(0));
    }

    @Test
    public void noRepliesAndNoCompanyTakeTheErrorPaths() {
        Backend.answer("/index/Diary/getDiaryDetail.do", "{\"title\":\"我的日记\",\"content\":\"开工啦\"}");
        Backend.answer("/index/Diary/getReplies.do", "{\"list\":[]}");
        Backend.answer("/company/Index/getCompanyList.do", 500, "busy", "null");
        DiaryDetailActivityV2 activity = diary();
        final TextView company = (TextView) activity.findViewById(R.id.tv_name);
        final ListView replies = (ListView) activity.findViewById(R.id.listview);
        Backend.waitFor(() -> replies.getAdapter() != null && Backend.sentWith("/company/Index/getCompanyList.do"));
        Backend.waitFor(() -> company.getVisibility() == View.GONE);
        assertEquals("暂无数据", replies.getAdapter().getItem(0));
    }

    private static class Callback implements ShareCallback, PlatformActionListener {
        final List<String> completed = new ArrayList<String>();

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            completed.add(platform == null ? "?" : platform.getName());
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    }

    @Test
    public void inviteSharesToThePlatformOrOpensTheSharePage() throws Exception {
        Backend.answer("/common/Share/getShareInfo.do", "{\"title\":\"邀请\",\"content\":\"来量房\",\"url\":\"http://x/i\",\"img_url\":\"http://x/i.jpg\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageAdvWebActivity.class);
        HomePageAdvWebActivity activity = Robolectric.buildActivity(HomePageAdvWebActivity.class, intent).setup().get();
        final Callback callback = new Callback();
        ShareHelper.Factory.createHelper(activity, "10", callback).share("wechat");
        Backend.waitFor(() -> !callback.completed.isEmpty());
        assertEquals("[Wechat]", callback.completed.toString());
        assertTrue(Backend.sentWith("/common/Share/getShareInfo.do", "type=10", "source=app_yqhy_liangfang"));

        ShareHelper.Factory.createHelper(activity, "10", callback).share("");
        Backend.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".NewShareShowActivity"));
        JSONObject params = new JSONObject(next.getStringExtra("share_params"));
        assertEquals("邀请", params.getString("title"));
        assertEquals("http://x/i", params.getString("share_url"));
        assertEquals(10, next.getIntExtra("share_from", 0));
    }
}
