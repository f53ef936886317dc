package com.cylerio.zxsq.ui.activity.npay;

import android.view.View;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.OrderUtil;

/**
 * A payment that did not go through (OrderUtil.payFailureResult): pay_failure_type tells a
 * cancel (PAYFAILURERESULT_CANCEL_TYPE) from an error; max_pay_money is the amount still due.
 * "重新支付" goes back to the pay screen.
 */
public class NewOrderPayFailureActivity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_pay_failure;
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("支付结果");
    }

    @Override
    public void initialView() {
        boolean cancel = getIntent().getIntExtra("pay_failure_type", OrderUtil.PAYFAILURERESULT_ERROR_TYPE)
                == OrderUtil.PAYFAILURERESULT_CANCEL_TYPE;
        ((TextView) findViewById(R.id.tv_title)).setText(cancel ? "支付已取消" : "支付失败");
        String money = getIntent().getStringExtra("max_pay_money");
        ((TextView) findViewById(R.id.tv_money)).setText(TextUtils.isEmpty(money) ? "" : "￥" + money);
        ((TextView) findViewById(R.id.tv_tips)).setText(cancel ? "您已取消本次支付" : "支付未成功，请重新支付");
        findViewById(R.id.btn_ok).setOnClickListener(new MyOnClickListener(ClassName, "payAgain") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }
}
