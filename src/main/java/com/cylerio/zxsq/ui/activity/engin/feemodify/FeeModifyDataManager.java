/*
 * Holds one shared FeeModifyAll for the fee-modify screens. A single instance, created when the
 * class loads, keeps the last value passed to addFeeModifyAll, and getViewPagerTitles turns that
 * value's types into tab titles.
 */
package com.cylerio.zxsq.ui.activity.engin.feemodify;

import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyAll;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyType;

import java.util.List;

final class FeeModifyDataManager {

    private static FeeModifyDataManager ourInstance = new FeeModifyDataManager();

    public static FeeModifyDataManager getInstance() {
        return ourInstance;
    }

    private FeeModifyAll mFeeModifyAll;

    private FeeModifyDataManager() {
    }

    public void addFeeModifyAll(FeeModifyAll feeModifyAll) {
        mFeeModifyAll = feeModifyAll;
    }

    /**
     * Returns true only when the stored value and its list both exist; check it before
     * getViewPagerTitles, which dereferences both without a guard.
     */
    public boolean isHasFeeModifyAllList() {
        return mFeeModifyAll != null && mFeeModifyAll.getList() != null;
    }


    /***
     * 将各分类的名称封装成字符数组
     */
    public String[] getViewPagerTitles() {
        List<FeeModifyType> feeModifyTypes = mFeeModifyAll.getList().getFeeModifyTypes();
        // Gives one title per type, in list order.
        String[] mOrderTabTitle = new String[feeModifyTypes.size()];
        for (int i = 0; i < feeModifyTypes.size(); i++) {
            FeeModifyType feeModifyType = feeModifyTypes.get(i);
            mOrderTabTitle[i] = feeModifyType.getSname();
        }
        return mOrderTabTitle;
    }

}
