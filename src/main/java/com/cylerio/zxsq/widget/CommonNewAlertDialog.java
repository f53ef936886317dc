/*
 * Wraps a platform AlertDialog whose window content is replaced by a custom layout holding a
 * message text and two text views used as positive and negative buttons. Each constructor builds
 * and shows the dialog at once and only then sets the window content, so the custom layout
 * replaces the default content the dialog installs when it is first shown. Callers then fill in
 * the message and buttons through the setters and close the dialog with dismiss.
 */
package com.cylerio.zxsq.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cylerio.zxsq.R;

public class CommonNewAlertDialog {

    private AlertDialog mAlertDialog;

    private TextView mTxtViewMessage;
    private TextView mTvPositive;
    private TextView mTvNegative;;

    public CommonNewAlertDialog(Context activity) {
        mAlertDialog = new AlertDialog.Builder(activity).setCancelable(true).create();
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.new_dialog_custom);

        mTxtViewMessage = (TextView) window.findViewById(R.id.tv_message);
        mTvPositive = (TextView) window.findViewById(R.id.tv_dialog_positive);
        mTvNegative = (TextView) window.findViewById(R.id.tv_dialog_negative);
    }

    public CommonNewAlertDialog(Context activity,int layoutID) {
        // With a layoutID of zero or less nothing is built, so the setters would hit null views,
        // while dismiss, isShowing and show do nothing.
        if(layoutID>0) {
            mAlertDialog = new AlertDialog.Builder(activity).setCancelable(true).create();
            mAlertDialog.show();
            // Unlike the one-argument constructor, touches outside the dialog do not dismiss it;
            // the back key still cancels it.
            mAlertDialog.setCanceledOnTouchOutside(false);
            Window window = mAlertDialog.getWindow();
            window.setContentView(layoutID);
            mTxtViewMessage = (TextView) window.findViewById(R.id.tv_message);
            mTvPositive = (TextView) window.findViewById(R.id.tv_dialog_positive);
            try{
                mTvNegative = (TextView) window.findViewById(R.id.tv_dialog_negative);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void setMessage(String txt) {
        mTxtViewMessage.setText(txt);
    }

    public void setPositiveButton(String text, View.OnClickListener onClickListener) {
        mTvPositive.setText(text);
        mTvPositive.setOnClickListener(onClickListener);
    }

    public void setNegativeButton(String text, View.OnClickListener onClickListener) {
        mTvNegative.setText(text);
        mTvNegative.setOnClickListener(onClickListener);
    }

    public void dismiss() {
        if(mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mAlertDialog != null?mAlertDialog.isShowing():false;
    }

    public void show() {
        if(mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }
}
