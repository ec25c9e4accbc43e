/*
 * Fans out location, navigation-update and GPS-availability events from an event bus to a set of
 * LocationListener objects, and tells a NavigationSession when the set gains its first listener
 * (pause) or loses its last one (resume). The inner Relay receives bus events once
 * registerSubscribers has bound it, which happens on the first add and never again. Each Relay
 * handler locks the outer instance, the same monitor the synchronized add and remove methods use,
 * so dispatch and membership changes never interleave.
 */
package com.google.android.libraries.navigation.internal.guidance8;

import android.location.Location;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.location.LocationEvent2;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.gps.AlternateStateEvent;
import com.google.android.libraries.navigation.internal.sensors.LocationSensorEvent;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.routing6.LocationListener;
import com.google.android.libraries.navigation.internal.routing6.NavigationListener;
import com.google.android.libraries.navigation.internal.routing6.NavigationSession;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Handles all location notifications.
 */
public final class LocationListenerRegistry implements NavigationListener {

  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/te/c");

  @VisibleForTesting
  public final CopyOnWriteArraySet<LocationListener> listeners = new CopyOnWriteArraySet<>();

  private final EventBus2 eventBus;

  private final NavigationSession navigationController;

  /**
   * Guards registerSubscribers so the Relay is bound to the bus at most once. It is never reset,
   * so the subscriptions remain after the last listener is removed.
   */
  private boolean initialized = false;

  private final Relay relay = new Relay();

  public LocationListenerRegistry(EventBus2 eventBus, NavigationSession navigationController) {
    this.eventBus = eventBus;
    this.navigationController = navigationController;
  }

  final class Relay {

    private boolean seenAvailable = false;

    private boolean lastAvailable = true;

    public void onLocation(LocationSensorEvent event) {
      synchronized (LocationListenerRegistry.this) {
        Location location = event.getLocation();
        // Events without a location are dropped rather than forwarded as null.
        if (location == null) {
          return;
        }
        for (LocationListener listener : listeners) {
          listener.onLocationChanged(location);
        }
      }
    }

    public void onNavigationUpdate(LocationEvent2 event) {
      synchronized (LocationListenerRegistry.this) {
        LocationUpdate2 locationUpdate = (LocationUpdate2) event.getValue();
        if (locationUpdate == null) {
          return;
        }
        for (LocationListener listener : listeners) {
          listener.onLocationUpdate(locationUpdate);
        }
      }
    }

    public void onGpsAvailability(AlternateStateEvent event) {
      synchronized (LocationListenerRegistry.this) {
        logger.log("gps availability event - isGpsAvailableForNavigation %s",
          event.available ? "true" : "false");

        // Events are ignored until GPS has been available once.
        if (!seenAvailable) {
          // The first available event only opens the gate and records true. It is not forwarded,
          // because lastAvailable already starts as true.
          if (event.available) {
            seenAvailable = true;
            lastAvailable = true;
          }
          return;
        }

        // There is a change in the state
        boolean eventValue = event.available;
        // Example: once the gate is open, events false, false, true produce the notifications
        // false and true; the second false is suppressed because nothing changed.
        if (eventValue != lastAvailable) {
          lastAvailable = eventValue;
          for (LocationListener listener : listeners) {
            listener.onAvailabilityChanged(event.available);
          }
        }
      }
    }
  }

  private void registerSubscribers() {
    if (!initialized) {
      SubscriberBinder.bindSubscribers(eventBus, relay);
      initialized = true;
    }
  }

  @Override
  public synchronized void addLocationListener(LocationListener listener) {
    // Read before the add, so only the change from empty to one listener pauses the session and
    // binds the subscribers.
    boolean first = listeners.isEmpty();
    listeners.add(listener);
    if (first) {
      if (navigationController != null) {
        navigationController.pause();
      }
      registerSubscribers();
    }
  }

  @Override
  public synchronized void removeLocationListener(LocationListener listener) {
    // Removing a listener that is absent returns early, so it cannot trigger a resume.
    if (!listeners.remove(listener)) {
      return;
    }
    if (listeners.isEmpty() && navigationController != null) {
      navigationController.resume();
    }
  }

  @Override
  public synchronized void start() {
    // finish() is forwarded only while the session reports itself active.
    if (navigationController != null && navigationController.isActive()) {
      navigationController.finish();
    }
  }
}
