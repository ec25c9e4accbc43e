package com.didi.global.fintech.cashier.core.contract;

/**
 * The outcome of the random-amount card verification action.
 */
public interface IGlobalCashierRandomVerifyActionCallBack {

    void onRandomVerifyResult(int code, String data);
}
