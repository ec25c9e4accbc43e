/*
 * Keeps the navigation parameters held in params in step with a disk store and with live updates.
 * create builds the manager and queues initialize on the executor. initialize loads the stored
 * RouteEntry through loadParametersFromCache, records load metrics on the executor and registers a
 * CompletionCallback on the cache provider's future. updateParameters pushes new waypoint data
 * into params, broadcasts a change and saves a snapshot asynchronously, while storeParameters
 * recomputes lastUpdateTime from a fetched entry and marks loadedState TRUE. syncState and
 * lastUpdateTime are shared by these paths and are written while holding the instance lock.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.Context;

import com.google.android.libraries.navigation.internal.hf.GmmAccount;
import com.google.android.libraries.navigation.internal.concurrent.GmmFutures;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Equality;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.common.StringUtils2;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.observable.ConstantProvider;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;
import com.google.android.libraries.navigation.internal.flags6.LongFlag;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.ClientParameterMetrics;
import com.google.android.libraries.navigation.internal.metrics2.DistributionMetric;
import com.google.android.libraries.navigation.internal.metrics2.IntMetric;
import com.google.android.libraries.navigation.internal.protos2.RouteContainer.RouteEntry;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.proto.WaypointList;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.messages6.RouteWaypoints;
import com.google.android.libraries.navigation.internal.routing.Waypoint;
import com.google.android.libraries.navigation.internal.navstate2.Codes;
import com.google.android.libraries.navigation.internal.navstate2.FeatureConfigs;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.storage.ParametersStorage;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class ClientParametersManagerImpl implements ClientParametersManager {
    private static final Logger2 LOGGER = Logger2.forName("com/google/android/libraries/navigation/internal/ib/aq");
    /**
     * Starts at Codes.ONE and is changed only through setSyncState: to TWO or THREE after a cache
     * load, and to FOUR after updateParameters.
     */
    private int syncState = Codes.ONE;
    /**
     * Volatile so getLastUpdateTime can read it without taking the lock; every write happens under
     * the lock, and 0 is written whenever the cached data counts as stale or absent.
     */
    private volatile long lastUpdateTime = 0L;
    /**
     * Created with a count of zero, so an await on it returns at once; broadcastParameters counts
     * it down after each asynchronous save.
     */
    private CountDownLatch loadLatch = new CountDownLatch(0);
    private final DataProvider<DirectionsFeature> cacheProvider;
    private final PassPointConverter paramsStore;
    private final HawaiiYawHandler broadcaster;
    private final EventParamsFactory params;
    private final Executor executor;
    private final ParametersStorage storage;
    private final ClientSettings settings;
    private final DataProvider<MetricsRecorder> metricsProvider;
    private final Clock clock;
    private final ProcessInfoFetcher featureFlags;
    /**
     * Holds FALSE until storeParameters sets it to TRUE; getLoadedState hands out its future.
     */
    private final ConstantProvider<Boolean> loadedState;

    /**
     * Private; create is the entry point, because it also schedules initialize.
     */
    private ClientParametersManagerImpl(DataProvider<DirectionsFeature> cacheProvider, PassPointConverter paramsStore,
            HawaiiYawHandler broadcaster, EventParamsFactory params, Executor executor, ParametersStorage storage,
            ClientSettings settings, DataProvider<MetricsRecorder> metricsProvider, Clock clock,
            ProcessInfoFetcher featureFlags) {
        this.cacheProvider = cacheProvider;
        this.paramsStore = paramsStore;
        this.broadcaster = broadcaster;
        this.params = params;
        this.executor = executor;
        this.storage = storage;
        this.settings = settings;
        this.metricsProvider = metricsProvider;
        this.clock = clock;
        this.featureFlags = featureFlags;
        this.loadedState = new ConstantProvider<>(Boolean.FALSE);
    }

    /**
     * Reads the stored entry, pushes it into params and sets the sync state under the lock, then
     * broadcasts outside it. Returns the entry actually used, which is DEFAULT_INSTANCE when
     * nothing is stored or the state is THREE or FOUR.
     */
    private final RouteEntry loadParametersFromCache() {
        // Start time for the loadsFromDiskTimeMillis metric; the span measured below also covers
        // the lock section and the broadcast.
        long currentMillis = this.clock.currentMillis();
        // The disk read happens before taking the lock, so the other synchronized methods are not
        // held up while it runs.
        RouteEntry load = this.paramsStore.load();
        int i;
        synchronized (this) {
            int state = this.syncState;
            // A stored entry is kept only when the state is neither THREE nor FOUR, and then the
            // current state must pass checkState or loading throws inside the lock.
            if (state != Codes.THREE && state != Codes.FOUR && load != null) {
                Checks.checkState(!Codes.isNotOne(state));
            } else {
                load = RouteEntry.DEFAULT_INSTANCE;
            }
            // A missing location is replaced with the default, so the field reads below never go
            // through null.
            RouteWaypoints routeWaypoints = load.location;
            if (routeWaypoints == null) {
                routeWaypoints = RouteWaypoints.DEFAULT_INSTANCE;
            }
            String nullToEmpty = StringUtils2.nullToEmpty(load.name);
            LatLng2 latLng2 = routeWaypoints.extras;
            long j = routeWaypoints.timestampMicros;
            WaypointList<Waypoint> waypointList = routeWaypoints.stops;
            // The default entry, whether stored or substituted above, yields THREE; any other
            // entry yields TWO.
            if (load.equals(RouteEntry.DEFAULT_INSTANCE)) {
                i = Codes.THREE;
            } else {
                i = Codes.TWO;
            }
            // An update that already ran (state FOUR) is newer than anything loaded here.
            if (state != Codes.FOUR) {
                this.params.update(nullToEmpty, latLng2, j, i, waypointList);
                if (i == Codes.TWO) {
                    // Only a real stored entry supplies a timestamp; a default load resets the
                    // time to 0 so the data counts as stale.
                    this.lastUpdateTime = load.timestamp;
                } else {
                    this.lastUpdateTime = 0L;
                }
                // setSyncState calls notifyAll when the new state passes Codes.isTwoOrFour.
                setSyncState(i);
            }
        }
        // The broadcast runs outside the lock. Its flag is true whenever the default entry was
        // used, which includes every case where the state was THREE or FOUR. The catch closes the
        // trace scope and attaches any close failure as suppressed before rethrowing.
        TraceScope beginScope = Tracing.beginScope("ClientParametersManagerImpl.loadParametersFromCache send broadcast");
        try {
            this.broadcaster.broadcast(this.params, i == Codes.THREE);
        } catch (Throwable th) {
            if (beginScope != null) {
                try {
                    beginScope.close();
                } catch (Throwable th2) {
                    ThrowableSuppressor.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (beginScope != null) {
            beginScope.close();
        }
        // Elapsed milliseconds for the whole load. Example: a start reading of 1000 and an end
        // reading of 1045 record 45.
        long currentMillis2 = this.clock.currentMillis() - currentMillis;
        // Metrics are recorded on the executor, so this method returns without waiting for the
        // metrics provider.
        this.executor.execute(() -> {
            TraceScope beginScope2 = Tracing.beginScope("ClientParametersManagerImpl.loadParametersFromCache update metric");
            try {
                ((DistributionMetric) this.metricsProvider.get()
                        .getCounter(ClientParameterMetrics.loadsFromDiskTimeMillis)).record(currentMillis2);
                // uiThreadBlockedTimeMillis is recorded only when the app is in the foreground and
                // params already carries a time.
                Optional<Long> paramsUpdateTime = this.params.lastUpdateTime;
                try {
                    if (this.featureFlags.isAppForeground() && paramsUpdateTime.isPresent()) {
                        ((DistributionMetric) this.metricsProvider.get()
                                .getCounter(ClientParameterMetrics.uiThreadBlockedTimeMillis))
                                .record(paramsUpdateTime.get().longValue());
                    }
                } catch (ProcessInfoFetcher.ProcessInfoException unused) {
                    // Foreground state unknown; the metric is skipped.
                }
            } catch (Throwable th) {
                if (beginScope2 != null) {
                    try {
                        beginScope2.close();
                    } catch (Throwable th2) {
                        ThrowableSuppressor.addSuppressed(th, th2);
                    }
                }
                throw th;
            }
            if (beginScope2 != null) {
                beginScope2.close();
            }
        });
        // initialize compares this entry with DEFAULT_INSTANCE to choose the code for its
        // load-count metrics.
        return load;
    }

    @Override
    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    @Override
    public final NavState getParameters() {
        return this.params;
    }

    @Override
    public final synchronized CallbackEvent<Boolean> getLoadedState() {
        return this.loadedState.future;
    }

    /**
     * Runs on the executor after create. It loads from the cache synchronously, queues the
     * load-count metrics, then waits on the cache provider's future. Both trace scopes are closed
     * on success and on failure.
     */
    final void initialize() {
        TraceScope beginScope = Tracing.beginScope("ClientParametersManagerImpl.initialize");
        try {
            TraceScope beginScope2 = Tracing.beginScope("ClientParametersManagerImpl.loadParametersFromCache");
            RouteEntry loadParametersFromCache;
            try {
                loadParametersFromCache = loadParametersFromCache();
            } catch (Throwable th) {
                if (beginScope2 != null) {
                    try {
                        beginScope2.close();
                    } catch (Throwable th2) {
                        ThrowableSuppressor.addSuppressed(th, th2);
                    }
                }
                throw th;
            }
            if (beginScope2 != null) {
                beginScope2.close();
            }
            this.executor.execute(() -> {
                // The counter is reset to THREE - 1 for a default entry and to TWO - 1 otherwise.
                IntMetric counter = (IntMetric) this.metricsProvider.get()
                        .getCounter(ClientParameterMetrics.initialLoadCount);
                RouteEntry defaultEntry = RouteEntry.DEFAULT_INSTANCE;
                int code;
                if (loadParametersFromCache.equals(defaultEntry)) {
                    code = Codes.THREE;
                } else {
                    code = Codes.TWO;
                }
                code--;
                counter.reset(code);
                try {
                    if (this.featureFlags.isAppForeground()) {
                        IntMetric counter2 = (IntMetric) this.metricsProvider.get()
                                .getCounter(ClientParameterMetrics.foregroundInitialLoadCount);
                        int foregroundCode;
                        if (loadParametersFromCache.equals(defaultEntry)) {
                            foregroundCode = Codes.THREE;
                        } else {
                            foregroundCode = Codes.TWO;
                        }
                        foregroundCode--;
                        counter2.reset(foregroundCode);
                    }
                } catch (ProcessInfoFetcher.ProcessInfoException unused) {
                    ((IntMetric) this.metricsProvider.get()
                            .getCounter(ClientParameterMetrics.foregroundInitialLoadCount)).reset(Codes.ONE - 1);
                }
            });
            // DirectExecutor runs CompletionCallback on whichever thread completes the future; the
            // callback receives this manager and the entry just loaded.
            TracedFutures.addCallback(this.cacheProvider.get().getFuture(),
                    GmmFutures.asListener(new CompletionCallback(this, loadParametersFromCache)),
                    DirectExecutor.INSTANCE);
        } catch (Throwable th) {
            if (beginScope != null) {
                try {
                    beginScope.close();
                } catch (Throwable th2) {
                    ThrowableSuppressor.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (beginScope != null) {
            beginScope.close();
        }
    }

    /**
     * The manager is returned before initialize has run, so callers may see the starting state
     * (ONE, time 0, loadedState FALSE) until the queued load completes.
     */
    public static ClientParametersManagerImpl create(Context context, DataProvider<DirectionsFeature> cacheProvider,
            PassPointConverter paramsStore, HawaiiYawHandler broadcaster, EventParamsFactory params, Executor executor,
            Executor sequentialExecutor, ParametersStorage storage, ClientSettings settings,
            DataProvider<MetricsRecorder> metricsProvider, Clock clock, ProcessInfoFetcher featureFlags) {
        ClientParametersManagerImpl clientParametersManagerImpl = new ClientParametersManagerImpl(cacheProvider,
                paramsStore, broadcaster, params, executor, storage, settings, metricsProvider, clock, featureFlags);
        executor.execute(clientParametersManagerImpl::initialize);
        return clientParametersManagerImpl;
    }

    /**
     * Hands a fetched entry to storeParameters, which takes the instance lock.
     */
    final void onParametersFetched(RouteEntry routeEntry) {
        storeParameters(routeEntry);
    }

    /**
     * Queues a save to paramsStore on the executor and counts down loadLatch after the save
     * returns.
     */
    private void broadcastParameters(String str, Locale locale, long j, RouteWaypoints routeWaypoints) {
        this.executor.execute(() -> {
            this.paramsStore.save(str, locale, j, routeWaypoints);
            this.loadLatch.countDown();
        });
    }

    /**
     * The account name is compared only for Google or incognito accounts and is null otherwise.
     * The entry's name is compared with that value, and its description is compared with the
     * default locale string.
     */
    private synchronized void storeParameters(RouteEntry routeEntry) {
        GmmAccount account = this.cacheProvider.get().getAccount();
        String name = !account.isGoogle() && !account.isIncognito() ? null : account.getName();
        String locale = Locale.getDefault().toString();
        String entryName = StringUtils2.nullToEmpty(routeEntry.name);
        String description = routeEntry.description;
        // Called before the staleness check, so it runs whether or not the entry still matches.
        this.storage.notifyParametersChanged();
        // Cached parameters are stale when the account, locale or paint parameters no longer match.
        boolean z = !Equality.equal(entryName, name) || !Equality.equal(description, locale)
                || !ParamsValidator.defaultInstance(FeatureConfigs.getPaintParameters(this.params));
        // Example: an entry with timestamp 5000 whose account, locale and paint parameters all
        // match keeps 5000; a locale mismatch leaves 0.
        this.lastUpdateTime = routeEntry.timestamp;
        if (z) {
            this.lastUpdateTime = 0L;
        }
        // Set to TRUE even when the entry was judged stale.
        this.loadedState.setValue(Boolean.TRUE);
    }

    /**
     * A null account, or one that is neither Google nor incognito, is stored with a null name.
     */
    @Override
    public final void updateParameters(RouteWaypoints routeWaypoints, boolean z, GmmAccount gmmAccount,
            Locale locale) {
        String obj;
        if (gmmAccount != null && (gmmAccount.isGoogle() || gmmAccount.isIncognito())) {
            obj = gmmAccount.getName();
        } else {
            obj = null;
        }
        LatLng2 latLng2 = routeWaypoints.extras;
        WaypointList<Waypoint> waypointList = routeWaypoints.stops;
        long j = routeWaypoints.timestampMicros;
        boolean updated;
        RouteWaypoints proto;
        synchronized (this) {
            EventParamsFactory eventParamsFactory = this.params;
            // FOUR records that a live update has run, so a later loadParametersFromCache leaves
            // params untouched.
            int code = Codes.FOUR;
            updated = eventParamsFactory.update(obj, latLng2, j, code, waypointList);
            // When z is set, lastUpdateTime is cleared to 0; otherwise it takes the clock's
            // current time.
            if (z) {
                this.lastUpdateTime = 0L;
            } else {
                this.lastUpdateTime = this.clock.currentMillis();
            }
            setSyncState(code);
            // The snapshot is taken inside the lock, so the saved proto matches the state just
            // set.
            proto = this.params.snapshot().toProto();
        }
        // The broadcast runs outside the lock and only when params.update reported a change.
        if (updated) {
            this.broadcaster.broadcast(this.params, false);
        }
        // The save runs asynchronously and is passed the value of lastUpdateTime read after the
        // lock was released.
        broadcastParameters(obj, locale, this.lastUpdateTime, proto);
        ClientSettings clientSettings = this.settings;
        LongFlag longFlag = ConfigKeys.LAST_UPDATE_TIME;
        // LAST_UPDATE_TIME is written only while it has no value, using the waypoints'
        // timestampMicros; later calls leave it alone.
        if (!clientSettings.hasValue(longFlag)) {
            this.settings.setLongValue(longFlag, j);
        }
    }

    /**
     * Synchronized and reentrant, so callers that already hold the lock can use it. notifyAll
     * wakes threads waiting on this monitor.
     */
    private final synchronized void setSyncState(int i) {
        this.syncState = i;
        if (Codes.isTwoOrFour(i)) {
            notifyAll();
        }
    }
}
