/*
 * Records a navigation session's locations, guidance playback activity, sensor readings and route
 * flags into a native SnappingTracerJni. It also turns the tracer's serialized output back into a
 * RecoveryAckMessage for a TraceCallback. register starts the tracer once and attaches the
 * reporter to the route event bus and to both listener sources; unregister detaches them and
 * releases the tracer. The report methods build small PlaybackReport messages or pass raw values,
 * and most stamp them with the Clock's now(). flushTrace and fetchTrace pull the serialized trace,
 * parse it and hand it to the callback.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.actions.PlaybackReport;
import com.google.android.libraries.navigation.internal.actions.RecoveryAckMessage;
import com.google.android.libraries.navigation.internal.style.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.alerts.GuidanceAlertEnded;
import com.google.android.libraries.navigation.internal.alerts.GuidanceAlertStarted;
import com.google.android.libraries.navigation.internal.alerts.GuidanceManeuverEvent;
import com.google.android.libraries.navigation.internal.directions.DirectionsProto;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.logging.Log;
import com.google.android.libraries.navigation.internal.maneuvers.ManeuverType;
import com.google.android.libraries.navigation.internal.provider.ProviderEvent;
import com.google.android.libraries.navigation.internal.uo.RouteFlags;
import com.google.android.libraries.navigation.internal.sensors.SensorEvent2;
import com.google.android.libraries.navigation.internal.sources.ClockSource;
import com.google.android.libraries.navigation.internal.sources.LocationManagerHandle;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class SnappingTraceReporter {
    /**
     * Always -1, set by the constructor, and passed as the first argument to start in register.
     */
    private final int segmentIndex;
    /**
     * Passed unchanged to start in register, together with longitudeBias and startTimestamp.
     */
    private final float latitudeBias;
    private final float longitudeBias;
    private final long startTimestamp;
    private final TraceCallback traceCallback;
    /**
     * Supplies, through now(), the timestamps attached to playback, sensor, route-flag and
     * snapshot entries, and the time passed to reset.
     */
    public final Clock sessionConfig;
    /**
     * Like registrationBus, it receives listener with callbackExecutor in register and has it
     * removed in unregister.
     */
    private final LocationManagerHandle eventBus;
    /**
     * Created in the constructor with a reference back to this reporter. The same instance is
     * passed to both addListener and removeListener on each source.
     */
    private final SnappingTraceListener listener;
    private final ClockSource registrationBus;
    private final Executor callbackExecutor;
    /**
     * Public and reassignable. Every method reads it and does nothing when it is null;
     * getTraceTimestamp then returns 0.
     */
    public SnappingTracerJni tracerJni;

    /**
     * Stores the configuration and creates the listener and the native tracer. start is only
     * called later, by register.
     */
    public SnappingTraceReporter(int segmentIndex,
                                 float latBias, float lonBias,
                                 TraceCallback traceCallback,
                                 long startTimestamp, Clock sessionConfig, LocationManagerHandle eventBus,
                                 ClockSource registrationBus,
                                 Executor callbackExecutor) {
        // The given segment index is not used; tracing always starts with -1.
        this.segmentIndex = -1;
        this.latitudeBias = latBias;
        this.longitudeBias = lonBias;
        this.traceCallback = traceCallback;
        this.startTimestamp = startTimestamp;
        this.sessionConfig = sessionConfig;
        this.eventBus = eventBus;
        this.registrationBus = registrationBus;
        this.callbackExecutor = callbackExecutor;
        this.listener = new SnappingTraceListener(this);
        this.tracerJni = new SnappingTracerJni();
    }

    // Parse serialized snapping trace into proto.
    private static RecoveryAckMessage parseSnappingTrace(byte[] snappingTrace) {
        // Decoding must run on the LOCATION_DISPATCHER thread. A malformed byte array is logged
        // and turned into null, which both callers treat as nothing to deliver.
        NavigationFeatureFlags.LOCATION_DISPATCHER.assertOnThread(true);
        try {
            ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.a();
            return GeneratedMessageLite.a(RecoveryAckMessage.DEFAULT_INSTANCE, snappingTrace, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            Log.error("Failed to parse SnappingTrace %s", new Object[]{e});
            return null;
        }
    }


    /**
     * Stores the event's snapSuccess in the audible field (presence bit 1) and elapsedMs in
     * elapsedMs (bit 2). It then hands the serialized details to the tracer with the current clock
     * time. Example: a successful snap after 250 ms gives presentFields 3, audible true and
     * elapsedMs 250.
     */
    public final void reportSnapResult(ProviderEvent event) {
        if (this.tracerJni == null) return;

        PlaybackReport.PlaybackDetails.Builder builder =
                (PlaybackReport.PlaybackDetails.Builder) PlaybackReport.PlaybackDetails.DEFAULT_INSTANCE.o();

        boolean snapSuccess = event.snapSuccess;
        // Before each field write, o() is called whenever y() reports false for the builder's
        // current message. The same guard comes before every write below and in the other report
        // methods.
        if (!builder.b.y()) {
            builder.o();
        }
        GeneratedMessageLite messageType = builder.b;
        PlaybackReport.PlaybackDetails details = (PlaybackReport.PlaybackDetails) messageType;
        details.presentFields |= 1;
        details.audible = snapSuccess;

        int elapsedMs = event.elapsedMs;
        if (!messageType.y()) {
            builder.o();
        }
        PlaybackReport.PlaybackDetails details2 = (PlaybackReport.PlaybackDetails) builder.b;
        details2.presentFields |= 2;
        details2.elapsedMs = elapsedMs;

        PlaybackReport.PlaybackDetails details3 = (PlaybackReport.PlaybackDetails) builder.m();
        this.tracerJni.addPlaybackDetails(details3.m(), this.sessionConfig.now());
    }

    /**
     * Any altitude, vertical accuracy or speed the update lacks is sent as Float.NaN. The
     * timestamp here is the update's own elapsed milliseconds, not the clock.
     */
    public final void onLocationUpdate(LocationUpdate2 update) {
        NavigationFeatureFlags.LOCATION_DISPATCHER.assertOnThread(true);
        SnappingTracerJni jni = this.tracerJni;
        if (jni == null) return;

        float altitude = update.hasAltitude() ? update.altitude : Float.NaN;
        float verticalAccuracy = update.hasVerticalAccuracy() ? update.verticalAccuracy : Float.NaN;
        float speed = update.hasSpeed() ? update.getSpeed() : Float.NaN;

        jni.addLocation(update.latitude, update.longitude, altitude, verticalAccuracy, speed,
                at_2.c(update.source), update.getElapsedMs());
    }


    /**
     * Returns early when the tracer is null or already started, so a second call neither restarts
     * nor subscribes again. start is called before any subscription is made, so events delivered
     * through the route bus or either listener source reach a tracer on which start has already
     * run.
     */
    public final void register(EventBus2 routeEventBus) {
        SnappingTracerJni jni = this.tracerJni;
        if (jni == null) return;
        if (jni.isStarted()) return;

        this.tracerJni.start(this.segmentIndex, this.latitudeBias, this.longitudeBias, this.startTimestamp);

        SnappingTraceReporterSubscriber.subscribe(routeEventBus, this);
        this.eventBus.addListener(this.listener, this.callbackExecutor);
        this.registrationBus.addListener(this.listener, this.callbackExecutor);
    }

    /**
     * Maps the outcome's ordinal to a playback state: 0 is NEVER_PLAYED, 1 CANCELLED, 2
     * FINISHED_AUDIO, 3 FINISHED_NON_AUDIO, and any other ordinal UNKNOWN. Reordering the outcome
     * enum's constants would change this mapping.
     */
    public final void onPlaybackFinished(GuidanceAlertEnded event) {
        if (this.tracerJni == null) return;

        PlaybackReport.PlaybackState state;
        switch (event.outcome.ordinal()) {
            case 0:
                state = PlaybackReport.PlaybackState.NEVER_PLAYED;
                break;
            case 1:
                state = PlaybackReport.PlaybackState.CANCELLED;
                break;
            case 2:
                state = PlaybackReport.PlaybackState.FINISHED_AUDIO;
                break;
            case 3:
                state = PlaybackReport.PlaybackState.FINISHED_NON_AUDIO;
                break;
            default:
                state = PlaybackReport.PlaybackState.UNKNOWN;
                break;
        }

        this.tracerJni.addPlaybackState(state, this.sessionConfig.now());
    }

    /**
     * endTime is cast to int, and -1 marks it as absent; in that case the timing is sent with no
     * fields set. Example: endTime 4200 gives presentFields 1 and endTime 4200.
     */
    public final void reportAudioEvent(GuidanceAlertStarted event) {
        if (this.tracerJni == null) return;

        int endTime = (int) event.endTime;

        PlaybackReport.PlaybackTiming.Builder builder =
                (PlaybackReport.PlaybackTiming.Builder) PlaybackReport.PlaybackTiming.DEFAULT_INSTANCE.o();
        if (endTime != -1) {
            if (!builder.b.y()) {
                builder.o();
            }
            PlaybackReport.PlaybackTiming timing = (PlaybackReport.PlaybackTiming) builder.b;
            timing.presentFields |= 1;
            timing.endTime = endTime;
        }

        PlaybackReport.PlaybackTiming timing2 = (PlaybackReport.PlaybackTiming) builder.m();
        this.tracerJni.addPlaybackTiming(timing2.m(), this.sessionConfig.now());
    }

    /**
     * Copies the step's maneuver, turn and side codes into stateCode, sampleCount and sideCode
     * (presence bits 1, 2 and 4). A non-null label is stored with bit 8 unless the maneuver is
     * DESTINATION. For DESTINATION, finished is set to true with bit 16 and the label is not
     * stored; a null label sets neither bit. Example: a DESTINATION step with a label gives
     * presentFields 23.
     */
    public final void reportRouteEvent(GuidanceManeuverEvent event) {
        if (this.tracerJni == null) return;

        PlaybackReport.PlaybackEvent.Builder builder =
                (PlaybackReport.PlaybackEvent.Builder) PlaybackReport.PlaybackEvent.DEFAULT_INSTANCE.o();

        ManeuverType maneuverType = event.step.maneuverType;
        if (!builder.b.y()) {
            builder.o();
        }
        GeneratedMessageLite messageType = builder.b;
        PlaybackReport.PlaybackEvent playbackEvent = (PlaybackReport.PlaybackEvent) messageType;
        playbackEvent.stateCode = maneuverType.code;
        playbackEvent.presentFields |= 1;

        DirectionsProto.Turn turn = event.step.turn;
        if (!messageType.y()) {
            builder.o();
        }
        GeneratedMessageLite messageType2 = builder.b;
        PlaybackReport.PlaybackEvent playbackEvent2 = (PlaybackReport.PlaybackEvent) messageType2;
        playbackEvent2.sampleCount = turn.code;
        playbackEvent2.presentFields |= 2;

        DirectionsProto.Side side = event.step.side;
        if (!messageType2.y()) {
            builder.o();
        }
        GeneratedMessageLite messageType3 = builder.b;
        PlaybackReport.PlaybackEvent playbackEvent3 = (PlaybackReport.PlaybackEvent) messageType3;
        playbackEvent3.sideCode = side.code;
        playbackEvent3.presentFields |= 4;

        String tripId = event.label;
        if (tripId != null) {
            if (event.step.maneuverType != ManeuverType.DESTINATION) {
                if (!messageType3.y()) {
                    builder.o();
                }
                PlaybackReport.PlaybackEvent be = (PlaybackReport.PlaybackEvent) builder.b;
                be.presentFields |= 8;
                be.label = tripId;
            } else {
                if (!messageType3.y()) {
                    builder.o();
                }
                PlaybackReport.PlaybackEvent be2 = (PlaybackReport.PlaybackEvent) builder.b;
                be2.presentFields |= 16;
                be2.finished = true;
            }
        }

        // The step location's y becomes the latitude and its x the longitude passed to the tracer.
        IntPoint3 mapPoint = event.step.location;
        this.tracerJni.addPlaybackEvent(((PlaybackReport.PlaybackEvent) builder.m()).m(),
                IntPoint3.toLatitude(mapPoint.y),
                IntPoint3.toLongitude(mapPoint.x),
                this.sessionConfig.now());
    }

    /**
     * Forwards the sensor reading's value, stamped with the current clock time.
     */
    public final void onRouteUpdate(SensorEvent2 event) {
        SnappingTracerJni jni = this.tracerJni;
        if (jni != null) {
            jni.addSensorData(event.reading.value(), this.sessionConfig.now());
        }
    }

    /**
     * Only flags.first is recorded, stamped with the current clock time.
     */
    public final void reportStateChange(RouteFlags flags) {
        SnappingTracerJni jni = this.tracerJni;
        if (jni != null) {
            jni.addRouteFlag(flags.first, this.sessionConfig.now());
        }
    }

    /**
     * Gets the bytes from takeTrace, with no timestamp. The trace is delivered only when bytes
     * were returned, a callback exists and parsing succeeded; otherwise nothing is reported.
     */
    public final void flushTrace() {
        NavigationFeatureFlags.LOCATION_DISPATCHER.assertOnThread(true);
        SnappingTracerJni jni = this.tracerJni;
        if (jni == null) return;

        byte[] snappingTrace = jni.takeTrace();
        if (snappingTrace == null) return;
        TraceCallback callback = this.traceCallback;
        if (callback == null) return;

        RecoveryAckMessage trace = parseSnappingTrace(snappingTrace);
        if (trace != null) {
            callback.onTraceReady(trace);
        }
    }

    /**
     * Detaches from the route bus and both listener sources before the native tracer is released.
     */
    public final void unregister(EventBus2 routeEventBus) {
        NavigationFeatureFlags.LOCATION_DISPATCHER.assertOnThread(true);
        SnappingTracerJni jni = this.tracerJni;
        if (jni == null) return;

        routeEventBus.unregister(this);
        this.eventBus.removeListener(this.listener);
        this.registrationBus.removeListener(this.listener);
        this.tracerJni.release();
    }

    /**
     * Follows the same delivery path as flushTrace, but gets the bytes from snapshotTrace with the
     * current clock time.
     */
    public final void fetchTrace() {
        NavigationFeatureFlags.LOCATION_DISPATCHER.assertOnThread(true);
        SnappingTracerJni jni = this.tracerJni;
        if (jni == null) return;

        byte[] snappingTrace = jni.snapshotTrace(this.sessionConfig.now());
        if (snappingTrace == null) return;

        TraceCallback callback = this.traceCallback;
        if (callback == null) return;

        RecoveryAckMessage trace = parseSnappingTrace(snappingTrace);
        if (trace != null) {
            callback.onTraceReady(trace);
        }
    }

    /**
     * Passes the current clock time to the tracer's reset; does nothing when there is no tracer.
     */
    public final void reset() {
        NavigationFeatureFlags.LOCATION_DISPATCHER.assertOnThread(true);
        SnappingTracerJni jni = this.tracerJni;
        if (jni != null) {
            jni.reset(this.sessionConfig.now());
        }
    }

    /**
     * Returns the tracer's timestamp, or 0 when tracerJni is null.
     */
    public final long getTraceTimestamp() {
        SnappingTracerJni jni = this.tracerJni;
        if (jni != null) {
            return jni.getTimestamp();
        }
        return 0L;
    }
}
