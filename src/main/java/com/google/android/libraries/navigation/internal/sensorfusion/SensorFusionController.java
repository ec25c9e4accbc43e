package com.google.android.libraries.navigation.internal.sensorfusion;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collections.MultimapFactory;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.messages6.NavigationConfig;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.Registrant;
import com.google.android.libraries.navigation.internal.experiments.ExperimentFlags;
import com.google.android.libraries.navigation.internal.guidance.ClockSource;
import com.google.android.libraries.navigation.internal.guidance.LocationManagerHandle;
import com.google.android.libraries.navigation.internal.providers.LocationProvider;
import com.google.android.libraries.navigation.internal.providers.PriorityRegistry;
import com.google.android.libraries.navigation.internal.providers.TimeSource;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Registration controller responsible for choosing the active {@link LocationProvider} and
 * forwarding its output to consumers at the highest registered priority.
 */
public final class SensorFusionController implements PriorityRegistry {

  /** {@link LocationProvider} instance that is currently processing events. */
  private LocationProvider currentProvider;

  /** Forwards callbacks of the current {@link LocationProvider} to the event bus. */
  private final SensorCallbackAdapter callbacks;

  /** {@link EventBus2} used to dispatch the output from the {@link LocationProvider}. */
  public final EventBus2 eventBus;

  /** Default {@link LocationProvider}, built on the fused location provider. */
  public final LocationProvider sensorProvider;

  /** No-op {@link LocationProvider} used while driving or when {@link #trafficEnabled} is set. */
  private final LocationProvider driveProvider;

  /** Speed based {@link LocationProvider} used while {@link #enabled} is set. */
  private final LocationProvider walkProvider;

  /** Receives bus events that update the state of this controller. */
  private final SensorEventForwarder listenerHandler;

  /** Listener for route updates from the {@link LocationManagerHandle}. */
  private final LocationStateListener forwarder;

  /** Source whose state decides, together with the travel mode, whether the user is driving. */
  private final ClockSource locationSource;

  /** If the controller is active or not. */
  private boolean started = false;
  /**
   * Each registrant appears in at most one priority set, and addRegistration keeps the two maps in
   * step.
   */
  private final Map<Object, PriorityRegistry.Priority> registrations = new HashMap<>();
  private final Map<PriorityRegistry.Priority, Set<Object>> registrationsByType =
      MultimapFactory.newEnumMap(PriorityRegistry.Priority.class);

  /** Forces the no-op provider when set. */
  public boolean trafficEnabled = false;

  /** travel mode of current user */
  public TravelMode2 travelMode = TravelMode2.WALK;
  /** Whether the speed based provider reported itself as active. */
  public boolean enabled = false;

  SensorFusionController(EventBus2 eventBus, LocationManagerHandle locationManager,
                         ClockSource locationSource, Executor executor, Context context,
                         Clock clock,
                         TimeSource elapsedRealTimeSource, NavigationConfig navigationConfig,
                         ScheduledExecutor sensorBridgeExecutor, Looper looper, ScheduledExecutor timeoutExecutor) {
    callbacks = new SensorCallbackAdapter(this);

    FusedLocationProvider fusedLocationProvider =
        new FusedLocationProvider(
            new ClockAdapter(elapsedRealTimeSource),
            clock,
                looper,
                timeoutExecutor,
            navigationConfig);
    // Initialized before any other field is set, so it must not rely on this controller.
    fusedLocationProvider.initialize(context);
    // Setup location events.
    this.eventBus = eventBus;
    this.locationSource = locationSource;
    this.sensorProvider = fusedLocationProvider;
    this.driveProvider = new NoOpSensorProvider();
    this.walkProvider = new SensorProvider(eventBus, sensorBridgeExecutor,
        timeoutExecutor, clock);
    // Called before listenerHandler and forwarder are assigned, so it may read only the provider
    // fields set above.
    updateProvider();

    // Event handlers, used to monitor the state of the location system.
    this.listenerHandler = new SensorEventForwarder(this);
    this.forwarder = new LocationStateListener(this);

    // Handlers are registered last, once all the fields they use are set.
    IoUtils.register(eventBus, listenerHandler);
    locationManager.addListener(this.forwarder, executor);
    locationSource.addListener(new ConnectionListener(this), executor);
  }

