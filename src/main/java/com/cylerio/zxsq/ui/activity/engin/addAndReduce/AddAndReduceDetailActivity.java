/*
 * Shows one add-or-reduce cost item, looked up by the id that the launching intent carries.
 * initialPresenter builds an AddAndReduceDetailPresenter around a NetBaseView that wraps the
 * loading layout, then asks it for the detail. The presenter answers through
 * getAddAndReduceInventorySuccess, which fills the name, confirmation state, days, amount and two
 * money fields, and passes any images to the grid adapter. Tapping a grid cell hands the adapter's
 * list to onImgItemClick, which opens ImageSimpleBrowseActivity on the image paths that are not
 * empty. initialPresenter reads mDataLoadingLayout and mAddAndReduceId, so initialView and
 * getIntentExtra must have run before it.
 */
package com.cylerio.zxsq.ui.activity.engin.addAndReduce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceDetail;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceImg;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.engin.addandreduce.AddAndReduceInventoryAdapter;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.IAddAndReduceDetailPre;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.impl.AddAndReduceDetailPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IAddAndReduceDetailView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyGridView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 增减项详情
 */
public class AddAndReduceDetailActivity extends CopyOfBaseActivity implements IAddAndReduceDetailView {

    private CommonActionBar mCommonActionBar;
    private DataLoadingLayout mDataLoadingLayout;
    private IAddAndReduceDetailPre mAddAndReduceDetailPresenter;
    /**
     * Id sent to the presenter; stays null when the activity starts without an intent or without
     * the "add_and_reduce_id" extra.
     */
    private String mAddAndReduceId;

    private View mVLineButtom;

    private LinearLayout mLlName;
    private TextView mTvName;

    private TextView mTvIfEnsure;
    private LinearLayout mLlInfluence;
    private TextView mTvInfluenceDay;
    private LinearLayout mLlAmount;
    private TextView mTvAmount;
    private LinearLayout mLlUnitPrice;
    private TextView mTvUnitPrice;
    private LinearLayout mLlTotalPrice;
    private TextView mTvTotalPrice;

    private LinearLayout mLlInventory;
    private MyGridView mMyGridview;
    /**
     * Created only once and then kept, so a repeated initialView reuses the same adapter and its
     * list; it also supplies the list used when an image is tapped.
     */
    private AddAndReduceInventoryAdapter mAddAndReduceInventoryAdapter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_add_and_reduce_detail;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        if(intent != null){
            mAddAndReduceId = intent.getStringExtra("add_and_reduce_id");
        }
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("增减项详情");
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mVLineButtom = findViewById(R.id.v_line2);
        mLlName = (LinearLayout) findViewById(R.id.ll_name);
        mTvName = (TextView) findViewById(R.id.tv_name);

        mTvIfEnsure = (TextView) findViewById(R.id.tv_if_ensure);

        mLlInfluence = (LinearLayout) findViewById(R.id.ll_influence);
        mTvInfluenceDay = (TextView) findViewById(R.id.tv_influence_days);

