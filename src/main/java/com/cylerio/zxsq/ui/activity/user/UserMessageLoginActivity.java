package com.cylerio.zxsq.ui.activity.user;

/**
 * The login screen the app opens when nobody is logged in: the SMS-code login of
 * ThirdAccountBindPhoneActivity (the user is stored, RESULT_OK is returned and the screen closes).
 */
public class UserMessageLoginActivity extends ThirdAccountBindPhoneActivity {
}
