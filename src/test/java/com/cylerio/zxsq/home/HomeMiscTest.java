package com.cylerio.zxsq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.updataversion.Version_Info_Root;
import com.cylerio.zxsq.http.parser.UpdataParser;
import com.cylerio.zxsq.rebuild.decorate.DecorateImgListActivity;
import com.cylerio.zxsq.service.UpgradeService;
import com.cylerio.zxsq.updata.NotificationClickReceiver;
import com.cylerio.zxsq.ui.activity.QuoteGuideActivity;
import com.cylerio.zxsq.ui.activity.QuoteGuideTrackActivity;
import com.cylerio.zxsq.ui.activity.advertise.HomePageAdvWebActivity;
import com.cylerio.zxsq.utils.EffectImgDownLoad;
import com.cylerio.zxsq.utils.PrefersUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.UpdataDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.GuideAdapter;

/** The home area's ad page, quote guide, effect images, update check and old version prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeMiscTest {

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    private static boolean notified(String text) {
        for (Notification notification : notifications()) {
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return true;
            }
        }
        return false;
    }

    private static HomePageAdvWebActivity adPage(boolean fromIAmHz) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageAdvWebActivity.class);
        intent.putExtra("url", Backend.server().getAddress() + "/ad.html");
        intent.putExtra("title", "活动");
        intent.putExtra("from_i_am_hz", fromIAmHz);
        return Robolectric.buildActivity(HomePageAdvWebActivity.class, intent).setup().get();
    }

    @Test
    public void adPageLoadsItsUrlAndSharesOnlyFromIAmHz() throws Exception {
        HomePageAdvWebActivity plain = adPage(false);
        View share = (View) field(plain.findViewById(R.id.common_action_bar), CommonActionBar.class, "mIvRight");
        assertTrue(!share.hasOnClickListeners());

        HomePageAdvWebActivity activity = adPage(true);
        WebView web = (WebView) activity.findViewById(R.id.web_view);
        assertEquals(Backend.server().getAddress() + "/ad.html", Shadows.shadowOf(web).getLastLoadedUrl());
        share = (View) field(activity.findViewById(R.id.common_action_bar), CommonActionBar.class, "mIvRight");
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".WebJSActivity"));
    }

    private static RecyclerView laidOut(Activity activity) {
        Backend.waitFor(() -> true);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void quoteGuideTakesTheStageThenAtMostTwoStylesAndTheTrackTakesAny() {
        String[] ids = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.guide_style_id);
        QuoteGuideActivity guide = Robolectric.buildActivity(QuoteGuideActivity.class).setup().get();
        laidOut(guide).findViewHolderForAdapterPosition(0).itemView.performClick();
        guide.findViewById(R.id.next_btn).performClick();
        RecyclerView styles = laidOut(guide);
        for (int position : new int[] {1, 3, 4}) {
            styles.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        guide.findViewById(R.id.next_btn).performClick();
        assertEquals(ids[3] + "," + ids[4], PrefersUtil.getInstance().getStrValue("guideStyleV2"));
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(guide).getResultCode());

        QuoteGuideTrackActivity track = Robolectric.buildActivity(QuoteGuideTrackActivity.class).setup().get();
        RecyclerView all = laidOut(track);
        assertEquals(ids[3] + "," + ids[4], ((GuideAdapter) all.getAdapter()).getCheckedIds());
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        track.findViewById(R.id.next_btn).performClick();
        assertEquals(ids[0] + "," + ids[1] + "," + ids[3] + "," + ids[4], PrefersUtil.getInstance().getStrValue("guideStyleV2"));
        assertTrue(track.isFinishing());
    }

    @Test
    public void decoratingStageEndsTheGuide() {
        QuoteGuideActivity guide = Robolectric.buildActivity(QuoteGuideActivity.class).setup().get();
        laidOut(guide).findViewHolderForAdapterPosition(1).itemView.performClick();
        guide.findViewById(R.id.next_btn).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(guide).getResultCode());
    }

    @Test
    public void breakingOffCancelsTheGuide() {
        QuoteGuideActivity guide = Robolectric.buildActivity(QuoteGuideActivity.class).setup().get();
        laidOut(guide);
        guide.findViewById(R.id.break_btn).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(guide).getResultCode());
    }

    @Test
    public void effectImagesOfTheAlbumAreListedAndALongPressSavesOne() {
        Backend.answer("/img/p1", "1");
        Backend.answer("/index/diary/getCircleAppSketch.do", "{\"album_name\":\"北欧\",\"list\":[{\"img_url\":\""
                + Backend.server().getAddress() + "/img/p1\",\"digest\":\"好看\",\"is_sc\":\"0\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorateImgListActivity.class);
        intent.putExtra("album_id", "8");
        DecorateImgListActivity activity = Robolectric.buildActivity(DecorateImgListActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        Backend.waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(Backend.sentWith("/index/diary/getCircleAppSketch.do", "album_id=8", "machine_id=" + NewBuryUtil.getMachineId()));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("好看", ((TextView) row.findViewById(R.id.tv_house_information)).getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        final File external = new File(Environment.getExternalStorageDirectory(), "base/image/p1.png");
        final File cache = new File(activity.getCacheDir(), "base/image/p1.png");
        Backend.waitFor(() -> external.length() > 0 || cache.length() > 0);
    }

    /** EffectImgDownLoad sets up its notifications before it reports progress. */
    @Test
    public void effectImageDownloadNotifiesItsProgress() {
        EffectImgDownLoad download = new EffectImgDownLoad(RuntimeEnvironment.getApplication());
        download.showProgressNotify();
        download.setNotify(40);
        assertTrue(notified("进度:40%"));
    }

    private static void update(String downType) {
        Backend.answer("/apk/hz", "1");
        Backend.answer("/common/AppUpdate/fixApp.do", "{\"is_update\":\"2\",\"down_type\":\"" + downType + "\",\"is_fore\":\"1\",\"version\":\"9.9.9\","
                + "\"desc\":\"修复问题\",\"app_id\":\"1\",\"down_url\":\"" + Backend.server().getAddress() + "/apk/hz\"}");
        adPage(false);
        Robolectric.buildService(UpgradeService.class).create();
    }

    @Test
    public void updateOffersTheDialogAndDownloadsTheServedApk() {
        update("1");
        Backend.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        assertTrue(Backend.sentWith("POST /common/AppUpdate/fixApp.do"));
        Backend.clickInDialog(RuntimeEnvironment.getApplication().getString(R.string.ensure));
        Backend.waitFor(() -> notified("下载完成"));
        assertTrue(Backend.sentWith("GET /apk/hz"));
    }

    @Test
    public void baiduChannelOffersTheStoreRoute() throws Exception {
        Field channel = NewBuryUtil.class.getDeclaredField("mChannel");
        channel.setAccessible(true);
        channel.set(null, "baidu");
        update("1");
        Backend.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        Dialog first = ShadowDialog.getLatestDialog();
        Backend.clickInDialog(RuntimeEnvironment.getApplication().getString(R.string.ensure));
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        ArrayList<View> found = new ArrayList<View>();
        second.getWindow().getDecorView().findViewsWithText(found, "请去百度手机助手下载最新APK包", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        channel.set(null, null);
    }

    @Test
    public void qihooChannelWithoutAStoreUpdateDownloadsDirectly() throws Exception {
        Field channel = NewBuryUtil.class.getDeclaredField("mChannel");
        channel.setAccessible(true);
        channel.set(null, "360");
        update("1");
        Backend.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        Backend.clickInDialog(RuntimeEnvironment.getApplication().getString(R.string.ensure));
        Backend.waitFor(() -> Backend.sentWith("GET /apk/hz"));
        channel.set(null, null);
    }

    @Test
    public void hotPatchIsDownloadedWithoutAPrompt() {
        update("3");
        Backend.waitFor(() -> Backend.sentWith("GET /apk/hz"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void oldVersionPromptCarriesTheChannelDownloadUrl() throws Exception {
        Version_Info_Root root = JSON.parseObject("{\"msg\":\"[\\\"有新版本\\\"]\",\"data\":{\"version\":\"2.1.0\",\"type\":\"version\",\"desc\":\"a\"}}",
                Version_Info_Root.class);
        Activity host = adPage(false);
        UpdataParser.getInstance(host, root, "T").updataVersion();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".UpdataDialog"));
        String channel = NewBuryUtil.getChannel();
        Version_Info_Root data = (Version_Info_Root) next.getSerializableExtra("data");
        assertTrue(data.getData().getDown_url().endsWith("/app/" + channel + "/2.1.0/" + channel + "_2.1.0.apk"));
        UpdataDialog dialog = Robolectric.buildActivity(UpdataDialog.class, next).setup().get();
        assertEquals("有新版本", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        String path = "/app/" + channel + "/2.1.0/" + channel + "_2.1.0.apk";
        File served = new File((File) field(null, Backend.class, "sData"), path);
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(dialog.isFinishing());
        Backend.waitFor(() -> notified("下载完成"));
        assertTrue(Backend.sentWith("GET " + path));
        File external = new File(Environment.getExternalStorageDirectory(), "base/udpate/hz.apk");
        File apk = external.exists() ? external : new File(dialog.getCacheDir(), "base/udpate/hz.apk");
        assertEquals("apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void clickedDownloadNotificationInstallsTheApkAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "base/udpate/hz.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
        PackageManager pm = app.getPackageManager();
        Signature[] signatures = {new Signature("0102")};
        PackageInfo installed = pm.getPackageInfo(app.getPackageName(), 0);
        installed.signatures = signatures;
        Shadows.shadowOf(pm).installPackage(installed);
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signatures;
        Shadows.shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        Intent click = new Intent(app, NotificationClickReceiver.class).putExtra("apkName", apk.getAbsolutePath());
        app.sendBroadcast(new Intent(click).setAction("notification_cancelled"));
        Backend.waitFor(() -> true);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        app.sendBroadcast(click.setAction("notification_clicked"));
        Backend.waitFor(() -> true);
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
