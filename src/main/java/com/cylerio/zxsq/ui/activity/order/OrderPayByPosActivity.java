package com.cylerio.zxsq.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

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
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle("POS机支付");
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialView() {
        String money = getIntent().getStringExtra("pay_money");
        ((TextView) findViewById(R.id.tv_money)).setText(TextUtils.isEmpty(money) ? "" : "￥" + money);
        ((TextView) findViewById(R.id.tv_content)).setText("订单号：" + getIntent().getStringExtra("order_id"));
    }
}
