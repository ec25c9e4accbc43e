/*
 * Supplies the ClientCapabilities.Capability.API value through the untyped Factory get method,
 * which returns it as an Object after passing it through Providers2.checkNotNull; no state is kept
 * between calls.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

public final class ApiProvider implements Factory {
    private static com.google.android.libraries.navigation.internal.messages6.ClientCapabilities.Capability load() {
        return Providers2.checkNotNull(com.google.android.libraries.navigation.internal.messages6.ClientCapabilities.Capability.API);
    }

    @Override
    public final Object get() {
        return load();
    }
}
