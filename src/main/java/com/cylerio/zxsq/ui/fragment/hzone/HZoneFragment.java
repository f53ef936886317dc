/*
 * Hosts the owner-circle screen: an action bar with a publish button above a tabbed pager of three
 * list fragments (recommended, latest, diary). A local broadcast receiver is registered in
 * onCreate and unregistered in onDestroy, and it refreshes all three lists when the user logs in
 * or out. The publish button opens a reusable dialog whose two choices start publishing flows.
 * When a publish returns RESULT_OK, onActivityResult refreshes the affected lists and switches to
 * the matching tab. Every child lookup goes through the pager adapter by position, so positions 0,
 * 1 and 2 must stay in the order the fragments are added in initViewPager.
 */
package com.cylerio.zxsq.ui.fragment.hzone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cylerio.common.widget.tablayout.SlidingTabLayout;
import com.cylerio.common.widget.tablayout.listener.OnTabSelectListener;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnPageChangeListener;
import com.cylerio.zxsq.ui.activity.hzone.post.PublishDiaryActivity;
import com.cylerio.zxsq.ui.adapter.hzone.HZoneFragmentPagerAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.HZonePublishDialog;

import java.util.ArrayList;

/**
 * 描述：业主圈
 * <p/>
 * 类的功能、用途：业主圈Fragment
 */
public class HZoneFragment extends BaseFragment {

    private CommonActionBar mCommonActionBar;

    private ViewPager mViewPager;
    private RelativeLayout mRlPopupwindow;
    private View mVInterval;

    private SlidingTabLayout mTabLayout;
    /**
     * Insertion order here fixes the tab positions: index 0 is recommended, 1 is latest and 2 is
     * diary. The receiver and onActivityResult cast adapter items by these indices.
     */
    private ArrayList<Fragment> mFragmentList;
    private HZoneFragmentPagerAdapter mHZoneFragmentPagerAdapter;

