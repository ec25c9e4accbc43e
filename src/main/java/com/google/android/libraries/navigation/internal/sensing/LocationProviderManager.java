/*
 * Drives the platform location providers and GNSS raw measurements for navigation. Listeners for
 * the gps, network and passive providers are registered according to a provider preference; each
 * throttles and timestamp-clamps its fixes before posting them as LocationSample events and
 * recording lag metrics. GNSS measurement batches are processed on a background executor and
 * posted as recording events once enough samples accumulate. The started flag guards
 * startWithPreference and stop, while nav-state updates delivered on the callback executor refresh
 * the traffic preferences and re-evaluate the measurement registration.
 */
package com.google.android.libraries.navigation.internal.sensing;

import android.content.Context;
import android.location.GnssMeasurementRequest;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.google.android.apps.gmm.location.navigation.HoistedMetric;
import com.google.android.apps.gmm.location.navigation.SessionMetrics;
import com.google.android.apps.gmm.location.navigation.SessionType;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.ToStringHelper;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.gnss.MeasurementCollector;
import com.google.android.libraries.navigation.internal.gnss.SampleSink;
import com.google.android.libraries.navigation.internal.location.ProviderList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.measurement.MeasurementList;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;
import com.google.android.libraries.navigation.internal.metrickeys.Metrics;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics.IntMetric;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.recording.LoggerEvent;
import com.google.android.libraries.navigation.internal.navevents.NavigationRecording;
import com.google.android.libraries.navigation.internal.navevents.PayloadMessage;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.messages3.TrafficPrefs;

import java.util.List;
import java.util.concurrent.Future;

public final class LocationProviderManager implements LocationSourceControl {
    public static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/es/c");

    public final EventBus2 eventBus;

    public final Clock clock;

    private final ScheduledExecutor callbackExecutor;

    public final ScheduledExecutor backgroundExecutor;

    /**
     * Metrics target for the current session; replaced on every startWithPreference call and read,
     * possibly as null, by the provider listeners and the measurement task.
     */
    public MetricsRecorder metricsRecorder;

    /**
     * Elapsed-realtime reference in nanoseconds that gps fixes are compared against; a fix less
     * than 1.3 s after it counts as fixed by re-registration.
     */
    public long reregisterTimeNanos;

    private final Context context;

    public final ProviderList providers;

    private GnssMeasurementsCallback gnssCallback;

    /**
     * Cached by the first startProviders call and reused for every later registration.
     */
    private Looper looper = null;

    private final boolean providerOptionEnabled;
    /**
     * Read by the measurement task when it runs; cleared when measurements stop so tasks still
     * queued do nothing.
     */
    public MeasurementCollector measurementCollector;
    private boolean started = false;
    private ProviderPreference preferredProviders = ProviderPreference.GPS_AND_NETWORK;
    /**
     * Starts as an already-completed future so stop can cancel it even when nothing was scheduled.
     */
    private Future<?> pendingTask = FutureUtils.immediate();
    /**
     * Only the gps listener checks the re-registration window.
     */
    private final ProviderListener gpsListener = new ProviderListener("gps", SessionType.GPS_STARTED, true);
    private final ProviderListener networkListener = new ProviderListener("network", SessionType.NETWORK_STARTED, false);
    private final ProviderListener passiveListener = new ProviderListener("passive", SessionType.PASSIVE_STARTED, false);
    public TrafficPrefs trafficPrefs;
    /**
     * Absent until set elsewhere; reset to Absent whenever measurements stop.
     */
    public Optional<SampleSink> sampleSink = (Optional<SampleSink>) (Optional) Absent.INSTANCE;

    public LocationProviderManager(Context context, EventBus2 eventBus2, ClientSettings clientSettings, ProviderList providerList, Clock clock, ScheduledExecutor scheduledExecutor, ScheduledExecutor scheduledExecutor2, NavStateSupplier navStateSupplier) {
        this.context = context;
        this.eventBus = eventBus2;
        this.providers = providerList;
        this.clock = clock;
        this.callbackExecutor = scheduledExecutor;
        this.backgroundExecutor = scheduledExecutor2;
        // Read once at construction; defaults to false when the setting is missing.
        this.providerOptionEnabled = clientSettings.getBoolean(ConfigKeys.LOCATION_PROVIDER_OPTION, false);
        this.trafficPrefs = TrafficPrefs.DEFAULT_INSTANCE;
        // Nav-state updates are delivered on the callback executor, and updates that carry no nav
        // state are ignored.
        navStateSupplier.get().addListener(update -> {
            NavState navState = update.getNavState();
            if (navState != null) {
                applyConfig(navState);
            }
        }, scheduledExecutor);
    }

    private final void applyConfig(NavState navState) {
        // The measurement task reads trafficPrefs later and falls back to a default threshold when
        // it has none.
        this.trafficPrefs = navState.getTrafficPrefs();
        updateRegistration();
    }

