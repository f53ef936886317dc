package com.cylerio.zxsq.ui.activity.base;

import android.view.View;

public abstract class BaseIdFragmentActivity extends BaseFragmentActivity {
	/**
	 * Used to get a control
	 * 
	 * @param viewId
	 *            ID of the control resources
	 * @return Control object
	 */
	public <T extends View> T getView(int viewId) {
		View view = null;
		try {
			view = this.findViewById(viewId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The cast is unchecked, so a wrong T fails at the caller; null comes back when the id is
		// absent or the lookup threw.
		return (T) view;
	}

	public abstract int getContentViewRes();
}
