/*
 * Shows the detail of one construction step: its name, planned and actual start times, a photo
 * grid and related content text. getIntentExtra must run before initialView, which formats the two
 * times from the extras. initialView must run before initialPresenter, which wraps the loading
 * layout in a NetBaseView and requests the detail for mOrderId and mNid. The presenter answers
 * through the IProgressDetailView callbacks, which fill or hide each section. Tapping a photo
 * passes the adapter's list to onImgItemClick, which opens a full-screen browser.
 */
package com.cylerio.zxsq.ui.activity.engin.progress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.base.BaseImg;
import com.cylerio.zxsq.http.bean.engin.progress.ProgressDetail;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.engin.progress.DetailProgressAdapter;
import com.cylerio.zxsq.ui.presenter.engin.progress.IProgressDetailPre;
import com.cylerio.zxsq.ui.presenter.engin.progress.impl.ProgressDetailPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.progress.IProgressDetailView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyGridView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 施工/工序详情
 *
 */
public class EnginProgressDetailActivity extends CopyOfBaseActivity implements IProgressDetailView {
    private CommonActionBar mCommonActionBar;
    private DataLoadingLayout mDataLoadingLayout;
    private DetailProgressAdapter mDetailProgressAdapter;
    private IProgressDetailPre mProgressDetailPresenter;

    private TextView mTvName;
    private View mVLine;
    private LinearLayout mLlRelativeProject;
    private TextView mTvRelativeProject;

    /**
     * Ids sent with the detail request; they stay null if the intent carried no extras.
     */
    private String mOrderId;
    private String mNid;
    private TextView mTvPlanTime;
    private TextView mTvRealTime;

    /**
     * Start times arrive as ready-made display strings; null, empty or "0" all mean not set.
     */
    private String mPlanStartTime;
    private String mRealStartTime;
    private RelativeLayout mRlImgs;
    private MyGridView mMyGridView;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_engin_progress_detail;
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("施工详情");
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,new MyOnClickListener(ClassName,"goBack") {
            @Override
            public void myOnClick(View v) {
                EnginProgressDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // Both the intent and its extras are checked. A start without extras leaves all four
        // fields null, so the times count as unset and the request goes out with null ids.
        if (intent != null && intent.getExtras()!=null) {
            mOrderId = intent.getExtras().getString("order_id");
            mNid = intent.getExtras().getString("engin_progress_nid");

            mPlanStartTime = intent.getExtras().getString("param_plan_start_time");
            mRealStartTime = intent.getExtras().getString("param_real_start_time");
        }
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout)findViewById(R.id.data_load_layout);
        mTvName = (TextView)findViewById(R.id.tv_name);
        mVLine = findViewById(R.id.v_line1);
        mLlRelativeProject = (LinearLayout)findViewById(R.id.ll_relative_project);
        mTvRelativeProject = (TextView)findViewById(R.id.tv_relative_project);
        mTvPlanTime = (TextView)findViewById(R.id.tv_plan_time);
        mTvRealTime = (TextView)findViewById(R.id.tv_real_time);
        mRlImgs = (RelativeLayout)findViewById(R.id.rl_imgs);
        mMyGridView = (MyGridView)findViewById(R.id.my_gridview);
        // The adapter starts empty; images reach it only through showProgressDetailInfoSuccess.
        mDetailProgressAdapter = new DetailProgressAdapter(this);
        mMyGridView.setAdapter(mDetailProgressAdapter);
        mMyGridView.setOnItemClickListener(new MyOnItemClickListener(ClassName,"imgClick") {

            @Override
            public void myOnItemClick(AdapterView<?> parent, View view,
                                      int position, long id) {
                // The adapter's list is read at tap time, so the position refers to what the grid
                // shows right now.
                List<BaseImg> baseImgLists = mDetailProgressAdapter.getList();
                onImgItemClick(baseImgLists, position);
            }
        });

        // A missing or "0" planned time hides its line entirely, whereas the actual time below
        // keeps its label and shows a not-started note instead.
        if(TextUtils.isEmpty(mPlanStartTime) || mPlanStartTime.equals("0")){
            mTvPlanTime.setVisibility(View.GONE);
         }else{
             mTvPlanTime.setVisibility(View.VISIBLE);
             mTvPlanTime.setText("计划时间："+mPlanStartTime);
         }

        if(TextUtils.isEmpty(mRealStartTime) || mRealStartTime.equals("0")){
            mTvRealTime.setText("实际时间："+"未开工");
        }else{
            mTvRealTime.setText("实际时间："+mRealStartTime);
        }
    }

