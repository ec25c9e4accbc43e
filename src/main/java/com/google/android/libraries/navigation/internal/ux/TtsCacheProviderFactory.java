/*
 * Dependency-injection factory that resolves its fourteen providers and builds a new
 * TtsCacheProvider on each get call. create is the only way to build the factory; it stores the
 * providers without resolving them, so nothing is fetched until get. One executor provider is
 * wrapped with Providers.lazy instead of being resolved and is passed on as a DataProvider.
 */
package com.google.android.libraries.navigation.internal.ux;

import android.app.Application;

import com.google.android.libraries.navigation.internal.binding.Factory;
import com.google.android.libraries.navigation.internal.binding.Providers;
import com.google.android.libraries.navigation.internal.clientparams.GsRpcSpec;
import com.google.android.libraries.navigation.internal.eh.PrimaryEngineFactory;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.toggle.Toggle;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.ob.Clock;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.to.ClientFactory;
import com.google.android.libraries.navigation.internal.to.VoiceSelector;
import com.google.android.libraries.navigation.internal.uj.AudioConfig;
import com.google.android.libraries.navigation.internal.va.SpeechSettings;

import java.util.concurrent.Executor;

public final class TtsCacheProviderFactory implements Factory 
{
    private final Provider2<Application> applicationProvider;
    private final Provider2<Clock> clockProvider;
    private final Provider2<EventBus2> eventBusProvider;
    private final Provider2<PrimaryEngineFactory> primaryFactoryProvider;
    private final Provider2<Toggle> toggleProvider;
    private final Provider2<ClientFactory> clientFactoryProvider;
    private final Provider2<AudioConfig> audioConfigProvider;
    private final Provider2<GsRpcSpec> gsRpcSpecProvider;
    /**
     * Not resolved in get; it is wrapped by Providers.lazy, so TtsCacheProvider receives it as a
     * DataProvider.
     */
    private final Provider2<Executor> lazyExecutorProvider;
    /**
     * Resolved on every get. TtsCacheProvider uses it for FileManager cleanup, for TtsCache and
     * for the cache manager.
     */
    private final Provider2<Executor> executorProvider;
    /**
     * Resolved on every get; TtsCacheProvider passes it only to the cache manager.
     */
    private final Provider2<Executor> backgroundExecutorProvider;
    private final Provider2<VoiceSelector> voiceSelectorProvider;
    private final Provider2<SpeechSettings> speechSettingsProvider;
    /**
     * Its value becomes TtsCacheProvider's flag, which suppresses the platform engine when true.
     */
    private final Provider2<Boolean> mainExecutorProvider;

    /**
     * Three parameters share the type Provider2<Executor>. Swapping lazyExecutorProvider,
     * executorProvider and backgroundExecutorProvider still compiles but rewires the executors.
     * gsRpcSpecProvider comes after them here, not after audioConfigProvider as in the field list.
     */
    private TtsCacheProviderFactory(Provider2<Application> applicationProvider, Provider2<Clock> clockProvider, Provider2<EventBus2> eventBusProvider, Provider2<PrimaryEngineFactory> primaryFactoryProvider, Provider2<Toggle> toggleProvider, Provider2<ClientFactory> clientFactoryProvider, Provider2<AudioConfig> audioConfigProvider, Provider2<Executor> lazyExecutorProvider, Provider2<Executor> executorProvider, Provider2<Executor> backgroundExecutorProvider, Provider2<GsRpcSpec> gsRpcSpecProvider, Provider2<VoiceSelector> voiceSelectorProvider, Provider2<SpeechSettings> speechSettingsProvider, Provider2<Boolean> mainExecutorProvider) 
    {
        this.applicationProvider = applicationProvider;
        this.clockProvider = clockProvider;
        this.eventBusProvider = eventBusProvider;
        this.primaryFactoryProvider = primaryFactoryProvider;
        this.toggleProvider = toggleProvider;
        this.clientFactoryProvider = clientFactoryProvider;
        this.audioConfigProvider = audioConfigProvider;
        this.lazyExecutorProvider = lazyExecutorProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.gsRpcSpecProvider = gsRpcSpecProvider;
        this.voiceSelectorProvider = voiceSelectorProvider;
        this.speechSettingsProvider = speechSettingsProvider;
        this.mainExecutorProvider = mainExecutorProvider;
    }

    /**
     * Argument order mirrors TtsCacheProvider's constructor exactly; executor2 is the background
     * executor.
     */
    private static TtsCacheProvider newInstance(Application application, Clock clock, EventBus2 eventBus, PrimaryEngineFactory primaryFactory, Toggle toggle, ClientFactory clientFactory, AudioConfig audioConfig, DataProvider<Executor> dataProvider, Executor executor, Executor executor2, GsRpcSpec gsRpcSpec, VoiceSelector voiceSelector, SpeechSettings speechSettings, Boolean bool) 
    {
        return new TtsCacheProvider(application, clock, eventBus, primaryFactory, toggle, clientFactory, audioConfig, dataProvider, executor, executor2, gsRpcSpec, voiceSelector, speechSettings, bool);
    }

    /**
     * Public entry point; its argument order matches the private constructor.
     */
    public static TtsCacheProviderFactory create(Provider2<Application> applicationProvider, Provider2<Clock> clockProvider, Provider2<EventBus2> eventBusProvider, Provider2<PrimaryEngineFactory> primaryFactoryProvider, Provider2<Toggle> toggleProvider, Provider2<ClientFactory> clientFactoryProvider, Provider2<AudioConfig> audioConfigProvider, Provider2<Executor> lazyExecutorProvider, Provider2<Executor> executorProvider, Provider2<Executor> backgroundExecutorProvider, Provider2<GsRpcSpec> gsRpcSpecProvider, Provider2<VoiceSelector> voiceSelectorProvider, Provider2<SpeechSettings> speechSettingsProvider, Provider2<Boolean> mainExecutorProvider) {
        return new TtsCacheProviderFactory(applicationProvider, clockProvider, eventBusProvider, primaryFactoryProvider, toggleProvider, clientFactoryProvider, audioConfigProvider, lazyExecutorProvider, executorProvider, backgroundExecutorProvider, gsRpcSpecProvider, voiceSelectorProvider, speechSettingsProvider, mainExecutorProvider);
    }

    /**
     * Returns a new instance on every call and caches nothing, so callers that want one shared
     * instance have to hold it themselves.
     */
    @Override
    public final Object get() {
        return createInstance();
    }

    private final TtsCacheProvider createInstance() {
        // Arguments are evaluated left to right, so a provider that throws stops construction
        // before later providers are asked.
        return newInstance(this.applicationProvider.get(), this.clockProvider.get(), this.eventBusProvider.get(), this.primaryFactoryProvider.get(), this.toggleProvider.get(), this.clientFactoryProvider.get(), this.audioConfigProvider.get(), Providers.lazy(this.lazyExecutorProvider), this.executorProvider.get(), this.backgroundExecutorProvider.get(), this.gsRpcSpecProvider.get(), this.voiceSelectorProvider.get(), this.speechSettingsProvider.get(), this.mainExecutorProvider.get());
    }
}
