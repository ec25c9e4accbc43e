/*
 * Supplies one string value, which implementations may return as null.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi;

import org.jetbrains.annotations.Nullable;

public interface PasspointProvider {
    @Nullable
    String get();
}
