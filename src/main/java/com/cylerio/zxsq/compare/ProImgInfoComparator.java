package com.cylerio.zxsq.compare;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.product.ProductImageInfo;

import java.util.Comparator;

/**
 * 图片展示、户型、文件
 * 
 */
public class ProImgInfoComparator implements Comparator<ProductImageInfo> {


	@Override
	public int compare(ProductImageInfo info1, ProductImageInfo info2) {
		int i = 0;
		// There is no null check: a null item throws inside the try and yields 0. Items with an
		// empty key sort after items with a key.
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
		return i;
	}

}
