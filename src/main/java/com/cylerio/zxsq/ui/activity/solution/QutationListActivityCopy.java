/*
 * Shows the quotation for one order: it reads the order id from the launching intent, asks a
 * presenter to fetch the quotation, then lists the standard and upgrade packages along with a
 * formatted total price. initialPresenter reads mOrderId and mDataLoadingLayout, so getIntentExtra
 * and initialView must run before it. The presenter answers through showQuotationSuccess or
 * showQuotationFailure, and each of these closes the wait dialog opened when the request starts.
 * Tapping a row opens the package details screen for that row's type.
 */
package com.cylerio.zxsq.ui.activity.solution;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.quotation.QuotationInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.quotation.adapter.QuotationListAdapter;
import com.cylerio.zxsq.rebuild.quotation.presenter.impl.QuotationPresenter;
import com.cylerio.zxsq.rebuild.quotation.view.IQuotationView;
import com.cylerio.zxsq.rebuild.solution.PackageDetailsActivity;
import com.cylerio.zxsq.ui.activity.base.BaseIdActivity;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.ArrayList;

/**
 * 报价单界面 重新编写类
 */
public class QutationListActivityCopy extends BaseIdActivity implements
        IQuotationView {

    private CommonActionBar mCommonActionBar;
    /**
     * Created empty in initialView; rows are added only in showQuotationSuccess, which is also
     * where the list is bound to it.
     */
    private QuotationListAdapter adapter;
    private String mOrderId;
    private ListView mListview;
    private TextView mTotalPrice;
    private QuotationInfo mQuotationInfo;
    private DataLoadingLayout mDataLoadingLayout;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_qutation_list;
    }

    @Override
    public void initialView() {
        super.initialView();
        mListview = (ListView) getView(R.id.quotaion_listview);
        mDataLoadingLayout = (DataLoadingLayout) getView(R.id.data_loading_layout);
        mTotalPrice = (TextView) getView(R.id.tv_quota_total_price);
        adapter = new QuotationListAdapter(QutationListActivityCopy.this,
                new ArrayList<>());
    }

    @Override
    public void initialPresenter() {
        super.initialPresenter();
        // This view reports the screen as never empty and does nothing when loading finishes, so
        // the wait dialog is the only loading indicator.
        NetBaseView mNetBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return false;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        showWaitDialog("加载中...");
        QuotationPresenter mPresenter = new QuotationPresenter(ClassName,
                mNetBaseView, this);
        // mOrderId is null here if the intent carried no "order" extra.
        mPresenter.getQuotationInfo(true, mOrderId);
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("报价信息");
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
                new MyOnClickListener(ClassName, "goBack") {
                    @Override
                    public void myOnClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void setListener() {
        super.setListener();
        setPackageListener();
    }

    private void setPackageListener() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                Intent intent = new Intent(QutationListActivityCopy.this,
                        PackageDetailsActivity.class);
                // The row's own package type (0 = standard, 1 = upgrade, set in
                // showQuotationSuccess) is passed as the string "0" or "1" under "packageType".
                int type = adapter.getItem(position).getType();
                // Types are only ever set to 0 or 1 in showQuotationSuccess; any other value would
                // open the details screen with no packageType extra and no analytics push.
                switch (type) {
                    case 0:
                        Cv2Util.getCvUtil().cvPush(ClassName, "basePackage");
                        intent.putExtra("packageType", String.valueOf(type));
                        break;
                    case 1:
                        Cv2Util.getCvUtil().cvPush(ClassName, "upPackage");
                        intent.putExtra("packageType", String.valueOf(type));
                        break;
                }
                startActivity(intent);

            }
        });
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // Reads from getIntent() rather than the intent parameter; mOrderId stays null when there
        // are no extras.
        if (getIntent().getExtras() != null) {
            mOrderId = getIntent().getExtras().getString("order");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showQuotationSuccess(boolean isRefersh, QuotationInfo result) {
        mQuotationInfo = result;
        // package type: 0 = standard, 1 = upgrade
        if (result.getStandard() != null) {
            result.getStandard().setType(0);
        }
        if (result.getUpgrade() != null) {
            result.getUpgrade().setType(1);
        }
        // The standard package is listed whenever it is present, but the upgrade is listed only
        // when its amount is a positive number.
        if (result.getStandard() != null) {
            adapter.addItem(result.getStandard(), false);
        }
        // Double.parseDouble throws on a non-numeric amount, and the catch then drops only the
        // upgrade row. For example, "1200" adds the row, "0" fails the > 0 test, and "abc" throws
        // and is skipped.
        try {
            if (result.getUpgrade() != null
                    && !TextUtils.isEmpty(result.getUpgrade().getAmount())
                    && Double.parseDouble(result.getUpgrade().getAmount()) > 0
                    && !result.getUpgrade().getAmount().equals("null")) {
                adapter.addItem(result.getUpgrade(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bound after the rows are added, so the list shows them as soon as it attaches.
        mListview.setAdapter(adapter);

        // Html.fromHtml renders this markup into two colored spans: a gray label, then the orange
        // amount prefixed with the yuan sign. "0.00" is passed to the formatter along with the raw
        // total.
        String price = "<font color='#333333'>报价总金额:</font><font color='#ff6c38'>￥"
                + Util.formatMoneyFromFToY2Decimal(result.getTotal_price(),
                "0.00") + "</font>";
        mTotalPrice.setText(Html.fromHtml(price));
        hideWaitDialog();
    }

    @Override
    public void showQuotationFailure(boolean isRefersh, String error) {
        // The presenter's error text is appended directly after the "request failed" prefix, with
        // no separator.
        showToastMsg("请求失败" + error);
        hideWaitDialog();
    }

}
