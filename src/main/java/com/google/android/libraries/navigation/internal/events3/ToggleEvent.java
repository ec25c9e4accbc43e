package com.google.android.libraries.navigation.internal.events3;

/** Base class for events with an active or inactive state. */
public abstract class ToggleEvent extends AbstractNavEvent {

  /** One of the {@link RouteModes} states. */
  public int state;

  /**
   * A new event is never created in STATE_IDLE; only the public field can set it.
   */
  public ToggleEvent(boolean active) {
    this.state = active ? RouteModes.STATE_ACTIVE : RouteModes.STATE_INACTIVE;
  }

  /** set of render parameters for this event */
  public abstract DisplayParams getDisplayParams();

  /** Returns whether this event is in the active state. */
  public final boolean isActive() {
    // STATE_IDLE counts as not active.
    return state == RouteModes.STATE_ACTIVE;
  }
}
