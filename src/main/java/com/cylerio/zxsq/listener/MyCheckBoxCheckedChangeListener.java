/*
 * Wraps a CompoundButton check-change callback. Each change logs the stored class and function
 * names, pushes them through Cv2Util, and then passes the event to the subclass's
 * myOnCheckedChanged. The names are fixed when the listener is constructed.
 */
package com.cylerio.zxsq.listener;

import android.widget.CompoundButton;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;

public abstract class MyCheckBoxCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	private String mClassName;
	private String mFuncName;
	private String mOther;

	public MyCheckBoxCheckedChangeListener(String className, String funcName) {
		this.mClassName = className;
		this.mFuncName = funcName;
	}
	
	public MyCheckBoxCheckedChangeListener(String className, String funcName, String other) {
		this.mClassName = className;
		this.mFuncName = funcName;
		this.mOther = other;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LogUtil.e("onCheckedChanged在这里加入埋点的逻辑" + "funcName:" + mFuncName + "className:"
				+ mClassName + "mOther:" + mOther);

			// The two-argument constructor leaves mOther null, so the shorter cvPush form is used.
			// The extra string is sent only when TextUtils reports it non-empty.
			if (TextUtils.isEmpty(mOther)) {
				Cv2Util.getCvUtil().cvPush(mClassName, mFuncName);
			} else {
				Cv2Util.getCvUtil().cvPush(mClassName, mFuncName, mOther);
			}
		
		myOnCheckedChanged(buttonView, isChecked);

}
	public abstract void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
