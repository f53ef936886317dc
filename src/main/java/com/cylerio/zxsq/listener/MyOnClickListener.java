/*
 * Wraps a View click callback. Every click first pushes the stored class and function names, plus
 * the optional map, through Cv2Util, and then calls the subclass's myOnClick.
 */
package com.cylerio.zxsq.listener;

import android.view.View;

import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.Map;

public abstract class MyOnClickListener implements View.OnClickListener {

	private String mClassName;
	private String mFuncName;
	public static final String ADD_POSITION = "2";
	private String mAddPosition;
	private Map<String, String> mOther;

	public MyOnClickListener(String className, String funcName) {
		this.mClassName = className;
		this.mFuncName = funcName;
	}
	
	public MyOnClickListener(String className, String funcName, Map<String, String> other) {
		this.mClassName = className;
		this.mFuncName = funcName;
		this.mOther = other;
	}

	@Override
	public void onClick(View v) {
		// The two-argument constructor leaves the map null, which selects the cvPush overload
		// without extra data.
		if (mOther == null) {
			Cv2Util.getCvUtil().cvPush(mClassName, mFuncName);
		} else {
			Cv2Util.getCvUtil().cvPush(mClassName, mFuncName, mOther);
		}
		myOnClick(v);
	}

	public abstract void myOnClick(View v);
	
}
