/*
 * Injection factory that turns the Disposable from its provider into a MapComponent. Each get call
 * fetches the Disposable, casts it and passes it through checkNotNull, with no caching between
 * calls.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.mapcomponent.Disposable;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.provision.Provider2;

public final class ResultFactory implements Factory {
    private final Provider2<Disposable> provider;

    private ResultFactory(Provider2<Disposable> provider) {
        this.provider = provider;
    }

    private static MapComponent asComponent(Disposable input) {
        // If the provided value is not a MapComponent, the cast throws ClassCastException; a null
        // value survives the cast and goes on to checkNotNull.
        return Providers2.checkNotNull((MapComponent) input);
    }

    public static ResultFactory create(Provider2<Disposable> input) {
        return new ResultFactory(input);
    }

    @Override
    public final Object get() {
        return compute();
    }

    private final MapComponent compute() {
        return asComponent(provider.get());
    }
}
