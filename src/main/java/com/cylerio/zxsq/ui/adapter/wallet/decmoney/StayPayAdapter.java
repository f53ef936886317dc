/*
 * Binds a list of DecorationMoney records to rows that show money still to be paid on an order.
 * getView reuses a recycled row through its ViewHolder and branches on the numeric
 * order_pay_stage: stages 1 to 5 show amount due, order total, foreman and an explanation line,
 * while stages 10 and 11 show a deposit and purchase time. Every row has a pay area whose tap
 * sends the row's record to the Handler given at construction as message what 1.
 */
package com.cylerio.zxsq.ui.adapter.wallet.decmoney;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.decmoney.DecorationMoney;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;

/**
 * 订单支付明细待支付
 * 
 */
public class StayPayAdapter extends MyBaseAdapter<DecorationMoney> {
    /**
     * Receives one message per pay tap.
     */
    private Handler handler;
    /**
     * Handed to every row's click listener together with the action label "gopay".
     */
    private String tag;
    /**
     * Only ever holds its initial value; getView does not write it.
     */
    private String title="";

    public StayPayAdapter(String tag,Context context, Handler handler) {
        super(context);
        this.tag = tag;
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their views looked up once; recycled rows take the cached
        // holder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_stay_pay,
                    parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView
                    .findViewById(R.id.tv_item_stay_pay_title);
            holder.tv1 = (TextView) convertView
                    .findViewById(R.id.tv_item_stay_pay_tv1);
            holder.tv2 = (TextView) convertView
                    .findViewById(R.id.tv_item_stay_pay_tv2);
            holder.tv3 = (TextView) convertView
                    .findViewById(R.id.tv_item_stay_pay_tv3);
            holder.tv4 = (TextView) convertView
                    .findViewById(R.id.tv_item_stay_pay_tv4);
            holder.rlPay = (RelativeLayout) convertView
                    .findViewById(R.id.rl_item_stay_pay_zhifu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DecorationMoney decorationMoney = getItem(position);
        // An empty title hides the header; a recycled row's old title is cleared this way.
        if (!TextUtils.isEmpty(decorationMoney.getTitle())) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(decorationMoney.getTitle());
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        
        // Integer.valueOf throws NumberFormatException on a null or non-numeric stage; any other
        // number matches no case and leaves tv1 to tv4 as the recycled row had them.
        switch (Integer.valueOf(decorationMoney.getOrder_pay_stage())) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Hidden when empty or formatted as "0.00", e.g. a zero amount shows no line.
                if (TextUtils.isEmpty(decorationMoney.getAmount())
                        || Util.formatMoneyFromFToY2Decimal(
                                decorationMoney.getAmount(), "0.00").equals(
                                "0.00")) {
                    holder.tv1.setVisibility(View.GONE);
                } else {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv1.setText("待付金额： "
                            + Util.formatMoneyFromFToY2Decimal(
                                    decorationMoney.getAmount(), "0.00") + "元");
                }
                if (TextUtils.isEmpty(decorationMoney.getContract_amount())
                        || Util.formatMoneyFromFToY2Decimal(
                                decorationMoney.getContract_amount(), "0.00")
                                .equals("0.00")) {
                    holder.tv2.setVisibility(View.GONE);
                } else {
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv2.setText("订单总金额： "
                            + Util.formatMoneyFromFToY2Decimal(
                                    decorationMoney.getContract_amount(),
                                    "0.00") + "元");
                }
                if (TextUtils.isEmpty(decorationMoney.getReal_name())) {
                    holder.tv3.setVisibility(View.GONE);
                } else {
                    holder.tv3.setVisibility(View.VISIBLE);
                    holder.tv3.setText("工长： " + decorationMoney.getReal_name());
                }
                // Reached only after the switch has parsed the stage, so the 0 fallback never
                // applies; stage 5 always shows a fixed line and ignores intro.
                if(SecurityConverUtil.convertToInt(decorationMoney.getOrder_pay_stage(), 0)==5){
                    holder.tv4.setVisibility(View.VISIBLE);
                    holder.tv4.setText("待付金额=增减项金额");
                }else if (TextUtils.isEmpty(decorationMoney.getIntro())) {
                    holder.tv4.setVisibility(View.GONE);
                } else {
                    holder.tv4.setVisibility(View.VISIBLE);
                    holder.tv4.setText("待付金额=" + decorationMoney.getIntro());
                }
                break;
            // Deposit rows show amount and purchase time only.
            case 10:// 订金
                if (TextUtils.isEmpty(decorationMoney.getAmount())
                        || Util.formatMoneyFromFToY2Decimal(
                                decorationMoney.getAmount(), "0.00").equals(
                                "0.00")) {
                    holder.tv1.setVisibility(View.GONE);
                } else {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv1.setText("订金： "
                            + Util.formatMoneyFromFToY2Decimal(
                                    decorationMoney.getAmount(), "0.00") + "元");
                }
                if (TextUtils.isEmpty(decorationMoney.getAdd_time())) {
                    holder.tv2.setVisibility(View.GONE);
                } else {
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv2.setText("抢购日期： "
                            + DateUtil.timestampToSdate(
                                    decorationMoney.getAdd_time(),
                                    "yyyy-MM-dd HH:mm"));
                }
                // Cleared so a recycled installment row's foreman and explanation do not remain.
                holder.tv3.setVisibility(View.GONE);
                holder.tv4.setVisibility(View.GONE);
                break;
            // Same body as case 10; edit both together.
            case 11:
                if (TextUtils.isEmpty(decorationMoney.getAmount())
                        || Util.formatMoneyFromFToY2Decimal(
                                decorationMoney.getAmount(), "0.00").equals(
                                "0.00")) {
                    holder.tv1.setVisibility(View.GONE);
                } else {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv1.setText("订金： "
                            + Util.formatMoneyFromFToY2Decimal(
                                    decorationMoney.getAmount(), "0.00") + "元");
                }
                if (TextUtils.isEmpty(decorationMoney.getAdd_time())) {
                    holder.tv2.setVisibility(View.GONE);
                } else {
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv2.setText("抢购日期： "
                            + DateUtil.timestampToSdate(
                                    decorationMoney.getAdd_time(),
                                    "yyyy-MM-dd HH:mm"));
                }
                holder.tv3.setVisibility(View.GONE);
                holder.tv4.setVisibility(View.GONE);
                break;
        }

        // 支付按钮
        holder.rlPay.setOnClickListener(new MyOnClickListener(tag, "gopay") {
            @Override
            public void myOnClick(View v) {
                // Logs every pay tap before the message is sent.
                LogUtil.e("去支付按钮点击");
                // The message carries what 1 and the record; sendMessage queues it for the
                // handler's thread.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = decorationMoney;
                handler.sendMessage(msg);

            }
        });
        return convertView;
    }

    /**
     * Caches the row's views in the row's tag; unlike the paid list it has no refund view.
     */
    public class ViewHolder {
        private TextView tvTitle;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;
        private RelativeLayout rlPay;
    }
}
