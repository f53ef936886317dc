package com.cylerio.zxsq.ui.activity.product;

import android.os.Bundle;
import android.view.View;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.product.ProductComment;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.product.ProductCommentAdapter;
import com.cylerio.zxsq.ui.presenter.product.IProductAllCommentPre;
import com.cylerio.zxsq.ui.presenter.product.impl.ProductAllCommentPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductAllCommentView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All product comments of the used city, page by page.
 */
public class ProductAllCommentActivity extends CopyOfBaseActivity implements IProductAllCommentView {

    private DataLoadingLayout mDataLoadingLayout;
    private XListView mXListView;
    private ProductCommentAdapter mAdapter;
    private IProductAllCommentPre mPresenter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_product_all_comment;
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("宝友评价");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_load_layout);
        mXListView = (XListView) findViewById(R.id.xlist);
        mXListView.initXlistViewAction(true, false, true, true);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getProductAllComment(true, LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id());
            }

            @Override
            public void onLoadMore() {
                mPresenter.getProductAllComment(false, LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id());
            }
        });
        mAdapter = new ProductCommentAdapter(this);
        mAdapter.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        mXListView.setAdapter(mAdapter);
        // The tapped image's tag holds its row; position is the image's index in the comment.
        mAdapter.setOnCommentImgClickListener(new ProductCommentAdapter.OnCommentImgClickListener() {
            @Override
            public void onCommentImgClick(View v, int position) {
                ProductComment comment = (ProductComment) mAdapter.getItem((Integer) v.getTag());
                Bundle bd = new Bundle();
                bd.putStringArrayList("image_urls", new ArrayList<String>(comment.getImg_list()));
                bd.putInt("position", position);
                ActivityUtil.next(ProductAllCommentActivity.this, ImageSimpleBrowseActivity.class, bd, -1);
            }
        });
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {
                if (isRefresh) {
                    mXListView.onRefreshComplete();
                } else {
                    mXListView.onLoadMoreComplete();
                }
            }

            @Override
            public boolean isCurrentEmptyData() {
                return mAdapter.getCount() == 0;
            }
        };
        mPresenter = new ProductAllCommentPresenter(ClassName, netBaseView, this);
    }

    @Override
    public void showProductAllComment(boolean isRefresh, List<ProductComment> comments) {
        if (isRefresh) {
            mAdapter.setList(comments);
        } else {
            mAdapter.addList(comments);
        }
    }

    @Override
    public void showGetDataFailure(boolean isRefresh, String error) {
    }

    @Override
    public void setIfCanLoadMore(boolean canLoadMore) {
        mXListView.setPullLoadEnable(canLoadMore);
    }
}
