package com.adyen.threeds2.internal.security.checker;

import android.content.Context;

import java.util.Collection;

/**
 * An interface for verifying the integrity of the SDK and the merchant app.
 */
public interface IntegritySecurityChecker extends DebuggerAttachedSecurityChecker, DeviceRootedSecurityChecker,
        EmulatorSecurityChecker {

    /**
     * Checks whether the signature of the app meets that of a trusted/expected signature.
     *
     * @param context  A Context
     * @param appName  The app name
     * @return true if the signature is allowed, false otherwise
     */
    boolean isAppSignatureValid(Context context, String appName);

    /**
     * Checks whether malicious apps of which the package names are provided are installed.
     *
     * @param context      A context
     * @param maliciousPackages A list of malicious package names
     * @return true if at least one malicious app is found, false otherwise
     */
    boolean isMaliciousAppsInstalled(Context context, Collection<String> maliciousPackages);

    /**
     * Checks whether the app is installed from a trusted app store.
     *
     * @param context         A Context
     * @param trustedAppStore A list of trusted app store package names
     * @return true if the app is installed from a trusted app store, false otherwise
     */
    boolean isInstalledFromTrustedAppStore(Context context, Collection<String> trustedAppStore);
}
