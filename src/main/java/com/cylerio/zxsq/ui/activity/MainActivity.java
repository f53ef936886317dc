package com.cylerio.zxsq.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyRadioGroupCheckedChangeListener;
import com.cylerio.zxsq.ui.activity.base.BaseFragmentActivity;
import com.cylerio.zxsq.ui.fragment.home.HomeFragment;
import com.cylerio.zxsq.ui.fragment.hzone.HZoneFragment;
import com.cylerio.zxsq.ui.fragment.nearby.NearByContentFragment;
import com.cylerio.zxsq.widget.DataLoadingLayout;

/**
 * The launcher: three tabs, the home page (HomeFragment), nearby (NearByContentFragment) and the
 * owner circle (HZoneFragment), switched by the bottom bar and shown and hidden in place.
 * <p>
 * The tabs need the open sites, so when none are stored yet they are loaded first (a failure
 * offers a retry). The location is taken at the application's start. The extra "go_home" (any value)
 * opens the home tab.
 */
public class MainActivity extends BaseFragmentActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_NEARBY = 1;
    public static final int TAB_HZONE = 2;

    private static final String[] TAB_TAGS = {"HomeFragment", "NearByContentFragment",
            "HZoneFragment"};
    private static final int[] TAB_BUTTONS = {R.id.rb_main_home, R.id.rb_main_nearby,
            R.id.rb_main_hzone};

    /** Whether HomeFragment may still prompt to switch to the located city (once per run). */
    public boolean mNeedPromptCity = true;

    private RadioGroup mRgTab;
    private DataLoadingLayout mDataLoadingLayout;
    private boolean mTabsReady;
    private int mCurrentTab = -1;
    private int mWantedTab = TAB_HOME;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_main;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.hasExtra("go_home")) {
            mWantedTab = TAB_HOME;
        }
    }

    @Override
    public void initialView() {
        mRgTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
    }

    @Override
    public void setListener() {
        mRgTab.setOnCheckedChangeListener(new MyRadioGroupCheckedChangeListener(ClassName,
                "switchTab") {
            @Override
            public void myOnCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_BUTTONS.length; i++) {
                    if (TAB_BUTTONS[i] == checkedId) {
                        switchTab(i);
                    }
                }
            }
        });
        mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(ClassName,
                "reloadSites") {
            @Override
            public void myOnClick(View v) {
                loadSites();
            }
        });
    }

    @Override
    public void initialPresenter() {
        if (ZxsqApplication.getInstance().getmListSiteInfo().isEmpty()) {
            loadSites();
        } else {
            showTabs();
            // Refreshes the stored sites for the next start.
            ZxsqApplication.getInstance().loadSiteInfo(null);
        }
    }

    private void loadSites() {
        mDataLoadingLayout.showDataLoading();
        ZxsqApplication.getInstance().loadSiteInfo(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (ZxsqApplication.getInstance().getmListSiteInfo().isEmpty()) {
                    mDataLoadingLayout.showDataLoadFailed(getString(R.string.main_site_load_failed));
                } else {
                    mDataLoadingLayout.showDataLoadSuccess();
                    showTabs();
                }
            }
        });
    }

    private void showTabs() {
        mTabsReady = true;
        switchTab(mWantedTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && intent.hasExtra("go_home")) {
            switchTab(TAB_HOME);
        }
    }

    /** Shows the decorate content: the owner-circle tab. */
    public void openDecorateInHomeFragemnt() {
        switchTab(TAB_HZONE);
    }

    /** Shows the nearby tab. */
    public void openNearbyFragmentInHomeFragemnt() {
        switchTab(TAB_NEARBY);
    }

    /**
     * Shows tab (made on first use) and hides the others; the shown one is told it is visible to
     * the user, the others that they are not. Before the tabs are up it is only remembered.
     */
    public void switchTab(int tab) {
        mWantedTab = tab;
        if (!mTabsReady || tab == mCurrentTab) {
            return;
        }
        mCurrentTab = tab;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAB_TAGS[i]);
            if (i == tab) {
                if (fragment == null) {
                    fragment = newTab(i);
                    ft.add(R.id.fl_container, fragment, TAB_TAGS[i]);
                } else {
                    ft.show(fragment);
                }
                fragment.setUserVisibleHint(true);
            } else if (fragment != null) {
                ft.hide(fragment);
                fragment.setUserVisibleHint(false);
            }
        }
        ft.commitAllowingStateLoss();
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            RadioButton button = (RadioButton) findViewById(TAB_BUTTONS[i]);
            button.setTextColor(getResources().getColor(i == tab ? R.color.main_tab_text_checked
                    : R.color.main_tab_text_normal));
        }
        // As a tap does: RadioGroup.check would first report the old tab's button as checked.
        ((RadioButton) findViewById(TAB_BUTTONS[tab])).setChecked(true);
    }

    private Fragment newTab(int tab) {
        switch (tab) {
            case TAB_NEARBY:
                return new NearByContentFragment();
            case TAB_HZONE:
                return new HZoneFragment();
            default:
                return new HomeFragment();
        }
    }
}
