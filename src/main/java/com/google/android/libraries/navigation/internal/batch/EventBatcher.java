package com.google.android.libraries.navigation.internal.batch;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.base.Joiner;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.ImmediateFuture;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduledExecutorService;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.proto.EventProto;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.providers.FutureHandler;
import com.google.android.libraries.navigation.internal.lifecycle.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.lifecycle.ActivityListener;
import com.google.android.libraries.navigation.internal.context.ContextInfo;
import com.google.android.libraries.navigation.internal.metrics.MetricsRequest;
import com.google.android.libraries.navigation.internal.metrics.StatsDelegate;
import com.google.android.libraries.navigation.internal.metrics.StatsFactory;
import com.google.android.libraries.navigation.internal.metrics.StatsListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Event batcher. Buffers events in memory until enough have been collected, then dispatches them
 * as a batch through a {@link StatsDelegate}.
 */
final class EventBatcher extends EventSender implements ActivityListener, StatsListener {

  private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/ya/j");

  private final Object lock = new Object();

  @GuardedBy("lock") private final ArrayList<PickUpTipsHandler> pendingEvents = new ArrayList<>(0);
  private final AtomicInteger inFlightCount = new AtomicInteger();

  private final ContextInfo contextInfo;
  private final StatsDelegate dispatcher;

  private final Context context;
  private final ListeningScheduledExecutorService scheduler;

  private final Lazy<HawaiiYawHandler> eventsProvider;

  EventBatcher(
      StatsFactory factory,
      Context context,
      ActivityLifecycle client,
      ListeningScheduledExecutorService scheduler,
      Lazy<HawaiiYawHandler> eventsProvider,
      Lazy<Context2> listenerProvider,
      Provider<SamplingConfig> configProvider,
      Executor executor, ContextInfo contextInfo) {
    this.contextInfo = contextInfo;
    this.dispatcher = factory.create(executor, eventsProvider, configProvider);
    this.context = context;
    this.scheduler = scheduler;
    this.eventsProvider = eventsProvider;
    this.listenerProvider = listenerProvider;
    this.configProvider = configProvider;
    client.register(this);
  }

  private final Lazy<Context2> listenerProvider;
  private final Provider<SamplingConfig> configProvider;

  /**
   * Adds an event to the pending events and flushes if the batch threshold was met.
   *
   * @param event the event.
   * @return a future for the batch flush.
   */
  private ListenableFuture<Void> addAndFlushIfFull(PickUpTipsHandler event) {
    // Fill in the event's context-dependent fields.
    event.populate(context, contextInfo.get(context));
    // Read the batch size outside the lock.
    int batchSize = eventsProvider.get().getBatchSize();
    // Array containing the events to dispatch; only assigned if the batch threshold is met.
    PickUpTipsHandler[] events;
    synchronized (lock) {
      pendingEvents.ensureCapacity(batchSize);
      pendingEvents.add(event);
      if (pendingEvents.size() >= batchSize) {
        // Remove the events from the pending set and dispatch the flush.
        events = pendingEvents.toArray(new PickUpTipsHandler[pendingEvents.size()]);
        pendingEvents.clear();
      } else {
        // No dispatch to make; the batch threshold wasn't met.
        events = null;
      }
    }
    if (events != null) {
      return dispatcher.record(MetricsRequest.newBuilder().setEvents(
          listenerProvider.get().convert(events)).build());
    } else {
      // Nothing was queued; return immediately.
      return (ListenableFuture<Void>) ImmediateFuture.NULL;
    }
  }

  /** Returns the batch key for an event. */
  private static String buildKey(PickUpTipsHandler event) {
    String context =
        Context2.buildName(
            event.parentName != null && event.includeParent
                ? (event.parentName + "/" + event.name)
                : event.name,
            event.kind);
    EventProto.EventInfo.Channel channel = event.channel;
    return Joiner.on(":").useForNull("").join(
            context,
            event.kind,
            channel == null ? null : channel.name(),
            event.label);
  }

  @Override
  public final ListenableFuture<Void> send(@Nullable PickUpTipsHandler event) {
    if (event == null) {
      return (ListenableFuture<Void>) ImmediateFuture.NULL;
    }

    // Skip events that are not valid.
    if (!event.isValid()) {
      return (ListenableFuture<Void>) ImmediateFuture.NULL;
    }

    // Build the batch key and ask whether the event should be dropped immediately.
    long probability = dispatcher.sample(buildKey(event));
    if (probability == -1L) {
      return (ListenableFuture<Void>) ImmediateFuture.NULL;
    }

    // Keep track of pending enqueues so that a flush can wait for them.
    inFlightCount.incrementAndGet();
    return Futures.submitAsync(
        () -> {
          try {
            if (SamplingConfig.SamplingStrategy.forNumber(
                    configProvider.get().samplingStrategy)
                == SamplingConfig.SamplingStrategy.SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY) {
              event.setSamplingProbability(probability);
            }
            return addAndFlushIfFull(event);
          } finally {
            inFlightCount.decrementAndGet();
          }
        },
        scheduler);
  }

  /**
   * Dispatches a flush of all queued events.
   *
   * <p>
   * Returns a future that resolves after attempting this flush.
   */
  public final ListenableFuture<Void> flush() {
    // If there are any pending add requests, delay the flush.
    if (inFlightCount.get() > 0) {
      return Futures.scheduleAsync(this::flush, 1, TimeUnit.SECONDS, scheduler);
    }

    // Copy the set of pending events to dispatch them.
    final PickUpTipsHandler[] events;
    synchronized (lock) {
      if (pendingEvents.isEmpty()) {
        return (ListenableFuture<Void>) ImmediateFuture.NULL;
      }
      events = pendingEvents.toArray(new PickUpTipsHandler[pendingEvents.size()]);
      pendingEvents.clear();
    }

    return Futures.submitAsync(
        () -> dispatcher.record(MetricsRequest.newBuilder().setEvents(
            listenerProvider.get().convert(events)).build()),
        scheduler);
  }

  @Override
  public final void onStop() {}

  @Override
  public final void onPause(Activity activity) {
    FutureHandler.handle(flush());
  }

  @Override
  public final void onResume(Activity activity) {}
}
