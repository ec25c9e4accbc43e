package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

/** Rendering parameters of a toggle event. */
public final class DisplayParams {
  /**
   * Rendering order of the event relative to others.
   */
  public final int priority;

  /** Icon for the active state. */
  public final SerializableIdentifiable activeIcon;

  /** Icon for the inactive state. */
  public final SerializableIdentifiable inactiveIcon;

  public DisplayParams(
      int priority, SerializableIdentifiable activeIcon, SerializableIdentifiable inactiveIcon) {
    this.priority = priority;
    this.activeIcon = activeIcon;
    this.inactiveIcon = inactiveIcon;
  }
}
