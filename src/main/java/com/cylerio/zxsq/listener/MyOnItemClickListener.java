/*
 * Wraps an AdapterView item-click callback. Each click puts the one-based item index into a data
 * map, pushes the map with the stored class and function names through Cv2Util, and then calls the
 * subclass's myOnItemClick.
 */
package com.cylerio.zxsq.listener;

import android.view.View;
import android.widget.AdapterView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.HashMap;
import java.util.Map;

public abstract class MyOnItemClickListener implements AdapterView.OnItemClickListener {

	private String mClassName;
	private String mFuncName;
	/**
	 * Passing this value as addPosition makes the pushed function name end with the item number.
	 */
	public static final String ADD_POSITION = "2";
	private String mAddPosition;
	private Map<String, String> mOther;

	public MyOnItemClickListener(String className, String funcName) {
		this.mClassName = className;
		this.mFuncName = funcName;
	}

	public MyOnItemClickListener(String className, String funcName,
			String addPosition) {
		this.mClassName = className;
		this.mFuncName = funcName;
		this.mAddPosition = addPosition;
	}
	
	public MyOnItemClickListener(String className, String funcName,
			Map<String, String> other) {
		this.mClassName = className;
		this.mFuncName = funcName;
		this.mOther = other;
	}
	
	public MyOnItemClickListener(String className, String funcName,
			Map<String, String> other, String addPosition) {
		this.mClassName = className;
		this.mFuncName = funcName;
		this.mOther = other;
		this.mAddPosition = addPosition;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtil.e("onItemClick在这里加入埋点的逻辑" + "funcName:" + mFuncName
				+ "className:" + mClassName);
		// When no map was supplied, one is created on the first click and kept for later clicks. A
		// map passed to the constructor is changed in place.
		if (mOther == null) {
			mOther = new HashMap<String, String>();
		}
		// Position is zero-based, so the first row stores "1". The key is overwritten on every
		// click.
		mOther.put("index", (position + 1) + "");
		if (!TextUtils.isEmpty(mAddPosition)
				&& mAddPosition.equals(ADD_POSITION)) {
			// For example, funcName "tab" with position 2 pushes "tab3".
			Cv2Util.getCvUtil().cvPush(mClassName, mFuncName + (position + 1),
					mOther);
		} else {
			Cv2Util.getCvUtil().cvPush(mClassName, mFuncName, mOther);
		}
		myOnItemClick(parent, view, position, id);
	}

	public abstract void myOnItemClick(AdapterView<?> parent, View view,
			int position, long id);

}
