package com.google.android.libraries.navigation.internal.packagemetric;

/**
 * Base class of the package metric task.
 */
public class PackageMetricBase {
  /**
   * The constructor is package-private, so only classes in this package can extend it.
   */
  PackageMetricBase() {}
}
