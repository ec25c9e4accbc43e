/*
 * Injection factory that returns the Optional<Session> that ParametersModule.provideSession builds
 * from a Context. Each get fetches the Context and asks the module again, and a null result is
 * rejected by checkNotNull.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.session.Session;

public final class ParametersSupplierFactory implements Factory {
    private final Provider2<Context> contextProvider;

    private ParametersSupplierFactory(Provider2<Context> context) {
        this.contextProvider = context;
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static ParametersSupplierFactory create(Provider2<Context> context) {
        return new ParametersSupplierFactory(context);
    }

    /**
     * The module receives the resolved Context, not its provider.
     */
    private static Optional<Session> provide(Context context) {
        return Providers2.checkNotNull(ParametersModule.provideSession(context));
    }

    @Override
    public final Object get() {
        return getValue();
    }

    private final Optional<Session> getValue() {
        return provide(this.contextProvider.get());
    }
}
