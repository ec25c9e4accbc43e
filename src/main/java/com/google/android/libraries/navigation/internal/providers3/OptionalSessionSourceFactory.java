/*
 * Injection factory whose get() hands out the static Absent.INSTANCE as an
 * Optional<SessionSource>.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.sharing.SessionSource;

public final class OptionalSessionSourceFactory implements Factory
{
    // Always provides an absent value.
    private static Optional<SessionSource> provide() {
        // Casting through the raw Optional type lets the shared Absent instance carry the
        // SessionSource type argument. The cast is unchecked.
        return (Optional<SessionSource>) (Optional) Providers2.checkNotNull(Absent.INSTANCE);
    }
    
    @Override
    public final Object get() {
        return provide();
    }
}
