package com.cylerio.zxsq.ui.activity.npay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.pay.IPaySuccessPre;
import com.cylerio.zxsq.ui.presenter.pay.impl.PaySuccessPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.pay.IPaySuccessView;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.widget.dialog.PayShareDialog;

/**
 * After a payment (OrderUtil.paySuccessResult): shows the paid amount (pay_amount) and whether the
 * stage is paid in full (is_all_pay); "通知工长" tells the foreman of the bill (finance_id), and
 * the invite reward is offered in PayShareDialog.
 */
public class PaySuccessActivity extends CopyOfBaseActivity implements IPaySuccessView {

    /** The activity key asked for the invite reward shown in the share dialog. */
    private static final String SHARE_KEY = "share";

    private IPaySuccessPre mPresenter;
    private PayShareDialog mPayShareDialog;
    private String mFinanceId;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mFinanceId = intent.getStringExtra("finance_id");
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("支付成功");
    }

    @Override
    public void initialView() {
        String amount = getIntent().getStringExtra("pay_amount");
        ((TextView) findViewById(R.id.tv_money)).setText(TextUtils.isEmpty(amount) ? "" : "￥" + amount);
        ((TextView) findViewById(R.id.tv_tips)).setText(getIntent().getBooleanExtra("is_all_pay", false)
                ? "本阶段款项已全部支付" : "本阶段款项尚未付清，请继续支付剩余款项");
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_notify_foreman).setOnClickListener(new MyOnClickListener(ClassName, "notifyForeman") {
            @Override
            public void myOnClick(View v) {
                mPresenter.notifyForeman(true, mFinanceId);
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new MyOnClickListener(ClassName, "done") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(null) {
            @Override
            public boolean isCurrentEmptyData() {
                return false;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mPresenter = new PaySuccessPresenter(ClassName, netBaseView, this);
        mPresenter.getShareMoney(SHARE_KEY);
    }

    @Override
    public void showShareDialog(String message) {
        if (TextUtils.isEmpty(message) || isFinishing()) {
            return;
        }
        mPayShareDialog = new PayShareDialog(this);
        mPayShareDialog.setMoneyTips(message);
        mPayShareDialog.setShareButton(new MyOnClickListener(ClassName, "share") {
            @Override
            public void myOnClick(View v) {
                // The invite page that the app's share entries open (HomeFragment's TYPE_SHARE).
                WebUtil.goToDecorationFundPage(PaySuccessActivity.this, null, null, null, false);
                mPayShareDialog.dismiss();
            }
        });
        mPayShareDialog.setNoShareButton(new MyOnClickListener(ClassName, "noShare") {
            @Override
            public void myOnClick(View v) {
                mPayShareDialog.dismiss();
            }
        });
    }

    @Override
    public void showNotifyForemanFailure() {
        showToastMsg("通知工长失败，请稍后重试");
    }

    @Override
    public void showNotifyForemanSuccess() {
        showToastMsg("已通知工长");
    }
}
