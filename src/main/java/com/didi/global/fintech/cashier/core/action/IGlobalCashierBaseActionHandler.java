/*
 * Parent of the action handler interfaces; each implementation must supply onDestroy.
 */
package com.didi.global.fintech.cashier.core.action;

public interface IGlobalCashierBaseActionHandler {

    void onDestroy();
}
