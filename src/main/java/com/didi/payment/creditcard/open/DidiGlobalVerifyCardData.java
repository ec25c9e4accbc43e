/*
 * Holds the Serializable parameters for verifying a card: product id, card index and card number,
 * all public strings.
 */
package com.didi.payment.creditcard.open;

import java.io.Serializable;

/**
 * 验卡Model
 */

public class DidiGlobalVerifyCardData {

    public static class VerifyCardParam implements Serializable {
        public String productId;
        public String cardIndex;
        public String cardNo;
    }
}
