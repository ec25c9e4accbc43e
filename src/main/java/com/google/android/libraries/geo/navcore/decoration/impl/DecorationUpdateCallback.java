/*
 * Binds one DecorationUpdate to DecorationApiImpl so that accept hands the stored update and the
 * given listener to DecorationApiImpl.notifyListener.
 */
package com.google.android.libraries.geo.navcore.decoration.impl;

import com.google.android.libraries.navigation.internal.common.Consumer;
import com.google.android.libraries.navigation.internal.listeners.BaseListener;

/** A callback for instances of {@link DecorationUpdate}. */
public final class DecorationUpdateCallback
    implements Consumer {
  private DecorationApiImpl apiImpl;
  private DecorationUpdate update;

  public DecorationUpdateCallback(DecorationApiImpl apiImpl, DecorationUpdate update) {
    this.apiImpl = apiImpl;
    this.update = update;
  }

  @Override
  @SuppressWarnings("unchecked") // Cast listener to base listener.
  public void accept(Object listener) {
    // The cast throws ClassCastException if accept receives anything that is not a BaseListener.
    DecorationApiImpl.notifyListener((BaseListener) listener, update);
  }
}
