package com.cylerio.zxsq.rebuild.quotation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.quotation.HonbaoInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationAdapterItemInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationAddrInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationPayInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.quotation.adapter.QuotatioConfirmationOrderListAdapter;
import com.cylerio.zxsq.rebuild.quotation.presenter.impl.QuotationConfirmationPresenter;
import com.cylerio.zxsq.rebuild.quotation.view.IQuotationConfirmationView;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.ArrayList;

/**
 * 报价确认 (opened by OrderUtil with the extra "order_id"): the quotation rows and total, the
 * delivery address of the paper contract and its application, and the start red-packet page.
 */
public class QuotationActivity extends CopyOfBaseActivity implements IQuotationConfirmationView {

    private String mOrderId;
    private DataLoadingLayout mDataLoadingLayout;
    private TextView mTvOrderNo;
    private TextView mTvTotalPrice;
    private EditText mEtName;
    private EditText mEtMobile;
    private EditText mEtCity;
    private EditText mEtAddress;
    private QuotatioConfirmationOrderListAdapter mAdapter;
    private QuotationConfirmationPresenter mPresenter;
    private QuotationInfo mQuotationInfo;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_quotation_confirmation;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("报价确认");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mTvOrderNo = (TextView) findViewById(R.id.tv_order_number);
        mTvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtMobile = (EditText) findViewById(R.id.et_mobile);
        mEtCity = (EditText) findViewById(R.id.et_city);
        mEtAddress = (EditText) findViewById(R.id.et_address);
        mAdapter = new QuotatioConfirmationOrderListAdapter(this, new ArrayList<QuotationAdapterItemInfo>());
        ((ListView) findViewById(R.id.lv)).setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "applyForContract") {
            @Override
            public void myOnClick(View v) {
                mPresenter.applyForContract(true, mOrderId, mEtName.getText().toString(),
                        mEtMobile.getText().toString(), mEtCity.getText().toString(),
                        mEtAddress.getText().toString());
            }
        });
        findViewById(R.id.tv_hongbao).setOnClickListener(new MyOnClickListener(ClassName, "hongbao") {
            @Override
            public void myOnClick(View v) {
                String userId = ZxsqApplication.getInstance().getUser_2() != null
                        ? ZxsqApplication.getInstance().getUser_2().getUser_id() : "0";
                mPresenter.getH5Url(userId, LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id(),
                        "StartOrder_RedBag");
            }
        });
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return mQuotationInfo == null;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mPresenter = new QuotationConfirmationPresenter(ClassName, netBaseView, this);
        mDataLoadingLayout.showDataLoading();
        mPresenter.getQuotationInfo(true, mOrderId);
        mPresenter.getQuotationAddressInfo(true, mOrderId);
    }

    @Override
    public void showQuotationSuccess(boolean isRefresh, QuotationInfo quotationInfo) {
        mQuotationInfo = quotationInfo;
        mTvOrderNo.setText("订单号：" + quotationInfo.getOrder_no());
        if (quotationInfo.getStandard() != null) {
            mAdapter.addItem(quotationInfo.getStandard(), false);
        }
        if (quotationInfo.getUpgrade() != null) {
            mAdapter.addItem(quotationInfo.getUpgrade(), false);
        }
        mAdapter.notifyDataSetChanged();
        mTvTotalPrice.setText("报价总金额：￥" + Util.formatMoneyFromFToY2Decimal(quotationInfo.getTotal_price(), "0.00"));
    }

    @Override
    public void showQuotationFailure(boolean isRefresh, String exception) {
    }

    @Override
    public void HongbaoSuccess(HonbaoInfo info) {
        ActivityUtil.switchHzone(this, WebUtil.getH5MustParams(info.getUrl()), "", "开工红包",
                "false", "true", "false", "", false);
    }

    @Override
    public void HongbaoFailure(String exception) {
        showToastMsg(exception);
    }

    @Override
    public void payBudgetSuccess(boolean isRefresh, QuotationPayInfo info) {
    }

    @Override
    public void payBudgetFailure(boolean isRefresh, String exception) {
        showToastMsg(exception);
    }

    @Override
    public void showQuotationAddressSuccess(boolean isRefresh, QuotationAddrInfo info) {
        // As OrderEnsureActivity does, a field is prefilled only when the server has a value.
        fill(mEtName, info.getContract_receiver());
        fill(mEtMobile, info.getContract_contact());
        fill(mEtCity, info.getContract_area());
        fill(mEtAddress, info.getContract_address());
    }

    private void fill(EditText editText, String value) {
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    @Override
    public void showApplyForContractSuccess(boolean isRefresh) {
        showToastMsg("纸质合同申请已提交");
    }

    @Override
    public void showApplyForContractFailure(boolean isRefresh, String exception) {
    }
}
