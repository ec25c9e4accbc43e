/*
 * Card-number lookups a BIN rule answers: validity, org code, card type.
 */
package com.didi.payment.creditcard.base.binrule;

public interface ICardBinRule {
    boolean isValid(String cardNo);

    int getCardOrg(String cardNo);

    int getCardType(String cardNo);
}
