/*
 * Enum with one constant, used across the code as a required, non-null origin argument.
 */
package com.google.android.libraries.navigation.internal.mode;

public enum Origin {
  I_AM_THE_FRAMEWORK(0);

  Origin(int value) {}
}
