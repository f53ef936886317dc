package com.cylerio.zxsq.ui.activity.user;

import android.view.View;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * The user agreement, opened from the login screen's protocol link.
 */
public class UserRegisterAgreementActicity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_user_register_agreement;
    }

    @Override
    public void initialActionBar() {
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle("用户协议");
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goback") {

            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }
}
