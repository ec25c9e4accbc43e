package com.google.android.libraries.geo.navcore.decoration.impl;

/**
 * Interface to communicate decoration events.
 */
public interface DecorationDataSource {
  /** Calls back with a {@link DecorationEvent}. */
  void onDecorationEvent(DecorationEvent decorationEvent);
}
