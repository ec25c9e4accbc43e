/*
 * Tells whether a number names a v_2.b_2 constant: a(3) finds HIGH and returns true, while a(0)
 * gets null and returns false.
 */
package com.google.android.libraries.navigation.internal.aic;

final class w_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
   public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new w_2();

   private w_2() {
   }

   @Override
   public final boolean a(int number) {
      return v_2.b_2.a(number) != null;
   }
}
