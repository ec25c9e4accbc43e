/*
 * Injection factory that obtains a TimeFormatter from the value held by a CameraHelper. The
 * CameraHelper provider is called on each get(). The result of getValue passes through
 * Providers2.checkNotNull and is returned as Object.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

import shared.CameraHelper;
import shared.TimeFormatter;

public final class TimeFormatterFactory implements Factory
{
    private final Provider2<CameraHelper> provider;
    
    private TimeFormatterFactory(final Provider2<CameraHelper> provider) {
        this.provider = provider;
    }
    
    public static TimeFormatterFactory of(final Provider2<CameraHelper> provider) {
        return new TimeFormatterFactory(provider);
    }
    
    private static TimeFormatter extractValue(final CameraHelper cameraHelper) {
        // A null CameraHelper from the provider raises a NullPointerException here when getValue
        // is called on it.
        return Providers2.checkNotNull(cameraHelper.getValue());
    }
    
    @Override
    public final Object get() {
        return provideValue();
    }
    
    private final TimeFormatter provideValue() {
        return extractValue(this.provider.get());
    }
}
