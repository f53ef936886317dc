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
		// There is no null check: a null item throws inside the try and yields 0, like an empty
		// key.
		try {
			if (!TextUtils.isEmpty(info1.getOrder()) && !TextUtils.isEmpty(info2.getOrder())) {
				i = info1.getOrder().compareTo(info2.getOrder());
			}
		} catch (Exception e) {

		}
		return i;
	}

}
