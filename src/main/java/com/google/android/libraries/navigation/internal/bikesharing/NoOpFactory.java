/*
 * Produces a new, stateless Placeholder2 on each a() call.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class NoOpFactory implements g_2 {
    @Override
    public final Object a() {
        return new Placeholder2();
    }
}
