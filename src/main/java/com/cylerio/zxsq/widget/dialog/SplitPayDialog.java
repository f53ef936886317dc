/*
 * Wraps an AlertDialog that asks how much of an outstanding amount to pay now: setNeedPayMoney
 * stores the total, pre-fills the input with it and decides whether it can be edited, and a text
 * watcher keeps the input at or below that total while showing a limit tip for partial amounts
 * under 300. Callers read the entered text back with getSplitPayMoney; the dialog is shown from
 * the constructor, and the button setters take display text plus a click handler.
 */
package com.cylerio.zxsq.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.utils.SecurityConverUtil;

public class SplitPayDialog {

    private AlertDialog mAlertDialog;
    private TextView mTvNeedPay;
    private TextView mTvLimitTips;
    private EditText mEtDialogPayMoney;

    private TextView mTxtViewMessage;
    private TextView mTvPositive;
    private TextView mTvNegative;
    private String mMoney;

    public SplitPayDialog(Context context) {
        mAlertDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .create();

        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.dialog_split_pay);

        mTxtViewMessage = (TextView) window.findViewById(R.id.tv_message);
        mTvPositive = (TextView) window.findViewById(R.id.tv_dialog_positive);
        mTvNegative = (TextView) window.findViewById(R.id.tv_dialog_negative);
        mTvNeedPay = (TextView) window.findViewById(R.id.tv_need_pay);
        mTvLimitTips = (TextView) window.findViewById(R.id.tv_limit_tips);
        mEtDialogPayMoney = (EditText) window.findViewById(R.id.ed_dialog_pay_money);

        // 允许输入框弹出软键盘
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mEtDialogPayMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a total of 500, typing 2 gives 2 < 300 and 500 > 300, so the tip shows; a
                // total of exactly 300 never shows it.
                if (SecurityConverUtil.convertTofloat(s.toString(), 0.0f) < 300.0f &&
                        SecurityConverUtil.convertTofloat(mMoney, 0.0f) > 300.0f) {
                    mTvLimitTips.setVisibility(View.VISIBLE);
                } else {
                    mTvLimitTips.setVisibility(View.GONE);
                }
                if (SecurityConverUtil.convertTofloat(s.toString(), 0.0f) > SecurityConverUtil.convertTofloat(mMoney, 0.0f)) {
                    // The setText call re-enters this watcher: typing 600 against a total of 500
                    // resets the field to 500, and the second pass finds 500 not above 500 and
                    // stops.
                    mEtDialogPayMoney.setText(mMoney);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mAlertDialog.setCanceledOnTouchOutside(true);
    }

    public void setMessage(String txt) {
        mTxtViewMessage.setText(txt);
    }

    public void setPositiveButton(String resId, View.OnClickListener onClickListener) {
        mTvPositive.setText(resId);
        mTvPositive.setOnClickListener(onClickListener);
    }

    public void setNegativeButton(String resId, View.OnClickListener onClickListener) {
        mTvNegative.setText(resId);
        mTvNegative.setOnClickListener(onClickListener);
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mAlertDialog != null ? mAlertDialog.isShowing() : false;
    }

    public void show() {
        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    public String getSplitPayMoney() {
        return mEtDialogPayMoney.getText().toString();
    }

    public void setNeedPayMoney(String money) {
        // Assigned before setText so the watcher triggered by that call compares against the new
        // total.
        mMoney = money;
        mTvNeedPay.setText("您还需支付 " + money + " 元");
        mEtDialogPayMoney.setText(money);
        // Totals under 300 lock the field at the full amount; a total of exactly 300 stays
        // editable.
        if (SecurityConverUtil.convertToDouble(money, 0.0) < 300) {
            mEtDialogPayMoney.setEnabled(false);
        } else {
            mEtDialogPayMoney.setEnabled(true);
        }
    }
}
