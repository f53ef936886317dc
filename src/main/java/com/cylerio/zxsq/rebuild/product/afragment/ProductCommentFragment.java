/*
 * Shows a product's user comments in a pull-to-refresh XListView that loads page by page.
 * Pull-down and pull-up ask the presenter for comments for the current site. The presenter answers
 * through showProductAllComment, setIfCanLoadMore and the NetBaseView built in initialPresenter. A
 * refresh replaces the adapter's list and a load-more appends to it. Tapping a comment image opens
 * an image browser on that comment's images, and a back-to-top button appears once the list
 * scrolls past a threshold. onViewCreated calls initialView before initialPresenter because the
 * NetBaseView needs mDataLoadingLayout, which initialView sets.
 */
package com.cylerio.zxsq.rebuild.product.afragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.cylerio.common.helper.BackToTopHelper;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.product.ProductComment;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.product.ProductCommentAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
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
 * 产品详情页的宝友评价
 */
public class ProductCommentFragment extends BaseFragment implements IProductAllCommentView {

    private DataLoadingLayout mDataLoadingLayout;

    private XListView mXListView;

    private ProductCommentAdapter mProductAllCommentAdapter;

    private IProductAllCommentPre mProductAllCommentPresenter;

    /**
     * Falls back to 720 only until onCreateView reads the display width; the value goes to the
     * adapter each time comments are delivered.
     */
    private int width = 720;
    /**
     * A value of 0 means not yet set; the first onScroll call fixes it for the life of this
     * fragment instance.
     */
    private int backTopPosition = 0; // 滑动到该位置时出现返回顶部

    public static ProductCommentFragment newInstance() {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotPushPv = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Display width in pixels, read once per view creation so the adapter can size the comment
        // images to the screen.
        width = this.getActivity().getWindowManager().getDefaultDisplay()
                .getWidth();

        return inflater.inflate(R.layout.fragment_product_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initialView(view);

        initialPresenter();
    }

    public void initialView(View view) {
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_load_layout);

        mXListView = (XListView) view.findViewById(R.id.xlist);

        mXListView.initXlistViewAction(true, false, true, true);

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The site is looked up on every request rather than cached, so each page is
                // fetched for whatever site is current at that moment.
                SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
                // true asks for a fresh first page; the load-more listener below passes false to
                // ask for the next page.
                mProductAllCommentPresenter.getProductAllComment(true, siteInfo.getSite_id());
            }

            @Override
            public void onLoadMore() {
                SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
                mProductAllCommentPresenter.getProductAllComment(false, siteInfo.getSite_id());
            }
        });

        mProductAllCommentAdapter = new ProductCommentAdapter(getActivity());

        mXListView.setAdapter(mProductAllCommentAdapter);

        mProductAllCommentAdapter.setOnCommentImgClickListener(new ProductCommentAdapter.OnCommentImgClickListener() {
            @Override
            public void onCommentImgClick(View v, int position) {
            // The view's tag must hold the comment's row index as an Integer; position is the
            // tapped image's index within that comment. The range check skips tags that no longer
            // fall inside the adapter, for example after a refresh shrinks the list.
            int itemPosition = (int) v.getTag();
            if (itemPosition >= 0 && itemPosition < mProductAllCommentAdapter.getCount()) {
                ProductComment productComment = (ProductComment) mProductAllCommentAdapter.getItem(itemPosition);
                if (productComment != null) {
                    // The cast requires getImg_list to return an ArrayList, because
                    // putStringArrayList accepts only that type.
                    ArrayList<String> imgUrl = (ArrayList<String>) productComment.getImg_list();
                    Bundle bd = new Bundle();
                    // The browser receives the whole image list plus the tapped index under the
                    // keys "image_urls" and "position".
                    bd.putStringArrayList("image_urls", imgUrl);
                    bd.putInt("position", position);
                    ActivityUtil.next(ProductCommentFragment.this.getActivity(), ImageSimpleBrowseActivity.class, bd, -1);
                }
            }
            }
        });

        backToTop(view);
    }

    private void backToTop(View view){
        final View backToTopView = view.findViewById(R.id.btn_back_to_top);
        // Hidden at first; the scroll listener below is the only thing that shows it.
        backToTopView.setVisibility(View.GONE);
        backToTopView.setOnClickListener(new MyOnClickListener(ClassName,"backtotop") {
            @Override
            public void myOnClick(View v) {
                BackToTopHelper.onBackToTop(mXListView);
            }
        });
        mXListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: if the first onScroll reports 6 visible rows, the threshold becomes 7,
                // and the button shows while firstVisibleItem is 8 or more and hides again at 7 or
                // less.
                if(backTopPosition == 0){
                    backTopPosition = visibleItemCount + 1;
                }
                backToTopView.setVisibility(firstVisibleItem > backTopPosition ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void initialPresenter() {
        // The overrides stop the list's refresh or load-more indicator, chosen by the flag, and
        // report the list as empty when the adapter holds no rows.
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
                return mProductAllCommentAdapter.getCount() == 0;
            }
        };
        // Built only after initialView, and the list listeners reach this field only when the user
        // pulls, so the presenter exists before it is first used.
        mProductAllCommentPresenter = new ProductAllCommentPresenter(ClassName, netBaseView, this);
    }

    @Override
    public void showGetDataFailure(boolean isRefresh, String error) {

    }

    @Override
    public void showProductAllComment(boolean isRefresh, List<ProductComment> productComments) {
        // Set before the list changes so that the rows drawn from the new data use the current
        // screen width.
        mProductAllCommentAdapter.setWidth(width);

        if (isRefresh) {
            mProductAllCommentAdapter.setList(productComments);
        } else {
            mProductAllCommentAdapter.addList(productComments);
        }
    }

    @Override
    public void setIfCanLoadMore(boolean can) {
        // When no more pages remain, pull-up loading is switched off and a toast says there are no
        // more comments. The toast is shown each time the presenter reports false.
        if (can) {
            mXListView.setPullLoadEnable(true);
        } else {
            mXListView.setPullLoadEnable(false);
            showToastMsg("亲，没有更多评价了哟~");
        }
    }
}
