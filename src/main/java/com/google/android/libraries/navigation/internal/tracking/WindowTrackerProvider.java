/*
 * Factory whose get passes the Absent.INSTANCE constant through Providers2.checkNotNull and
 * returns the result as an Optional. Instances come only from create, which stores the
 * WindowTracker provider.
 */
package com.google.android.libraries.navigation.internal.tracking;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class WindowTrackerProvider implements Factory {
  private final Provider2<WindowTracker> provider;

  private WindowTrackerProvider(Provider2<WindowTracker> provider) {
    this.provider = provider;
  }

  private static Optional<Object> getDefaultResult(Provider2<WindowTracker> windowTracker) {
    // Absent.INSTANCE is one fixed constant, so every call passes the same value to checkNotNull.
    return Providers2.checkNotNull(Absent.INSTANCE);
  }

  public static WindowTrackerProvider create(Provider2<WindowTracker> provider) {
    return new WindowTrackerProvider(provider);
  }

  @Override
  public final Object get() {
    return getDefaultResult(provider);
  }
}
