/*
 * Holds one shared b_2 instance in a static field, created when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.in;

public final class e_2 {
  public static final b_2 a = new b_2();
}
