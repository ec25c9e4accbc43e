/*
 * Injection factory whose get() yields the CallbackEvent from the future field of a
 * ConstantProvider made by CallbackEventModule, passed through Providers2.checkNotNull. Every call
 * builds a new ConstantProvider.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

public final class CallbackEventFactory implements Factory
{
    private static CallbackEvent<Object> provide() {
        return Providers2.checkNotNull(CallbackEventModule.create());
    }
    
    @Override
    public final Object get() {
        return provide();
    }
}
