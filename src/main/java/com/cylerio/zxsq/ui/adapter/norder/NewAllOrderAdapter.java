/*
 * Binds NewOrder items to order-list rows: house-type label, status label, package title and name
 * built from the order's quotes, house name and area, a total-price line, a pay-tips line, an
 * operation button and an embedded trace list. Clicks are not handled here but forwarded to the
 * caller's Handler as Messages, what 1 for the button and what 2 for a trace item, with arg1 the
 * row position and obj the button's label. getOrderTotalMoney and getPayTips build the plain-text
 * money lines. getPayTips reads the label already set on the button, so the label must be chosen
 * before it is called.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.order.NewOrder;
import com.cylerio.zxsq.http.bean.norder.order.Quot;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.OrderUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.MyListView;

import java.util.List;

public class NewAllOrderAdapter extends CommonBaseAdapter<NewOrder> {

    /**
     * Passed with a function name from OrderUtil.getFuncName to both click listeners built in
     * getView.
     */
    private String tag;
    private Activity mActivity;
    /**
     * Receives every click from a row; the caller decides what the label in msg.obj means.
     */
    private Handler mHandler;

    public NewAllOrderAdapter(String tag, Activity context,
                              Handler handler) {
        super(context);
        this.tag = tag;
        this.mActivity = context;
        this.mHandler = handler;
    }

    Holder mHolder;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder mHolder;
        if (view == null) {
            mHolder = new Holder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_my_order, viewGroup, false);
            mHolder.tvHomeType = (TextView) view.findViewById(R.id.tv_home_type);
            //包名
            mHolder.tvPackageName = (TextView) view.findViewById(R.id.tv_package_name);
            mHolder.tvOrderType = (TextView) view.findViewById(R.id.tv_order_type);
            mHolder.tvPackageTitle = (TextView) view.findViewById(R.id.tv_title);
            //面积房型
            mHolder.tvHouseAreaAndPrice = (TextView) view.findViewById(R.id.tv_address);

            mHolder.tvTotalMoney = (TextView) view.findViewById(R.id.tv_order_total_money);
            mHolder.tvOrderDes = (TextView) view.findViewById(R.id.tv_order_des);
            mHolder.tvCurrentPayMoney = (TextView) view.findViewById(R.id.tv_pay_money);
            mHolder.myListView = (MyListView) view.findViewById(R.id.my_list_view);
            // One TraceAdapter is created per inflated row and stays attached to its list, so
            // later binds fetch it with getAdapter and only swap its data.
            TraceAdapter adapter = new TraceAdapter(mContext);
            mHolder.myListView.setAdapter(adapter);
            mHolder.rlTrace = (RelativeLayout) view.findViewById(R.id.rl_trace);
            mHolder.btnOperation = (Button) view.findViewById(R.id.btn_operation);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
        }
        NewOrder order = getItem(position);
        // The parsed status drives the deposit-button check below and the price choice in
        // getOrderTotalMoney.
        int orderStatus = SecurityConverUtil.convertToInt(order.getStatus(), 0);
        //type:1期房,2现房；house_type:1新房,2旧房
        String houseQfOrXf = "现房";
        String houseNewOrOld = "新房";
        if (!TextUtils.isEmpty(order.getType())) {
            if (order.getType().equals("1")) {
                houseQfOrXf = "期房";
            } else if (order.getType().equals("2")) {
                houseQfOrXf = "现房";
            }
        }
        if (!TextUtils.isEmpty(order.getHouse_type())) {
            if (order.getHouse_type().equals("1")) {
                houseNewOrOld = "新房";
            } else if (order.getHouse_type().equals("2")) {
                houseNewOrOld = "旧房";
            }
        }
        if (!TextUtils.isEmpty(houseQfOrXf)) {
            mHolder.tvHomeType.setVisibility(View.VISIBLE);
            mHolder.tvHomeType.setText(houseQfOrXf);
        } else {
            mHolder.tvHomeType.setVisibility(View.GONE);
        }
        //订单状态大类
        if (order.getStatus_name() != null && !TextUtils.isEmpty(order.getStatus_name().getMaster())) {
            mHolder.tvOrderType.setVisibility(View.VISIBLE);
            mHolder.tvOrderType.setText(order.getStatus_name().getMaster());
        } else {
            mHolder.tvOrderType.setVisibility(View.GONE);
        }

        //包名标题
        StringBuffer packageTitle = new StringBuffer();
        //订单的所有包
        List<Quot> list = order.getQuot();
        // Quotes of type "1" mark a standard package and are remembered (the last one wins if
        // several), quotes of type "2" mark an upgrade; other types are ignored.
        boolean hasOne = false;
        boolean hasTwo = false;
        Quot quotOne = null;
        if (list != null && list.size() > 0) {
            for (Quot quot : list) {
                if (!TextUtils.isEmpty(quot.getType())) {
                    if (quot.getType().equals("1")) {
                        hasOne = true;
                        quotOne = quot;
                    } else if (quot.getType().equals("2")) {
                        hasTwo = true;
                    }
                }
            }
        }
        // For example, house_type "2" with quotes of types "1" and "2" gives "旧房装修(标准包+升级包)"; with
        // no quotes it gives "旧房装修(普通包)".
        if (hasOne) {
            packageTitle.append(houseNewOrOld + "装修(标准包");
        } else {
            packageTitle.append(houseNewOrOld + "装修(普通包");
        }

        //包名
        if (quotOne != null) {
            // The package name comes from the remembered standard quote; without one, or when its
            // name is empty, a generic name with the new/old wording is shown.
            if (!TextUtils.isEmpty(quotOne.getQuote_name())) {
                mHolder.tvPackageName.setText(quotOne.getQuote_name());
            } else {
                mHolder.tvPackageName.setText("惠装" + houseNewOrOld + "装修");
            }
        } else {
            mHolder.tvPackageName.setText("惠装" + houseNewOrOld + "装修");
        }

        if (hasTwo) {
            packageTitle.append("+升级包");
        }
        packageTitle.append(")");

        mHolder.tvPackageTitle.setText(packageTitle.toString());

        //面积户型价格
        StringBuffer houseInfo = new StringBuffer();
        // The slash is added only when a name precedes the area, so an order with just an area
        // shows the area with ㎡ and no leading separator; with neither, the line is hidden.
        if (!TextUtils.isEmpty(order.getHouse_name())) {
            houseInfo.append(order.getHouse_name());
        }
        if (!TextUtils.isEmpty(order.getHouse_area())) {
            if (!TextUtils.isEmpty(houseInfo.toString())) {
                houseInfo.append("/");
            }
            houseInfo.append(Util.distanceTo2DecimalUp(order.getHouse_area(), "0.00")+"㎡");
        }

        if (!TextUtils.isEmpty(houseInfo.toString())) {
            mHolder.tvHouseAreaAndPrice.setVisibility(View.VISIBLE);
            mHolder.tvHouseAreaAndPrice.setText(houseInfo.toString());
        } else {
            mHolder.tvHouseAreaAndPrice.setVisibility(View.GONE);
        }

        // Decorate type "2" uses the server's message as the total line, hides the description and
        // pay lines and fixes the button to "查看详情"; the button styling, click wiring and trace
        // list below still apply.
        if (!TextUtils.isEmpty(order.getDecorate_type()) && order.getDecorate_type().equals("2")) {
            UiUtil.setTvContent(mHolder.tvTotalMoney, order.getDecorate_type_msg());
            mHolder.tvOrderDes.setVisibility(View.GONE);
            mHolder.tvCurrentPayMoney.setVisibility(View.GONE);
            mHolder.btnOperation.setText("查看详情");
        } else {
            //不同操作按钮不一样的描述
            String totalMoneyStr = getOrderTotalMoney(orderStatus, order);
            UiUtil.setTvContent(mHolder.tvTotalMoney, totalMoneyStr);
            UiUtil.setTvContent(mHolder.tvOrderDes, order.getNew_houser_text());

            if (order.getStatus_name() != null
                    && order.getStatus_name().getSub() != null
                    && order.getStatus_name().getSub().size() > 0) {
                // Only the first sub code decides the button; it is mapped to a display name by
                // Util.getOperationName.
                String operation = order.getStatus_name().getSub().get(0);

                if (!TextUtils.isEmpty(operation)) {
                    operation = Util.getOperationName(operation);
                }
                // The deposit-payment label survives only when the status is 2 and the type is
                // "1"; otherwise it is cleared and the button falls back to "查看详情". For example,
                // status 2 with type "2" clears it.
                if (!TextUtils.isEmpty(operation)
                        && operation.equals("订金支付")
                        && !(orderStatus == 2 && !TextUtils
                        .isEmpty(order.getType()) && order.getType().equals("1"))) {
                    operation = "";
                }
                if (!TextUtils.isEmpty(operation)) {
                    // These four labels lead to the details view, so they are shown as "查看详情".
                    if (operation.equals("查看工长") || operation.equals("联系工长")
                            || operation.equals("已评论") || operation.equals("已支付")) {
                        operation = "查看详情";
                    }

                    mHolder.btnOperation.setText(operation);
                } else {
                    mHolder.btnOperation.setText("查看详情");
                }
            } else {
                mHolder.btnOperation.setText("查看详情");
            }

            //本阶段支付金额或者购买金额
            if (order.getStatus_name() != null
                    && order.getStatus_name().getSub() != null
                    && order.getStatus_name().getSub().size() > 0
                    && order.getStatus_name().getSub().get(0)
                    .equals("work_schedule")) {
                //施工进度时左下角显示服务端给的文字
                UiUtil.setTvContent(mHolder.tvCurrentPayMoney, order
                        .getStatus_name().getLeft_text());
            } else {
                // Unless the raw first sub code is work_schedule, in which case the server's
                // left_text is shown, the pay line comes from getPayTips, which depends on the
                // button label set above.
                String tips = getPayTips(mHolder.btnOperation.getText().toString(), order);
                UiUtil.setTvContent(mHolder.tvCurrentPayMoney, tips);
            }
        }

        // Only the delete label gets the secondary grey style; every other label uses the primary
        // style with white text.
        if (!TextUtils.isEmpty(mHolder.btnOperation.getText().toString()) && mHolder.btnOperation.getText().toString().equals("删除")) {
            mHolder.btnOperation.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_order_list_contact_foreman_shape));
            mHolder.btnOperation.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        } else {
            mHolder.btnOperation.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_order_list_operation_shape));
            mHolder.btnOperation.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // The label is stored as the button's tag so the click handler reads it at click time as
        // msg.obj, and getFuncName gets the same label.
        mHolder.btnOperation.setTag(mHolder.btnOperation.getText().toString());
        mHolder.btnOperation.setOnClickListener(new MyOnClickListener(tag,
                OrderUtil.getFuncName((String) mHolder.btnOperation.getTag())) {

            @Override
            public void myOnClick(View v) {
                // position is captured as a final parameter, so each listener reports the row it
                // was bound for, even after the view is recycled and rebound with a new listener.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = position;
                msg.obj = (String) v.getTag();
                mHandler.sendMessage(msg);
            }
        });
        // A focusable Button inside a ListView row would take focus from the row and stop the
        // row's own item clicks from firing.
        mHolder.btnOperation.setFocusable(false);

        LogUtil.e("order.getTrace():" + (order.getTrace() != null ? order.getTrace().size() : 0));
        //时间轴
        if (order.getTrace() != null && order.getTrace().size() > 0) {
            // The list and its header are shown only when the order has trace entries; otherwise
            // both are hidden so a recycled row shows no stale trace.
            mHolder.myListView
                    .setVisibility(View.VISIBLE);
            mHolder.rlTrace
                    .setVisibility(View.VISIBLE);
            TraceAdapter adapter = (TraceAdapter) mHolder.myListView
                    .getAdapter();
            adapter.setList(order.getTrace());
        } else {
            mHolder.myListView
                    .setVisibility(View.GONE);
            mHolder.rlTrace
                    .setVisibility(View.GONE);
        }
        // The trace list carries the button label as its tag; the item listener reads it back
        // through its AdapterView parameter, which is this list despite being named tag.
        mHolder.myListView.setTag(mHolder.btnOperation.getText()
                .toString());
        mHolder.myListView
                .setOnItemClickListener(new MyOnItemClickListener(tag,
                        OrderUtil.getFuncName(mHolder.btnOperation
                                .getTag().toString())) {

                    @Override
                    public void myOnItemClick(AdapterView<?> tag,
                                              View view, int s, long id) {
                        Message msg = Message
                                .obtain();
                        msg.what = 2;
                        msg.arg1 = position;
                        msg.obj = (String) tag.getTag();
                        mHandler.sendMessage(msg);
                    }
                });
        return view;
    }

    //左下角文字提示（tvCurrentPayMoney）
    public String getPayTips(String operation, NewOrder order) {
        //本阶段支付金额或者购买金额
        String payTips = "";
        // A pending ("pay") or paid ("done") amount is shown only when pay_status and pay_amount
        // are present and the formatted amount is not "0.00". Converting the Html back with
        // toString drops the font spans, so the result is plain text.
        if (!TextUtils.isEmpty(order.getPay_status())
                && !TextUtils.isEmpty(order.getPay_amount())
                && !Util.formatMoneyFromFToY2Decimal(order.getPay_amount(), "0.00").equals("0.00")) {
            //已经支付或待支付
            if (order.getPay_status().equals("pay")) {
                //待支付
                payTips = Html
                        .fromHtml(
                                "<font color='#333333'>本阶段待支付金额："
                                        + "</font><font color='#ff6c38'>￥"
                                        + Util.formatMoneyFromFToY2Decimal(order.getPay_amount(), "0.00")
                                        + "</font>").toString();
            } else if (order.getPay_status().equals("done")) {
                //已支付
                payTips = Html
                        .fromHtml(
                                "<font color='#333333'>本阶段已支付金额："
                                        + "</font><font color='#ff6c38'>￥"
                                        + Util.formatMoneyFromFToY2Decimal(order.getPay_amount(), "0.00")
                                        + "</font>").toString();
            }
        }

        // For the deposit-payment and refund labels a non-empty server message replaces any amount
        // text chosen above; when that message is empty the earlier text is kept.
        if (!TextUtils.isEmpty(operation)) {
            if (operation.equals("订金支付")) {
                //订金支付提示
                if (!TextUtils.isEmpty(order.getPlease_pay_deposit())) {
                    payTips = Html
                            .fromHtml(
                                    "<font color='#333333'>"
                                            + order.getPlease_pay_deposit()
                                            + "</font>").toString();
                }
            } else if (operation.equals("申请退款")) {
                //订金已支付提示
                if (!TextUtils.isEmpty(order.getPay_deposit_success())) {
                    payTips = Html
                            .fromHtml(
                                    "<font color='#333333'>"
                                            + order.getPay_deposit_success()
                                            + "</font>").toString();
                }
            }
        }
        // Empty when no case applied, which leaves the pay line blank.
        return payTips;
    }

    //订单总价
    public String getOrderTotalMoney(int orderStatus, NewOrder order) {
        //状态大于23，或已出报告时，显示订单金额；否则显示装修预估价
        String totalMoney = "";
        // Status above 23, or status up to 23 with is_report "1", counts as after budget. For
        // example, status 20 with is_report "1" shows the order amount, while status 20 with
        // is_report "0" shows the estimate.
        boolean mIsAfterBudget = false;
        if (orderStatus <= 23) {
            if (!TextUtils.isEmpty(order.getIs_report())
                    && order.getIs_report().equals("1")) {
                mIsAfterBudget = true;
            }
        } else {
            mIsAfterBudget = true;
        }

        if (mIsAfterBudget) {
            // With no total price the after-budget line stays empty.
            if (!TextUtils.isEmpty(order.getTotal_price())) {
                totalMoney = Html
                        .fromHtml(
                                "<font color='#333333'>订单金额："
                                        + "</font><font color='#333333'>￥"
                                        + Util.formatMoneyFromFToY2Decimal(order.getTotal_price(), "0.00")
                                        + "</font>").toString();
            }
        } else {
            //预算报价
            if (!TextUtils.isEmpty(order.getEvaluate_price()) && !order.getEvaluate_price().equals("0")) {
                // A non-zero estimate is formatted like the order amount but without the ￥ sign.
                totalMoney = Html
                        .fromHtml(
                                "<font color='#333333'>装修预估价："
                                        + "</font><font color='#333333'>"
                                        + Util.formatMoneyFromFToY2Decimal(order.getEvaluate_price(), "0.00") + "</font>")
                        .toString();
            } else if (TextUtils.isEmpty(order.getEvaluate_price()) || (!TextUtils.isEmpty(order.getEvaluate_price()) && order.getEvaluate_price().equals("0"))) {
                // This branch covers exactly an empty or "0" estimate, falling back to the intro
                // text; with no intro the result stays empty.
                if (!TextUtils.isEmpty(order.getIntro())) {
                    totalMoney = Html
                            .fromHtml(
                                    "<font color='#333333'>装修预估价："
                                            + "</font><font color='#333333'>"
                                            + order.getIntro() + "</font>")
                            .toString();
                }
            }
        }
        return totalMoney;
    }

    /**
     * Per-row view cache stored in the row view's tag by getView.
     */
    private class Holder {
        TextView tvHomeType, tvOrderType, tvPackageTitle, tvPackageName, tvHouseAreaAndPrice, tvTotalMoney, tvOrderDes, tvCurrentPayMoney;
        Button btnOperation;
        MyListView myListView;
        RelativeLayout rlTrace;
        ImageView ivPackageTypeSta, ivPackageTypeUp;
    }
}
