/*
 * Builder contract for Destination, with a setter that returns the builder for chaining.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class DestinationBuilder {
  public abstract DestinationBuilder setText(String value);

  public abstract Destination build();
}
