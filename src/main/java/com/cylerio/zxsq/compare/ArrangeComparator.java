/*
 * Orders Arrange items by comparing their sort_num values with compareTo; for strings this order
 * is lexical, so "10" comes before "9". A null item, a key that TextUtils.isEmpty reports as
 * empty, or any exception leaves the pair equal.
 */
package com.cylerio.zxsq.compare;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.engin.arrange.Arrange;

import java.util.Comparator;

public class ArrangeComparator implements Comparator<Arrange> {

    @Override
    public int compare(Arrange lhs, Arrange rhs) {
        int i = 0;
        if(lhs != null && rhs != null) {
            try {
                if (!TextUtils.isEmpty(lhs.getSort_num()) && !TextUtils.isEmpty(rhs.getSort_num())) {
                    i= lhs.getSort_num().compareTo(rhs.getSort_num());
                }
            } catch (Exception e) {

            }
        }
        return i;
    }
}
