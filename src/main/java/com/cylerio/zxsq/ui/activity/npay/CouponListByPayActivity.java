package com.cylerio.zxsq.ui.activity.npay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.CuponDetail;
import com.cylerio.zxsq.http.bean.wallet.coupon.Coupon;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.pay.CouponByPayAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the coupons for one payment. Gets coupon_list (isChecked "2" = selected) and order_id;
 * confirming returns RESULT_OK with "coupon" (the selected ones as CuponDetail), "coupon_list"
 * (the list with its marks) and "no_coupon" (true when the order has no coupon).
 */
public class CouponListByPayActivity extends CopyOfBaseActivity {

    private static final String CHECKED = "2";
    private static final String NOT_CHECKED = "0";

    private List<Coupon> mCoupons;
    private CouponByPayAdapter mAdapter;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 selects the coupon at arg1, what 2 takes it off.
            if (msg.arg1 < 0 || msg.arg1 >= mCoupons.size()) {
                return;
            }
            mCoupons.get(msg.arg1).setIsChecked(msg.what == 1 ? CHECKED : NOT_CHECKED);
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int getContentViewRes() {
        return R.layout.activity_coupon_list_by_pay;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initialActionBar() {
        mCoupons = (List<Coupon>) getIntent().getSerializableExtra("coupon_list");
        if (mCoupons == null) {
            mCoupons = new ArrayList<Coupon>();
        }
        setUpBackActionBar("选择优惠券");
    }

    @Override
    public void initialView() {
        ListView listView = (ListView) findViewById(R.id.lv_coupon);
        mAdapter = new CouponByPayAdapter(ClassName, this, mHandler);
        mAdapter.setList(mCoupons);
        listView.setAdapter(mAdapter);
        findViewById(R.id.btn_ensure).setOnClickListener(new MyOnClickListener(ClassName, "ensureCoupon") {
            @Override
            public void myOnClick(View v) {
                ArrayList<CuponDetail> selected = new ArrayList<CuponDetail>();
                for (Coupon coupon : mCoupons) {
                    if (CHECKED.equals(coupon.getIsChecked())) {
                        CuponDetail detail = new CuponDetail();
                        detail.setAmount(coupon.getAmount());
                        detail.setId(coupon.getId());
                        selected.add(detail);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("coupon", selected);
                bundle.putSerializable("coupon_list", new ArrayList<Coupon>(mCoupons));
                bundle.putBoolean("no_coupon", mCoupons.isEmpty());
                ActivityUtil.backWithResult(CouponListByPayActivity.this, RESULT_OK, bundle);
            }
        });
    }
}
