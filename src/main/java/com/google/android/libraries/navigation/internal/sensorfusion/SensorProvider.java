/*
 * Turns SpeedReading events, delivered on the UI thread through UpdateHandler, into an active
 * state and speed-only fixes. Each reading stores speed and accuracy, maps accuracy to a level,
 * marks the provider active, reports level changes and the speed to listeners, and arms a
 * staleness check. When no reading arrives for 2000 ms the check marks it inactive and clears
 * state; each active/inactive transition is posted on the bus as EnabledChange. start and stop
 * only gate listener notifications, not fix processing or the timeout.
 */
package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.providers.AccuracyLevels;
import com.google.android.libraries.navigation.internal.providers.FixListener;
import com.google.android.libraries.navigation.internal.providers.LocationProvider;
import com.google.android.libraries.navigation.internal.providers.SensorStatus;
import com.google.android.libraries.navigation.internal.sensorevents.EnabledChange;
import com.google.android.libraries.navigation.internal.sensorevents.SensorFix;
import com.google.android.libraries.navigation.internal.sensorevents.SpeedReading;
import com.google.android.libraries.navigation.internal.threading.FutureUtils;
import com.google.android.libraries.navigation.internal.threading.ThreadKind;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of the {@link LocationProvider} interface that provides events on the UI thread.
 */
public class SensorProvider implements LocationProvider {
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/ep/c");
  // Guards access to listeners.
  private final Object lock = new Object();

  /**
   * Weak keys let an otherwise unreachable listener drop out without removeListener; the values
   * are unused and always null.
   */
  private final WeakHashMap<FixListener, Object> listeners = new WeakHashMap<>();

  // -1 when speed isn't available
  private volatile float speed = -1;
  private volatile float accuracy = Float.NaN;
  /**
   * -1 until the first fix and after each reset; onFix compares the new level against it to decide
   * whether to report a change.
   */
  private volatile int accuracyLevel = -1;

  private final UpdateHandler updateHandler;

  private final EventBus2 eventBus;
  private final ScheduledExecutor scheduler;
  private final Executor executor;
  private final Clock clock;
  private volatile boolean started = false;
  /**
   * Last state posted as EnabledChange; setActive posts only when this changes.
   */
  private boolean active = false;
  /**
   * Taken from the reading itself and compared with clock.currentTimeMillis to judge staleness.
   */
  private long lastFixTime = 0;
  /** If the timeout has been scheduled and not executed yet. */
  private boolean timeoutScheduled = false;

  public SensorProvider(EventBus2 eventBus, ScheduledExecutor scheduler,
		  Executor executor, Clock clock) {
    this.eventBus = eventBus;
    this.scheduler = scheduler;
    this.executor = executor;
    this.clock = clock;
    this.updateHandler = new UpdateHandler();

    SensorEventSubscriber.register(eventBus, this.updateHandler);
  }

  /**
   * Clears the flag first so the guard in scheduleTimeout does not block rescheduling; a fix
   * within the last 2000 ms leads to another wait instead of going inactive.
   */
  private final void onTimeout() {
    timeoutScheduled = false;
    if (isStale()) {
      setActive(false);
    } else {
      scheduleTimeout();
    }
  }

  private final void resetState() {
    speed = -1;
    accuracy = Float.NaN;
    accuracyLevel = -1;
  }

  private void scheduleTimeout() {
    ThreadKind.UI_THREAD.checkThread(true);
    if (timeoutScheduled) {
      return;
    }
    // Check for staleness 2 seconds after the last fix.
    final long nextFixTime = lastFixTime + 2000;
    // Example: lastFixTime 10000 and now 10500 give nextFixTime 12000 and a 1500 ms wait; if now
    // is already past 12000 the wait clamps to 0.
    long additionalWait = Math.max(0, nextFixTime - clock.currentTimeMillis());
    try {
      FutureUtils.logFailures(scheduler.schedule(() -> onTimeout(), additionalWait, TimeUnit.MILLISECONDS), executor);
    } catch (RejectedExecutionException e) {
      // With the task refused there is no later staleness check, so the provider goes inactive at
      // once.
      setActive(false);
    }
    timeoutScheduled = true;
  }

