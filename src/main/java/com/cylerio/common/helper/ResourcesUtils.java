/*
 * Loads a string resource and fills its format placeholders with the given values through
 * String.format.
 */
package com.cylerio.common.helper;

import android.content.res.Resources;

public class ResourcesUtils {
	/**
	 * 格式化资源文件
	 * 
	 * @param resid
	 *            资源id
	 * @param value
	 *            需要格式化的值
	 */
	public static String formatStringResources(Resources resources, int resid,
			Object... value) {
		String intimeText = resources.getString(resid);
		return String.format(intimeText, value);
	}
}
