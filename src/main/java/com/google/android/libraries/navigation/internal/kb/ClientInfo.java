/*
 * Contract for client identity: the running version, an optional second version, the reporting
 * platform, the version code and a deprecated version string.
 */
package com.google.android.libraries.navigation.internal.kb;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.messages6.ClientReport;

public interface ClientInfo {
    Version getVersion();

    Optional<Version> getVersions();

    ClientReport.ClientSource getPlatform();

    Long getVersionCode();

    @Deprecated
    String getVersionString();
}
