package com.cylerio.zxsq.ui.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.ui.fragment.userguide.StateGuideFragment;
import com.cylerio.zxsq.ui.fragment.userguide.StyleGuideFragment;

/**
 * The quote guide: the decoration stage first (StateGuideFragment), then up to two styles
 * (StyleGuideFragment, saved under "guideStyleV2"). Someone already decorating skips the styles.
 * Finishing the guide returns RESULT_OK; breaking it off returns RESULT_CANCELED.
 */
public class QuoteGuideActivity extends CopyOfBaseFragmentActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_guide;
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new StateGuideFragment()).commit();
    }

    /** From the stage step to the style step. */
    public void showNextGuide() {
        show(StyleGuideFragment.newInstance(true));
    }

    /** The stage "decorating" needs no style: the guide is done. */
    public void showDecoratingGuide() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void showPreviousGuide() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void onStyleSelected() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void breakGuide() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment).addToBackStack(null).commit();
    }
}
