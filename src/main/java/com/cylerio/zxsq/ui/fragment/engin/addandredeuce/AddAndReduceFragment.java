/*
 * Shows an order's add-and-reduce list, made of a list of rows and a total price. On view creation
 * it binds the total text, the list and its adapter. It then builds an AddAndReducePresenter with
 * a loading-layout wrapper and immediately requests data for mOrderId, so setOrderId must be
 * called before the view is created. The success callback writes the formatted total and hands the
 * rows to the adapter. The failure and empty callbacks change nothing here.
 */
package com.cylerio.zxsq.ui.fragment.engin.addandredeuce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AllAddAndReduce;
import com.cylerio.zxsq.ui.adapter.engin.addandreduce.AllAddAndReduceAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.IAddAndReducePre;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.impl.AddAndReducePresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IAddAndReduceView;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyListView;

/**
 * Class description：增减表
 */
public class AddAndReduceFragment extends BaseFragment implements IAddAndReduceView {

    /**
     * Read only once, in initPresenter; a later change has no effect until the view is rebuilt.
     */
    private String mOrderId;

    // 界面相关
    private DataLoadingLayout mDataLoadingLayout;
    private MyListView mMyLv;
    private TextView mTvTotalPrice;

    private IAddAndReducePre mAddAndReducePresenter;

    /**
     * Created once per fragment instance, so a rebuilt view reattaches the same adapter and its
     * rows.
     */
    private AllAddAndReduceAdapter mAllAddAndReduceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_engin_add_and_reduce, null);
        initView(view);
        initPresenter();
        return view;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    private void initPresenter() {
        // Wraps the loading layout for the presenter; isCurrentEmptyData always answers true and
        // the load-finish hook does nothing.
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {

            }
        };

        mAddAndReducePresenter = new AddAndReducePresenter(ClassName, netBaseView, this);
        // Fires the request right away; mOrderId is still null here if setOrderId was not called
        // first.
        mAddAndReducePresenter.getAllAddAndReduce(true, mOrderId, "0");
    }

    private void initView(View view) {
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        mTvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
        mMyLv = (MyListView) view.findViewById(R.id.my_list_view);
        if (mAllAddAndReduceAdapter == null) {
            mAllAddAndReduceAdapter = new AllAddAndReduceAdapter(ClassName, getActivity());
        }
        mMyLv.setAdapter(mAllAddAndReduceAdapter);
    }

    @Override
    public void showLoadDataFailure(boolean isRefresh, String error) {

    }

    @Override
    public void showLoadDataSuccess(boolean isRefresh, AllAddAndReduce allAddAndReduce) {
        // The total and the rows come from the same response object, so the price line and the
        // list always match.
        UiUtil.setTvContent(mTvTotalPrice, Util.formatMoneyFromFToY2Decimal(allAddAndReduce.getTotal(), ""));
        mAllAddAndReduceAdapter.setList(allAddAndReduce.getList());
    }

    @Override
    public void showLoadDataEmpty(boolean isRefresh) {

    }
}
