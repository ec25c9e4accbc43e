package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StatusRequest extends ap_2<StatusRequest, StatusRequest.Builder> implements cl_2 {
   public static final StatusRequest DEFAULT_INSTANCE;
   private static volatile ct_2<StatusRequest> PARSER;

   private StatusRequest() {
   }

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
            return ap_2.a(StatusRequest.DEFAULT_INSTANCE, "", array);
         case 3:
            return new StatusRequest();
         case 4:
            return new Builder();
         case 5:
            return StatusRequest.DEFAULT_INSTANCE;
         case 6:
            ct_2<StatusRequest> parser = StatusRequest.PARSER;
            if (parser == null) {
               synchronized (StatusRequest.class) {
                  parser = StatusRequest.PARSER;
                  if (parser == null) {
                     parser = (ct_2<StatusRequest>) new ap_2.a_2<>(StatusRequest.DEFAULT_INSTANCE);
                     StatusRequest.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(StatusRequest.class, DEFAULT_INSTANCE = new StatusRequest());
   }

   public static final class Builder extends ap_2.b_2<StatusRequest, StatusRequest.Builder> implements cl_2 {
      Builder() {
         super(StatusRequest.DEFAULT_INSTANCE);
      }
   }
}
