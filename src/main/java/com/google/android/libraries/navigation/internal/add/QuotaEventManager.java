/*
 * Keeps a file-backed log of quota events and sends it to a QuotaClient one event type at a time.
 * reportQuotaEvent appends an event to the stored log and calls sendPendingRequest. Unless a
 * request is already pending, that starts a PendingQuotaEvent for the type of the first logged
 * event. The request's write captures the matching events, and read turns the server response into
 * a call to the listener registered for that type or to the default one. onStart or onEnd hand the
 * captured batch back to handleEventLogUpdate, which clears the pending flag, subtracts sent
 * events from the store and sends again if any remain.
 */
package com.google.android.libraries.navigation.internal.add;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.dispatch.QuotaClient;
import com.google.android.libraries.navigation.internal.dispatch.StreamRequest;
import com.google.android.libraries.navigation.internal.ada.Log2;
import com.google.android.libraries.navigation.internal.ada.ObjectHelper;
import com.google.android.libraries.navigation.internal.ada.ObjectsUtil;
import com.google.android.libraries.navigation.internal.ada.Preconditions;
import com.google.android.libraries.navigation.internal.ada.ProtoFileStore;
import com.google.android.libraries.navigation.internal.ada.ProtoUtils;
import com.google.android.libraries.navigation.internal.ada.Strings;
import com.google.android.libraries.navigation.internal.flags4.LegendaryFlags;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent.EventType;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.BatchEvent.BatchEventBuilder;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventBatch.EventBatchBuilder;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventResponse;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventResponse.ResponseCode;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/** Handles reading, writing, and flushing of quota event logs. */
public class QuotaEventManager {
  /** Handles results of quota events for a request. */
  public interface QuotaEventListener {
    /**
     * Called with isError and isFatal both false for a normal response; message and source are
     * null when the response does not carry them.
     */
    void onQuotaEvent(
        boolean isError, boolean isFatal, @Nullable String message, @Nullable String source);
  }

  public static final String TAG = "fw";

  /** Default quota event logger that handles logging errors. */
  @VisibleForTesting
  static class QuotaErrorLogger implements QuotaEventListener {
    private static final String TAG = "c";
    /**
     * Queried on every error or fatal event rather than once, so each reset goes to whatever
     * client the supplier returns at that moment.
     */
    @NonNull private final Supplier<QuotaClient> clientSupplier;

    public QuotaErrorLogger(@NonNull Supplier<QuotaClient> clientSupplier) {
      this.clientSupplier = Preconditions.checkNotNull(clientSupplier, "drd");
    }

    @Override
    public final void onQuotaEvent(
        boolean isError, boolean isFatal, @Nullable String message, @Nullable String source) {
      Log2.log(TAG, 4);
      // Successful results get only the log call above; error and fatal results are logged and
      // then reset the client.
      if (isError || isFatal) {
        // A non-null source from the response replaces both fixed messages below.
        if (source != null) {
          Log2.error(source);
        } else {
          if (isFatal) {
            Log2.error(
                "This application has been blocked by the Google Maps SDK for Android."
                    + " This might be because of an incorrectly registered key.");
          } else {
            Log2.error(
                "This application has exceeded its quota for the Google Maps SDK for Android.");
          }
        }
        clientSupplier.get().reset();
      }
    }
  }

  /** Request that sends the logged quota events of one event type. */
  @VisibleForTesting
  static final class PendingQuotaEvent extends StreamRequest {
    /**
     * Decides which logged events write sends and whose listener receives the result in read.
     */
    private final EventType eventType;
    @NonNull private final QuotaEventManager parent;
    @NonNull private final ProtoUtils protoUtils;
    /**
     * Batch captured by write; onStart and onEnd clear it, and read returns early while it is null
     * or empty. Access goes through the synchronized setter and getter.
     */
    @Nullable private EventBatch quotaEvents;

    public PendingQuotaEvent(
        EventType eventType, @NonNull QuotaEventManager parent, @NonNull ProtoUtils protoUtils) {
      this.eventType = eventType;
      this.parent = Preconditions.checkNotNull(parent, "parent");
      this.protoUtils = Preconditions.checkNotNull(protoUtils, "protoUtils");
      setQuotaEvents(null);
    }

    @Override
    public final void onStart() {
      super.onStart();
      // Removes the sent events from the stored log.
      parent.handleEventLogUpdate(getQuotaEvents(), true);
      setQuotaEvents(null);
    }

    @Override
    public final void onEnd() {
      super.onEnd();
      // Clears the pending flag without changing the stored log.
      parent.handleEventLogUpdate(getQuotaEvents(), false);
      setQuotaEvents(null);
    }

