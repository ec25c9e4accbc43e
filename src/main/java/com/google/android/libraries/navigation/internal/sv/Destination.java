/*
 * Value type for a text-only destination whose builder starts with empty text.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class Destination {

  public static DestinationBuilder builder() {
    return new DestinationBuilderImpl().setText("");
  }

  public abstract String getText();
}
