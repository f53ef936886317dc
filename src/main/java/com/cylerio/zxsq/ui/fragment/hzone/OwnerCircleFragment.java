package com.cylerio.zxsq.ui.fragment.hzone;

/** The 推荐 tab of the owner-circle home: the recommended items of all entries. */
public class OwnerCircleFragment extends OwnerCircleOtherFragment {

    @Override
    protected String getNavId() {
        return null;
    }
}
