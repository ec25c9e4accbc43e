package com.didi.payment.creditcard.open;

/**
 * Entry point of the card module for other modules: hands out the API that opens its screens.
 */
public class DidiCreditCardFactory {

    public static GlobalCreditCardApi createGlobalCreditCardApi() {
        return new GlobalCreditCardApi();
    }
}
