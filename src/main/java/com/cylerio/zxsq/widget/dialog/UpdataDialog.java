/*
 * Runs as an activity that shows a new-version message with one update button. getIntentExtra
 * pulls the serialized version data from the intent under the key data, initialView finds the two
 * text views, and initialPresenter, which needs both done first, fills in the message, records the
 * new version name on the application and wires the button to start an update check and close the
 * activity. show starts a new instance carrying this instance's data under the same key.
 */
package com.cylerio.zxsq.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.common.NewVersionInfo;
import com.cylerio.zxsq.http.bean.updataversion.Version_Info_Root;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.BaseIdActivity;
import com.cylerio.zxsq.updata.OnUpdateListener;
import com.cylerio.zxsq.updata.UpdateHelpter;
import com.cylerio.zxsq.utils.ActivityUtil;

import org.json.JSONArray;

public class UpdataDialog extends BaseIdActivity {

    private TextView mTxtViewMessage;
    private TextView mTvPositive;
    private NewVersionInfo result;
    private String message;
    private Version_Info_Root mVersion_info_root;
    private UpdataDialog Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is in place for whatever the base class runs there; the
        // click handler later passes it to UpdateHelpter as its activity.
        Instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialView() {
        super.initialView();
        mTxtViewMessage = (TextView) findViewById(R.id.tv_message);
        mTvPositive = (TextView) findViewById(R.id.tv_dialog_positive);

    }

    @Override
    public void initialPresenter() {
        try {
            // The msg field is parsed as a JSON array and only its first element is shown; any
            // failure here, including null version data, is caught and printed, leaving the
            // layout's text and skipping the version-name update, while the button is still set
            // below.
            JSONArray mJSONArray = new JSONArray(mVersion_info_root.getMsg());
            setMessage(mJSONArray.getString(0));
            ZxsqApplication.getInstance().setNewVersionName(result.getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setPositiveButton("立即更新", new MyOnClickListener(ClassName, "updataVersion") {
            @Override
            public void myOnClick(View v) {
                UpdateHelpter updateHelpter = new UpdateHelpter(Instance, result.getDown_url(), result.getVersion(), result.getDesc());
                //设置监听器
                updateHelpter.setListener(new OnUpdateListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancel() {
                    }
                });

                // An is_fore value of exactly 2 turns on the forced-update mode; any other value
                // leaves it off.
                if (result.getIs_fore().equals("2")) {
                    //需要强制更新
                    updateHelpter.setNeedFocusUpdate(true);
                }
                //开始检查更新
                updateHelpter.check();
                // finish closes this dialog activity right after check is called, whatever the
                // check's outcome.
                finish();
            }
        });
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mVersion_info_root = (Version_Info_Root) bundle.getSerializable("data");
                // A bundle without that entry gets an empty Version_Info_Root; an intent with no
                // extras leaves both fields null.
                if (mVersion_info_root == null) {
                    mVersion_info_root = new Version_Info_Root();
                }
                result = mVersion_info_root.getData();
            }
        }
    }

    @Override
    public int getContentViewRes() {

        return R.layout.updata_dialog;
    }

    public void setMessage(String txt) {
        mTxtViewMessage.setText(txt);
    }

    private View.OnClickListener onClickListener;

    public void setPositiveButton(String resId, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        message = resId;
        mTvPositive.setText(message);
        mTvPositive.setOnClickListener(onClickListener);
    }

    public void setNegativeButton(String resId, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        message = resId;
    }

    public void dismiss() {
        finish();
    }

    boolean isShowing = false;

    public boolean isShowing() {

        return isShowing;
    }

    /**
     * Opens a fresh UpdataDialog from activity with the version data of the instance this is
     * called on, as UpdataParser passes it.
     */
    public void show(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mVersion_info_root);
        ActivityUtil.next(activity, UpdataDialog.class, bundle, false);
    }
}
