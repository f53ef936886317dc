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
		// There is no null check: a null item throws inside the try and yields 0, like an empty
		// key.
		try {
			if (!TextUtils.isEmpty(info1.getSort()) && !TextUtils.isEmpty(info2.getSort())) {
				i = info1.getSort().compareTo(info2.getSort());
			}
		} catch (Exception e) {

		}
		return i;
	}

}
