package com.cylerio.zxsq.ui.activity.diary;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylerio.api.bean.card.CardDetailReplysBean;
import com.cylerio.api.bean.company.CompanyListResult;
import com.cylerio.api.bean.diary.DiaryContentBean;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseView;
import unnamed.DiaryContract;
import unnamed.DiaryPresenter;

/**
 * The diary "card_id": its title and text, the decoration company near the user and the replies,
 * loaded by DiaryPresenter.
 */
public class DiaryDetailActivityV2 extends CopyOfBaseFragmentActivity implements DiaryContract.View, BaseView {

    private String mDiaryId;
    private DataLoadingLayout mLoadingLayout;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCompany;
    private MyListView mLvReplies;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diary_detail_v2;
    }

    @Override
    public void handleIntent(Intent intent) {
        mDiaryId = intent.getStringExtra("card_id");
    }

    @Override
    public void initActionBar() {
        setUpBackActionBar("日记详情");
    }

    @Override
    public void initViews() {
        mLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvCompany = (TextView) findViewById(R.id.tv_name);
        mLvReplies = (MyListView) findViewById(R.id.listview);
    }

    @Override
    public void initData() {
        DiaryPresenter presenter = new DiaryPresenter(ClassName, this, this);
        mLoadingLayout.showDataLoading();
        presenter.loadDiaryDetail(mDiaryId == null ? "" : mDiaryId);
        presenter.loadReplies(mDiaryId == null ? "" : mDiaryId);
        presenter.loadCompanyInfo();
    }

    @Override
    public void showDiaryDetail(DiaryContentBean diary) {
        mLoadingLayout.showDataLoadSuccess();
        mTvTitle.setText(diary.getTitle());
        mTvContent.setText(diary.getContent());
    }

    @Override
    public void showDiaryDetailFailure(String msg) {
        mLoadingLayout.showDataLoadFailed(msg);
    }

    @Override
    public void showDiaryDetailError(String msg) {
        mLoadingLayout.showDataLoadFailed(msg);
    }

    @Override
    public void showCompanyInfo(CompanyListResult.CompanyListBean company) {
        mTvCompany.setText(company.getName());
        mTvCompany.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompanyInfoFailed() {
        mTvCompany.setVisibility(View.GONE);
    }

    @Override
    public void showReplies(List<CardDetailReplysBean> replies) {
        List<String> lines = new ArrayList<String>();
        for (CardDetailReplysBean reply : replies) {
            lines.add(reply.getUser_name() + "：" + reply.getContent());
        }
        mLvReplies.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public void showReplyError(String msg) {
        mLvReplies.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new String[]{msg}));
    }
}
