package com.cylerio.zxsq.rebuild.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.config.PageParams;
import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.norder.AddOrderResultInfo;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.booking.contract.IBookingContract;
import com.cylerio.zxsq.rebuild.booking.presenter.BookingPresenter;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderNotLoginVerifyPhoneNumerActivity;
import com.cylerio.zxsq.ui.activity.order.SelectHousingActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.OrderUtil;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;

import java.util.Map;

/**
 * Booking opened from a package or promo screen (extras order_package_config, order_source_name,
 * foreman, nearby_house): the package header and site from BookingPresenter, the estate, name,
 * gender and area, the estimate that follows the area, and submit through the presenter.
 */
public class OrderBookingDispatchActivity extends CopyOfBaseActivity implements IBookingContract.IView {

    private static final int REQ_SELECT_HOUSING = 300;

    private PageParams mPageParams = new PageParams();
    private BookingPresenter mPresenter;
    private ForemanToOrder mForeman;

    private TextView mTvHeader;
    private TextView mTvCity;
    private TextView mTvHousing;
    private EditText mEtName;
    private EditText mEtArea;
    private RadioGroup mRgGender;
    private TextView mTvEstimate;
    private CommonAlertDialog mCommonAlertDialog;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_order_booking_dispatch;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mPageParams.mPackageCongfig = (PackageConfig) intent.getSerializableExtra("order_package_config");
        if (mPageParams.mPackageCongfig == null || TextUtils.isEmpty(mPageParams.mPackageCongfig.getPackage_id())) {
            mPageParams.mPackageCongfig = new PackageConfig();
            mPageParams.mPackageCongfig.setPackage_id("0");
        }
        mPageParams.mSourceName = intent.getStringExtra("order_source_name");
        if (TextUtils.isEmpty(mPageParams.mSourceName)) {
            mPageParams.mSourceName = "source_app_index";
        }
        mForeman = (ForemanToOrder) intent.getSerializableExtra("foreman");
        mPageParams.mOrderFromForeman = mForeman != null && !TextUtils.isEmpty(mForeman.getForeman_id());
        mPageParams.mNearbySearchHouse = (NearbySearchHouse) intent.getSerializableExtra("nearby_house");
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar(getResources().getString(R.string.txt_appointment_renovation));
    }

    @Override
    public void initialView() {
        mTvHeader = (TextView) findViewById(R.id.tv_title);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvHousing = (TextView) findViewById(R.id.tv_housing);
        mEtName = (EditText) findViewById(R.id.ed_name);
        mEtArea = (EditText) findViewById(R.id.ed_area);
        mRgGender = (RadioGroup) findViewById(R.id.rg_gender);
        mTvEstimate = (TextView) findViewById(R.id.tv_probably_money);
    }

    @Override
    public void initialPresenter() {
        mPresenter = new BookingPresenter(this);
        showBaseInfo();
    }

    private void showBaseInfo() {
        Map<Integer, String> header = mPresenter.packageHeaderViewContent(mPageParams);
        for (Map.Entry<Integer, String> entry : header.entrySet()) {
            mTvHeader.setText(entry.getValue());
        }
        BookingPresenter.BookingData data = mPresenter.getBaseInfoData(mPageParams);
        mTvCity.setText(data.cityName);
        mTvHousing.setText(data.houseName);
    }

    @Override
    public void setListener() {
        mTvHousing.setOnClickListener(new MyOnClickListener(ClassName, "selectHouse") {
            @Override
            public void myOnClick(View v) {
                Bundle bundle = new Bundle();
                String city = mTvCity.getText().toString().replace("市", "");
                bundle.putString("city", city.contains("未开通") ? "" : city);
                ActivityUtil.next(OrderBookingDispatchActivity.this, SelectHousingActivity.class, bundle, REQ_SELECT_HOUSING);
            }
        });
        mEtArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.getEvaluateMoney(ClassName, OrderBookingDispatchActivity.this);
            }
        });
        findViewById(R.id.btn_rob).setOnClickListener(new MyOnClickListener(ClassName, "submit") {
            @Override
            public void myOnClick(View v) {
                submitOrder();
            }
        });
    }

    private void submitOrder() {
        NearbySearchHouse house = mPageParams.mNearbySearchHouse;
        if (house == null || TextUtils.isEmpty(house.getHouseName())) {
            showToastMsg("请填写您家小区");
        } else if (TextUtils.isEmpty(getUserName())) {
            showToastMsg("请输入姓名");
        } else if (TextUtils.isEmpty(getHousingArea())) {
            showToastMsg("请输入面积");
        } else {
            mPresenter.submitOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT_HOUSING && resultCode == RESULT_OK && data != null) {
            Housing housing = (Housing) data.getSerializableExtra("housing");
            if (housing != null) {
                mPageParams.mNearbySearchHouse = new NearbySearchHouse(housing.getLat(), housing.getLon(),
                        housing.getName(), housing.getAddr(), housing.getCity_name());
                showBaseInfo();
            }
        }
    }

    @Override
    public void onEvaluateMoneySuccess(SpannableString spannableString) {
        mTvEstimate.setText(spannableString);
    }

    @Override
    public void onEvaluateMoneyFailure(String errorMsg) {
        mTvEstimate.setText("");
    }

    @Override
    public String getPackageID() {
        return mPageParams.mPackageCongfig.getPackage_id();
    }

    @Override
    public String getSiteId() {
        return mPresenter.getBaseInfoData(mPageParams).siteId;
    }

    @Override
    public String getHousingArea() {
        return mEtArea.getText().toString().trim();
    }

    @Override
    public int getPageID() {
        return mPageId;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public PageParams getPageParams() {
        return mPageParams;
    }

    @Override
    public String getUserName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getGender() {
        return mRgGender.getCheckedRadioButtonId() == R.id.rb_booking_female ? "2" : "1";
    }

    @Override
    public String getForemanId() {
        return mPageParams.mOrderFromForeman ? mForeman.getForeman_id() : "";
    }

    @Override
    public void onNeedVerifyPhone(Bundle bundle) {
        ActivityUtil.next(this, OrderNotLoginVerifyPhoneNumerActivity.class, bundle, false);
    }

    @Override
    public void onAlreadyBooked() {
        mCommonAlertDialog = CommonAlertDialog.getInstance(this);
        mCommonAlertDialog.setTitle("温馨提示");
        mCommonAlertDialog.setMessage("您已存在当前小区的订单，您是否还要继续重复下单？");
        mCommonAlertDialog.setPositiveButton("取消下单", new MyOnClickListener(ClassName, "reBookCancel") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.setNegativeButton("确定下单", new MyOnClickListener(ClassName, "reBookEnsure") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
                mPresenter.addOrder();
            }
        });
        mCommonAlertDialog.show();
    }

    @Override
    public void onSubmitOrderSuccess(AddOrderResultInfo result, String siteId) {
        showToastMsg("恭喜您，下单成功！");
        BroadCastManager.sendBroadCast(this, "action_order_refresh");
        OrderUtil.skipToOrderRelativeActivity(this, result, siteId, true);
    }

    @Override
    public void onSubmitOrderFailure(String errorMsg) {
        showToastMsg(errorMsg);
    }
}
