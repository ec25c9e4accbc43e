/*
 * Supplies a build's version name and numeric version code, as BuildVersion does.
 */
package com.google.android.libraries.navigation.internal.kb;

public interface VersionInfo {
    Long getVersionCode();

    String getVersionName();
}
