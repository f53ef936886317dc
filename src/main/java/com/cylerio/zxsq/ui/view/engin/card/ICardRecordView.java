/*
 * Declares the callbacks for loading CardRecord entries: one for an empty result, one for a
 * failure with a message and one for a successful list, each taking an isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.engin.card;

import com.cylerio.zxsq.http.bean.engin.card.CardRecord;

import java.util.List;

/**
 * 施工管理-施工流水
 */
public interface ICardRecordView {
    void showCardRecordInfoEmpty(boolean isRefresh);
    void showCardRecordInfoFailure(boolean isRefresh, String errorMsg);
    void showCardRecordInfoSuccess(boolean isRefresh, List<CardRecord> data);
}
