/*
 * Sets up a pull-to-refresh list for frozen funds and a FreezePresenter that reports back through
 * IFreezeView. onCreateView inflates the layout, initView configures the XListView, and
 * initPresenter wraps the loading layout in a NetBaseView for the presenter. A fresh presenter is
 * built on each view creation, and no data request is issued from this fragment.
 */
package com.cylerio.zxsq.ui.fragment.wallet.funddetail;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IFreezePre;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl.FreezePresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IFreezeView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;

/**
 * @Description: 冻结
 */
public class FreezeFragment extends BaseFragment implements IFreezeView {

    private DataLoadingLayout mDataLoadingLayout;
    private XListView mXListView;

    private IFreezePre mFreezePresenter;

    /**
     * The Handler is bound to the looper of the thread that constructs the fragment. Its switch
     * has no cases, so every message it receives is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, null);
        // initView must come first, since the NetBaseView built in initPresenter takes
        // mDataLoadingLayout, which is null until initView assigns it.
        initView(view);
        initPresenter();
        return view;
    }

    private void initPresenter() {
        NetBaseView baseView = new NetBaseView(mDataLoadingLayout) {

            @Override
            public void showDataLoadFinish(boolean isLoadMore) {

            }

            @Override
            public boolean isCurrentEmptyData() {
                // Always reports empty data, independent of what the list shows.
                return true;
            }
        };
        // There is no null guard, so each onCreateView replaces the previous presenter.
        mFreezePresenter = new FreezePresenter(ClassName, baseView, this);
    }

    private void initView(View view) {
        mXListView = (XListView) view.findViewById(R.id.xlv);
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        // Only pulling to refresh is switched on. Manual and automatic load-more are both
        // disabled, while auto-refresh is enabled.
        mXListView.setPullLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(true);
        // Both callbacks have empty bodies, so refresh and load-more gestures start no work in
        // this fragment.
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

}
