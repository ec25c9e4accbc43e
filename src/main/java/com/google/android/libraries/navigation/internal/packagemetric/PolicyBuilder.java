package com.google.android.libraries.navigation.internal.packagemetric;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.packagemetric.h;

/** Builder for the {@link SendPolicy}. */
public abstract class PolicyBuilder {

  abstract PolicyBuilder setEnablement(com.google.android.libraries.navigation.internal.xr.a_2 enablement);

  abstract PolicyBuilder setCondition(as_2<h> condition);

  /** Sets the given criteria as the condition. */
  public final PolicyBuilder setCondition(h criteria) {
    // The criteria are wrapped with as_2.c, so condition() on the built policy returns them in
    // that wrapper.
    return setCondition(as_2.c(criteria));
  }

  /** Sets whether the metric is enabled. */
  public final PolicyBuilder setEnabled(boolean enabled) {
    // SendPolicy.b() treats only EXPLICITLY_ENABLED and DEFAULT as enabled.
    return setEnablement(com.google.android.libraries.navigation.internal.xr.a_2.a(enabled));
  }

  /** Builds the SendPolicy. */
  public abstract SendPolicy build();
}
