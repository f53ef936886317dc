/*
 * Shows wallet cash entries (WithDrawalsItem) in recycled rows, each with a time, an optional
 * source friend, a title and note chosen by status code, and a signed, coloured amount. Status "4"
 * shows as 提现 with a minus sign, and statuses "1" to "3" show as 现金奖励 with a plus sign. Tapping
 * the note passes the item's description to the IShowMsg callback. The owner supplies that
 * callback through setMsgCallBack.
 */
package com.cylerio.zxsq.ui.adapter.wallet.cash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.bank.WithDrawalsItem;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.Util;

public class MyCashAdapter extends CommonBaseAdapter<WithDrawalsItem> {

    private ViewHolder mHolder;
    /**
     * Passed to every MyOnClickListener together with the "cashDetail" label.
     */
    private String mTag;
    /**
     * Receives description taps; it stays null until setMsgCallBack is called.
     */
    private IShowMsg mTShowMsg;

    public MyCashAdapter(String tag, Context context) {
        super(context);
        mTag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_my_cash_list,
                    parent, false);

            mHolder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            mHolder.tv_come = (TextView) convertView.findViewById(R.id.tv_come);
            mHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mHolder.tv_money = (TextView) convertView
                    .findViewById(R.id.tv_money);
            mHolder.tv_use_moudle = (TextView) convertView
                    .findViewById(R.id.tv_use_moudle);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener created below can capture this row's item.
        final WithDrawalsItem withDrawalsItem = getItem(position);

        if (!TextUtils.isEmpty(withDrawalsItem.getAdd_time())) {
            mHolder.tv_time
                    .setText(DateUtil.timestampToSdate(withDrawalsItem.getAdd_time(),
                            "yyyy-MM-dd HH:mm:ss"));
        } else {
            mHolder.tv_time.setText("");
        }

        // A row without a source hides tv_come entirely instead of showing the "来自好友" prefix on
        // its own.
        if (!TextUtils.isEmpty(withDrawalsItem.getSource())) {
            mHolder.tv_come.setVisibility(View.VISIBLE);
            mHolder.tv_come.setText("来自好友" + withDrawalsItem.getSource());
        } else {
            mHolder.tv_come.setVisibility(View.GONE);
        }

        // Code "1" is a reward with no note, "2" and "3" are rewards with a note shown, and "4" is
        // a withdrawal. Any other non-empty code changes neither the title nor the note, and an
        // empty code skips this block.
        if (!TextUtils.isEmpty(withDrawalsItem.getStatus())) {
            if (withDrawalsItem.getStatus().equals("1")) {
                mHolder.tv_title.setText("现金奖励");
                mHolder.tv_use_moudle.setVisibility(View.GONE);
            } else if (withDrawalsItem.getStatus().equals("2")) {
                mHolder.tv_title.setText("现金奖励");
                mHolder.tv_use_moudle.setVisibility(View.VISIBLE);
                mHolder.tv_use_moudle.setText("暂不可提现");
            } else if (withDrawalsItem.getStatus().equals("3")) {
                mHolder.tv_title.setText("现金奖励");
                mHolder.tv_use_moudle.setVisibility(View.VISIBLE);
                mHolder.tv_use_moudle.setText("暂不可用");
            } else if (withDrawalsItem.getStatus().equals("4")) {
                mHolder.tv_title.setText("提现");
                mHolder.tv_use_moudle.setVisibility(View.GONE);
            }
        }

        // The amount is shown only when both the amount and the status are set. For example,
        // status "4" with amount "500" shows "-" before Util.formatMoneyFromFToY("500") in
        // color_333333, while status "1" shows "+" before it in color_0ccc19.
        if (!TextUtils.isEmpty(withDrawalsItem.getAmount())
                && !TextUtils.isEmpty(withDrawalsItem.getStatus())) {

            mHolder.tv_money.setVisibility(View.VISIBLE);
            if (withDrawalsItem.getStatus().equals("4")) {
                mHolder.tv_money.setText("-"
                        + Util.formatMoneyFromFToY(withDrawalsItem.getAmount()));
                mHolder.tv_money.setTextColor(mContext.getResources().getColor(
                        R.color.color_333333));
            } else {
                mHolder.tv_money.setText("+"
                        + Util.formatMoneyFromFToY(withDrawalsItem.getAmount()));
                mHolder.tv_money.setTextColor(mContext.getResources().getColor(
                        R.color.color_0ccc19));
            }
        } else {
            mHolder.tv_money.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row reports the description of its
        // current item rather than the one it first showed.
        mHolder.tv_use_moudle.setOnClickListener(new MyOnClickListener(mTag,
                "cashDetail") {
            @Override
            public void myOnClick(View v) {
                mTShowMsg.msgCallBack(withDrawalsItem.getDescription());
            }
        });

        return convertView;
    }

    /**
     * Must be called before any note is tapped, because the click listener calls mTShowMsg without
     * a null check.
     */
    public void setMsgCallBack(IShowMsg iShowMsg) {
        mTShowMsg = iShowMsg;
    }

    /**
     * Implemented by the hosting screen to display an entry's description text.
     */
    public static interface IShowMsg {
        public void msgCallBack(String description);
    }

    static class ViewHolder {
        private TextView tv_title;
        private TextView tv_come;
        private TextView tv_time;

        private TextView tv_money;
        private TextView tv_use_moudle;

    }
}
