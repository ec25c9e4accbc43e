/*
 * Chained builder contract for a code, a label, an icon and a subtitle, whose build step returns a
 * RouteOptions.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class InstructionBuilder {
  public abstract InstructionBuilder setCode(int value);

  public abstract InstructionBuilder setLabel(String value);

  public abstract InstructionBuilder setIcon(String value);

  public abstract InstructionBuilder setSubtitle(String value);

  public abstract RouteOptions build();
}
