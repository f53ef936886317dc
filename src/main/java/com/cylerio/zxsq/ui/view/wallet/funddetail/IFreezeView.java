/*
 * Interface with no methods, so implementers take on no obligations.
 */
package com.cylerio.zxsq.ui.view.wallet.funddetail;

public interface IFreezeView {
}
