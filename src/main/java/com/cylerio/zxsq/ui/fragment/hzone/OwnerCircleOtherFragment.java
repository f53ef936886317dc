package com.cylerio.zxsq.ui.fragment.hzone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.api.bean.owner.OwnerCircleFirstData;
import com.cylerio.api.bean.owner.OwnerCircleRecommendHomeBean;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.SecurityConverUtil;

import unnamed.JumpUtils;
import unnamed.OwnerCirclePresenter;
import unnamed.OwnerCircleView;

import java.util.List;

/**
 * A tab of the owner-circle home: the items of the navigation entry whose id is the "nav_id"
 * argument, paged by fetchData; a tap opens the item's page. Each load ends the home's refresh.
 */
public class OwnerCircleOtherFragment extends BaseFragment implements OwnerCircleView {

    private OwnerCirclePresenter mPresenter;
    private MyBaseAdapter<OwnerCircleRecommendHomeBean> mAdapter;

    public static OwnerCircleOtherFragment newInstance(String navId) {
        OwnerCircleOtherFragment fragment = new OwnerCircleOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nav_id", navId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_owner_circle_list, container, false);
        mAdapter = new MyBaseAdapter<OwnerCircleRecommendHomeBean>(getActivity()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = mLayoutInflater.inflate(R.layout.adapter_owner_circle_item, parent, false);
                }
                OwnerCircleRecommendHomeBean bean = getItem(position);
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
                ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
                return convertView;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OwnerCircleRecommendHomeBean bean = mAdapter.getItem(position);
                JumpUtils.jump(bean.getJump_url(), 0, SecurityConverUtil.convertToInt(bean.getId(), 0),
                        true, false, false, true, getActivity());
            }
        });
        mPresenter = new OwnerCirclePresenter(this, null);
        fetchData(true);
        return listView;
    }

    /** The tab's navigation id; null for all items. */
    protected String getNavId() {
        return getArguments() == null ? null : getArguments().getString("nav_id");
    }

    /** true loads the first page again, false the next one. */
    public void fetchData(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadRecommend(isRefresh, getNavId());
        }
    }

    @Override
    public void onFirstDataLoaded(OwnerCircleFirstData bean) {
    }

    @Override
    public void onRecommendLoaded(boolean isRefresh, List<OwnerCircleRecommendHomeBean> data) {
        if (isRefresh) {
            mAdapter.setList(data);
        } else {
            mAdapter.addList(data);
        }
        finishParentRefreshing(data == null || data.isEmpty());
    }

    @Override
    public void onShowError(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToastMsg(message);
        }
        finishParentRefreshing(false);
    }

    @Override
    public void onShowMessage(String message) {
        showToastMsg(message);
    }

    private void finishParentRefreshing(boolean noMoreData) {
        if (getParentFragment() instanceof OwnerCircleHomeFragment) {
            ((OwnerCircleHomeFragment) getParentFragment()).finishRefreshing(noMoreData);
        }
    }
}
