/*
 * Declares three nested final message types. j_2 holds an int, a j_2.a_2 and a boolean; j_2.a_2
 * holds an int and an a_3; a_3 holds an int and a long. Each level registers its own class and
 * default instance in a static block and keeps its own volatile cache for the ap_2.a_2 built from
 * that default. Each also has a builder whose constructor passes that same default to ap_2.b_2.
 * The nested references are null in new objects until something assigns them.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class j_2 extends ap_2<j_2, j_2.b_2> implements cl_2 {
   private static volatile ct_2<j_2> e;
   public static final j_2 a = new j_2();
   public int b;
   public j_2.a_2 c;
   public boolean d;

   static {
      ap_2.a(j_2.class, a);
   }

   // Generated-message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      // Only case 6 touches shared state. Cases 3 and 4 always build new objects, and case 5
      // always returns a.
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2: {
         Object[] objects = {"", "", ""};
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new j_2();
      case 4:
         return new j_2.b_2();
      case 5:
         return a;
      case 6: {
         // Each class locks on its own Class object, so building j_2's instance never waits on a
         // thread that is building the one for j_2.a_2 or a_3.
         ct_2 parser = j_2.e;
         if (parser == null) {
            synchronized (j_2.class) {
               parser = j_2.e;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  j_2.e = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   private j_2() {
   }

   public static final class a_2 extends ap_2<j_2.a_2, j_2.a_2.b_2> implements cl_2 {
      private static volatile ct_2<j_2.a_2> d;
      public static final j_2.a_2 a = new j_2.a_2();
      public int b;
      public a_3 c;

      static {
         // Runs on first use of j_2.a_2, which can be later than j_2's own block, because a nested
         // class is initialized independently of its outer class.
         ap_2.a(j_2.a_2.class, a);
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
            Object[] objects = {"", ""};
            return ap_2.a(a, "", objects);
         }
         case 3:
            return new j_2.a_2();
         case 4:
            return new j_2.a_2.b_2();
         case 5:
            return a;
         case 6: {
            // Cached apart from j_2.e, so each level builds its ap_2.a_2 once, on its first
            // request.
            ct_2 parser = j_2.a_2.d;
            if (parser == null) {
               synchronized (j_2.a_2.class) {
                  parser = j_2.a_2.d;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(a);
                     j_2.a_2.d = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
         }
      }

      private a_2() {
      }

      public static final class a_3 extends ap_2<a_3, a_3.a_4> implements cl_2 {
         private static volatile ct_2<a_3> d;
         public static final a_3 a = new a_3();
         public int b;
         /**
          * A 64-bit field, the only long among the message types in this package listing.
          */
         public long c;

         static {
            // Like the outer blocks, this runs after a is assigned, so the innermost default is
            // registered non-null.
            ap_2.a(a_3.class, a);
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
               Object[] objects = {"", ""};
               return ap_2.a(a, "", objects);
            }
            case 3:
               return new a_3();
            case 4:
               return new a_4();
            case 5:
               return a;
            case 6: {
               // The same double-checked pattern as the outer levels, here guarded by a_3.class.
               ct_2 parser = a_3.d;
               if (parser == null) {
                  synchronized (a_3.class) {
                     parser = a_3.d;
                     if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        a_3.d = parser;
                     }
                  }
               }
               return parser;
            }
            default:
               throw new UnsupportedOperationException();
            }
         }

         private a_3() {
         }

         public static final class a_4 extends ap_2.b_2<a_3, a_4> implements cl_2 {
            a_4() {
               // Passes a_3.a, so this builder is tied to the innermost default and not to j_2.a
               // or j_2.a_2.a.
               super(a_3.a);
            }
         }
      }

      public static final class b_2 extends ap_2.b_2<j_2.a_2, j_2.a_2.b_2> implements cl_2 {
         b_2() {
            // Passes j_2.a_2.a, the middle level's default.
            super(j_2.a_2.a);
         }
      }
   }

   public static final class b_2 extends ap_2.b_2<j_2, j_2.b_2> implements cl_2 {
      b_2() {
         // Passes j_2.a, the outermost default.
         super(j_2.a);
      }
   }
}
