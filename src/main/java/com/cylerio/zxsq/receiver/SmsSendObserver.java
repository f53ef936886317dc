package com.cylerio.zxsq.receiver;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.utils.LogUtil;

/**
 * 查找发件箱,取得短信正文数据
 */
public class SmsSendObserver extends ContentObserver {

    private Context mContext;
    private Handler mSmsHandler;
    public String mNumber;// 接收验证码的手机号
    /**
     * The same handler delivers change callbacks and receives the extracted body.
     */
    public SmsSendObserver(Context context, Handler handler) {
        super(handler);
        mContext = context;
        mSmsHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // 取得短信正文
        if (!TextUtils.isEmpty(mNumber)) {
            Uri SMS_URI_OUTBOX = Uri.parse("content://sms/outbox");
            String[] TO_PROJECT = new String[]{"body"};
            String[] TO_SELECT_ARG = new String[]{mNumber};
            // Sorted by _id descending, so the first row is the newest outbox message.
            Cursor c = mContext.getContentResolver().query(SMS_URI_OUTBOX, null, null, null, "_id desc");
            // 取得记录条目里的短信正文
            StringBuilder body = new StringBuilder();
            if (c != null) {
                if (c.moveToFirst()) {
                    body.append(c.getString(c.getColumnIndex("body")));
                }
                // The cursor is closed whether or not a row was found.
                c.close();
            }
            if (body != null && !TextUtils.isEmpty(body.toString())) {
                LogUtil.e("发件箱观察者查询出的短信内容");
                // The body goes to the handler as the message object with what code 1001; nothing
                // is sent for an empty body.
                Message msg = mSmsHandler.obtainMessage(1001, body.toString());
                msg.sendToTarget();
            }
        }
    }
}
