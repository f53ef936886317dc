/*
 * Binds a list of DecorationMoney records to rows that show money already paid on an order, one
 * row layout per item. getView reuses a recycled row through its ViewHolder, then branches on the
 * numeric order_pay_stage: stages 1 to 5 show paid amount, order total, foreman and a breakdown
 * text, while stages 10 and 11 show a deposit and a purchase time. The same stage choice sets
 * whether the row's refund area is enabled, selected and coloured. A tap on an enabled refund area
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
import com.cylerio.zxsq.utils.Util;

/**
 * 订单支付明细已支付
 * 
 */
public class AlreadyPayAdapter extends MyBaseAdapter<DecorationMoney> {
    /**
     * Handed to every row's click listener together with the action label "refund".
     */
    private String tag;
    /**
     * Receives one message per refund tap; the adapter only posts to it and never reads it back.
     */
    private Handler handler;
    /**
     * Overwritten on every getView call, so it holds the title of the most recently bound row, not
     * of any particular position.
     */
    private String title = "";

    /**
     * Nothing is checked here; a null handler only fails when a refund tap reaches myOnClick.
     */
    public AlreadyPayAdapter(String tag, Context context, Handler handler) {
        super(context);
        this.tag = tag;
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the findViewById lookups happen only for a new row; passing parent with
        // attachToRoot false lets the list attach the view itself.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_already_pay,
                    parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView
                    .findViewById(R.id.tv_item_already_pay_title);
            holder.tv1 = (TextView) convertView
                    .findViewById(R.id.tv_item_already_pay_tv1);
            holder.tv2 = (TextView) convertView
                    .findViewById(R.id.tv_item_already_pay_tv2);
            holder.tv3 = (TextView) convertView
                    .findViewById(R.id.tv_item_already_pay_tv3);
            holder.tv4 = (TextView) convertView
                    .findViewById(R.id.tv_item_already_pay_tv4);
            holder.tvRefund = (TextView) convertView
                    .findViewById(R.id.tv_item_already_pay_refund);
            holder.rlRefund = (RelativeLayout) convertView
                    .findViewById(R.id.rl_item_already_pay_refund);
            convertView.setTag(holder);
        } else {
            // A recycled row still shows the previous item's texts, visibility and refund state,
            // so each branch below must reset every view it uses.
            holder = (ViewHolder) convertView.getTag();
        }
        final DecorationMoney decorationMoney = getItem(position);
        // An empty title hides the header view instead of leaving a blank line.
        if (!TextUtils.isEmpty(decorationMoney.getTitle())) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(decorationMoney.getTitle());
            title = decorationMoney.getTitle();
        } else {
            holder.tvTitle.setVisibility(View.GONE);
            title = "";
        }
        // Integer.valueOf throws NumberFormatException on a null or non-numeric stage; a number
        // outside 1 to 5, 10 and 11 matches no case, so tv1 to tv4 and the refund area keep what
        // the recycled row showed.
        switch (Integer.valueOf(decorationMoney.getOrder_pay_stage())) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // The amount is hidden when empty or when it formats to "0.00", so a zero amount
                // shows no line rather than "0.00元".
                if (TextUtils.isEmpty(decorationMoney.getAmount())
                        || Util.formatMoneyFromFToY2Decimal(
                                decorationMoney.getAmount(), "0.00").equals(
                                "0.00")) {
                    holder.tv1.setVisibility(View.GONE);
                } else {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv1.setText("已付金额： "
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
                // Foreman name, hidden when empty.
                if (TextUtils.isEmpty(decorationMoney.getReal_name())) {
                    holder.tv3.setVisibility(View.GONE);
                } else {
                    holder.tv3.setVisibility(View.VISIBLE);
                    holder.tv3.setText("工长： " + decorationMoney.getReal_name());
                }
                // The intro text is shown after "已付金额=" as an explanation of how the paid amount
                // was made up.
                if (TextUtils.isEmpty(decorationMoney.getIntro())) {
                    holder.tv4.setVisibility(View.GONE);
                } else {
                    holder.tv4.setVisibility(View.VISIBLE);
                    holder.tv4.setText("已付金额=" + decorationMoney.getIntro());
                }
                // 不允许退款
                holder.rlRefund.setEnabled(false);
                // Enabled, selected and text colour are set together in every branch so a recycled
                // row never mixes states.
                holder.rlRefund.setSelected(false);
                holder.tvRefund.setTextColor(mContext.getResources().getColor(
                        R.color.color_cccccc));
                break;

            // Stages 10 and 11 render the same: deposit amount and purchase time only.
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
                                    decorationMoney.getAmount(), "0.00")
                                    + "元");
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
                // Hidden because deposit rows have no foreman or breakdown line.
                holder.tv3.setVisibility(View.GONE);
                holder.tv4.setVisibility(View.GONE);
                // Refund is offered only when is_refund is exactly "1"; null or any other value,
                // such as "0", greys the area out.
                if (decorationMoney.getIs_refund() == null) {
                    holder.rlRefund.setEnabled(false);
                    holder.rlRefund.setSelected(false);
                    holder.tvRefund.setTextColor(mContext.getResources()
                            .getColor(R.color.color_cccccc));
                } else {
                    if ((decorationMoney.getIs_refund() != null && decorationMoney
                            .getIs_refund().equals("1"))) {
                        holder.rlRefund.setEnabled(true);
                        holder.rlRefund.setSelected(true);
                        holder.tvRefund.setTextColor(mContext.getResources()
                                .getColor(R.color.orange_light));
                    } else {
                        holder.rlRefund.setEnabled(false);
                        holder.rlRefund.setSelected(false);
                        holder.tvRefund.setTextColor(mContext.getResources()
                                .getColor(R.color.color_cccccc));
                    }
                }
                break;
            // Same body as case 10; a change to one needs the same change to the other.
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
                                    decorationMoney.getAmount(), "0.00")
                                    + "元");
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
                if (decorationMoney.getIs_refund() == null) {
                    holder.rlRefund.setEnabled(false);
                    holder.rlRefund.setSelected(false);
                    holder.tvRefund.setTextColor(mContext.getResources()
                            .getColor(R.color.color_cccccc));
                } else {
                    if ((decorationMoney.getIs_refund() != null && decorationMoney
                            .getIs_refund().equals("1"))) {
                        holder.rlRefund.setEnabled(true);
                        holder.rlRefund.setSelected(true);
                        holder.tvRefund.setTextColor(mContext.getResources()
                                .getColor(R.color.orange_light));
                    } else {
                        holder.rlRefund.setEnabled(false);
                        holder.rlRefund.setSelected(false);
                        holder.tvRefund.setTextColor(mContext.getResources()
                                .getColor(R.color.color_cccccc));
                    }
                }
                break;
        }

        // A new listener per bind captures this position's record, so a recycled row never sends
        // the item it showed before; while rlRefund is disabled, taps on it do not reach the
        // listener.
        holder.rlRefund.setOnClickListener(new MyOnClickListener(tag, "refund") {
            @Override
            public void myOnClick(View v) {
                // The pooled Message carries what 1 and the record itself; sendMessage queues it,
                // so the handler runs after the click returns, on its own thread.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = decorationMoney;
                handler.sendMessage(msg);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's views in the row's tag so scrolling skips repeated findViewById calls.
     */
    public class ViewHolder {
        private TextView tvTitle;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;
        private RelativeLayout rlRefund;
        private TextView tvRefund;
    }
}
