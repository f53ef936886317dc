/*
 * Lets a user sign in with a phone number and an SMS verification code, using the main-thread
 * Handler built in setHandler as the single place where UI and push-alias work is done. A
 * verify-code request starts a 60-step countdown that keeps posting delayed messages to that
 * Handler, while an SMS content observer posts incoming message bodies to the same Handler so the
 * code can be filled in automatically. A successful login stores the user, returns RESULT_OK and
 * finishes the activity. It also queues a JPush alias-and-tag registration through the Handler,
 * and that registration retries itself on one specific result code. The Handler must exist before
 * the SMS observer is registered, because the observer is given the Handler when it is built.
 */
package com.cylerio.zxsq.ui.activity.user;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.task.user.GetVerifyTask;
import com.cylerio.zxsq.http.task.user.LoginTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.receiver.SmsSendObserver;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 绑定用户手机号
 */
public class ThirdAccountBindPhoneActivity extends CopyOfBaseActivity implements TextWatcher {

    private Button mBtnSendVerify;
    private Button mBtnLogin;
    private EditText mEdtTxtPhoneNumber;
    private EditText mEdtTxtVerify;
    private String mPhoneNumber;
    private String mVerifyCode;
    /**
     * Message codes read by the Handler; 1001 and WHAT_SET_ALIAS are handled there as well, the
     * former with the SMS body in obj.
     */
    public static final int WHAT_VERIFY_TIME_UPDATE = 0;
    public static final int WHAT_VERIFY_FAILURE = 1;
    public static final int WHAT_VERIFY_SUCCESS = 2;
    public static final int WHAT_SET_ALIAS = 4;
    private CommonActionBar mCommonActionBar;
    private TextView mTvUseProtocal;
    /**
     * Countdown tick length in milliseconds; also the delay before the button is reset after a
     * failed code request.
     */
    private final int DELAYED_TIME = 1000;
    private final int WATING_TIME = 60;
    /**
     * Seconds left in the current countdown, decremented once per tick and reset to WATING_TIME on
     * each successful code request.
     */
    private int mTimes;
    /**
     * Registered in onCreate and unregistered in onDestroy; its mNumber is set before every code
     * request.
     */
    private SmsSendObserver mSmsVerifyObserver;

