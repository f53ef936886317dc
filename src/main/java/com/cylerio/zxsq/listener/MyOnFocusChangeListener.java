/*
 * Wraps a View focus-change callback. Gaining focus logs and pushes the stored names through
 * Cv2Util. Every change, whether focus is gained or lost, is passed on to the subclass's
 * myOnFocusChange.
 */
package com.cylerio.zxsq.listener;

import android.view.View;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;

public abstract class MyOnFocusChangeListener implements View.OnFocusChangeListener  {

	private String mClassName;
	private String mFuncName;
	private String mOther;

	public MyOnFocusChangeListener(String className, String funcName) {
		this.mClassName = className;
		this.mFuncName = funcName;
	}
	
	public MyOnFocusChangeListener(String className, String funcName, String other) {
		this.mClassName = className;
		this.mFuncName = funcName;
		this.mOther = other;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus pushes nothing; only the move into focus is recorded.
		if (hasFocus) {
			LogUtil.e("onFocusChange在这里加入埋点的逻辑" + "funcName:" + mFuncName
					+ "className:" + mClassName + "mOther:" + mOther);
			// An empty or absent extra string selects the two-argument cvPush.
			if (TextUtils.isEmpty(mOther)) {
				Cv2Util.getCvUtil().cvPush(mClassName, mFuncName);
			} else {
				Cv2Util.getCvUtil().cvPush(mClassName, mFuncName, mOther);
			}
		}
		// This call sits outside the hasFocus check, so the subclass sees both gains and losses.
		myOnFocusChange(v, hasFocus);

	}
	
	public abstract void myOnFocusChange(View v, boolean hasFocus);

}
