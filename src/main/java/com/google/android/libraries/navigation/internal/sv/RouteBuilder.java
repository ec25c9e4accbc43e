/*
 * Chained builder contract for Route that sets its legs and its version.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class RouteBuilder {
  public abstract RouteBuilder setLegs(JunctionList value);

  public abstract RouteBuilder setVersion(long value);

  public abstract Route build();
}
