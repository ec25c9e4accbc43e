/*
 * Injection factory whose get() returns a new IdCounter on every call and needs no dependencies.
 */
package com.google.android.libraries.navigation.internal.session7;

import com.google.android.libraries.navigation.internal.injection.Factory;

public final class IdCounterFactory implements Factory {
    @Override
    public final Object get() {
        return new IdCounter();
    }
}
