package com.cylerio.zxsq.ui.activity.advertise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An ad over the screen: the picture of the "pic" extra; a tap on it opens the H5 page of the
 * "url" extra, the close button just closes.
 */
public class H5MarketActivity extends CopyOfBaseActivity {

    private String mPic;
    private String mUrl;

    public static void show(Activity activity, String pic, String url) {
        show(activity, H5MarketActivity.class, pic, url);
    }

    protected static void show(Activity activity, Class<?> cls, String pic, String url) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("pic", pic);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_h5_market;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mPic = intent.getStringExtra("pic");
        mUrl = intent.getStringExtra("url");
    }

    @Override
    public void initialView() {
        ImageView ivAd = (ImageView) findViewById(R.id.iv_image);
        if (!TextUtils.isEmpty(mPic)) {
            ImageLoader.getInstance().displayImage(mPic, ivAd);
        }
        ivAd.setOnClickListener(new MyOnClickListener(ClassName, "clickAd") {
            @Override
            public void myOnClick(View v) {
                if (!TextUtils.isEmpty(mUrl)) {
                    ActivityUtil.switchHzone(H5MarketActivity.this, mUrl, "", "", "false", "false",
                            "false", "0", true);
                } else {
                    finish();
                }
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new MyOnClickListener(ClassName, "close") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }
}
