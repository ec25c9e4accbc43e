/*
 * Factory whose create() returns a new NoOpListener on every call, typed as Object.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

import com.google.android.libraries.navigation.internal.factory.Factory;

/** Factory that creates {@link NoOpListener} instances. */
public final class NoOpListenerFactory implements Factory {
  @Override
  public final Object create() {
    return new NoOpListener();
  }
}
