package com.cylerio.zxsq.ui.activity.foreman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.BasicInfo;
import com.cylerio.zxsq.http.bean.foreman.ForemanNewDetails;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.foreman.PhotoShow;
import com.cylerio.zxsq.http.bean.foreman.RealPhotos;
import com.cylerio.zxsq.http.bean.foreman.ShowCase;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanAppointItemAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanFengCaiAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanLiveAdapter;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanShiPaiXiuAdapter;
import com.cylerio.zxsq.ui.presenter.foreman.impl.ForemanDetailsPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.foreman.ForemanDetailsView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyGridView;
import com.cylerio.zxsq.widget.MyListView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Foreman detail (extras "foreman_id", "foreman_name", "is_order_process", "nearby_house"):
 * foremanDetail.do shown section by section; it opens the owner interactions, the foreman's sites
 * as a list and on the map, the engineering standards, and booking. "查看更多" loads the next page
 * of neighbour orders.
 */
public class ForemanOnlineDetailActivity extends CopyOfBaseActivity implements ForemanDetailsView {

    private String mForemanId;
    private String mForemanName;
    private boolean mIsOrderProcess;
    private NearbySearchHouse mSearchHouse;
    private ForemanNewDetails mForemanDetails;
    private int mPage = 1;
    private boolean mLoadMore;

    private ForemanDetailsPresenter mPresenter;
    private ForemanAppointItemAdapter mAppointAdapter;
    private ForemanLiveAdapter mLiveAdapter;
    private ForemanFengCaiAdapter mFengCaiAdapter;
    private ForemanShiPaiXiuAdapter mShiPaiXiuAdapter;

