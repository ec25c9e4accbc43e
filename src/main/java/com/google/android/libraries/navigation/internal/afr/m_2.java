/*
 * Declares a final message type with an int and an n_2 reference, plus its builder. The n_2 is
 * null in new objects and in the default a until something assigns it. Dispatch, registration and
 * the lazily cached ap_2.a_2 work as in the other types here.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class m_2 extends ap_2<m_2, m_2.a_2> implements cl_2 {
   private static volatile ct_2<m_2> d;
   public static final m_2 a = new m_2();
   public int b;
   /**
    * Java leaves this null at construction, so readers must handle a missing n_2.
    */
   public n_2 c;

   static {
      ap_2.a(m_2.class, a);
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
         // Two elements are passed, one per field b and c in count.
         Object[] objects = {"", ""};
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new m_2();
      case 4:
         return new m_2.a_2();
      case 5:
         return a;
      case 6: {
         // The cache lives in m_2.d and is filled at most once under the m_2.class lock.
         ct_2 parser = m_2.d;
         if (parser == null) {
            synchronized (m_2.class) {
               parser = m_2.d;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  m_2.d = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   private m_2() {
   }

   public static final class a_2 extends ap_2.b_2<m_2, m_2.a_2> implements cl_2 {
      a_2() {
         super(m_2.a);
      }
   }
}
