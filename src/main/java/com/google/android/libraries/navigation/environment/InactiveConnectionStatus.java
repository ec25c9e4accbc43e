/*
 * Connection status stub whose two queries, a() and b(), both always return false.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.carsignal.h;

final class InactiveConnectionStatus implements h {
  @Override
  public final boolean a() {
    return false;
  }

  @Override
  public final boolean b() {
    return false;
  }
}
