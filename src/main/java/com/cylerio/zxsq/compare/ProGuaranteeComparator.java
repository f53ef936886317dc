package com.cylerio.zxsq.compare;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;

import java.util.Comparator;

/**
 * 保障
 * 
 */
public class ProGuaranteeComparator implements Comparator<ActiveInfo> {


	@Override
	public int compare(ActiveInfo info1, ActiveInfo info2) {
		int i = 0;
		// There is no null check: a null item throws inside the try and yields 0. Items with an
		// empty key sort after items with a key.
		try {
			boolean empty1 = TextUtils.isEmpty(info1.getOrder());
			boolean empty2 = TextUtils.isEmpty(info2.getOrder());
			if (!empty1 && !empty2) {
				i = info1.getOrder().compareTo(info2.getOrder());
			} else if (empty1 != empty2) {
				i = empty1 ? 1 : -1;
			}
		} catch (Exception e) {

		}
		return i;
	}

}
