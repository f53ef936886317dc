/*
 * Shows payment records. onCreateView inflates the layout and then wires views, adapter and
 * presenter. PayPresenter receives this fragment as its IPayView, and a successful load arrives in
 * showGetPayRecordSuccess, which fills the PayAdapter behind the ListView. Presenter and adapter
 * live in fields, so a view recreated on the same fragment reuses them and skips the fetch when
 * rows are already present.
 */
package com.cylerio.zxsq.ui.fragment.wallet.funddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundPay;
import com.cylerio.zxsq.ui.adapter.wallet.funddetail.PayAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IPayPre;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl.PayPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IPayView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.List;

/**
 * @Description: 支付给工长/借款
 */
public class PayFragment extends BaseFragment implements IPayView {

    private DataLoadingLayout mDataLoadingLayout;
    private ListView mListView;

    private IPayPre mPayPresenter;
    private PayAdapter mPayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, null);
        initView(view);
        // Ordered after initView because initPresenter dereferences mListView and passes
        // mDataLoadingLayout, both set there.
        initPresenter();
        return view;
    }

    private void initPresenter() {
        // Built only once per fragment instance; later view creations keep this presenter.
        if (mPayPresenter == null) {
            NetBaseView baseView = new NetBaseView(mDataLoadingLayout) {

                @Override
                public void showDataLoadFinish(boolean isLoadMore) {

                }

                @Override
                public boolean isCurrentEmptyData() {
                    // Unconditionally tells NetBaseView the data is empty.
                    return true;
                }
            };
            mPayPresenter = new PayPresenter(ClassName, baseView, this);
        }
        // Repeated each time because the inflated DataLoadingLayout is new on every onCreateView,
        // while the presenter may be the old one.
        mPayPresenter.setDataLoadingLayout(mDataLoadingLayout);
        mListView.setAdapter(mPayAdapter);
        // For example, a first visit finds 0 rows and calls getPayRecord. A return that recreates
        // the view with 8 rows already set just reattaches the adapter without a request.
        if(mPayAdapter == null || mPayAdapter.getCount() <= 0){
            mPayPresenter.getPayRecord(true);
        }
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.lv);
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        // The adapter keeps its rows across view recreation, because it is only created when the
        // field is still null.
        if (mPayAdapter == null) {
            mPayAdapter = new PayAdapter(getActivity());
        }
    }

    /**
     * 支付列表
     **/
    @Override
    public void showGetPayRecordSuccess(boolean isLoadMore, List<FundPay> list) {
        // The rows are passed to the adapter the same way whether or not isLoadMore is set.
        mPayAdapter.setList(list);
    }

    @Override
    public void showGetPayRecordEmpty(boolean isLoadMore) {
        
    }

    @Override
    public void showGetPayRecordFailure(boolean isLoadMore, String errorStr) {
        
    }

}
