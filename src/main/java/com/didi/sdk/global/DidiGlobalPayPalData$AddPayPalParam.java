package com.didi.sdk.global;

import java.io.Serializable;

/**
 * This class used when start to create PayPal.
 *
 */
public class DidiGlobalPayPalData$AddPayPalParam implements Serializable {
    public int bindType;
    /**
     * The loading indicator is shown unless the caller turns it off.
     */
    public boolean isShowLoading = true;
}
