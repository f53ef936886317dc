/*
 * Loads an Engin arrangement made of a base and an edit schedule, caches both, and renders either
 * one on demand. getEnginArrangeInfo records the refresh flag and sends the task, and its callback
 * stores the two schedules through dealWithArrange, which immediately renders the edit one.
 * displayBaseArrange and displayEditArrange later re-render from that cache. Rendering parses the
 * start and end dates into calendars, counts the months between them and passes everything to the
 * view. A missing schedule or any exception shows the empty state instead. EnginArrangeAffirm is a
 * separate request behind a wait dialog that only reports success or failure.
 */
package com.cylerio.zxsq.ui.presenter.engin.arrange.impl;

import com.cylerio.zxsq.compare.ArrangeComparator;
import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.arrange.AllEnginArrange;
import com.cylerio.zxsq.http.bean.engin.arrange.ColorAndTextInfo;
import com.cylerio.zxsq.http.bean.engin.arrange.EnginArrange;
import com.cylerio.zxsq.http.task.engin.arrange.EnginArrangeAffirmTask;
import com.cylerio.zxsq.http.task.engin.arrange.EnginArrangeTask;
import com.cylerio.zxsq.ui.presenter.engin.arrange.IEnginArrangePre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.arrange.IEnginArrangeView;
import com.cylerio.zxsq.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EnginArrangePresenter implements IEnginArrangePre {
    private String mTaskTag;
    private NetBaseView mNetBaseView;
    private IEnginArrangeView mEnginArrangeView;
    /**
     * These hold the result of the last load. Both are reset to null after a failed or null load,
     * so later display calls fall to the empty state.
     */
    private EnginArrange mBaseArrange;
    private EnginArrange mEditArrange;
    private ArrangeComparator mEnginArrangeComparator;
    protected String mError;
    protected boolean mNetRequestSuccess;
    /**
     * This is the refresh flag of the most recent load. The display methods reuse it because they
     * are not tied to a request of their own.
     */
    private boolean mIsRefresh;
    /**
     * Parses both start and end dates as year-month-day. A string it cannot parse raises
     * ParseException, which the render methods catch and turn into the empty state.
     */
    private SimpleDateFormat mFormat;
    private List<List<ColorAndTextInfo>> mEditLits;


    public EnginArrangePresenter(String taskTag, NetBaseView netBaseView, IEnginArrangeView enginArrangeView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mEnginArrangeView = enginArrangeView;
        mFormat = new SimpleDateFormat("yyyy-MM-dd");
        mEditLits = new ArrayList<List<ColorAndTextInfo>>();
    }

    @Override
    public void getEnginArrangeInfo(final boolean isRefresh, String orderId, String type) {
        this.mIsRefresh = isRefresh;
        EnginArrangeTask enginArrangeTask = new EnginArrangeTask(mTaskTag, orderId, type);
        enginArrangeTask.setCallBack(new AbstractResponseHandler<AllEnginArrange>() {
            @Override
            public void onSuccess(AllEnginArrange data) {
                // Load success is shown even for a null body. A null body then only clears the
                // cache without rendering anything, so the view shows no arrangement until a
                // display method is called.
                mNetBaseView.showDataLoadSuccess(isRefresh);
                mNetRequestSuccess = true;
                if (data != null) {
                    dealWithArrange(data);
                } else {
                    dealWithArrange(null);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                mNetBaseView.showDataLoadFailed(isRefresh, msg);
                mError = msg;
                // Failure also clears the cache, so a later displayBaseArrange or
                // displayEditArrange shows the empty state.
                dealWithArrange(null);
            }

            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }
        });
        enginArrangeTask.send();
    }




    protected void dealWithArrange(AllEnginArrange data) {
        if (data != null) {
            mBaseArrange = data.getBase();
            mEditArrange = data.getEdit();
            // Only the edit schedule is rendered after a load; the base schedule stays cached
            // until displayBaseArrange is called.
            dealwithEditArrange();
        } else {
            mBaseArrange = null;
            mEditArrange = null;
        }
    }

    @Override
    public void displayEditArrange() {
        dealwithEditArrange();
    }

    @Override
    public void displayBaseArrange() {
        try {
            if (mBaseArrange != null) {
                final String startDate = mBaseArrange.getStart_date();
                final String endDate = mBaseArrange.getEnd_date();
                Date sDate = mFormat.parse(startDate);
                Date eDate = mFormat.parse(endDate);
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                startCalendar.setTime(sDate);
                endCalendar.setTime(eDate);
                int monthNumber = DateUtil.getMonthNumber(startCalendar, endCalendar);
                mEnginArrangeView.showBaseEnginArrangeSuccess(mIsRefresh, mBaseArrange, monthNumber, startCalendar, endCalendar);
            } else {
                mEnginArrangeView.showEnginArrangeAffrimEmpty(mIsRefresh);
            }
        } catch (Exception e) {
            mEnginArrangeView.showEnginArrangeAffrimEmpty(mIsRefresh);
            e.printStackTrace();
        }

    }




    /**
     * Renders the cached edit schedule with the last load's refresh flag. It is called both after
     * a load and from displayEditArrange, and it mirrors displayBaseArrange except for the source
     * field and the view method it calls.
     */
    public void dealwithEditArrange() {
        try {
            if (mEditArrange != null) {
                final String startDate = mEditArrange.getStart_date();
                final String endDate = mEditArrange.getEnd_date();
                Date sDate = mFormat.parse(startDate);
                Date eDate = mFormat.parse(endDate);
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                startCalendar.setTime(sDate);
                endCalendar.setTime(eDate);
                int monthNumber = DateUtil.getMonthNumber(startCalendar, endCalendar);
                mEnginArrangeView.showEditEnginArrangeSuccess(mIsRefresh, mEditArrange, monthNumber, startCalendar, endCalendar);
            } else {
                mEnginArrangeView.showEnginArrangeAffrimEmpty(mIsRefresh);
            }
        } catch (Exception e) {
            mEnginArrangeView.showEnginArrangeAffrimEmpty(mIsRefresh);
            e.printStackTrace();
        }
    }

    @Override
    public void EnginArrangeAffirm(final boolean isRefresh, String orderId, String check) {
        EnginArrangeAffirmTask enginArrangeAffirmTask = new EnginArrangeAffirmTask(mTaskTag, orderId, check);
        enginArrangeAffirmTask.setCallBack(new AbstractResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                mEnginArrangeView.showEnginArrangeAffrimSuccess(isRefresh);
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                mEnginArrangeView.showEnginArrangeAffrimFailure(isRefresh, msg);
            }

            @Override
            public void onStart() {
                mNetBaseView.showWaitDialog("请稍后...");
            }

            @Override
            public void onFinish() {
                mNetBaseView.hideWaitDialog();
            }
        });
        enginArrangeAffirmTask.send();
    }

}