        mLlAmount = (LinearLayout) findViewById(R.id.ll_amount);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);

        mLlUnitPrice = (LinearLayout) findViewById(R.id.ll_unit_price);
        mTvUnitPrice = (TextView) findViewById(R.id.tv_unit_price);

        mLlTotalPrice = (LinearLayout) findViewById(R.id.ll_total_price);
        mTvTotalPrice = (TextView) findViewById(R.id.tv_total_price);

        mLlInventory = (LinearLayout) findViewById(R.id.ll_inventory);
        // The image section stays hidden until a detail with at least one image arrives.
        mLlInventory.setVisibility(View.GONE);
        mMyGridview = (MyGridView) findViewById(R.id.my_gridview);
        if(mAddAndReduceInventoryAdapter == null){
            mAddAndReduceInventoryAdapter = new AddAndReduceInventoryAdapter(this);
        }
        mMyGridview.setAdapter(mAddAndReduceInventoryAdapter);
        mMyGridview.setOnItemClickListener(new MyOnItemClickListener(ClassName, "imgClick") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's current list at tap time, so the position refers to what the
                // grid is showing.
                List<AddAndReduceImg> addAndReduceImgLists = mAddAndReduceInventoryAdapter.getList();
                onImgItemClick(addAndReduceImgLists,position);
            }
        });

    }

    /**
     * Builds the list of non-empty image paths and moves the tapped position down by one for each
     * empty-path entry before it, so that it indexes the filtered list. Example: entries [a,
     * empty, b, c] at position 3 give urls [a, b, c] and index 2, i.e. c. Tapping the empty entry
     * itself (position 1) opens b, the next image. Tapping a trailing empty entry, as in [a,
     * empty] at 1, leaves the index equal to the list size, and nothing opens.
     */
    public void onImgItemClick(List<AddAndReduceImg> addAndReduceImgLists, int position) {
        ArrayList<String> ImageUrs = new ArrayList<String>();
        int adjustedPosition = position;
        if(addAndReduceImgLists != null && addAndReduceImgLists.size() > 0){
            for (int i = 0; i < addAndReduceImgLists.size(); i++) {
                AddAndReduceImg addAndReduceImg = addAndReduceImgLists.get(i);
                if(!TextUtils.isEmpty(addAndReduceImg.getImg_path())){
                    ImageUrs.add(addAndReduceImg.getImg_path());
                } else if (i < position) {
                    adjustedPosition--;
                }
            }
        }
        // No browser opens when no entry has a path.
        if (ImageUrs.size() > 0) {
            if (adjustedPosition < ImageUrs.size()) {
                Bundle bd = new Bundle();
                bd.putStringArrayList("image_urls", ImageUrs);
                bd.putInt("position", adjustedPosition);
                ActivityUtil.next(this, ImageSimpleBrowseActivity.class, bd, -1);
            }
        }
    }

    @Override
    public void initialPresenter() {
        // Load-finish events are ignored and this view always reports its data as empty;
        // NetBaseView decides how the loading layout reacts to that.
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {

            }

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }
        };
        mAddAndReduceDetailPresenter = new AddAndReduceDetailPresenter(ClassName, netBaseView, this);

        // The request starts as soon as the presenter exists; the id it sends is null if no extra
        // was given.
        mAddAndReduceDetailPresenter.getAddAndReduceDetail(true,mAddAndReduceId);
    }

    @Override
    public void getAddAndReduceInventorySuccess(boolean isRefresh, AddAndReduceDetail addAndReduceDetail) {
        // A null detail leaves every field as the layout defines it.
        if(addAndReduceDetail != null){
            UiUtil.setTvContent(mTvName, addAndReduceDetail.getCost_name());

            // Only status "1" counts as confirmed and is drawn in the darker colour. Any other
            // value, including null or empty, shows the pending text in grey.
            if(!TextUtils.isEmpty(addAndReduceDetail.getStatus()) && addAndReduceDetail.getStatus().equals("1")){
                mTvIfEnsure.setText("确认");
                mTvIfEnsure.setTextColor(getResources().getColor(R.color.color_333333));
            }else{
                mTvIfEnsure.setTextColor(getResources().getColor(R.color.color_999999));
                mTvIfEnsure.setText("待确认");
            }
            UiUtil.setTvContent(mTvInfluenceDay, addAndReduceDetail.getBy_days());
            UiUtil.setTvContent(mTvAmount, addAndReduceDetail.getCost_number());
            // Unit price and total both go through Util.formatMoneyFromFToY2Decimal, with an empty
            // fallback string, before they are displayed.
            UiUtil.setTvContent(mTvUnitPrice, Util.formatMoneyFromFToY2Decimal(addAndReduceDetail.getCost_price(), ""));
            UiUtil.setTvContent(mTvTotalPrice, Util.formatMoneyFromFToY2Decimal(addAndReduceDetail.getTotal(), ""));
            //图片
            if(addAndReduceDetail.getImage_list() != null && addAndReduceDetail.getImage_list().size() > 0){
                mLlInventory.setVisibility(View.VISIBLE);
                mAddAndReduceInventoryAdapter.setList(addAndReduceDetail.getImage_list());
            }else{
                mLlInventory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures are not shown to the user; the screen keeps whatever it already displays.
     */
    @Override
    public void getAddAndReduceInventoryFailure(boolean isRefresh, String error) {

    }
}
