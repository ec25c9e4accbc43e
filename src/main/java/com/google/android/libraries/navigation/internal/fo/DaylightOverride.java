package com.google.android.libraries.navigation.internal.fo;

import com.google.android.libraries.navigation.internal.aak.Checks;
import com.google.android.libraries.navigation.internal.fp.DaylightProvider;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;
import com.google.android.libraries.navigation.internal.wp.ObservableValue;

/**
 * Holds an observable daylight flag that is set directly, starting as the given default state.
 */
public final class DaylightOverride implements DaylightProvider {

  public final ObservableValue<Boolean> state;

  public DaylightOverride() {
    this(false);
  }

  public DaylightOverride(boolean defaultState) {
    // The state starts as defaultState.
    this.state = new ObservableValue<>(defaultState);
  }

  @Override
  public final CallbackEvent<Boolean> getDaylightObservable() {
    return state.observable;
  }

  public final void setOverride(boolean newState) {
    state.setValue(newState);
  }

  @Override
  public final boolean isDaylight() {
    // Fails if the observable holds no value instead of unboxing null.
    return Checks.checkNotNull(getDaylightObservable().getValue());
  }

}
