/*
 * Factory whose get builds a new TimeFormatter on every call, so no instance is shared.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.factories.Factory;

public final class DefaultProvider implements Factory {
    @Override
    public final Object get() {
        return new TimeFormatter();
    }
}
