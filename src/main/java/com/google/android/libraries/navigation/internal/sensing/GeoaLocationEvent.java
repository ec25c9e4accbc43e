/*
 * Log event whose entry is built by the inherited createLogEntry under the "geoa-location" tag.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.mc.EventLogEntry;

public final class GeoaLocationEvent extends DensityUtils {
  @Override
  public final EventLogEntry toLogEntry() {
    return createLogEntry("geoa-location");
  }

  protected GeoaLocationEvent() {
    super(null);
  }
}
