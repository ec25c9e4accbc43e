package com.didi.payment.creditcard.base.utils;

/**
 * Text helpers of the card pages.
 */
public final class PaymentTextUtil {

    private PaymentTextUtil() {
    }

    /** The text without its spaces, as a card number or date is typed in groups. */
    public static String replaceAllSpace(String value) {
        return value == null ? null : value.replaceAll(" ", "");
    }
}
