package com.cylerio.zxsq.ui.activity.solution;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.solution.AcceptanceReport;
import com.cylerio.zxsq.http.bean.solution.AcceptanceReportItem;
import com.cylerio.zxsq.http.task.solution.GetAcceptanceReportTask;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.solution.AcceptanceReportAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.ArrayList;

/**
 * 验收报告详情: the items of one passed stage (extras "node_id", "stage_id", "title"), each with its
 * example image (img_path) and site photo (stage_img.scene_path); a tap on either opens the image
 * browser on both, at the tapped one.
 */
public class AcceptanceReportActivity extends CopyOfBaseActivity {

    private String mNodeId;
    private String mStageId;
    private String mTitle;
    private DataLoadingLayout mDataLoadingLayout;
    private AcceptanceReportAdapter mAdapter;

    /** The adapter posts arg1 = row position, arg2 = -1 for the example image, -2 for the photo. */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            AcceptanceReport report = mAdapter.getItem(msg.arg1);
            ArrayList<String> urls = new ArrayList<String>();
            if (report != null && !TextUtils.isEmpty(report.getImg_path())) {
                urls.add(report.getImg_path());
            }
            if (report != null && report.getStage_img() != null
                    && !TextUtils.isEmpty(report.getStage_img().getScene_path())) {
                urls.add(report.getStage_img().getScene_path());
            }
            if (urls.size() > 0) {
                Bundle bd = new Bundle();
                bd.putStringArrayList("image_urls", urls);
                bd.putInt("position", msg.arg2 == -2 && urls.size() == 2 ? 1 : 0);
                ActivityUtil.next(AcceptanceReportActivity.this, ImageSimpleBrowseActivity.class, bd, -1);
            }
            return false;
        }
    });

    @Override
    public int getContentViewRes() {
        return R.layout.activity_acceptance_report;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mNodeId = intent.getExtras().getString("node_id");
            mStageId = intent.getExtras().getString("stage_id");
            mTitle = intent.getExtras().getString("title");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar(TextUtils.isEmpty(mTitle) ? "验收报告" : mTitle);
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        ListView listView = (ListView) findViewById(R.id.lv);
        mAdapter = new AcceptanceReportAdapter(ClassName, this, mHandler);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void initialPresenter() {
        GetAcceptanceReportTask task = new GetAcceptanceReportTask(this, mNodeId, mStageId);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<AcceptanceReportItem>() {
            @Override
            public void onStart() {
                mDataLoadingLayout.showDataLoading();
            }

            @Override
            public void onSuccess(AcceptanceReportItem result) {
                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                    mDataLoadingLayout.showDataLoadSuccess();
                    mAdapter.setList(result.getItems());
                } else {
                    mDataLoadingLayout.showDataEmptyView();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mDataLoadingLayout.showDataLoadFailed(error);
            }
        });
        task.send();
    }
}
