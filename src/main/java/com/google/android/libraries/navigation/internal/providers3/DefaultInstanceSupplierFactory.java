/*
 * Injection factory whose get() returns the Supplier built by DefaultInstanceModule after
 * Providers2.checkNotNull. The result is typed Object, so callers cast it back to
 * Supplier<Object>.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

public final class DefaultInstanceSupplierFactory implements Factory
{
    private static Supplier<Object> provide() {
        return Providers2.checkNotNull(DefaultInstanceModule.create());
    }
    
    @Override
    public final Object get() {
        return provide();
    }
}
