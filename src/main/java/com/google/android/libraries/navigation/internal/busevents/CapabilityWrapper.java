package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

/** Wraps a capability so that it can be passed as a {@link ConfigMarker}. */
public class CapabilityWrapper implements ConfigMarker {
  /**
   * Stored as given; a null capability is not rejected here.
   */
  public final Capability capability;

  public CapabilityWrapper(Capability capability) {
    this.capability = capability;
  }
}
