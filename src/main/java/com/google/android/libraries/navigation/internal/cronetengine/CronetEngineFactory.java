/*
 * Injection factory that builds a CronetEngineBuilder from six providers: context, optional cache
 * options, QUIC hint endpoints, RTT listeners, request-finished listeners, and an optional error
 * listener. Each get() reads every provider again and returns a fresh builder, so nothing is
 * cached here. The engine itself is built only when build() is later called on that builder.
 */
package com.google.android.libraries.navigation.internal.cronetengine;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.cronet.CronetErrorListener;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.cronet2.CacheOptions;
import com.google.android.libraries.navigation.internal.cronet2.HostEndpoint;

import java.util.Set;

import org.chromium.net.NetworkQualityRttListener;
import org.chromium.net.RequestFinishedInfo;

public final class CronetEngineFactory implements Factory {
    private final Provider2<Context> contextProvider;
    private final Provider2<Optional<CacheOptions>> configProvider;
    private final Provider2<Set<HostEndpoint>> quicHintsProvider;
    private final Provider2<Set<NetworkQualityRttListener>> rttListenersProvider;
    private final Provider2<Set<RequestFinishedInfo.Listener>> requestListenersProvider;
    private final Provider2<Optional<CronetErrorListener>> statsProvider;

    private CronetEngineFactory(Provider2<Context> provider2, Provider2<Optional<CacheOptions>> provider22, Provider2<Set<HostEndpoint>> provider23, Provider2<Set<NetworkQualityRttListener>> provider24, Provider2<Set<RequestFinishedInfo.Listener>> provider25, Provider2<Optional<CronetErrorListener>> provider26) {
        contextProvider = provider2;
        configProvider = provider22;
        quicHintsProvider = provider23;
        rttListenersProvider = provider24;
        requestListenersProvider = provider25;
        statsProvider = provider26;
    }

    private static CronetEngineBuilder newHelper(Context context, Optional<CacheOptions> optional, Set<HostEndpoint> set, Set<NetworkQualityRttListener> set2, Set<RequestFinishedInfo.Listener> set3, Optional<CronetErrorListener> optional2) {
        return new CronetEngineBuilder(context, optional, set, set2, set3, optional2);
    }

    /**
     * The constructor is private, so instances come only from this method.
     */
    public static CronetEngineFactory create(Provider2<Context> provider2, Provider2<Optional<CacheOptions>> provider22, Provider2<Set<HostEndpoint>> provider23, Provider2<Set<NetworkQualityRttListener>> provider24, Provider2<Set<RequestFinishedInfo.Listener>> provider25, Provider2<Optional<CronetErrorListener>> provider26) {
        return new CronetEngineFactory(provider2, provider22, provider23, provider24, provider25, provider26);
    }

    @Override
    public final Object get() {
        // The builder is returned as Object to satisfy Factory; CronetEngineProvider casts it back
        // to CronetEngineBuilder.
        return createHelper();
    }

    private final CronetEngineBuilder createHelper() {
        // All six providers are read at call time, so a change in any provided value shows up in
        // the next builder. The argument order follows the CronetEngineBuilder constructor.
        return newHelper(contextProvider.get(), configProvider.get(), quicHintsProvider.get(), rttListenersProvider.get(), requestListenersProvider.get(), statsProvider.get());
    }
}