  @Override
  public void start() {
    started = true;
  }

  @Override
  public void stop() {
    started = false;
  }

  /** Notifies all registered listeners with the most recent accuracy level. */
  private final void notifyAccuracyLevel(final int level) {
    // onFix still tracks the level while stopped, so a change made then is not reported until the
    // level changes again.
    if (!started) {
      return;
    }

    // Holding the lock keeps add and remove from altering the map mid-loop; listener callbacks
    // therefore run under the lock.
    synchronized (lock) {
      for (final FixListener listener : listeners.keySet()) {
        listener.onAccuracyLevel(level);
      }
    }
  }

  /** Send the speed to registered listeners. */
  private final void notifySpeed(final float speed) {
    if (!started) {
      return;
    }

    synchronized (lock) {
      for (final FixListener listener : listeners.keySet()) {
        // Only speed varies; every other argument is a fixed value: altitude -1000, null bearing,
        // sensor type and free-fall status, -1 and Float.MAX_VALUE.
        listener.onFix(speed, -1000f, null, null, null, -1, Float.MAX_VALUE);
      }
    }
  }

  @Override
  public final void removeListener(FixListener listener) {
    synchronized (lock) {
      listeners.remove(listener);
    }
  }

  @Override
  public final void addListener(FixListener listener) {
    synchronized (lock) {
      listeners.put(listener, null);
    }
  }

  private void setActive(boolean active) {
    ThreadKind.UI_THREAD.checkThread(true);
    // Repeated calls with the same state post nothing, so EnabledChange fires once per transition.
    if (active == this.active) {
      return;
    }
    this.active = active;
    if (!this.active) {
      // We've gone inactive, reset state
      resetState();
    }
    // SensorEventForwarder handles this event type by setting the controller's enabled flag and
    // re-picking the provider.
    eventBus.post(new EnabledChange(active));
  }

  private final void onFix(SpeedReading speedReading) {
    ThreadKind.UI_THREAD.checkThread(true);
    lastFixTime = speedReading.getTime();
    speed = speedReading.getSpeed();
    accuracy = speedReading.getAccuracy();
    final int prevLevel = accuracyLevel;
    // Accuracy is rounded up before mapping, e.g. 30.2 becomes 31; a NaN accuracy casts to 0 and
    // fails the check below.
    accuracyLevel = AccuracyLevels.forAccuracy((int) Math.ceil(accuracy));
    if (accuracy <= 25) {
      // Accuracy of 25 or better is treated as accurate enough to trust
      accuracyLevel = 4;
    }
    // Every fix marks the provider active before listeners hear of it; scheduleTimeout then
    // returns early if a check is already pending.
    setActive(true);
    if (prevLevel != accuracyLevel) {
      notifyAccuracyLevel(accuracyLevel);
    }
    notifySpeed(speed);
    scheduleTimeout();
  }

  /**
   * Example: last fix at 10000 is stale at clock 12000, since the difference is exactly 2000, but
   * not at 11999.
   */
  private final boolean isStale() {
    // True if the last fix was too long ago
    return clock.currentTimeMillis() - lastFixTime >= 2000;
  }

  /** UpdateHandler used for receiving speed updates from {@link SensorEventSubscriber}. */
  final class UpdateHandler {
    public final void handleFix(SpeedReading speedReading) {
      SensorProvider.this.onFix(speedReading);
    }
  }

  /**
   * Status and sensor events are ignored; this provider's only input is SpeedReading from the bus.
   */
  @Override
  public final void onStatus(SensorStatus status) {
    // do nothing
  }

  @Override
  public final void onSensorEvent(SensorFix sensorFix) {
    // do nothing
  }
}
