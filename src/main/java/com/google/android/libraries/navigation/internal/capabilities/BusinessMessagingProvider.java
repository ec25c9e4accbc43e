/*
 * Supplies the Capability.BUSINESS_MESSAGING value through the untyped Factory get method. Each
 * call reads the constant again, runs it through Providers2.checkNotNull and returns it as an
 * Object, so no state is held.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

public final class BusinessMessagingProvider implements Factory {
    private static com.google.android.libraries.navigation.internal.messages6.ClientCapabilities.Capability load() {
        return Providers2.checkNotNull(com.google.android.libraries.navigation.internal.messages6.ClientCapabilities.Capability.BUSINESS_MESSAGING);
    }

    @Override
    public final Object get() {
        return load();
    }
}
