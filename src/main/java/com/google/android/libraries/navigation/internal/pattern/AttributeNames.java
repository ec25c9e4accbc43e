/*
 * Holds two fixed single-letter strings, set once in the constructor as final fields.
 */
package com.google.android.libraries.navigation.internal.pattern;

/**
 * Named shader parameters.
 */
public final class AttributeNames {
  public final String firstName;
  public final String secondName;

  public AttributeNames() {
    this.firstName = "c";
    this.secondName = "d";
  }
}
