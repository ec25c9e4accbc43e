/*
 * Holds one shared UnimplementedHandlerFactory, created at class initialization.
 */
package com.google.android.libraries.navigation.internal.offline;

public final class HandlerFactories {
  public static final UnimplementedHandlerFactory factory = new UnimplementedHandlerFactory();
}
