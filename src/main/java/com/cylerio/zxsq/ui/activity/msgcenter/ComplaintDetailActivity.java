package com.cylerio.zxsq.ui.activity.msgcenter;

import android.content.Intent;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.DateUtil;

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
        setUpBackActionBar("消息详情");
    }

    @Override
    public void initialView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_time)).setText(TextUtils.isEmpty(mTime) ? "" : DateUtil.getMsgTime(mTime));
        ((TextView) findViewById(R.id.tv_content)).setText(mContent);
    }
}
