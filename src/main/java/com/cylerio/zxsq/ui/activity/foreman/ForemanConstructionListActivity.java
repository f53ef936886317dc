/*
 * Lists all construction sites of one foreman in a pull-to-refresh list and opens the solution
 * detail of a tapped site. getIntentExtra stores the foreman id and a NearbySearchHouse that is
 * forwarded unchanged to that detail screen. initialView must run before initialPresenter, because
 * the NetBaseView and the first refresh use the loading layout, list and adapter created there.
 * Requests go through ForemanConstructionListPresenter. Rows arrive in showConstructionSiteList,
 * and showDataLoadFinish ends the list's refresh or load-more state.
 */
package com.cylerio.zxsq.ui.activity.foreman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.NewConstructs;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanAllConstructAdapter;
import com.cylerio.zxsq.ui.presenter.foreman.impl.ForemanConstructionListPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.foreman.ForemanConstructionListView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.List;

/**
 * 
 * 工长现场
 * 
 */

public class ForemanConstructionListActivity extends CopyOfBaseActivity implements ForemanConstructionListView {
    private CommonActionBar mCommonActionBar;
    private DataLoadingLayout mDataLoadingLayout;
    private XListView mXListView;

    private ForemanConstructionListView mConstructionSiteView;
    private ForemanConstructionListPresenter mConstructionSitePresenter;
    private ForemanAllConstructAdapter mAdapter;
    private String mForemanId;
    /**
     * Handed on unchanged in every bundle that opens a site's detail.
     */
    private NearbySearchHouse mNearbySearchHouse;
    /**
     * Set back to 1 on refresh and raised by one on each load-more.
     */
    private int mPageNum = 1;
    private NetBaseView netBaseView;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_foreman_construction_list;
    }

    @Override
    public void initialPresenter() {
        netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {
                // isRefresh selects which list state to end. It matches the flag the presenter was
                // called with: true from refresh and reload, false from load-more.
                if (isRefresh) {
                    mXListView.onRefreshComplete();
                } else {
                    mXListView.onLoadMoreComplete();
                }
            }

            @Override
            public boolean isCurrentEmptyData() {
                // Emptiness is judged by the rows the adapter currently holds, not by the last
                // response.
                return mAdapter.getCount()==0;
            }
        };
        mConstructionSitePresenter = new ForemanConstructionListPresenter(
                ClassName, this, netBaseView);
        // The first load: a refresh started from code (the list does not refresh by itself).
        mXListView.onRefresh();
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        if (intent != null) {
            // A missing foreman_id becomes an empty string rather than null.
            mForemanId = intent.getExtras().getString("foreman_id", "");
            mNearbySearchHouse = (NearbySearchHouse) getIntent().getExtras().getSerializable("nearby_house");
        }
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("全部施工现场");
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
                new MyOnClickListener(ClassName, "onback") {
                    @Override
                    public void myOnClick(View v) {
                        ForemanConstructionListActivity.this.finish();
                    }
                });
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_load_layout);
        // Reload asks for data again with isRefresh true, as a refresh does, but leaves mPageNum
        // unchanged.
        mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(
                ClassName, "reload") {
            @Override
            public void myOnClick(View v) {
                mConstructionSitePresenter.getConstructSiteData(true,
                        mForemanId);
            }
        });
        mXListView = (XListView) findViewById(R.id.xlist);
        mXListView.setOnItemClickListener(new MyOnItemClickListener(ClassName, "constructListClick") {
            @Override
            public void myOnItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each row is a NewConstructs. Its showcase id picks the case that
                // NewSolutionDetailActivity shows, with fixed flags Is_max "0" and IsOrderProcrss
                // false.
                NewConstructs solutionCase = (NewConstructs)adapterView.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("showcase_id",
                        solutionCase.getShowcase_id());
                bundle.putString("Is_max", "0");
                bundle.putBoolean("IsOrderProcrss", false);
                bundle.putSerializable("nearby_house",
                        mNearbySearchHouse);

                ActivityUtil.next(
                        ForemanConstructionListActivity.this,
                        NewSolutionDetailActivity.class,
                        bundle, false);
            }
        });
        // Pull-to-refresh and auto-refresh are on, while both pulling up and automatic load-more
        // are off, so these settings only start the refresh path.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(true);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 and calls the presenter with isRefresh true.
                mPageNum = 1;
                mConstructionSitePresenter.getConstructSiteData(true, mForemanId);
            }

            @Override
            public void onLoadMore() {
                ++mPageNum;
                mConstructionSitePresenter.getConstructSiteData(false, mForemanId);
            }
        });
        mAdapter = new ForemanAllConstructAdapter(this);
        mXListView.setAdapter(mAdapter);
    }

    @Override
    public void showConstructionSiteList(
            List<NewConstructs> list) {
        // Replaces the adapter's rows with the delivered list.
        mAdapter.setList(list);
    }
}
