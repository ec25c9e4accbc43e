package com.google.android.libraries.navigation.internal.mapenvironment;

/** Holds the shared {@link EngineFactory} instance. */
final class FactoryHolder {
  /**
   * One shared factory; each call to its a() still makes a new EngineImpl.
   */
  public static final EngineFactory INSTANCE = new EngineFactory();
}
