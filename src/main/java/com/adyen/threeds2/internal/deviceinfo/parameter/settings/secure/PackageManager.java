/*
 * Abstracts one yes-or-no query on whether package installs may be requested.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure;

public interface PackageManager {
    boolean canRequestPackageInstalls();
}
