package com.cylerio.zxsq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.home.DecorateBibleActivity;
import com.cylerio.zxsq.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import unnamed.BibleAdapter;

/** The decoration bible. */
@RunWith(RobolectricTestRunner.class)
public class BibleTest {

    private static final String PAGE_1 = "{\"list\":[{\"id\":\"5\",\"title\":\"第一篇\",\"is_sc\":\"0\",\"s_num\":\"3\",\"item_type\":1},"
            + "{\"id\":\"6\",\"title\":\"第二篇\",\"is_sc\":\"1\",\"item_type\":1}],\"page\":{\"currPage\":1,\"pageCount\":2}}";

    private DecorateBibleActivity activity;
    private ListView list;

    @Before
    public void answers() {
        Backend.answer("/index/Bible/getSortList.do", "[{\"list\":[{\"id\":\"11\",\"name\":\"风格\"},{\"id\":\"12\",\"name\":\"预算\"}]},"
                + "{\"list\":[{\"id\":\"21\",\"name\":\"设计\"}]}]");
        Backend.answer("/index/Bible/getBibleList.do", PAGE_1);
        Backend.answer("/index/Bible/getBibleList.do@page=2", "{\"list\":[{\"id\":\"7\",\"title\":\"第三篇\",\"item_type\":1}],\"page\":{\"currPage\":2,\"pageCount\":2}}");
    }

    private BibleAdapter start(String bibleId, String bibleType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorateBibleActivity.class);
        intent.putExtra("param_bible_id", bibleId);
        intent.putExtra("param_bible_type", bibleType);
        activity = Robolectric.buildActivity(DecorateBibleActivity.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.lv_bible_list);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        return (BibleAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void tabTypeArticlesOpenTheDetailAndTheCollectedFlagComesBack() {
        BibleAdapter adapter = start("1", "12");
        assertTrue(Backend.sentWith("/index/Bible/getSortList.do", "type=decoration_collection"));
        assertTrue(Backend.sentWith("/index/Bible/getBibleList.do", "sort_id=12", "page=1"));
        assertEquals(3, adapter.getCount());
        View header = adapter.getView(0, null, list);
        ViewGroup types = (ViewGroup) header.findViewById(R.id.linear_list_view);
        assertEquals("预算", ((TextView) types.getChildAt(1)).getText().toString());

        View row = adapter.getView(1, null, list);
        assertEquals("第一篇", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".WebArticleDetailActivity"));
        ArticleDetail article = next.getParcelableExtra("param_article");
        assertEquals(5, article.getId());
        Intent back = new Intent().putExtra("param_article", new ArticleDetail(5, article.getUrl(), "", 3, 1, 1));
        Shadows.shadowOf(activity).receiveResult(next, Activity.RESULT_OK, back);
        assertEquals("1", adapter.getBean(1).getIs_sc());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheLast() throws Exception {
        final BibleAdapter adapter = start("1", null);
        assertTrue(Backend.sentWith("/index/Bible/getBibleList.do", "sort_id=11", "page=1"));
        XListView xlist = (XListView) list;
        assertTrue((Boolean) field(xlist, XListView.class, "mPullLoadEnable"));
        ((XListView.IXListViewListener) field(xlist, XListView.class, "mListener")).onLoadMore();
        Backend.waitFor(() -> adapter.getCount() == 4);
        assertTrue(Backend.sentWith("/index/Bible/getBibleList.do", "sort_id=11", "page=2"));
        assertEquals("第三篇", adapter.getBean(3).getTitle());
        assertFalse((Boolean) field(xlist, XListView.class, "mPullLoadEnable"));
    }

    /** BibleAdapter.setItems keeps the header row at index 0 when another type reloads the list. */
    @Test
    public void anotherTypeReloadsUnderTheSameHeader() {
        final BibleAdapter adapter = start("1", "12");
        Backend.answer("/index/Bible/getBibleList.do", "{\"list\":[{\"id\":\"9\",\"title\":\"风格篇\",\"item_type\":1}],\"page\":{\"currPage\":1,\"pageCount\":1}}");
        ViewGroup types = (ViewGroup) adapter.getView(0, null, list).findViewById(R.id.linear_list_view);
        types.getChildAt(0).performClick();
        Backend.waitFor(() -> adapter.getCount() == 2);
        assertTrue(Backend.sentWith("/index/Bible/getBibleList.do", "sort_id=11", "page=1"));
        assertEquals(0, adapter.getBean(0).getItem_type());
        assertEquals("风格篇", adapter.getBean(1).getTitle());
    }

    @Test
    public void theServedArticleShowsAsAnArticleRow() throws Exception {
        String served = new String(Files.readAllBytes(Paths.get("stubs/data/index/Bible/getBibleList.do.json")), "UTF-8");
        Backend.answer("/index/Bible/getBibleList.do", JSON.parseObject(served).getString("data"));
        start("1", null);
        ArrayList<View> shown = new ArrayList<View>();
        list.findViewsWithText(shown, "装修小贴士", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void searchCarriesTheTypeAndBookingOpensTheCompanies() throws Exception {
        start("1", "12");
        ArrayList<View> shown = new ArrayList<View>();
        activity.findViewById(R.id.id_title_bar).findViewsWithText(shown, "搜索", View.FIND_VIEWS_WITH_TEXT);
        shown.get(0).performClick();
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(search.getComponent().getClassName().endsWith(".SearchArticleActivity"));
        assertEquals("12", search.getStringExtra("sortid"));
        activity.findViewById(R.id.ib_discount_booking).performClick();
        Intent booking = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(booking.getComponent().getClassName().endsWith(".CompanyListActivity"));
    }
}
