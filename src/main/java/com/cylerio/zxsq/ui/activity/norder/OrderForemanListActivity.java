package com.cylerio.zxsq.ui.activity.norder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.foreman.lists.ForemanLisFragment;

/**
 * Picks a foreman for the booking form: hosts ForemanLisFragment in the order flow (extras
 * is_order_process and nearby_house go to it). The foreman screens broadcast
 * "action_order_process" with the chosen "foreman"; the booking form takes it from there and
 * this list closes.
 */
public class OrderForemanListActivity extends CopyOfBaseActivity {

    private BroadcastReceiver mReceiver;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_order_foreman_list;
    }

    @Override
    public void initialView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, ForemanLisFragment.newInstance(getIntent().getExtras(), true))
                .commit();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("action_order_process"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
