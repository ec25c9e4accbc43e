/*
 * Declares a final message type with an int, a float and a String, plus its builder. It keeps no
 * cached byte, so case 0 always returns 1 and case 1 ignores its argument. Its parser instance is
 * built lazily under a lock on l_2.class.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class l_2 extends ap_2<l_2, l_2.a_2> implements cl_2 {
   private static volatile ct_2<l_2> e;
   public static final l_2 a = new l_2();
   public int b;
   public float d;
   /**
    * Starts non-null, so readers of a fresh or default instance need no null check.
    */
   public String c = "";

   static {
      ap_2.a(l_2.class, a);
   }

   private l_2() {
   }

   // Generated-message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2: {
         Object[] objects = {"", "", ""};
         // Three elements are passed, the same count as this class's fields b, c and d.
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new l_2();
      case 4:
         return new l_2.a_2();
      case 5:
         return a;
      case 6: {
         // Double-checked: the second read inside the lock keeps a racing thread from replacing an
         // instance that was already stored.
         ct_2 parser = l_2.e;
         if (parser == null) {
            synchronized (l_2.class) {
               parser = l_2.e;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  l_2.e = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends ap_2.b_2<l_2, l_2.a_2> implements cl_2 {
      a_2() {
         super(l_2.a);
      }
   }
}
