package com.didi.global.fintech.cashier.core.contract;

/**
 * The outcome of the payment password action.
 */
public interface IGlobalCashierPasswordActionCallback {

    void onPasswordFailed(String state, String errorMsg);

    void onPasswordSuccess(String token);
}
