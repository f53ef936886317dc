package com.cylerio.zxsq.compare;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.home.HomeBase;

import java.util.Comparator;

public class HomeComparator implements Comparator<HomeBase> {


	@Override
	public int compare(HomeBase info1, HomeBase info2) {
		// Null items and any exception leave the pair equal. Items with an empty key sort after
		// items with a key.
		int i = 0;
		if((info1 != null && info2 != null)) {
			try {
				boolean empty1 = TextUtils.isEmpty(info1.getSort());
				boolean empty2 = TextUtils.isEmpty(info2.getSort());
				if (!empty1 && !empty2) {
					i = info1.getSort().compareTo(info2.getSort());
				} else if (empty1 != empty2) {
					i = empty1 ? 1 : -1;
				}
			} catch (Exception e) {

			}
		}
		return i;
	}

}
