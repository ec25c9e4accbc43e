/*
 * Small integer code constants ONE through FOUR, with two predicates over them.
 */
package com.google.android.libraries.navigation.internal.navstate2;

public final class Codes {
   public static final int ONE = 1;
   public static final int TWO = 2;
   public static final int THREE = 3;
   public static final int FOUR = 4;
   private static final int[] VALUES = buildValues();

   /**
    * Returns true for any nonzero code other than ONE: 3 gives true, 1 gives false. Zero throws a
    * NullPointerException via throw null.
    */
   public static boolean isNotOne(int code) {
      if (code == 0) {
         throw null;
      } else {
         boolean overallState = code != ONE;
         return overallState;
      }
   }

   private static int[] buildValues() {
      return new int[]{
         ONE, TWO, THREE, FOUR
      };
   }

   /**
    * True only for TWO or FOUR: 4 gives true, 3 gives false. Zero throws the same way as in
    * isNotOne.
    */
   public static boolean isTwoOrFour(int code) {
      if (code == 0) {
         throw null;
      } else {
         boolean overallState = code == TWO;
         overallState |= code == FOUR;
         return overallState;
      }
   }
}
