/*
 * Declares a final message type with an int and a list of be_2 values, plus its builder. Unlike
 * the plain types here, it keeps a cached byte that the dispatch both reads and writes. Case 0
 * reports that byte, and case 1 stores a new value taken from whether its argument is null.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class k_2 extends ap_2<k_2, k_2.a_2> implements cl_2 {
   private static volatile ct_2<k_2> d;
   public static final k_2 a = new k_2();
   public int b;
   /**
    * Stays 2 until method 2 runs. After that, a null arg stores 0 and any other arg stores 1. For
    * example, a(2, null) sets e to 0, and a later a(1, x) returns 0.
    */
   private byte e = 2;
   /**
    * Starts as the shared cx_2.a, the same object in every new k_2.
    */
   public bk_2<be_2> c = (bk_2<be_2>) (bk_2) cx_2.a;

   static {
      ap_2.a(k_2.class, a);
   }

   private k_2() {
   }

   // Generated-message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      int initialized = 1;
      switch (method - 1) {
      case 0:
         return e;
      case 1:
         e = (byte) (arg == null ? 0 : initialized);
         return null;
      case 2: {
         // be_2.class, the element type of c, is the last element passed to ap_2.a.
         Object[] objects = {"", "", be_2.class};
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new k_2();
      case 4:
         return new k_2.a_2();
      case 5:
         return a;
      case 6: {
         // Read once into a local so that the null check and the return see the same value.
         ct_2 parser = k_2.d;
         if (parser == null) {
            synchronized (k_2.class) {
               parser = k_2.d;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  k_2.d = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends ap_2.b_2<k_2, k_2.a_2> implements cl_2 {
      a_2() {
         super(k_2.a);
      }
   }
}
