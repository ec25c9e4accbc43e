/*
 * Holds one shared build-type provider instance as a public constant for callers to reuse.
 */
package com.google.android.libraries.navigation.internal.jz;

public final class BuildTypeHolder {
    public static final BuildTypeProvider BUILD_TYPE_PROVIDER = new BuildTypeProvider();
}
