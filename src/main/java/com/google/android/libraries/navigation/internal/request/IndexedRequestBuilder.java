package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.actions.NavSettings;

/**
 * A routing request builder that stores a fixed index in the navigation settings.
 *
 * <p>This code is thread-safe.
 */
public final class IndexedRequestBuilder extends RouteRequestBuilder {
  private final int index;

  /**
   * The start and end time are both the clock's current time.
   */
  public IndexedRequestBuilder(int index, Clock clock) {
    super(clock.now());
    this.index = index;
  }

  @Override
  final synchronized void populate(NavSettings.NavSettingsBuilder navSettingsBuilder) {
    super.populate(navSettingsBuilder);
    if (!navSettingsBuilder.instance.isMutable()) {
      navSettingsBuilder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) navSettingsBuilder.instance;
    // Bit 0x40000 marks zoomLevel as present.
    settings.bitField0 |= 0x40000;
    settings.zoomLevel = index;
  }
}
