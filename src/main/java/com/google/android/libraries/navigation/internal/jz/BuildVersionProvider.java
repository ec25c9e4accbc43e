/*
 * Creates a new BuildVersion on every get call; the instances hold no state, so any one serves as
 * well as another.
 */
package com.google.android.libraries.navigation.internal.jz;

import com.google.android.libraries.navigation.internal.aih.Factory;

public final class BuildVersionProvider implements Factory<BuildVersion> {
    @Override
    public final BuildVersion get() {
        return new BuildVersion();
    }
}
