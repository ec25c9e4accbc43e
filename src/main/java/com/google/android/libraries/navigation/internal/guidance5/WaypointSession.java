/*
 * Sends navigation events as one-event batches through the configured TextSynthesisApi and tracks,
 * per event type, whether the last result allowed it. Each request method builds a BatchEvent and
 * stores the event type number in durationMillis. The waypoint requests also store the caller's
 * value in eventType. Each then calls send with attempt 0, which wraps the event in an EventBatch
 * and passes a RetryCallback to config.send with the given executor. RetryCallback writes the
 * quotas map and uses the scheduler for retries, so both fields are package-visible.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clientparams.TextSynthesisApi;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent.BatchEventBuilder;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent.EventType;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.EventBatchBuilder;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class WaypointSession implements Session2 {
  /**
   * Maps each event type to its last recorded allowance. Only RetryCallback writes it, and a type
   * with no entry counts as allowed.
   */
  final Map<EventType, Boolean> quotas = new EnumMap<>(EventType.class);

  private final TextSynthesisApi config;
  private final Executor executor;
  final ScheduledExecutorService scheduler;

  WaypointSession(TextSynthesisApi config, Executor executor, ScheduledExecutorService scheduler) {
    // config and executor must be non-null; scheduler is stored unchecked.
    this.config = (TextSynthesisApi) Checks.checkNotNull(config);
    this.executor = (Executor) Checks.checkNotNull(executor);
    this.scheduler = scheduler;
  }

  @Override
  public final void initialize(CompletionCallback callback) {
    BatchEventBuilder event =
        (BatchEventBuilder) BatchEvent.defaultInstance.newBuilder();
    BatchEvent.EventType eventType = BatchEvent.EventType.NAVIGATION_INIT;
    // copyOnWrite runs only when the builder's instance is not mutable, making it writable before
    // the fields are set.
    if (!event.instance.isMutable()) event.copyOnWrite();
    BatchEvent batchEvent = (BatchEvent) event.instance;
    batchEvent.durationMillis = eventType.number;
    // The 1 bit of sequence is set together with the type number; initialize sets no eventType.
    batchEvent.sequence =
        1 | batchEvent.sequence;
    // The callback is passed on, so callers of initialize are notified on completion.
    send(event, callback, 0);
  }

  @Override
  public final void setWaypointsWithRouteToken(int eventType, CompletionCallback callback) {
    BatchEventBuilder event =
        (BatchEventBuilder) BatchEvent.defaultInstance.newBuilder();
    BatchEvent.EventType eventType1 = BatchEvent.EventType.NAVIGATION_SET_WAYPOINTS_WITH_ROUTE_TOKEN;
    if (!event.instance.isMutable()) event.copyOnWrite();
    BatchEvent batchEvent = (BatchEvent) event.instance;
    batchEvent.durationMillis = eventType1.number;
    batchEvent.sequence =
        1 | batchEvent.sequence;
    if (!event.instance.isMutable()) event.copyOnWrite();
    BatchEvent batchEvent2 = (BatchEvent) event.instance;
    // The 8 bit of sequence is set together with eventType, the caller's int value.
    batchEvent2.sequence =
        8 | batchEvent2.sequence;
    batchEvent2.eventType = eventType;

    // Sent with the caller's callback and attempt 0, so completion is reported to the caller.
    send(event, callback, 0);
  }

  @Override
  public final void setWaypoints(int eventType, CompletionCallback callback) {
    BatchEventBuilder event =
        (BatchEventBuilder) BatchEvent.defaultInstance.newBuilder();
    BatchEvent.EventType eventType1 = BatchEvent.EventType.NAVIGATION_SET_WAYPOINTS;
    if (!event.instance.isMutable()) event.copyOnWrite();
    BatchEvent batchEvent = (BatchEvent) event.instance;
    batchEvent.durationMillis = eventType1.number;
    batchEvent.sequence =
        1 | batchEvent.sequence;
    if (!event.instance.isMutable()) event.copyOnWrite();
    BatchEvent batchEvent2 = (BatchEvent) event.instance;
    batchEvent2.sequence =
        8 | batchEvent2.sequence;
    batchEvent2.eventType = eventType;

    send(event, callback, 0);
  }

  @Override
  public final boolean canSetWaypointsWithRouteToken() {
    // When the type is disallowed, a probe setWaypointsWithRouteToken(1, null) is sent, and its
    // result rewrites the quota, so a later call can return true again. The value returned is the
    // one read before the probe.
    boolean canSend =
        isAllowed(BatchEvent.EventType.NAVIGATION_SET_WAYPOINTS_WITH_ROUTE_TOKEN);
    if (!canSend) {
      setWaypointsWithRouteToken(1, null);
    }

    return canSend;
  }

  /**
   * retries is the attempt number given to RetryCallback, which resends through this method with
   * it increased by one.
   */
  final void send(BatchEventBuilder event, CompletionCallback callback, int retries) {
    EventBatchBuilder builder =
        (EventBatchBuilder) EventBatch.defaultInstance.newBuilder();
    EventBatch eventBatch = (EventBatch) builder.addEvents(event).build();
    this.config.send(eventBatch, new RetryCallback(this, event, callback, retries), this.executor);
  }

  // Event types without a recorded quota result are allowed.
  private final boolean isAllowed(BatchEvent.EventType eventType) {
    Boolean allowed = this.quotas.get(eventType);
    return allowed == null || allowed;
  }

  @Override
  public final boolean canSetWaypoints() {
    boolean canSend =
        isAllowed(BatchEvent.EventType.NAVIGATION_SET_WAYPOINTS);
    if (!canSend) {
      // Same probe pattern as canSetWaypointsWithRouteToken, using setWaypoints(1, null).
      setWaypoints(1, null);
    }

    return canSend;
  }

  /**
   * Shared factory whose open calls all return the one session it first creates.
   */
  public static final SessionFactory FACTORY = new SessionFactoryImpl();
}
