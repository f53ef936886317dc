package com.cylerio.zxsq.ui.activity.order;

import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;

/**
 * Paying at a POS terminal: shows the amount (extra pay_money, in yuan) and the order
 * (order_id); finance_id names the bill being paid.
 */
public class OrderPayByPosActivity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_order_pay_by_pos;
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("POS机支付");
    }

    @Override
    public void initialView() {
        String money = getIntent().getStringExtra("pay_money");
        ((TextView) findViewById(R.id.tv_money)).setText(TextUtils.isEmpty(money) ? "" : "￥" + money);
        ((TextView) findViewById(R.id.tv_content)).setText("订单号：" + getIntent().getStringExtra("order_id"));
    }
}
