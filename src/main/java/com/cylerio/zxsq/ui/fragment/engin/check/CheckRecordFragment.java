package com.cylerio.zxsq.ui.fragment.engin.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.CheckRecord;
import com.cylerio.zxsq.ui.adapter.engin.check.CheckRecordAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.engin.check.impl.CheckRecordPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckRecordView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.List;

/**
 * 验收记录: the check records of one node, the third tab of StageCheckActivity (setParams before
 * the view is created, as for CheckPhotoFragment). Uses the CheckPhotoFragment layout (a list
 * under a loading layout).
 */
public class CheckRecordFragment extends BaseFragment implements ICheckRecordView {

    private DataLoadingLayout mDataLoadingLayout;
    private CheckRecordAdapter mCheckRecordAdapter;
    private String mOrderId, mNodeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_photo, null);
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        mCheckRecordAdapter = new CheckRecordAdapter(getActivity());
        listView.setAdapter(mCheckRecordAdapter);
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        new CheckRecordPresenter(ClassName, netBaseView, this).getCheckRecordInfo(true, mOrderId, mNodeId);
        return view;
    }

    public void setParams(String orderId, String nodeId) {
        this.mOrderId = orderId;
        this.mNodeId = nodeId;
    }

    @Override
    public void showCheckRecordInfoEmpty(boolean isRefresh) {
    }

    @Override
    public void showCheckRecordInfoFailure(boolean isRefresh, String errorMsg) {
    }

    @Override
    public void showCheckRecordInfoSuccess(boolean isRefresh, List<CheckRecord> checkInfos) {
        mCheckRecordAdapter.setList(checkInfos);
    }
}
