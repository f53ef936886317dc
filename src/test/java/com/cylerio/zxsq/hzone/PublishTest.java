package com.cylerio.zxsq.hzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.ui.activity.hzone.post.EditDiaryArchiveActivity;
import com.cylerio.zxsq.ui.activity.hzone.post.PublishDiaryActivity;
import com.cylerio.zxsq.ui.activity.hzone.post.PublishPostsActivity;
import com.cylerio.zxsq.ui.activity.image.ImageSelectActivity;
import com.cylerio.zxsq.widget.hZonePostTag.TagListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** The owner circle: publish a topic, write a diary, the diary profile. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    private static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void waitPopup(final View before) {
        Backend.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && popup() != before);
    }

    /** Taps the grid's add cell and answers the picker with one image; returns the image's URI. */
    private static String pickImage(Activity a) throws Exception {
        GridView grid = (GridView) a.findViewById(R.id.gridview_images);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent picker = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), picker.getComponent().getClassName());
        File img = File.createTempFile("img", ".jpg");
        Intent data = new Intent().putExtra("image-path", img.getPath())
                .putExtra("image-path-uri", Uri.fromFile(img));
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
        return Uri.fromFile(img).toString();
    }

    @Test
    public void topicGetsUploadSignTagsAndImageAndSecondSubmitSendsOnlyItsOwnImages() throws Exception {
        Backend.answer("/common/tencentyun/generatesign.do", "{\"sign\":\"sig-1\"}");
        Backend.answer("/index/CardNew/getTag.do",
                "{\"items\":[{\"tag_id\":\"4\",\"tag_name\":\"厨房\"},{\"tag_id\":\"9\",\"tag_name\":\"客厅\"}]}");
        Backend.answer("/index/Card/sendCard.do", "null");
        final PublishPostsActivity a = Robolectric.buildActivity(PublishPostsActivity.class).setup().get();
        // the upload path asks for its sign and stores it where the publish screens read it
        Backend.waitFor(() -> "sig-1".equals(PreferenceConfig.getUploadSign("upload_sign")));
        assertTrue(Backend.sent("/common/tencentyun/generatesign.do", 0).get(0).contains("bucket=zxsq"));

        ((EditText) a.findViewById(R.id.et_title)).setText("标题");
        ((EditText) a.findViewById(R.id.et_content)).setText("正文");
        a.findViewById(R.id.tv_tag_first).performClick();
        waitPopup(null);
        View pop = popup();
        ((TagListView) pop.findViewById(R.id.tagview2)).getChildAt(1).performClick();
        pop.findViewById(R.id.iv_finish).performClick();
        assertEquals("客厅", ((TextView) a.findViewById(R.id.tv_tag_first)).getText().toString());
        String uri = pickImage(a);

        a.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(() -> "发帖成功".equals(ShadowToast.getTextOfLatestToast()));
        String post = Backend.sent("/index/Card/sendCard.do", 0).get(0);
        assertTrue(post, post.contains("tag_ids=9") && post.contains("title=标题")
                && post.contains("content=正文") && post.contains("imgs=" + uri + "&"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());

        // a second submit sends its own upload only, not the first one's again
        a.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(() -> Backend.sent("/index/Card/sendCard.do", 0).size() == 2);
        String again = Backend.sent("/index/Card/sendCard.do", 0).get(1);
        assertTrue(again, again.contains("imgs=" + uri + "&"));
    }

    @Test
    public void aTopicTakesAtMostNineImagesAndThreeTags() throws Exception {
        Backend.answer("/index/CardNew/getTag.do", "{\"items\":[{\"tag_id\":\"1\",\"tag_name\":\"a\"},"
                + "{\"tag_id\":\"2\",\"tag_name\":\"b\"},{\"tag_id\":\"3\",\"tag_name\":\"c\"},"
                + "{\"tag_id\":\"4\",\"tag_name\":\"d\"}]}");
        PublishPostsActivity a = Robolectric.buildActivity(PublishPostsActivity.class).setup().get();
        a.findViewById(R.id.tv_tag_first).performClick();
        waitPopup(null);
        TagListView hot = (TagListView) popup().findViewById(R.id.tagview2);
        for (int i = 0; i < 4; i++) {
            hot.getChildAt(0).performClick();
        }
        assertEquals("已添加的标签（3/3）", ((TextView) popup().findViewById(R.id.tv_tag_first)).getText().toString());

        // nine images picked at once fill the grid and leave no add cell
        GridView grid = (GridView) a.findViewById(R.id.gridview_images);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent picker = Shadows.shadowOf(a).getNextStartedActivity();
        ArrayList<String> nine = new ArrayList<String>();
        for (int i = 0; i < 9; i++) {
            nine.add(File.createTempFile("img", ".jpg").getPath());
        }
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_more", nine));
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("image_in_memory",
                ((com.cylerio.zxsq.http.bean.hzone.post.ImageInfo) grid.getAdapter().getItem(8)).getImgType());
    }

    @Test
    public void diaryWithTagStageAndImageIsSent() throws Exception {
        Backend.answer("/common/tencentyun/generatesign.do", "{\"sign\":\"sig-2\"}");
        Backend.answer("/index/common/getTagList.do",
                "{\"diary_key\":[{\"tag_id\":\"31\",\"tag_name\":\"北欧\"}]}");
        Backend.answer("/index/Diary/getNodeList.do", "{\"items\":[{\"id\":\"5\",\"name\":\"水电\"}]}");
        Backend.answer("/index/Diary/addDiary.do", "null");
        final PublishDiaryActivity a = Robolectric.buildActivity(PublishDiaryActivity.class).setup().get();
        Backend.waitFor(() -> "sig-2".equals(PreferenceConfig.getUploadSign("upload_sign")));

        ((EditText) a.findViewById(R.id.et_content)).setText("第一天");
        a.findViewById(R.id.tv_diary_tag).performClick();
        waitPopup(null);
        View tags = popup();
        ((TagListView) tags.findViewById(R.id.tlv_all_tags)).getChildAt(0).performClick();
        tags.findViewById(R.id.iv_finish).performClick();
        a.findViewById(R.id.tv_stage).performClick();
        waitPopup(tags);
        ((TagListView) popup().findViewById(R.id.tlv_all_tags)).getChildAt(0).performClick();
        assertEquals("水电", ((TextView) a.findViewById(R.id.tv_stage)).getText().toString());
        String uri = pickImage(a);

        View submit = Backend.find(a.findViewById(R.id.common_action_bar), a.getString(R.string.diary_submit));
        submit.performClick();
        Backend.waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        String post = Backend.sent("/index/Diary/addDiary.do", 0).get(0);
        assertTrue(post, post.contains("content=第一天") && post.contains("tag=31")
                && post.contains("zx_node=5") && post.contains("imgs=" + uri + "&"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());

        // a second submit sends its own upload only
        submit.performClick();
        Backend.waitFor(() -> Backend.sent("/index/Diary/addDiary.do", 0).size() == 2);
        String again = Backend.sent("/index/Diary/addDiary.do", 0).get(1);
        assertTrue(again, again.contains("imgs=" + uri + "&"));
    }

    @Test
    public void diaryProfileIsPrefilledAndSubmitted() {
        User user = new User();
        user.setUser_id("77");
        user.setIs_diary("1");
        ZxsqApplication.getInstance().setUser(user);
        Backend.answer("/index/diary/loveHomeInfo.do", "{\"room_style\":\"现代\",\"room_style_id\":\"1\","
                + "\"room_type\":\"三居\",\"room_type_id\":\"2\",\"room_area\":\"90\",\"zx_budget\":\"10\","
                + "\"decorate_type\":\"半包\",\"decorate_type_id\":\"3\",\"area_name\":\"成都\",\"area_id\":\"8\","
                + "\"housing_name\":\"花园\"}");
        Backend.answer("/index/diary/loveHome.do", "null");
        final EditDiaryArchiveActivity a = Robolectric.buildActivity(EditDiaryArchiveActivity.class).setup().get();
        Backend.waitFor(() -> "花园".equals(((EditText) a.findViewById(R.id.et_community_name)).getText().toString()));
        ((EditText) a.findViewById(R.id.et_area)).setText("120");
        // the style is picked from the server's tags in the tag popup
        Backend.answer("/index/common/getTagList.do", "{\"room_style\":[{\"tag_id\":\"11\",\"tag_name\":\"北欧\"}]}");
        a.findViewById(R.id.ll_decoration_style).performClick();
        waitPopup(null);
        ((GridView) popup().findViewById(R.id.gv_tags)).performItemClick(null, 0, 0);
        assertEquals("北欧", ((TextView) a.findViewById(R.id.tv_decoration_style)).getText().toString());
        assertTrue(Backend.sent("/index/common/getTagList.do", 0).toString().contains("room_style"));
        // the city comes from the district wheel, over the application's district list
        com.cylerio.zxsq.http.bean.area.AreaItem city = new com.cylerio.zxsq.http.bean.area.AreaItem();
        city.setArea_id("12");
        city.setArea_name("绵阳");
        city.setThree(new ArrayList<com.cylerio.zxsq.http.bean.area.Area>());
        com.cylerio.zxsq.http.bean.area.DistrictArea province = new com.cylerio.zxsq.http.bean.area.DistrictArea();
        province.setArea_name("四川");
        province.setSecond(new ArrayList<com.cylerio.zxsq.http.bean.area.AreaItem>(java.util.Collections.singletonList(city)));
        ZxsqApplication.getInstance().getmDistrictAreaList().add(province);
        a.findViewById(R.id.tv_city).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        assertEquals("绵阳", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        a.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(a::isFinishing);
        String post = Backend.sent("/index/diary/loveHome.do", 0).get(0);
        assertTrue(post, post.contains("style=11") && post.contains("type=2") && post.contains("area=120")
                && post.contains("cost=10") && post.contains("housing=花园") && post.contains("decorateType=3")
                && post.endsWith("area_id=12"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        assertEquals("0", ZxsqApplication.getInstance().getUser_2().getIs_diary());
    }

    @Test
    public void backAsksAndASavedDraftComesBackOnTheNextOpen() {
        Backend.answer("/common/tencentyun/generatesign.do", "{\"sign\":\"sig-3\"}");
        PublishPostsActivity a = Robolectric.buildActivity(PublishPostsActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_title)).setText("草稿标题");
        // cancel stays on the editor, save keeps the draft for the next open
        answerBack(a, "selected_cancel");
        assertFalse(a.isFinishing());
        answerBack(a, "selected_save");
        assertTrue(a.isFinishing());
        PublishPostsActivity again = Robolectric.buildActivity(PublishPostsActivity.class).setup().get();
        assertEquals("草稿标题", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        // not saving drops it
        answerBack(again, "selected_not_save");
        assertTrue(again.isFinishing());
        PublishPostsActivity third = Robolectric.buildActivity(PublishPostsActivity.class).setup().get();
        assertEquals("", ((EditText) third.findViewById(R.id.et_title)).getText().toString());

        // the diary keeps its draft in its own file
        PublishDiaryActivity diary = Robolectric.buildActivity(PublishDiaryActivity.class).setup().get();
        ((EditText) diary.findViewById(R.id.et_content)).setText("日记草稿");
        answerBack(diary, "selected_save");
        assertTrue(diary.isFinishing());
        PublishDiaryActivity diaryAgain = Robolectric.buildActivity(PublishDiaryActivity.class).setup().get();
        assertEquals("日记草稿", ((EditText) diaryAgain.findViewById(R.id.et_content)).getText().toString());
    }

    /** Presses back, which asks PostsSelectActivity, and answers it with choice. */
    private static void answerBack(Activity a, String choice) {
        a.onBackPressed();
        Intent ask = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("PostsSelectActivity", ask.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Shadows.shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("selected", choice));
    }
}
