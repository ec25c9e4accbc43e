package com.didi.global.fintech.cashier.core.contract;

/**
 * The outcome of the card actions: a top-up done, a card bound or verified.
 */
public interface IGlobalCashierCardActionCallback {

    void onTopUp();

    void onCardBind(String cardId);

    void onCardVerify(String cardId);
}
