package com.cylerio.zxsq.ui.activity.foreman;

import android.content.Intent;
import android.view.View;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.ForemanLivingConstructionInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanLivingConstructionAdapter;
import com.cylerio.zxsq.ui.presenter.foreman.impl.ForemanLivingConstructionPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.foreman.ForemanLivingConstructionView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * Detail of one live site (extra "showcase_id"): its stages, each with its photos; a photo opens
 * the image browser.
 */
public class ForemanLivingConstructionActivity extends CopyOfBaseActivity implements ForemanLivingConstructionView {

    private String mShowcaseId;
    private CommonActionBar mActionBar;
    private DataLoadingLayout mDataLoadingLayout;
    private XListView mListView;
    private ForemanLivingConstructionAdapter mAdapter;
    private ForemanLivingConstructionPresenter mPresenter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_foreman_living_construction;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mShowcaseId = intent.getStringExtra("showcase_id");
    }

    @Override
    public void initialActionBar() {
        mActionBar = setUpBackActionBar("施工现场");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_load_layout);
        mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(ClassName, "reload") {
            @Override
            public void myOnClick(View v) {
                mPresenter.getLivingConstructionData(true, mShowcaseId);
            }
        });
        mListView = (XListView) findViewById(R.id.xlist);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mAdapter = new ForemanLivingConstructionAdapter(ClassName, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return mAdapter.getCount() == 0;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mPresenter = new ForemanLivingConstructionPresenter(ClassName, netBaseView, this);
        mPresenter.getLivingConstructionData(true, mShowcaseId);
    }

    @Override
    public void showForemanLivingConstruction(ForemanLivingConstructionInfo foremanLiveConstruction) {
        if (!TextUtils.isEmpty(foremanLiveConstruction.getHousing_name())) {
            mActionBar.setActionBarTitle(foremanLiveConstruction.getHousing_name());
        }
        mAdapter.setList(foremanLiveConstruction.getImg_info());
    }
}
