/*
 * Bottom-anchored, full-width activity window that offers three actions for a foreman: phone them,
 * open their detail page, or close. getIntentExtra stores the foreman's name, mobile number and id
 * from the intent. initialView then sizes the window, labels the call button from the name, and
 * wires each button to the stored fields.
 */
package com.cylerio.zxsq.ui.activity.norder;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.Util;

/**
 * <p>
 * 点击联系按钮之后弹出一个对话框（该类为对话框）
 * </p>
 * 
 */
public class ContactForemanActivity extends CopyOfBaseActivity {

    private TextView mTvContactForeman;
    private String mForemanMobile;
    private String mForemanName;
    private String mForemanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // With a null intent all three fields stay null, so the label falls back to the generic
        // text and the buttons work with null values.
        if (intent != null) {
            mForemanName = intent.getStringExtra("foreman_name");
            mForemanMobile = intent.getStringExtra("foreman_mobile");
            mForemanId = intent.getStringExtra("foreman_id");
        }
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_contact_foreman;
    }

    @Override
    public void initialView() {
        // Changing the window's own layout params makes this activity a sheet across the full
        // width at the bottom of the screen, its height following the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        mTvContactForeman = (TextView) findViewById(R.id.btn_contact_foreman);
        // The label uses only the first character of the trimmed name, e.g. "张三" gives "联系张工长"; an
        // empty name gives the plain "联系工长".
        if (!TextUtils.isEmpty(mForemanName)) {
            char foremanFirstName = mForemanName.trim().charAt(0);
            mTvContactForeman.setText("联系" + foremanFirstName + "工长");
        } else {
            mTvContactForeman.setText("联系工长");
        }
        findViewById(R.id.btn_contact_foreman).setOnClickListener(
                new MyOnClickListener(ClassName, "contactForeman") {
                    @Override
                    public void myOnClick(View v) {
                        // Dials the mobile number taken from the intent extras.
                        Util.callPhone(ContactForemanActivity.this,
                                mForemanMobile);
                    }
                });
        findViewById(R.id.btn_look_detail).setOnClickListener(
                new MyOnClickListener(ClassName, "lookForemanDetail") {
                    @Override
                    public void myOnClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen gets the foreman id and an is_order_process flag fixed
                        // to false.
                        bundle.putString("foreman_id", mForemanId);
                        bundle.putBoolean("is_order_process", false);
                        ActivityUtil.next(ContactForemanActivity.this,
                                ForemanOnlineDetailActivity.class, bundle,
                                false);

                    }
                });
        findViewById(R.id.btn_cancel).setOnClickListener(
                new MyOnClickListener(ClassName, "goBack") {
                    @Override
                    public void myOnClick(View v) {
                        // Closing only finishes this activity without setting a result for the
                        // caller.
                        finish();
                    }
                });
    }

}
