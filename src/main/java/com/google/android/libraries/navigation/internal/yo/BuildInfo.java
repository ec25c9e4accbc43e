/*
 * Reports whether the build is a release; FlagGate reads it once.
 */
package com.google.android.libraries.navigation.internal.yo;

public interface BuildInfo {
    boolean isRelease();
}
