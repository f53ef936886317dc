/*
 * Hosts one child fragment on the nearby screen and chooses between the foreman list and the
 * nearby search page. The choice depends on the user's position, the located city, the selected
 * city and the stored nearby mode. The chosen name is also the child's fragment tag, and both
 * choosing and creating the child write the mode back to PreferenceConfig. onViewCreated puts the
 * child in place, and onHiddenChanged keeps it in step as this fragment is hidden or shown.
 */
package com.cylerio.zxsq.ui.fragment.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.ui.activity.foreman.lists.ForemanLisFragment;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.LocationUtil;

public class NearByContentFragment extends BaseFragment {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_content, null);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String mFragmentName = getFragmentNameByNearby();
        Fragment fragment = getFragmentByNearby(mFragmentName);
        getChildFragmentManager().beginTransaction().replace(R.id.id_nearby_content, fragment, mFragmentName).commit();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String mFragmentName = getFragmentNameByNearby();
        // The name is computed again here. If the mode or location has changed, the tag lookup
        // misses, and on show the newly chosen child replaces the old one.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(mFragmentName);
        if (!hidden && fragment == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.id_nearby_content, getFragmentByNearby(mFragmentName), mFragmentName).commit();
        } else if (fragment != null) {
            if (hidden) {
                // commitAllowingStateLoss lets the hide or show go through even after the activity
                // has saved its state, where commit would throw.
                getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            }
            fragment.onHiddenChanged(hidden);
        }
    }

    private String getFragmentNameByNearby() {
        String targetFragmentName = "ForemanLisFragment";
        int nearby = PreferenceConfig.getNearbyModel();
        String locationCity = ZxsqApplication.getInstance().getLocationCity();//定位城市
        String slectCity = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_name();//当前使用城市
        LatLng locationPoint = ZxsqApplication.getInstance().getUserPoint();//定位坐标
        // A latitude or longitude of exactly 0 is treated as having no location, and
        // NearByFragment is picked with mode 1.
        if (locationPoint.latitude == 0 || locationPoint.longitude == 0) {
            targetFragmentName = "NearByFragment";
            PreferenceConfig.setNearbyModel(1);
        } else {
            if (locationCity != null && locationCity.contains(slectCity)) {
                // At this point the located city already contains the selected city's name, so
                // only the stored mode decides: 2 keeps the foreman list, and any other value
                // picks NearByFragment.
                if (!locationCity.contains(slectCity) || nearby != 2) {
                    targetFragmentName = "NearByFragment";
                    PreferenceConfig.setNearbyModel(1);
                } else {
                    targetFragmentName = "ForemanLisFragment";
                    PreferenceConfig.setNearbyModel(2);
                }
            } else {
                targetFragmentName = "NearByFragment";
                PreferenceConfig.setNearbyModel(1);
            }
        }

        return targetFragmentName;
    }

    private Fragment getFragmentByNearby(String name) {
        Fragment fragment;
        if ("ForemanLisFragment".equalsIgnoreCase(name)) {
            Bundle args = new Bundle();
            args.putBundle("Bundle", new Bundle());
            // Creating the child sets the mode again to match it: 2 for the foreman list and 1
            // otherwise.
            PreferenceConfig.setNearbyModel(2);
            fragment = ForemanLisFragment.newInstance(args, false);
        } else {
            PreferenceConfig.setNearbyModel(1);
            fragment = new NearByFragment();
        }
        return fragment;
    }
}
