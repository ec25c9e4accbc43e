package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class gz extends ap_2<gz, gz.a_2> implements cl_2 {
   private static volatile ct_2<gz> e;
   public static final gz a = new gz();
   public int b;
   public com.google.android.libraries.navigation.internal.abf.b_2.a_2 c;
   public com.google.android.libraries.navigation.internal.abb.ai_2.a_2 d;
   private byte f = 2;

   static {
      ap_2.a(gz.class, a);
   }

   private gz() {
   }

   // Generated message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return f;
         case 1:
            f = (byte) (arg == null ? 0 : 1);
            return null;
         case 2: {
            Object[] objects = {"", "", ""};
            return ap_2.a(a, "", objects);
         }
         case 3:
            return new gz();
         case 4:
            return new gz.a_2();
         case 5:
            return a;
         case 6: {
            ct_2 parser = gz.e;
            if (parser == null) {
               synchronized (gz.class) {
                  parser = gz.e;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(a);
                     gz.e = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends ap_2.b_2<gz, gz.a_2> implements cl_2 {
      a_2() {
         super(gz.a);
      }
   }
}
