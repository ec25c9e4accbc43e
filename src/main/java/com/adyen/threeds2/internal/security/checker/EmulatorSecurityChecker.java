package com.adyen.threeds2.internal.security.checker;

/**
 * IntegritySecurityChecker and SecurityChecker both extend this, so their implementations must
 * provide it.
 */
public interface EmulatorSecurityChecker {

    /**
     * Returns true if the app is running in an emulator.
     *
     * @return true if app is running in emulator, false otherwise
     */
    boolean isRunningInEmulator();
}
