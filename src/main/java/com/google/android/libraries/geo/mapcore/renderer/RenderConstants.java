/*
 * Six fixed values plus helpers that treat an int array as rows of VALUE_COUNT entries, addressed
 * by row index and one-based position.
 */
package com.google.android.libraries.geo.mapcore.renderer;

final class RenderConstants {
   public static final int VALUE_ONE = 1;
   public static final int VALUE_TWO = 2;
   public static final int VALUE_THREE = 3;
   public static final int VALUE_FOUR = 4;
   public static final int VALUE_FIVE = 5;
   public static final int VALUE_SIX = 6;
   /**
    * Declared before the static block, so it is initialized first and VALUE_COUNT comes out 6.
    */
   private static final int[] VALUES = createValues();
   public static final int VALUE_COUNT;

   static {
      VALUE_COUNT = copyValues().length;
   }

   // positions are one-based; zero is not a valid position
   static int get(int position, int[] values, int index) {
      if (position == 0) {
         // Throwing null raises a NullPointerException.
         throw null;
      } else {
         // Example: index 2, position 3 reads element 2 * 6 + 2 = 14.
         return values[index * VALUE_COUNT + (position - 1)];
      }
   }

   static void set(int position, int[] values, int index, int value) {
      if (position == 0) {
         throw null;
      } else {
         values[index * VALUE_COUNT + (position - 1)] = value;
      }
   }

   public static int[] copyValues() {
      return (int[])VALUES.clone();
   }

   private static int[] createValues() {
      return new int[]{VALUE_ONE, VALUE_TWO, VALUE_THREE, VALUE_FOUR, VALUE_FIVE, VALUE_SIX};
   }
}
