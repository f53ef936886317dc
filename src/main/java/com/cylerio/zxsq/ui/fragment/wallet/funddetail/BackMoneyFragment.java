/*
 * Shows a list of back-money records. onCreateView inflates the layout, initView finds the list
 * and the loading layout and creates the adapter once, and initPresenter builds a
 * BackMoneyPresenter that reports to this fragment through IBackMoneyView. When a load succeeds,
 * showGetBackMoneyRecordSuccess hands the rows to the adapter that is bound to the ListView. The
 * presenter and the adapter are instance fields, so if the same fragment recreates its view, both
 * are reused rather than rebuilt.
 */
package com.cylerio.zxsq.ui.fragment.wallet.funddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundBackMoney;
import com.cylerio.zxsq.ui.adapter.wallet.funddetail.BackMoneyAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IBackMoneyPre;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl.BackMoneyPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IBackMoneyView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.List;

/**
 * @Description: 退款
 */
public class BackMoneyFragment extends BaseFragment implements IBackMoneyView {

    private DataLoadingLayout mDataLoadingLayout;
    private ListView mListView;

    private IBackMoneyPre mBackMoneyPresenter;
    private BackMoneyAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_back_money, null);
        // initView must run first, because initPresenter reads mListView and mDataLoadingLayout,
        // and both are null until initView has looked them up.
        initView(view);
        initPresenter();
        return view;
    }

    private void initPresenter() {
        // The null guard keeps an existing presenter when onCreateView runs again on the same
        // fragment instance.
        if(mBackMoneyPresenter == null){
            NetBaseView baseView = new NetBaseView(mDataLoadingLayout) {

                @Override
                public void showDataLoadFinish(boolean isLoadMore) {

                }

                @Override
                public boolean isCurrentEmptyData() {
                    // Always reports empty data to NetBaseView, whatever the adapter currently
                    // holds.
                    return true;
                }
            };
            mBackMoneyPresenter = new BackMoneyPresenter(ClassName, baseView, this);
        }
        // This runs on every view creation. Each inflation yields a new DataLoadingLayout, and a
        // kept presenter would otherwise still point at the previous one.
        mBackMoneyPresenter.setDataLoadingLayout(mDataLoadingLayout);
        mListView.setAdapter(mAdapter);
        // A request is made only when there is nothing to show. On first creation the new adapter
        // has 0 rows, so a request is made. If the view is recreated after setList has filled it
        // with 5 rows, the list is only rebound.
        if(mAdapter == null || mAdapter.getCount() <= 0){
            mBackMoneyPresenter.getBackMoneyRecord(true);
        }
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.lv);
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        if(mAdapter == null){
            mAdapter = new BackMoneyAdapter(getActivity());
        }
    }

    /**
     * 退款记录列表
     **/
    @Override
    public void showGetBackMoneyRecordSuccess(boolean isLoadMore, List<FundBackMoney> list) {
        // isLoadMore is not consulted, so every successful result reaches setList the same way.
        mAdapter.setList(list);
    }

    @Override
    public void showGetBackMoneyRecordEmpty(boolean isLoadMore) {

    }

    @Override
    public void showGetBackMoneyRecordFailure(boolean isLoadMore, String errorStr) {

    }
}
