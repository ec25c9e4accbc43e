/*
 * Defines a message type with no fields of its own. Its only behaviour is the numbered dispatch
 * that ap_2 calls to get a fresh instance, a Builder, the shared default instance or a parser made
 * on first use. The static block creates DEFAULT_INSTANCE and registers it through ap_2.a, and
 * both Builders and the parser are built from it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ClearRequest extends ap_2<ClearRequest, ClearRequest.Builder> implements cl_2 {
   public static final ClearRequest DEFAULT_INSTANCE;
   private static volatile ct_2<ClearRequest> PARSER;

   private ClearRequest() {
   }

   /**
    * Case n answers method n + 1. Case 0 always reports 1 and case 1 ignores its argument, since
    * there are no fields to check. Any number outside 1 to 7 throws.
    */
   @Override
   protected final Object a(final int method, final Object o) {
      // Dispatches the base class's numbered operations.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            final Object[] array = new Object[0];
            return ap_2.a(ClearRequest.DEFAULT_INSTANCE, "", array);
         case 3:
            return new ClearRequest();
         case 4:
            return new Builder();
         case 5:
            return ClearRequest.DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile field makes a parser stored by one thread
            // visible to the others. The re-read under the class lock keeps two racing threads
            // from each creating one.
            ct_2<ClearRequest> parser = ClearRequest.PARSER;
            if (parser == null) {
               synchronized (ClearRequest.class) {
                  parser = ClearRequest.PARSER;
                  if (parser == null) {
                     parser = (ct_2<ClearRequest>) new ap_2.a_2<>(ClearRequest.DEFAULT_INSTANCE);
                     ClearRequest.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(ClearRequest.class, DEFAULT_INSTANCE = new ClearRequest());
   }

   public static final class Builder extends ap_2.b_2<ClearRequest, ClearRequest.Builder> implements cl_2 {
      Builder() {
         super(ClearRequest.DEFAULT_INSTANCE);
      }
   }
}
