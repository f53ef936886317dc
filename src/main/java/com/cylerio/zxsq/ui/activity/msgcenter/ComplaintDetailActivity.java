package com.cylerio.zxsq.ui.activity.msgcenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * Shows a message-centre notice that has no page of its own: the "title", "time" (a timestamp)
 * and "content" extras.
 */
public class ComplaintDetailActivity extends CopyOfBaseActivity {

    private String mTitle;
    private String mTime;
    private String mContent;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_complaint_detail;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mTitle = intent.getStringExtra("title");
        mTime = intent.getStringExtra("time");
        mContent = intent.getStringExtra("content");
    }

    @Override
    public void initialActionBar() {
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle("消息详情");
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "back") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_time)).setText(TextUtils.isEmpty(mTime) ? "" : DateUtil.getMsgTime(mTime));
        ((TextView) findViewById(R.id.tv_content)).setText(mContent);
    }
}
