package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.av_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class gs_2 extends ap_2<gs_2, gs_2.c_2> implements cl_2 {
   private static volatile ct_2<gs_2> ae;
   public static final gs_2 a = new gs_2();
   public boolean C;
   public boolean D;
   public boolean E;
   public boolean F;
   public int G;
   public gs_2.e_2 H;
   public boolean J;
   public boolean K;
   public boolean L;
   public boolean M;
   public int N;
   public boolean O;
   public boolean P;
   public boolean Q;
   public boolean R;
   public boolean S;
   public int T;
   public boolean U;
   public boolean V;
   public boolean W;
   public boolean X;
   public boolean Y;
   public boolean Z;
   public boolean aa;
   public boolean ab;
   public float ac;
   public float ad;
   public int b;
   public int c;
   public int d;
   public int e;
   public int f_2;
   public int i;
   public int k;
   public boolean l;
   public gs_2.a_2 t;
   public boolean u;
   public boolean w;
   public boolean x;
   public boolean z;
   public ce_2<Integer, Integer> r;
   public ce_2<String, Boolean> y;
   public ce_2<String, Boolean> A;
   public ce_2<String, Boolean> B;
   public int g;
   public int h_3;
   public boolean j;
   public String m;
   public String n;
   public float o;
   public float p;
   public float q;
   public int s;
   public ba_2 v;
   public boolean I;

   static {
      ap_2.a(gs_2.class, a);
   }

   private gs_2() {
      ce_2 emptyMap = ce_2.a;
      r = emptyMap;
      y = emptyMap;
      A = emptyMap;
      B = emptyMap;
      g = 10080;
      h_3 = 43200;
      j = true;
      m = "https://www.google.com/maps/vt/";
      n = "https://www.google.com/maps/vt/";
      o = 15.0F;
      p = -1.0F;
      q = 1.0F;
      s = 30;
      v = as_2.a;
      I = true;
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
            Object[] objects = {"", "", "", "", "", "", "", "", "", gs_2.d_2.b(), "", "", "", "", "",
                  "", "", gs_2.g_2.a, gs_2.f.b(), "", "", "", "", "", "", "", "", i_2.a, "", "",
                  gs_2.b_2.a, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                  "", "", "", "", "", "", "", gs_2.h.a, "", "aa", "", "", "", ""};
            return ap_2.a(a, "", objects);
         }
         case 3:
            return new gs_2();
         case 4:
            return new gs_2.c_2();
         case 5:
            return a;
         case 6: {
            ct_2 parser = gs_2.ae;
            if (parser == null) {
               synchronized (gs_2.class) {
                  parser = gs_2.ae;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(a);
                     gs_2.ae = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class e_2 extends ap_2<gs_2.e_2, gs_2.e_2.a_2> implements cl_2 {
      private static volatile ct_2<gs_2.e_2> f;
      public static final gs_2.e_2 a = new gs_2.e_2();
      public int b;
      public boolean c;
      public boolean d;
      public boolean e;

      static {
         ap_2.a(gs_2.e_2.class, a);
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch (method - 1) {
            case 0:
               return (byte) 1;
            case 1:
               return null;
            case 2: {
               Object[] objects = {"", "", "", ""};
               return ap_2.a(a, "", objects);
            }
            case 3:
               return new gs_2.e_2();
            case 4:
               return new gs_2.e_2.a_2();
            case 5:
               return a;
            case 6: {
               ct_2 parser = f;
               if (parser == null) {
                  synchronized (gs_2.e_2.class) {
                     parser = f;
                     if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        f = parser;
                     }
                  }
               }
               return parser;
            }
            default:
               throw new UnsupportedOperationException();
         }
      }

      private e_2() {
      }

      public static final class a_2 extends ap_2.b_2<gs_2.e_2, gs_2.e_2.a_2> implements cl_2 {
         a_2() {
            super(gs_2.e_2.a);
         }
      }
   }

   public static final class a_2 extends ap_2<gs_2.a_2, gs_2.a_2.a_3> implements cl_2 {
      private static volatile ct_2<gs_2.a_2> g;
      public static final gs_2.a_2 a = new gs_2.a_2();
      public int b;
      public boolean c;
      public boolean d;
      public int e = 3;
      public float f = 0.7F;

      static {
         ap_2.a(gs_2.a_2.class, a);
      }

      private a_2() {
      }

      @Override
      protected final Object a(int method, Object arg) {
         switch (method - 1) {
            case 0:
               return (byte) 1;
            case 1:
               return null;
            case 2: {
               Object[] objects = {"", "", "", "", ""};
               return ap_2.a(a, "", objects);
            }
            case 3:
               return new gs_2.a_2();
            case 4:
               return new a_3();
            case 5:
               return a;
            case 6: {
               ct_2 parser = gs_2.a_2.g;
               if (parser == null) {
                  synchronized (gs_2.a_2.class) {
                     parser = gs_2.a_2.g;
                     if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        gs_2.a_2.g = parser;
                     }
                  }
               }
               return parser;
            }
            default:
               throw new UnsupportedOperationException();
         }
      }

      public static final class a_3 extends ap_2.b_2<gs_2.a_2, a_3> implements cl_2 {
         a_3() {
            super(gs_2.a_2.a);
         }
      }
   }

   public enum d_2 implements aw_2 {
      DEFAULT(0),
      PRIMARY_ONLY(1);

      private final int d;

      d_2(int number) {
         d = number;
      }

      @Override
      public final int a() {
         return d;
      }

      @Override
      public final String toString() {
         return "<" + gs_2.d_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
               + " number=" + d + " name=" + name() + ">";
      }

      public static gs_2.d_2 a(int number) {
         if (number != 0) {
            if (number != 1) {
               return null;
            }
            return PRIMARY_ONLY;
         }
         return DEFAULT;
      }

      public static ay_2 b() {
         return gt_2.a;
      }
   }

   public enum f implements aw_2 {
      DEFAULT_MODE(0),
      DASH_NO_TILE_HASHING(1),
      DASH_WITH_TILE_HASHING(2),
      DIRECT_TO_PAINT(3);

      public static final av_2<gs_2.f> b = new gu_2();
      public final int c;

      f(int number) {
         c = number;
      }

      @Override
      public final int a() {
         return c;
      }

      @Override
      public final String toString() {
         return "<" + gs_2.f.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
               + c + " name=" + name() + ">";
      }

      public static gs_2.f a(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return null;
                  }
                  return DIRECT_TO_PAINT;
               }
               return DASH_WITH_TILE_HASHING;
            }
            return DASH_NO_TILE_HASHING;
         }
         return DEFAULT_MODE;
      }

      public static ay_2 b() {
         return gv_2.a;
      }
   }

   public static final class c_2 extends ap_2.b_2<gs_2, gs_2.c_2> implements cl_2 {
      c_2() {
         super(gs_2.a);
      }
   }

   private static final class g_2 {
      public static final cc_2<Integer, Integer> a = cc_2.a(en_2.INT32,
            Integer.valueOf(0), en_2.ENUM,
            Integer.valueOf(gs_2.f.DEFAULT_MODE.c));
   }

   private static final class i_2 {
      public static final cc_2<String, Boolean> a = cc_2.a(en_2.STRING,
            "", en_2.BOOL, Boolean.FALSE);
   }

   private static final class b_2 {
      public static final cc_2<String, Boolean> a = cc_2.a(en_2.STRING,
            "", en_2.BOOL, Boolean.FALSE);
   }

   private static final class h {
      public static final cc_2<String, Boolean> a = cc_2.a(en_2.STRING,
            "", en_2.BOOL, Boolean.FALSE);
   }
}