    /**
     * Equality and hashCode use the currently captured batch, so they change as write sets it and
     * onStart or onEnd clear it.
     */
    @Override
    public final boolean equals(Object o) {
      if (this != o) {
        if (!(o instanceof PendingQuotaEvent)) {
          return false;
        }
        PendingQuotaEvent that = (PendingQuotaEvent) o;
        if (!(ObjectsUtil.equal(this.eventType, that.eventType)
            && ObjectsUtil.equal(getQuotaEvents(), that.getQuotaEvents()))) {
          return false;
        }
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.eventType, getQuotaEvents()});
    }

    @Override
    public final String toString() {
      return ObjectHelper.toStringHelper(this)
          .add("requestEventType", this.eventType)
          .add("requestQuotaEvents", getQuotaEvents())
          .toString();
    }

    @Override
    public final int getRequestType() {
      return 147;
    }

    private final synchronized void setQuotaEvents(@Nullable EventBatch quotaEvents) {
      this.quotaEvents = quotaEvents;
    }

    @Nullable
    private final synchronized EventBatch getQuotaEvents() {
      return this.quotaEvents;
    }

    /**
     * Reads the stored log fresh, keeps only events of this request's type, and remembers that
     * batch for read, onStart and onEnd. A missing or empty batch writes nothing to the stream.
     */
    @Override
    public final void write(DataOutputStream dos) throws IOException {
      EventBatch eventLog = parent.getEventLog();
      eventLog = filterEventLog(eventLog, eventType);
      setQuotaEvents(eventLog);
      if (eventLog != null && eventLog.events.size() != 0) {
        Log2.log(TAG, 4);
        ProtoUtils.write(dos, eventLog);
      }
    }

