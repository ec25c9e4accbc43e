/*
 * Returns Boolean.FALSE passed through Providers2.wrap on every get(). It holds no state, so a
 * single instance such as FactoryHolder.INSTANCE can be shared.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;

/**
 * Provisions instances of 'false' {@link Boolean}.
 */
public final class ConstantFalseFactory implements Factory {

    @Override
    public final Object get() {
        return Providers2.wrap(Boolean.FALSE);
    }
}
