/*
 * Reports a feature-support flag as a boxed Boolean, so null is possible.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi;

import org.jetbrains.annotations.Nullable;

public interface WifiFeatureSupport {
    @Nullable
    Boolean isSupported();
}
