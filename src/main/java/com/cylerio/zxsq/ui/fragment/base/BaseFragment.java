package com.cylerio.zxsq.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.utils.pushutil.PvUtil;
import com.cylerio.zxsq.widget.dialog.LoadingDialog;

/**
 * The base of the app's fragments. Each fragment counts as a new page for the event reports:
 * mPageId is the report counter when it was made, and its page view (made to first shown) is
 * reported once unless mNotPushPv is set (in onCreate, after super.onCreate).
 */
public abstract class BaseFragment extends Fragment {

    /** The fragment's class name, the name its events are reported under. */
    protected final String ClassName = getClass().getSimpleName();
    /** The page name of the fragment (its class name). */
    protected final String pageName = ClassName;
    /** The report counter when the fragment was made. */
    protected int mPageId;
    /** Set by fragments that report their page views themselves (tabs shown and hidden). */
    protected boolean mNotPushPv;

    /** When the page was made, and when it was last shown (the times of its page view). */
    protected long mPageCreateTime;
    protected long mPageResumeTime;
    private boolean mPvPushed;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageCreateTime = System.currentTimeMillis();
        NewBuryUtil.setCounter();
        mPageId = PreferenceConfig.getStatisticsCounter();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPageResumeTime = System.currentTimeMillis();
        if (!mNotPushPv && !mPvPushed) {
            mPvPushed = true;
            PvUtil.getPvUtil().pvPush(mPageCreateTime, mPageResumeTime, ClassName);
        }
    }

    @Override
    public void onDestroy() {
        hideWaitDialog();
        super.onDestroy();
    }

    public void showToastMsg(String msg) {
        if (getActivity() != null) {
            ToastUtil.showMessage(getActivity(), msg);
        }
    }

    /** Toasts the message of an error answer (its "msg" when it is JSON). */
    public void showJsonMsg(String json) {
        showToastMsg(Util.jsonConvert(json));
    }

    /** Shows the wait dialog with msg (one dialog, its text replaced on each call). */
    public void showWaitDialog(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.setText(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
