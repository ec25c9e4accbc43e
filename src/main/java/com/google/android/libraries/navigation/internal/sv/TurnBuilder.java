/*
 * Chained builder contract for Turn, where setEnabled takes a boxed Boolean to match
 * Turn.isEnabled.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class TurnBuilder {
  public abstract TurnBuilder setType(TurnType value);

  public abstract TurnBuilder setSide(Side value);

  public abstract TurnBuilder setEnabled(Boolean value);

  public abstract Turn build();
}
