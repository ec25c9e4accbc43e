/*
 * Reports the build type, which is fixed to RELEASE on every call.
 */
package com.google.android.libraries.navigation.internal.jz;

import com.google.android.libraries.navigation.internal.messages6.BuildType;

public class BuildTypes {
    static BuildType getBuildType() {
        return BuildType.RELEASE;
    }
}
