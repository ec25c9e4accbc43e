/*
 * Assembles a Cronet engine from optional cache options, QUIC hint endpoints, RTT and
 * request-finished listeners, and an optional error listener. build() picks a builder: the
 * options' engine provider when one is set, otherwise a stock ExperimentalCronetEngine.Builder.
 * buildEngine then applies the QUIC hints, the options and the disk cache settings, and builds. A
 * native build failure is reported and replaced by the Java fallback engine. The listener sets are
 * attached only when the options' isPublicKeyPinning flag is on.
 */
package com.google.android.libraries.navigation.internal.cronetengine;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.cronet.CronetErrorCode;
import com.google.android.libraries.navigation.internal.cronet.CronetErrorListener;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.cronet2.CacheOptions;
import com.google.android.libraries.navigation.internal.cronet2.ExperimentalEngineProvider;
import com.google.android.libraries.navigation.internal.cronet2.HostEndpoint;

import java.io.File;
import java.util.Set;

import org.chromium.net.CronetProvider;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.NetworkQualityRttListener;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.impl.JavaCronetEngine;
import org.chromium.net.impl.JavaCronetProvider;

final class CronetEngineBuilder {
    private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/kj/b");
    private final Context appContext;
    private final CacheOptions config;
    private final Set<HostEndpoint> quicHints;
    private final Set<NetworkQualityRttListener> rttListeners;
    private final Set<RequestFinishedInfo.Listener> requestListeners;
    private final CronetErrorListener statsListener;
    private final Context fallbackContext;

    CronetEngineBuilder(Context context, Optional<CacheOptions> optional, Set<HostEndpoint> set, Set<NetworkQualityRttListener> set2, Set<RequestFinishedInfo.Listener> set3, Optional<CronetErrorListener> optional2) {
        Context context2 = null;
        appContext = context;
        config = optional.orNull();
        quicHints = set;
        rttListeners = set2;
        requestListeners = set3;
        statsListener = optional2.orNull();
        CacheOptions cacheOptions = config;
        if (cacheOptions != null) {
            context2 = cacheOptions.getContext();
        }
        // fallbackContext is the options' own context when they carry one, otherwise the given
        // context. appContext always stays the given context and is used only to locate the cache
        // directory.
        fallbackContext = context2 != null ? context2 : context;
    }

    private final ExperimentalCronetEngine.Builder createBuilder() {
        CacheOptions cacheOptions = config;
        ExperimentalEngineProvider experimentalEngineProvider = null;
        if (cacheOptions != null) {
            experimentalEngineProvider = cacheOptions.getEngineProvider();
        }
        // With no options, or options without an engine provider, a plain builder on
        // fallbackContext is used.
        if (experimentalEngineProvider == null) {
            return new ExperimentalCronetEngine.Builder(fallbackContext);
        }
        return experimentalEngineProvider.getBuilder();
    }

    private final ExperimentalCronetEngine.Builder createFallbackBuilder() {
        CronetProvider provider = new JavaCronetProvider(fallbackContext);
        // The check fails unless the JavaCronetProvider reports the fallback provider name and is
        // enabled, so the fallback builder never comes from another provider.
        Checks.checkState(provider.getName().equals("Fallback-Cronet-Provider") && provider.isEnabled(), "Fallback CronetEngine provider not found");
        return (ExperimentalCronetEngine.Builder) provider.createBuilder();
    }

    final ExperimentalCronetEngine buildEngine(ExperimentalCronetEngine.Builder builder) {
        ExperimentalCronetEngine experimentalCronetEngine;
        builder.enableQuic(true);
        for (HostEndpoint hostEndpoint : quicHints) {
            // Each endpoint's port is passed twice, as both the port and the alternate port.
            builder.addQuicHint(hostEndpoint.getHost(), hostEndpoint.getPort(), hostEndpoint.getPort());
        }
        CacheOptions cacheOptions = config;
        if (cacheOptions != null) {
            // A pool size of exactly 20 leaves the builder untouched; any other value is passed to
            // setThreadPriority.
            if (cacheOptions.getPoolSize() != 20) {
                builder.setThreadPriority(config.getPoolSize());
            }
            String userAgent = config.getUserAgent();
            if (userAgent != null) {
                builder.setUserAgent(userAgent);
            }
            builder.enableNetworkQualityEstimator(config.isPublicKeyPinning());
            int i = 2;
            // Cache mode: 0 when both the HTTP and certificate caches are off, 3 when both are on,
            // else 2. For example, HTTP cache on and certificate cache off gives 2.
            int i2 = !config.isHttpCacheEnabled() && !config.isCertificateCacheEnabled() ? 0 : config.isHttpCacheEnabled() && config.isCertificateCacheEnabled() ? 3 : 2;
            if (i2 == 0) {
                i = 0;
            }
            // i only records whether i2 is zero, so the storage directory is prepared whenever
            // either cache is on.
            if (i != 0) {
                // A null storage path fails here only when a cache is enabled. Example: the
                // storage path "cronet" gives the directory "cronet-gmm" under the app's cache
                // dir.
                String storagePath = Checks.checkNotNull(config.getStoragePath(), "Storage path must be set when enabling Cronet caches");
                File file = new File(appContext.getCacheDir(), storagePath.concat("-gmm"));
                file.mkdirs();
                // If mkdirs could not produce a directory, neither the storage path nor the HTTP
                // cache is set, and the build goes ahead without a disk cache. Otherwise i2 is
                // passed as the cache mode, together with the options' disk cache size.
                if (file.isDirectory()) {
                    builder.setStoragePath(file.getAbsolutePath());
                    builder.enableHttpCache(i2, config.getDiskCacheSize());
                }
            }
        }
        try {
            experimentalCronetEngine = builder.build();
        } catch (LinkageError | RuntimeException error) {
            // Both failure kinds are reported before the fallback is built, so the error listener
            // learns why the native engine was not used.
            if (error instanceof LinkageError) {
                reportError(CronetErrorCode.LINKAGE_ERROR);
            } else {
                reportError(CronetErrorCode.RUNTIME_EXCEPTION);
            }
            // Fall back to the Java-based engine when the native one cannot be built.
            experimentalCronetEngine = createFallbackBuilder().build();
        }
        // This check runs on the result whichever path built it, so a fallback engine of this
        // class produces a second report after the failure code.
        if (experimentalCronetEngine instanceof JavaCronetEngine) {
            reportError(CronetErrorCode.UNEXPECTED_JAVA_BASED_ENGINE);
        }
        CacheOptions cacheOptions2 = config;
        // Listeners are added to the built engine, not the builder. With no options, or with
        // isPublicKeyPinning off, both listener sets are ignored.
        if (cacheOptions2 != null && cacheOptions2.isPublicKeyPinning()) {
            for (NetworkQualityRttListener listener : rttListeners) {
                experimentalCronetEngine.addRttListener(listener);
            }
            for (RequestFinishedInfo.Listener listener : requestListeners) {
                experimentalCronetEngine.addRequestFinishedListener(listener);
            }
        }
        return experimentalCronetEngine;
    }

    public final ExperimentalCronetEngine build() {
        return buildEngine(createBuilder());
    }

    private final void reportError(CronetErrorCode cronetErrorCode) {
        CronetErrorListener listener = statsListener;
        if (listener != null) {
            listener.onError(cronetErrorCode);
        }
    }
}
