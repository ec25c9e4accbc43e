/*
 * Builds and holds client identity: the reporting platform, the parsed running version, an
 * optional separately supplied version with its suffixed text, and the version code. The create
 * factory fixes the platform to NAV_API_ANDROID and the version string to a literal. It parses
 * both version texts through ParsedVersion and hands the results to the private constructor. After
 * that every field is final and is only read through getters.
 */
package com.google.android.libraries.navigation.internal.jz;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.messages6.ClientReport;
import com.google.android.libraries.navigation.internal.kb.ClientInfo;
import com.google.android.libraries.navigation.internal.kb.Version;
import com.google.android.libraries.navigation.internal.kb.VersionInfo;

public final class NavClientInfo implements ClientInfo {
    /**
     * A version code equal to 101 is swapped for 999999999 during creation; for example 101
     * becomes 999999999, while 585447502 passes through unchanged.
     */
    private static final Long PLACEHOLDER_VERSION_CODE = 101L;
    private static final Long REPLACEMENT_VERSION_CODE = 999999999L;
    private final ClientReport.ClientSource platform;
    private final Optional<Version> versions;
    private final String versionString;
    private final Version version;
    private final Long versionCode;

    private NavClientInfo(ClientReport.ClientSource newPlatform, Optional<Version> newVersions, String newVersionString, Version newVersion, Long newVersionCode) {
        this.platform = newPlatform;
        this.versions = newVersions;
        this.versionString = newVersionString;
        this.version = newVersion;
        this.versionCode = newVersionCode;
    }

    public final Version getVersion() {
        return this.version;
    }

    @Deprecated
    public final String getVersionString() {
        // Falls back to the plain version when no separate version exists or the platform is one
        // of the four sources listed in isCorePlatform; create always passes NAV_API_ANDROID, so
        // instances built through it take this branch.
        if (!this.versions.isPresent() || isCorePlatform()) {
            return this.version.toString();
        }
        return this.versionString;
    }

    public static ClientInfo create(Context context, VersionInfo versionInfo) {
        return createInternal(ClientReport.ClientSource.NAV_API_ANDROID, "5.2.4", versionInfo.getVersionName(), versionInfo.getVersionCode());
    }

    private static ClientInfo createInternal(ClientReport.ClientSource passedPlatform, String passedVersionString, String passedVersion, Long passedVersionCode) {
        Long versionCode2 = passedVersionCode.equals(PLACEHOLDER_VERSION_CODE) ? REPLACEMENT_VERSION_CODE : passedVersionCode;
        ParsedVersion version2 = ParsedVersion.parse(passedVersion);
        // A null version string gives an absent versions Optional and an empty versionString;
        // create passes a non-null literal, so it always reaches the present branch below.
        if (passedVersionString == null) {
            return new NavClientInfo(passedPlatform, (Optional) Absent.INSTANCE, "", version2.getVersion(), versionCode2);
        }
        ParsedVersion versions2 = ParsedVersion.parse(passedVersionString);
        return new NavClientInfo(passedPlatform, Optional.c(versions2.getVersion()), versions2.getVersionWithSuffix(), version2.getVersion(), versionCode2);
    }

    private final boolean isCorePlatform() {
        ClientReport.ClientSource clientSource = this.platform;
        return clientSource == ClientReport.ClientSource.NAV_CORE_ANDROID || clientSource == ClientReport.ClientSource.MAP_CORE_ANDROID || clientSource == ClientReport.ClientSource.NAV_API_ANDROID || clientSource == ClientReport.ClientSource.MAPS_ANDROID_API;
    }

    public final Optional<Version> getVersions() {
        return this.versions;
    }

    public final ClientReport.ClientSource getPlatform() {
        return this.platform;
    }

    public final Long getVersionCode() {
        return this.versionCode;
    }
}
