/*
 * Shows a categorised article list. The presenter first loads the sort list, then articles for one
 * sub-sort id (sortId). updateSortSelection picks the top-level sort from the intent extra
 * "param_bible_id" (1-based, clamped to three entries) and the sub-sort from "param_bible_type",
 * falling back to the first sub-sort. It does nothing until sortList exists, so onSortListLoaded
 * runs it again. Each full result gets a synthetic header row holding the sub-sort chips; tapping
 * a chip reloads with its id, and tapping an article opens the web detail screen, whose result
 * updates that row's favourite state. A floating red-packet view and a booking button also live
 * here, and a red-packet EventBus event adjusts the list overlay's margin.
 */
package com.cylerio.zxsq.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylerio.api.bean.common.home.RedPackage;
import com.cylerio.api.bean.common.home.RedPacketBean;
import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.api.bean.hzfriend.BibleBean;
import com.cylerio.api.bean.hzfriend.BibleSortBean;
import com.cylerio.api.bean.hzfriend.BibleSortListBean;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.linearlistview.LinearListView;
import com.cylerio.common.widget.pullrefresh.RecyclerRefreshLayout;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.product.bean.EventBusItems;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.zxsq.ui.activity.base.BaseIdActivity;
import com.cylerio.zxsq.ui.activity.company.CompanyListActivity;
import com.cylerio.zxsq.ui.activity.search.SearchArticleActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;
import com.cylerio.zxsq.widget.CustomRefreshHeaderView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.FloatingRPView;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppConfig;
import unnamed.BibleAdapter;
import unnamed.BibleUrlBuilder;
import unnamed.BibleView;
import unnamed.BiblePresenter;
import unnamed.BiblePresenterImpl;
import unnamed.RedPacketHelper;
import unnamed.RedPacketManager;
import unnamed.ScrollTracker;

/**
 * 装修圣经界面。
 */
public class DecorateBibleActivity extends BaseIdActivity implements BibleView {
    private CommonActionBar actionBar;
    private XListView listView;
    private BibleAdapter adapter;
    private DataLoadingLayout loadingLayout;
    /**
     * Overlay for the article area under the header chips, separate from the page-wide
     * loadingLayout; updateListMargin positions it.
     */
    private DataLoadingLayout listLoadingLayout;
    private FloatingRPView floatingRedPacket;
    private ImageButton bookingButton;

    private BiblePresenter presenter;

    private String bibleId; //排序id
    private String bibleType;
    private String sortId = ""; //用来请求列表的分类id
    /**
     * Top-level sorts, each holding its sub-sort list; null until onSortListLoaded.
     */
    private List<BibleSortBean> sortList;
    /**
     * -1 means no top-level sort chosen yet, so the first updateSortSelection call with data
     * always differs from the clamped index of 0 to 2.
     */
    private int selectedSort = -1;
    private RecyclerRefreshLayout refreshLayout;

    /**
     * Set to -1 after onActivityResult uses it.
     */
    private int clickedPosition = 0; //维护手动点击的列表item的位置

