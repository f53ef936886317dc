package com.cylerio.zxsq.ui.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cylerio.api.ApiHelper;
import com.cylerio.api.ResponseCallback;
import com.cylerio.api.bean.base.BaseListResponse;
import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.api.bean.hzfriend.BibleBean;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.BibleAdapter;
import unnamed.BibleUrlBuilder;

/**
 * Searches the decoration bible articles of the type "sortid" for a keyword; a tap opens the
 * article.
 */
public class SearchArticleActivity extends CopyOfBaseFragmentActivity {

    private String mSortId;
    private EditText mEtKeyword;
    private ListView mListView;
    private DataLoadingLayout mLoadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_article;
    }

    @Override
    public void handleIntent(android.content.Intent intent) {
        mSortId = intent.getStringExtra("sortid");
    }

    @Override
    public void initActionBar() {
        setUpBackActionBar("搜索");
    }

    @Override
    public void initViews() {
        mEtKeyword = (EditText) findViewById(R.id.et_content);
        mListView = (ListView) findViewById(R.id.listview);
        mLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "search") {
            @Override
            public void myOnClick(View v) {
                search(mEtKeyword.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showToastMsg("请输入搜索内容");
            return;
        }
        hideSoftInput();
        mLoadingLayout.showDataLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("sort_id", mSortId == null ? "" : mSortId);
        params.put("keyword", keyword);
        params.put("page", "1");
        params.put("page_size", "10");
        params.put("user_id", ZxsqApplication.getInstance().getUser_2() == null ? ""
                : ZxsqApplication.getInstance().getUser_2().getUser_id());
        ApiHelper.getInstance().commonApi.getBibleList(params)
                .enqueue(new ResponseCallback<BaseListResponse<BibleBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<BibleBean> response) {
                        if (response.getData() == null || response.getData().list == null
                                || response.getData().list.isEmpty()) {
                            mLoadingLayout.showDataEmptyView("暂无相关文章");
                            return;
                        }
                        mLoadingLayout.showDataLoadSuccess();
                        showResult(new BibleAdapter(response.getData().list, SearchArticleActivity.this));
                    }

                    @Override
                    public void onFailure(int code, BaseListResponse<BibleBean> response) {
                        mLoadingLayout.showDataLoadFailed(response == null ? "" : response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingLayout.showDataLoadFailed("服务器异常，请稍候再试");
                    }
                });
    }

    private void showResult(BibleAdapter adapter) {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BibleBean bean = (BibleBean) view.getTag();
                String url = BibleUrlBuilder.buildUrl(bean.getId(), false, false);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                ArticleDetail articleDetail = new ArticleDetail(
                        SecurityConverUtil.convertToInt(bean.getId(), 0), url, bean.getTitle(), 3, 1,
                        SecurityConverUtil.convertToInt(bean.getIs_sc(), 0));
                Bundle bundle = new Bundle();
                bundle.putParcelable("param_article", articleDetail);
                ActivityUtil.next(SearchArticleActivity.this, WebArticleDetailActivity.class, bundle, -1);
            }
        });
        mListView.setAdapter(adapter);
    }
}
