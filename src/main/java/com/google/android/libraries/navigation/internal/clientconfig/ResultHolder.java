/*
 * Holds a Publisher of NavState values: publish adds a state to it, and getStateHolder returns its
 * event so subscribers can receive what is published.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;
import com.google.android.libraries.navigation.internal.wp.Publisher;

/** Publishes navigation states to its subscribers. */
public final class ResultHolder implements NavStateSupplier {

  /**
   * Created with the holder and never replaced, so every caller gets the same event.
   */
  private final Publisher<NavState> values = new Publisher<>();

  @Override
  public final CallbackEvent<NavState> getStateHolder() {
    return values.event;
  }

  public final void publish(NavState h) {
    values.add(h);
  }
}
