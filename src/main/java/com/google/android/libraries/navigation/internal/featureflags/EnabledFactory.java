/*
 * Produces a new EnabledValue, whose isEnabled is always true, on each a() call.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class EnabledFactory implements g_2 {
    @Override
    public final Object a() {
        return new EnabledValue();
    }
}
