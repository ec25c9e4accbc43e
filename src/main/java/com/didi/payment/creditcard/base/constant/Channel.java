/*
 * Integer channel ids for credit card payment, held as compile-time constants.
 */
package com.didi.payment.creditcard.base.constant;

public class Channel {
    /**
     * 国际信用卡 channel id
     */
    public static final int CHANNEL_INTERNATIONAL_CREDIT_CARD = 150;
    public static final int CHANNEL_CREDIT_CARD_MASTER = 192;
}
