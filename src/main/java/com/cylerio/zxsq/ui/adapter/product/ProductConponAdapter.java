/*
 * Binds coupon entries to list rows that show the amount, a fixed deduction note and, when
 * present, the validity in days. A tap on the get button becomes a message for the caller: a
 * Message with what set to 1 and the row's CouponInfo as obj is posted to the Handler given at
 * construction. Only the three-argument constructor supplies that Handler and the tag passed to
 * each MyOnClickListener.
 */
package com.cylerio.zxsq.ui.adapter.product;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.product.CouponInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.Util;

import java.util.List;

public class ProductConponAdapter extends MyBaseAdapter<CouponInfo> {
    private String mTag;
    private Handler mHandler;

    public ProductConponAdapter(String Tag, Context context,
                                Handler handler) {
        super(context);
        this.mTag = Tag;
        this.mHandler = handler;
    }

    public ProductConponAdapter(Context context, List<CouponInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // With no stored context, the layout is inflated from the application context instead
            // of the adapter's own inflater.
            if (mContext == null) {
                convertView = LayoutInflater.from(
                        ZxsqApplication.getInstance().getApplicationContext())
                        .inflate(R.layout.adapter_product_coupon, null);
            } else {
                convertView = mLayoutInflater.inflate(R.layout.adapter_product_coupon,
                        null);
            }
            viewHolder = new ViewHolder();
            viewHolder.tvSymbol = (TextView) convertView
                    .findViewById(R.id.tv_symbol);
            viewHolder.tvPrice = (TextView) convertView
                    .findViewById(R.id.tv_price);
            viewHolder.tvPriceInfo = (TextView) convertView
                    .findViewById(R.id.tv_price_info);
            viewHolder.tvDes = (TextView) convertView
                    .findViewById(R.id.tv_des);
            viewHolder.tvGet = (TextView) convertView
                    .findViewById(R.id.tv_get);
            viewHolder.vLine = convertView.findViewById(R.id.v_line);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CouponInfo couponInfo = getItem(position);
        // Util.formatMoneyFromFToY formats the coupon amount with the pattern 0.00, giving two
        // decimal places.
        viewHolder.tvPrice.setText(Util.formatMoneyFromFToY(couponInfo.getAmount(), "0.00"));
        viewHolder.tvPriceInfo.setText("可直接抵扣装修款");

        // The validity line is hidden when the day count is empty, so a recycled row does not keep
        // an earlier coupon's text.
        if (!TextUtils.isEmpty(couponInfo.getDay())){
            viewHolder.tvDes.setText("有效期    自领取之日起"+couponInfo.getDay()+"天有效");
            viewHolder.tvDes.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvDes.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so it captures this row's couponInfo. Reusing
        // an old listener on a recycled row would post the wrong coupon. Each listener is built
        // with mTag and the fixed name getCoupon.
        viewHolder.tvGet.setOnClickListener(new MyOnClickListener(mTag, "getCoupon") {

            @Override
            public void myOnClick(View v) {
                // Message.obtain takes a message from the shared pool rather than allocating a new
                // one on each tap.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = couponInfo;
                mHandler.sendMessage(msg);
            }
        });

        return convertView;
    }


    public class ViewHolder {
        private TextView tvSymbol;
        private TextView tvPrice;
        private TextView tvPriceInfo;
        private TextView tvDes;
        private TextView tvGet;
        private View vLine;
    }
}
