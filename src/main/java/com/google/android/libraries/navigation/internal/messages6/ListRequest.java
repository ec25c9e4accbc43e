/*
 * Defines a message type with no fields, reached only through the numbered dispatch method that
 * ap_2 calls. It returns a constant 1, null, a new instance, a Builder, the shared default
 * instance or a parser made on first use. The static block creates DEFAULT_INSTANCE and registers
 * it with ap_2.a, and Builders and the parser both start from it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ListRequest extends ap_2<ListRequest, ListRequest.Builder> implements cl_2 {
   public static final ListRequest DEFAULT_INSTANCE;
   private static volatile ct_2<ListRequest> PARSER;

   private ListRequest() {
   }

   /**
    * Subtracting one maps method 1 to case 0 and method 7 to case 6, and any other number throws.
    * With no fields, case 0 always reports 1 and case 1 ignores o.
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
            return ap_2.a(ListRequest.DEFAULT_INSTANCE, "", array);
         case 3:
            return new ListRequest();
         case 4:
            return new Builder();
         case 5:
            return ListRequest.DEFAULT_INSTANCE;
         case 6:
            // The lazily made parser relies on the volatile field for visibility and on the second
            // read under the lock so that concurrent first calls share one instance.
            ct_2<ListRequest> parser = ListRequest.PARSER;
            if (parser == null) {
               synchronized (ListRequest.class) {
                  parser = ListRequest.PARSER;
                  if (parser == null) {
                     parser = (ct_2<ListRequest>) new ap_2.a_2<>(ListRequest.DEFAULT_INSTANCE);
                     ListRequest.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(ListRequest.class, DEFAULT_INSTANCE = new ListRequest());
   }

   public static final class Builder extends ap_2.b_2<ListRequest, ListRequest.Builder> implements cl_2 {
      Builder() {
         super(ListRequest.DEFAULT_INSTANCE);
      }
   }
}
