package com.cylerio.zxsq.ui.activity.norder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.user.UpLoginInfo;
import com.cylerio.zxsq.http.task.norder.OrderInitclueTwoTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.order.IUpVerifyOrderPre;
import com.cylerio.zxsq.ui.presenter.order.impl.UpVerifyOrderPresenter;
import com.cylerio.zxsq.ui.view.order.IUpVerifyOrderView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.Util;

/**
 * A guest's booking: the form's keys come in the extras (OrderAppointmentActivity.makeNewCludOrder).
 * Getting a code first records the booking as a clue (OrderInitclueTwoTask), then sends an SMS or
 * voice code; submitting checks the code against the clue (VerifyClueTask).
 */
public class OrderNotLoginVerifyPhoneNumerActivity extends CopyOfBaseActivity implements IUpVerifyOrderView {

    private EditText mEtMobile;
    private EditText mEtCode;
    private IUpVerifyOrderPre mPresenter;

    private Bundle mExtras;
    private String mClueId;
    private String mClueMobile;
    private UpLoginInfo mUpLoginInfo;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_order_not_login_verify;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mExtras = intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle();
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("验证手机号");
    }

    @Override
    public void initialView() {
        mEtMobile = (EditText) findViewById(R.id.et_verify_mobile);
        mEtCode = (EditText) findViewById(R.id.et_verify_code);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_get_sms_code).setOnClickListener(new MyOnClickListener(ClassName, "getSmsCode") {
            @Override
            public void myOnClick(View v) {
                getCode(false);
            }
        });
        findViewById(R.id.tv_voice_code).setOnClickListener(new MyOnClickListener(ClassName, "getVoiceCode") {
            @Override
            public void myOnClick(View v) {
                getCode(true);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "submit") {
            @Override
            public void myOnClick(View v) {
                String code = mEtCode.getText().toString().trim();
                if (mUpLoginInfo == null || TextUtils.isEmpty(mClueId)) {
                    showToastMsg("请先获取验证码");
                } else if (TextUtils.isEmpty(code)) {
                    showToastMsg("请输入验证码");
                } else {
                    mPresenter.httpUpVerify(true, mUpLoginInfo.getId(), getMobile(), code, mClueId);
                }
            }
        });
    }

    @Override
    public void initialPresenter() {
        mPresenter = new UpVerifyOrderPresenter(ClassName, this);
    }

    private String getMobile() {
        return mEtMobile.getText().toString().trim();
    }

    private void getCode(final boolean voice) {
        if (!Util.isValidMobileNumber(getMobile())) {
            showToastMsg("请输入正确的手机号");
            return;
        }
        if (!TextUtils.isEmpty(mClueId) && getMobile().equals(mClueMobile)) {
            sendCode(voice);
            return;
        }
        final String mobile = getMobile();
        PackageConfig packageConfig = (PackageConfig) mExtras.getSerializable("order_package_config");
        String packageId = packageConfig != null ? packageConfig.getPackage_id() : "0";
        OrderInitclueTwoTask task = new OrderInitclueTwoTask(this, mExtras.getString("site_id"), getMobile(),
                mExtras.getString("is_water"), mExtras.getString("lat"), mExtras.getString("lng"),
                mExtras.getString("housing_name"), mExtras.getString("measure_time"), mExtras.getString("area"),
                mExtras.getString("order_source_name"), mExtras.getString("name"), mExtras.getString("gender"),
                mExtras.getString("order_company_id"), mExtras.getString("addr"), packageId,
                mExtras.getString("is_Possession"), mExtras.getString("order_decoration_type"));
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onStart() {
                showWaitDialog("请稍后...");
            }

            @Override
            public void onSuccess(String clueId) {
                mClueId = clueId;
                mClueMobile = mobile;
                sendCode(voice);
            }

            @Override
            public void onFailure(int code, String error) {
                showToastMsg(error);
            }

            @Override
            public void onFinish() {
                hideWaitDialog();
            }
        });
        task.send();
    }

    private void sendCode(boolean voice) {
        if (voice) {
            mPresenter.httpUpVerifyVoiceInfo(true, getMobile(), mExtras.getString("site_id"), mExtras.getString("addr"),
                    mExtras.getString("housing_name"), mExtras.getString("area"), mExtras.getString("lat"),
                    mExtras.getString("lng"), mExtras.getString("order_source_name"), mExtras.getString("name"),
                    mExtras.getString("gender"), mClueId);
        } else {
            mPresenter.httpUpVerifyInfo(true, getMobile());
        }
    }

    @Override
    public void upVerifyInfoStart() {
        showWaitDialog("正在发送验证码...");
    }

    @Override
    public void upVerifyInfoFinish() {
        hideWaitDialog();
    }

    @Override
    public void upVerifyInfoSuccess(UpLoginInfo info) {
        mUpLoginInfo = info;
        showToastMsg("验证码已发送");
    }

    @Override
    public void upVerifyInfoFailure(String mobile) {
        showToastMsg(mobile);
    }

    @Override
    public void upVerifyVoiceInfoStart() {
        showWaitDialog("正在拨打语音电话...");
    }

    @Override
    public void upVerifyVoiceInfoFinish() {
        hideWaitDialog();
    }

    @Override
    public void upVerifyVoiceInfoSuccess(UpLoginInfo info) {
        mUpLoginInfo = info;
        showToastMsg("请注意接听语音验证码电话");
    }

    @Override
    public void upVerifyVoiceInfoFailure(String mobile) {
        showToastMsg(mobile);
    }

    @Override
    public void upVerifyStart() {
        showWaitDialog("正在提交预约...");
    }

    @Override
    public void upVerifyFinish() {
        hideWaitDialog();
    }

    @Override
    public void upVerifySuccess(String ticket) {
        BroadCastManager.sendBroadCast(this, "action_order_refresh");
        ZxsqActivityManager.getInstance().finishActivity(OrderAppointmentActivity.class);
        Bundle bd = new Bundle();
        bd.putString(AppointmentPaySuccess.TAG_TITLE, "预约成功");
        bd.putString(AppointmentPaySuccess.TAG_CONTENT01, "恭喜您，预约成功！");
        bd.putString(AppointmentPaySuccess.TAG_CONTENT02, "客服将尽快与您电话联系，请保持手机畅通");
        ActivityUtil.next(this, AppointmentPaySuccess.class, bd, true);
    }

    @Override
    public void upVerifyFailure(int errorCode, String errorMsg) {
        showToastMsg(errorMsg);
    }
}
