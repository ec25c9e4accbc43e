package com.didi.global.fintech.cashier.core.contract;

/**
 * The close-cashier action, told to the page with the state it closes in.
 */
public interface IGlobalCashierOtherActionCallback {

    void onCashierClose(int state);
}
