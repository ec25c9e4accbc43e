package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class gw_2 extends ap_2<gw_2, gw_2.a_2> implements cl_2 {
   private static volatile ct_2<gw_2> b;
   public static final gw_2 a = new gw_2();

   static {
      ap_2.a(gw_2.class, a);
   }

   // Generated message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] objects = new Object[0];
            return ap_2.a(a, "", objects);
         }
         case 3:
            return new gw_2();
         case 4:
            return new gw_2.a_2();
         case 5:
            return a;
         case 6: {
            ct_2 parser = gw_2.b;
            if (parser == null) {
               synchronized (gw_2.class) {
                  parser = gw_2.b;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(a);
                     gw_2.b = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   private gw_2() {
   }

   public static final class a_2 extends ap_2.b_2<gw_2, gw_2.a_2> implements cl_2 {
      a_2() {
         super(gw_2.a);
      }
   }
}