    /**
     * Built on first use in showSelectPublishType and reused afterwards; onStop dismisses it if it
     * is showing.
     */
    private HZonePublishDialog hZonePublishDialog;
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it covers the whole
     * fragment lifetime rather than only the period while the view exists.
     */
    private BroadcastReceiver mUpdateReceiver;
    /**
     * 屏的宽
     */
    private int mScreenWidth;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotPushPv = true;
        // The null check on the adapter covers a login or logout broadcast that arrives after
        // onCreate but before onCreateView has built the pager.
        mUpdateReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("action_user_login") ||
                        action.equals("action_user_logout")) {
                    if (mHZoneFragmentPagerAdapter != null) {
                        // Each cast depends on the adapter position matching the order the
                        // fragments were added to mFragmentList; reordering that list would make
                        // these casts throw.
                        RecommendListFragment recommendListFragment = (RecommendListFragment) mHZoneFragmentPagerAdapter.getItem(0);
                        if (recommendListFragment != null) {
                            recommendListFragment.updateLatestList();
                        }
                        LatestListFragment latestListFragment = (LatestListFragment) mHZoneFragmentPagerAdapter.getItem(1);
                        if (latestListFragment != null) {
                            latestListFragment.updateLatestList();
                        }
                        DiaryListFragment diaryListFragment = (DiaryListFragment) mHZoneFragmentPagerAdapter.getItem(2);
                        if (diaryListFragment != null) {
                            diaryListFragment.updateDiaryList();
                        }
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_user_login");
        filter.addAction("action_user_logout");
        // LocalBroadcastManager delivers only broadcasts sent through the same manager inside this
        // process. getActivity() must be non-null here, which holds once the fragment is attached.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mUpdateReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 最外部布局
        View hZoneView = inflater.inflate(R.layout.fragment_hzone, container, false);
        // The action bar and the pager are both set up only against views inside the freshly
        // inflated layout, before it is returned.
        initActionBar(hZoneView);
        initView(hZoneView);
        return hZoneView;
    }


    private void initActionBar(View view) {
        mCommonActionBar = (CommonActionBar) view.findViewById(R.id.common_action_bar);
        mCommonActionBar.setRightImgBtn(R.drawable.ic_publish_posts, new MyOnClickListener(ClassName, "publish") {
            @Override
            public void myOnClick(View v) {
                showSelectPublishType();
            }
        });
        mCommonActionBar.setActionBarTitle("业主圈");
    }

    private void initView(View view) {

        initViewPager(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, whatever their request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // Request code 3 chains into the diary editor, passing 2, the code handled by the
                // diary branch below that refreshes and shows the diary tab.
                ActivityUtil.nextByFragment(HZoneFragment.this,
                        PublishDiaryActivity.class, null, 2);
            } else if (requestCode == 2) {
                /**
                 * 发表装修日记成功之后切换到装修日记Fragment
                 */
                DiaryListFragment diaryListFragment = (DiaryListFragment) mHZoneFragmentPagerAdapter.getItem(2);
                if (diaryListFragment != null) {
                    diaryListFragment.updateDiaryList();
                    // The tab switch happens only when the diary fragment is found, so a null item
                    // leaves the current tab unchanged.
                    mViewPager.setCurrentItem(2);
                }
            } else if (requestCode == 1) {
                /**
                 * 发表推荐成功更新下推荐列表和最新列表
                 */
                RecommendListFragment recommendListFragment = (RecommendListFragment) mHZoneFragmentPagerAdapter.getItem(0);
                if (recommendListFragment != null) {
                    recommendListFragment.updateLatestList();
                }
                LatestListFragment latestListFragment = (LatestListFragment) mHZoneFragmentPagerAdapter.getItem(1);
                if (latestListFragment != null) {
                    latestListFragment.updateLatestList();
                    // After a recommendation is posted, both the recommended and the latest lists
                    // are refreshed, but only the latest tab is brought to the front.
                    mViewPager.setCurrentItem(1);
                }
            }
        }
    }


    private void showSelectPublishType() {
        // The dialog and its two listeners are created once; later presses just show the same
        // instance.
        if (hZonePublishDialog == null) {
            hZonePublishDialog = new HZonePublishDialog(getActivity());
            hZonePublishDialog.setPublishDiaryListener(new MyOnClickListener(ClassName, "selectPublishDiary") {
                @Override
                public void myOnClick(View v) {
                    WebUtil.goToPublishDiary(ClassName, HZoneFragment.this);
                    // Dismissed right after starting the publish flow so the dialog is not still
                    // open when the user comes back.
                    hZonePublishDialog.dismiss();
                }
            });

            hZonePublishDialog.setPublishTopicListener(new MyOnClickListener(ClassName, "selectPublishTopic") {
                @Override
                public void myOnClick(View v) {
                    WebUtil.goToPushlishTopic(HZoneFragment.this);
                    hZonePublishDialog.dismiss();
                }
            });
        }
        hZonePublishDialog.show();
    }

    private void setBackgroundAndInterval() {
        if (mRlPopupwindow.getBackground() != null) {
            /**设置透明度0.1*/
            mRlPopupwindow.getBackground().setAlpha(229);
        }
        //view设置margin宽度
        mScreenWidth = UiUtil.getScreenWidth(getActivity());
        int width = (int) (mScreenWidth / 4.0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mVInterval.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(0, 1);
        }
        lp.width = width;
        lp.height = 1;
        mVInterval.setLayoutParams(lp);
    }


    @Override
    public void onStop() {
        // Closes the dialog when the fragment stops so it does not stay on screen while the
        // fragment is in the background.
        if (hZonePublishDialog != null && hZonePublishDialog.isShowing())
            hZonePublishDialog.dismiss();
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 初始化ViewPager
     *
     * @param view 根布局
     */
    private void initViewPager(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mTabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(new RecommendListFragment());
        mFragmentList.add(new LatestListFragment());
        mFragmentList.add(new DiaryListFragment());
        // The child fragment manager ties the three pages to this fragment's lifecycle rather than
        // to the activity's.
        mHZoneFragmentPagerAdapter = new HZoneFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mHZoneFragmentPagerAdapter);
        // The tab strip is bound only after setAdapter, so the pager already has its pages when
        // the tabs are built.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions map one-to-one to analytics event names; a position outside 0 to 2
                // sends nothing.
                if (position == 0) {
                    Cv2Util.getCvUtil().cvPush(ClassName, "lookReconmmend");
                } else if (position == 1) {
                    Cv2Util.getCvUtil().cvPush(ClassName, "lookLatest");
                } else if (position == 2) {
                    Cv2Util.getCvUtil().cvPush(ClassName, "lookDiary");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The page callbacks below do nothing themselves.
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener(ClassName, "changePage") {
            @Override
            public void myOnPageSelected(int position) {

            }

            @Override
            public void myOnPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void myOnPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in onCreate, while
        // getActivity() is still available.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUpdateReceiver);
        super.onDestroy();
    }
}
