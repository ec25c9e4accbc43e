package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.inject.Factory;

/** A no-arg factory method for creating IndoorState instances. */
public final class IndoorStateFactory implements Factory {

  @Override
  public Object create() {
    // Each call returns a new, independent state.
    return new IndoorState();
  }
}
