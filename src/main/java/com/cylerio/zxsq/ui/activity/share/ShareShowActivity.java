package com.cylerio.zxsq.ui.activity.share;

import android.content.Intent;

import com.cylerio.zxsq.http.bean.share.Share;
import com.cylerio.zxsq.utils.ShareUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * The share panel of ShareUtil.showShare: shares the Share of the "share" extra to the picked
 * platform, tells the Share's own listener, and answers as NewShareShowActivity does (the
 * caller reads it under request 66 when the Share asks for a call back).
 */
public class ShareShowActivity extends NewShareShowActivity {

    private Share mShare;

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mShare = (Share) intent.getSerializableExtra("share");
    }

    @Override
    protected void share(String platform) {
        final PlatformActionListener listener = mShare.getPlatformActionListener();
        String params = ShareUtil.getShareJson(platform, mShare.getUrl(), mShare.getTitleUrl(),
                mShare.getSiteUrl(), mShare.getSite(), mShare.getImageUrl(), mShare.getTitle(),
                mShare.getText(), mShare.getQqText(), mShare.getQqTitle(), mShare.getSinaText(),
                mShare.getWechatMomentTitle(), mShare.getWechatTitle(), mShare.getWechatText()).toString();
        ShareUtil.shareToDifPlatform(this, this, params, new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                if (listener != null) {
                    listener.onComplete(p, action, res);
                }
                mCallBack.onComplete(p, action, res);
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                if (listener != null) {
                    listener.onError(p, action, t);
                }
                mCallBack.onError(p, action, t);
            }

            @Override
            public void onCancel(Platform p, int action) {
                if (listener != null) {
                    listener.onCancel(p, action);
                }
                mCallBack.onCancel(p, action);
            }
        });
    }
}
