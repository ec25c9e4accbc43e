/*
 * Injection factory exposing the HawaiiYawHandler Supplier from HawaiiYawHandlerModule. get()
 * passes it through Providers2.checkNotNull and returns it as Object, so callers cast it to
 * Supplier<HawaiiYawHandler>. Each call creates a new handler.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

import shared.HawaiiYawHandler;

public final class HawaiiYawHandlerSupplierFactory implements Factory
{
    private static Supplier<HawaiiYawHandler> provide() {
        return Providers2.checkNotNull(HawaiiYawHandlerModule.create());
    }
    
    @Override
    public final Object get() {
        return provide();
    }
}
