package com.cylerio.zxsq.ui.activity.complaint;

import android.content.Intent;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;

/**
 * A filed complaint: its question ("complaints_question_name") and reason
 * ("complaints_reason_name").
 */
public class ComplaintsSucessActivity extends CopyOfBaseActivity {

    private String mQuestion;
    private String mReason;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_complaints_sucess;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mQuestion = intent.getStringExtra("complaints_question_name");
        mReason = intent.getStringExtra("complaints_reason_name");
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("投诉");
    }

    @Override
    public void initialView() {
        ((TextView) findViewById(R.id.tv_complaints_question)).setText(mQuestion);
        ((TextView) findViewById(R.id.tv_complaints_reason)).setText(mReason);
    }
}
