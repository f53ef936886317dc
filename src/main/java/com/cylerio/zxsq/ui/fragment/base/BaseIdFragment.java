package com.cylerio.zxsq.ui.fragment.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.Map;

/**
 * A fragment built from getLayoutId() through hooks: once its view exists, initView(),
 * initData() and initListener() run, then loadData() runs once: at once when isFirstLoad is set
 * (before super.onCreate), otherwise when the fragment is first visible to the user.
 */
public abstract class BaseIdFragment extends BaseFragment {

    /** Set (before super.onCreate) to load the data as soon as the view exists. */
    protected boolean isFirstLoad;
    private boolean mDataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
        if (isFirstLoad || getUserVisibleHint()) {
            loadDataOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            loadDataOnce();
        }
    }

    private void loadDataOnce() {
        if (!mDataLoaded) {
            mDataLoaded = true;
            loadData();
        }
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    /** Reports a click on name. */
    public void trackClick(String name) {
        Cv2Util.getCvUtil().cvPush(ClassName, name);
    }

    /** Reports the event name with its values. */
    public void trackEvent(String name, Map<String, String> values) {
        Cv2Util.getCvUtil().cvPush(ClassName, name, values);
    }

    /** Colours the status bar with the colour resource colorRes (Android 5 and later). */
    public void setStatusBarColor(int colorRes) {
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(colorRes));
        }
    }
}
