/*
 * Defines a field-less message type whose behaviour lies wholly in the numbered dispatch method
 * that ap_2 calls. It yields a constant 1, null, a fresh instance, a Builder, the default instance
 * or a single lazily built parser. The static block creates DEFAULT_INSTANCE and passes it to
 * ap_2.a, and every Builder starts from that instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ListResponse extends ap_2<ListResponse, ListResponse.Builder> implements cl_2 {
   public static final ListResponse DEFAULT_INSTANCE;
   private static volatile ct_2<ListResponse> PARSER;

   private ListResponse() {
   }

   /**
    * Valid method numbers are 1 to 7, since the switch works on method - 1, and anything else
    * throws UnsupportedOperationException. There is nothing to check, so case 0 returns 1 and case
    * 1 ignores o.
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
            return ap_2.a(ListResponse.DEFAULT_INSTANCE, "", array);
         case 3:
            return new ListResponse();
         case 4:
            return new Builder();
         case 5:
            return ListResponse.DEFAULT_INSTANCE;
         case 6:
            // The first caller creates the parser under the class lock, and later callers get it
            // from the volatile field without locking. The inner null check stops a second parser
            // from being made.
            ct_2<ListResponse> parser = ListResponse.PARSER;
            if (parser == null) {
               synchronized (ListResponse.class) {
                  parser = ListResponse.PARSER;
                  if (parser == null) {
                     parser = (ct_2<ListResponse>) new ap_2.a_2<>(ListResponse.DEFAULT_INSTANCE);
                     ListResponse.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(ListResponse.class, DEFAULT_INSTANCE = new ListResponse());
   }

   public static final class Builder extends ap_2.b_2<ListResponse, ListResponse.Builder> implements cl_2 {
      Builder() {
         super(ListResponse.DEFAULT_INSTANCE);
      }
   }
}
