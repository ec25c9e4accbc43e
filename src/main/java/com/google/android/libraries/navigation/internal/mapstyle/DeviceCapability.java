package com.google.android.libraries.navigation.internal.mapstyle;

/**
 * Supplies a TimeProvider, the same snapshot type that UserInfoApi returns.
 */
public interface DeviceCapability {

  /** Gets the current state snapshot. */
  TimeProvider getTimeProvider();
}
