/*
 * Declares a final message type with no data fields, plus its builder. It still keeps a cached
 * byte like k_2: case 0 returns it and case 1 overwrites it. Registration and the lazily built
 * ap_2.a_2 follow the same pattern as its peers.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class o_2 extends ap_2<o_2, o_2.a_2> implements cl_2 {
   private static volatile ct_2<o_2> b;
   public static final o_2 a = new o_2();
   /**
    * Holds 2 until method 2 is called; then it holds 0 or 1.
    */
   private byte c = 2;

   static {
      ap_2.a(o_2.class, a);
   }

   private o_2() {
   }

   // Generated-message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      int initialized = 1;
      switch (method - 1) {
      case 0:
         return c;
      case 1:
         // The argument's value is ignored and only its nullness counts: a(2, null) stores 0, and
         // a(2, "x") stores 1.
         c = (byte) (arg == null ? 0 : initialized);
         return null;
      case 2: {
         // An empty array, since this type has no fields to list.
         Object[] objects = new Object[0];
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new o_2();
      case 4:
         return new o_2.a_2();
      case 5:
         return a;
      case 6: {
         // Cached in o_2.b and built at most once under the o_2.class lock.
         ct_2 parser = o_2.b;
         if (parser == null) {
            synchronized (o_2.class) {
               parser = o_2.b;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  o_2.b = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends ap_2.b_2<o_2, o_2.a_2> implements cl_2 {
      a_2() {
         super(o_2.a);
      }
   }
}
