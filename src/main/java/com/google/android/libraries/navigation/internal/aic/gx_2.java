package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class gx_2 extends ap_2<gx_2, gx_2.b_2> implements cl_2 {
   private static volatile ct_2<gx_2> j;
   public static final gx_2 a = new gx_2();
   public int b;
   public com.google.android.libraries.navigation.internal.ady.a_2 c;
   public com.google.android.libraries.navigation.internal.afw.a_2 d;
   public com.google.android.libraries.navigation.internal.afx.j_2 f;
   public int g;
   public int i;
   public ce_2<Integer, Integer> h = (ce_2<Integer, Integer>) ce_2.a;
   private byte k = 2;
   public bk_2<com.google.android.libraries.navigation.internal.afr.ad_2> e = (bk_2<com.google.android.libraries.navigation.internal.afr.ad_2>) (bk_2) cx_2.a;

   static {
      ap_2.a(gx_2.class, a);
   }

   private gx_2() {
   }

   // Generated message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return k;
         case 1:
            k = (byte) (arg == null ? 0 : 1);
            return null;
         case 2: {
            Object[] objects = {"", "", "", "", com.google.android.libraries.navigation.internal.afr.ad_2.class,
                  "", "", "", gx_2.a_2.a, ""};
            return ap_2.a(a, "", objects);
         }
         case 3:
            return new gx_2();
         case 4:
            return new gx_2.b_2();
         case 5:
            return a;
         case 6: {
            ct_2 parser = j;
            if (parser == null) {
               synchronized (gx_2.class) {
                  parser = j;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(a);
                     j = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class b_2 extends ap_2.b_2<gx_2, gx_2.b_2> implements cl_2 {
      b_2() {
         super(gx_2.a);
      }
   }

   private static final class a_2 {
      public static final cc_2<Integer, Integer> a;

      static {
         en_2 int32 = en_2.INT32;
         Integer zero = 0;
         a = cc_2.a(int32, zero, int32, zero);
      }
   }
}
