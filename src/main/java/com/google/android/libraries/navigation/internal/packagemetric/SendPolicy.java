package com.google.android.libraries.navigation.internal.packagemetric;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.packagemetric.h;

/**
 * A policy of the package metric.
 */
public abstract class SendPolicy implements com.google.android.libraries.navigation.internal.xr.b_2 {

  /** Creates a builder for the SendPolicy. */
  public static final PolicyBuilder builder() {
    // A fresh builder starts with DEFAULT enablement, which b() counts as enabled, so a policy
    // built without setEnabled is on.
    return new com.google.android.libraries.navigation.internal.yc.c_2().a(false)
                          .setCondition((as_2) com.google.android.libraries.navigation.internal.aak.a_2.a)
                          .setEnablement(com.google.android.libraries.navigation.internal.xr.a_2.DEFAULT);
  }

  /** Returns whether the package metric is enabled, explicitly or by default. */
  @Override
  public final boolean b() {
    // Any other enablement value turns the metric off.
    return enablement() == com.google.android.libraries.navigation.internal.xr.a_2.EXPLICITLY_ENABLED
        || enablement() == com.google.android.libraries.navigation.internal.xr.a_2.DEFAULT;
  }

  /**
   * The constructor is package-private, so only this package can subclass the policy.
   */
  SendPolicy() {}

  /** Priority of the policy, the highest possible value. */
  @Override
  public final int a() {
    // No int priority can exceed Integer.MAX_VALUE.
    return Integer.MAX_VALUE;
  }

  /** Returns the enablement status of the package metric. */
  public abstract com.google.android.libraries.navigation.internal.xr.a_2 enablement();

  /** Returns a boolean indicating whether the package metric is forced. */
  public abstract boolean isForced();

  /** Returns the optional criteria of the package metric. */
  public abstract as_2<h> condition();
}