    private CommonActionBar mActionBar;
    private DataLoadingLayout mDataLoadingLayout;
    private CircleImageView mIvHead;
    private TextView mTvName, mTvLevel, mTvInteract, mTvComment, mTvNeighborMore, mTvOrderInfo, mTvOrderSubmit;
    private View mLlNeighbor, mLlFengCai, mLlShiPaiXiu, mRlOrder;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_foreman_online_detail;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mForemanId = intent.getStringExtra("foreman_id");
        mForemanName = intent.getStringExtra("foreman_name");
        mIsOrderProcess = intent.getBooleanExtra("is_order_process", false);
        mSearchHouse = (NearbySearchHouse) intent.getSerializableExtra("nearby_house");
    }

    @Override
    public void initialActionBar() {
        mActionBar = setUpBackActionBar(TextUtils.isEmpty(mForemanName) ? "工长详情" : mForemanName);
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_load_layout);
        mIvHead = (CircleImageView) findViewById(R.id.civ_foreman_detail_head);
        mTvName = (TextView) findViewById(R.id.tv_foreman_detail_name);
        mTvLevel = (TextView) findViewById(R.id.tv_foreman_detail_level);
        mTvInteract = (TextView) findViewById(R.id.tv_foreman_detail_interact);
        mTvComment = (TextView) findViewById(R.id.tv_foreman_detail_comment);
        mTvNeighborMore = (TextView) findViewById(R.id.tv_foreman_detail_neighbor_more);
        mLlNeighbor = findViewById(R.id.ll_foreman_detail_neighbor);
        mLlFengCai = findViewById(R.id.ll_foreman_detail_fengcai);
        mLlShiPaiXiu = findViewById(R.id.ll_foreman_detail_shipaixiu);
        mRlOrder = findViewById(R.id.order_foreman);
        mTvOrderInfo = (TextView) findViewById(R.id.tv_yuyue);
        mTvOrderSubmit = (TextView) findViewById(R.id.tv_submit_yuyue);

        mLiveAdapter = new ForemanLiveAdapter(this);
        ((MyGridView) findViewById(R.id.gv_foreman_detail_live)).setAdapter(mLiveAdapter);
        mAppointAdapter = new ForemanAppointItemAdapter(this);
        ((MyListView) findViewById(R.id.lv_foreman_detail_neighbor)).setAdapter(mAppointAdapter);
        mFengCaiAdapter = new ForemanFengCaiAdapter(this);
        MyGridView gvFengCai = (MyGridView) findViewById(R.id.gv_foreman_detail_fengcai);
        gvFengCai.setAdapter(mFengCaiAdapter);
        gvFengCai.setOnItemClickListener(new MyOnItemClickListener(ClassName, "fengcai") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> urls = new ArrayList<String>();
                for (PhotoShow photo : mFengCaiAdapter.getList()) {
                    urls.add(photo.getImg());
                }
                showImages(urls, position);
            }
        });
        mShiPaiXiuAdapter = new ForemanShiPaiXiuAdapter(this);
        MyGridView gvShiPaiXiu = (MyGridView) findViewById(R.id.gv_foreman_detail_shipaixiu);
        gvShiPaiXiu.setAdapter(mShiPaiXiuAdapter);
        gvShiPaiXiu.setOnItemClickListener(new MyOnItemClickListener(ClassName, "shipaixiu") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                RealPhotos photos = mShiPaiXiuAdapter.getItem(position);
                if (photos.getImg_list() != null) {
                    showImages(new ArrayList<String>(photos.getImg_list()), 0);
                }
            }
        });
    }

    @Override
    public void setListener() {
        mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(ClassName, "reload") {
            @Override
            public void myOnClick(View v) {
                loadDetails(false);
            }
        });
        mTvInteract.setOnClickListener(new MyOnClickListener(ClassName, "interact") {
            @Override
            public void myOnClick(View v) {
                Bundle bundle = foremanBundle();
                bundle.putBoolean("is_order_process", mIsOrderProcess);
                bundle.putSerializable("foreman_new_details", mForemanDetails);
                ActivityUtil.next(ForemanOnlineDetailActivity.this, ForemanInteractActivity.class, bundle, false);
            }
        });
        findViewById(R.id.tv_foreman_detail_sites_list).setOnClickListener(new MyOnClickListener(ClassName, "siteList") {
            @Override
            public void myOnClick(View v) {
                ActivityUtil.next(ForemanOnlineDetailActivity.this, ForemanConstructionListActivity.class, foremanBundle(), false);
            }
        });
        findViewById(R.id.tv_foreman_detail_sites_map).setOnClickListener(new MyOnClickListener(ClassName, "siteMap") {
            @Override
            public void myOnClick(View v) {
                Bundle bundle = foremanBundle();
                bundle.putBoolean("is_order_process", mIsOrderProcess);
                bundle.putString("foreman_name", mTvName.getText().toString());
                ActivityUtil.next(ForemanOnlineDetailActivity.this, ForemanAllConstructionLivingActivity.class, bundle, false);
            }
        });
        findViewById(R.id.tv_foreman_detail_standard).setOnClickListener(new MyOnClickListener(ClassName, "standard") {
            @Override
            public void myOnClick(View v) {
                ActivityUtil.next(ForemanOnlineDetailActivity.this, ForemanStandardListActivity.class, foremanBundle(), false);
            }
        });
        mTvNeighborMore.setOnClickListener(new MyOnClickListener(ClassName, "neighborMore") {
            @Override
            public void myOnClick(View v) {
                loadDetails(true);
            }
        });
        mTvOrderSubmit.setOnClickListener(new MyOnClickListener(ClassName, "appointClick") {
            @Override
            public void myOnClick(View v) {
                appoint();
            }
        });
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return mForemanDetails == null;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mPresenter = new ForemanDetailsPresenter(ClassName, netBaseView, this);
        loadDetails(false);
    }

    /** Page 1 of the details, or with loadMore the next page of neighbour orders. */
    private void loadDetails(boolean loadMore) {
        mLoadMore = loadMore;
        mPage = loadMore ? mPage + 1 : 1;
        mPresenter.getForemanDetails(!loadMore, mAppointAdapter, mForemanId, mPage);
    }

    private Bundle foremanBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("foreman_id", mForemanId);
        bundle.putSerializable("nearby_house", mSearchHouse);
        return bundle;
    }

    private void showImages(ArrayList<String> urls, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_urls", urls);
        bundle.putInt("position", position);
        ActivityUtil.next(this, ImageSimpleBrowseActivity.class, bundle, false);
    }

    /**
     * Books this foreman: in the order flow the foreman goes back to the order by the
     * action_order_process broadcast, otherwise the booking screen opens. A full schedule books
     * another foreman instead.
     */
    private void appoint() {
        if (mForemanDetails == null || mForemanDetails.getBasic_info() == null) {
            return;
        }
        BasicInfo info = mForemanDetails.getBasic_info();
        Bundle bundle = new Bundle();
        if ("1".equals(info.getIs_max())) {
            bundle.putString("order_company_id", "");
            if (mIsOrderProcess) {
                BroadCastManager.sendBroadCast(this, "action_order_process", bundle);
            } else {
                ActivityUtil.next(this, ForemanListActivity.class);
            }
            finish();
            return;
        }
        ForemanToOrder foreman = new ForemanToOrder();
        foreman.setAvatar_img(TextUtils.isEmpty(info.getAvatar_img()) ? "" : info.getAvatar_img());
        foreman.setForeman_id(TextUtils.isEmpty(info.getForeman_id()) ? "0" : info.getForeman_id());
        foreman.setReal_name(TextUtils.isEmpty(info.getReal_name()) ? "" : info.getReal_name());
        foreman.setRank_level(info.getRank_level());
        bundle.putSerializable("foreman", foreman);
        if (mIsOrderProcess) {
            BroadCastManager.sendBroadCast(this, "action_order_process", bundle);
            finish();
        } else {
            bundle.putSerializable("nearby_house", mSearchHouse);
            bundle.putString("order_source_name", "source_foreman_detail");
            ActivityUtil.goToAppointment(this, bundle, false);
        }
    }

    /** Called by the presenter with each answer. */
    public void setForemanDetails(ForemanNewDetails foremanDetails) {
        mForemanDetails = foremanDetails;
    }

    @Override
    public void reducePageNum() {
        mPage--;
    }

    @Override
    public void initNewDetailsData(ForemanNewDetails foremanDetails) {
        if (mLoadMore) {
            showNewDetailsNeighbor(true, foremanDetails, mPage);
            return;
        }
        showNewDetailsHead(foremanDetails);
        showNewDetailsIntroduce(foremanDetails);
        showNewDetailsConstruction(foremanDetails);
        showNewDetailsLiveConstruction(foremanDetails);
        showNewDetailsNeighbor(false, foremanDetails, mPage);
        showNewDetailsFengCai(foremanDetails);
        showNewDetailsRenovationProject(foremanDetails);
        showNewDetailsShiPaiXiu(foremanDetails);
        showNewDetailsYeZhuHuDong(foremanDetails);
        showNewDetailsComment(foremanDetails);
    }

    @Override
    public void showNewDetailsHead(ForemanNewDetails foremanDetails) {
        BasicInfo info = foremanDetails.getBasic_info();
        if (info == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(info.getAvatar_img()) ? "" : info.getAvatar_img(), mIvHead);
        mTvName.setText(TextUtils.isEmpty(info.getReal_name()) ? "" : info.getReal_name());
        mTvLevel.setText(TextUtils.isEmpty(info.getRank_level()) ? "" : info.getRank_level());
    }

    /** The booking bar: the server's texts, or the full-schedule texts. */
    @Override
    public void showNewDetailsIntroduce(ForemanNewDetails foremanDetails) {
        BasicInfo info = foremanDetails.getBasic_info();
        if (info == null) {
            return;
        }
        mRlOrder.setVisibility(View.VISIBLE);
        if ("1".equals(info.getIs_max())) {
            mTvOrderInfo.setText("档期空闲时通知我");
            mTvOrderSubmit.setText("预约其他工长");
        } else {
            mTvOrderInfo.setText(info.getContent_official() == null ? "" : info.getContent_official());
            mTvOrderSubmit.setText(TextUtils.isEmpty(info.getButton_official()) ? "预约" : info.getButton_official());
        }
    }

    @Override
    public void showNewDetailsConstruction(ForemanNewDetails foremanDetails) {
    }

    @Override
    public void showNewDetailsLiveConstruction(ForemanNewDetails foremanDetails) {
        List<ShowCase> cases = new ArrayList<ShowCase>();
        if (foremanDetails.getShowcase() != null) {
            cases.addAll(foremanDetails.getShowcase());
        }
        mLiveAdapter.setList(cases);
    }

    @Override
    public void showNewDetailsNeighbor(boolean isLoadMore, ForemanNewDetails foremanDetails, int pageNum) {
        if (isLoadMore) {
            if (foremanDetails.getNeighbor_order() == null || foremanDetails.getNeighbor_order().isEmpty()) {
                mTvNeighborMore.setVisibility(View.GONE);
                showToastMsg("没有更多数据了");
            } else {
                mAppointAdapter.addList(foremanDetails.getNeighbor_order());
            }
            return;
        }
        mAppointAdapter.setList(foremanDetails.getNeighbor_order());
        mLlNeighbor.setVisibility(mAppointAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        mTvNeighborMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewDetailsFengCai(ForemanNewDetails foremanDetails) {
        mFengCaiAdapter.setList(foremanDetails.getPhoto_show());
        mLlFengCai.setVisibility(mFengCaiAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNewDetailsRenovationProject(ForemanNewDetails foremanDetails) {
    }

    @Override
    public void showNewDetailsShiPaiXiu(ForemanNewDetails foremanDetails) {
        mShiPaiXiuAdapter.setList(foremanDetails.getReal_photos());
        mLlShiPaiXiu.setVisibility(mShiPaiXiuAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNewDetailsYeZhuHuDong(ForemanNewDetails foremanDetails) {
        String total = foremanDetails.getForeman_card() == null ? null : foremanDetails.getForeman_card().getTotal_num();
        mTvInteract.setText("业主互动(" + (TextUtils.isEmpty(total) ? "0" : total) + ")");
    }

    @Override
    public void showNewDetailsComment(ForemanNewDetails foremanDetails) {
        int count = foremanDetails.getUser_comment() == null ? 0 : foremanDetails.getUser_comment().size();
        mTvComment.setText("用户点评(" + count + ")");
    }
}
