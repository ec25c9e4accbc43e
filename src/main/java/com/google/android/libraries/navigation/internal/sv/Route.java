package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.aak.Optional;

public abstract class Route {

  /** Route built with the default values. */
  public static final Route EMPTY = builder().build();

  /** Returns a builder with version 0. */
  public static RouteBuilder builder() {
    return new RouteBuilderImpl().setVersion(0);
  }

  public abstract long getVersion();

  public abstract Optional<JunctionList> getLegs();
}
