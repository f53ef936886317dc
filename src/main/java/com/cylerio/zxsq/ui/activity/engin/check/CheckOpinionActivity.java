package com.cylerio.zxsq.ui.activity.engin.check;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.engin.check.impl.CheckOpinionPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckOpinionView;
import com.cylerio.zxsq.utils.BroadCastManager;

/**
 * 验收意见 (extras "order_id", "node_id", "order_if_check_qualify"): the user writes the reason and
 * sends it as a failed check (rectification), or as a pass when order_if_check_qualify is true.
 * Success broadcasts action_refresh_order_stage_check and closes the screen.
 */
public class CheckOpinionActivity extends CopyOfBaseActivity implements ICheckOpinionView {

    private String mOrderId;
    private String mNodeId;
    private boolean mIsQualify;
    private EditText mEtOpinion;
    private CheckOpinionPresenter mPresenter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_check_opinion;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
            mNodeId = intent.getExtras().getString("node_id");
            mIsQualify = intent.getExtras().getBoolean("order_if_check_qualify", false);
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("验收意见");
    }

    @Override
    public void initialView() {
        mEtOpinion = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "submit") {
            @Override
            public void myOnClick(View v) {
                String cause = mEtOpinion.getText().toString().trim();
                if (mIsQualify) {
                    mPresenter.CheckMinorQualify(true, mOrderId, mNodeId, cause);
                } else if (TextUtils.isEmpty(cause)) {
                    showToastMsg("请填写不合格原因");
                } else {
                    mPresenter.CheckMinorNotQualify(true, mOrderId, mNodeId, cause);
                }
            }
        });
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(null) {
            @Override
            public boolean isCurrentEmptyData() {
                return false;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mPresenter = new CheckOpinionPresenter(ClassName, netBaseView, this);
    }

    private void done() {
        BroadCastManager.sendBroadCast(this, "action_refresh_order_stage_check");
        finish();
    }

    @Override
    public void showCheckQualifySuccess(boolean isRefresh) {
        done();
    }

    @Override
    public void showCheckQualifyFeilure(boolean isRefresh, String errorMsg) {
        showToastMsg(errorMsg);
    }

    @Override
    public void showCheckNotQualifySuccess(boolean isRefresh) {
        done();
    }

    @Override
    public void showCheckNotQualifyFeilure(boolean isRefresh, String errorMsg) {
        showToastMsg(errorMsg);
    }
}
