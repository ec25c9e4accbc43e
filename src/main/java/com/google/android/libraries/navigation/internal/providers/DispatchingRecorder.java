/*
 * Records events by handing each one to an EventSender, after an optional startup that runs once
 * during construction. The constructor keeps only some of its providers and, unless the enabled
 * value is present and true, calls initialize(). initialize() checks permissions and then calls
 * onInitialize() on each StatsListener. A RuntimeException during startup cancels the injected
 * OneShotFlag instead of escaping, so construction still completes.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.batch.EventSender;
import com.google.android.libraries.navigation.internal.batch.MetricService;
import com.google.android.libraries.navigation.internal.batch.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.Context2;
import com.google.android.libraries.navigation.internal.config.EventService;
import com.google.android.libraries.navigation.internal.eventlog.EventLogger;
import com.google.android.libraries.navigation.internal.healthstats.TrackerBase;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleService;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.DispatcherService;
import com.google.android.libraries.navigation.internal.metrics.TimerService;
import com.google.android.libraries.navigation.internal.permissions.Permissions;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.sampling.SamplerService;
import com.google.android.libraries.navigation.internal.session.SessionService;
import com.google.android.libraries.navigation.internal.sink.SinkService;
import com.google.android.libraries.navigation.internal.stats.StatsListener;
import com.google.android.libraries.navigation.internal.tracing.TracerService;
import com.google.android.libraries.performance.primes.metrics.crash.r_2;

import java.util.Set;

final class DispatchingRecorder implements Recorder {

    private static final Logger2 LOGGER = Logger2.forClass("com/google/android/libraries/navigation/internal/xj/ax");
    private final Provider2<ScheduledExecutor> executorServiceProvider;
    private final OneShotFlag threadsConfiguration;
    /**
     * Read only inside initialize(), so the set is fetched during construction and never again.
     */
    private final Provider2<Set<StatsListener>> initializers;
    private final Provider2<EventService> eventProvider;
    private final Provider2<MetricService> metricProvider;
    private final Provider2<EventSender> handlerProvider;
    private final Provider2<TimerService> timerProvider;

    DispatchingRecorder(
            Provider2<ScheduledExecutor> executorServiceProvider,
            OneShotFlag threadsConfiguration,
            Provider2<Set<StatsListener>> initializerSetProvider,
            Provider2<Set<EventLogger>> listenerSetProvider,
            Provider2<MetricService> metricProvider,
            Provider2<TrackerBase> handlerProvider,
            Provider2<r_2> crashReporterProvider,
            Provider2<SessionService> sessionProvider,
            Provider2<EventService> eventProvider,
            Provider2<Object> firstOptionalProvider,
            Provider2<Context2> settingsProvider,
            Provider2<Object> secondOptionalProvider,
            Provider2<EventSender> clockProvider,
            Provider2<SinkService> sinkProvider,
            Provider2<TimerService> timerProvider,
            Provider2<TracerService> tracerProvider,
            Provider2<DispatcherService> dispatcherProvider,
            Provider2<SamplerService> samplerProvider,
            Optional<Boolean> enabled,
            LifecycleService lifecycle) {
        this.executorServiceProvider = executorServiceProvider;
        this.threadsConfiguration = threadsConfiguration;
        this.initializers = initializerSetProvider;
        this.metricProvider = metricProvider;
        this.eventProvider = eventProvider;
        // record() sends through the EventSender from the clockProvider argument; the TrackerBase
        // argument named handlerProvider is not stored.
        this.handlerProvider = clockProvider;
        this.timerProvider = timerProvider;

        // orElse(FALSE) treats an absent value as false, so startup runs for an empty Optional or
        // for false, and only Optional.of(true) skips it.
        if (!enabled.orElse(Boolean.FALSE)) {
            initialize();
        }
    }

    private void initialize() {
        try {
            // If this throws a RuntimeException, no listener runs and control goes straight to the
            // cancel below.
            Permissions.check();

            // Listeners run in the set's iteration order; one that throws stops the loop, so the
            // listeners after it are never initialized.
            for (StatsListener initializer : initializers.get()) {
                initializer.onInitialize();
            }
        } catch (RuntimeException ignored) {
            // The exception is dropped after cancelling, so the caller never sees it; Errors are
            // not caught and still propagate.
            threadsConfiguration.cancel();
        }
    }

    @Override
    public final void record(PickUpTipsHandler event) {
        // The provider is asked for a sender on every call, and the event is passed on unchanged.
        handlerProvider.get().sendBlocking(event);
    }
}