    /**
     * Parses an EventResponse only if write captured events; otherwise nothing is read and the
     * request counts as handled.
     */
    @Override
    public final boolean read(DataInputStream dis) throws IOException {
      EventResponse response;
      String source;
      String logMsg;

      EventBatch quotaEvents = getQuotaEvents();
      if (quotaEvents == null || quotaEvents.events.size() == 0) {
        // The requested event log has already been handled.
        return true;
      }

      response = (EventResponse) protoUtils.read(
          (Parser2) EventResponse.defaultInstance.getField(ProtoMessage.ProtoField2.PARSER, null),
          dis);
      // A code number the enum does not know is treated as OK.
      ResponseCode responseCode = ResponseCode.forNumber(response.code);
      if (responseCode == null) {
        responseCode = ResponseCode.OK;
      }

      // message and detail are passed on only when bits 4 and 8 of status are set; otherwise the
      // listener receives null for them.
      if ((response.status & 4) != 0) {
        logMsg = response.message;
      } else {
        logMsg = null;
      }
      if ((response.status & 8) != 0) {
        source = response.detail;
      } else {
        source = null;
      }

      Log2.log(TAG, 4);
      // Ordinal 0 reports a plain result, 1 a fatal one and 2 an error; any other ordinal reports
      // nothing. Every branch returns true.
      switch (responseCode.ordinal()) {
        case 0:
          parent.reportQuotaEvent(
              eventType,
              false /* isError */,
              false /* isFatal */,
              logMsg,
              source);
          return true;
        case 1:
          parent.reportQuotaEvent(eventType,
              false /* isError */,
              true /* isFatal */,
              logMsg, source);
          return true;
        case 2:
          parent.reportQuotaEvent(eventType,
              true /* isError */,
              false /* isFatal */,
              logMsg, source);
          return true;
        default:
          return true;
      }
    }
  }

  /**
   * Types reported with neither error nor fatal while the flag checked in reportQuotaEvent is on;
   * hasRecordedEvent reads it and this class never removes entries.
   */
  private HashSet<EventType> pendingEventTypes = new HashSet();

  @NonNull private final Supplier<QuotaClient> executorSupplier;
  @NonNull private final QuotaEventListener defaultListener;
  @NonNull private final ProtoFileStore<EventBatch> eventLogFileStore;
  /**
   * Set when sendPendingRequest commits to a send and cleared by handleEventLogUpdate; while set,
   * further sends are skipped, so this manager has at most one PendingQuotaEvent outstanding.
   */
  @VisibleForTesting
  private boolean isRequestPending;

  /**
   * Per-type listeners; a type with no entry, or mapped to null by registerListener, falls back to
   * defaultListener.
   */
  @NonNull private final HashMap<EventType, QuotaEventListener> listenersByEventType;

  @VisibleForTesting
  private QuotaEventManager(@NonNull Supplier<QuotaClient> executorSupplier,
      @NonNull QuotaEventListener defaultListener,
      @NonNull ProtoFileStore<EventBatch> eventLogFileStore) {
    this.executorSupplier = Preconditions.checkNotNull(executorSupplier, "drd");
    this.defaultListener = Preconditions.checkNotNull(defaultListener, "defaultQuotaEventListener");
    this.eventLogFileStore = Preconditions.checkNotNull(eventLogFileStore, "quotaEventLogFileStore");
    synchronized(this) {
      this.isRequestPending = false;
      this.listenersByEventType = new HashMap();
    }
  }

  /**
   * Builds the store on the application context rather than the given one, and gives the default
   * QuotaErrorLogger the same supplier so its resets reach the same client.
   */
  public static QuotaEventManager create(@NonNull Context context,
      @NonNull Supplier<QuotaClient> executorSupplier) {
    Preconditions.checkNotNull(context, "context");
    Preconditions.checkNotNull(executorSupplier, "drd");
    return new QuotaEventManager(executorSupplier, new QuotaErrorLogger(executorSupplier),
        new ProtoFileStore<>(context.getApplicationContext(), "com.google.android.gms.maps._m_u",
            (Parser2) EventBatch.defaultInstance.getField(ProtoMessage.ProtoField2.PARSER, null)));
  }

  /**
   * Checking isRequestPending, reading the log and setting the flag happen under one lock so two
   * callers cannot both start a request; the client is fetched and the request sent after the lock
   * is released.
   */
  private final void sendPendingRequest() {
    EventType eventType;
    synchronized(this) {
      if (this.isRequestPending) {
        return;
      }

      // Flush the event log.
      EventBatch logEvents = getEventLog();
      if (logEvents != null && logEvents.events.size() != 0) {
        // Only flush the event type of the first logged event.
        eventType = EventType.forNumber(logEvents.events.get(0).durationMillis);
        if (eventType == null) {
          eventType = EventType.UNKNOWN_EVENT_TYPE;
        }
        isRequestPending = true;
      } else {
        return;
      }
    }

    QuotaClient client = executorSupplier.get();
    PendingQuotaEvent request = new PendingQuotaEvent(eventType, this, ProtoUtils.INSTANCE);
    client.send(request);
  }

  @Nullable
  public final synchronized EventBatch getEventLog() {
    return eventLogFileStore.read();
  }

  @VisibleForTesting
  @Nullable
  private static EventBatch subtractEventLog(@Nullable EventBatch eventLog,
      @Nullable EventBatch logToRemove) {
    if (eventLog == null
        || eventLog.events.size() == 0
        || logToRemove == null
        || logToRemove.events.size() == 0) {
      return eventLog;
    }

    EventBatchBuilder resultLogBuilder = (EventBatchBuilder) EventBatch.defaultInstance.newBuilder();

    // Walks both logs in order and keeps the entries of eventLog that are not matched in
    // sequence by logToRemove.
    int i = 0;
    int j = 0;
    for (; i < eventLog.events.size() && j < logToRemove.events.size(); i++) {
      BatchEvent eventToKeep = eventLog.events.get(i);
      BatchEvent eventToRemove = logToRemove.events.get(j);
      if (ObjectsUtil.equal(eventToKeep, eventToRemove)) {
        j++;
      } else {
        resultLogBuilder.addEvents(eventToKeep);
      }
    }

    while (i < eventLog.events.size()) {
      resultLogBuilder.addEvents(eventLog.events.get(i));
      i++;
    }
    return (EventBatch) resultLogBuilder.build();
  }

  @Nullable
  @VisibleForTesting
  static EventBatch filterEventLog(@Nullable EventBatch eventLog, EventType eventType) {
    if (eventLog == null) {
      return null;
    }

    EventBatchBuilder eventLogBuilder =
        (EventBatchBuilder) EventBatch.defaultInstance.newBuilder();
    for (int i = 0; i < eventLog.events.size(); i++) {
      BatchEvent event = eventLog.events.get(i);
      EventType type = EventType.forNumber(event.durationMillis);
      if (type == null) {
        type = EventType.UNKNOWN_EVENT_TYPE;
      }
      if (type == eventType) {
        eventLogBuilder.addEvents(event);
        if (eventType == EventType.PREMIUM_MAP_LOAD) {
          String source = event.label;
          if (!eventLogBuilder.message.isMutable()) {
            eventLogBuilder.copyOnWrite();
          }

          EventBatch message = (EventBatch) eventLogBuilder.message;
          // getClass() acts as a null check: a null label throws NullPointerException here.
          source.getClass();
          message.batchId |= 2;
          message.source = source;
        }
      }
    }
    return (EventBatch) eventLogBuilder.build();
  }

  /**
   * Builds one event carrying the type number in durationMillis and, when source is non-empty, the
   * source as its label and as the batch source; then appends it to the stored log and tries to
   * send.
   */
  public final void reportQuotaEvent(EventType eventType, @Nullable String source) {
    Log2.log(TAG, 4);

    ProtoMessage.Builder eventBuilder =
        (BatchEventBuilder) BatchEvent.defaultInstance.newBuilder();
    if (!eventBuilder.message.isMutable()) {
      eventBuilder.copyOnWrite();
    }
    BatchEvent message = (BatchEvent) eventBuilder.message;

    message.durationMillis = eventType.number;
    message.flags |= 1;
    if (!Strings.isEmpty(source)) {
      if (!eventBuilder.message.isMutable()) {
        eventBuilder.copyOnWrite();
      }

      BatchEvent message2 = (BatchEvent) eventBuilder.message;
      source.getClass();

      message2.flags |= 0x10;
      message2.label = source;
    }

    // Reading, appending and writing the stored log happen under one lock, so a concurrent report
    // or removal cannot overwrite this update.
    synchronized(this) {
      EventBatch eventLog = getEventLog();
      EventBatchBuilder eventLogBuilder = null;
      if (eventLog != null) {
        // An existing log is copied into a new builder so the new event is appended after the
        // stored ones.
        eventLogBuilder = (EventBatchBuilder) ((ProtoMessage.Builder)
            eventLog.getField(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(eventLog);
      } else {
        eventLogBuilder = (EventBatchBuilder) EventBatch.defaultInstance.newBuilder();
      }

      eventLogBuilder.addEvents((BatchEvent) eventBuilder.build());
      if (!Strings.isEmpty(source)) {
        if (!eventLogBuilder.message.isMutable()) {
          eventLogBuilder.copyOnWrite();
        }
        EventBatch message2 = (EventBatch) eventLogBuilder.message;
        source.getClass();
        message2.batchId |= 2;
        message2.source = source;
      }
      eventLogFileStore.write((EventBatch) eventLogBuilder.build());
    }

    // Try to send the pending request.
    sendPendingRequest();
  }

  /**
   * Routes a server result to the listener registered for the type, or to defaultListener. The
   * lookup happens under the lock, but the listener is called after the lock is released.
   */
  public final void reportQuotaEvent(EventType eventType, boolean isError, boolean isRedeemable,
      @Nullable String detail, @Nullable String source) {
    QuotaEventListener quotaListener;
    Log2.log(TAG, 4);
    // Record event types that completed without error or block.
    synchronized(this) {
      // isRedeemable carries the fatal flag from read, so only results that were neither errors
      // nor fatal are recorded, and only while the flag is on.
      if (LegendaryFlags.isThirdLegendaryFlagEnabled() && !isRedeemable && !isError) {
        pendingEventTypes.add(eventType);
      }
      quotaListener = listenersByEventType.get(eventType);
    }

    if (quotaListener == null) {
      quotaListener = defaultListener;
    }

    quotaListener.onQuotaEvent(isError, isRedeemable, detail, source);
  }

  /**
   * Called from the request's onStart with true and from onEnd with false. Both clear
   * isRequestPending; only true removes eventLog's events from the store, writes the rest back and
   * sends again if any remain. A missing stored log leaves the store untouched.
   */
  public final void handleEventLogUpdate(@Nullable EventBatch eventLog, boolean shouldSendRequest) {
    EventBatch eventLog2;

    boolean hasRemainingEvents;
    Log2.log(TAG, 4);
    synchronized(this) {
      isRequestPending = false;
      if (!shouldSendRequest) {
        return;
      }

      eventLog2 = eventLogFileStore.read();
      if (eventLog2 == null) {
        return;
      }

      eventLog = subtractEventLog(eventLog2, eventLog);
      // The stored copy is rewritten even when subtraction removed nothing.
      eventLogFileStore.write(eventLog);
      hasRemainingEvents = eventLog != null && eventLog.events.size() > 0;
      Log2.log(TAG, 4);
    }

    if (hasRemainingEvents) {
      sendPendingRequest();
    }
  }

  /**
   * A null listener is stored as given and makes the type fall back to defaultListener.
   */
  public final synchronized void registerListener(EventType eventType,
      @Nullable QuotaEventListener listener) {
    listenersByEventType.put(eventType, listener);
  }

  /**
   * For the type with ordinal 5, a recorded PREMIUM_MAP_LOAD or BASE_MAP_CREATE_DYNAMIC counts;
   * any other type must have been recorded itself.
   */
  final synchronized boolean hasRecordedEvent(EventType eventType) {
    switch(eventType.ordinal()) {
      case 5:
        return pendingEventTypes.contains(EventType.PREMIUM_MAP_LOAD) ||
            pendingEventTypes.contains(EventType.BASE_MAP_CREATE_DYNAMIC);
      default:
        return pendingEventTypes.contains(eventType);
    }
  }
}
