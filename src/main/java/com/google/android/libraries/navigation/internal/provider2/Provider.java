package com.google.android.libraries.navigation.internal.provider2;

/**
 * Source of T values; callers obtain each one through get.
 */
public interface Provider<T> {

  /**
   * Returns an instance.
   */
  T get();
}
