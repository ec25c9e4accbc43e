/*
 * Factory whose get() returns a new RouteReachability on every call.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.aih.Factory;

public final class ReachabilityFactory implements Factory {
  @Override
  public final Object get() {
    return new RouteReachability();
  }
}
