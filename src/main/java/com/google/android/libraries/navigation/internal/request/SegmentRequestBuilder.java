/*
 * Adds a display info block to the navigation settings of each built route request. The block
 * holds the start index, the end index and the source's value as height, density and orientation.
 * It runs after the parent's settings hook, so the ids and device profile are already filled in,
 * and each build creates a new block from the three fields set at construction.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.directions.JsonUtils;
import com.google.android.libraries.navigation.internal.actions.DisplayInfo;
import com.google.android.libraries.navigation.internal.actions.NavSettings;

/**
 * A routing request builder that adds display information to the navigation settings.
 *
 * <p>This code is thread-safe.
 */
public final class SegmentRequestBuilder extends RouteRequestBuilder {
  private final int startIndex;
  private final int endIndex;
  private final JsonUtils source;

  public SegmentRequestBuilder(Clock clock, int startIndex, int endIndex, JsonUtils source) {
    super(clock.now());
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.source = source;
  }

  @Override
  final synchronized void populate(NavSettings.NavSettingsBuilder navSettingsBuilder) {
    super.populate(navSettingsBuilder);
    // Each field write is paired with its own presence bit: 2 for height, 4 for density and 8 for
    // orientation.
    DisplayInfo.Builder fType = DisplayInfo.DEFAULT_INSTANCE.createBuilder();
    if (!fType.instance.isMutable()) {
      fType.copyOnWrite();
    }
    DisplayInfo displayInfo = (DisplayInfo) fType.instance;
    displayInfo.bitField0 |= 2;
    displayInfo.height = startIndex;
    if (!fType.instance.isMutable()) {
      fType.copyOnWrite();
    }
    displayInfo = (DisplayInfo) fType.instance;
    displayInfo.bitField0 |= 4;
    displayInfo.density = endIndex;
    if (!fType.instance.isMutable()) {
      fType.copyOnWrite();
    }
    displayInfo = (DisplayInfo) fType.instance;
    displayInfo.orientation = source.value;
    displayInfo.bitField0 |= 8;
    if (!navSettingsBuilder.instance.isMutable()) {
      navSettingsBuilder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) navSettingsBuilder.instance;
    // Replaces any view settings already present and marks them with bit 0x2000.
    settings.viewSettings = fType.build();
    settings.bitField0 |= 0x2000;
  }
}
