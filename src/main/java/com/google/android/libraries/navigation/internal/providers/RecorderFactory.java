/*
 * Builds a new DispatchingRecorder from twenty injected providers each time get() is called.
 * create() is the only entry point, and it stores every provider as given without calling any of
 * them. provideRecorder() resolves three providers at call time: the OneShotFlag, the
 * Optional<Boolean> enabled value and the LifecycleService. It passes the rest on unresolved, so
 * the recorder decides when those are read. The recorder's constructor may run its startup, so
 * each get() call can repeat the permission check and listener initialization.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.batch.EventSender;
import com.google.android.libraries.navigation.internal.batch.MetricService;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.Context2;
import com.google.android.libraries.navigation.internal.config.EventService;
import com.google.android.libraries.navigation.internal.eventlog.EventLogger;
import com.google.android.libraries.navigation.internal.healthstats.TrackerBase;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleService;
import com.google.android.libraries.navigation.internal.metrics.DispatcherService;
import com.google.android.libraries.navigation.internal.metrics.TimerService;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.sampling.SamplerService;
import com.google.android.libraries.navigation.internal.session.SessionService;
import com.google.android.libraries.navigation.internal.sink.SinkService;
import com.google.android.libraries.navigation.internal.stats.StatsListener;
import com.google.android.libraries.navigation.internal.tracing.TracerService;
import com.google.android.libraries.performance.primes.metrics.crash.r_2;

import java.util.Set;

public final class RecorderFactory implements Factory
{
    private final Provider2<ScheduledExecutor> executorServiceProvider;
    /**
     * Resolved once per get(); the recorder cancels the flag instance returned here if its startup
     * fails.
     */
    private final Provider2<OneShotFlag> threadsConfigurationProvider;
    private final Provider2<Set<StatsListener>> initializerSetProvider;
    private final Provider2<Set<EventLogger>> listenerSetProvider;
    private final Provider2<MetricService> metricProvider;
    private final Provider2<TrackerBase> handlerProvider;
    private final Provider2<r_2> crashReporterProvider;
    private final Provider2<SessionService> sessionProvider;
    private final Provider2<EventService> eventProvider;
    /**
     * Two providers share the type Provider2<Object>, so every argument list below must keep
     * firstOptionalProvider before secondOptionalProvider; swapping them would still compile.
     */
    private final Provider2<Object> firstOptionalProvider;
    private final Provider2<Context2> settingsProvider;
    private final Provider2<Object> secondOptionalProvider;
    /**
     * Supplies the EventSender that the built recorder's record() sends every event through.
     */
    private final Provider2<EventSender> clockProvider;
    private final Provider2<SinkService> sinkProvider;
    private final Provider2<TimerService> timerProvider;
    private final Provider2<TracerService> tracerProvider;
    private final Provider2<DispatcherService> dispatcherProvider;
    private final Provider2<SamplerService> samplerProvider;
    /**
     * Resolved once per get(); an empty value or false makes the new recorder run its startup, and
     * only true skips it.
     */
    private final Provider2<Optional<Boolean>> enabledProvider;
    private final Provider2<LifecycleService> lifecycleProvider;

    /**
     * Private, so instances come only from create(); no argument is checked or resolved here.
     */
    private RecorderFactory(Provider2<ScheduledExecutor> executorServiceProvider, Provider2<OneShotFlag> threadsConfigurationProvider, Provider2<Set<StatsListener>> initializerSetProvider, Provider2<Set<EventLogger>> listenerSetProvider, Provider2<MetricService> metricProvider, Provider2<TrackerBase> handlerProvider, Provider2<r_2> crashReporterProvider, Provider2<SessionService> sessionProvider, Provider2<EventService> eventProvider, Provider2<Object> firstOptionalProvider, Provider2<Context2> settingsProvider, Provider2<Object> secondOptionalProvider, Provider2<EventSender> clockProvider, Provider2<SinkService> sinkProvider, Provider2<TimerService> timerProvider, Provider2<TracerService> tracerProvider, Provider2<DispatcherService> dispatcherProvider, Provider2<SamplerService> samplerProvider, Provider2<Optional<Boolean>> enabledProvider, Provider2<LifecycleService> lifecycleProvider) {
        this.executorServiceProvider = executorServiceProvider;
        this.threadsConfigurationProvider = threadsConfigurationProvider;
        this.initializerSetProvider = initializerSetProvider;
        this.listenerSetProvider = listenerSetProvider;
        this.metricProvider = metricProvider;
        this.handlerProvider = handlerProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.firstOptionalProvider = firstOptionalProvider;
        this.settingsProvider = settingsProvider;
        this.secondOptionalProvider = secondOptionalProvider;
        this.clockProvider = clockProvider;
        this.sinkProvider = sinkProvider;
        this.timerProvider = timerProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.samplerProvider = samplerProvider;
        this.enabledProvider = enabledProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Static pass-through to DispatchingRecorder's constructor; the arguments are positional and
     * several share a type, so their order must match that constructor's parameter list exactly.
     */
    private static DispatchingRecorder newRecorder(Provider2<ScheduledExecutor> executorServiceProvider, OneShotFlag threadsConfiguration, Provider2<Set<StatsListener>> initializerSetProvider, Provider2<Set<EventLogger>> listenerSetProvider, Provider2<MetricService> metricProvider, Provider2<TrackerBase> handlerProvider, Provider2<r_2> crashReporterProvider, Provider2<SessionService> sessionProvider, Provider2<EventService> eventProvider, Provider2<Object> firstOptionalProvider, Provider2<Context2> settingsProvider, Provider2<Object> secondOptionalProvider, Provider2<EventSender> clockProvider, Provider2<SinkService> sinkProvider, Provider2<TimerService> timerProvider, Provider2<TracerService> tracerProvider, Provider2<DispatcherService> dispatcherProvider, Provider2<SamplerService> samplerProvider, Optional<Boolean> enabled, LifecycleService lifecycle) {
        return new DispatchingRecorder(executorServiceProvider, threadsConfiguration, initializerSetProvider, listenerSetProvider, metricProvider, handlerProvider, crashReporterProvider, sessionProvider, eventProvider, firstOptionalProvider, settingsProvider, secondOptionalProvider, clockProvider, sinkProvider, timerProvider, tracerProvider, dispatcherProvider, samplerProvider, enabled, lifecycle);
    }

    /**
     * Only stores the providers, so building the factory calls none of them and cannot fail
     * because of one.
     */
    public static RecorderFactory create(Provider2<ScheduledExecutor> executorServiceProvider, Provider2<OneShotFlag> threadsConfigurationProvider, Provider2<Set<StatsListener>> initializerSetProvider, Provider2<Set<EventLogger>> listenerSetProvider, Provider2<MetricService> metricProvider, Provider2<TrackerBase> handlerProvider, Provider2<r_2> crashReporterProvider, Provider2<SessionService> sessionProvider, Provider2<EventService> eventProvider, Provider2<Object> firstOptionalProvider, Provider2<Context2> settingsProvider, Provider2<Object> secondOptionalProvider, Provider2<EventSender> clockProvider, Provider2<SinkService> sinkProvider, Provider2<TimerService> timerProvider, Provider2<TracerService> tracerProvider, Provider2<DispatcherService> dispatcherProvider, Provider2<SamplerService> samplerProvider, Provider2<Optional<Boolean>> enabledProvider, Provider2<LifecycleService> lifecycleProvider) {
        return new RecorderFactory(executorServiceProvider, threadsConfigurationProvider, initializerSetProvider, listenerSetProvider, metricProvider, handlerProvider, crashReporterProvider, sessionProvider, eventProvider, firstOptionalProvider, settingsProvider, secondOptionalProvider, clockProvider, sinkProvider, timerProvider, tracerProvider, dispatcherProvider, samplerProvider, enabledProvider, lifecycleProvider);
    }

    @Override
    public final Object get() {
        // Returns Object to satisfy Factory; callers receive a fresh DispatchingRecorder on every
        // call, never a cached one.
        return provideRecorder();
    }

    private final DispatchingRecorder provideRecorder() {
        // Only threadsConfigurationProvider, enabledProvider and lifecycleProvider are invoked
        // here, left to right in that order; a failure in any of them propagates before a recorder
        // is created.
        return newRecorder(executorServiceProvider, threadsConfigurationProvider.get(), initializerSetProvider, listenerSetProvider, metricProvider, handlerProvider, crashReporterProvider, sessionProvider, eventProvider, firstOptionalProvider, settingsProvider, secondOptionalProvider, clockProvider, sinkProvider, timerProvider, tracerProvider, dispatcherProvider, samplerProvider, enabledProvider.get(), lifecycleProvider.get());
    }
}
