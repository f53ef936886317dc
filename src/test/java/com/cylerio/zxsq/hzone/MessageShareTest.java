package com.cylerio.zxsq.hzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.share.Share;
import com.cylerio.zxsq.message.Message;
import com.cylerio.zxsq.message.MessageDbService;
import com.cylerio.zxsq.ui.activity.msgcenter.MessagesCenterActivity;
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity;
import com.cylerio.zxsq.ui.activity.share.ShareShowActivity;
import com.cylerio.zxsq.utils.ShareUtil;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The owner circle's message centre, unread badge store and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MessageShareTest {

    private static User login(String id, String mobile) {
        User user = new User();
        user.setUser_id(id);
        user.setMobile(mobile);
        ZxsqApplication.getInstance().setUser(user);
        return user;
    }

    private static ListView list(android.support.v4.app.Fragment page, int id) {
        return (ListView) page.getView().findViewById(id);
    }

    private static void tap(ListView list, int row) {
        list.performItemClick(null, list.getHeaderViewsCount() + row, 0);
    }

    private static void swipeDelete(ListView list, int row) throws Exception {
        Field f = SwipeMenuListView.class.getDeclaredField("mOnMenuItemClickListener");
        f.setAccessible(true);
        ((SwipeMenuListView.OnMenuItemClickListener) f.get(list)).onMenuItemClick(row, null, 0);
    }

    @Test
    public void messageCentreShowsMessagesAndNoticesOpensThemAndDeletes() throws Exception {
        login("8", "13800000000");
        // the sites the launcher loads at the start
        com.cylerio.zxsq.http.bean.site.SiteInfo site = new com.cylerio.zxsq.http.bean.site.SiteInfo();
        site.setSite_id("1");
        site.setSite_name("成都");
        ZxsqApplication.getInstance().getmListSiteInfo().add(site);
        Backend.answer("/user/MsgCenter/msgCenter.do", "{\"list\":[{\"msg_id\":\"m1\",\"t_id\":\"44\",\"t_type\":\"3\","
                + "\"msg_type\":\"1\",\"titile_data\":\"回复\",\"body_data\":\"你好\"}]}");
        Backend.answer("/user/MsgCenter/getRecommend.do", "{\"list\":[{\"id\":\"r1\",\"url\":\"\",\"title\":\"投诉处理\","
                + "\"content\":\"已处理\"},{\"id\":\"r2\",\"url\":\"http://127.0.0.1:1/r\",\"title\":\"活动\",\"content\":\"c\"}]}");
        Backend.answer("/index/CardNew/isSend.do", "{\"msg_type_id\":\"1\"}");
        Backend.answer("/user/MsgCenter/changeStatus.do", "null");
        Backend.answer("/user/MsgCenter/delMsg.do", "null");
        Intent intent = new Intent().putExtra("fragmentTag", 1);
        final FragmentActivity a = Robolectric.buildActivity(MessagesCenterActivity.class, intent).setup().get();
        ViewPager vp = (ViewPager) a.findViewById(R.id.viewpager);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("消息", vp.getAdapter().getPageTitle(1));

        // messages: a reply opens its discussion; a swipe deletes it (type 1) and reloads
        final android.support.v4.app.Fragment messages = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1);
        Backend.waitFor(() -> list(messages, R.id.message_xlist).getAdapter().getCount()
                - list(messages, R.id.message_xlist).getHeaderViewsCount() - list(messages, R.id.message_xlist).getFooterViewsCount() == 1);
        assertTrue(Backend.last("/user/MsgCenter/msgCenter.do").contains("phone=13800000000"));
        tap(list(messages, R.id.message_xlist), 0);
        Intent discussion = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Backend.server().getAddress() + "/discussde/index/card_id/44", discussion.getStringExtra("url"));
        int loads = Backend.sent("/user/MsgCenter/msgCenter.do", 0).size();
        swipeDelete(list(messages, R.id.message_xlist), 0);
        Backend.waitFor(() -> Backend.sent("/user/MsgCenter/msgCenter.do", 0).size() > loads);
        assertTrue(Backend.last("/user/MsgCenter/delMsg.do"), Backend.last("/user/MsgCenter/delMsg.do").matches(".*&id=m1&type=1.*"));

        // notices: without a url the complaint detail opens, with one its H5 page; both are marked read
        final android.support.v4.app.Fragment notices = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        Backend.waitFor(() -> list(notices, R.id.mXlistview).getAdapter().getCount() > 2);
        assertTrue(Backend.sent("/index/CardNew/isSend.do", 0).size() > 0);
        tap(list(notices, R.id.mXlistview), 0);
        Intent complaint = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("ComplaintDetailActivity", complaint.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("已处理", complaint.getStringExtra("content"));
        Backend.waitFor(() -> Backend.last("/user/MsgCenter/changeStatus.do").contains("&id=r1"));
        tap(list(notices, R.id.mXlistview), 1);
        assertTrue(Shadows.shadowOf(a).getNextStartedActivity().getExtras().toString().contains("http://127.0.0.1:1/r"));
        final int shown = list(notices, R.id.mXlistview).getAdapter().getCount();
        swipeDelete(list(notices, R.id.mXlistview), 1);
        Backend.waitFor(() -> Backend.last("/user/MsgCenter/delMsg.do").matches(".*&id=r2&type=2.*"));
        // the reload after the delete lands here, not in the next test
        Backend.waitFor(() -> list(notices, R.id.mXlistview).getAdapter().getCount() == shown);
    }

    @Test
    public void badgeReadFlagsAreStoredAndOnlyForTheLoggedInUser() {
        MessageDbService db = MessageDbService.getMessageService();
        login("9", "13900000009");
        db.saveMessage("1", "1");
        login("7", "13700000007");
        db.saveMessage("1", "0");
        assertTrue(db.ifHaveMsgCurrentLoginUser());

        db.setMsgCurrentLoginUserAlreadyRead();
        db.getDaoSessoin().clear(); // read what the database holds, not the session's cached rows
        assertFalse(db.ifHaveMsgCurrentLoginUser());
        login("9", "13900000009");
        assertTrue("another user's badge stays", db.ifHaveMsgCurrentLoginUser());
        db.setNoticeCurrentLoginUserAlreadyRead();
        db.getDaoSessoin().clear();
        assertFalse(db.ifHaveNoticeCurrentLoginUser());
        assertTrue(db.ifHaveMsgCurrentLoginUser());
        for (Message m : db.loadAllMessage()) {
            assertTrue(m.getMobile(), m.getMobile().startsWith("139") || "0".equals(m.getMsg()));
        }
    }

    @Test
    public void sharePanelAndPlatformsAnswerAsTheirCallersRead() {
        // the panel shares to the picked platform and answers 1 with the row it was given
        Intent intent = new Intent().putExtra("share_params", "{\"title\":\"t\",\"url\":\"http://127.0.0.1:1/p\"}")
                .putExtra("share_invitation_position", 3);
        final Activity panel = Robolectric.buildActivity(NewShareShowActivity.class, intent).setup().get();
        panel.findViewById(R.id.tv_share_wechat).performClick();
        Backend.waitFor(panel::isFinishing);
        assertEquals(1, Shadows.shadowOf(panel).getResultIntent().getIntExtra("share_result", -1));
        assertEquals(3, Shadows.shadowOf(panel).getResultIntent().getIntExtra("share_invitation_position", -1));
        final Activity cancelled = Robolectric.buildActivity(NewShareShowActivity.class, intent).setup().get();
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertEquals(3, Shadows.shadowOf(cancelled).getResultIntent().getIntExtra("share_result", -1));
        // share parameters that are no JSON answer 2 (failed)
        final Activity broken = Robolectric.buildActivity(NewShareShowActivity.class,
                new Intent().putExtra("share_params", "{broken")).setup().get();
        broken.findViewById(R.id.tv_share_qq).performClick();
        assertEquals(2, Shadows.shadowOf(broken).getResultIntent().getIntExtra("share_result", -1));
        // the SDK's missing-WeChat error answers 6
        final NewShareShowActivity noWechat = Robolectric.buildActivity(NewShareShowActivity.class, intent).setup().get();
        try {
            java.lang.reflect.Field callBack = NewShareShowActivity.class.getDeclaredField("mCallBack");
            callBack.setAccessible(true);
            ((cn.sharesdk.framework.PlatformActionListener) callBack.get(noWechat)).onError(
                    cn.sharesdk.framework.ShareSDK.getPlatform("Wechat"), 9, new WechatClientNotExistException());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Backend.waitFor(noWechat::isFinishing);
        assertEquals(6, Shadows.shadowOf(noWechat).getResultIntent().getIntExtra("share_result", -1));

        // by the JSON's platform: copy, SMS, or the panel when there is none
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareUtil.shareToDifPlatform(host, host, "{\"platform\":\"fz\",\"url\":\"http://127.0.0.1:1/u\"}", null);
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:1/u", clip.getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        ShareUtil.shareToDifPlatform(host, host, "{\"platform\":\"msg\",\"text\":\"看看\",\"url\":\"http://u\"}", null);
        assertEquals("看看http://u", Shadows.shadowOf(host).getNextStartedActivity().getStringExtra("sms_body"));
        ShareUtil.shareToDifPlatform(host, host, "{\"title\":\"t\"}", null);
        assertEquals(NewShareShowActivity.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // showShare opens ShareShowActivity with the Share, for request 66 when it asks for a call back
        Share share = new Share(host);
        share.setTitle("标题");
        share.setUrl("http://127.0.0.1:1/s");
        share.setCallBack(true);
        ShareUtil.showShare(false, host, share);
        org.robolectric.shadows.ShadowActivity.IntentForResult show = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(66, show.requestCode);
        assertEquals(ShareShowActivity.class.getName(), show.intent.getComponent().getClassName());
        final Activity showPanel = Robolectric.buildActivity(ShareShowActivity.class, show.intent).setup().get();
        showPanel.findViewById(R.id.tv_share_qq).performClick();
        Backend.waitFor(showPanel::isFinishing);
        assertEquals(1, Shadows.shadowOf(showPanel).getResultIntent().getIntExtra("share_result", -1));
    }

    @Test
    public void paySuccessAsksTheShareAmountAndOffersIt() {
        Backend.answer("/user/Activity/getActivityInfo.do", "{\"shareAmount\":\"50\"}");
        Intent intent = new Intent().putExtra("finance_id", "3").putExtra("pay_amount", "100");
        Robolectric.buildActivity(com.cylerio.zxsq.ui.activity.npay.PaySuccessActivity.class, intent).setup();
        Backend.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("50", ((android.widget.TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(Backend.last("/user/Activity/getActivityInfo.do").contains("key=share"));
    }

    /** Named as the SDK names its error for a phone without WeChat. */
    private static class WechatClientNotExistException extends Exception {
    }
    @Test
    public void aRefreshThatFindsNoMessagesEmptiesTheListAndShowsTheEmptyNote() {
        login("8", "13800000000");
        Backend.sites("成都");
        Backend.answer("/user/MsgCenter/msgCenter.do", "{\"list\":[{\"msg_id\":\"m1\",\"t_id\":\"44\",\"t_type\":\"3\","
                + "\"msg_type\":\"1\",\"titile_data\":\"回复\",\"body_data\":\"你好\"}]}");
        Backend.answer("/user/MsgCenter/getRecommend.do", "{\"list\":[]}");
        Intent intent = new Intent().putExtra("fragmentTag", 1);
        final FragmentActivity a = Robolectric.buildActivity(MessagesCenterActivity.class, intent).setup().get();
        ViewPager vp = (ViewPager) a.findViewById(R.id.viewpager);
        final android.support.v4.app.Fragment messages = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1);
        final SwipeMenuListView xlist = (SwipeMenuListView) list(messages, R.id.message_xlist);
        Backend.waitFor(() -> xlist.getAdapter().getCount() - xlist.getHeaderViewsCount() - xlist.getFooterViewsCount() == 1);
        // the message is gone on the server: a pull refresh answers an empty list
        Backend.answer("/user/MsgCenter/msgCenter.do", "{\"list\":[]}");
        final int mark = Backend.mark();
        xlist.onRefresh();
        Backend.waitFor(() -> !Backend.sent("/user/MsgCenter/msgCenter.do", mark).isEmpty()
                && messages.getView().findViewById(R.id.message_data_load_layout).getVisibility() == android.view.View.GONE);
        assertEquals(0, xlist.getAdapter().getCount() - xlist.getHeaderViewsCount() - xlist.getFooterViewsCount());
        assertEquals(android.view.View.VISIBLE, messages.getView().findViewById(R.id.rl_message_layout).getVisibility());
    }
}
