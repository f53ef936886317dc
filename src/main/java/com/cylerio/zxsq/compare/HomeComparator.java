package com.cylerio.zxsq.compare;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.home.HomeBase;

import java.util.Comparator;

public class HomeComparator implements Comparator<HomeBase> {


	@Override
	public int compare(HomeBase info1, HomeBase info2) {
		// Null items, keys failing the isEmpty check, and any exception all leave the pair equal.
		int i = 0;
		if((info1 != null && info2 != null)) {
			try {
				if (!TextUtils.isEmpty(info1.getSort()) && !TextUtils.isEmpty(info2.getSort())) {
					i = info1.getSort().compareTo(info2.getSort());
				}
			} catch (Exception e) {

			}
		}
		return i;
	}

}
