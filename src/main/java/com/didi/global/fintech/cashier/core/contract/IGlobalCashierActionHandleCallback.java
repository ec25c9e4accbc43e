package com.didi.global.fintech.cashier.core.contract;

/**
 * What a cashier page hears back from the actions it hands on: 3DS, password, card and close.
 */
public interface IGlobalCashierActionHandleCallback extends IGlobalCashierThreeDSActionCallback,
        IGlobalCashierPasswordActionCallback, IGlobalCashierCardActionCallback,
        IGlobalCashierOtherActionCallback {
}
