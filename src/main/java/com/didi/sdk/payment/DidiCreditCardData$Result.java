/*
 * Serializable result holding an integer code, initially 2, and a message.
 */
package com.didi.sdk.payment;

import java.io.Serializable;

public class DidiCreditCardData$Result implements Serializable {

    public int code = 2;
    public String message;
}
