/*
 * Backs a list of fee-change rows for one state group, each row wrapped with a checked flag,
 * followed by a single footer row with a running total and action buttons. setStateType loads the
 * rows and resets every flag to checked. getView draws item rows and the footer from the same
 * list, so row check boxes, the footer's select-all box and the total stay in step through
 * isAllChecked and notifyDataSetChanged. The footer's two buttons branch on their own text to pay,
 * agree, cancel or disagree, and each path confirms in a dialog before handing the checked ids to
 * FeeModifyPresenter with FeeModifyActivity.mOrderId.
 */
package com.cylerio.zxsq.ui.activity.engin.feemodify;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyAll;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyCost;
import com.cylerio.zxsq.http.bean.engin.feemodify.OrderPayStateBean;
import com.cylerio.zxsq.http.bean.engin.feemodify.StateBean;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.presenter.engin.feemodify.impl.FeeModifyPresenter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class FeeModifytChildsAdapter extends BaseAdapter {

    /**
     * Mirrors the footer's select-all box; row clicks recompute it through checkState and the
     * select-all listener writes it directly.
     */
    private boolean isAllChecked = true;
    private Activity mCtx;
    private Resources mResources;
    /**
     * One entry per bean of the current state group, in the group's order; the checked flag is the
     * only per-row state this adapter keeps.
     */
    private List<CheckBoxData<OrderPayStateBean>> list;
    private FeeModifyAll mFeeModifyAll;
    /**
     * Copied from the group's type in setStateType; every state test below compares this value
     * against StateBean.OrderPayStateBeanValue constants.
     */
    private int  mStateType;
    private FeeModifyCost.FeeModifyCostType mFeeModifyCostType;
    private String mTradingRatio;   //交易流水比例
    /**
     * Passed as the first argument to every MyOnClickListener built here, each with its own tag
     * string.
     */
    private String className;

    public FeeModifytChildsAdapter(Activity ctx, String className) {
        this.className = className;
        mCtx = ctx;
        mResources = mCtx.getResources();
        list = new ArrayList<CheckBoxData<OrderPayStateBean>>();
    }

    /**
     * Sets every row to the same flag and redraws, which also recomputes the footer total from the
     * new flags.
     */
    private void changeCheckBoxDatas(boolean isChecked) {
        for (CheckBoxData<OrderPayStateBean> data : list) {
            data.checked = isChecked;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the group's beans and marks each one and the select-all flag as
     * checked. It does not call notifyDataSetChanged, so the view picks up the new rows only on
     * its next refresh.
     */
    public void setStateType(FeeModifyCost.FeeModifyCostType feeModifyCostType,FeeModifyAll feeModifyAll) {
        mFeeModifyAll  = feeModifyAll;
        mFeeModifyCostType = feeModifyCostType;
        mStateType = feeModifyCostType.type;
        isAllChecked = true;
        list.clear();
        for (OrderPayStateBean orderPayStateBean : feeModifyCostType.lists) {
            CheckBoxData<OrderPayStateBean> checkBoxData = new CheckBoxData<OrderPayStateBean>();
            checkBoxData.checked = true;
            checkBoxData.t = orderPayStateBean;
            list.add(checkBoxData);
        }
    }

    @Override
    public int getCount() {
        if (list.size() > 0) {
            return list.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public CheckBoxData<OrderPayStateBean> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    private String getResStringValue(int resId) {
        return mResources.getString(resId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null && position < (getCount() - 1)) {
            convertView = mCtx.getLayoutInflater().inflate(R.layout.fee_modify_child_item, parent, false);
        }
        if (convertView == null && position == (getCount() - 1)) {
            convertView = mCtx.getLayoutInflater().inflate(R.layout.feemodify_action_item, parent, false);
        }
        if (position != (getCount() - 1)) {
            setUpExpandableLayoutChildView(position, convertView);
        } else {
            setUpExpandableLayoutChildFooterView(position - 1, convertView);
        }
        return convertView;
    }

    private void setLabelAndValue(View v, String title, SpannableString s) {
        TextView tvTitle = (TextView) v.findViewById(R.id.title);
        TextView tvValue = (TextView) v.findViewById(R.id.value);

        tvTitle.setText(title);
        tvValue.setText(s);
    }

    /**
     * A positive txtSize is applied in pixels, which matches what Resources.getDimension returns;
     * 0 keeps the layout's text size.
     */
    private void setLabelAndValue(View v, String title, String value, int color, float txtSize) {
        TextView tvTitle = (TextView) v.findViewById(R.id.title);
        TextView tvValue = (TextView) v.findViewById(R.id.value);

        tvTitle.setText(title);
        tvValue.setText(value);
        tvValue.setTextColor(color);
        if (txtSize > 0.0f) {
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
    }

    /**
     * Black text at the layout's own size.
     */
    private void setLabelAndValue(View v, String title, String value) {
        setLabelAndValue(v, title, value, Color.BLACK, 0.0f);
    }

    private void setUpExpandableLayoutChildView(int position, View convertView) {
        final CheckBoxData<OrderPayStateBean> checkBoxData = getItem(position);
        TextView title = (TextView) convertView.findViewById(R.id.id_title_view);
        TextView state = (TextView) convertView.findViewById(R.id.id_state_view);

        // Every row in the group shows the same state title, taken from the group rather than the
        // bean.
        state.setText(mFeeModifyCostType.title);

        View timeLimitView = convertView.findViewById(R.id.time_limit);
        View engineeringQuantityView = convertView.findViewById(R.id.engineering_quantity);
        View priceView = convertView.findViewById(R.id.price);
        View subtotalView = convertView.findViewById(R.id.subtotal);
        View dlistView = convertView.findViewById(R.id.dlist);
        final TextView flagTextView = (TextView) convertView.findViewById(R.id.id_flag_view);


        // Category name and cost name are joined with no separator.
        title.setText(checkBoxData.t.getCategory_name() + checkBoxData.t.getCost_name());
        setLabelAndValue(timeLimitView, getResStringValue(R.string.txt_time_limit), checkBoxData.t.getBy_days() + "天");
        setLabelAndValue(engineeringQuantityView, getResStringValue(R.string.txt_engineering_quantity), checkBoxData.t.getCost_number() + checkBoxData.t.getCost_unit());
        // Price and subtotal both go through Util.formatMoneyFromFToY2Decimal with "0.0" as its
        // second argument.
        setLabelAndValue(priceView, getResStringValue(R.string.txt_price), Util.formatMoneyFromFToY2Decimal(checkBoxData.t.getCost_price(), "0.0"));
        dlistView.setVisibility(View.VISIBLE);
        setLabelAndValue(dlistView, getResStringValue(R.string.txt_dlist), "查看", mResources.getColor(R.color.color_517eB6), mResources.getDimension(R.dimen.txt_size_11));

        String txt_subtotal = Util.formatMoneyFromFToY2Decimal(checkBoxData.t.getTotal(), "0.0");
        mTradingRatio = checkBoxData.t.getTrading_ratio();
        // cost_type 1 marks an added item; any other value is treated as a reduction, gets the "减"
        // flag and shows its subtotal with a leading minus.
        if (checkBoxData.t.getCost_type() == 1) {
            flagTextView.setBackgroundResource(R.color.color_fa5252);
            flagTextView.setText("增");
            setLabelAndValue(subtotalView, getResStringValue(R.string.txt_subtotal), txt_subtotal);
        } else {
            flagTextView.setBackgroundResource(R.color.color_42d389);
            flagTextView.setText("减");
            txt_subtotal = "-" + txt_subtotal;
            setLabelAndValue(subtotalView, getResStringValue(R.string.txt_subtotal), txt_subtotal);

        }
        /**
         * 点击查看清单
         */
        dlistView.setOnClickListener(new MyOnClickListener(className, "qingdanList") {
            @Override
            public void myOnClick(View view) {
                // Only the single image URL of this row is browsed; an empty URL shows a toast
                // instead.
                String url = checkBoxData.t.getImg_url();
                if (!TextUtils.isEmpty(url)) {
                    List<String> imgs = new ArrayList<String>();
                    imgs.add(url);
                    showImageSimpleBrowse(imgs);
                } else {
                    ToastUtil.showMessage(mCtx, "暂无清单");
                }
            }
        });
        //更新选择状态
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.id_check_box);
        // In these four states the rows are read-only: the box is hidden, keeping its space, and
        // the footer is hidden as well.
        if (mStateType == StateBean.OrderPayStateBeanValue.DISBURSEMENTS||mStateType == StateBean.OrderPayStateBeanValue.REFUNDED||
                mStateType == StateBean.OrderPayStateBeanValue.CANCELED||mStateType == StateBean.OrderPayStateBeanValue.CFMD) {
            checkBox.setVisibility(View.INVISIBLE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(checkBoxData.checked);
            checkBox.setOnClickListener(new MyOnClickListener(className, "checkBox") {
                @Override
                public void myOnClick(View v) {
                    // Takes the box's new state into the row, recomputes the select-all flag and
                    // redraws so the footer total and select-all box follow.
                    checkBoxData.checked = checkBox.isChecked();
                    checkState();
                    notifyDataSetChanged();
                }
            });
        }
    }
    
    private void showImageSimpleBrowse(List<String> img_list) {
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList instance, which the only caller passes.
        bundle.putStringArrayList("image_urls", (ArrayList<String>) img_list);
        ActivityUtil.next(mCtx, ImageSimpleBrowseActivity.class, bundle, -1);
    }

    private void setUpExpandableLayoutChildFooterView(int position, View convertView) {
        /**
         * 底部操作布局
         */
        if (mStateType == StateBean.OrderPayStateBeanValue.DISBURSEMENTS||mStateType == StateBean.OrderPayStateBeanValue.REFUNDED||
                mStateType == StateBean.OrderPayStateBeanValue.CANCELED||mStateType == StateBean.OrderPayStateBeanValue.CFMD) {
            // The footer is removed from layout in the read-only states, matching the hidden row
            // check boxes.
            convertView.setVisibility(View.GONE);
        } else {
            final Button okBtn = (Button) convertView.findViewById(R.id.ok_btn);
            final Button cancelBtn = (Button) convertView.findViewById(R.id.cancel_btn);
            final TextView textView  = (TextView) convertView.findViewById(R.id.tv_total_money);
            String totalLable = "总计: ";
            // Sums only checked rows, so unchecking a row changes the total on the next redraw.
            String totalMoney = Util.formatMoneyFromFToY2Decimal(calculateOneOftatol(), "0.0");
            SpannableString spannableString = new SpannableString(totalLable+totalMoney);
            // Colours only the amount: the span starts after the 4 characters of "总计: " and runs
            // to the end of the text.
            spannableString.setSpan(new ForegroundColorSpan(mResources.getColor(R.color.actionbar_bg)), totalLable.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            // In the to-be-paid state the ok button shows "支付" or "退钱至钱包" depending on the first
            // server button; with neither it is hidden, keeping its space.
            if(mStateType == StateBean.OrderPayStateBeanValue.TO_BE_PAID) {//待支付
                cancelBtn.setText("取消变更项");
                String txt = calculateOfPayment();
                if(!TextUtils.isEmpty(txt)) {
                    okBtn.setText(txt);
                }else {
                    okBtn.setVisibility(View.INVISIBLE);
                }
               
            }else if(mStateType == StateBean.OrderPayStateBeanValue.PENDING_CONFIRMATION) {//待确认 

                // In any other state both buttons keep the text their layout gives them, and the
                // click handlers below branch on that text.
                cancelBtn.setText("不同意");
                okBtn.setText("同意");
            }
            //全选按钮
            final CheckBox allCheckBox = (CheckBox) convertView.findViewById(R.id.id_allcheck_box);
            allCheckBox.setChecked(isAllChecked);
            // Checking or unchecking this box sets every row to the same state at once.
            allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isAllChecked = isChecked;
                    changeCheckBoxDatas(isChecked);
                }
            });
            okBtn.setOnClickListener(new MyOnClickListener(className, "payOragree") {
                @Override
                public void myOnClick(View v) {
                    String str = ((Button)v).getText().toString();
                    // The label set above chooses the action: either payment label leads to pay(),
                    // and any other text, such as "同意", leads to agree().
                    if("支付".equalsIgnoreCase(str) || "退钱至钱包".equalsIgnoreCase(str)) {

                        pay();
                    }else {
                        agree();
                    }
                }
            });
            cancelBtn.setOnClickListener(new MyOnClickListener(className, "cancelOrdisagree") {
                @Override
                public void myOnClick(View v) {
                    // "取消变更项" is only set in the to-be-paid state, so every other label leads to
                    // disAgree().
                    if(((Button)v).getText().equals("取消变更项")) {
                        cancelItemPlus();
                    }else {
                        disAgree();
                    }
                }
            });
        }
    }

    /**
     * Signed sum of the checked rows' totals: cost_type 1 adds and every other type subtracts.
     * With nothing checked the result is "0.0".
     */
    private String calculateOneOftatol() {
        // A double, so the fractions of the totals are kept in the sum.
        double temp = 0;
        // Example: checked rows with cost_type 1 and total "300" and cost_type 2 and total "100",
        // plus an unchecked row, give 200.0.
        for(CheckBoxData<OrderPayStateBean> checkBoxData:list) {
            if(checkBoxData.checked) {
                if(checkBoxData.t.getCost_type() == 1) {
                    temp +=Double.valueOf(checkBoxData.t.getTotal());
                }else {
                    temp -=Double.valueOf(checkBoxData.t.getTotal());
                }
            }
        }
        return String.valueOf(temp);
    }

    private String calculateOfPayment() {
        // Only the first entry of the server's button array is read, and it is read for logging
        // before any check, so the array needs at least one element.
        String[]  buttton = mFeeModifyAll.getButton();
        LogUtil.i(buttton[0]+"----------------->"+buttton.length);
        if(buttton[0] != null &&buttton[0].equalsIgnoreCase("costPay")) return "支付";
        else if(buttton[0] != null &&buttton[0].equalsIgnoreCase("costRefund")) return "退钱至钱包";
        else return null;
    }
    /**
     * Stops at the first unchecked row and returns false; it is true only when every row is
     * checked, and false for an empty list.
     */
    private void checkState() {
        boolean isAll = false;
        for(CheckBoxData<OrderPayStateBean> checkBoxData:list) {
            if(!checkBoxData.checked) {
                isAll = false;
                break;
            }else {
                isAll = true;
            }
        }
        isAllChecked = isAll;
    }
    
    /**
     * 是否没有一个选择
     */
    private boolean isNotOneCheck() {
        // Counts unchecked rows; true when no row is checked, including when the list is empty.
        int count= 0;
        for(CheckBoxData<OrderPayStateBean> checkBoxData:list) {
            if(!checkBoxData.checked) {
                count++;
            }
        }
        return count == list.size()?true:false;
    }
    
    /**
     * 是否全部选中
     */
    public boolean isAllChecked() {
        // The local variable shadows the field, which this method leaves unchanged. Unlike
        // checkState, an empty list gives true here.
        boolean isAllChecked = false;
        for(CheckBoxData<OrderPayStateBean> checkBoxData:list) {
            if(!checkBoxData.checked) {
                isAllChecked = false;
                return isAllChecked;
            }
        }
        isAllChecked = true;
        return isAllChecked;
    }

    /**
     * 待支付操作
     */
    private void pay() {
        // Payment needs every row checked. Confirming the dialog only checks all rows and redraws;
        // the user taps the button again to pay.
        if (!isAllChecked()) {
            final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog.getInstance(mCtx);
            mCommonAlertDialog.setMessage("支付时,请勾选所有项");
            mCommonAlertDialog.setPositiveButton("确定", new MyOnClickListener(className, "pay") {
                @Override
                public void myOnClick(View v) {

                    mCommonAlertDialog.dismiss();
                    isAllChecked = true;
                    changeCheckBoxDatas(true);
                    notifyDataSetChanged();
                }
            });
            mCommonAlertDialog.setNegativeButton("取消", new MyOnClickListener(className, "cancel_pay") {
                @Override
                public void myOnClick(View v) {
                    mCommonAlertDialog.dismiss();
                }
            });
            mCommonAlertDialog.show();
        } else {
            executePayOrRefund2Wallet();
        }
    }

    /**
     * 去执行支付接口
     */
    private void executePayOrRefund2Wallet() {
        // Only the first row's stage and node ids are sent with the order id; the checked flags
        // are not passed on.
        if (list.size() > 0) {
            CheckBoxData<OrderPayStateBean> checkBoxData = list.get(0);
            FeeModifyPresenter.getFeeModifyPresenter().payOrRefund2Wallet(FeeModifyActivity.mOrderId, checkBoxData.t.getStage_id(), checkBoxData.t.getNode_id());
        }
    }
    
    
    /**
     * 获取多选项item的Id，以逗号分隔
     */
    private String getCheckItems() {
        // Joins the ids of checked rows in list order: ids 12, 13 and 15 with 13 unchecked give
        // "12,15". No checked rows give an empty string.
        StringBuilder builder = new StringBuilder();
        for(int index = 0;index < list.size();index++) {
            CheckBoxData<OrderPayStateBean> checkBoxData  = list.get(index);
            if(checkBoxData.checked) {
                if(builder.length() > 0)  builder.append(",");
                builder.append(checkBoxData.t.getId());
            }
        }
        return builder.toString();
    }
    
    /**
     * 确定同意变更项
     */
    private void agree() {
        // With nothing checked only a message dialog appears; otherwise a confirmation dialog
        // follows.
        if(isNotOneCheck()) {//如果全部未选中
           createDailog("请选择变更项目");
        }else {
            actionAgree();
        }
    }
    
    private void actionAgree() {
        final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog.getInstance(mCtx);
        mCommonAlertDialog.setMessage("你正在确认变更项操作，确认后请到待支付里面进行合并支付的操作");
        mCommonAlertDialog.setPositiveButton("确定",new MyOnClickListener(className, "actionAgree") {
            @Override
            public void myOnClick(View v) {

                mCommonAlertDialog.dismiss();
                // The ids are read when the user confirms, so any change to the check boxes while
                // the dialog is open is included.
                String ids = getCheckItems();
                if(!TextUtils.isEmpty(ids)) {
                    Log.i("==", "==================>"+ids);
                    FeeModifyPresenter.getFeeModifyPresenter().operaterAgree(ids,FeeModifyActivity.mOrderId);
                }
            }
        });
        mCommonAlertDialog.setNegativeButton("再考虑下",new MyOnClickListener(className, "actionAgree") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.show();
    }
    
    /**
     * 取消变更项目
     */
    private void cancelItemPlus() {
        final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog.getInstance(mCtx);
        mCommonAlertDialog.setMessage("你确定要取消变更项吗?");
        mCommonAlertDialog.setPositiveButton("确定取消",new MyOnClickListener(className, "cancelItemPlus") {
            @Override
            public void myOnClick(View v) {

                // The request itself runs in cancelChangeItem, which checks again that at least
                // one row is selected.
                mCommonAlertDialog.dismiss();
                cancelChangeItem();
            }
        });
        mCommonAlertDialog.setNegativeButton("再考虑下",new MyOnClickListener(className, "cancelItemPlus") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.show();
    }
    
    /**
     * 不同意
     */
    private void disAgree() {
       // Checked first so an empty selection shows a toast without a dialog; the ids are read
       // again on confirm.
       String ids = getCheckItems();
       if(TextUtils.isEmpty(ids)) {
           ToastUtil.showMessage(mCtx, "请至少选择一项进行变更");
           return;
       }
        final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog.getInstance(mCtx);
        mCommonAlertDialog.setMessage("你确定不同意所选的变更项吗？");
        mCommonAlertDialog.setPositiveButton("确定",new MyOnClickListener(className, "actiondisAgree") {
            @Override
            public void myOnClick(View v) {

                mCommonAlertDialog.dismiss();
                String ids = getCheckItems();
                if(!TextUtils.isEmpty(ids)) {
                    Log.i("==", "==================>"+ids);
                    FeeModifyPresenter.getFeeModifyPresenter().operaterDisagree(ids,FeeModifyActivity.mOrderId);
                }
            }
        });
        mCommonAlertDialog.setNegativeButton("取消",new MyOnClickListener(className, "actiondisAgree") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.show();
    }
    
    /**
     * 执行取消变更项操作
     */
    private void cancelChangeItem() {
        // The ids are read at confirm time; an empty selection only shows a toast and sends
        // nothing.
        String ids = getCheckItems();
        if(!TextUtils.isEmpty(ids)) {
            FeeModifyPresenter.getFeeModifyPresenter().cancelChangeItem(ids,FeeModifyActivity.mOrderId);
        }else {
            ToastUtil.showMessage(mCtx, "请至少选择一项进行变更");
        }
    }
    
    
    /**
     * A message-only dialog in which both buttons just dismiss it.
     */
    private void createDailog(String msg) {
        final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog.getInstance(mCtx);
        mCommonAlertDialog.setMessage(msg);
        mCommonAlertDialog.setPositiveButton("确定",new MyOnClickListener(className, "commitItemPlus") {
            @Override
            public void myOnClick(View v) {

                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.setNegativeButton("取消",new MyOnClickListener(className, "cancelItemPlus") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.show();
    }

}