    private Handler mHandler;
    private TagAliasCallback mTagAliasCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        initViews();
        setTagAliasCallback();
        // setHandler must run before onRegisterSmsVerifyObserver, otherwise the observer would be
        // built with a null Handler and its messages would not be delivered.
        setHandler();
        mTimes = WATING_TIME;
        // 注册短信监听
        onRegisterSmsVerifyObserver();

    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_third_account_bind_phone;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * <p> 初始化actionBar </p>
     */
    private void initActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("验证手机");
        // The close button only finishes the activity, without setting a result.
        mCommonActionBar.setLeftImgBtn(R.drawable.ic_close, new MyOnClickListener(ClassName, "back") {

            @Override
            public void myOnClick(View v) {
                finish();

            }
        });
    }


    /**
     * <p> 初始化控件 </p>
     */
    private void initViews() {
        mEdtTxtPhoneNumber = (EditText) findViewById(R.id.edtTxt_login_message_phonenumber);
        mEdtTxtVerify = (EditText) findViewById(R.id.edtTxt_login_message_verify);
        mBtnSendVerify = (Button) findViewById(R.id.btn_login_message_send_verify);
        mBtnLogin = (Button) findViewById(R.id.btn_login_message_login);
        mTvUseProtocal = (TextView) findViewById(R.id.tv_login_message_protocal);
        // Both fields share this activity as watcher, so any edit to either one re-evaluates
        // whether the login button is enabled in afterTextChanged.
        mEdtTxtPhoneNumber.addTextChangedListener(this);
        mEdtTxtVerify.addTextChangedListener(this);
        mBtnSendVerify.setOnClickListener(new MyOnClickListener(ClassName, "sendVerify") {

            @Override
            public void myOnClick(View v) {
                mPhoneNumber = mEdtTxtPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    showToastMsg("请先输入手机号");
                } else if (!Util.isValidMobileNumber(mPhoneNumber)) {
                    showToastMsg("请输入正确的手机号");
                } else if (Util.isValidMobileNumber(mPhoneNumber)) {
                    mEdtTxtVerify.requestFocus();
                    HttpRequestGetVerifyCode();
                }
            }

        });
        // 登录按钮的事件
        mBtnLogin.setOnClickListener(new MyOnClickListener(ClassName, "login") {

            @Override
            public void myOnClick(View v) {
                HttpMessageLogin();
            }
        });

        mTvUseProtocal.setOnClickListener(new MyOnClickListener(ClassName, "userProtocal") {

            @Override
            public void myOnClick(View v) {
                ActivityUtil.next(ThirdAccountBindPhoneActivity.this, UserRegisterAgreementActicity.class);
            }
        });

        // 输入上次登录过的手机号
        String mobile = PreferenceConfig.getLastLoginMobile();
        // The watcher is already attached, so setText here also runs afterTextChanged and sets the
        // login button state; the keyboard stays hidden only when a valid saved number was filled
        // in.
        if (!TextUtils.isEmpty(mobile)) {
            if (Util.isValidMobileNumber(mobile)) {
                mEdtTxtPhoneNumber.setText(mobile);
                mEdtTxtPhoneNumber.setSelection(mobile.length());
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

    }

    /**
     * <p> 注册短信监听 </p>
     */
    private void onRegisterSmsVerifyObserver() {
        // Watches the whole SMS content tree including descendants, and the observer reports
        // message bodies back through mHandler.
        mSmsVerifyObserver = new SmsSendObserver(this, mHandler);
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mSmsVerifyObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending countdown ticks and button resets so they do not run against a destroyed
        // activity.
        mHandler.removeMessages(WHAT_VERIFY_TIME_UPDATE);
        mHandler.removeMessages(WHAT_VERIFY_FAILURE);
        onUnregisterSmsVerifyObserver();

    }

    /**
     * <p> 移除短信监听器 </p>
     */
    private void onUnregisterSmsVerifyObserver() {
        getContentResolver().unregisterContentObserver(mSmsVerifyObserver);
    }

    /**
     * <p> 去服务器端拿验证码 </p>
     */
    private void HttpRequestGetVerifyCode() {
        // Without a network the request is never sent, so the countdown does not start and the
        // button stays as it was.
        if (!ZxsqApplication.getInstance().isNetworkAvailable()) {
            showToastMsg("请检测网络连接");
            return;
        } else {
            mPhoneNumber = mEdtTxtPhoneNumber.getText().toString();
            // Re-reads the field so the request uses the number as it is now, not the value
            // captured by the click handler.
            // The SMS observer looks for the code sent to this number.
            mSmsVerifyObserver.mNumber = mPhoneNumber;
            // The request is tagged "login" even though this screen binds a phone number.
            GetVerifyTask getVerifyTask = new GetVerifyTask(ClassName, "login", mPhoneNumber);

            getVerifyTask.setCallBack(new AbstractHttpResponseHandler<String>() {

                // These belong to the handler object created for this one request, so they stay
                // null if parsing fails.
                private String codeNum;
                private String guodoCode;

                @Override
                public void onStart() {
                    showWaitDialog("请求中...");
                }

                @Override
                public void onSuccess(String result) {
                    showToastMsg("验证码发送成功，请查收");
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString gives an empty string for a missing key; on a parse error the
                        // values stay null and are still written to preferences below.
                        guodoCode = jsonObject.optString("guoducode");
                        codeNum = jsonObject.optString("codenum");
                    } catch (JSONException e) {
                        MonitorUtil.monitor(ClassName, "5", ClassName + ":json转换异常");
                        e.printStackTrace();
                    }
                    PreferenceConfig.setSendVerifyNumberByLogin(guodoCode);
                    PreferenceConfig.setVerifyDigit(codeNum);
                    // Disables clicks on the send button so no second request can start while the
                    // countdown runs.
                    Message msg = new Message();
                    msg.what = WHAT_VERIFY_SUCCESS;
                    mHandler.sendMessage(msg);

                    // 每次发送成功都重新开始倒计时
                    mTimes = WATING_TIME;
                    updateTimes();

                }

                @Override
                public void onFailure(int code, String error) {

                    showToastMsg(error);
                    Message msg = new Message();
                    msg.what = WHAT_VERIFY_FAILURE;
                    // After one tick the button text, clickability and colour are restored, so the
                    // user can request a code again.
                    mHandler.sendMessageDelayed(msg, DELAYED_TIME);
                }

                @Override
                public void onFinish() {
                    hideWaitDialog(ThirdAccountBindPhoneActivity.this);
                }

            });
            getVerifyTask.send();
        }
    }

    /**
     * <p> 使用验证码登录 </p>
     */
    private void HttpMessageLogin() {
        if (!ZxsqApplication.getInstance().isNetworkAvailable()) {
            showToastMsg("请检测网络连接");
        } else {
            // The code is trimmed but the phone number is not; login relies on afterTextChanged
            // having enabled the button for valid input, and nothing is checked again here.
            mVerifyCode = mEdtTxtVerify.getText().toString().trim();
            mPhoneNumber = mEdtTxtPhoneNumber.getText().toString();
            LoginTask loginTask = new LoginTask(ClassName, mPhoneNumber, mVerifyCode);
            loginTask.setCallBack(new AbstractHttpResponseHandler<User>() {
                @Override
                public void onStart() {
                    showWaitDialog("请稍后，正在登录...");
                }

                @Override
                public void onSuccess(User user) {
                    showToastMsg("登录成功");
                    // loginSuccess finishes the activity; the refresh broadcast is still sent
                    // after that call, using this activity as the context.
                    loginSuccess(user);
                    // 发送通知(用于登录成功刷新页面)
                    BroadCastManager.sendBroadCast(ThirdAccountBindPhoneActivity.this, "action_order_refresh");
                }

                @Override
                public void onFailure(int code, String error) {
                    showToastMsg(error);
                    LogUtil.e(error);

                }

                @Override
                public void onFinish() {
                    hideWaitDialog();
                }
            });
            loginTask.send();
        }
    }

    /**
     * <p> 登录成功后 </p>
     */
    protected void loginSuccess(User user) {
        // Order matters: the user is stored and push is set up before RESULT_OK is set and the
        // activity closes.
        userLogin(user);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * <p>登录成功后，设置注册信息，并设置JPUSH</p>
     */
    private void userLogin(User user) {
        ZxsqApplication.getInstance().setUser(user);
        // Records a preference value and then resumes JPush delivery before the alias is
        // registered for this user.
        PreferenceConfig.writeFailureTime();
        JPushInterface.resumePush(this);
        String[] aliasAndTag = {
                user.getUser_id(), HttpClientApi.JPUSH_TAG
        };
        setAliasAndTag(aliasAndTag);

    }

    /**
     * <p>
     * 设置极光推送别名和标签
     * </p>
     *
     * @param aliasAndTag
     *         String[] aliasAndTag = { user.getUser_id(), HttpClientApi.JPUSH_TAG };
     */
    private void setAliasAndTag(String[] aliasAndTag) {
        // Only the alias is validated; a null or invalid alias is logged and no registration
        // message is posted.
        String alias = aliasAndTag[0];
        if (null != alias) {
            if (!Util.isValidTagAndAlias(alias)) {
                LogUtil.e("针对JPush,不是有效的别名");
                return;
            }
            mHandler.sendMessage(mHandler.obtainMessage(WHAT_SET_ALIAS, aliasAndTag));
        } else {
            LogUtil.e("针对JPush,不是有效的别名");
        }
    }

    /**
     * <p> 倒计时60秒重新发送验证码 </p>
     */
    protected void updateTimes() {
        Message msg = new Message();
        // With mTimes at 60, each tick posts an update after 1000 ms and decreases it to 59, 58
        // and so on; once it reaches 1 the next post is WHAT_VERIFY_FAILURE. That gives 59 update
        // ticks plus a reset tick, about 60 seconds in all.
        if (mTimes <= 1) {
            msg.what = WHAT_VERIFY_FAILURE;
        } else {
            msg.what = WHAT_VERIFY_TIME_UPDATE;
        }
        mHandler.sendMessageDelayed(msg, DELAYED_TIME);
    }

    private void setTagAliasCallback() {
        mTagAliasCallback = new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // Rebuilds the request from the alias returned by the callback, so a retry uses
                // the same alias and tag.
                String[] aliasAndTag = {
                        alias, HttpClientApi.JPUSH_TAG
                };
                switch (code) {
                    case 0:
                        LogUtil.e("用户Id作为别名绑定成功！");
                        break;
                    // Result 6002 re-queues the same registration after 60000 ms, and this can
                    // repeat as long as that result keeps coming back; codes other than 0 and 6002
                    // are ignored.
                    case 6002:
                        // Delay 60 seconds to send again.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(WHAT_SET_ALIAS, aliasAndTag), 1000 * 60);
                        break;
                }
            }
        };
    }

    private void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                switch (what) {
                    case WHAT_VERIFY_TIME_UPDATE:

                        // Shows the remaining seconds, then schedules the next tick or the final
                        // reset through updateTimes.
                        mTimes--;
                        mBtnSendVerify.setText(mTimes + "\t秒后发送验证码");
                        updateTimes();
                        break;
                    case WHAT_VERIFY_FAILURE:

                        // Reset state: plain label, clickable again, orange text.
                        mBtnSendVerify.setText("发送验证码");
                        mBtnSendVerify.setClickable(true);
                        mBtnSendVerify.setTextColor(getResources().getColor(R.color.orange_light));
                        break;
                    case WHAT_VERIFY_SUCCESS:

                        // Greyed text marks the button as waiting; it becomes clickable again only
                        // through WHAT_VERIFY_FAILURE.
                        mBtnSendVerify.setClickable(false);
                        mBtnSendVerify.setTextColor(getResources().getColor(R.color.color_cccccc));
                        break;

                    // 短信监听捕获到的短信内容
                    case 1001:

                        String smsBody = (String) msg.obj;
                        LogUtil.e("smsBody:" + smsBody);
                        // The extracted code is filled in only when one was found and the code
                        // field is still empty, so text the user typed is never overwritten;
                        // setText also runs afterTextChanged.
                        String verify = Util.getVerifyFromSms(smsBody);
                        if (!TextUtils.isEmpty(verify) && TextUtils.isEmpty(mEdtTxtVerify.getText().toString())) {
                            mEdtTxtVerify.setText(verify);
                            mEdtTxtVerify.setSelection(verify.length());
                        }
                        break;
                    case WHAT_SET_ALIAS:
                        String[] aliasAndTag = (String[]) msg.obj;
                        LogUtil.e("调用JPush API，设置有效的别名");
                        String alias = aliasAndTag[0];
                        // Registers the alias together with a one-element tag set, with results
                        // reported to mTagAliasCallback.
                        Set<String> jpush_tag = new HashSet<String>();
                        jpush_tag.add(aliasAndTag[1]);
                        // JPush API
                        JPushInterface.setAliasAndTags(ThirdAccountBindPhoneActivity.this, alias, jpush_tag, mTagAliasCallback);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        mVerifyCode = mEdtTxtVerify.getText().toString().trim();
        mPhoneNumber = mEdtTxtPhoneNumber.getText().toString();
        // Login is enabled only when the trimmed code is non-empty and the number passes
        // Util.isValidMobileNumber; for example a code of "  " trims to empty and disables the
        // button.
        if (TextUtils.isEmpty(mVerifyCode)) {
            mBtnLogin.setEnabled(false);
        } else if (mVerifyCode.length() == 0) {

            mBtnLogin.setEnabled(false);
        } else if (!Util.isValidMobileNumber(mPhoneNumber)) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
    }
}