    /**
     * Maps a grid position to an index in the list of non-empty image URLs. Each empty entry
     * before the tapped one shifts realPosition down by one. For [a, empty, c], a tap at 2 gives
     * realPosition 1 and URLs [a, c], so c opens. A tap on the empty entry itself, position 1,
     * also gives 1 and so opens the next URL, c.
     */
    protected void onImgItemClick(List<BaseImg> baseImgLists, int position) {
        // 调用查看大图的功能
        ArrayList<String> ImageUrs = new ArrayList<String>();
        int realPosition = position;
        if (baseImgLists != null && baseImgLists.size() > 0) {
            for (int i = 0; i < baseImgLists.size(); i++) {
                BaseImg baseImg = baseImgLists.get(i);
                // 如果图片图片url为空的话，不添加到显示集合里面
                if (!TextUtils.isEmpty(baseImg.getImg_url())) {
                    ImageUrs.add(baseImg.getImg_url());
                } else if (i < position) {
                    realPosition--;
                }
            }
        }

        // The browser opens only if at least one URL remains and realPosition falls inside that
        // filtered list. Otherwise the tap does nothing.
        if (ImageUrs.size() > 0 && realPosition < ImageUrs.size()) {
            Bundle bd = new Bundle();
            bd.putStringArrayList("image_urls", ImageUrs);
            bd.putInt("position", realPosition);
            ActivityUtil.next(this, ImageSimpleBrowseActivity.class,bd,-1);
        }
    }

    @Override
    public void initialPresenter() {
        // These callbacks do nothing when a load finishes and report empty data on every call,
        // whatever this screen currently shows.
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }};
        mProgressDetailPresenter = new ProgressDetailPresenter(ClassName,netBaseView,this);
        // Passes true as the isRefresh flag; the result comes back through the show callbacks
        // below.
        mProgressDetailPresenter.getProgressDetail(true, mOrderId, mNid);
    }

    @Override
    public void showProgressDetailInfoFailure(boolean isRefresh, String error) {
    }

    @Override
    public void showProgressDetailInfoSuccess(boolean isRefresh,
                                              ProgressDetail progressDetail) {
        // The divider is shown and hidden together with the name.
        if(TextUtils.isEmpty(progressDetail.getName())){
            mTvName.setVisibility(View.GONE);
            mVLine.setVisibility(View.GONE);
        }else{
            mTvName.setText(progressDetail.getName());
            mTvName.setVisibility(View.VISIBLE);
            mVLine.setVisibility(View.VISIBLE);
        }

        // With no images the whole photo section is hidden, and the adapter keeps whatever list it
        // held before.
        if(progressDetail.getImgs()!=null && progressDetail.getImgs().size()>0){
            mRlImgs.setVisibility(View.VISIBLE);
            mDetailProgressAdapter.setList(progressDetail.getImgs());
        }else{
            mRlImgs.setVisibility(View.GONE);
        }

        // The content text fills the related-project block, which is hidden when the text is
        // empty.
        if(TextUtils.isEmpty(progressDetail.getContent())){
            mLlRelativeProject.setVisibility(View.GONE);
        }else{
            mLlRelativeProject.setVisibility(View.VISIBLE);
            mTvRelativeProject.setText(progressDetail.getContent());
        }
    }
    @Override
    public void showProgressDetailInfoEmpty(boolean isRefresh) {
        // Only the image and content sections are hidden; the name and both time lines keep their
        // current state.
        mRlImgs.setVisibility(View.GONE);
        mLlRelativeProject.setVisibility(View.GONE);
    }
}
