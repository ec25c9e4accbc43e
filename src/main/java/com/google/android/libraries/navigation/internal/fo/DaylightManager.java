package com.google.android.libraries.navigation.internal.fo;

import android.annotation.SuppressLint;

import com.google.android.libraries.navigation.internal.aak.Checks;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aao.LogLevel2;
import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.el.LocationEvent2;
import com.google.android.libraries.navigation.internal.el.LocationUpdate2;
import com.google.android.libraries.navigation.internal.fp.DaylightMode;
import com.google.android.libraries.navigation.internal.fp.DaylightProvider;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.je.ConfigKey;
import com.google.android.libraries.navigation.internal.je.ConfigKeys;
import com.google.android.libraries.navigation.internal.jo.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;
import com.google.android.libraries.navigation.internal.wp.Callback2;

import java.util.concurrent.Executor;

/**
 * Decides whether daylight mode applies, from the configured mode, the enabled flag and the
 * latest location. The result is published through the events of {@link #dayOverride}.
 */
public class DaylightManager implements DaylightProvider {

  private static final ConfigKey configKey = ConfigKeys.DAYLIGHT_MODE;
  public static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/fo/a");


  private final ClientSettings eventBus;
  private final EventBus2 registry;
  private final Executor executor;
  private final SolarCalculator sunCalculator;
  public final DaylightOverride dayOverride;

  // The following are states set by location events.

  private boolean isPolarNight = false;
  private boolean isPolarDay = false;

  // The following values are only set by using the daylight manager.

  // If daylight is paused
  private volatile boolean paused = false;
  // If false, daylight is always reported as off
  private volatile boolean enabled = true;

  private volatile DaylightMode mode = DaylightMode.AUTO;

  // Number of onCreate calls not yet matched by onDestroy
  private int createCount = 0;

  private final Callback2<Optional<DaylightMode>> modeListener =
      new Callback2<Optional<DaylightMode>>() {
        @Override
        public void onChanged(CallbackEvent<Optional<DaylightMode>> event) {
          // Events without a value or with an empty Optional leave the current mode unchanged.
          if (event.hasValue() && Checks.checkNotNull(event.getValue()).isPresent()) {
            mode = Checks.checkNotNull(event.getValue()).get();
            refresh();
          }
        }
      };

  @SuppressLint("UnnecessaryAutoFactoryDetector")
  public DaylightManager(
      ClientSettings eventBus,
      EventBus2 registry,
      Executor executor) {
    this(eventBus, registry, executor, new SolarCalculator());
  }

  private DaylightManager(
      ClientSettings eventBus,
      EventBus2 registry,
      Executor executor,
      SolarCalculator sunCalculator) {
    this.eventBus = eventBus;
    this.registry = registry;
    this.executor = executor;
    this.sunCalculator = sunCalculator;
    this.dayOverride = new DaylightOverride(false);
  }

  @Override
  public final CallbackEvent<Boolean> getDaylightObservable() {
    return dayOverride.getDaylightObservable();
  }

  public void onCreate() {
    NavigationFeatureFlags.UI_THREAD.check(true);
    // Calls nest: only the first onCreate subscribes, and each later call only raises the count.
    if (++createCount > 1) {
      // Already initialized.
      return;
    }
    // The stored mode is read before the listener is attached so refresh below already sees the
    // configured value.
    mode = eventBus.getEnum(configKey, DaylightMode.class, DaylightMode.AUTO);
    eventBus.observeEnum(configKey, DaylightMode.class).addListener(modeListener, executor);
    LocationSubscriberGenerator.subscribe(registry, locationSubscriber);
    // Publishes at once so observers do not wait for the first location or mode change.
    refresh();
  }

  public void onDestroy() {
    NavigationFeatureFlags.UI_THREAD.check(true);
    // Fails when onDestroy outnumbers onCreate, which would otherwise drive the count negative.
    Checks.checkState(createCount > 0, "Please call onCreate to initialize this class!");
    // Listeners are removed only when the last matching onDestroy arrives.
    if (--createCount > 0) {
      return;
    }
    eventBus.observeEnum(configKey, DaylightMode.class).removeListener(modeListener);
    registry.unregister(locationSubscriber);
  }

  /**
   * @return whether daylight mode is enabled and currently applies; false if onCreate has not
   *         been called.
   * @see DaylightManager#isDaylightNow()
   */
  @Override
  public boolean isDaylight() {
    // Before onCreate no location or mode has been loaded, so false is reported.
    if (createCount == 0) {
      Logger2.API.at(LogLevel2.MEDIUM);
      return false;
    }
    return enabled && isDaylightNow();
  }

  /* package */ boolean isDaylightNow() {
    if (createCount == 0) {
      Logger2.API.at(LogLevel2.MEDIUM);
      return false;
    }
    // Mode ordinal 1 always gives false and ordinal 2 always true; other modes follow the state.
    int ordinal = mode.ordinal();
    // Example: ordinal 2 gives true even with both polar flags false; ordinal 1 gives false
    // whatever the flags say.
    if (ordinal != 1) {
      return ordinal == 2 || isPolarDay || isPolarNight;
    }
    return false;
  }

  final class LocationSubscriber {

    public final void onLocationEvent(LocationEvent2 event) {
      LocationUpdate2 locationUpdateEvent = (LocationUpdate2) event.getLocation();
      updateSunState(locationUpdateEvent);
    }
  }

  /* package */ void updateSunState(LocationUpdate2 location) {
    NavigationFeatureFlags.UI_THREAD.check(true);
    // A null location clears both flags, so only modes that ignore state can report true.
    if (location == null) {
      isPolarDay = false;
      isPolarNight = false;
    } else {
      // isPolarDay is recomputed from scratch each time, while isPolarNight depends on its
      // previous value.
      isPolarDay = sunCalculator.getPolarState(location) == PolarState.POLAR_DAY;
      isPolarNight =
          // Without a status the flag is cleared; otherwise the status sets or clears it.
          location.hasStatus()
              && ((!isPolarNight && location.getStatus().isEntering())
                  || (isPolarNight && !location.getStatus().isLeaving()));
    }
    // Every sun-state change is pushed to observers straight away.
    refresh();
  }

  /**
   * The same instance is registered and unregistered, so it must stay fixed for the manager's
   * life.
   */
  private final LocationSubscriber locationSubscriber = new LocationSubscriber();

  /**
   * Enables or disables daylight mode.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    refresh();
  }

  /**
   * Sets the daylight mode and publishes the resulting state.
   */
  public void setMode(DaylightMode mode) {
    this.mode = mode;
    refresh();
  }

  private final void refresh() {
    // Goes through isDaylight, so a disabled or uncreated manager publishes false.
    dayOverride.setOverride(isDaylight());
  }
}
