/*
 * Reports the KYC guide rule as shown: showGuideRule returns true with no condition or state.
 */
package com.didi.payment.diff_driver;

import walletconfig.EventParamsFactory;

public final class DriverKycGuideRule implements EventParamsFactory {
    public boolean showGuideRule() {
        return true;
    }
}
