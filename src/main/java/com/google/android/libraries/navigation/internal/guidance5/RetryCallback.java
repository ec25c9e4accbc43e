/*
 * Handles the result of sending one event batch for WaypointSession and records in the session's
 * shared quotas map whether that event type is allowed. A failed RPC marks the type disallowed and
 * schedules a resend of the same builder with a growing delay. A response marks the type allowed
 * only when its code is OK, and an accepted code completes the callback.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent.BatchEventBuilder;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventResponse;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcError;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class RetryCallback implements RpcCallback {
  private final WaypointSession owner;
  private final BatchEventBuilder request;
  private final CompletionCallback callback;
  private final int attempt;

  RetryCallback(
      WaypointSession owner,
      BatchEventBuilder request,
      CompletionCallback callback,
      int attempt) {
    this.owner = owner;
    this.request = request;
    this.callback = callback;
    this.attempt = attempt;
  }

  @Override
  public final void onFailure(RpcCall call, RpcError status) {
    Map map = this.owner.quotas;
    // The event type is read back from the request's durationMillis field, where WaypointSession
    // stores the type number. Unrecognized numbers are filed under UNKNOWN_EVENT_TYPE.
    BatchEvent.EventType eventType =
        BatchEvent.EventType.forNumber(((BatchEvent) this.request.instance).durationMillis);
    map.put(
        eventType == null ? BatchEvent.EventType.UNKNOWN_EVENT_TYPE : eventType, Boolean.FALSE);

    // Gives up after eight attempts; otherwise retries with exponential backoff.
    if (this.attempt + 1 >= 8) {
      CompletionCallback stub = this.callback;
      if (stub != null) {
        stub.onComplete();
      }
      return;
    }

    // The delay is 2^attempt seconds. Attempt 0 waits 1 s, attempt 3 waits 8 s, and attempt 6, the
    // last to retry, waits 64 s, for 127 s of waiting in all.
    long delaySeconds = (long) (1L * Math.pow(2.0, this.attempt));
    ScheduledExecutorService executor = this.owner.scheduler;
    BatchEventBuilder request = this.request;
    CompletionCallback callback = this.callback;
    int attempt = this.attempt;
    executor.schedule(
        () -> {
          owner.send(request, callback, attempt + 1);
        },
        delaySeconds,
        TimeUnit.SECONDS);
  }

  private final void handleQuotaResponse(EventResponse response) {
    EventResponse.ResponseCode responseCode =
        EventResponse.ResponseCode.forNumber(response.code);
    // A response code the enum does not know is treated as OK, so it both allows the type and
    // completes the callback.
    EventResponse.ResponseCode code2 =
        responseCode == null ? EventResponse.ResponseCode.OK : responseCode;

    Map map = this.owner.quotas;
    BatchEvent.EventType batchType =
        BatchEvent.EventType.forNumber(((BatchEvent) this.request.instance).durationMillis);
    map.put(batchType == null ? BatchEvent.EventType.UNKNOWN_EVENT_TYPE : batchType,
        code2 == EventResponse.ResponseCode.OK);

    if (this.callback != null) {
      // Codes at ordinals 0 to 2 complete the callback, and any other code throws, although its
      // quota is already recorded above. With a null callback, such as from the probe sends, no
      // code is checked.
      switch (code2.ordinal()) {
        case 0: // fall-through
        case 1: // fall-through
        case 2:
          this.callback.onComplete();
          return;
        default:
          throw new IllegalArgumentException(
              "Illegal quota response code " + code2.number);
      }
    }
  }

  @Override
  public final void onSuccess(RpcCall rpcCall, Object responseObj) {
    handleQuotaResponse((EventResponse) responseObj);
  }
}
