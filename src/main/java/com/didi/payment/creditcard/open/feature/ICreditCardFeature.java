/*
 * Declares a single entry point that opens the credit-card screen with the given parameters and
 * request code.
 */
package com.didi.payment.creditcard.open.feature;

public interface ICreditCardFeature {
    void startCreditCardActivity(Object context, DidiAddCardData.Param param, int requestCode);
}
