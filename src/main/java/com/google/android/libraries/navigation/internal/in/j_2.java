/*
 * Holds one shared k_2 instance in a static field, created when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.in;

public final class j_2 {
  public static final k_2 a = new k_2();
}