    private int scrollThreshold = 0; //列表item超出这个值，显示backToTop按钮
    private Handler handler = new Handler();
    private boolean autoScroll = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_bible;
    }

    @Override
    public void initActionBar() {
        actionBar = (CommonActionBar) findView(R.id.id_title_bar);
        // The search screen receives the sub-sort id currently shown.
        actionBar.setRightButton("", new MyOnClickListener(pageName, "searchClick") {
            @Override
            public void myOnClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("sortid", sortId);
                ActivityUtil.next(DecorateBibleActivity.this, SearchArticleActivity.class, bundle, -1, R.anim.fade_in, R.anim.fade_out);
            }
        });

        actionBar.setLeftButton(R.drawable.back, new MyOnClickListener(pageName, "back") {
            @Override
            public void myOnClick(View v) {
                DecorateBibleActivity.this.finish();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        // Reads the same extras as onNewIntent, which covers an existing instance being reused.
        super.handleIntent(intent);
        if (intent != null) {
            bibleId = intent.getStringExtra("param_bible_id");
            bibleType = intent.getStringExtra("param_bible_type");
            updateSortSelection();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (intent != null) {
            bibleId = intent.getStringExtra("param_bible_id");
            bibleType = intent.getStringExtra("param_bible_type");
            updateSortSelection();
        }
    }

    private void updateSortSelection() {
        //排序id转换成类型index
        int position = Integer.parseInt((TextUtils.isEmpty(bibleId) ? "1" : bibleId)) - 1;
        // Clamps to 0..2: bibleId "5" gives 4 then 2, "0" gives -1 then 0, and a missing id gives
        // "1" then 0.
        position = position <= 2 ? (position < 0 ? 0 : position) : 2;
        // Skips the reload when the same top-level sort is chosen and the requested type is
        // already shown.
        if (selectedSort != position || !sortId.equals(bibleType)) {
            // Needs sortList with an entry at the index; otherwise nothing changes, and
            // selectedSort keeps its old value.
            if (sortList != null && sortList.size() > position) {
                selectedSort = position;
                List<BibleSortListBean> listBeanList = sortList.get(selectedSort).getList();
                // When the requested type is among this sort's sub-sorts, it becomes sortId and
                // its list is requested.
                if (!TextUtils.isEmpty(bibleType)) {
                    for (BibleSortListBean sortListBean : listBeanList) {
                        if (bibleType.equals(sortListBean.getId())) {
                            sortId = bibleType;
                            requestBibleList(true, sortId);
                            break;
                        }
                    }
                }

                // Runs when the type was missing or not found. The first sub-sort is chosen, e.g.
                // type "x" with no match loads the first id. A type that matched above already
                // equals sortId, so no second request is made.
                if (!sortId.equals(bibleType)) {
                    if (listBeanList.size() > 0) {
                        sortId = listBeanList.get(0).getId();
                        requestBibleList(true, sortId);
                    }
                }
            }
        }
    }

    @Override
    public void initViews() {
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        listView = (XListView) findView(R.id.lv_bible_list);
        listView.setListOptions(false, false, false, false);

        loadingLayout = (DataLoadingLayout) findView(R.id.loadingLayout);
        listLoadingLayout = (DataLoadingLayout) findView(R.id.data_loading_listview_layout);
        refreshLayout = (RecyclerRefreshLayout) findViewById(R.id.mysuperswiperefreshlayout);
        CustomRefreshHeaderView headerView = new CustomRefreshHeaderView(this);
        refreshLayout.setRefreshView(headerView, headerView.getCLayoutParams());
        refreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh before the sort list has arrived retries the sort list instead of the
                // articles.
                if (sortList == null) {
                    presenter.loadSortList(true, "decoration_collection");
                } else {
                    // The user id is empty when there is no user or the user has no id; the same
                    // expression recurs wherever a list is requested.
                    String userId = ZxsqApplication.getInstance().getUser_2() == null ? "" : (TextUtils.isEmpty(ZxsqApplication.getInstance().getUser_2().getUser_id()) ? "" : ZxsqApplication.getInstance().getUser_2().getUser_id());
                    presenter.reloadBibleList(true, sortId, "10", userId);
                }
            }
        });

        updateListMargin();
        initBackToTop();

        floatingRedPacket = (FloatingRPView) findView(R.id.frpv_round);
        floatingRedPacket.setPV_NAME(pageName);

        bookingButton = (ImageButton) findView(R.id.ib_discount_booking);
        bookingButton.setOnClickListener(new MyOnClickListener(pageName, "discount_booking") {
            @Override
            public void myOnClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_source_name", "liuzhe_small_ad");
                ActivityUtil.next(DecorateBibleActivity.this, CompanyListActivity.class, bundle, -1);
            }
        });
    }

    private void initBackToTop() {
        final View backToTopView = this.findViewById(R.id.iv_backtotop);
        backToTopView.setVisibility(View.GONE);
        backToTopView.setOnClickListener(new MyOnClickListener(pageName, "backtotop") {
            @Override
            public void myOnClick(View v) {
                listView.setSelection(0);
            }
        });

        // The image loader pauses during scroll and fling, and the inner listener still receives
        // the onScroll calls.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The threshold is fixed on the first scroll callback. For example, 6 visible rows
                // give 7, so the button shows once the first visible index reaches 8.
                if (scrollThreshold == 0) {
                    scrollThreshold = visibleItemCount + 1;
                }
                backToTopView.setVisibility(firstVisibleItem > scrollThreshold ? View.VISIBLE : View.GONE);

                //埋点统计
                ScrollTracker.trackScroll(autoScroll, pageName, DecorateBibleActivity.this, firstVisibleItem, visibleItemCount);
            }
        }));
    }

    @Subscribe
    public void onEventRefreshRedPacket(EventBusItems.RefreshRedPacketEvent event) {
        if (adapter != null) {
            adapter.setRedPacketShown(RedPacketHelper.hasRedPacket());
            adapter.notifyDataSetChanged();
        }
        updateListMargin();
    }

    /*
    * 更新列表加载布局的margin
    * */
    private void updateListMargin() {
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        float fScreenDensity = this.getResources().getDisplayMetrics().density;
        // Example for a 1080 px wide screen: 1080 * 0.25 = 270, and 270 * 140 / 180 = 210 in
        // integer math.
        int shadowHeight = (int) (screenWidth * 0.25) * 140 / 180;
        // With a red packet, 1080 * 0.186 = 200.88, plus 15 dp (45 px at density 3), plus 210
        // gives 455 after truncation.
        if (RedPacketHelper.hasRedPacket()) {
            double headerHeight = screenWidth * 0.186;
            float secondsHeight = 15.0F * this.getResources().getDisplayMetrics().density;
            shadowHeight = (int) (headerHeight + secondsHeight + shadowHeight);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A further 20 dp is added: at density 3 this gives 270 without a red packet and 515 with
        // one.
        layoutParams.topMargin = (int) (shadowHeight + (fScreenDensity * 20));
        listLoadingLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        presenter = new BiblePresenterImpl(loadingLayout, this);
        loadingLayout.showDataLoading();
        // The sort list must arrive first; onSortListLoaded then picks the sub-sort and requests
        // the articles.
        presenter.loadSortList(true, "decoration_collection");

        // Needs bookingButton and floatingRedPacket, which initViews looks up.
        updateRedPacketView();
    }

    @Override
    public void initListListener() {
        // Pull-to-refresh goes through refreshLayout, so only load-more is handled here, asking
        // for the next batch of the current sortId without refreshing.
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                String userId = ZxsqApplication.getInstance().getUser_2() == null ? "" : (TextUtils.isEmpty(ZxsqApplication.getInstance().getUser_2().getUser_id()) ? "" : ZxsqApplication.getInstance().getUser_2().getUser_id());
                presenter.loadBibleList(false, sortId, "10", userId);
            }
        });
    }

    @Override
    public void onSortListLoaded(List<BibleSortBean> list) {
        this.sortList = (list);
        // Applies the selection from the intent extras now that the sorts are known.
        updateSortSelection();
    }

    @Override
    public void onSortLoadError(String errorMsg) {
        // A sort failure only stops the indicators; the overlays are left as they are.
        refreshLayout.setRefreshing(false);
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    @Override
    public void onBibleListLoaded(List<BibleBean> list) {
        listLoadingLayout.showDataLoadSuccess();
        refreshLayout.setRefreshing(false);
        listView.stopLoadMore();
        listView.stopRefresh();
        // Re-enabled on every full list, since onNoMoreData may have turned it off.
        listView.setPullLoadEnable(true);
        setupAdapter(list);
    }


    private void setupAdapter(List<BibleBean> list) {
        // Without sortList no header can be built, so the adapter is not replaced and the received
        // list is dropped.
        if (sortList != null) {
            // Synthetic header row of item type 0 carrying the current sort's chips and the
            // selected id. Inserting it at index 0 of the received list puts the articles at
            // adapter positions 1 and up.
            BibleBean bean = new BibleBean();
            bean.setItem_type(0);
            bean.setSortList(sortList.get(selectedSort).getList(), sortId);

            list.add(0, bean);
            // Marks the chip at the index the header reports; a negative index selects the first
            // chip.
            markSelected(bean.getHeadPosition(), sortList.get(selectedSort).getList());
            // A new adapter is built each time, so its item and chip listeners are attached again
            // right after.
            adapter = new BibleAdapter(list, this);
            listView.setAdapter(adapter);
            setItemClickListeners();

            //处理头部选中项滚动的部分
            handler.postDelayed(headerScrollTask, 0);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops a pending header scroll so it cannot touch the views after destroy.
        handler.removeCallbacks(headerScrollTask);
        super.onDestroy();
    }

    private void setItemClickListeners() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Only views tagged with an article bean react; other rows, such as the header,
                // are ignored.
                if (view.getTag() != null && view.getTag() instanceof BibleBean) {
                    clickedPosition = position;
                    BibleBean bean = (BibleBean) view.getTag();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", (TextUtils.isEmpty(bean.getId()) ? "" : bean.getId()));
                    // The reported index is the adapter position, which counts the header row at
                    // 0.
                    params.put("index", String.valueOf(position));
                    Cv2Util.getCvUtil().cvPush(pageName, "listClick", params);

                    openBibleDetail(DecorateBibleActivity.this, bean, false, false);
                }
            }
        });

        adapter.setOnSortItemClickListener(new LinearListView.ItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (view.getTag() != null && view.getTag() instanceof BibleSortListBean) {
                    handler.removeCallbacks(headerScrollTask); //停止正在自动滚动
                    BibleSortListBean tbean = (BibleSortListBean) view.getTag();
                    if (tbean != null) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("id", (TextUtils.isEmpty(tbean.getId()) ? "" : tbean.getId()));
                        params.put("index", String.valueOf(position));
                        Cv2Util.getCvUtil().cvPush(pageName, "typeTwoClick", params);

                        // selectedSort stays the same because the chips all belong to the current
                        // top-level sort; only sortId changes.
                        listLoadingLayout.showDataLoading();

                        sortId = tbean.getId();
                        String userId = ZxsqApplication.getInstance().getUser_2() == null ? "" : (TextUtils.isEmpty(ZxsqApplication.getInstance().getUser_2().getUser_id()) ? "" : ZxsqApplication.getInstance().getUser_2().getUser_id());
                        presenter.reloadBibleList(true, sortId, "10", userId);
                    }
                }
            }
        });
    }

    private void requestBibleList(boolean refresh, String sortId) {
        listLoadingLayout.showDataLoading();
        String userId = ZxsqApplication.getInstance().getUser_2() == null ? "" : (TextUtils.isEmpty(ZxsqApplication.getInstance().getUser_2().getUser_id()) ? "" : ZxsqApplication.getInstance().getUser_2().getUser_id());
        presenter.loadBibleList(refresh, sortId, "10", userId);
    }

    @Override
    public void onMoreBibleLoaded(List<BibleBean> list) {
        // A successful load-more turns load-more back on.
        listView.setPullLoadEnable(true);
        listView.stopLoadMore();
        adapter.addItems(list);
    }


    @Override
    public void onRefreshBibleLoaded(List<BibleBean> list) {
        listView.setPullLoadEnable(true);
        refreshLayout.setRefreshing(false);
        listView.stopLoadMore();
        listView.stopRefresh();
        listLoadingLayout.showDataLoadSuccess();
        // Only applied once an adapter exists; before that the refreshed list is ignored.
        if (adapter != null) {
            adapter.setItems(list);
        }
    }


    @Override
    public void onBibleListError(String errorMsg) {
        refreshLayout.setRefreshing(false);
        listView.stopLoadMore();
        listView.stopRefresh();
        if (adapter != null) {
            // The old rows are cleared, then a list holding only the header is built, so the chips
            // stay usable while the error is shown.
            adapter.clear();
        }

        setupAdapter(new ArrayList<BibleBean>());//避免显示之前的数据
        listLoadingLayout.showDataEmptyView(errorMsg);
    }

    @Override
    public void onNoMoreData(String msg) {
        // Load-more stays off until a full list or a successful load-more turns it on again.
        listView.setPullLoadEnable(false);
        listView.stopLoadMore();
    }

    @Override
    public void onMoreBibleError(String errorMsg) {
        refreshLayout.setRefreshing(false);
        listView.stopLoadMore();
        listView.stopRefresh();
        listLoadingLayout.showDataEmptyView(errorMsg);
    }

    /**
     * Clears every chip's selection before selecting one, so at most one chip is marked; a
     * negative position selects the first.
     */
    private void markSelected(int postion, List<BibleSortListBean> list) {
        if (list != null) {
            int selectPos = postion;
            selectPos = selectPos < 0 ? 0 : selectPos;
            for (int i = 0; i < list.size(); i++) {
                BibleSortListBean tbean = list.get(i);
                if (tbean.isSelect()) {
                    tbean.setSelect(false);
                }
            }
            list.get(selectPos).setSelect(true);
        }
    }

    public void openBibleDetail(Activity context, BibleBean bean, boolean isDetail, boolean loadComment) {
        // An empty URL means nothing opens.
        String url = BibleUrlBuilder.buildUrl(bean.getId(), isDetail, loadComment);
        if (!TextUtils.isEmpty(url)) {
            ArticleDetail articleDetail = new ArticleDetail(
                    Integer.parseInt((TextUtils.isEmpty(bean.getId()) ? "0" : bean.getId())), url,
                    bean.getTitle(), 3,
                    Integer.parseInt((TextUtils.isEmpty("") ? "1" : "")),
                    Integer.parseInt((TextUtils.isEmpty(bean.getIs_sc()) ? "0" : bean.getIs_sc())));
            // The comment count falls back to 0 when it cannot be converted.
            articleDetail.setCommented(SecurityConverUtil.convertToInt(bean.getS_num(), 0));
            Bundle bundle = new Bundle();
            bundle.putParcelable("param_article", articleDetail);
            bundle.putBoolean("back_close", true);
            // Request code 1001 is matched in onActivityResult to copy the favourite state back.
            ActivityUtil.next(context, WebArticleDetailActivity.class, bundle, 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1001) {
                ArticleDetail articleDetail = data.getParcelableExtra("param_article");
                if (articleDetail != null && adapter != null) {
                    // Only applies when a click is pending and that position is still within the
                    // adapter.
                    if (clickedPosition != -1 && clickedPosition < adapter.getCount()) {
                        adapter.getBean(clickedPosition).setIs_sc(String.valueOf(articleDetail.getCollected()));
                        // The existing row view is reused and bound again so the new favourite
                        // state shows at once. Example: clickedPosition 5 with first visible
                        // position 3 picks child 3.
                        View view = listView.getChildAt(clickedPosition - listView.getFirstVisiblePosition() + 1);
                        adapter.getView(clickedPosition, view, listView);
                        // Prevents a later result that had no new click from updating a row.
                        clickedPosition = -1;
                    }
                }
            } else if (requestCode == 10009) {
                // Request code 10009 is handed to the floating red-packet view.
                floatingRedPacket.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void updateRedPacketView() {
        // The booking button is hidden when AppConfig says so; otherwise the helper sets it up and
        // shows it.
        if (AppConfig.shouldHideBookingButton()) {
            bookingButton.setVisibility(View.GONE);
        } else {
            RedPacketHelper.setupBookingButton(bookingButton);
            bookingButton.setVisibility(View.VISIBLE);
        }

        RedPackage redPackage = RedPacketManager.getInstance().getRedPackage();
        if (floatingRedPacket != null) {
            floatingRedPacket.bindRedPackage(redPackage, this, null);
        }

        // Both the failure callback and the error callback mark the floating view failed and hide
        // it.
        RedPacketHelper.with(DecorateBibleActivity.this).setCallback(new RedPacketHelper.RedPacketCallback() {
            @Override
            public void onRedPacketFailed(RedPacketBean redPacketBean) {
                if (floatingRedPacket != null) {
                    floatingRedPacket.setRedPacketFailed(redPacketBean);
                    floatingRedPacket.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRedPacketError(RedPacketBean errorBean) {
                if (floatingRedPacket != null) {
                    floatingRedPacket.setRedPacketFailed(errorBean);
                    floatingRedPacket.setVisibility(View.GONE);
                }
            }
        }).start();
        if (floatingRedPacket != null) {
            // The floating view is left hidden after the request starts; nothing here sets it
            // visible.
            floatingRedPacket.setVisibility(View.GONE);
        }
    }

    //处理头部选中项滚动的部分
    Runnable headerScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                BibleBean headerBean = adapter.getBean(0);
                int position = headerBean.getHeadPosition();
                // Only needed when a chip after the first is selected and the list has laid out
                // more than one child.
                if (position > 0 && listView.getChildCount() > 1) {
                    // The child at getHeaderViewsCount() is the adapter's first row, the chip
                    // header; binding it again returns its view.
                    View headerView = adapter.getView(0, listView.getChildAt(listView.getHeaderViewsCount()), listView);

                    // This local shadows the listView field, so below it refers to the chip list.
                    LinearListView listView = (LinearListView) headerView.findViewById(R.id.linear_list_view);
                    HorizontalScrollView scrollView = (HorizontalScrollView) headerView.findViewById(R.id.sc_content);

                    if (position > 0 && position < listView.getChildCount()) {
                        View subItemView = listView.getChildAt(position);
                        // The scroll waits for the next layout pass so the chip positions are
                        // measured first.
                        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                subItemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                adapter.scrollToItem(listView.getChildAt(headerBean.getHeadPosition()), scrollView);
                                // -1 marks the scroll as done so it is not repeated.
                                headerBean.setHeadPosition(-1);
                            }
                        });
                    }
                }

            }
        }
    };

}
