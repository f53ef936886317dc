/*
 * Declares a live-construction detail screen that supplies only its layout resource. Its action
 * bar, view and presenter hooks are empty, so none of the declared view fields are bound.
 */
package com.cylerio.zxsq.ui.activity.foreman;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

public class LiveConstructionDetailActivity extends CopyOfBaseActivity {
    private CommonActionBar mActionBar;
    private XListView mListView;
    private TextView mConstructionTime;
    private TextView mConstructionHouseName;
    private TextView mHouseDesctription;
    private RelativeLayout mOrderBar;
    private TextView mTvOrder;
    private TextView mTvOrderSubmit;


    @Override
    public int getContentViewRes() {
        return R.layout.activity_live_construction_star;
    }

    /**
     * This hook and the next two do nothing, so the screen shows the layout as inflated.
     */
    @Override
    public void initialActionBar() {

    }

    @Override
    public void initialView() {

    }

    @Override
    public void initialPresenter() {

    }
}
