/*
 * Wraps a RadioGroup check-change callback. Each change logs the stored class and function names,
 * pushes them through Cv2Util, and then hands the group and checked id to the subclass's
 * myOnCheckedChanged.
 */
package com.cylerio.zxsq.listener;

import android.widget.RadioGroup;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;

public abstract class MyRadioGroupCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	private String mClassName;
	private String mFuncName;
	private String mOther;
	
	public MyRadioGroupCheckedChangeListener(String className, String funcName) {
		this.mClassName = className;
		this.mFuncName = funcName;
	}
	
	public MyRadioGroupCheckedChangeListener(String className, String funcName, String other) {
		this.mClassName = className;
		this.mFuncName = funcName;
		this.mOther = other;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		LogUtil.e("onCheckedChanged在这里加入埋点的逻辑" + "funcName:" + mFuncName + "className:"
				+ mClassName + "mOther:" + mOther);
		// The optional extra string is sent only when non-empty. With the two-argument constructor
		// it stays null, and the shorter cvPush is used.
		if (TextUtils.isEmpty(mOther)) {
			Cv2Util.getCvUtil().cvPush(mClassName, mFuncName);
		} else {
			Cv2Util.getCvUtil().cvPush(mClassName, mFuncName, mOther);
		}
		myOnCheckedChanged(group, checkedId);

	}
	
	public abstract void myOnCheckedChanged(RadioGroup group, int checkedId);
}
