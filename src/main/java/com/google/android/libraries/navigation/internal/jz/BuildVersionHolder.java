/*
 * Exposes one shared BuildVersionProvider instance as a public constant.
 */
package com.google.android.libraries.navigation.internal.jz;

public final class BuildVersionHolder {
    public static final BuildVersionProvider BUILD_VERSION_PROVIDER = new BuildVersionProvider();

}
