package com.adyen.threeds2.internal.security.checker;

/**
 * Only SecurityChecker extends this, so IntegritySecurityChecker implementations need not provide
 * it.
 */
public interface OsSupportedSecurityChecker {

    /**
     * Check that the version of the device is equal or greater than <code>apiLevel</code>.
     * @param apiLevel The minimum api level
     * @return true, if device's API level is greater or equal to <code>apiLevel</code>
     */
    boolean isApiLevelGreaterOrEqualTo(int apiLevel);
}
