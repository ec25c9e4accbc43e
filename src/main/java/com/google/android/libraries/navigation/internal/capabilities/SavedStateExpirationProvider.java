/*
 * Supplies the Capability.SAVED_STATE_EXPIRATION value through the untyped Factory get method; get
 * delegates to the static load, which passes the constant through Providers2.checkNotNull and
 * returns it as an Object.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

public final class SavedStateExpirationProvider implements Factory {
    private static com.google.android.libraries.navigation.internal.messages6.ClientCapabilities.Capability load() {
        return Providers2.checkNotNull(com.google.android.libraries.navigation.internal.messages6.ClientCapabilities.Capability.SAVED_STATE_EXPIRATION);
    }

    @Override
    public final Object get() {
        return load();
    }
}
