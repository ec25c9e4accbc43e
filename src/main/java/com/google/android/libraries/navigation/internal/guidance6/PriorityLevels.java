/*
 * Integer constants LOW=1, MEDIUM=2 and HIGH=3; the private array holds the same three values in
 * ascending order.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public final class PriorityLevels {
   public static final int LOW = 1;
   public static final int MEDIUM = 2;
   public static final int HIGH = 3;
   private static final int[] values = buildValues();

   private static int[] buildValues() {
      return new int[]{1, 2, 3};
   }
}
