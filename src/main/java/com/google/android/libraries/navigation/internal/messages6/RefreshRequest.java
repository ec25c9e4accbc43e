/*
 * Defines a message type with no fields, used through the numbered dispatch method that ap_2
 * calls. It returns a constant 1, null, a new instance, a Builder, the shared default instance or
 * a parser made on first request. The static block creates DEFAULT_INSTANCE and registers it with
 * ap_2.a, and Builders and the parser are both built from that one instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RefreshRequest extends ap_2<RefreshRequest, RefreshRequest.Builder> implements cl_2 {
   public static final RefreshRequest DEFAULT_INSTANCE;
   private static volatile ct_2<RefreshRequest> PARSER;

   private RefreshRequest() {
   }

   /**
    * The switch works on method - 1, so 1 to 7 are the only accepted numbers and all others throw.
    * Case 0 always reports 1 and case 1 ignores o because there are no fields to check.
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
            return ap_2.a(RefreshRequest.DEFAULT_INSTANCE, "", array);
         case 3:
            return new RefreshRequest();
         case 4:
            return new Builder();
         case 5:
            return RefreshRequest.DEFAULT_INSTANCE;
         case 6:
            // Lazy, single creation: the volatile field publishes the parser to other threads, and
            // the second read under the class lock keeps concurrent first callers from building
            // two.
            ct_2<RefreshRequest> parser = RefreshRequest.PARSER;
            if (parser == null) {
               synchronized (RefreshRequest.class) {
                  parser = RefreshRequest.PARSER;
                  if (parser == null) {
                     parser = (ct_2<RefreshRequest>) new ap_2.a_2<>(RefreshRequest.DEFAULT_INSTANCE);
                     RefreshRequest.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(RefreshRequest.class, DEFAULT_INSTANCE = new RefreshRequest());
   }

   public static final class Builder extends ap_2.b_2<RefreshRequest, RefreshRequest.Builder> implements cl_2 {
      Builder() {
         super(RefreshRequest.DEFAULT_INSTANCE);
      }
   }
}
