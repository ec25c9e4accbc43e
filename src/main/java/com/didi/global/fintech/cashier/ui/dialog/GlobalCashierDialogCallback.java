/*
 * Single-method interface, so a lambda can supply the button-click handler.
 */
package com.didi.global.fintech.cashier.ui.dialog;

public interface GlobalCashierDialogCallback {
    /**
     * 点击回调
     */
    void onBtnClick();
}
