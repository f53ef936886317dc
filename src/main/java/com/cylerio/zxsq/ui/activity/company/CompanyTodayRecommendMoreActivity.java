/*
 * Shows a paged list of company cases with pull-to-refresh and load-more. A presenter fetches
 * pages and reports back through onDataLoaded or onLoadError. initData asks for page 1 with an
 * empty orderTime. Each successful response stores its page info and order_time, and later
 * load-more requests send them back. Page 1 replaces the adapter items and later pages are
 * appended. Tapping a case whose target URL contains "http:" or "https:" opens it in the web
 * article screen.
 */
package com.cylerio.zxsq.ui.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylerio.api.bean.base.ListBean;
import com.cylerio.api.bean.base.Page;
import com.cylerio.api.bean.company.CompanyCase;
import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import unnamed.CompanyCaseAdapter;
import unnamed.CompanyCasePresenter;
import unnamed.CompanyCasePresenterImpl;
import unnamed.CompanyCaseView;

public class CompanyTodayRecommendMoreActivity extends CopyOfBaseFragmentActivity implements
        XListView.XListViewListener, CompanyCaseView {
    private CommonActionBar actionBar;
    private DataLoadingLayout loadingLayout;
    private XListView listView;
    private CompanyCasePresenter presenter;
    private CompanyCaseAdapter adapter;
    /**
     * Page info from the last successful response; null until one arrives. It sets the next page
     * number, decides whether load-more stays on, and decides whether onLoadError attaches a
     * reload handler.
     */
    private Page page;
    /**
     * Ordering value echoed back to the server. Each response replaces it with its order_time, and
     * a refresh resets it to empty.
     */
    private String orderTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_today_recommend_more;
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        actionBar = (CommonActionBar) findViewById(R.id.id_title_bar);
        actionBar.setActionBarTitle("更多设计案例");

        actionBar.setLeftButton(R.drawable.common_back, new MyOnClickListener(pageName, "goBack") {
            @Override
            public void myOnClick(View v) {
                CompanyTodayRecommendMoreActivity.this.finish();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        loadingLayout = (DataLoadingLayout) findViewById(R.id.loadingLayout);
        listView = (XListView) findViewById(R.id.mXlistview);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Auto-refresh is off because initData issues the first request directly.
        listView.setAutoRefreshEnable(false);
        listView.setAutoLoadMoreEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                CompanyCase companyCase = (CompanyCase) parent.getAdapter().getItem(position);
                if (companyCase != null) {
                    String targetUrl = companyCase.getTarget_url();
                    if (!TextUtils.isEmpty(targetUrl)) {
                        // A non-empty URL without "http:" or "https:" anywhere in it is ignored,
                        // and the tap does nothing.
                        if (targetUrl.contains("http:") || targetUrl.contains("https:")) {
                            // A case id that cannot be converted falls back to 0.
                            ArticleDetail articleDetail = new ArticleDetail(SecurityConverUtil.convertToInt(companyCase.getId(), 0), companyCase.getTarget_url(), "", 8, 0, 0, true);
                            articleDetail.setShop_id(companyCase.getShop_id());
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("param_article", articleDetail);
                            bundle.putBoolean("immerse_mode", true);
                            ActivityUtil.next(CompanyTodayRecommendMoreActivity.this,
                                    WebArticleDetailActivity.class, bundle, -1);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        presenter = new CompanyCasePresenterImpl(this);
        adapter = new CompanyCaseAdapter(this);
        listView.setAdapter(adapter);

        // Stays on screen until onDataLoaded or onLoadError replaces it.
        loadingLayout.showDataLoading();

        presenter.loadCaseList(1, orderTime);
    }

    @Override
    public void onRefresh() {
        // Clearing the ordering value makes the refresh restart from the first page rather than
        // continue from the last response.
        orderTime = "";
        presenter.loadCaseList(1, orderTime);
    }

    @Override
    public void onLoadMore() {
        // With no successful response yet, page 1 is requested; otherwise Page supplies the next
        // page number.
        presenter.loadCaseList(page == null ? 1 : page.getNextPage(), orderTime);
    }

    @Override
    public void onDataLoaded(ListBean<CompanyCase> dataBean) {
        loadingLayout.showDataLoadSuccess();

        if (dataBean != null && dataBean.page != null) {
            page = dataBean.page;
            orderTime = dataBean.order_time;
            // currPage separates a first page from an appended one: currPage 1 replaces the items
            // and ends the refresh; currPage 3 appends and ends load-more.
            if (dataBean.page.currPage == 1) {
                listView.stopRefresh();
                adapter.setItems(dataBean.list);
                // An empty first page swaps the success state for an empty-view message.
                if (dataBean.list.size() <= 0) {
                    loadingLayout.showDataEmptyView("暂无相关信息！");
                }
            } else {
                listView.stopLoadMore();
                adapter.addItems(dataBean.list);
            }

            // Load-more, manual and automatic, stays on while pages remain after this one.
            boolean hasMore = page.currPage < page.pageCount;
            // Example: currPage 3 with pageCount 3 gives false, so both manual and automatic
            // load-more are turned off.
            listView.setPullLoadEnable(hasMore);
            listView.setAutoLoadMoreEnable(hasMore);
        } else {
            // A null response or one without page info is handled as a server failure, after both
            // list indicators are stopped.
            listView.stopRefresh();
            listView.stopLoadMore();
            onLoadError("服务器异常，请稍候再试");
        }
    }

    @Override
    public void onLoadError(String msg) {
        listView.stopRefresh();
        listView.stopLoadMore();
        loadingLayout.showDataLoadFailed(msg);
        // The reload handler is only attached while no page has loaded, so the retry starts from
        // page 1.
        if (page == null) {
            loadingLayout.setOnReloadClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    loadingLayout.showDataLoading();
                    presenter.loadCaseList(page == null ? 1 : page.getNextPage(), orderTime);
                }
            });
        }
    }
}
