/*
 * Holds three int constants, 1 to 3, and a private array listing them in ascending order.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

/**
 * Three integer level constants.
 */
public final class ToastManager {
  public static final int FIRST = 1;
  public static final int SECOND = 2;
  public static final int THIRD = 3;

  private static int[] allValues() {
    return new int[] {FIRST, SECOND, THIRD};
  }

  private static final int[] VALUES =  allValues();
}
