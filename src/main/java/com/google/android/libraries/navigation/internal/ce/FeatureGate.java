package com.google.android.libraries.navigation.internal.ce;

/**
 * Feature gate.
 */
public interface FeatureGate {

  /**
   * Is the feature enabled
   *
   * @return true when enabled, false when not
   */
  boolean isEnabled();

  /**
   * If the feature is enabled, is it restricted
   *
   * @return true when enabled and restricted, false when not
   */
  boolean isRestricted();
}
