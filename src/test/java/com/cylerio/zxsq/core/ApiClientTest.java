package com.cylerio.zxsq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.diary.DiaryDetailActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import unnamed.ShareCallback;
import unnamed.ShareHelper;

/**
 * The com.cylerio.api client as its first-commit callers use it: DiaryPresenter (through the diary
 * screen) and ShareHelper, whose direct share goes through ShareUtil to the ShareSDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static DiaryDetailActivityV2 openDiary(String id) {
        Intent intent = new Intent().putExtra("card_id", id);
        return Robolectric.buildActivity(DiaryDetailActivityV2.class, intent).setup().get();
    }

    @Test
    public void diaryScreenShowsTheBeansOfTheThreeCalls() {
        Backend.answer("/index/Diary/getDiaryDetail.do", "{\"title\":\"新家日记\",\"content\":\"水电完工\"}");
        Backend.answer("/index/Diary/getReplies.do", "{\"list\":[{\"user_name\":\"小王\",\"content\":\"好看\"}]}");
        Backend.answer("/company/Index/getCompanyList.do", "{\"name\":\"好家装饰\"}");
        final DiaryDetailActivityV2 activity = openDiary("5");
        final ListView replies = (ListView) activity.findViewById(R.id.listview);
        Backend.waitFor(() -> "新家日记".equals(Backend.text(activity, R.id.tv_title))
                && replies.getAdapter() != null && "好家装饰".equals(Backend.text(activity, R.id.tv_name)));
        assertEquals("水电完工", Backend.text(activity, R.id.tv_content));
        assertEquals("小王：好看", replies.getAdapter().getItem(0));
        assertEquals(View.GONE, activity.findViewById(R.id.data_loading_layout).getVisibility());
        assertTrue(Backend.sentWith("POST /index/Diary/getDiaryDetail.do", "diary_user_id=5"));
    }

    /** A business code reaches onFailure: the screen shows the server's msg and the error monitor gets it. */
    @Test
    public void failingAnswersShowTheServersMessageAndReachTheErrorMonitor() {
        Backend.answer("/inner/errormsg.do", "null");
        Backend.answer("/index/Diary/getDiaryDetail.do", 410, "日记已删除", "null");
        Backend.answer("/index/Diary/getReplies.do", 500, "回复加载失败", "null");
        Backend.answer("/company/Index/getCompanyList.do", 404, "none", "null");
        final DiaryDetailActivityV2 activity = openDiary("6");
        final ListView replies = (ListView) activity.findViewById(R.id.listview);
        final View loading = activity.findViewById(R.id.data_loading_layout);
        Backend.waitFor(() -> replies.getAdapter() != null && activity.findViewById(R.id.tv_name).getVisibility() == View.GONE
                && Backend.sentWith("POST /inner/errormsg.do", "日记已删除"));
        assertEquals("回复加载失败", replies.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(Backend.texts(loading), Backend.find(loading, "日记已删除") != null);
        // MonitorUtil.monitor -> MonitorAppTask: POST PUSH_URL_FIVE/errormsg.do, data = the JSON it builds
        assertTrue(Backend.sentWith("POST /inner/errormsg.do", "\"errtype\":\"3\""));
        assertTrue(Backend.sentWith("POST /inner/errormsg.do", "\"detail\":\"帖子详情数据获取:{\\\"code\\\":410"));
        assertTrue(Backend.sentWith("POST /inner/errormsg.do", "\"platform\":1"));
    }

    static class Listener implements ShareCallback, PlatformActionListener {
        final List<String> events = new ArrayList<String>();

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            events.add("complete " + platform.getName());
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            events.add("error");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            events.add("cancel");
        }
    }

    @Test
    public void directShareFetchesTheShareInfoAndReachesThePlatformListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Listener listener = new Listener();
        Backend.answer("/common/Share/getShareInfo.do", 500, "分享信息获取失败", "null");
        ShareHelper.Factory.createHelper(activity, "10", listener).share("wechat");
        Backend.waitFor(() -> "分享信息获取失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(listener.events.isEmpty());

        Backend.answer("/common/Share/getShareInfo.do", "{\"title\":\"邀请好友\",\"content\":\"一起装修\",\"url\":\"http://127.0.0.1/s\"}");
        ShareHelper.Factory.createHelper(activity, "10", listener).share("wechat");
        Backend.waitFor(() -> !listener.events.isEmpty());
        assertEquals("[complete " + Wechat.NAME + "]", listener.events.toString());
        assertTrue(Backend.sentWith("POST /common/Share/getShareInfo.do", "type=10"));
        assertTrue(Backend.sentWith("POST /common/Share/getShareInfo.do", "source=app_yqhy_liangfang"));
    }
}
