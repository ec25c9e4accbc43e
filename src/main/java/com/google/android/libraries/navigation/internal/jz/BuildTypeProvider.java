/*
 * Supplies the build type through the Factory interface; each get call delegates to a static
 * helper that passes the value from BuildTypes through Preconditions.b.
 */
package com.google.android.libraries.navigation.internal.jz;

import com.google.android.libraries.navigation.internal.messages6.BuildType;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Preconditions;

public final class BuildTypeProvider implements Factory<BuildType> {
    private static BuildType provideBuildType() {
        // With BuildTypes as shown, this always yields RELEASE.
        return Preconditions.b(BuildTypes.getBuildType());
    }

    @Override
    public final BuildType get() {
        return provideBuildType();
    }
}
