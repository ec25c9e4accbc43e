/*
 * Factory whose get builds a new WindowTracker on each call. It wraps the stored ClientSettings
 * provider with Providers.lazy and hands that DataProvider to the tracker. Instances come only
 * from create, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.tracking;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;

public final class ActivityTrackerProvider implements Factory {
  private final Provider2<ClientSettings> provider;

  private ActivityTrackerProvider(Provider2<ClientSettings> provider) {
    this.provider = provider;
  }

  private final WindowTracker createTracker() {
    // This method never calls provider.get itself; the settings are reached only through the
    // DataProvider wrapper.
    DataProvider<ClientSettings> dataProvider = Providers.lazy(provider);
    return newTracker(dataProvider);
  }

  private static WindowTracker newTracker(DataProvider<ClientSettings> clientSettings) {
    return new WindowTracker(clientSettings);
  }

  public static ActivityTrackerProvider create(Provider2<ClientSettings> provider) {
    return new ActivityTrackerProvider(provider);
  }

  @Override
  public final Object get() {
    return createTracker();
  }
}
