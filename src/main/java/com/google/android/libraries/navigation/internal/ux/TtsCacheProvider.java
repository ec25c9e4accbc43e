/*
 * Builds the speech engines for one navigation session: a platform TTS engine, a caching manager,
 * both, or neither, depending on the numeric TTS source in the nav state. Each create call makes
 * one FileManager that is shared by whichever engines it builds, plus a fresh TtsCache whenever
 * the cache manager is built. The injected collaborators are stored once and reused across calls.
 */
package com.google.android.libraries.navigation.internal.ux;

import android.app.Application;

import com.google.android.libraries.navigation.internal.clientparams.GsRpcSpec;
import com.google.android.libraries.navigation.internal.eh.PrimaryEngineFactory;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.toggle.Toggle;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.ob.Clock;
import com.google.android.libraries.navigation.internal.to.ClientFactory;
import com.google.android.libraries.navigation.internal.to.VoiceSelector;
import com.google.android.libraries.navigation.internal.uj.AudioConfig;
import com.google.android.libraries.navigation.internal.uy.SpeechEngines;
import com.google.android.libraries.navigation.internal.uy.SpeechEnginesFactory;
import com.google.android.libraries.navigation.internal.uy.TtsInterface;
import com.google.android.libraries.navigation.internal.va.SpeechSettings;

import java.util.concurrent.Executor;

public final class TtsCacheProvider implements SpeechEnginesFactory 
{
    private final Application application;
    private final Clock clock;
    private final EventBus2 eventBus;
    private final PrimaryEngineFactory primaryFactory;
    private final Toggle dataImpactConfig;
    private final ClientFactory clientFactory;
    private final AudioConfig textToSpeechConfig;
    private final GsRpcSpec ttsConfig;
    private final DataProvider<Executor> application2;
    private final Executor executor;
    private final Executor backgroundExecutor;
    private final VoiceSelector voiceSelector;
    private final SpeechSettings speechSettings;
    /**
     * When true, createPrimary returns null, so no platform engine is built even when the source
     * asks for one.
     */
    private final Boolean mainExecutor;

    /**
     * Parameter order differs from field order: the lazy executor and both executors come before
     * ttsConfig. TtsCacheProviderFactory passes them in exactly this order.
     */
    TtsCacheProvider(Application application, Clock clock, EventBus2 eventBus, PrimaryEngineFactory primaryFactory, Toggle dataImpactConfig, ClientFactory clientFactory, AudioConfig textToSpeechConfig, DataProvider<Executor> application2, Executor executor, Executor backgroundExecutor, GsRpcSpec ttsConfig, VoiceSelector voiceSelector, SpeechSettings speechSettings, Boolean mainExecutor) 
    {
        this.application = application;
        this.clock = clock;
        this.eventBus = eventBus;
        this.primaryFactory = primaryFactory;
        this.dataImpactConfig = dataImpactConfig;
        this.clientFactory = clientFactory;
        this.textToSpeechConfig = textToSpeechConfig;
        this.ttsConfig = ttsConfig;
        this.application2 = application2;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.voiceSelector = voiceSelector;
        this.speechSettings = speechSettings;
        this.mainExecutor = mainExecutor;
    }

    private final TtsEngine createPrimary(TtsInterface.TtsListener listener, FileManager fileManager) 
    {
        if (this.mainExecutor) {
            return null;
        }
        return TtsEngine.create(new TtsPlatform(this.application), listener, this.clientFactory, fileManager, this.textToSpeechConfig, this.primaryFactory, this.voiceSelector);
    }

    /**
     * Each call wraps a new TtsCache whose limits are read from the nav state at this moment.
     */
    private final CacheManager createSecondary(TtsInterface.TtsListener listener, FileManager fileManager, NavState navState) 
    {
        Application application = this.application;
        return CacheManager.create(application, this.application2, this.executor, this.backgroundExecutor, listener, fileManager, new TtsCache(application, this.executor, this.clock, navState), this.voiceSelector, navState, this.eventBus, this.textToSpeechConfig, this.dataImpactConfig, this.ttsConfig, this.speechSettings);
    }

    // The configured source selects the platform engine, the cache manager, or both;
    // with both, the platform engine gets no listener.
    @Override
    public final SpeechEngines create(TtsInterface.TtsListener listener, NavState navState) 
    {
        TtsEngine platformEngine;
        CacheManager cacheManager;
        // Creating it also queues deletion of every other directory beside its own, including
        // those made by earlier create calls.
        FileManager fileManager = FileManager.create(this.application, this.clock, this.executor);
        // forNumber yields null for an unrecognised number, and that case falls back to LOCAL.
        MapConfig.LocationSource2 source = MapConfig.LocationSource2.forNumber(navState.getSubstateN().ttsSource);
        if (source == null) {
            source = MapConfig.LocationSource2.LOCAL;
        }
        // Branches on the constant's declaration position, not on its number, so reordering
        // LocationSource2's constants changes which engines get built. Positions past 2 build
        // nothing.
        switch (source.ordinal()) {
            case 0:
                platformEngine = createPrimary(listener, fileManager);
                cacheManager = null;
                break;
            case 1:
                cacheManager = createSecondary(listener, fileManager, navState);
                platformEngine = null;
                break;
            case 2:
                // Here the listener is handed only to the cache manager.
                platformEngine = createPrimary(null, fileManager);
                cacheManager = createSecondary(listener, fileManager, navState);
                break;
            default:
                platformEngine = null;
                cacheManager = null;
                break;
        }
        // Either argument may be null.
        return SpeechEngines.of(platformEngine, cacheManager);
    }
}
