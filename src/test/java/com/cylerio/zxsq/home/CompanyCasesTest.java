package com.cylerio.zxsq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.company.CompanyAlbumActivity;
import com.cylerio.zxsq.ui.activity.company.CompanyTodayRecommendMoreActivity;
import com.cylerio.zxsq.widget.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Arrays;

/** More design cases and a company's album. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCasesTest {

    private static final String CASES = "/company/Index/getCaseList.do";
    private static final String ALBUM = "/company/Index/getAlbum.do";

    private static Object field(Object owner, String name) throws Exception {
        Field field = XListView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String caseList(int page, int pages, String id) {
        return "{\"list\":[{\"id\":\"" + id + "\",\"title\":\"案例" + id + "\",\"target_url\":\"http://x/" + id + "\",\"shop_id\":\"3\"}],"
                + "\"page\":{\"currPage\":" + page + ",\"pageCount\":" + pages + "},\"order_time\":\"99" + page + "\"}";
    }

    @Test
    public void casesArePagedByTheCursorAndOpenImmersed() throws Exception {
        Backend.answer(CASES, caseList(1, 2, "1"));
        Backend.answer(CASES + "@page=2", caseList(2, 2, "2"));
        final CompanyTodayRecommendMoreActivity activity = Robolectric.buildActivity(CompanyTodayRecommendMoreActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.mXlistview);
        Backend.waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue((Boolean) field(list, "mPullLoadEnable"));

        list.performItemClick(null, 1, 1);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".WebArticleDetailActivity"));
        assertTrue(next.getBooleanExtra("immerse_mode", false));
        ArticleDetail article = next.getParcelableExtra("param_article");
        assertEquals("http://x/1", article.getUrl());
        assertEquals(8, article.getType());

        activity.onLoadMore();
        Backend.waitFor(() -> list.getAdapter().getCount() == 4);
        assertTrue(Backend.sentWith(CASES, "page=2", "order_time=991"));
        assertFalse((Boolean) field(list, "mPullLoadEnable"));
    }

    /** A refresh that finds more pages turns load-more on again. */
    @Test
    public void refreshThatFindsMorePagesSwitchesLoadMoreBackOn() throws Exception {
        Backend.answer(CASES, caseList(1, 1, "1"));
        final CompanyTodayRecommendMoreActivity activity = Robolectric.buildActivity(CompanyTodayRecommendMoreActivity.class).setup().get();
        final XListView list = (XListView) activity.findViewById(R.id.mXlistview);
        Backend.waitFor(() -> !(Boolean) field(list, "mPullLoadEnable"));
        Backend.answer(CASES, caseList(1, 3, "5"));
        activity.onRefresh();
        Backend.waitFor(() -> (Boolean) field(list, "mPullLoadEnable"));
        assertTrue((Boolean) field(list, "mAutoLoadMoreEnable"));
    }

    /** A company's album: the viewer gets "image_urls" and "position". */
    @Test
    public void albumShowsTwoImagesARowPagesAndOpensTheViewer() throws Exception {
        Backend.answer(ALBUM, "{\"list\":[{\"name\":\"客厅\",\"url\":\"http://x/a.jpg\"},{\"name\":\"卧室\",\"url\":\"http://x/b.jpg\"},"
                + "{\"name\":\"厨房\",\"url\":\"http://x/c.jpg\"}],\"page\":{\"currPage\":\"1\",\"pageCount\":\"2\"}}");
        Backend.answer(ALBUM + "@page=2", "{\"list\":[{\"name\":\"书房\",\"url\":\"http://x/d.jpg\"}],\"page\":{\"currPage\":\"2\",\"pageCount\":\"2\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyAlbumActivity.class);
        intent.putExtra("company_id", 3);
        intent.putExtra("album_type", 1);
        CompanyAlbumActivity activity = Robolectric.buildActivity(CompanyAlbumActivity.class, intent).setup().get();
        final XListView list = (XListView) activity.findViewById(R.id.fragment_xlistview);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertTrue(Backend.sentWith(ALBUM, "company_id=3", "type=1", "page=1"));
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("厨房", ((TextView) row.findViewById(R.id.title1)).getText().toString());
        assertEquals(View.INVISIBLE, ((View) row.findViewById(R.id.img2).getParent()).getVisibility());
        row.findViewById(R.id.img1).performClick();
        Backend.waitFor(() -> true);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".ImageSimpleBrowseActivity"));
        assertEquals(Arrays.asList("http://x/a.jpg", "http://x/b.jpg", "http://x/c.jpg"), next.getStringArrayListExtra("image_urls"));
        assertEquals(2, next.getIntExtra("position", -1));

        ((XListView.IXListViewListener) field(list, "mListener")).onLoadMore();
        Backend.waitFor(() -> Backend.sentWith(ALBUM, "page=2"));
        Backend.waitFor(() -> ((View) list.getAdapter().getView(2, null, list).findViewById(R.id.img2).getParent()).getVisibility() == View.VISIBLE);
        assertFalse((Boolean) field(list, "mPullLoadEnable"));
    }
}
