/*
 * Shows an activity intro screen with a countdown to the end time passed in the "act_end_time"
 * extra. timeFormat splits the time left into day, hour, minute and second fields. A background
 * thread then wakes each second and posts message 1 to timeHandler, which runs on the main thread,
 * steps the fields down through computeTime and redraws the text. CountdownStart is shared between
 * the two threads and stops the loop when zero is reached or in onDestroy. The appointment button
 * branches on the "activity" extra: "act_299" opens the booking dispatch screen, and "act_199"
 * opens login when the user is not logged in.
 */
package com.cylerio.zxsq.ui.activity.norder;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.booking.OrderBookingDispatchActivity;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;

public class WateReformActivity extends CopyOfBaseActivity{

    public static final int REQ_CODE_USER_LOGIN=100;
    private WebView mWebView;
    private TextView mTvCountdown,mTvLimitNum;
    private Button mBtnAppointment;
    private String mAct,mEndTime,mLimitNum;
    /**
     * Written on the main thread and read by the countdown thread, hence volatile so the loop sees
     * the change.
     */
    private volatile boolean CountdownStart = true;
    private int mDay, mHour, mMin, mSecond;
    //是否购买
    public static final String IS_BUY = "1";
    public static final String NOT_BUY = "0";
    /**
     * Created while the activity is constructed on the main thread, so handleMessage can touch
     * views.
     */
    private Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                mTvCountdown.setText(mDay + "天" + mHour + "小时" + mMin + "分"
                        + mSecond + "秒");
                // Zero is shown first, then the loop is told to stop.
                if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                    CountdownStart = false;
                }
            }
        }

        ;
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
		initViews();
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_product_intro;
	}

	private void initActionBar() {
		// If the extra is absent, mAct stays null and the button matches neither branch.
		if (getIntent().getStringExtra("activity") != null) {
			mAct = getIntent().getStringExtra("activity");
		}
		mEndTime=getIntent().getStringExtra("act_end_time");
		mLimitNum=getIntent().getStringExtra("act_litmit_num");
	}

	private void initViews() {
        mWebView = (WebView) findViewById(R.id.web_view);
        mTvCountdown = (TextView) findViewById(R.id.tv_countdown);
        mTvLimitNum = (TextView) findViewById(R.id.tv_limit_num);
        mBtnAppointment = (Button) findViewById(R.id.btn_appointment);
        mBtnAppointment.setOnClickListener(new MyOnClickListener(ClassName, "appointment") {

            @Override
            public void myOnClick(View v) {
                if("act_199".equals(mAct)){
                    if(!ZxsqApplication.getInstance().isLogged()){
                        ActivityUtil.next(WateReformActivity.this, UserMessageLoginActivity.class, null, REQ_CODE_USER_LOGIN);
                    }
                }else if("act_299".equals(mAct)){
                    Bundle bundle=new Bundle();
                    bundle.putString("activity", mAct);
                    ActivityUtil.next(WateReformActivity.this, OrderBookingDispatchActivity.class, bundle, true);
                }
            }
        });

        // timeFormat must run before the thread starts so the first tick decrements the real
        // starting value.
        timeFormat();
        startCountDownRun();
	}

    /**
     * 时间计算
     */
    private void timeFormat() {
        // mEndTime must be in yyyy-MM-dd HH:mm:ss form; the countdown shows the time left until
        // it, or zero once it has passed.
        long left = 0;
        try {
            // If parsing fails, left stays 0 and the countdown shows zero. Example: 90061 seconds
            // left gives 1 day, 1 hour (25 % 24), 1 minute (1501 % 60) and 1 second.
            left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mEndTime).getTime()
                    - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Clamps an end time already passed to zero instead of negative fields.
        long seconds = Math.max(left, 0) / 1000;
        mDay = (int) (seconds / 86400);
        mHour = (int) (seconds / 3600 % 24);
        mMin = (int) (seconds / 60 % 60);
        mSecond = (int) (seconds % 60);
    }

	private void httpRequestProductIntroPage() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Stops the loop and drops queued ticks so the handler does not update views after
		// destruction.
		CountdownStart = false;
		timeHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

    /**
     * 时间计算
     */
    private void computeTime() {
        // Decrements with borrow across fields; for example, 1 day 0:00:00 becomes 0 days
        // 23:59:59.
        if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
            CountdownStart = false;
            return;
        }
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    // 倒计时结束
                    mHour = 23;
                    if (mDay != 0) {
                        mDay--;
                    } else {
                        CountdownStart = false;
                    }
                }
            }
        }
    }

    /**
     * 启动倒计时的线程
     */
    private void startCountDownRun() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The flag is re-read each second. A failed sleep or send is reported to
                // MonitorUtil and the loop keeps running.
                while (CountdownStart) {
                    try {
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        MonitorUtil.monitor(ClassName, "3", ClassName
                                + "开启倒计时异常");
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
