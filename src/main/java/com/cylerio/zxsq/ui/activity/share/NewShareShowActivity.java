package com.cylerio.zxsq.ui.activity.share;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.ShareUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The share panel: the user picks a platform and the "share_params" JSON goes there through
 * ShareUtil.shareToDifPlatform. It answers RESULT_OK with "share_result" (1 shared, 2 failed,
 * 3 cancelled, 6 WeChat not installed, the JsShareCallBack codes) and the
 * "share_invitation_position" it was given. "share_platform_no_qq" hides the QQ platforms.
 */
public class NewShareShowActivity extends CopyOfBaseActivity {

    private String mShareParams;
    private int mPosition;
    private boolean mNoQQ;

    protected final JsShareCallBack mCallBack = new JsShareCallBack(false) {
        @Override
        public boolean myHandleMessage(Message msg) {
            finishWithResult(msg.what);
            return false;
        }
    };

    @Override
    public int getContentViewRes() {
        return R.layout.activity_share_show;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mShareParams = intent.getStringExtra("share_params");
        mPosition = intent.getIntExtra("share_invitation_position", -1);
        mNoQQ = intent.getBooleanExtra("share_platform_no_qq", false);
    }

    @Override
    public void initialView() {
        setPlatform(R.id.tv_share_wechat, "wechat");
        setPlatform(R.id.tv_share_moments, "wechatmoment");
        setPlatform(R.id.tv_share_qq, "qq");
        setPlatform(R.id.tv_share_qzone, "qq_zone");
        setPlatform(R.id.tv_share_sina, "sina");
        if (mNoQQ) {
            findViewById(R.id.tv_share_qq).setVisibility(View.GONE);
            findViewById(R.id.tv_share_qzone).setVisibility(View.GONE);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new MyOnClickListener(ClassName, "cancel") {
            @Override
            public void myOnClick(View v) {
                finishWithResult(JsShareCallBack.MSG_CCALLBACK_CANCEL);
            }
        });
    }

    private void setPlatform(int viewId, final String platform) {
        findViewById(viewId).setOnClickListener(new MyOnClickListener(ClassName, platform) {
            @Override
            public void myOnClick(View v) {
                share(platform);
            }
        });
    }

    /** Shares to platform, a "platform" value of the share JSON (wechat, qq, sina ...). */
    protected void share(String platform) {
        JSONObject params;
        try {
            params = new JSONObject(TextUtils.isEmpty(mShareParams) ? "{}" : mShareParams);
            params.put("platform", platform);
        } catch (JSONException e) {
            finishWithResult(JsShareCallBack.MSG_CCALLBACK_ERROR);
            return;
        }
        ShareUtil.shareToDifPlatform(this, this, params.toString(), mCallBack);
    }

    @Override
    public void onBackPressed() {
        finishWithResult(JsShareCallBack.MSG_CCALLBACK_CANCEL);
    }

    protected void finishWithResult(int shareResult) {
        Intent data = new Intent();
        data.putExtra("share_result", shareResult);
        data.putExtra("share_invitation_position", mPosition);
        setResult(RESULT_OK, data);
        finish();
    }
}
