/*
 * Watches activity lifecycle callbacks to detect when the app moves between foreground and
 * background. On each move it takes a snapshot, stores it, diffs it against the previous one, and
 * passes any resulting event to the metrics helper. The started flag marks the foreground state:
 * handleToForeground sets it, and handleToBackground clears it and fails if it was not set.
 * Snapshot work runs asynchronously on the executor chosen at construction. The shared
 * SnapshotStore is locked on itself for each read, write or clear. register must be called before
 * any callbacks arrive.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.ChecksSdkIntAtLeast;

import com.google.android.libraries.navigation.internal.activitylifecycle.ActivityCallbacks;
import com.google.android.libraries.navigation.internal.activitylifecycle.ListenerRegistry;
import com.google.android.libraries.navigation.internal.appstate.LifecycleCallbacks;
import com.google.android.libraries.navigation.internal.appstate.Registrar;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ImmediateFutures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.context.ContextChecks;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.HelperBase;
import com.google.android.libraries.navigation.internal.metrics.HelperFactory;
import com.google.android.libraries.navigation.internal.metrics.HelperState;
import com.google.android.libraries.navigation.internal.metrics.TrackerLifecycle;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.providers.FutureLogger;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Tracker that listens to lifecycle events to determine foreground/background state changes. */
@TargetApi(24)
final class ForegroundTracker extends TrackerBase
    implements ActivityCallbacks, LifecycleCallbacks, TrackerLifecycle {
  private static final Logger2 LOGGER =
      Logger2.create("com/google/android/libraries/navigation/internal/xs/j");
  private final Context context;
  private final Registrar registrar;
  private final ListenerRegistry listener;
  private final Executor executor;
  private final HelperBase helper;
  private final Provider2<SnapshotHelper> snapshotProvider;
  private final SnapshotStore snapshotStore;
  /**
   * True from a foreground transition until the next background transition; starts false.
   */
  private final AtomicBoolean started = new AtomicBoolean();
  /**
   * Ensures only the first onActivityCreated after construction triggers the foreground path.
   */
  private final AtomicBoolean created;

  ForegroundTracker(
      HelperFactory helperFactory,
      Context context,
      Registrar registrar,
      ListenerRegistry listener,
      ScheduledExecutor dispatcher,
      DataProvider<SnapshotConfig> configProvider,
      SnapshotStore snapshotStore,
      Provider2<SnapshotHelper> snapshotProvider,
      Provider2<TelemetryProto.SamplingConfig> sampling,
      Executor executor) {
    new ConcurrentHashMap<>();
    this.created = new AtomicBoolean(false);
    this.listener = listener;
    helper = helperFactory.create(executor, configProvider, sampling);
    this.context = context;
    this.registrar = registrar;
    // Picks where snapshots run: below SDK 31 the supplied executor, otherwise the scheduled
    // dispatcher.
    this.executor = isBelowApi31() ? executor : dispatcher;
    this.snapshotStore = snapshotStore;
    this.snapshotProvider = snapshotProvider;
  }

  private final SnapshotHelper.Builder createSnapshotBuilder(
      LaneCodes.Builder.Trigger trigger, SpanName traceName) {
    SnapshotHelper.Builder builder = snapshotProvider.get().create(trigger, SpanName.of(traceName));
    return builder;
  }

  /**
   * The returned future completes with null when the helper is unavailable or the diff yields no
   * event. Otherwise it follows the helper's store future. If the store rejects the snapshot, it
   * fails with IOException.
   */
  private final ListenableFuture<Void> persistSnapshot(
      LaneCodes.Builder.Trigger trigger, SpanName traceName) {
    return FutureUtils.submitAsync(
        () -> {
          if (!helper.isAvailable(null)) {
            return ImmediateFutures.NULL;
          }
          Trace.check();
          SnapshotData oldStore = null;
          // The previous snapshot is read before the new one is built, so the diff covers exactly
          // this transition. The new snapshot is built outside the lock.
          synchronized (snapshotStore) {
            oldStore = snapshotStore.current();
          }
          SnapshotData newStore = createSnapshotBuilder(trigger, null).build();
          boolean observed = false;
          synchronized (snapshotStore) {
            observed = snapshotStore.store(newStore);
          }
          // True when the store accepted the new snapshot.
          if (observed) {
            TelemetryProto.ClientEvent event = snapshotProvider.get().diff(oldStore, newStore);
            if (event == null) {
              return ImmediateFutures.NULL;
            }
            HelperState.Builder stateBuilder = HelperState.builder();
            HelperState state =
                stateBuilder
                    .setData(newStore.data)
                    .setActive(true)
                    .setEvent(event)
                    .setExtras(newStore.extras)
                    .build();
            return helper.store(state);
          }
          // On rejection the tracker unregisters only from the registrar, not from the listener
          // registry, and empties the store before failing.
          registrar.unregister(this);
          synchronized (snapshotStore) {
            snapshotStore.clear();
          }
          throw new IOException("Failure storing persistent snapshot and helper data");
        },
        this.executor);
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    // Cheap pre-check that skips work while already in foreground; handleToForeground repeats the
    // check atomically.
    if (!started.get()) {
      FutureLogger.log(handleToForeground());
    }
  }

  @Override
  public final void register() {
    this.listener.register(this);
    this.registrar.register(this);
  }

  /**
   * An unsupported context returns a completed null future and leaves started untouched.
   */
  final ListenableFuture<Void> handleToForeground() {
    Context context = this.context;
    if (!ContextChecks.isSupported(context)) {
      return ImmediateFutures.NULL;
    }
    // getAndSet lets only one of several concurrent callers persist a snapshot; the others get an
    // already completed future.
    if (started.getAndSet(true)) {
      return FutureUtils.immediateVoidFuture();
    }
    return persistSnapshot(LaneCodes.Builder.Trigger.BACKGROUND_TO_FOREGROUND, null);
  }

  final ListenableFuture<Void> handleToBackground() {
    Context context = this.context;
    if (!ContextChecks.isSupported(context)) {
      return ImmediateFutures.NULL;
    }
    try {
      // getAndSet runs before the check, so started ends up false even when this throws. A
      // background move with no prior foreground becomes a failed future rather than an exception.
      Checks.checkState(started.getAndSet(false));
    } catch (Exception e) {
      return FutureUtils.immediateFailedFuture(e);
    }
    return persistSnapshot(LaneCodes.Builder.Trigger.FOREGROUND_TO_BACKGROUND, null);
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedState) {
    // Routes the first creation through the resume path with a null activity, which that path
    // never reads.
    if (!created.getAndSet(true)) {
      onActivityResumed(null);
    }
  }

  @ChecksSdkIntAtLeast(api = 32)
  private static boolean isBelowApi31() {
    return Build.VERSION.SDK_INT < 31;
  }

  @Override
  public final void onTrimMemory(int level) {}

  @Override
  public final void onActivityStarted(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle state) {}

  @Override
  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}

  @Override
  public final void onActivityPostResumed(Activity activity) {}

  @Override
  public final void onActivityPreStop(Activity activity) {
    // The background transition is signalled at pre-stop, and the future goes to FutureLogger.log
    // instead of being returned.
    FutureLogger.log(handleToBackground());
  }
}
