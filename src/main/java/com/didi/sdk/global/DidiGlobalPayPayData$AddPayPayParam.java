package com.didi.sdk.global;

import java.io.Serializable;

/**
 * This class used when start to create PayPay.
 *
 */
public class DidiGlobalPayPayData$AddPayPayParam implements Serializable {
    /**
     * Serializable parameter that carries only the bind type.
     */
    public int bindType;
}
