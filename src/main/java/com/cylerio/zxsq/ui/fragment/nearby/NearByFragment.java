/*
 * Shows the nearby foreman search entry: an action bar title, a search row inflated from a
 * ViewStub, and a displayed count that grows each time the view is built. Tapping the search row
 * opens the search activity with nearby_model 1. The count is kept in PreferenceConfig, so it
 * carries over from one view to the next.
 */
package com.cylerio.zxsq.ui.fragment.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.nearby.NearbySearchHouseActivity;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.Random;

/**
 * 附近
 */
public class NearByFragment extends BaseFragment {

    private CommonActionBar mActionBar;
    private TextView mTvOppintmentNumberA;
    private LinearLayout mLlSearchA;
    private View view;
    private View ViewA;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotPushPv = true;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_nearby, null);
        mActionBar = ((CommonActionBar) view.findViewById(R.id.common_action_bar));
        mActionBar.setActionBarTitle("搜索附近工长");
        initView();
        return view;
    }

    private void initView() {
        /*ViewA*/
        ViewStub viewStubA = (ViewStub) view.findViewById(R.id.viewstub_a);
        // A ViewStub can be inflated only once. This works because onCreateView inflates a fresh
        // layout before each call.
        ViewA = viewStubA.inflate();
        initViewA(ViewA);
        setAppointmentNumber();
    }

    private void initViewA(View viewA) {
        mTvOppintmentNumberA = (TextView) viewA.findViewById(R.id.tv_appointment_number);
        mLlSearchA = (LinearLayout) viewA.findViewById(R.id.ll_search);
        //前往搜索界面
        mLlSearchA.setOnClickListener(new MyOnClickListener(ClassName,"gosearch") {
            @Override public void myOnClick(View v) {
                Bundle bd1 = new Bundle();
                // Mode 1 matches the value NearByContentFragment stores when this page is the one
                // shown.
                bd1.putInt("nearby_model",1);
                ActivityUtil.nextByFragment(NearByFragment.this, NearbySearchHouseActivity.class, bd1,false);
            }
        });
    }

    /**
     * 随机设置人数
     */
    private void setAppointmentNumber() {
        // nextInt(10) gives 0 to 9, so each call raises the stored count by at most 9. For
        // example, a stored 120 with a draw of 7 is saved and shown as 127.
        int random = new Random().nextInt(10);
        //当前总数+新数字
        int number = PreferenceConfig.getNearbyAppointmentNumber() + random;
        PreferenceConfig.setNearbyAppointmentNumber(number);
        mTvOppintmentNumberA.setText(number + "");
    }
}
