/*
 * Injection factory that produces the Runnable returned by ParametersModule.provideFlushTask. The
 * Refreshable provider is wrapped, not resolved, so the Refreshable is fetched only when the task
 * asks for it.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.Providers;
import com.google.android.libraries.navigation.internal.factories.Providers2;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.refresh.Refreshable;

public final class ParametersFlushTaskFactory implements Factory {
    private final Provider2<Refreshable> refreshableProvider;

    private ParametersFlushTaskFactory(Provider2<Refreshable> refreshableProvider) {
        this.refreshableProvider = refreshableProvider;
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static ParametersFlushTaskFactory create(Provider2<Refreshable> refreshableProvider) {
        return new ParametersFlushTaskFactory(refreshableProvider);
    }

    @Override
    public final Object get() {
        return getValue();
    }

    /**
     * Providers2.checkNotNull rejects a null task from the module.
     */
    private static Runnable provide(DataProvider<Refreshable> refreshable) {
        return Providers2.checkNotNull(ParametersModule.provideFlushTask(refreshable));
    }

    /**
     * Each call wraps the provider again and returns a fresh result from provide.
     */
    private final Runnable getValue() {
        return provide(Providers.wrap(this.refreshableProvider));
    }
}
