/*
 * UnitSettings whose isEnabled always returns true. Its constructor is package-private, so it is
 * created inside this package, as EnabledFactory does.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.settings.UnitSettings;

public final class EnabledValue implements UnitSettings {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    EnabledValue() {
    }
}
