/*
 * Reports a fixed version name and version code through VersionInfo; the package-private
 * constructor leaves creation to classes in this package, such as BuildVersionProvider.
 */
package com.google.android.libraries.navigation.internal.jz;

import com.google.android.libraries.navigation.internal.kb.VersionInfo;

public final class BuildVersion implements VersionInfo {
    BuildVersion() {}

    @Override
    public final String getVersionName() {
        return "11.108.0100";
    }

    @Override
    public final Long getVersionCode() {
        return 585447502L;
    }
}