  /**
   * Creates the set on demand, so the map gains an empty set for every priority queried.
   */
  private final Set<Object> listenersFor(PriorityRegistry.Priority priority) {
    Set<Object> listeners = registrationsByType.get(priority);
    if (listeners == null) {
      listeners = new HashSet<>();
      registrationsByType.put(priority, listeners);
    }
    return listeners;
  }

  /**
   * FAST takes precedence over SLOW; null means nothing is registered.
   */
  private final PriorityRegistry.Priority highestPriority() {
    PriorityRegistry.Priority fastPriority = PriorityRegistry.Priority.FAST;
    if (!listenersFor(fastPriority).isEmpty()) {
      return fastPriority;
    }

    PriorityRegistry.Priority slowPriority = PriorityRegistry.Priority.SLOW;
    if (!listenersFor(slowPriority).isEmpty()) {
      return slowPriority;
    }
    return null;
  }

  @Override
  public final synchronized void register(Registrant registrant, PriorityRegistry.Priority priority) {
    // The experiment flag downgrades FAST requests to SLOW.
    if (priority == PriorityRegistry.Priority.FAST && ExperimentFlags.forceSlowUpdates) {
      priority = PriorityRegistry.Priority.SLOW;
    }
    registrant.registerOn(eventBus);
    addRegistration(registrant, priority);
    // Never null here, because the registrant has just been added.
    PriorityRegistry.Priority newPriority = Checks.notNull(highestPriority());
    if (!started) {
      currentProvider.start();
      started = true;
    }
    currentProvider.setPriority(newPriority.value);
  }

  /** Removes any pending registrations. */
  private final void removeRegistration(Object registrant) {
    PriorityRegistry.Priority currentPriority = registrations.remove(registrant);
    if (currentPriority != null) {
      Set<Object> currentRegistrations = listenersFor(currentPriority);
      currentRegistrations.remove(registrant);
    }
  }

  @Override
  public final synchronized void unregister(Registrant registrant) {
    registrant.unregisterFrom(eventBus);
    // While stopped, the bus registration is still undone, but the registration maps are left as
    // they are.
    if (!started) {
      // If the controller is not active, nothing is registered. Return early.
      return;
    }
    removeRegistration(registrant);
    PriorityRegistry.Priority newPriority = highestPriority();
    // The last unregister stops the provider, and the next register starts it again.
    if (newPriority == null) {
      currentProvider.stop();
      started = false;
      return;
    }
    currentProvider.setPriority(newPriority.value);
  }

  /** Records the registrant under the given priority, replacing any earlier registration. */
  private final void addRegistration(Object registrant, PriorityRegistry.Priority priority) {
    // Re-registering moves a registrant to its new priority instead of counting it twice.
    removeRegistration(registrant);
    listenersFor(priority).add(registrant);
    registrations.put(registrant, priority);
  }

  /** Request an update to the active provider. */
  final synchronized void updateProvider() {
    LocationProvider provider;
    // Order matters: driving or traffic wins, then the speed-based provider, then the fused
    // default.
    if (isDriving() || trafficEnabled) {
      provider = Checks.notNull(driveProvider);
    } else if (enabled) {
      provider = Checks.notNull(walkProvider);
    } else {
      provider = Checks.notNull(sensorProvider);
    }
    if (provider != currentProvider) {
      if (currentProvider != null) {
        // Swap old provider out for new provider.
        if (started) {
          currentProvider.stop();
        }
        // Moves the callback adapter, so that only the current provider reaches the bus.
        currentProvider.removeListener(callbacks);
      }
      provider.addListener(callbacks);
      if (started) {
        // Copy registration to the new provider
        PriorityRegistry.Priority priority = Checks.notNull(highestPriority());
        provider.start();
        provider.setPriority(priority.value);
      }
      currentProvider = provider;
    }
  }

  /**
   * Returns {@code true} when the location source is active and the travel mode is
   * {@link TravelMode2#DRIVE} or {@link TravelMode2#TWO_WHEELER}.
   */
  private final boolean isDriving() {
    return Checks.notNull(locationSource).isActive()
        && (travelMode == TravelMode2.DRIVE || travelMode == TravelMode2.TWO_WHEELER);
  }
}
