/*
 * Turns ShareSDK share results into UI-thread messages and short user feedback. Each listener
 * callback packs a message id, the action code and the Platform into a Message and hands it
 * through UIHandler back to this object's handleMessage. When needExecHandler is true, that method
 * shows a long toast for success, failure, cancel or a missing WeChat client. It then always
 * passes the message to the subclass's myHandleMessage and returns that method's result.
 */
package com.cylerio.zxsq.ui.activity.share;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * 分享回调
 * 
 */
public abstract class JsShareCallBack implements PlatformActionListener,
		Handler.Callback {

	/**
	 * When false, handleMessage skips every toast and only forwards the message to
	 * myHandleMessage.
	 */
	private boolean needExecHandler = true;

	public JsShareCallBack(boolean needExecHandler) {
		this.needExecHandler = needExecHandler;
	}

	@Override
	public boolean handleMessage(Message msg) {

		if (needExecHandler) {
			// 获取平台
			Platform p = (Platform) msg.obj;
			String platform = p.getName();
			switch (msg.what) {
			case MSG_CCALLBACK_SUCCESS: { // 成功提示
				if (platform.equals(Wechat.NAME)) {
					String ID = String.valueOf(200057);
				} else if (platform.equals(WechatMoments.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QQ.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QZone.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(SinaWeibo.NAME)) {
					String ID = String.valueOf(200058);
				}
				ToastUtil.showMessageLong(ZxsqApplication.getInstance(),
						"分享成功");
			}
				break;
			case MSG_CCALLBACK_ERROR: { // 错误提示
				if (platform.equals(Wechat.NAME)) {
					String ID = String.valueOf(200057);
				} else if (platform.equals(WechatMoments.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QQ.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QZone.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(SinaWeibo.NAME)) {
					String ID = String.valueOf(200058);
				}

				ToastUtil.showMessageLong(ZxsqApplication.getInstance(),
						"分享失败");
			}
				break;
			case MSG_CCALLBACK_CANCEL: { // 取消提示
				if (platform.equals(Wechat.NAME)) {
					String ID = String.valueOf(200057);
				} else if (platform.equals(WechatMoments.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QQ.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QZone.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(SinaWeibo.NAME)) {
					String ID = String.valueOf(200058);
				}

				ToastUtil.showMessageLong(ZxsqApplication.getInstance(),
						"分享取消");
			}
				break;
			case MSG_WECHAT_EXSIT:
				if (platform.equals(Wechat.NAME)) {
					String ID = String.valueOf(200057);
				} else if (platform.equals(WechatMoments.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QQ.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(QZone.NAME)) {
					String ID = String.valueOf(200058);
				} else if (platform.equals(SinaWeibo.NAME)) {
					String ID = String.valueOf(200058);
				}

				// Reached only from onError, when the thrown exception's simple class name matched
				// the WeChat client check; it tells the user to install the WeChat client.
				ToastUtil.showMessageLong(ZxsqApplication.getInstance(),
						"请安装微信客户端");
				break;
			}
		}

		// Runs for every message, including what values that have no case above, so subclasses see
		// each result.
		return myHandleMessage(msg);
	}

	/**
	 * Subclass hook called after any toast; its boolean is returned from handleMessage as the
	 * Handler.Callback result.
	 */
	public abstract boolean myHandleMessage(Message msg);

	public static final int MSG_CCALLBACK_SUCCESS = 1;// 分享成功
	public static final int MSG_CCALLBACK_ERROR = 2;// 分享失败
	public static final int MSG_CCALLBACK_CANCEL = 3;// 分享取消
	public static final int MSG_WECHAT_EXSIT = 6;// 微信客户端不存在

	/** 分享成功的回调 */
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		LogUtil.e("======platform:" + platform.getName() + "=====onComplete");
		Message msg = new Message();
		msg.what = MSG_CCALLBACK_SUCCESS;
		// arg1 keeps the SDK's action code so that myHandleMessage can tell which operation
		// finished.
		msg.arg1 = action;
		msg.obj = platform;
		// UIHandler delivers the message to this object's handleMessage, where the toasts are
		// shown.
		UIHandler.sendMessage(msg, this);
	}

	/** 分享失败的回调 */
	public void onError(Platform platform, int action, Throwable t) {
		LogUtil.e("======platform:" + platform.getName() + "=====onError");

		// Logs the cause, which prints "null" when the throwable has none, and then the full stack
		// trace.
		LogUtil.e(t.getCause() + "");
		t.printStackTrace();

		Message msg = new Message();

		// Matches on the simple class name string rather than the type, so an exception class with
		// that simple name from any package selects MSG_WECHAT_EXSIT, and all other exceptions
		// fall back to MSG_CCALLBACK_ERROR.
		if ("WechatClientNotExistException".equals(t.getClass()
				.getSimpleName())) {
			msg.what = MSG_WECHAT_EXSIT;
		} else {
			msg.what = MSG_CCALLBACK_ERROR;
		}

		msg.arg1 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);

	}

	/** 分享取消 */
	public void onCancel(Platform platform, int action) {

		LogUtil.e("======platform:" + platform.getName() + "=====onCancel");
		Message msg = new Message();
		msg.what = MSG_CCALLBACK_CANCEL;
		msg.arg1 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
}
