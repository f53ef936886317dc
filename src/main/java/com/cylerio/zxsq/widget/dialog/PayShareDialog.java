/*
 * Wraps an AlertDialog that sits full width at the bottom of the screen, showing an amount, a tip
 * sentence built from it, and two buttons whose click handlers the caller supplies. The dialog is
 * shown inside the constructor, so it is already visible once the object exists; dismiss and show
 * then toggle it.
 */
package com.cylerio.zxsq.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cylerio.zxsq.R;

public class PayShareDialog {

    private AlertDialog mAlertDialog;
    private Context mContext;

    private Button mBtnPositive;
    private Button mBtnNegative;

    private TextView mTvMoney;
    private TextView mTvTips;

    public PayShareDialog(Context context) {

        mContext = context;
        mAlertDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .create();

        // Showing first lets AlertDialog install its own content during creation; the custom
        // layout set next replaces it, whereas setting it before show would be overwritten.
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.dialog_share_pay);

        mBtnPositive = (Button) window.findViewById(R.id.btn_share);
        mBtnNegative = (Button) window.findViewById(R.id.btn_no_share);
        mTvMoney = (TextView) window.findViewById(R.id.tv_money);
        mTvTips = (TextView) window.findViewById(R.id.tv_tips);
        final WindowManager.LayoutParams lp = mAlertDialog.getWindow()
                .getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mAlertDialog.getWindow().setAttributes(lp);
        // Turning on outside-touch cancel also makes the Dialog cancelable again, overriding
        // setCancelable(false) from the builder.
        mAlertDialog.setCanceledOnTouchOutside(true);
    }

    public void setMoneyTips(String money) {
        mTvMoney.setText(money);
        // The same string fills both views verbatim, so the caller must pass it already formatted.
        mTvTips.setText("每成功邀请一个新用户，您可获得￥" + money + ",\n可直接抵扣装修款");
    }

    public void setShareButton(View.OnClickListener onClickListener) {
        mBtnPositive.setOnClickListener(onClickListener);
    }

    public void setNoShareButton(View.OnClickListener onClickListener) {
        mBtnNegative.setOnClickListener(onClickListener);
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
        if (mContext == null)
            return;
        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

}
