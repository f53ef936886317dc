package com.cylerio.zxsq.ui.activity.user;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;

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
        setUpBackActionBar("用户协议");
    }
}
