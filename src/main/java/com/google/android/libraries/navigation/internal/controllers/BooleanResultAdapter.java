/*
 * Passes each boolean callback result, still wrapped in its CallbackEvent, to the night-mode
 * controller supplied at construction.
 */
package com.google.android.libraries.navigation.internal.controllers;

import com.google.android.libraries.navigation.internal.wp.CallbackEvent;
import com.google.android.libraries.navigation.internal.wp.Callback2;

/** Forwards boolean callback events to a {@link NightModeController}. */
final class BooleanResultAdapter implements Callback2<Boolean> {
  BooleanResultAdapter(NightModeController delegate) {
    this.delegate = delegate;
  }
  private final NightModeController delegate;
  @Override
  public final void onResult(CallbackEvent<Boolean> result) {
    delegate.onNightModeChanged(result);
  }
}
