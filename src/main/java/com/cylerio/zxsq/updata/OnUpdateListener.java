/*
 * UpdateHelpter calls these when an update starts or is declined.
 */
package com.cylerio.zxsq.updata;

public interface OnUpdateListener {

    public void onStart();

    public void onCancel();
}
