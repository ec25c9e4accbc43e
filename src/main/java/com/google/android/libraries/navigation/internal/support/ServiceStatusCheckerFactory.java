package com.google.android.libraries.navigation.internal.support;

import com.google.android.libraries.navigation.internal.inject.Factory;

/**
 * ServiceStatusCheckerFactory implements a default factory for creating a ServiceStatusChecker
 * object
 */
public final class ServiceStatusCheckerFactory implements Factory {
  /**
   * Each call returns a new ServiceStatusChecker; no instance is cached or shared.
   */
  @Override
  public final Object create() {
    return new ServiceStatusChecker();
  }
}
