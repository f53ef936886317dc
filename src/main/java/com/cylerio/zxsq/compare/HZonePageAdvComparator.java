/*
 * Orders home advertisements by their sort values through compareTo. A null item, a value that
 * TextUtils.isEmpty reports as empty, or an exception (whose stack trace is printed) leaves the
 * pair equal.
 */
package com.cylerio.zxsq.compare;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.home.HomeAdv;

import java.util.Comparator;

/**
 * 逛 首页 Adv排序
 * 
 */
public class HZonePageAdvComparator implements Comparator<HomeAdv> {


	@Override
	public int compare(HomeAdv lhs, HomeAdv rhs) {
		int i = 0;
		if(lhs != null && rhs != null) {
		try {
			if (!TextUtils.isEmpty(lhs.getSort()) && !TextUtils.isEmpty(rhs.getSort())) {
				i = lhs.getSort().compareTo(rhs.getSort());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		return i;
	}

}
