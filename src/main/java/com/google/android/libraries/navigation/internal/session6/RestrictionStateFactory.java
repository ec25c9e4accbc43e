package com.google.android.libraries.navigation.internal.session6;

import com.google.android.libraries.navigation.internal.inject.Factory;

/** Factory that creates a new {@link PlateRestrictionState} on each call. */
public final class RestrictionStateFactory implements Factory {
    /**
     * Returns a fresh state each call, so callers never share one restriction value.
     */
    @Override
    public Object get() {
        return new PlateRestrictionState();
    }
}
