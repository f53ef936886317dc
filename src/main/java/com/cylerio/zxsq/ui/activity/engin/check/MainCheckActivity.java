package com.cylerio.zxsq.ui.activity.engin.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.MainCheck;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.engin.check.MainCheckAdapter;
import com.cylerio.zxsq.ui.presenter.engin.check.impl.MainCheckPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.IMainCheckView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.List;

/**
 * 验收 (extras "order_id", "type"): the order's check stages (MainCheckAdapter); a stage whose
 * detail can be looked at opens StageCheckActivity for its node.
 */
public class MainCheckActivity extends CopyOfBaseActivity implements IMainCheckView {

    private String mOrderId;
    private String mType;
    private DataLoadingLayout mDataLoadingLayout;
    private MainCheckAdapter mAdapter;
    private MainCheckPresenter mPresenter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_main_check;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
            mType = intent.getExtras().getString("type");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("验收");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        ListView listView = (ListView) findViewById(R.id.lv);
        mAdapter = new MainCheckAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainCheck mainCheck = mAdapter.getItem(position);
                if (mainCheck != null && mAdapter.isCanLookDetail(mainCheck.getStatus())) {
                    Bundle bd = new Bundle();
                    bd.putString("order_id", mOrderId);
                    bd.putString("node_id", mainCheck.getNode_id());
                    ActivityUtil.next(MainCheckActivity.this, StageCheckActivity.class, bd, -1);
                }
            }
        });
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
        mPresenter = new MainCheckPresenter(ClassName, netBaseView, this);
        mPresenter.getCheckInfo(true, mOrderId, mType);
    }

    @Override
    public void showMainCheckInfoEmpty(boolean isRefresh) {
    }

    @Override
    public void showMainCheckInfoFailure(boolean isRefresh, String errorMsg) {
    }

    @Override
    public void showMainCheckInfoSuccess(boolean isRefresh, List<MainCheck> checkInfos) {
        mAdapter.setList(checkInfos);
    }
}
