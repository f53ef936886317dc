package com.cylerio.zxsq.ui.adapter.owner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cylerio.api.bean.owner.OwnerCircleNav;
import com.cylerio.zxsq.ui.fragment.hzone.DiaryListFragment;
import com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleFragment;
import com.cylerio.zxsq.ui.fragment.hzone.OwnerCircleOtherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the owner-circle home, one for each navigation entry of a tab type: 1 the
 * recommended items (OwnerCircleFragment), 2 the diaries (DiaryListFragment), 4 the items of that
 * entry (OwnerCircleOtherFragment). Entries of other types are links, not tabs. The title of a
 * tab is its entry's custom_title.
 */
public class OwnerCircleHomeViewPagerAdapter extends FragmentPagerAdapter {

    private List<OwnerCircleNav> mNavList = new ArrayList<OwnerCircleNav>();
    private List<OwnerCircleNav> mTabList = new ArrayList<OwnerCircleNav>();
    private Fragment mCurrentFragment;

    public OwnerCircleHomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<OwnerCircleNav> getNavList() {
        return mNavList;
    }

    public void setNavList(List<OwnerCircleNav> navList) {
        mNavList = navList;
        mTabList = new ArrayList<OwnerCircleNav>();
        for (OwnerCircleNav nav : navList) {
            if (hasTab(nav.getType())) {
                mTabList.add(nav);
            }
        }
        notifyDataSetChanged();
    }

    public List<OwnerCircleNav> getTabList() {
        return mTabList;
    }

    public boolean hasTab(int type) {
        return type == 1 || type == 2 || type == 4;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        OwnerCircleNav nav = mTabList.get(position);
        if (nav.getType() == 1) {
            return new OwnerCircleFragment();
        } else if (nav.getType() == 2) {
            return new DiaryListFragment();
        }
        return OwnerCircleOtherFragment.newInstance(nav.getId());
    }

    @Override
    public int getCount() {
        return mTabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position).getCustom_title();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentFragment = (Fragment) object;
    }
}
