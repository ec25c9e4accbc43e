package com.adyen.threeds2.internal.security.checker;

import android.content.Context;

/**
 * IntegritySecurityChecker and SecurityChecker both extend this, so their implementations must
 * provide it.
 */
public interface DeviceRootedSecurityChecker {

    /**
     * Returns true if the device is rooted.
     *
     * @param context Android context instance
     * @return true if the device is rooted, false otherwise
     */
    boolean isRooted(Context context);
}
