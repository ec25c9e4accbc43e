/*
 * Creates a LocationSettingsPoller from five injected providers. create stores the providers, and
 * each get() resolves all five in argument order and builds a new poller, so no poller is shared
 * between calls. The result is typed Object by the Factory interface and must be cast by callers.
 * The returned poller is idle until its start method is called, and its partner-settings check
 * needs attach to have run first.
 */
package com.google.android.libraries.navigation.internal.location;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.locationstatus.LocationProvider;
import com.google.android.libraries.navigation.internal.provision.Factory;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class SettingsPollerFactory implements Factory {
  private final Provider2<Context> contextProvider;
  private final Provider2<ScheduledExecutor> executorProvider;
  /**
   * The poller reads GPS, network and Wi-Fi status from this LocationProvider and passes it the
   * provider list in attach.
   */
  private final Provider2<LocationProvider> locationProviderProvider;
  private final Provider2<Clock> clockProvider;
  private final Provider2<EventBus2> eventBusProvider;

  private SettingsPollerFactory(Provider2<Context> contextProvider, Provider2<ScheduledExecutor> executorProvider, Provider2<LocationProvider> locationProviderProvider, Provider2<Clock> clockProvider, Provider2<EventBus2> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.clockProvider = clockProvider;
    this.eventBusProvider = eventBusProvider;
  }

  private static LocationSettingsPoller newInstance(Context context, ScheduledExecutor scheduledExecutor, LocationProvider locationProvider, Clock clock, EventBus2 eventBus2) {
    return new LocationSettingsPoller(context, scheduledExecutor, locationProvider, clock, eventBus2);
  }

  public static SettingsPollerFactory create(Provider2<Context> contextProvider, Provider2<ScheduledExecutor> executorProvider, Provider2<LocationProvider> locationProviderProvider, Provider2<Clock> clockProvider, Provider2<EventBus2> eventBusProvider) {
    return new SettingsPollerFactory(contextProvider, executorProvider, locationProviderProvider, clockProvider, eventBusProvider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  /**
   * The poller keeps the application context of the supplied Context, not the Context itself.
   */
  private final LocationSettingsPoller provide() {
    return newInstance(this.contextProvider.get(), this.executorProvider.get(), this.locationProviderProvider.get(), this.clockProvider.get(), this.eventBusProvider.get());
  }
}
