/*
 * Declares a single callback, checkChangeRecord, which receives one reason string.
 */
package com.cylerio.zxsq.ui.view.engin.check;

public interface ICheckChangRecordView {
    void checkChangeRecord(String reason);
}
