package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StatusResponse extends ap_2<StatusResponse, StatusResponse.Builder> implements cl_2 {
   public static final StatusResponse DEFAULT_INSTANCE;
   private static volatile ct_2<StatusResponse> PARSER;

   private StatusResponse() {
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
            return ap_2.a(StatusResponse.DEFAULT_INSTANCE, "", array);
         case 3:
            return new StatusResponse();
         case 4:
            return new Builder();
         case 5:
            return StatusResponse.DEFAULT_INSTANCE;
         case 6:
            ct_2<StatusResponse> parser = StatusResponse.PARSER;
            if (parser == null) {
               synchronized (StatusResponse.class) {
                  parser = StatusResponse.PARSER;
                  if (parser == null) {
                     parser = (ct_2<StatusResponse>) new ap_2.a_2<>(StatusResponse.DEFAULT_INSTANCE);
                     StatusResponse.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(StatusResponse.class, DEFAULT_INSTANCE = new StatusResponse());
   }

   public static final class Builder extends ap_2.b_2<StatusResponse, StatusResponse.Builder> implements cl_2 {
      Builder() {
         super(StatusResponse.DEFAULT_INSTANCE);
      }
   }
}
