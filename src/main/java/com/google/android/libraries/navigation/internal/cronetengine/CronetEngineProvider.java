/*
 * Injection factory that yields the CronetEngine. Each get() resolves the builder, the settings
 * message and the optional listener. It wraps the engine provider with DataProviders.of and
 * delegates to CronetEngineCreator, which picks the engine source from the settings flag. The
 * result then goes through Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.cronetengine;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.deferred.DataProvider;
import com.google.android.libraries.navigation.internal.engineobservers.EngineListener;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.injection.DataProviders;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;

import org.chromium.net.CronetEngine;

public final class CronetEngineProvider implements Factory {
    private final Provider2<CronetEngineBuilder> helperProvider;
    private final Provider2<SettingsMessage> flagsProvider;
    private final Provider2<CronetEngine> engineProvider;
    private final Provider2<Optional<EngineListener>> listenerProvider;

    private CronetEngineProvider(Provider2<CronetEngineBuilder> provider2, Provider2<SettingsMessage> provider22, Provider2<CronetEngine> provider23, Provider2<Optional<EngineListener>> provider24) {
        helperProvider = provider2;
        flagsProvider = provider22;
        engineProvider = provider23;
        listenerProvider = provider24;
    }

    public static CronetEngineProvider create(Provider2<CronetEngineBuilder> provider2, Provider2<SettingsMessage> provider22, Provider2<CronetEngine> provider23, Provider2<Optional<EngineListener>> provider24) {
        return new CronetEngineProvider(provider2, provider22, provider23, provider24);
    }

    @Override
    public final Object get() {
        return provide();
    }

    /**
     * The parameter is typed Object, so the cast to CronetEngineBuilder happens here.
     */
    private static CronetEngine createEngine(Object helper, SettingsMessage settingsMessage, DataProvider<CronetEngine> dataProvider, Optional<EngineListener> optional) {
        return Providers2.checkNotNull(CronetEngineCreator.createEngine((CronetEngineBuilder) helper, settingsMessage, dataProvider, optional));
    }

    private final CronetEngine provide() {
        // This method does not call engineProvider.get(); it only wraps the provider.
        // CronetEngineCreator calls get on the wrapper only when enabledC is set.
        return createEngine(helperProvider.get(), flagsProvider.get(), DataProviders.of(engineProvider), listenerProvider.get());
    }
}
