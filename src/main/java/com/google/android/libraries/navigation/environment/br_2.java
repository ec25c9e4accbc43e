/*
 * Holds one shared bs_2 instance, created when br_2 initializes.
 */
package com.google.android.libraries.navigation.environment;

final class br_2 {

  public static final bs_2 a = new bs_2();
}
