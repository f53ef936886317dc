package com.cylerio.zxsq.ui.activity;

import android.app.Activity;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.ui.fragment.userguide.StyleGuideFragmentV2;

/**
 * The short quote guide: the styles alone (StyleGuideFragmentV2, any number, saved under
 * "guideStyleV2"). Choosing returns RESULT_OK; skipping or breaking off closes the guide.
 */
public class QuoteGuideTrackActivity extends CopyOfBaseFragmentActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_guide;
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, StyleGuideFragmentV2.newInstance()).commit();
    }

    public void onStyleSelected() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void showPreviousGuide() {
        finish();
    }

    public void breakGuide() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
