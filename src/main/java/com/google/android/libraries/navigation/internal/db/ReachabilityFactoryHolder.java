/*
 * Holds one shared ReachabilityFactory for callers that need a single instance.
 */
package com.google.android.libraries.navigation.internal.db;

public final class ReachabilityFactoryHolder {
  public static final ReachabilityFactory INSTANCE = new ReachabilityFactory();
}
