package com.cylerio.zxsq.ui.activity.foreman;

import android.content.Intent;
import android.os.Bundle;

import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.foreman.lists.ForemanLisFragment;

/**
 * Foremen near a house as a screen of its own: hosts ForemanLisFragment with the extras it was
 * opened with ("nearby_house", "isSearch", ...) plus "ForemanListActivity" = true, which gives the
 * fragment its back button. "is_order_process" puts the fragment in the order flow.
 */
public class ForemanListActivity extends CopyOfBaseActivity {

    /** The house the foremen are listed for; null when the extras carry none. */
    public NearbySearchHouse mHouseFromSearch;
    private Bundle mExtras;
    private boolean mIsOrderProcess;

    @Override
    public void getIntentExtra(Intent intent) {
        mExtras = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        mExtras.putBoolean("ForemanListActivity", true);
        mHouseFromSearch = (NearbySearchHouse) mExtras.getSerializable("nearby_house");
        mIsOrderProcess = mExtras.getBoolean("is_order_process", false);
    }

    @Override
    public void initialView() {
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ForemanLisFragment.newInstance(mExtras, mIsOrderProcess))
                    .commit();
        }
    }
}
