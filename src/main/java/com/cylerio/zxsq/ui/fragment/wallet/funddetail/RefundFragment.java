/*
 * Shows refund records in a ListView. initView locates the list and the loading layout and creates
 * a RefundAdapter once, then initPresenter creates a RefundPresenter, giving it this fragment as
 * the IRefundView. Results come back through the showGetPayRecord callbacks, which here carry
 * FundRefund rows, and a success is handed to the adapter. Reusing the presenter and adapter
 * fields means a recreated view shows earlier rows without refetching.
 */
package com.cylerio.zxsq.ui.fragment.wallet.funddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundRefund;
import com.cylerio.zxsq.ui.adapter.wallet.funddetail.RefundAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IRefundPre;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl.RefundPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IRefundView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.List;

/**
 * @Description: 退款
 */
public class RefundFragment extends BaseFragment implements IRefundView {

    private DataLoadingLayout mDataLoadingLayout;
    private ListView mListView;

    private IRefundPre mRefundPresenter;
    private RefundAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, null);
        initView(view);
        // Must follow initView, since the list and loading-layout fields it uses are assigned
        // there.
        initPresenter();
        return view;
    }

    private void initPresenter() {
        // The null check keeps one presenter for the whole life of the fragment instance.
        if(mRefundPresenter == null){
            NetBaseView baseView = new NetBaseView(mDataLoadingLayout) {

                @Override
                public void showDataLoadFinish(boolean isLoadMore) {

                }

                @Override
                public boolean isCurrentEmptyData() {
                    // Returns true regardless of adapter contents.
                    return true;
                }
            };
            mRefundPresenter = new RefundPresenter(ClassName, baseView, this);
        }
        // Updates the presenter with the loading layout from this inflation, replacing any
        // reference to a layout from an earlier view.
        mRefundPresenter.setDataLoadingLayout(mDataLoadingLayout);
        mListView.setAdapter(mAdapter);
        // With 0 rows, as after the first creation, getRefundRecord is requested. With rows
        // already set by an earlier load, say 3, the recreated list is only bound to the existing
        // adapter.
        if(mAdapter == null || mAdapter.getCount() <= 0){
            mRefundPresenter.getRefundRecord(true);
        }
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.lv);
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        if(mAdapter == null){
            // Created once, so its contents survive a later onCreateView.
            mAdapter = new RefundAdapter(getActivity());
        }
    }

    /**
     * 退款记录列表
     **/
    @Override
    public void showGetPayRecordSuccess(boolean isLoadMore, List<FundRefund> list) {
        // Successful results always go through setList, with isLoadMore ignored.
        mAdapter.setList(list);
    }

    @Override
    public void showGetPayRecordEmpty(boolean isLoadMore) {
        
    }

    @Override
    public void showGetPayRecordFailure(boolean isLoadMore, String errorStr) {
        
    }

}
