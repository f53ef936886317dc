/*
 * Callback a screen implements to be told which category tag has become the current one.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.contract;

import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountsCategory;
import com.cylerio.zxsq.rebuild.keepaccounts.bean.CategoryTag;

public interface OnTagChangeListener {
    public void onTagChange(CategoryTag<KeepAccountsCategory, KeepAccountsCategory.LabelBean> tag);
}
