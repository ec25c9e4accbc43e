package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class gy_2 extends ap_2<gy_2, gy_2.a_2> implements cl_2 {
   private static volatile ct_2<gy_2> d;
   public static final gy_2 a = new gy_2();
   public int b;
   public String c = "";

   static {
      ap_2.a(gy_2.class, a);
   }

   private gy_2() {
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
            Object[] objects = {"", ""};
            return ap_2.a(a, "", objects);
         }
         case 3:
            return new gy_2();
         case 4:
            return new gy_2.a_2();
         case 5:
            return a;
         case 6: {
            ct_2 parser = gy_2.d;
            if (parser == null) {
               synchronized (gy_2.class) {
                  parser = gy_2.d;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(a);
                     gy_2.d = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends ap_2.b_2<gy_2, gy_2.a_2> implements cl_2 {
      a_2() {
         super(gy_2.a);
      }
   }
}
