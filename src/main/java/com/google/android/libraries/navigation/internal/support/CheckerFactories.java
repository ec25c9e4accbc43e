package com.google.android.libraries.navigation.internal.support;

/** Holds a shared factory for ServiceStatusChecker objects. */
public final class CheckerFactories {

  /** Factory for ServiceStatusChecker objects. */
  public final static ServiceStatusCheckerFactory checkerFactory =
      new ServiceStatusCheckerFactory();

}
