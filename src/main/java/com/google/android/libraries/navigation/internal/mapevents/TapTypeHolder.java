package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ToStrings;
import com.google.android.libraries.navigation.internal.turnfilter.TouchEventType;

/**
 * Option container for a tap event emitted by the {@link MapTapDispatcher}.
 */
public final class TapTypeHolder {

  /**
   * Public and mutable, so isTerminal reflects whatever type is set at call time.
   */
  public TouchEventType type;

  public TapTypeHolder(TouchEventType type) {
    this.type = type;
  }

  @Override
  public final String toString() {
    return ToStrings.helper(this)
        .add("type", type)
        .toString();
  }

  /**
   * Returns whether this holder represents an event which is meant to be end of a control sequence.
   */
  public final boolean isTerminal() {
    // True only for the last finger up or a cancel. A null type counts as not terminal.
    return type == TouchEventType.LAST_FINGER_UP
        || type == TouchEventType.FINGER_ACTION_CANCEL;
  }
}