    final boolean isCallbackActive() {
        return false;
    }

    private final boolean isMeasurementAllowed() {
        return false;
    }

    private final void startProviders() {
        NavigationFeatureFlags.LOCATION_SENSORS.check(true);
        if (this.looper == null) {
            // A Handler built without arguments binds to the calling thread's Looper, so the first
            // call must come from a thread that has one; every provider then delivers fixes on
            // that thread.
            this.looper = new Handler().getLooper();
        }
        // The preference's ordinal picks the set: 0 keeps only passive, 1 only gps, 2 gps plus
        // network. Listeners outside the chosen set are unregistered, and any other ordinal leaves
        // all registrations unchanged.
        int ordinal = this.preferredProviders.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.gpsListener.register(this.looper);
                    this.networkListener.register(this.looper);
                    this.passiveListener.unregister();
                    return;
                }
                return;
            }
            this.gpsListener.register(this.looper);
            this.networkListener.unregister();
            this.passiveListener.unregister();
            return;
        }
        this.passiveListener.register(this.looper);
        this.gpsListener.unregister();
        this.networkListener.unregister();
    }

    final void startGnssMeasurements() {
        NavigationFeatureFlags.LOCATION_SENSORS.check(true);
        // Full-tracking measurement requests need API 31. A non-null callback means registration
        // is already in place, so repeated calls don't register twice.
        if (Build.VERSION.SDK_INT >= 31 && this.gnssCallback == null) {
            GnssMeasurementsCallback gnssMeasurementsCallback = new GnssMeasurementsCallback();
            this.gnssCallback = gnssMeasurementsCallback;
            // Measurement events arrive on the callback executor.
            this.providers.registerGnssMeasurementsCallback(new GnssMeasurementRequest.Builder().setFullTracking(true).build(), this.callbackExecutor, gnssMeasurementsCallback);
        }
    }

    private final void updateRegistration() {
        // Measurements run only while started and permitted; in every other case the registration
        // is torn down.
        if (this.started && isMeasurementAllowed()) {
            startGnssMeasurements();
        } else if (!this.started || !isMeasurementAllowed()) {
            stopGnssMeasurements();
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void start() {
        // Re-applies the current provider preference without changing the started flag.
        NavigationFeatureFlags.LOCATION_SENSORS.check(true);
        startProviders();
    }

    @Override
    public final void stop() {
        MetricTypes.Event stopMetric = Metrics.PROVIDERS_STOPPED;
        NavigationFeatureFlags.LOCATION_SENSORS.check(true);
        // Does nothing when not started, so calling stop twice is harmless.
        if (this.started) {
            // Cancels without interrupting a task that is already running.
            this.pendingTask.cancel(false);
            this.passiveListener.unregister();
            this.gpsListener.unregister();
            this.networkListener.unregister();
            stopGnssMeasurements();
            // Clearing the flag lets a later startWithPreference apply a new preference.
            this.started = false;
        }
    }

    final void stopGnssMeasurements() {
        NavigationFeatureFlags.LOCATION_SENSORS.check(true);
        // Below API 31 no callback can have been registered, so there is nothing to undo.
        if (Build.VERSION.SDK_INT >= 31) {
            GnssMeasurementsCallback gnssMeasurementsCallback = this.gnssCallback;
            if (gnssMeasurementsCallback != null) {
                this.providers.unregisterGnssMeasurementsCallback(gnssMeasurementsCallback);
                this.gnssCallback = null;
                // With the collector cleared, measurement tasks already queued on the background
                // executor return without posting anything.
                this.measurementCollector = null;
                this.sampleSink = (Optional<SampleSink>) (Optional) Absent.INSTANCE;
            }
        }
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("isStarted", this.started).add("preferredProviders", this.preferredProviders).add("gps", this.gpsListener.toString()).add("network", this.networkListener.toString()).add("passive", this.passiveListener.toString()).toString();
    }

    @Override
    public final void startWithPreference(ProviderPreference providerPreference, MetricsRecorder metricsRecorder) {
        // The recorder is replaced even when already started, while the preference is only taken
        // on the first start.
        this.metricsRecorder = metricsRecorder;
        MetricTypes.Event startMetric = Metrics.PROVIDERS_STARTED;
        if (!this.started) {
            this.preferredProviders = providerPreference;
            startProviders();
            if (isMeasurementAllowed()) {
                startGnssMeasurements();
            }
            this.started = true;
        }
    }

    @Override
    public final void setPreferredProviders(ProviderPreference providerPreference) {
        // Takes effect at once and re-registers listeners, even when the manager hasn't been
        // started.
        this.preferredProviders = providerPreference;
        startProviders();
    }

    /**
     * One instance per provider name. It tracks whether updates are currently requested and
     * records its session start metric once.
     */
    final class ProviderListener implements LocationListener {

        private final String provider;

        /**
         * Set to -2^62 so the first fix passes the 800 ms gap check without the subtraction
         * overflowing.
         */
        private long lastLocationTimeNanos = -4611686018427387904L;

        private boolean updatesActive;

        private final SessionType sessionType;

        /**
         * When true, fixes arriving shortly after reregisterTimeNanos are counted as fixed by
         * re-registration.
         */
        private final boolean checkReregister;

        /**
         * Never reset, so the start metric is recorded only once per listener, even across stop
         * and restart.
         */
        private boolean startRecorded;

        ProviderListener(String provider, SessionType sessionType, boolean checkReregister) {
            this.provider = provider;
            this.sessionType = sessionType;
            this.checkReregister = checkReregister;
        }

        @Override
        public final void onLocationChanged(Location location) {
            if (location != null) {
                // Any RuntimeException while handling a fix is swallowed; that fix is dropped and
                // later ones are still processed.
                try {
                    // The gap is measured in whole milliseconds by truncation: a gap of 799.9 ms
                    // becomes 799 and the fix is dropped. A dropped fix does not move
                    // lastLocationTimeNanos.
                    long now = LocationProviderManager.this.clock.elapsedRealtimeNanos();
                    // Updates closer than 800 ms to the previous one are dropped.
                    if ((now - this.lastLocationTimeNanos) / 1000000 >= 800) {
                        // Example: with now at 10.0 s and a fix stamped 9.2 s, the limit is 9.5 s,
                        // so the fix is restamped to 9.5 s and a laggy-time metric is recorded.
                        long elapsedRealtimeNanos = location.getElapsedRealtimeNanos();
                        // Fixes older than 500 ms are moved forward to that limit.
                        long earliestAllowed = now - 500000000;
                        if (elapsedRealtimeNanos < earliestAllowed) {
                            location.setElapsedRealtimeNanos(earliestAllowed);
                            MetricsRecorder metricsRecorder = LocationProviderManager.this.metricsRecorder;
                            if (metricsRecorder != null) {
                                ((IntMetric) metricsRecorder.get(ProviderKeys.LOCATION_EVENTS)).record(HoistedMetric.LAGGY_LOCATION_TIME_HOISTED.code);
                            }
                        }
                        // The sample is built after any restamping, so it carries the clamped
                        // time.
                        LocationProviderManager.this.eventBus.post(LocationSample.fromLocation(location));
                        this.lastLocationTimeNanos = now;
                        LocationProviderManager locationProviderManager = LocationProviderManager.this;
                        MetricsRecorder metricsRecorder2 = locationProviderManager.metricsRecorder;
                        if (metricsRecorder2 != null && this.checkReregister) {
                            long sinceReregister = now - locationProviderManager.reregisterTimeNanos;
                            // 1300000000 ns is 1.3 s. A fix 1.0 s after reregisterTimeNanos
                            // records the re-register metric; one 1.5 s after does not.
                            if (sinceReregister < 1300000000) {
                                ((IntMetric) metricsRecorder2.get(ProviderKeys.LOCATION_EVENTS)).record(HoistedMetric.FIXED_BY_LOCATION_REREGISTER.code);
                            }
                        }
                    }
                } catch (RuntimeException unused) {
                }
            }
        }

        @Override
        public final void onProviderDisabled(String provider) {
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public final String toString() {
            return ToStringHelper.of(this).add("provider", this.provider).add("updatesActive", this.updatesActive).toString();
        }

        final void register(Looper looper) {
            // An already-active listener is left as it is, so repeated register calls don't
            // request duplicate updates.
            if (this.updatesActive) {
                return;
            }
            List<String> providerNames = LocationProviderManager.this.providers.getProviders();
            boolean registered = false;
            // A null provider list, or one without this provider, leaves the listener inactive and
            // is recorded as a failed start.
            if (providerNames != null && providerNames.contains(this.provider)) {
                try {
                    // Requests updates every 900 ms with no minimum distance, delivered on the
                    // given looper.
                    LocationProviderManager.this.providers.requestLocationUpdates(this.provider, 900L, 0.0f, this, looper);
                    this.updatesActive = true;
                    MetricTypes.Event requestedMetric = Metrics.UPDATES_REQUESTED;
                    registered = true;
                } catch (SecurityException unused) {
                    // A SecurityException, as thrown when location permission is missing, leaves
                    // updates off and the start is recorded as unsuccessful.
                    this.updatesActive = false;
                }
                if (!this.startRecorded) {
                    SessionMetrics.recordStarted(LocationProviderManager.this.metricsRecorder, this.sessionType, registered);
                    this.startRecorded = true;
                }
                return;
            }
            this.updatesActive = false;
            if (!this.startRecorded) {
                SessionMetrics.recordStarted(LocationProviderManager.this.metricsRecorder, this.sessionType, false);
                this.startRecorded = true;
            }
        }

        final void unregister() {
            // removeUpdates is called only when updates were requested, and a SecurityException
            // from it is ignored.
            if (this.updatesActive) {
                try {
                    LocationProviderManager.this.providers.removeUpdates(this);
                    MetricTypes.Event removedMetric = Metrics.UPDATES_REMOVED;
                } catch (SecurityException unused) {
                }
            }
            // The flag is cleared even if removal failed, so a later register requests updates
            // again.
            this.updatesActive = false;
        }
    }

    /**
     * Receives GNSS measurement batches on the callback executor and moves the heavier work onto
     * the background executor.
     */
    @RequiresApi(24)
    private final class GnssMeasurementsCallback extends GnssMeasurementsEvent.Callback {
        @Override
        public final void onGnssMeasurementsReceived(GnssMeasurementsEvent gnssMeasurementsEvent) {
            NavigationFeatureFlags.LOCATION_SENSORS.check(true);
            // When callbacks aren't active, the batch is not processed and the callback
            // unregisters itself instead.
            if (LocationProviderManager.this.isCallbackActive()) {
                LocationProviderManager.this.backgroundExecutor.execute(() -> {
                    // The collector is read when the task runs, not when it was queued, so a stop
                    // in between makes the task return early.
                    MeasurementCollector measurementCollector = LocationProviderManager.this.measurementCollector;
                    if (measurementCollector == null) {
                        return;
                    }
                    GnssDataEvent gnssDataEvent = new GnssDataEvent(gnssMeasurementsEvent);
                    TrafficPrefs.TrafficThreshold trafficThreshold = LocationProviderManager.this.trafficPrefs.threshold;
                    // add returns a count. Once that count reaches 10, collect produces the batch,
                    // and an empty batch posts nothing.
                    if (measurementCollector.add(gnssDataEvent, trafficThreshold == null ? TrafficPrefs.TrafficThreshold.DEFAULT_INSTANCE : trafficThreshold) >= 10) {
                        MeasurementList measurements = measurementCollector.collect();
                        if (!measurements.isEmpty()) {
                            // The batch bytes become the payload of a PayloadMessage, which is
                            // wrapped as the event of a RecordingEvent and posted inside a
                            // LoggerEvent.
                            ProtoMessage.Builder recordingEventBuilder = (NavigationRecording.RecordingEvent.RecordingEventBuilder) NavigationRecording.RecordingEvent.defaultInstance.createBuilder();
                            ProtoMessage.Builder payloadMessageBuilder = (PayloadMessage.PayloadMessageBuilder) PayloadMessage.DEFAULT_INSTANCE.createBuilder();
                            LatLng2 payloadBytes = LatLng2.from(measurements.toBytes());
                            // The builder's message must be mutable before its fields are assigned
                            // directly.
                            if (!payloadMessageBuilder.message.isMutable()) {
                                payloadMessageBuilder.makeMutable();
                            }
                            PayloadMessage payloadMessage = (PayloadMessage) payloadMessageBuilder.message;
                            // getClass() throws NullPointerException on a null value before it can
                            // be stored.
                            payloadBytes.getClass();
                            payloadMessage.version |= 1;
                            payloadMessage.payload = payloadBytes;
                            if (!recordingEventBuilder.message.isMutable()) {
                                recordingEventBuilder.makeMutable();
                            }
                            NavigationRecording.RecordingEvent recordingEvent = (NavigationRecording.RecordingEvent) recordingEventBuilder.message;
                            PayloadMessage build = (PayloadMessage) payloadMessageBuilder.build();
                            build.getClass();
                            recordingEvent.event = build;
                            // The case number is set together with the event field, so that both
                            // describe the same event.
                            recordingEvent.eventCase = 58;
                            NavigationRecording.RecordingEvent recordingEvent2 = (NavigationRecording.RecordingEvent) recordingEventBuilder.build();
                            LoggerEvent loggerEvent = new LoggerEvent(recordingEvent2);
                            LocationProviderManager.this.eventBus.post(loggerEvent);
                            // The sink and the optional counter both receive the number of
                            // measurements in the batch.
                            LocationProviderManager.this.sampleSink.get().record(measurements.size());
                            MetricsRecorder metricsRecorder = LocationProviderManager.this.metricsRecorder;
                            if (metricsRecorder != null) {
                                ((CounterMetric) metricsRecorder.get(ProviderKeys.GNSS_MEASUREMENT_COUNT)).add(measurements.size());
                            }
                        }
                    }
                });
                return;
            }
            // Reached only when callbacks aren't active.
            LocationProviderManager.this.stopGnssMeasurements();
        }

        GnssMeasurementsCallback() {
        }
    }
}
