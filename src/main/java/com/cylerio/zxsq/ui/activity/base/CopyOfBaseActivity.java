package com.cylerio.zxsq.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.utils.pushutil.PvUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.LoadingDialog;

/**
 * The base of the app's screens.
 * <p>
 * onCreate builds the screen through the hooks, in this order: setContentView(getContentViewRes())
 * when it is not 0, getIntentExtra(getIntent()), initialActionBar(), initialView(),
 * setListener(), initialPresenter(). A screen that sets its content itself returns 0 and does its
 * work after super.onCreate.
 * <p>
 * Each screen counts as a new page for the event reports: mPageId is the report counter when it
 * was made, and its page view (made to first shown) is reported once unless mNotPushPv is set.
 */
public abstract class CopyOfBaseActivity extends FragmentActivity {

    /** The screen's class name, the name its events are reported under. */
    protected final String ClassName = getClass().getSimpleName();
    /** The page name of the screen (its class name). */
    protected final String pageName = ClassName;
    /** The report counter when the screen was made. */
    protected int mPageId;
    /** Set (in onCreate) by screens that report their page views themselves. */
    protected boolean mNotPushPv;

    /** When the page was made, and when it was last shown (the times of its page view). */
    protected long mPageCreateTime;
    protected long mPageResumeTime;
    private boolean mPvPushed;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageCreateTime = System.currentTimeMillis();
        NewBuryUtil.setCounter();
        mPageId = PreferenceConfig.getStatisticsCounter();
        setUpContent();
    }

    /** Builds the screen through the hooks (see the class comment). */
    protected void setUpContent() {
        int res = getContentViewRes();
        if (res != 0) {
            setContentView(res);
        }
        getIntentExtra(getIntent());
        initialActionBar();
        initialView();
        setListener();
        initialPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPageResumeTime = System.currentTimeMillis();
        if (!mNotPushPv && !mPvPushed) {
            mPvPushed = true;
            PvUtil.getPvUtil().pvPush(mPageCreateTime, mPageResumeTime, ClassName);
        }
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        super.onDestroy();
    }

    /** The layout of the screen; 0 when the screen sets its content itself. */
    public int getContentViewRes() {
        return 0;
    }

    /** Reads the extras the screen was opened with. */
    public void getIntentExtra(Intent intent) {
    }

    public void initialActionBar() {
    }

    /** Titles the screen's common_action_bar and makes its left button go back; returns the bar. */
    protected CommonActionBar setUpBackActionBar(String title) {
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle(title);
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        return actionBar;
    }

    public void initialView() {
    }

    public void setListener() {
    }

    public void initialPresenter() {
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    /** A toast placed by gravity (e.g. Gravity.CENTER). */
    public void showToastMsg(String msg, int gravity) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /** Toasts the message of an error answer (its "msg" when it is JSON). */
    public void showJsonMsg(String json) {
        showToastMsg(Util.jsonConvert(json));
    }

    /** Shows the wait dialog with msg (one dialog, its text replaced on each call). */
    public void showWaitDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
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

    /**
     * Shows the wait dialog with msg; cancelable lets back close it, cancelOnTouchOutside a touch
     * outside it.
     */
    public void showLoading(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        showWaitDialog(msg);
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

    public void hideLoading() {
        hideWaitDialog();
    }

    /** Hides the wait dialog unless activity is already finishing (its window is going away). */
    public void hideWaitDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            hideWaitDialog();
        }
    }

    /** Hides the soft keyboard of the focused view. */
    public void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            hideSoftInput(view);
        }
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
